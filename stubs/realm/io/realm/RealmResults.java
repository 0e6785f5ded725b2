// Stand-in for the Realm 4.x library (in-memory, for this app's JVM/Robolectric build).
// Live like Realm's results: the query runs again whenever the store has changed since the last read.
// Iteration walks a snapshot, so rows may be deleted while iterating.
package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class RealmResults<E extends RealmObject> extends AbstractList<E> {

    private final Realm realm;
    private final RealmQuery<E> query;
    private final String sortField;
    private final Sort sortOrder;
    private List<E> rows;
    private long seenVersion = -1;

    RealmResults(Realm realm, RealmQuery<E> query, String sortField, Sort sortOrder) {
        this.realm = realm;
        this.query = query;
        this.sortField = sortField;
        this.sortOrder = sortOrder;
    }

    /**
     * Results keep answering after their Realm is closed, unlike Realm, where reading them then
     * throws IllegalStateException.
     */
    private List<E> rows() {
        synchronized (Realm.LOCK) {
            if (seenVersion != Realm.version) {
                rows = query.evaluate();
                if (sortField != null) {
                    final java.lang.reflect.Field field = Realm.field(query.getModelClass(), sortField);
                    Collections.sort(rows, (a, b) -> {
                        int order = RealmQuery.compare(Realm.get(field, a), Realm.get(field, b));
                        return sortOrder == Sort.DESCENDING ? -order : order;
                    });
                }
                seenVersion = Realm.version;
            }
            return rows;
        }
    }

    @Override
    public E get(int location) {
        return rows().get(location);
    }

    @Override
    public int size() {
        return rows().size();
    }

    @Override
    public Iterator<E> iterator() {
        return Collections.unmodifiableList(new ArrayList<>(rows())).iterator();
    }

    public RealmQuery<E> where() {
        return new RealmQuery<>(realm, query.getModelClass(), this);
    }

    public RealmResults<E> sort(String fieldName) {
        Realm.field(query.getModelClass(), fieldName);
        return new RealmResults<>(realm, new RealmQuery<>(realm, query.getModelClass(), this), fieldName, Sort.ASCENDING);
    }

    public boolean deleteAllFromRealm() {
        synchronized (Realm.LOCK) {
            Realm.checkWrite();
            List<E> snapshot = new ArrayList<>(rows());
            for (E row : snapshot) {
                Realm.deleteObject(row);
            }
            return !snapshot.isEmpty();
        }
    }
}
