// Stand-in for the Realm 4.x library (in-memory, for this app's JVM/Robolectric build).
// Conditions read the named entity field by reflection; an unknown field name is rejected.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

public class RealmQuery<E extends RealmObject> {

    private final Realm realm;
    private final Class<E> clazz;
    private final RealmResults<E> source;
    private final List<Predicate<Object>> conditions = new ArrayList<>();

    RealmQuery(Realm realm, Class<E> clazz, RealmResults<E> source) {
        this.realm = realm;
        this.clazz = clazz;
        this.source = source;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return equal(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return equal(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        return equal(fieldName, value);
    }

    public RealmQuery<E> greaterThan(String fieldName, int value) {
        final Field field = Realm.field(clazz, fieldName);
        conditions.add(row -> {
            Object actual = Realm.get(field, row);
            return actual != null && compare(actual, value) > 0;
        });
        return this;
    }

    public E findFirst() {
        List<E> rows = evaluate();
        return rows.isEmpty() ? null : rows.get(0);
    }

    public RealmResults<E> findAll() {
        return new RealmResults<>(realm, this, null, Sort.ASCENDING);
    }

    public RealmResults<E> findAllSorted(String fieldName, Sort sortOrder) {
        Realm.field(clazz, fieldName);
        return new RealmResults<>(realm, this, fieldName, sortOrder);
    }

    Class<E> getModelClass() {
        return clazz;
    }

    @SuppressWarnings("unchecked")
    List<E> evaluate() {
        synchronized (Realm.LOCK) {
            List<?> rows = source != null ? new ArrayList<>(source) : new ArrayList<>(Realm.table(clazz));
            List<E> matches = new ArrayList<>();
            for (Object row : rows) {
                boolean match = true;
                for (Predicate<Object> condition : conditions) {
                    match = match && condition.test(row);
                }
                if (match) {
                    matches.add((E) row);
                }
            }
            return matches;
        }
    }

    /**
     * Only the field name is checked here, whereas Realm rejects a field of another type with
     * IllegalArgumentException when the condition is added. Numbers of any type compare by value,
     * and other type mismatches throw ClassCastException only when the query runs.
     */
    private RealmQuery<E> equal(String fieldName, final Object value) {
        final Field field = Realm.field(clazz, fieldName);
        conditions.add(row -> {
            Object actual = Realm.get(field, row);
            return actual == null ? value == null : value != null && compare(actual, value) == 0;
        });
        return this;
    }

    @SuppressWarnings("unchecked")
    static int compare(Object a, Object b) {
        if (a == null || b == null) {
            return a == null ? (b == null ? 0 : -1) : 1;
        }
        if (a instanceof Number && b instanceof Number) {
            return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        }
        return ((Comparable<Object>) a).compareTo(b);
    }
}
