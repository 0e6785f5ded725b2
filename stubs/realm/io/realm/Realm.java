// Stand-in for the Realm 4.x library (in-memory, for this app's JVM/Robolectric build).
// One store per process, shared by every Realm handle. Stored objects are the managed instances:
// findFirst/findAll return them, so setters called inside a transaction change the stored data.
package io.realm;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import io.realm.annotations.PrimaryKey;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Realm {

    static final Object LOCK = new Object();
    private static Map<Class<?>, List<Object>> tables = new HashMap<>();
    private static final Map<Class<?>, List<Field>> FIELDS = new ConcurrentHashMap<>();
    private static final ExecutorService ASYNC = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "RealmAsync");
        thread.setDaemon(true);
        return thread;
    });
    static long version;
    private static Thread writer;
    private static RealmConfiguration defaultConfiguration;

    private boolean closed;

    private Realm() {
    }

    public interface Transaction {
        void execute(Realm realm);

        interface OnSuccess {
            void onSuccess();
        }

        interface OnError {
            void onError(Throwable error);
        }
    }

    public static synchronized void init(Context context) {
        if (defaultConfiguration == null) {
            defaultConfiguration = new RealmConfiguration.Builder().build();
        }
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        defaultConfiguration = configuration;
    }

    /**
     * Each call builds a new handle, unlike Realm, which hands repeated calls on one thread the
     * same reference-counted instance. So closing one handle here leaves the others open.
     */
    public static synchronized Realm getDefaultInstance() {
        if (defaultConfiguration == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        }
        return new Realm();
    }

    /**
     * Only sets this handle's flag. Unlike Realm, it does not check the calling thread, and
     * queries already made from this handle keep working.
     */
    public void close() {
        closed = true;
    }

    public boolean isClosed() {
        return closed;
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        checkOpen();
        return new RealmQuery<>(this, clazz, null);
    }

    /**
     * Unlike Realm, which copies an unmanaged object and leaves it unmanaged, this stub makes a
     * new object the stored instance itself. Later changes to the caller's object therefore change
     * the stored data, even outside a transaction. Unlike Realm, a closed handle is not checked
     * here.
     */
    public void insertOrUpdate(RealmObject object) {
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        }
        synchronized (LOCK) {
            checkWrite();
            store(object, new IdentityHashMap<>());
            version++;
        }
    }

    public void insertOrUpdate(Collection<? extends RealmObject> objects) {
        for (RealmObject object : objects) {
            insertOrUpdate(object);
        }
    }

    /**
     * Both copyFromRealm forms copy any object given, managed or not, whereas Realm throws
     * IllegalArgumentException for one that is not a valid managed object.
     */
    public <E extends RealmObject> List<E> copyFromRealm(Iterable<E> objects) {
        synchronized (LOCK) {
            ArrayList<E> copies = new ArrayList<>();
            Map<Object, Object> done = new IdentityHashMap<>();
            for (E object : objects) {
                copies.add(copy(object, done));
            }
            return copies;
        }
    }

    public <E extends RealmObject> E copyFromRealm(E object) {
        synchronized (LOCK) {
            return copy(object, new IdentityHashMap<>());
        }
    }

    public void delete(Class<? extends RealmObject> clazz) {
        synchronized (LOCK) {
            checkWrite();
            table(clazz).clear();
            version++;
        }
    }

    public void deleteAll() {
        synchronized (LOCK) {
            checkWrite();
            tables.clear();
            version++;
        }
    }

    public void executeTransaction(Transaction transaction) {
        checkOpen();
        // Holding LOCK for the whole transaction blocks reads on other threads until it ends,
        // where Realm readers never wait for a writer.
        synchronized (LOCK) {
            if (writer == Thread.currentThread()) {
                throw new IllegalStateException("The Realm is already in a write transaction.");
            }
            Map<Class<?>, List<Object>> saved = new HashMap<>();
            for (Map.Entry<Class<?>, List<Object>> entry : tables.entrySet()) {
                saved.put(entry.getKey(), new ArrayList<>(entry.getValue()));
            }
            writer = Thread.currentThread();
            version++;
            try {
                transaction.execute(this);
            } catch (RuntimeException | Error e) {
                // Only each class's list of rows is put back. Fields changed on stored objects
                // inside the transaction stay changed, unlike Realm, which cancels every change.
                tables = saved;
                throw e;
            } finally {
                writer = null;
                version++;
            }
        }
    }

    public void executeTransactionAsync(Transaction transaction) {
        executeTransactionAsync(transaction, null, null);
    }

    public void executeTransactionAsync(final Transaction transaction, final Transaction.OnSuccess onSuccess,
                                        final Transaction.OnError onError) {
        checkOpen();
        // Callbacks go to the main thread's looper rather than to the calling thread as in Realm.
        // Realm throws when callbacks are passed from a thread without a looper; this stub does
        // not. Nothing is returned to cancel the task.
        final Handler handler = new Handler(Looper.getMainLooper());
        ASYNC.execute(() -> {
            Realm background = new Realm();
            try {
                background.executeTransaction(transaction);
            } catch (final Throwable e) {
                if (onError != null) {
                    handler.post(() -> onError.onError(e));
                } else {
                    Log.e("Realm", "Async transaction failed", e);
                }
                return;
            } finally {
                background.close();
            }
            if (onSuccess != null) {
                handler.post(onSuccess::onSuccess);
            }
        });
    }

    private void checkOpen() {
        if (closed) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
    }

    static void checkWrite() {
        if (writer != Thread.currentThread()) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
    }

    static List<Object> table(Class<?> clazz) {
        List<Object> table = tables.get(clazz);
        if (table == null) {
            table = new ArrayList<>();
            tables.put(clazz, table);
        }
        return table;
    }

    static void deleteObject(Object object) {
        synchronized (LOCK) {
            checkWrite();
            List<Object> table = table(object.getClass());
            for (int i = 0; i < table.size(); i++) {
                if (table.get(i) == object) {
                    table.remove(i);
                    version++;
                    return;
                }
            }
            throw new IllegalArgumentException("Object not managed by Realm, so it cannot be removed.");
        }
    }

    static List<Field> fields(Class<?> clazz) {
        return FIELDS.computeIfAbsent(clazz, c -> {
            List<Field> fields = new ArrayList<>();
            for (Class<?> k = c; k != null && k != RealmObject.class && k != Object.class; k = k.getSuperclass()) {
                for (Field field : k.getDeclaredFields()) {
                    if (!Modifier.isStatic(field.getModifiers()) && !Modifier.isTransient(field.getModifiers())) {
                        field.setAccessible(true);
                        fields.add(field);
                    }
                }
            }
            return fields;
        });
    }

    static Field field(Class<?> clazz, String name) {
        for (Field field : fields(clazz)) {
            if (field.getName().equals(name)) {
                return field;
            }
        }
        throw new IllegalArgumentException("Invalid query: field '" + name + "' not found in class '"
                + clazz.getSimpleName() + "'.");
    }

    static Object get(Field field, Object object) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void set(Field field, Object object, Object value) {
        try {
            field.set(object, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    // Stores the object and, like Realm, every object it links to. An object whose primary key is
    // already stored is copied into the stored instance, so holders of that instance see the update.
    private static Object store(Object object, Map<Object, Object> done) {
        Object stored = done.get(object);
        if (stored != null) {
            return stored;
        }
        List<Object> table = table(object.getClass());
        Field key = null;
        for (Field field : fields(object.getClass())) {
            if (field.isAnnotationPresent(PrimaryKey.class)) {
                key = field;
            }
        }
        for (Object row : table) {
            if (row == object || key != null && Objects.equals(get(key, row), get(key, object))) {
                stored = row;
                break;
            }
        }
        if (stored == null) {
            table.add(object);
            stored = object;
        }
        done.put(object, stored);
        for (Field field : fields(object.getClass())) {
            Object value = get(field, object);
            if (value instanceof RealmObject) {
                value = store(value, done);
            } else if (value instanceof RealmList) {
                RealmList<Object> list = new RealmList<>();
                for (Object element : (RealmList<?>) value) {
                    list.add(element instanceof RealmObject ? store(element, done) : element);
                }
                value = list;
            }
            set(field, stored, value);
        }
        return stored;
    }

    @SuppressWarnings("unchecked")
    private static <T> T copy(T object, Map<Object, Object> done) {
        Object copy = done.get(object);
        if (copy != null) {
            return (T) copy;
        }
        try {
            Constructor<?> constructor = object.getClass().getDeclaredConstructor();
            constructor.setAccessible(true);
            copy = constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        done.put(object, copy);
        for (Field field : fields(object.getClass())) {
            Object value = get(field, object);
            if (value instanceof RealmObject) {
                value = copy(value, done);
            } else if (value instanceof RealmList) {
                RealmList<Object> list = new RealmList<>();
                for (Object element : (RealmList<?>) value) {
                    list.add(element instanceof RealmObject ? copy(element, done) : element);
                }
                value = list;
            }
            set(field, copy, value);
        }
        return (T) copy;
    }
}
