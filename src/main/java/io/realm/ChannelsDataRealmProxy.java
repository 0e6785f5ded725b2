/*
 * Binds the ChannelsData model to one row of a database table: each proxy instance holds a
 * ProxyState with its row, and its getters and setters reach the four columns through indices kept
 * in ChannelsDataColumnInfo. Static helpers declare the expected table schema, create or update
 * rows from a JSONObject or a streamed JsonReader, copy unmanaged objects in (copyOrUpdate then
 * either copy or update), write object graphs straight through native table calls (insert and
 * insertOrUpdate), and produce unmanaged detached copies. Each nested Channel is handed to the
 * matching ChannelRealmProxy method with the same cache map, so a source object met twice in one
 * call resolves to the row already made for it. A proxy is built only while
 * BaseRealm.objectContext holds the row to bind, and callers clear that context in a finally block
 * right after construction.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import com.caltelix.nettv.nettvapp.ott.entity.channels.Channel;
import com.caltelix.nettv.nettvapp.ott.entity.channels.ChannelsData;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ChannelsDataRealmProxy extends ChannelsData
    implements RealmObjectProxy, ChannelsDataRealmProxyInterface {

    /**
     * Holds the column index of each of the four persisted fields, resolved by field name from the
     * "ChannelsData" object schema when constructed, so that row reads and writes use numeric
     * indices rather than names.
     */
    static final class ChannelsDataColumnInfo extends ColumnInfo {
        long categoryIdIndex;
        long categoryTitleIndex;
        long categoryDescIndex;
        long channelsIndex;

        ChannelsDataColumnInfo(OsSchemaInfo schemaInfo) {
            // The 4 matches the four columns read below, the 4 given to the schema builder and the
            // four entries of FIELD_NAMES; adding a field means changing all of them together.
            super(4);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("ChannelsData");
            this.categoryIdIndex = a("categoryId", objectSchemaInfo);
            this.categoryTitleIndex = a("categoryTitle", objectSchemaInfo);
            this.categoryDescIndex = a("categoryDesc", objectSchemaInfo);
            this.channelsIndex = a("channels", objectSchemaInfo);
        }

        /**
         * Copies each of the four indices from src into dst. Both arguments are cast to
         * ChannelsDataColumnInfo, so passing another ColumnInfo subclass throws
         * ClassCastException, and a newly added column must be copied here as well or dst keeps
         * its old index.
         */
        @Override
        protected final void a(ColumnInfo src, ColumnInfo dst) {
            final ChannelsDataColumnInfo srcInfo = (ChannelsDataColumnInfo) src;
            final ChannelsDataColumnInfo dstInfo = (ChannelsDataColumnInfo) dst;
            dstInfo.categoryIdIndex = srcInfo.categoryIdIndex;
            dstInfo.categoryTitleIndex = srcInfo.categoryTitleIndex;
            dstInfo.categoryDescIndex = srcInfo.categoryDescIndex;
            dstInfo.channelsIndex = srcInfo.channelsIndex;
        }
    }

    /**
     * Assigned from the thread's object context in realm$injectObjectContext; it is null until
     * that runs, and every getter and setter depends on it.
     */
    private ChannelsDataColumnInfo columnInfo;
    /**
     * Holds the realm, the bound row, whether defaults are accepted and which fields are excluded;
     * the setters branch on whether it is still under construction.
     */
    private ProxyState<ChannelsData> proxyState;
    /**
     * Wrapper over the row's channels link list, created on first use by realmGet$channels and
     * returned again on later calls.
     */
    private RealmList<Channel> channelsRealmList;
    /**
     * Built once as the class loads, so getExpectedObjectSchemaInfo hands out this same instance
     * on each call.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * The body dereferences proxyState, so realm$injectObjectContext must have assigned it before
     * this point; until setConstructionFinished runs, the setters treat the object as under
     * construction and follow the default-value rules further down.
     */
    ChannelsDataRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Returning early keeps the first row binding, so a second call cannot rebind this proxy
        // to whatever row the context holds by then.
        if (this.proxyState != null) {
            return;
        }
        // The context is per thread; copyOrUpdate and createOrUpdateUsingJsonObject set it with
        // the row, column info, default flag and excluded fields just before constructing a proxy,
        // and this method copies those values out.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (ChannelsDataColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<ChannelsData>(this);
        proxyState.setRealm$realm(context.a());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Reads the integer key column as a long and narrows it to int for the model's int field.
     */
    @SuppressWarnings("cast")
    public int realmGet$categoryId() {
        proxyState.getRealm$realm().b();
        return (int) proxyState.getRow$realm().getLong(columnInfo.categoryIdIndex);
    }

    public void realmSet$categoryId(int value) {
        // While constructing, the row already carries the key it was created with, so a default
        // assigned during construction is dropped instead of written.
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key field if defined, should not be saved.
            return;
        }

        proxyState.getRealm$realm().b();
        // After construction any assignment ends in this exception, even one repeating the current
        // value, because the key identifies the row.
        throw new RealmException("Primary key field 'categoryId' cannot be changed after object was created.");
    }

    public String realmGet$categoryTitle() {
        proxyState.getRealm$realm().b();
        return proxyState.getRow$realm().getString(columnInfo.categoryTitleIndex);
    }

    public void realmSet$categoryTitle(String value) {
        // During construction a default is written only when the context allowed defaults;
        // otherwise the row keeps whatever its creation left in this column.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                // During construction the write goes through the row's table with the row index
                // and a trailing true flag, rather than through the Row setter used after
                // construction.
                row.getTable().setNull(columnInfo.categoryTitleIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.categoryTitleIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().b();
        // After construction a null argument stores null in the column rather than an empty
        // string.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.categoryTitleIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.categoryTitleIndex, value);
    }

    public String realmGet$categoryDesc() {
        proxyState.getRealm$realm().b();
        return proxyState.getRow$realm().getString(columnInfo.categoryDescIndex);
    }

    public void realmSet$categoryDesc(String value) {
        // Same construction rule as categoryTitle: defaults are written only when the context
        // accepts them.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.categoryDescIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.categoryDescIndex, row.getIndex(), value, true);
            return;
        }

        // Outside construction the value is written straight into the bound row, null included.
        proxyState.getRealm$realm().b();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.categoryDescIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.categoryDescIndex, value);
    }

    /**
     * Returns a live list bound to the row's links, so changes made through it write to the
     * database rather than to a detached copy.
     */
    public RealmList<Channel> realmGet$channels() {
        proxyState.getRealm$realm().b();
        // use the cached value if available
        if (channelsRealmList != null) {
            return channelsRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.channelsIndex);
            channelsRealmList = new RealmList<Channel>(Channel.class, osList, proxyState.getRealm$realm());
            return channelsRealmList;
        }
    }

    /**
     * Replaces the row's links with the given list; null leaves the row with no channel links.
     */
    public void realmSet$channels(RealmList<Channel> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // createOrUpdateUsingJsonObject excludes "channels" when its JSON carries that key, so
            // a default list is not written here and the JSON array fills the list instead.
            if (proxyState.getExcludeFields$realm().contains("channels")) {
                return;
            }
            // An unmanaged default list is rebuilt so that every element is managed: null and
            // managed items are kept as they are, and each unmanaged Channel is replaced by the
            // managed copy from copyToRealm.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<Channel> original = value;
                value = new RealmList<Channel>();
                for (Channel item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().b();
        OsList links = proxyState.getRow$realm().getModelList(columnInfo.channelsIndex);
        // A null value counts as zero elements, so null against a row with no links takes the
        // equal-size branch and changes nothing.
        int objects = (value == null) ? 0 : value.size();
        // Different sizes clear all links and append in order; equal sizes overwrite each slot in
        // place. Example: the row links 3 channels and value has 2, so removeAll runs and 2 rows
        // are added; if both have 2, slots 0 and 1 are set.
        if (objects != links.size()) {
            links.removeAll();
            if (value == null) {
                return;
            }
            for (Channel linkedObject : value) {
                proxyState.checkValidObject(linkedObject);
                // Each element is cast to RealmObjectProxy to read its row index, so by this point
                // it has to be a managed proxy or the cast throws ClassCastException.
                links.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                links.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Describes the table this proxy expects: four persisted properties and zero computed ones.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("ChannelsData", 4, 0);
        // In the builder's order of primary key, indexed and required, the three true flags make
        // categoryId the required integer primary key.
        builder.addPersistedProperty("categoryId", RealmFieldType.INTEGER, true, true, true);
        // All three flags false: the title is an ordinary string column that is not required and
        // so accepts null.
        builder.addPersistedProperty("categoryTitle", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("categoryDesc", RealmFieldType.STRING, false, false, false);
        // Declares channels as a list of links to rows in the Channel table.
        builder.addPersistedLinkProperty("channels", RealmFieldType.LIST, "Channel");
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    public static ChannelsDataColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new ChannelsDataColumnInfo(schemaInfo);
    }

    /**
     * The table name used here and in the schema calls above; a renamed model class would still
     * map to "ChannelsData" through this literal.
     */
    public static String getSimpleClassName() {
        return "ChannelsData";
    }

    /**
     * Fixed list of persisted field names in schema order, wrapped as unmodifiable so callers
     * cannot alter it.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> field_names = new ArrayList<String>(4);
        field_names.add("categoryId");
        field_names.add("categoryTitle");
        field_names.add("categoryDesc");
        field_names.add("channels");
        FIELD_NAMES = Collections.unmodifiableList(field_names);
    }

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Writes a JSON object into the database. With update set, an existing row whose key matches
     * categoryId is reused; otherwise a new row is created with that key. Only keys present in the
     * JSON are written, so absent fields keep whatever the reused row held.
     */
    @SuppressWarnings("cast")
    public static ChannelsData createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = new ArrayList<String>(1);
        ChannelsData obj = null;
        if (update) {
            Table table = realm.a(ChannelsData.class);
            ChannelsDataColumnInfo columnInfo = (ChannelsDataColumnInfo) realm.getSchema().c(ChannelsData.class);
            long pkColumnIndex = columnInfo.categoryIdIndex;
            long rowIndex = Table.NO_MATCH;
            // isNull is true both for a JSON null and for a missing key, so in either case no
            // lookup happens and the method falls through to creating a new row.
            if (!json.isNull("categoryId")) {
                rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("categoryId"));
            }
            // A match builds a proxy over that row with defaults refused and nothing excluded;
            // clearing in finally keeps the context from leaking to a later construction on this
            // thread.
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().c(ChannelsData.class), false, Collections.<String> emptyList());
                    obj = new io.realm.ChannelsDataRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        if (obj == null) {
            if (json.has("channels")) {
                // Excluding channels stops realmSet$channels from writing a default list while the
                // new object is constructed, since the JSON array below supplies the list.
                excludeFields.add("channels");
            }
            // A missing key reaches the exception below; a JSON null key passes null as the key to
            // the creation call.
            if (json.has("categoryId")) {
                if (json.isNull("categoryId")) {
                    obj = (ChannelsDataRealmProxy) realm.a(ChannelsData.class, null, true, excludeFields);
                } else {
                    obj = (ChannelsDataRealmProxy) realm.a(ChannelsData.class, json.getInt("categoryId"), true, excludeFields);
                }
            } else {
                // This throws only when no existing row was reused, so in update mode a missing
                // key still ends here.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'categoryId'.");
            }
        }

        final ChannelsDataRealmProxyInterface objProxy = (ChannelsDataRealmProxyInterface) obj;
        if (json.has("categoryTitle")) {
            if (json.isNull("categoryTitle")) {
                objProxy.realmSet$categoryTitle(null);
            } else {
                objProxy.realmSet$categoryTitle((String) json.getString("categoryTitle"));
            }
        }
        if (json.has("categoryDesc")) {
            if (json.isNull("categoryDesc")) {
                objProxy.realmSet$categoryDesc(null);
            } else {
                objProxy.realmSet$categoryDesc((String) json.getString("categoryDesc"));
            }
        }
        if (json.has("channels")) {
            if (json.isNull("channels")) {
                objProxy.realmSet$channels(null);
            } else {
                // Clearing first makes the stored list equal the JSON array in order; each element
                // is created or updated by ChannelRealmProxy with the same update flag.
                objProxy.realmGet$channels().clear();
                JSONArray array = json.getJSONArray("channels");
                for (int i = 0; i < array.length(); i++) {
                    Channel item = ChannelRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$channels().add(item);
                }
            }
        }
        return obj;
    }

    /**
     * Reads one JSON object into an unmanaged ChannelsData and only afterwards copies it into the
     * realm, so nothing is written if parsing throws. Keys may arrive in any order, unknown keys
     * are skipped, and the key must appear with a non-null value.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static ChannelsData createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        final ChannelsData obj = new ChannelsData();
        final ChannelsDataRealmProxyInterface objProxy = (ChannelsDataRealmProxyInterface) obj;
        boolean foundPrimaryKey = false;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("categoryId")) {
                if (reader.peek() == JsonToken.NULL) {
                    // The null token is consumed before throwing, leaving the reader past this
                    // value.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'categoryId' to null.");
                } else {
                    objProxy.realmSet$categoryId((int) reader.nextInt());
                    foundPrimaryKey = true;
                }
            } else if (name.equals("categoryTitle")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$categoryTitle(null);
                } else {
                    objProxy.realmSet$categoryTitle((String) reader.nextString());
                }
            } else if (name.equals("categoryDesc")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$categoryDesc(null);
                } else {
                    objProxy.realmSet$categoryDesc((String) reader.nextString());
                }
            } else if (name.equals("channels")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$channels(null);
                } else {
                    // A fresh unmanaged list is set first, then each array element is parsed by
                    // ChannelRealmProxy.createUsingJsonStream and appended in array order.
                    objProxy.realmSet$channels(new RealmList<Channel>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        Channel item = ChannelRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$channels().add(item);
                    }
                    reader.endArray();
                }
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        // Checked only after the whole object is read, so a missing key fails after all other
        // fields have been parsed.
        if (!foundPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'categoryId'.");
        }
        // copyToRealm returns the managed copy of the parsed object; that copy is what callers
        // receive, not obj.
        return realm.copyToRealm(obj);
    }

    /**
     * Returns a managed ChannelsData for object: a proxy from this realm file is returned as it
     * is, an object already handled in this call comes from cache, and otherwise either an
     * existing row with the same key is updated or a new row is copied.
     */
    public static ChannelsData copyOrUpdate(Realm realm, ChannelsData object, boolean update,
                                            Map<RealmModel, RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy cachedRealmObjectProxy = (RealmObjectProxy) object;
            if (cachedRealmObjectProxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = cachedRealmObjectProxy.realmGet$proxyState().getRealm$realm();
                // A proxy whose realm differs from this one in c is rejected with an exception
                // instead of being copied.
                if (otherRealm.c != realm.c) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                            " threads cannot be copied into this Realm instance.");
                }
                // Same file path means the object already lives here, so it is returned unchanged
                // with no copy or update.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (ChannelsData) cachedRealmObject;
        }
        ChannelsData realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.a(ChannelsData.class);
            ChannelsDataColumnInfo columnInfo = (ChannelsDataColumnInfo) realm.getSchema().c(ChannelsData.class);
            long pkColumnIndex = columnInfo.categoryIdIndex;
            // The lookup uses the source object's key; with no match canUpdate falls back to false
            // and the method copies instead.
            long rowIndex = table.findFirstLong(pkColumnIndex, ((ChannelsDataRealmProxyInterface) object).realmGet$categoryId());
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().c(ChannelsData.class), false, Collections.<String> emptyList());
                    realmObject = new io.realm.ChannelsDataRealmProxy();
                    // The source is cached against the proxy before update runs, so a later visit
                    // to the same source inside update resolves to this proxy rather than starting
                    // over.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }
        return (canUpdate) ? update(realm, realmObject, object, cache) : copy(realm, object, update, cache);
    }

    /**
     * Creates a new row keyed by the source's categoryId and copies the other fields into it; a
     * source already in cache returns its earlier copy.
     */
    public static ChannelsData copy(Realm realm, ChannelsData newObject, boolean update,
                                    Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObjectProxy = cache.get(newObject);
        if (cachedRealmObjectProxy != null) {
            return (ChannelsData) cachedRealmObjectProxy;
        } else {
            ChannelsDataRealmProxyInterface realmObjectSource = (ChannelsDataRealmProxyInterface) newObject;
            ChannelsData realmObjectCopy = realm.a(ChannelsData.class, realmObjectSource.realmGet$categoryId(), false, Collections.<String>emptyList());
            // Caching before copying the channels means any later visit to newObject during this
            // copy returns realmObjectCopy instead of creating a second row.
            cache.put(newObject, (RealmObjectProxy) realmObjectCopy);

            ChannelsDataRealmProxyInterface realmObjectCopyProxy = (ChannelsDataRealmProxyInterface) realmObjectCopy;

            realmObjectCopyProxy.realmSet$categoryTitle(realmObjectSource.realmGet$categoryTitle());
            realmObjectCopyProxy.realmSet$categoryDesc(realmObjectSource.realmGet$categoryDesc());

            RealmList<Channel> channelsList = realmObjectSource.realmGet$channels();
            if (channelsList != null) {
                RealmList<Channel> channelsRealmList = realmObjectCopyProxy.realmGet$channels();
                // The new row's list is cleared before filling, so it ends up holding exactly the
                // source's channels in order.
                channelsRealmList.clear();
                for (int i = 0; i < channelsList.size(); i++) {
                    Channel channelsItem = channelsList.get(i);
                    // A channel already handled in this copy is reused from cache; otherwise
                    // ChannelRealmProxy.copyOrUpdate is used with the same update flag.
                    Channel cachechannels = (Channel) cache.get(channelsItem);
                    if (cachechannels != null) {
                        channelsRealmList.add(cachechannels);
                    } else {
                        channelsRealmList.add(ChannelRealmProxy.copyOrUpdate(realm, channelsList.get(i), update, cache));
                    }
                }
            }

            return realmObjectCopy;
        }
    }

    /**
     * Writes one unmanaged object and its channels through native table calls and returns the new
     * row index. A proxy already in this file returns its own index without writing; a key that
     * already exists is passed to throwDuplicatePrimaryKeyException instead of reusing that row.
     */
    public static long insert(Realm realm, ChannelsData object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy cachedRealmObjectProxy = (RealmObjectProxy) object;
            if (cachedRealmObjectProxy.realmGet$proxyState().getRealm$realm() != null && cachedRealmObjectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return cachedRealmObjectProxy.realmGet$proxyState().getRow$realm().getIndex();
            }
        }
        long rowIndex;
        Table table = realm.a(ChannelsData.class);
        long tableNativePtr = table.getNativePtr();
        ChannelsDataColumnInfo columnInfo = (ChannelsDataColumnInfo) realm.getSchema().c(ChannelsData.class);
        long pkColumnIndex = columnInfo.categoryIdIndex;
        ChannelsDataRealmProxyInterface object1 = ((ChannelsDataRealmProxyInterface) object);
        Integer primaryKeyValue = object1.realmGet$categoryId();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((ChannelsDataRealmProxyInterface) object).realmGet$categoryId());
        } else {
            rowIndex = Table.NO_MATCH;
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object1.realmGet$categoryId());
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The object is cached with its row index before its channels are inserted, so a repeated
        // visit during this insert finds the index instead of inserting again.
        cache.put(object, rowIndex);

        String realmGet$categoryTitle = object1.realmGet$categoryTitle();
        // Null strings are not written, leaving whatever the new row's column already holds.
        if (realmGet$categoryTitle != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.categoryTitleIndex, rowIndex, realmGet$categoryTitle, false);
        }
        String realmGet$categoryDesc = object1.realmGet$categoryDesc();
        if (realmGet$categoryDesc != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.categoryDescIndex, rowIndex, realmGet$categoryDesc, false);
        }

        RealmList<Channel> channelsList = object1.realmGet$channels();
        if (channelsList != null) {
            // Links are appended through an OsList on the freshly created row; each channel reuses
            // an index from cache or is inserted by ChannelRealmProxy.insert.
            OsList channelsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.channelsIndex);
            for (Channel channelsItem : channelsList) {
                Long cacheItemIndexchannels = cache.get(channelsItem);
                if (cacheItemIndexchannels == null) {
                    cacheItemIndexchannels = ChannelRealmProxy.insert(realm, channelsItem, cache);
                }
                channelsOsList.addRow(cacheItemIndexchannels);
            }
        }

        return rowIndex;
    }

    /**
     * Batch form of insert: the table, its pointer and the column info are fetched once for all
     * objects. Objects already in cache are skipped, and a proxy from this file records its own
     * index and is skipped as well.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.a(ChannelsData.class);
        long tableNativePtr = table.getNativePtr();
        ChannelsDataColumnInfo columnInfo = (ChannelsDataColumnInfo) realm.getSchema().c(ChannelsData.class);
        long pkColumnIndex = columnInfo.categoryIdIndex;
        ChannelsData object = null;
        while (objects.hasNext()) {
            object = (ChannelsData) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy) {
                    RealmObjectProxy cachedRealmObjectProxy = (RealmObjectProxy) object;
                    if (cachedRealmObjectProxy.realmGet$proxyState().getRealm$realm() != null && cachedRealmObjectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, cachedRealmObjectProxy.realmGet$proxyState().getRow$realm().getIndex());
                        continue;
                    }
                }
                // Per object the steps match the single insert: look up the key, route a match to
                // throwDuplicatePrimaryKeyException, else create the row, cache it, write the
                // strings and append the channels.
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((ChannelsDataRealmProxyInterface) object).realmGet$categoryId();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((ChannelsDataRealmProxyInterface) object).realmGet$categoryId());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((ChannelsDataRealmProxyInterface) object).realmGet$categoryId());
                } else {
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$categoryTitle = ((ChannelsDataRealmProxyInterface) object).realmGet$categoryTitle();
                if (realmGet$categoryTitle != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.categoryTitleIndex, rowIndex, realmGet$categoryTitle, false);
                }
                String realmGet$categoryDesc = ((ChannelsDataRealmProxyInterface) object).realmGet$categoryDesc();
                if (realmGet$categoryDesc != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.categoryDescIndex, rowIndex, realmGet$categoryDesc, false);
                }

                RealmList<Channel> channelsList = ((ChannelsDataRealmProxyInterface) object).realmGet$channels();
                if (channelsList != null) {
                    OsList channelsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.channelsIndex);
                    for (Channel channelsItem : channelsList) {
                        Long cacheItemIndexchannels = cache.get(channelsItem);
                        if (cacheItemIndexchannels == null) {
                            cacheItemIndexchannels = ChannelRealmProxy.insert(realm, channelsItem, cache);
                        }
                        channelsOsList.addRow(cacheItemIndexchannels);
                    }
                }

            }
        }
    }

    /**
     * Like insert, but a row with the same key is reused and overwritten, and null strings are
     * written as null so old values are cleared.
     */
    public static long insertOrUpdate(Realm realm, ChannelsData object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy cachedRealmObjectProxy = (RealmObjectProxy) object;
            if (cachedRealmObjectProxy.realmGet$proxyState().getRealm$realm() != null && cachedRealmObjectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return cachedRealmObjectProxy.realmGet$proxyState().getRow$realm().getIndex();
            }
        }
        long rowIndex;
        Table table = realm.a(ChannelsData.class);
        long tableNativePtr = table.getNativePtr();
        ChannelsDataColumnInfo columnInfo = (ChannelsDataColumnInfo) realm.getSchema().c(ChannelsData.class);
        long pkColumnIndex = columnInfo.categoryIdIndex;
        ChannelsDataRealmProxyInterface object1 = ((ChannelsDataRealmProxyInterface) object);
        Integer primaryKeyValue = object1.realmGet$categoryId();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((ChannelsDataRealmProxyInterface) object).realmGet$categoryId());
        } else {
            rowIndex = Table.NO_MATCH;
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object1.realmGet$categoryId());
        }
        cache.put(object, rowIndex);
        String realmGet$categoryTitle = object1.realmGet$categoryTitle();
        if (realmGet$categoryTitle != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.categoryTitleIndex, rowIndex, realmGet$categoryTitle, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.categoryTitleIndex, rowIndex, false);
        }
        String realmGet$categoryDesc = object1.realmGet$categoryDesc();
        if (realmGet$categoryDesc != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.categoryDescIndex, rowIndex, realmGet$categoryDesc, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.categoryDescIndex, rowIndex, false);
        }

        OsList channelsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.channelsIndex);
        RealmList<Channel> channelsList = object1.realmGet$channels();
        // Equal list sizes overwrite each link slot; otherwise all links are removed and the list
        // appended again. Example: the row has 2 links and the object 2 channels, so slots 0 and 1
        // are set; with 3 channels the list is cleared and 3 are added; a null list just clears
        // it.
        if (channelsList != null && channelsList.size() == channelsOsList.size()) {
            int objectCount = channelsList.size();
            for (int i = 0; i < objectCount; i++) {
                Channel channelsItem = channelsList.get(i);
                Long cacheItemIndexchannels = cache.get(channelsItem);
                if (cacheItemIndexchannels == null) {
                    // Channels are written with ChannelRealmProxy.insertOrUpdate, so existing
                    // channel rows with matching keys are overwritten rather than rejected.
                    cacheItemIndexchannels = ChannelRealmProxy.insertOrUpdate(realm, channelsItem, cache);
                }
                channelsOsList.setRow(i, cacheItemIndexchannels);
            }
        } else {
            channelsOsList.removeAll();
            if (channelsList != null) {
                for (Channel channelsItem : channelsList) {
                    Long cacheItemIndexchannels = cache.get(channelsItem);
                    if (cacheItemIndexchannels == null) {
                        cacheItemIndexchannels = ChannelRealmProxy.insertOrUpdate(realm, channelsItem, cache);
                    }
                    channelsOsList.addRow(cacheItemIndexchannels);
                }
            }
        }

        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate: objects already in cache are skipped, and a proxy from this
     * file only records its row index.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.a(ChannelsData.class);
        long tableNativePtr = table.getNativePtr();
        ChannelsDataColumnInfo columnInfo = (ChannelsDataColumnInfo) realm.getSchema().c(ChannelsData.class);
        long pkColumnIndex = columnInfo.categoryIdIndex;
        ChannelsData object = null;
        while (objects.hasNext()) {
            object = (ChannelsData) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy) {
                    RealmObjectProxy cachedRealmObjectProxy = (RealmObjectProxy) object;
                    if (cachedRealmObjectProxy.realmGet$proxyState().getRealm$realm() != null && cachedRealmObjectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, cachedRealmObjectProxy.realmGet$proxyState().getRow$realm().getIndex());
                        continue;
                    }
                }
                long rowIndex;
                if (Integer.valueOf(((ChannelsDataRealmProxyInterface) object).realmGet$categoryId()) != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((ChannelsDataRealmProxyInterface) object).realmGet$categoryId());
                } else {
                    rowIndex = Table.NO_MATCH;
                }
                // A missing key creates a new row; a found row is reused and every column below is
                // overwritten, nulls included.
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((ChannelsDataRealmProxyInterface) object).realmGet$categoryId());
                }
                cache.put(object, rowIndex);
                String realmGet$categoryTitle = ((ChannelsDataRealmProxyInterface) object).realmGet$categoryTitle();
                if (realmGet$categoryTitle != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.categoryTitleIndex, rowIndex, realmGet$categoryTitle, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.categoryTitleIndex, rowIndex, false);
                }
                String realmGet$categoryDesc = ((ChannelsDataRealmProxyInterface) object).realmGet$categoryDesc();
                if (realmGet$categoryDesc != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.categoryDescIndex, rowIndex, realmGet$categoryDesc, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.categoryDescIndex, rowIndex, false);
                }

                OsList channelsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.channelsIndex);
                RealmList<Channel> channelsList = ((ChannelsDataRealmProxyInterface) object).realmGet$channels();
                // Same list rule as the single insertOrUpdate: set slots in place for equal sizes,
                // otherwise clear and append.
                if (channelsList != null && channelsList.size() == channelsOsList.size()) {
                    int objectCount = channelsList.size();
                    for (int i = 0; i < objectCount; i++) {
                        Channel channelsItem = channelsList.get(i);
                        Long cacheItemIndexchannels = cache.get(channelsItem);
                        if (cacheItemIndexchannels == null) {
                            cacheItemIndexchannels = ChannelRealmProxy.insertOrUpdate(realm, channelsItem, cache);
                        }
                        channelsOsList.setRow(i, cacheItemIndexchannels);
                    }
                } else {
                    channelsOsList.removeAll();
                    if (channelsList != null) {
                        for (Channel channelsItem : channelsList) {
                            Long cacheItemIndexchannels = cache.get(channelsItem);
                            if (cacheItemIndexchannels == null) {
                                cacheItemIndexchannels = ChannelRealmProxy.insertOrUpdate(realm, channelsItem, cache);
                            }
                            channelsOsList.addRow(cacheItemIndexchannels);
                        }
                    }
                }

            }
        }
    }

    /**
     * Builds an unmanaged copy of realmObject whose channels are followed down to maxDepth. Depth
     * 0 is the object passed in; returns null for a null object or a depth past maxDepth.
     */
    public static ChannelsData createDetachedCopy(ChannelsData realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        ChannelsData unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new ChannelsData();
            // The cache entry records the depth at which this object was first copied.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Example: an object first copied at depth 2 and met again at depth 3 returns the
                // depth-2 copy; met again at depth 1, it falls through, refills the same instance
                // and lowers minDepth to 1 so its channels go one level deeper.
                return (ChannelsData) cachedObject.object;
            }
            unmanagedObject = (ChannelsData) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        ChannelsDataRealmProxyInterface unmanagedCopy = (ChannelsDataRealmProxyInterface) unmanagedObject;
        ChannelsDataRealmProxyInterface realmSource = (ChannelsDataRealmProxyInterface) realmObject;

        // Deep copy of categoryId
        unmanagedCopy.realmSet$categoryId(realmSource.realmGet$categoryId());

        // Deep copy of categoryTitle
        unmanagedCopy.realmSet$categoryTitle(realmSource.realmGet$categoryTitle());

        // Deep copy of categoryDesc
        unmanagedCopy.realmSet$categoryDesc(realmSource.realmGet$categoryDesc());

        // Deep copy of channels
        if (currentDepth == maxDepth) {
            // At maxDepth channels are set to null rather than an empty list, so callers can tell
            // a cut-off list from an empty one.
            unmanagedCopy.realmSet$channels(null);
        } else {
            RealmList<Channel> managedchannelsList = realmSource.realmGet$channels();
            RealmList<Channel> unmanagedchannelsList = new RealmList<Channel>();
            unmanagedCopy.realmSet$channels(unmanagedchannelsList);
            // Example with maxDepth 1: at depth 0 each channel is copied at depth 1, and
            // ChannelRealmProxy.createDetachedCopy applies the same depth limit to that channel's
            // own links.
            int nextDepth = currentDepth + 1;
            int size = managedchannelsList.size();
            for (int i = 0; i < size; i++) {
                Channel item = ChannelRealmProxy.createDetachedCopy(managedchannelsList.get(i), nextDepth, maxDepth, cache);
                unmanagedchannelsList.add(item);
            }
        }

        return unmanagedObject;
    }

    /**
     * Overwrites the managed realmObject with newObject's title, description and channels; the key
     * is not touched since it already matched. Returns realmObject itself.
     */
    static ChannelsData update(Realm realm, ChannelsData realmObject, ChannelsData newObject, Map<RealmModel, RealmObjectProxy> cache) {
        ChannelsDataRealmProxyInterface realmObjectTarget = (ChannelsDataRealmProxyInterface) realmObject;
        ChannelsDataRealmProxyInterface realmObjectSource = (ChannelsDataRealmProxyInterface) newObject;

        realmObjectTarget.realmSet$categoryTitle(realmObjectSource.realmGet$categoryTitle());
        realmObjectTarget.realmSet$categoryDesc(realmObjectSource.realmGet$categoryDesc());
        RealmList<Channel> channelsList = realmObjectSource.realmGet$channels();
        RealmList<Channel> channelsRealmList = realmObjectTarget.realmGet$channels();
        // Example: target list of 3 and source of 3 sets slots 0 to 2 in place; source of 4 or
        // null clears the target first, and a null source leaves it empty.
        if (channelsList != null && channelsList.size() == channelsRealmList.size()) {
            // For lists of equal lengths, set each element directly.
            int objectCount = channelsList.size();
            for (int i = 0; i < objectCount; i++) {
                Channel channelsItem = channelsList.get(i);
                Channel cachechannels = (Channel) cache.get(channelsItem);
                if (cachechannels != null) {
                    channelsRealmList.set(i, cachechannels);
                } else {
                    // Channels not yet in cache go through ChannelRealmProxy.copyOrUpdate with
                    // update true, so existing channel rows with matching keys are updated as
                    // well.
                    channelsRealmList.set(i, ChannelRealmProxy.copyOrUpdate(realm, channelsList.get(i), true, cache));
                }
            }
        } else {
            // Otherwise clear the receiver and add each element.
            channelsRealmList.clear();
            if (channelsList != null) {
                for (int i = 0; i < channelsList.size(); i++) {
                    Channel channelsItem = channelsList.get(i);
                    Channel cachechannels = (Channel) cache.get(channelsItem);
                    if (cachechannels != null) {
                        channelsRealmList.add(cachechannels);
                    } else {
                        channelsRealmList.add(ChannelRealmProxy.copyOrUpdate(realm, channelsList.get(i), true, cache));
                    }
                }
            }
        }
        return realmObject;
    }

    @Override
    public String toString() {
        // A proxy whose row is no longer valid prints this placeholder instead of reading columns
        // that no longer exist.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("ChannelsData = proxy[");
        stringBuilder.append("{categoryId:");
        stringBuilder.append(realmGet$categoryId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{categoryTitle:");
        stringBuilder.append(realmGet$categoryTitle() != null ? realmGet$categoryTitle() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{categoryDesc:");
        stringBuilder.append(realmGet$categoryDesc() != null ? realmGet$categoryDesc() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{channels:");
        // Only the number of channels is printed, not their contents. Example for key 5, null
        // title, description "x" and two channels: ChannelsData =
        // proxy[{categoryId:5},{categoryTitle:null},{categoryDesc:x},{channels:RealmList<Channel>[2]}].
        stringBuilder.append("RealmList<Channel>[").append(realmGet$channels().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the realm path, table name and row index rather than field values, so two proxies
     * bound to the same row give the same hash, matching equals.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into an int by XOR-ing its high and low halves; for index 5
        // the high half is 0, so the term adds 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The getClass test means a proxy is never equal to a plain unmanaged ChannelsData, even
        // one with the same field values.
        if (o == null || getClass() != o.getClass()) return false;
        ChannelsDataRealmProxy aChannelsData = (ChannelsDataRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aChannelsData.proxyState.getRealm$realm().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aChannelsData.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Equal path, table name and row index mean both proxies point at the same row, so they
        // compare equal even as distinct instances.
        if (proxyState.getRow$realm().getIndex() != aChannelsData.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
