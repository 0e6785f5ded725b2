/*
 * Binds NewsCategoryEvent objects to rows of the Realm table of that name, which has a nullable
 * String primary key selectedCategory and a required boolean isSelected. The column-info class
 * records each column's index, and proxy instances read and write their row through it once
 * realm$injectObjectContext has filled proxyState. The static methods turn JSON, unmanaged objects
 * or iterators of them into rows, first searching the key column (findFirstNull for a null key) to
 * decide between creating, reusing or rejecting a row. createDetachedCopy goes the other way, into
 * a plain NewsCategoryEvent.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import com.caltelix.nettv.nettvapp.ott.entity.news.NewsCategoryEvent;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Subclassing the model lets a proxy be handed out wherever a NewsCategoryEvent is expected, while
 * its overridden accessors go to the bound row.
 */
public class NewsCategoryEventRealmProxy extends NewsCategoryEvent
    implements RealmObjectProxy, NewsCategoryEventRealmProxyInterface {

    /**
     * Holds the column index of each persisted field, looked up by name in the table's schema; the
     * proxy accessors and the static insert methods use these indices for every row access.
     */
    static final class NewsCategoryEventColumnInfo extends ColumnInfo {
        long selectedCategoryColumn;
        long isSelectedColumn;

        NewsCategoryEventColumnInfo(OsSchemaInfo schemaInfo) {
            // The 2 is the number of columns tracked, matching the two addColumnDetails calls
            // below.
            super(2);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("NewsCategoryEvent");
            this.selectedCategoryColumn = addColumnDetails("selectedCategory", objectSchemaInfo);
            this.isSelectedColumn = addColumnDetails("isSelected", objectSchemaInfo);
        }

        /**
         * Overwrites the destination's indices with the source's; both arguments must be of this
         * class or the casts throw ClassCastException.
         */
        @Override
        protected final void copy(ColumnInfo src, ColumnInfo dst) {
            final NewsCategoryEventColumnInfo srcInfo = (NewsCategoryEventColumnInfo) src;
            final NewsCategoryEventColumnInfo dstInfo = (NewsCategoryEventColumnInfo) dst;
            dstInfo.selectedCategoryColumn = srcInfo.selectedCategoryColumn;
            dstInfo.isSelectedColumn = srcInfo.isSelectedColumn;
        }
    }

    /**
     * Built once at class load and returned by getExpectedObjectSchemaInfo, so every caller shares
     * the same schema description.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
    /**
     * Field names in schema order, wrapped unmodifiable so callers of getFieldNames cannot alter
     * the shared list.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>(2);
        fieldNames.add("selectedCategory");
        fieldNames.add("isSelected");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Both stay null until realm$injectObjectContext runs; every accessor dereferences them, so a
     * proxy used before injection throws NullPointerException.
     */
    private NewsCategoryEventColumnInfo columnInfo;
    private ProxyState<NewsCategoryEvent> proxyState;

    /**
     * proxyState is assigned only in realm$injectObjectContext, so that method must have run
     * before this body; the creators in this class fill BaseRealm.objectContext with the row just
     * before calling new and clear it in a finally block.
     */
    NewsCategoryEventRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // The null check makes injection happen once; a later call leaves the existing row binding
        // untouched.
        if (this.proxyState != null) {
            return;
        }

        // Realm, row, column info, default-value flag and excluded fields all come from the shared
        // object context, which the caller must have set for this row beforehand.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (NewsCategoryEventColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<NewsCategoryEvent>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    public String realmGet$selectedCategory() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.selectedCategoryColumn);
    }

    /**
     * While the proxy is under construction this is a no-op, because the key was already written
     * when the row was created with it; afterwards every call throws RealmException, so the key of
     * an existing row can't be changed through this proxy.
     */
    public void realmSet$selectedCategory(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key field.
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        throw new io.realm.exceptions.RealmException("Primary key field 'selectedCategory' cannot be changed after object was created.");
    }

    @Override
    public boolean realmGet$isSelected() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isSelectedColumn);
    }

    @Override
    public void realmSet$isSelected(boolean value) {
        // During construction the value is written only if the context accepts default values, and
        // it goes through the table with the last argument true, marking it as a default; outside
        // construction it is an ordinary checked write to the row.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.isSelectedColumn, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.isSelectedColumn, value);
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Sized for 2 persisted and 0 computed properties. The three flags are primary key,
        // indexed and required, so selectedCategory is an indexed, nullable primary key and
        // isSelected a required boolean.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("NewsCategoryEvent", 2, 0);
        builder.addPersistedProperty("selectedCategory", RealmFieldType.STRING, true, true, false);
        builder.addPersistedProperty("isSelected", RealmFieldType.BOOLEAN, false, false, true);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Each call builds a fresh column-info instance from the given schema.
     */
    public static NewsCategoryEventColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new NewsCategoryEventColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        return "NewsCategoryEvent";
    }

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * With update true, the row whose key matches the JSON key is reused; otherwise, or when no
     * row matches, a new row is created with that key. Only isSelected is then written, and only
     * if present, so a reused row keeps its old value when the JSON omits it.
     */
    public static NewsCategoryEvent createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = Collections.<String> emptyList();
        NewsCategoryEvent obj = null;
        if (update) {
            Table table = realm.getTable(NewsCategoryEvent.class);
            long pkColumnIndex = ((NewsCategoryEventColumnInfo) realm.getSchema().getColumnInfo(NewsCategoryEvent.class)).selectedCategoryColumn;
            long rowIndex = Table.NO_MATCH;
            // org.json's isNull is also true for an absent key, so with update true a JSON object
            // lacking selectedCategory looks up the null-key row; if one exists it is updated, if
            // not the missing-key check below throws.
            if (json.isNull("selectedCategory")) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, json.getString("selectedCategory"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                // The context is set only around the proxy construction and cleared in finally, so
                // a failure there does not leave this row in the shared context for a later proxy.
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(NewsCategoryEvent.class), false, Collections.<String> emptyList());
                    obj = new io.realm.NewsCategoryEventRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        if (obj == null) {
            if (json.has("selectedCategory")) {
                if (json.isNull("selectedCategory")) {
                    // acceptDefaultValue is true here, so default values written while the object
                    // is constructed are kept; a null key is accepted because the key column is
                    // nullable.
                    obj = realm.createObjectInternal(NewsCategoryEvent.class, null, true, excludeFields);
                } else {
                    obj = realm.createObjectInternal(NewsCategoryEvent.class, (String) json.getString("selectedCategory"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'selectedCategory'.");
            }
        }
        final NewsCategoryEventRealmProxyInterface objProxy = (NewsCategoryEventRealmProxyInterface) obj;
        // A present but null isSelected throws because the column is required; a newly created row
        // already exists by then.
        if (json.has("isSelected")) {
            if (json.isNull("isSelected")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isSelected' to null.");
            } else {
                objProxy.realmSet$isSelected((boolean) json.getBoolean("isSelected"));
            }
        }
        return obj;
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static NewsCategoryEvent createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        final NewsCategoryEvent obj = new NewsCategoryEvent();
        final NewsCategoryEventRealmProxyInterface objProxy = (NewsCategoryEventRealmProxyInterface) obj;
        boolean jsonHasPrimaryKey = false;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("selectedCategory")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$selectedCategory((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$selectedCategory(null);
                }
                jsonHasPrimaryKey = true;
            } else if (name.equals("isSelected")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isSelected' to null.");
                } else {
                    objProxy.realmSet$isSelected((boolean) reader.nextBoolean());
                }
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        // Checked after the whole object is read, so the key may appear anywhere among the names;
        // an object holding only {"isSelected":true} reaches this throw.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'selectedCategory'.");
        }
        // copyToRealm returns the managed copy; the unmanaged obj built above stays unbound to any
        // row.
        return realm.copyToRealm(obj);
    }

    /**
     * Returns a managed object for the given one: the object itself if it already belongs to a
     * Realm at the same path, a proxy already in cache, or, when update is true, the row with the
     * same key with isSelected overwritten; otherwise copy creates a new row.
     */
    public static NewsCategoryEvent copyOrUpdate(Realm realm, NewsCategoryEvent object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy cachedRealmObject = (RealmObjectProxy)object;
            if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = cachedRealmObject.realmGet$proxyState().getRealm$realm();
                // The thread check comes first, so a managed object from another thread is
                // rejected even when it belongs to this same Realm file.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to the proxies already made for them in this operation, so
        // an object reached twice yields one managed object.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (NewsCategoryEvent) cachedRealmObject;
        } else {
            NewsCategoryEvent realmObject = null;
            boolean canUpdate = update;
            if (canUpdate) {
                Table table = realm.getTable(NewsCategoryEvent.class);
                long pkColumnIndex = ((NewsCategoryEventColumnInfo) realm.getSchema().getColumnInfo(NewsCategoryEvent.class)).selectedCategoryColumn;
                String value = ((NewsCategoryEventRealmProxyInterface) object).realmGet$selectedCategory();
                long rowIndex = Table.NO_MATCH;
                if (value == null) {
                    rowIndex = table.findFirstNull(pkColumnIndex);
                } else {
                    rowIndex = table.findFirstString(pkColumnIndex, value);
                }
                // No row has this key, so the call falls through to copy, which creates one; copy
                // still receives the caller's update flag.
                if (rowIndex == Table.NO_MATCH) {
                    canUpdate = false;
                } else {
                    try {
                        objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(NewsCategoryEvent.class), false, Collections.<String> emptyList());
                        realmObject = new io.realm.NewsCategoryEventRealmProxy();
                        // Cached before update runs, the same order copy uses, where the entry is
                        // also added before fields are written.
                        cache.put(object, (RealmObjectProxy) realmObject);
                    } finally {
                        objectContext.clear();
                    }
                }
            }
            return (canUpdate) ? update(realm, realmObject, object, cache) : copy(realm, object, update, cache);
        }
    }

    /**
     * Creates the row with newObject's key and acceptDefaultValue false, so construction-time
     * default writes are skipped and isSelected is then set explicitly from the source.
     */
    public static NewsCategoryEvent copy(Realm realm, NewsCategoryEvent newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (NewsCategoryEvent) cachedRealmObject;
        } else {
            NewsCategoryEvent realmObject = realm.createObjectInternal(NewsCategoryEvent.class, ((NewsCategoryEventRealmProxyInterface) newObject).realmGet$selectedCategory(), false, Collections.<String>emptyList());
            cache.put(newObject, (RealmObjectProxy) realmObject);

            ((NewsCategoryEventRealmProxyInterface) realmObject).realmSet$isSelected(((NewsCategoryEventRealmProxyInterface) newObject).realmGet$isSelected());
            return realmObject;
        }
    }

    /**
     * Writes one object through native table calls without building a proxy and returns its row
     * index. An object already managed by a Realm at this path is not written again; its existing
     * index is returned. A key already in the table throws a duplicate-primary-key exception, so
     * this only adds new keys.
     */
    public static long insert(Realm realm, NewsCategoryEvent object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            if (objectProxy.realmGet$proxyState().getRealm$realm() != null) {
                if (objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    return objectProxy.realmGet$proxyState().getRow$realm().getIndex();
                }
            }
        }
        Table table = realm.getTable(NewsCategoryEvent.class);
        long tableNativePtr = table.getNativePtr();
        NewsCategoryEventColumnInfo columnInfo = (NewsCategoryEventColumnInfo) realm.getSchema().getColumnInfo(NewsCategoryEvent.class);
        long pkColumnIndex = columnInfo.selectedCategoryColumn;
        String value = ((NewsCategoryEventRealmProxyInterface) object).realmGet$selectedCategory();
        long rowIndex = Table.NO_MATCH;
        if (value == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, value);
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, value);
        } else {
            Table.throwDuplicatePrimaryKeyException(value);
        }
        cache.put(object, rowIndex);
        // The final false marks the value as an explicit write rather than a default.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isSelectedColumn, rowIndex, ((NewsCategoryEventRealmProxyInterface) object).realmGet$isSelected(), false);
        return rowIndex;
    }

    /**
     * Looks up the table, its native pointer and the column info once for the whole batch; objects
     * already in cache are skipped and the rest follow the single-object insert rules.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(NewsCategoryEvent.class);
        long tableNativePtr = table.getNativePtr();
        NewsCategoryEventColumnInfo columnInfo = (NewsCategoryEventColumnInfo) realm.getSchema().getColumnInfo(NewsCategoryEvent.class);
        long pkColumnIndex = columnInfo.selectedCategoryColumn;
        NewsCategoryEvent object = null;
        while (objects.hasNext()) {
            object = (NewsCategoryEvent) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy) {
                    RealmObjectProxy objectProxy = (RealmObjectProxy) object;
                    if (objectProxy.realmGet$proxyState().getRealm$realm() != null) {
                        if (objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                            cache.put(object, objectProxy.realmGet$proxyState().getRow$realm().getIndex());
                            continue;
                        }
                    }
                }
                String value = ((NewsCategoryEventRealmProxyInterface) object).realmGet$selectedCategory();
                long rowIndex = Table.NO_MATCH;
                if (value == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, value);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, value);
                } else {
                    // Rows created earlier in this same loop count too: two objects both keyed
                    // "sports" create a row for the first and throw at the second, after the first
                    // row's isSelected is already set.
                    Table.throwDuplicatePrimaryKeyException(value);
                }
                cache.put(object, rowIndex);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isSelectedColumn, rowIndex, ((NewsCategoryEventRealmProxyInterface) object).realmGet$isSelected(), false);
            }
        }
    }

    /**
     * Like insert, except that a row with a matching key is reused and its isSelected overwritten
     * instead of throwing; an unmanaged object keyed "news" with isSelected true over an existing
     * "news" row leaves one row, now true. Unlike the batch form, this does not consult the cache
     * before writing.
     */
    public static long insertOrUpdate(Realm realm, NewsCategoryEvent object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            if (objectProxy.realmGet$proxyState().getRealm$realm() != null) {
                if (objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    return objectProxy.realmGet$proxyState().getRow$realm().getIndex();
                }
            }
        }
        Table table = realm.getTable(NewsCategoryEvent.class);
        long tableNativePtr = table.getNativePtr();
        NewsCategoryEventColumnInfo columnInfo = (NewsCategoryEventColumnInfo) realm.getSchema().getColumnInfo(NewsCategoryEvent.class);
        long pkColumnIndex = columnInfo.selectedCategoryColumn;
        String value = ((NewsCategoryEventRealmProxyInterface) object).realmGet$selectedCategory();
        long rowIndex = Table.NO_MATCH;
        if (value == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, value);
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, value);
        }
        cache.put(object, rowIndex);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isSelectedColumn, rowIndex, ((NewsCategoryEventRealmProxyInterface) object).realmGet$isSelected(), false);
        return rowIndex;
    }

    /**
     * Batch form: an object already in cache is skipped entirely, so if the same instance appears
     * twice in the iterator only its first occurrence is written.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(NewsCategoryEvent.class);
        long tableNativePtr = table.getNativePtr();
        NewsCategoryEventColumnInfo columnInfo = (NewsCategoryEventColumnInfo) realm.getSchema().getColumnInfo(NewsCategoryEvent.class);
        long pkColumnIndex = columnInfo.selectedCategoryColumn;
        NewsCategoryEvent object = null;
        while (objects.hasNext()) {
            object = (NewsCategoryEvent) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy) {
                    RealmObjectProxy objectProxy = (RealmObjectProxy) object;
                    if (objectProxy.realmGet$proxyState().getRealm$realm() != null) {
                        if (objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                            cache.put(object, objectProxy.realmGet$proxyState().getRow$realm().getIndex());
                            continue;
                        }
                    }
                }
                String value = ((NewsCategoryEventRealmProxyInterface) object).realmGet$selectedCategory();
                long rowIndex = Table.NO_MATCH;
                if (value == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, value);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, value);
                }
                cache.put(object, rowIndex);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isSelectedColumn, rowIndex, ((NewsCategoryEventRealmProxyInterface) object).realmGet$isSelected(), false);
            }
        }
    }

    /**
     * Returns null past maxDepth or for a null input. The cache keeps the shallowest depth at
     * which each object was copied: a cached copy reached again at the same or a deeper level is
     * returned as is, while one reached shallower is refilled, so an object first copied at depth
     * 2 and later reached at depth 0 gets minDepth 0 and both fields copied again.
     */
    public static NewsCategoryEvent createDetachedCopy(NewsCategoryEvent realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        NewsCategoryEvent unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new NewsCategoryEvent();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            if (currentDepth >= cachedObject.minDepth) {
                return (NewsCategoryEvent)cachedObject.object;
            }
            unmanagedObject = (NewsCategoryEvent) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        ((NewsCategoryEventRealmProxyInterface) unmanagedObject).realmSet$selectedCategory(((NewsCategoryEventRealmProxyInterface) realmObject).realmGet$selectedCategory());
        ((NewsCategoryEventRealmProxyInterface) unmanagedObject).realmSet$isSelected(((NewsCategoryEventRealmProxyInterface) realmObject).realmGet$isSelected());
        return unmanagedObject;
    }

    /**
     * Only isSelected is copied, since the key of an existing row can't be changed and already
     * equals newObject's key from the lookup in copyOrUpdate.
     */
    static NewsCategoryEvent update(Realm realm, NewsCategoryEvent realmObject, NewsCategoryEvent newObject, Map<RealmModel, RealmObjectProxy> cache) {
        ((NewsCategoryEventRealmProxyInterface) realmObject).realmSet$isSelected(((NewsCategoryEventRealmProxyInterface) newObject).realmGet$isSelected());
        return realmObject;
    }

    @Override
    public String toString() {
        // An invalid object, such as one whose row was deleted, yields fixed text without reading
        // columns. Otherwise the output looks like NewsCategoryEvent =
        // proxy[{selectedCategory:news},{isSelected:true}], with a null key printed as null.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("NewsCategoryEvent = proxy[");
        stringBuilder.append("{selectedCategory:");
        stringBuilder.append(realmGet$selectedCategory() != null ? realmGet$selectedCategory() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isSelected:");
        stringBuilder.append(realmGet$isSelected());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        NewsCategoryEventRealmProxy aNewsCategoryEvent = (NewsCategoryEventRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aNewsCategoryEvent.proxyState.getRealm$realm().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aNewsCategoryEvent.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow$realm().getIndex() != aNewsCategoryEvent.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
