/*
 * Keeps a Channel object in step with one row of the Realm table named "Channel".
 * ChannelColumnInfo maps the 17 field names to column indices, and each realmGet$/realmSet$ pair
 * reads or writes one cell of the row held in proxyState. A managed instance takes its realm, row
 * and column info from the thread's BaseRealm.objectContext, which callers fill just before
 * construction and clear afterwards. The static methods load rows from a JSONObject, a JsonReader
 * or an unmanaged Channel, or write native cells directly. They find rows by the int key channelId
 * and pass channelPrice links to ChannelPriceRealmProxy with a shared cache. createDetachedCopy
 * turns managed rows back into unmanaged objects, down to a depth limit.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import com.caltelix.nettv.nettvapp.ott.entity.channels.Channel;
import com.caltelix.nettv.nettvapp.ott.entity.channels.ChannelPrice;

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

/**
 * Extends Channel, so a managed row can be used wherever a Channel is expected. Each accessor
 * reads or writes the backing row instead of Java fields. equals and hashCode below compare rows,
 * not field values.
 */
public class ChannelRealmProxy extends Channel
    implements RealmObjectProxy, ChannelRealmProxyInterface {

    /**
     * Caches the column index of every persisted field, found by name in the "Channel" object
     * schema. Accessors then index cells directly instead of searching by name on each call.
     */
    static final class ChannelColumnInfo extends ColumnInfo {
        long channelIdColumn;
        long channelPriceColumn;
        long channelNameColumn;
        long parentalLockColumn;
        long channelCategoryIdColumn;
        long epgUrlColumn;
        long epgTokenColumn;
        long hdColumn;
        long dvrFreeColumn;
        long channelLogoColumn;
        long dvrPathColumn;
        long isPremiumColumn;
        long channelPriorityColumn;
        long createdAtColumn;
        long expiryDateColumn;
        long expiryFlagColumn;
        long purchaseTypeColumn;

        /**
         * 17 is the number of addColumnDetails calls below. It matches the property count in
         * createExpectedObjectSchemaInfo and the size of FIELD_NAMES, so all three must change
         * together when a field is added or removed.
         */
        ChannelColumnInfo(OsSchemaInfo schemaInfo) {
            super(17);
            // The schema must already hold an object named "Channel"; every column is looked up
            // inside it.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Channel");
            this.channelIdColumn = addColumnDetails("channelId", objectSchemaInfo);
            this.channelPriceColumn = addColumnDetails("channelPrice", objectSchemaInfo);
            this.channelNameColumn = addColumnDetails("channelName", objectSchemaInfo);
            this.parentalLockColumn = addColumnDetails("parentalLock", objectSchemaInfo);
            this.channelCategoryIdColumn = addColumnDetails("channelCategoryId", objectSchemaInfo);
            this.epgUrlColumn = addColumnDetails("epgUrl", objectSchemaInfo);
            this.epgTokenColumn = addColumnDetails("epgToken", objectSchemaInfo);
            this.hdColumn = addColumnDetails("hd", objectSchemaInfo);
            this.dvrFreeColumn = addColumnDetails("dvrFree", objectSchemaInfo);
            this.channelLogoColumn = addColumnDetails("channelLogo", objectSchemaInfo);
            this.dvrPathColumn = addColumnDetails("dvrPath", objectSchemaInfo);
            this.isPremiumColumn = addColumnDetails("isPremium", objectSchemaInfo);
            this.channelPriorityColumn = addColumnDetails("channelPriority", objectSchemaInfo);
            this.createdAtColumn = addColumnDetails("createdAt", objectSchemaInfo);
            this.expiryDateColumn = addColumnDetails("expiryDate", objectSchemaInfo);
            this.expiryFlagColumn = addColumnDetails("expiryFlag", objectSchemaInfo);
            this.purchaseTypeColumn = addColumnDetails("purchaseType", objectSchemaInfo);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final ChannelColumnInfo src = (ChannelColumnInfo) rawSrc;
            final ChannelColumnInfo dst = (ChannelColumnInfo) rawDst;
            dst.channelIdColumn = src.channelIdColumn;
            dst.channelPriceColumn = src.channelPriceColumn;
            dst.channelNameColumn = src.channelNameColumn;
            dst.parentalLockColumn = src.parentalLockColumn;
            dst.channelCategoryIdColumn = src.channelCategoryIdColumn;
            dst.epgUrlColumn = src.epgUrlColumn;
            dst.epgTokenColumn = src.epgTokenColumn;
            dst.hdColumn = src.hdColumn;
            dst.dvrFreeColumn = src.dvrFreeColumn;
            dst.channelLogoColumn = src.channelLogoColumn;
            dst.dvrPathColumn = src.dvrPathColumn;
            dst.isPremiumColumn = src.isPremiumColumn;
            dst.channelPriorityColumn = src.channelPriorityColumn;
            dst.createdAtColumn = src.createdAtColumn;
            dst.expiryDateColumn = src.expiryDateColumn;
            dst.expiryFlagColumn = src.expiryFlagColumn;
            dst.purchaseTypeColumn = src.purchaseTypeColumn;
        }
    }

    /**
     * Built once when the class loads. createExpectedObjectSchemaInfo reads no static field, so it
     * does not matter that FIELD_NAMES is set up later in the static order.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
    /**
     * Column indices shared with the realm's schema. Assigned only in realm$injectObjectContext
     * and read by every accessor.
     */
    private ChannelColumnInfo columnInfo;
    /**
     * Holds the realm, the row, the construction flag, the accept-defaults flag and the excluded
     * field names. The early return in realm$injectObjectContext relies on this being null until
     * the first injection.
     */
    private ProxyState<Channel> proxyState;
    /**
     * Wrapper over the row's link list, built on the first realmGet$channelPrice call and returned
     * by every later one.
     */
    private RealmList<ChannelPrice> channelPriceRealmList;

    /**
     * The body assumes proxyState is already non-null, and realm$injectObjectContext is the only
     * method here that assigns it. Creating a proxy therefore needs a filled object context, as in
     * copyOrUpdate and createOrUpdateUsingJsonObject. Marking construction finished makes later
     * setter calls write through the row instead of taking the default-value path.
     */
    ChannelRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }

        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (ChannelColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<Channel>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$channelId() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.channelIdColumn);
    }

    @Override
    public void realmSet$channelId(int value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'channelId' cannot be changed after object was created.");
    }

    @Override
    public RealmList<ChannelPrice> realmGet$channelPrice() {
        proxyState.getRealm$realm().checkIfValid();
        if (channelPriceRealmList != null) {
            return channelPriceRealmList;
        } else {
            RealmList<ChannelPrice> managedList = new RealmList<ChannelPrice>(ChannelPrice.class, proxyState.getRow$realm().getModelList(columnInfo.channelPriceColumn), proxyState.getRealm$realm());
            channelPriceRealmList = managedList;
            return this.channelPriceRealmList;
        }
    }

    @Override
    public void realmSet$channelPrice(RealmList<ChannelPrice> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("channelPrice")) {
                return;
            }
            // An unmanaged list is rebuilt item by item. Null entries and items already managed go
            // in as they are, and unmanaged ChannelPrice items are copied into the realm first, so
            // that each one has a row index to link.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<ChannelPrice> original = value;
                // A new list receives the items, so the caller's unmanaged list is not modified.
                value = new RealmList<ChannelPrice>();
                for (ChannelPrice item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList linkList = proxyState.getRow$realm().getModelList(columnInfo.channelPriceColumn);
        // Null counts as size 0. When the sizes differ the links are emptied and refilled; when
        // they match each slot is overwritten in place. Example: 3 links stored and 3 items given
        // gives three setRow calls, 2 items gives removeAll then two addRow calls, and null with 2
        // links stored gives removeAll and a return. Null with 0 links stored changes nothing.
        int objects = (value == null) ? 0 : value.size();
        if (objects != linkList.size()) {
            linkList.removeAll();
            if (value == null) {
                return;
            }
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                // Each item must pass checkValidObject before its row index is read through the
                // RealmObjectProxy cast.
                proxyState.checkValidObject(linkedObject);
                linkList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                // setRow replaces the link at position i, so the list ends in the order of value.
                linkList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$channelName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.channelNameColumn);
    }

    @Override
    public void realmSet$channelName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.channelNameColumn, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.channelNameColumn, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.channelNameColumn);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.channelNameColumn, value);
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$parentalLock() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.parentalLockColumn);
    }

    @Override
    public void realmSet$parentalLock(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.parentalLockColumn, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.parentalLockColumn, value);
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$channelCategoryId() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.channelCategoryIdColumn);
    }

    @Override
    public void realmSet$channelCategoryId(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.channelCategoryIdColumn, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.channelCategoryIdColumn, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$epgUrl() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.epgUrlColumn);
    }

    @Override
    public void realmSet$epgUrl(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.epgUrlColumn, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.epgUrlColumn, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.epgUrlColumn);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.epgUrlColumn, value);
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$epgToken() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.epgTokenColumn);
    }

    @Override
    public void realmSet$epgToken(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.epgTokenColumn, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.epgTokenColumn, value);
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$hd() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.hdColumn);
    }

    @Override
    public void realmSet$hd(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.hdColumn, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.hdColumn, value);
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$dvrFree() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.dvrFreeColumn);
    }

    @Override
    public void realmSet$dvrFree(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.dvrFreeColumn, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.dvrFreeColumn, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$channelLogo() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.channelLogoColumn);
    }

    @Override
    public void realmSet$channelLogo(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.channelLogoColumn, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.channelLogoColumn, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.channelLogoColumn);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.channelLogoColumn, value);
    }

    @Override
    @SuppressWarnings("cast")
    public boolean realmGet$dvrPath() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.dvrPathColumn);
    }

    @Override
    public void realmSet$dvrPath(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.dvrPathColumn, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.dvrPathColumn, value);
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$isPremium() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.isPremiumColumn);
    }

    @Override
    public void realmSet$isPremium(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.isPremiumColumn, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.isPremiumColumn, value);
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$channelPriority() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.channelPriorityColumn);
    }

    @Override
    public void realmSet$channelPriority(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.channelPriorityColumn, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.channelPriorityColumn, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$createdAt() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.createdAtColumn);
    }

    @Override
    public void realmSet$createdAt(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.createdAtColumn, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.createdAtColumn, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.createdAtColumn);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.createdAtColumn, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$expiryDate() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.expiryDateColumn);
    }

    @Override
    public void realmSet$expiryDate(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.expiryDateColumn, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.expiryDateColumn, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.expiryDateColumn);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.expiryDateColumn, value);
    }

    @Override
    @SuppressWarnings("cast")
    public boolean realmGet$expiryFlag() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.expiryFlagColumn);
    }

    @Override
    public void realmSet$expiryFlag(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.expiryFlagColumn, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.expiryFlagColumn, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$purchaseType() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.purchaseTypeColumn);
    }

    @Override
    public void realmSet$purchaseType(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.purchaseTypeColumn, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.purchaseTypeColumn, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.purchaseTypeColumn);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.purchaseTypeColumn, value);
    }

    /**
     * Describes the table this code expects. The three booleans after the type are primary key,
     * indexed and required. channelId is the only property with all three set, every int and
     * boolean property is required, and the five strings are not, which is why only the string
     * setters and loaders accept null.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Room for 17 persisted properties and 0 computed ones, matching the 17 added below.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("Channel", 17, 0);
        // flags: primary key, indexed, required
        builder.addPersistedProperty("channelId", RealmFieldType.INTEGER, true, true, true);
        // A list of links to the ChannelPrice class, added with no key, index or required flag.
        builder.addPersistedLinkProperty("channelPrice", RealmFieldType.LIST, "ChannelPrice");
        builder.addPersistedProperty("channelName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("parentalLock", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("channelCategoryId", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("epgUrl", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("epgToken", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("hd", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("dvrFree", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("channelLogo", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("dvrPath", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("isPremium", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("channelPriority", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("createdAt", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("expiryDate", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("expiryFlag", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("purchaseType", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    /**
     * Returns the single instance built when the class loaded, so every caller shares one object.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Builds a fresh ChannelColumnInfo from the given schema; the schema must contain "Channel"
     * with all 17 properties named in its constructor.
     */
    public static ChannelColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new ChannelColumnInfo(schemaInfo);
    }

    /**
     * Same order as createExpectedObjectSchemaInfo and ChannelColumnInfo. It is wrapped as
     * unmodifiable, so callers of getFieldNames cannot add or remove names.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> field_names = new ArrayList<String>(17);
        field_names.add("channelId");
        field_names.add("channelPrice");
        field_names.add("channelName");
        field_names.add("parentalLock");
        field_names.add("channelCategoryId");
        field_names.add("epgUrl");
        field_names.add("epgToken");
        field_names.add("hd");
        field_names.add("dvrFree");
        field_names.add("channelLogo");
        field_names.add("dvrPath");
        field_names.add("isPremium");
        field_names.add("channelPriority");
        field_names.add("createdAt");
        field_names.add("expiryDate");
        field_names.add("expiryFlag");
        field_names.add("purchaseType");
        FIELD_NAMES = Collections.unmodifiableList(field_names);
    }

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Sets only the fields that appear in the JSON, and leaves absent fields as they are. A JSON
     * null clears a string or the list but throws IllegalArgumentException for the int and boolean
     * fields. Example: {"channelId":5,"hd":1} with update true and a row keyed 5 present changes
     * only hd on that row. With update false, or with no such row, a new row keyed 5 is created
     * first.
     */
    @SuppressWarnings("cast")
    public static Channel createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Names of fields that must not take a default value while the new row is built, because
        // the JSON will set them right after; channelPrice is the only one ever added.
        final List<String> excludeFields = new ArrayList<String>(1);
        ChannelRealmProxy obj = null;
        if (update) {
            Table table = realm.getTable(Channel.class);
            // The key column index comes from the realm's schema, not from a proxy instance, since
            // no proxy exists yet.
            long pkColumnIndex = ((ChannelColumnInfo) realm.getSchema().getColumnInfo(Channel.class)).channelIdColumn;
            long rowIndex = Table.NO_MATCH;
            // A JSON null key leaves rowIndex at NO_MATCH, so the method falls through to creating
            // a row.
            if (!json.isNull("channelId")) {
                rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("channelId"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // The false flag and the empty list mean the existing row takes no defaults
                    // and excludes nothing. clear runs in finally, so the thread's context is
                    // emptied even if construction throws.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(Channel.class), false, Collections.<String> emptyList());
                    obj = new ChannelRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false, when the key is null, or when no row has that key.
        if (obj == null) {
            if (json.has("channelPrice")) {
                excludeFields.add("channelPrice");
            }
            if (json.has("channelId")) {
                if (json.isNull("channelId")) {
                    // A JSON null key is passed to createObjectInternal as a null primary key
                    // value. The true flag lets fields that are not excluded take their defaults.
                    obj = (ChannelRealmProxy) realm.createObjectInternal(Channel.class, null, true, excludeFields);
                } else {
                    // getInt throws JSONException when the value cannot be read as a number. The
                    // int is boxed to Object to fit the primary key parameter.
                    obj = (ChannelRealmProxy) realm.createObjectInternal(Channel.class, (Object) json.getInt("channelId"), true, excludeFields);
                }
            } else {
                // A JSON object with no channelId key at all is refused before any row is created.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'channelId'.");
            }
        }
        final ChannelRealmProxyInterface objProxy = (ChannelRealmProxyInterface) obj;
        if (json.has("channelPrice")) {
            if (json.isNull("channelPrice")) {
                objProxy.realmSet$channelPrice(null);
            } else {
                // The stored list is cleared and rebuilt, so prices not present in the JSON array
                // are dropped from the links. Each element is created or updated by
                // ChannelPriceRealmProxy with the same update flag and appended in array order.
                objProxy.realmGet$channelPrice().clear();
                JSONArray array = json.getJSONArray("channelPrice");
                for (int i = 0; i < array.length(); i++) {
                    ChannelPrice item = ChannelPriceRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$channelPrice().add(item);
                }
            }
        }
        if (json.has("channelName")) {
            if (json.isNull("channelName")) {
                objProxy.realmSet$channelName(null);
            } else {
                objProxy.realmSet$channelName((String) json.getString("channelName"));
            }
        }
        // Required int field: a JSON null throws here, and fields already set above stay written,
        // since nothing is rolled back in this method.
        if (json.has("parentalLock")) {
            if (json.isNull("parentalLock")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'parentalLock' to null.");
            } else {
                objProxy.realmSet$parentalLock((int) json.getInt("parentalLock"));
            }
        }
        if (json.has("channelCategoryId")) {
            if (json.isNull("channelCategoryId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'channelCategoryId' to null.");
            } else {
                objProxy.realmSet$channelCategoryId((int) json.getInt("channelCategoryId"));
            }
        }
        if (json.has("epgUrl")) {
            if (json.isNull("epgUrl")) {
                objProxy.realmSet$epgUrl(null);
            } else {
                objProxy.realmSet$epgUrl((String) json.getString("epgUrl"));
            }
        }
        if (json.has("epgToken")) {
            if (json.isNull("epgToken")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'epgToken' to null.");
            } else {
                objProxy.realmSet$epgToken((int) json.getInt("epgToken"));
            }
        }
        if (json.has("hd")) {
            if (json.isNull("hd")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'hd' to null.");
            } else {
                objProxy.realmSet$hd((int) json.getInt("hd"));
            }
        }
        if (json.has("dvrFree")) {
            if (json.isNull("dvrFree")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'dvrFree' to null.");
            } else {
                objProxy.realmSet$dvrFree((int) json.getInt("dvrFree"));
            }
        }
        if (json.has("channelLogo")) {
            if (json.isNull("channelLogo")) {
                objProxy.realmSet$channelLogo(null);
            } else {
                objProxy.realmSet$channelLogo((String) json.getString("channelLogo"));
            }
        }
        if (json.has("dvrPath")) {
            if (json.isNull("dvrPath")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'dvrPath' to null.");
            } else {
                // Read with getBoolean, which throws JSONException when the value cannot be read
                // as a boolean.
                objProxy.realmSet$dvrPath((boolean) json.getBoolean("dvrPath"));
            }
        }
        if (json.has("isPremium")) {
            if (json.isNull("isPremium")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isPremium' to null.");
            } else {
                objProxy.realmSet$isPremium((int) json.getInt("isPremium"));
            }
        }
        if (json.has("channelPriority")) {
            if (json.isNull("channelPriority")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'channelPriority' to null.");
            } else {
                objProxy.realmSet$channelPriority((int) json.getInt("channelPriority"));
            }
        }
        if (json.has("createdAt")) {
            if (json.isNull("createdAt")) {
                objProxy.realmSet$createdAt(null);
            } else {
                objProxy.realmSet$createdAt((String) json.getString("createdAt"));
            }
        }
        if (json.has("expiryDate")) {
            if (json.isNull("expiryDate")) {
                objProxy.realmSet$expiryDate(null);
            } else {
                objProxy.realmSet$expiryDate((String) json.getString("expiryDate"));
            }
        }
        if (json.has("expiryFlag")) {
            if (json.isNull("expiryFlag")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'expiryFlag' to null.");
            } else {
                objProxy.realmSet$expiryFlag((boolean) json.getBoolean("expiryFlag"));
            }
        }
        if (json.has("purchaseType")) {
            if (json.isNull("purchaseType")) {
                objProxy.realmSet$purchaseType(null);
            } else {
                objProxy.realmSet$purchaseType((String) json.getString("purchaseType"));
            }
        }
        // The returned object is the managed proxy found or created above, with every JSON field
        // it carried applied.
        return obj;
    }

    /**
     * Reads one JSON object token by token into an unmanaged Channel, then copies it into the
     * realm with copyToRealm. Unlike the JSONObject path it has no update mode, and keys it does
     * not know are skipped. The key must be present and non-null; absence is checked only after
     * the whole object has been read.
     */
    @TargetApi(11)
    @SuppressWarnings("cast")
    public static Channel createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        boolean jsonHasPrimaryKey = false;
        // A plain Channel, not this proxy, so the setters called on it are Channel's own and not
        // the row-writing ones above.
        final Channel obj = new Channel();
        final ChannelRealmProxyInterface objProxy = (ChannelRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("channelId")) {
                if (reader.peek() == JsonToken.NULL) {
                    // skipValue consumes the null first, so the reader stands past the value when
                    // the exception leaves.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'channelId' to null.");
                } else {
                    objProxy.realmSet$channelId((int) reader.nextInt());
                }
                // Set only after a non-null key was read, because the null branch throws first.
                jsonHasPrimaryKey = true;
            } else if (name.equals("channelPrice")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$channelPrice(null);
                } else {
                    // A new empty list is attached first, then each array element is parsed by
                    // ChannelPriceRealmProxy.createUsingJsonStream and appended in order before
                    // endArray closes the array.
                    objProxy.realmSet$channelPrice(new RealmList<ChannelPrice>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        ChannelPrice item = ChannelPriceRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$channelPrice().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("channelName")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$channelName(null);
                } else {
                    objProxy.realmSet$channelName((String) reader.nextString());
                }
            } else if (name.equals("parentalLock")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'parentalLock' to null.");
                } else {
                    objProxy.realmSet$parentalLock((int) reader.nextInt());
                }
            } else if (name.equals("channelCategoryId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'channelCategoryId' to null.");
                } else {
                    objProxy.realmSet$channelCategoryId((int) reader.nextInt());
                }
            } else if (name.equals("epgUrl")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$epgUrl(null);
                } else {
                    objProxy.realmSet$epgUrl((String) reader.nextString());
                }
            } else if (name.equals("epgToken")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'epgToken' to null.");
                } else {
                    objProxy.realmSet$epgToken((int) reader.nextInt());
                }
            } else if (name.equals("hd")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'hd' to null.");
                } else {
                    objProxy.realmSet$hd((int) reader.nextInt());
                }
            } else if (name.equals("dvrFree")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'dvrFree' to null.");
                } else {
                    objProxy.realmSet$dvrFree((int) reader.nextInt());
                }
            } else if (name.equals("channelLogo")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$channelLogo(null);
                } else {
                    objProxy.realmSet$channelLogo((String) reader.nextString());
                }
            } else if (name.equals("dvrPath")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'dvrPath' to null.");
                } else {
                    objProxy.realmSet$dvrPath((boolean) reader.nextBoolean());
                }
            } else if (name.equals("isPremium")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isPremium' to null.");
                } else {
                    objProxy.realmSet$isPremium((int) reader.nextInt());
                }
            } else if (name.equals("channelPriority")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'channelPriority' to null.");
                } else {
                    objProxy.realmSet$channelPriority((int) reader.nextInt());
                }
            } else if (name.equals("createdAt")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$createdAt(null);
                } else {
                    objProxy.realmSet$createdAt((String) reader.nextString());
                }
            } else if (name.equals("expiryDate")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$expiryDate(null);
                } else {
                    objProxy.realmSet$expiryDate((String) reader.nextString());
                }
            } else if (name.equals("expiryFlag")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'expiryFlag' to null.");
                } else {
                    objProxy.realmSet$expiryFlag((boolean) reader.nextBoolean());
                }
            } else if (name.equals("purchaseType")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$purchaseType(null);
                } else {
                    objProxy.realmSet$purchaseType((String) reader.nextString());
                }
            } else {
                // The value of an unknown name is skipped whole, nested objects included, so extra
                // keys in the input are tolerated.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Checked after endObject, so a missing key is reported only once the reader has consumed
        // the entire object.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'channelId'.");
        }
        // The unmanaged object built above becomes a managed copy here; the managed copy is
        // returned, not obj.
        return realm.copyToRealm(obj);
    }

    /**
     * Returns a Channel managed by this realm. The object itself comes back if a realm at this
     * path already manages it. A cached result comes back if this source was handled earlier in
     * the same operation. With update true and an existing row of the same channelId, that row is
     * overwritten; otherwise a new row is created.
     */
    public static Channel copyOrUpdate(Realm realm, Channel object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = cachedRealmObject.realmGet$proxyState().getRealm$realm();
                // A managed object from a realm on another thread is refused before the paths are
                // compared, even when the paths match.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // already managed by this Realm
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // cache maps each source object to its managed result for the whole operation, so an
        // object reached twice maps to one managed object.
        final RealmObjectProxy cachedObject = cache.get(object);
        if (cachedObject != null) {
            return (Channel) cachedObject;
        }

        ChannelRealmProxy realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(Channel.class);
            // Looks up the source's channelId in the key column; a miss turns the call into a
            // plain copy.
            long rowIndex = table.findFirstLong(((ChannelColumnInfo) realm.getSchema().getColumnInfo(Channel.class)).channelIdColumn, ((ChannelRealmProxyInterface) object).realmGet$channelId());
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(Channel.class), false, Collections.<String> emptyList());
                    realmObject = new ChannelRealmProxy();
                    // Cached before update copies the fields, so nested copies that reach the same
                    // source get this proxy instead of a second one.
                    cache.put(object, realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // Only update keeps the existing row. copy still receives the update flag so it can pass
        // it on to the nested ChannelPrice copies.
        return (canUpdate) ? update(realm, realmObject, object, cache) : copy(realm, object, update, cache);
    }

    /**
     * Creates a row keyed by the source's channelId and caches it before any link is followed.
     * Then it fills the price list and copies every other field from the source.
     */
    public static Channel copy(Realm realm, Channel newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Channel) cachedRealmObject;
        } else {
            ChannelRealmProxyInterface realmObjectSource = (ChannelRealmProxyInterface) newObject;
            // false: the new row takes no default values, because every field is copied below.
            Channel realmObject = (Channel) realm.createObjectInternal(Channel.class, realmObjectSource.realmGet$channelId(), false, Collections.<String>emptyList());
            cache.put(newObject, (RealmObjectProxy) realmObject);
            ChannelRealmProxyInterface realmObjectCopy = (ChannelRealmProxyInterface) realmObject;
            RealmList<ChannelPrice> channelPriceList = realmObjectSource.realmGet$channelPrice();
            if (channelPriceList != null) {
                RealmList<ChannelPrice> channelPriceRealmList = realmObjectCopy.realmGet$channelPrice();
                // Cleared so the list holds only the source's prices, in source order.
                channelPriceRealmList.clear();
                for (int i = 0; i < channelPriceList.size(); i++) {
                    ChannelPrice channelPriceItem = channelPriceList.get(i);
                    ChannelPrice cachechannelPrice = (ChannelPrice) cache.get(channelPriceItem);
                    if (cachechannelPrice != null) {
                        channelPriceRealmList.add(cachechannelPrice);
                    } else {
                        // A price not yet in the cache is copied or updated with the caller's
                        // update flag, sharing the same cache.
                        channelPriceRealmList.add(ChannelPriceRealmProxy.copyOrUpdate(realm, channelPriceItem, update, cache));
                    }
                }
            }
            // Each realmSet$ call on the managed copy writes straight to its row, since
            // construction finished inside createObjectInternal.
            realmObjectCopy.realmSet$channelName(realmObjectSource.realmGet$channelName());
            realmObjectCopy.realmSet$parentalLock(realmObjectSource.realmGet$parentalLock());
            realmObjectCopy.realmSet$channelCategoryId(realmObjectSource.realmGet$channelCategoryId());
            realmObjectCopy.realmSet$epgUrl(realmObjectSource.realmGet$epgUrl());
            realmObjectCopy.realmSet$epgToken(realmObjectSource.realmGet$epgToken());
            realmObjectCopy.realmSet$hd(realmObjectSource.realmGet$hd());
            realmObjectCopy.realmSet$dvrFree(realmObjectSource.realmGet$dvrFree());
            realmObjectCopy.realmSet$channelLogo(realmObjectSource.realmGet$channelLogo());
            realmObjectCopy.realmSet$dvrPath(realmObjectSource.realmGet$dvrPath());
            realmObjectCopy.realmSet$isPremium(realmObjectSource.realmGet$isPremium());
            realmObjectCopy.realmSet$channelPriority(realmObjectSource.realmGet$channelPriority());
            realmObjectCopy.realmSet$createdAt(realmObjectSource.realmGet$createdAt());
            realmObjectCopy.realmSet$expiryDate(realmObjectSource.realmGet$expiryDate());
            realmObjectCopy.realmSet$expiryFlag(realmObjectSource.realmGet$expiryFlag());
            realmObjectCopy.realmSet$purchaseType(realmObjectSource.realmGet$purchaseType());
            return realmObject;
        }
    }

    /**
     * Writes the object's fields straight into native table cells, without building a proxy, and
     * returns the row index. An object already managed at this realm's path just returns its own
     * index. A channelId already in the table throws through throwDuplicatePrimaryKeyException
     * instead of updating the row. Null strings leave the new row's cell unwritten.
     */
    public static long insert(Realm realm, Channel object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy objProxy = (RealmObjectProxy) object;
            if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objProxy.realmGet$proxyState().getRow$realm().getIndex();
            }
        }
        Table table = realm.getTable(Channel.class);
        long tableNativePtr = table.getNativePtr();
        ChannelColumnInfo columnInfo = (ChannelColumnInfo) realm.getSchema().getColumnInfo(Channel.class);
        long pkColumnIndex = columnInfo.channelIdColumn;
        long rowIndex = Table.NO_MATCH;
        // The int key boxed as an Object so it can be handed to the duplicate-key exception.
        Object primaryKeyValue = ((ChannelRealmProxyInterface) object).realmGet$channelId();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((ChannelRealmProxyInterface) object).realmGet$channelId());
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((ChannelRealmProxyInterface) object).realmGet$channelId());
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Recorded before the prices are written, so later lookups in the same cache find this
        // object's row.
        cache.put(object, rowIndex);
        RealmList<ChannelPrice> channelPriceList = ((ChannelRealmProxyInterface) object).realmGet$channelPrice();
        if (channelPriceList != null) {
            // Opens the new row's link column; each price's row index is appended in list order,
            // and prices not yet in the cache are inserted first.
            OsList channelPriceOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.channelPriceColumn);
            for (ChannelPrice channelPriceItem : channelPriceList) {
                Long cacheitem = cache.get(channelPriceItem);
                if (cacheitem == null) {
                    cacheitem = ChannelPriceRealmProxy.insert(realm, channelPriceItem, cache);
                }
                channelPriceOsList.addRow(cacheitem);
            }
        }
        String channelNameStr = ((ChannelRealmProxyInterface) object).realmGet$channelName();
        if (channelNameStr != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.channelNameColumn, rowIndex, channelNameStr, false);
        }
        // Int and boolean fields are always written, since the required columns have no null
        // state.
        Table.nativeSetLong(tableNativePtr, columnInfo.parentalLockColumn, rowIndex, ((ChannelRealmProxyInterface) object).realmGet$parentalLock(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.channelCategoryIdColumn, rowIndex, ((ChannelRealmProxyInterface) object).realmGet$channelCategoryId(), false);
        String epgUrlStr = ((ChannelRealmProxyInterface) object).realmGet$epgUrl();
        if (epgUrlStr != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.epgUrlColumn, rowIndex, epgUrlStr, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.epgTokenColumn, rowIndex, ((ChannelRealmProxyInterface) object).realmGet$epgToken(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.hdColumn, rowIndex, ((ChannelRealmProxyInterface) object).realmGet$hd(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.dvrFreeColumn, rowIndex, ((ChannelRealmProxyInterface) object).realmGet$dvrFree(), false);
        String channelLogoStr = ((ChannelRealmProxyInterface) object).realmGet$channelLogo();
        if (channelLogoStr != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.channelLogoColumn, rowIndex, channelLogoStr, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.dvrPathColumn, rowIndex, ((ChannelRealmProxyInterface) object).realmGet$dvrPath(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.isPremiumColumn, rowIndex, ((ChannelRealmProxyInterface) object).realmGet$isPremium(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.channelPriorityColumn, rowIndex, ((ChannelRealmProxyInterface) object).realmGet$channelPriority(), false);
        String createdAtStr = ((ChannelRealmProxyInterface) object).realmGet$createdAt();
        if (createdAtStr != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.createdAtColumn, rowIndex, createdAtStr, false);
        }
        String expiryDateStr = ((ChannelRealmProxyInterface) object).realmGet$expiryDate();
        if (expiryDateStr != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.expiryDateColumn, rowIndex, expiryDateStr, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.expiryFlagColumn, rowIndex, ((ChannelRealmProxyInterface) object).realmGet$expiryFlag(), false);
        String purchaseTypeStr = ((ChannelRealmProxyInterface) object).realmGet$purchaseType();
        if (purchaseTypeStr != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.purchaseTypeColumn, rowIndex, purchaseTypeStr, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insert: the table, its native pointer and the column info are looked up once
     * for all objects. Objects already in the cache are skipped. An object managed at this realm's
     * path is only recorded with its existing index. Every other object goes through the
     * single-object steps, including the throw on a duplicate channelId.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(Channel.class);
        long tableNativePtr = table.getNativePtr();
        ChannelColumnInfo columnInfo = (ChannelColumnInfo) realm.getSchema().getColumnInfo(Channel.class);
        long pkColumnIndex = columnInfo.channelIdColumn;
        Channel object = null;
        while (objects.hasNext()) {
            // The cast expects every element to be a Channel; an element of another model type
            // throws ClassCastException.
            object = (Channel) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy) {
                    RealmObjectProxy objProxy = (RealmObjectProxy) object;
                    if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, objProxy.realmGet$proxyState().getRow$realm().getIndex());
                        continue;
                    }
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((ChannelRealmProxyInterface) object).realmGet$channelId();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((ChannelRealmProxyInterface) object).realmGet$channelId());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((ChannelRealmProxyInterface) object).realmGet$channelId());
                } else {
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                // Cached right after its row exists, so a repeat of the same object later in the
                // iterator is skipped by the containsKey check.
                cache.put(object, rowIndex);
                RealmList<ChannelPrice> channelPriceList = ((ChannelRealmProxyInterface) object).realmGet$channelPrice();
                if (channelPriceList != null) {
                    OsList channelPriceOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.channelPriceColumn);
                    for (ChannelPrice channelPriceItem : channelPriceList) {
                        Long cacheitem = cache.get(channelPriceItem);
                        if (cacheitem == null) {
                            cacheitem = ChannelPriceRealmProxy.insert(realm, channelPriceItem, cache);
                        }
                        channelPriceOsList.addRow(cacheitem);
                    }
                }
                String channelNameStr = ((ChannelRealmProxyInterface) object).realmGet$channelName();
                if (channelNameStr != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.channelNameColumn, rowIndex, channelNameStr, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.parentalLockColumn, rowIndex, ((ChannelRealmProxyInterface) object).realmGet$parentalLock(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.channelCategoryIdColumn, rowIndex, ((ChannelRealmProxyInterface) object).realmGet$channelCategoryId(), false);
                String epgUrlStr = ((ChannelRealmProxyInterface) object).realmGet$epgUrl();
                if (epgUrlStr != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.epgUrlColumn, rowIndex, epgUrlStr, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.epgTokenColumn, rowIndex, ((ChannelRealmProxyInterface) object).realmGet$epgToken(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.hdColumn, rowIndex, ((ChannelRealmProxyInterface) object).realmGet$hd(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.dvrFreeColumn, rowIndex, ((ChannelRealmProxyInterface) object).realmGet$dvrFree(), false);
                String channelLogoStr = ((ChannelRealmProxyInterface) object).realmGet$channelLogo();
                if (channelLogoStr != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.channelLogoColumn, rowIndex, channelLogoStr, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.dvrPathColumn, rowIndex, ((ChannelRealmProxyInterface) object).realmGet$dvrPath(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.isPremiumColumn, rowIndex, ((ChannelRealmProxyInterface) object).realmGet$isPremium(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.channelPriorityColumn, rowIndex, ((ChannelRealmProxyInterface) object).realmGet$channelPriority(), false);
                String createdAtStr = ((ChannelRealmProxyInterface) object).realmGet$createdAt();
                if (createdAtStr != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.createdAtColumn, rowIndex, createdAtStr, false);
                }
                String expiryDateStr = ((ChannelRealmProxyInterface) object).realmGet$expiryDate();
                if (expiryDateStr != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.expiryDateColumn, rowIndex, expiryDateStr, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.expiryFlagColumn, rowIndex, ((ChannelRealmProxyInterface) object).realmGet$expiryFlag(), false);
                String purchaseTypeStr = ((ChannelRealmProxyInterface) object).realmGet$purchaseType();
                if (purchaseTypeStr != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.purchaseTypeColumn, rowIndex, purchaseTypeStr, false);
                }
            }
        }
    }

    /**
     * Like insert, but a matching channelId reuses the existing row instead of throwing. Every
     * field is written, with a null string stored as a null cell, so the row ends up matching the
     * object.
     */
    public static long insertOrUpdate(Realm realm, Channel object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy objProxy = (RealmObjectProxy) object;
            if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objProxy.realmGet$proxyState().getRow$realm().getIndex();
            }
        }
        Table table = realm.getTable(Channel.class);
        long tableNativePtr = table.getNativePtr();
        ChannelColumnInfo columnInfo = (ChannelColumnInfo) realm.getSchema().getColumnInfo(Channel.class);
        long pkColumnIndex = columnInfo.channelIdColumn;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((ChannelRealmProxyInterface) object).realmGet$channelId();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((ChannelRealmProxyInterface) object).realmGet$channelId());
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((ChannelRealmProxyInterface) object).realmGet$channelId());
        }
        cache.put(object, rowIndex);
        // The link list is merged the same way as in realmSet$channelPrice. Equal sizes overwrite
        // slot by slot, anything else clears and appends, and a null list leaves the links empty.
        // Example: 2 links stored and 3 prices gives removeAll then three addRow calls.
        OsList channelPriceOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.channelPriceColumn);
        RealmList<ChannelPrice> channelPriceList = ((ChannelRealmProxyInterface) object).realmGet$channelPrice();
        if (channelPriceList != null && channelPriceList.size() == channelPriceOsList.size()) {
            int objects = channelPriceList.size();
            for (int i = 0; i < objects; i++) {
                ChannelPrice channelPriceItem = channelPriceList.get(i);
                Long cacheitem = cache.get(channelPriceItem);
                if (cacheitem == null) {
                    // Prices missing from the cache are themselves inserted or updated, so nested
                    // rows are matched by their own rules instead of being duplicated.
                    cacheitem = ChannelPriceRealmProxy.insertOrUpdate(realm, channelPriceItem, cache);
                }
                channelPriceOsList.setRow(i, cacheitem);
            }
        } else {
            channelPriceOsList.removeAll();
            if (channelPriceList != null) {
                for (ChannelPrice channelPriceItem : channelPriceList) {
                    Long cacheitem = cache.get(channelPriceItem);
                    if (cacheitem == null) {
                        cacheitem = ChannelPriceRealmProxy.insertOrUpdate(realm, channelPriceItem, cache);
                    }
                    channelPriceOsList.addRow(cacheitem);
                }
            }
        }
        String channelNameStr = ((ChannelRealmProxyInterface) object).realmGet$channelName();
        if (channelNameStr != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.channelNameColumn, rowIndex, channelNameStr, false);
        } else {
            // An explicit null write, unlike insert, because a reused row may still hold an old
            // string.
            Table.nativeSetNull(tableNativePtr, columnInfo.channelNameColumn, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.parentalLockColumn, rowIndex, ((ChannelRealmProxyInterface) object).realmGet$parentalLock(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.channelCategoryIdColumn, rowIndex, ((ChannelRealmProxyInterface) object).realmGet$channelCategoryId(), false);
        String epgUrlStr = ((ChannelRealmProxyInterface) object).realmGet$epgUrl();
        if (epgUrlStr != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.epgUrlColumn, rowIndex, epgUrlStr, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.epgUrlColumn, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.epgTokenColumn, rowIndex, ((ChannelRealmProxyInterface) object).realmGet$epgToken(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.hdColumn, rowIndex, ((ChannelRealmProxyInterface) object).realmGet$hd(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.dvrFreeColumn, rowIndex, ((ChannelRealmProxyInterface) object).realmGet$dvrFree(), false);
        String channelLogoStr = ((ChannelRealmProxyInterface) object).realmGet$channelLogo();
        if (channelLogoStr != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.channelLogoColumn, rowIndex, channelLogoStr, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.channelLogoColumn, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.dvrPathColumn, rowIndex, ((ChannelRealmProxyInterface) object).realmGet$dvrPath(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.isPremiumColumn, rowIndex, ((ChannelRealmProxyInterface) object).realmGet$isPremium(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.channelPriorityColumn, rowIndex, ((ChannelRealmProxyInterface) object).realmGet$channelPriority(), false);
        String createdAtStr = ((ChannelRealmProxyInterface) object).realmGet$createdAt();
        if (createdAtStr != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.createdAtColumn, rowIndex, createdAtStr, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.createdAtColumn, rowIndex, false);
        }
        String expiryDateStr = ((ChannelRealmProxyInterface) object).realmGet$expiryDate();
        if (expiryDateStr != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.expiryDateColumn, rowIndex, expiryDateStr, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.expiryDateColumn, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.expiryFlagColumn, rowIndex, ((ChannelRealmProxyInterface) object).realmGet$expiryFlag(), false);
        String purchaseTypeStr = ((ChannelRealmProxyInterface) object).realmGet$purchaseType();
        if (purchaseTypeStr != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.purchaseTypeColumn, rowIndex, purchaseTypeStr, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.purchaseTypeColumn, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate that shares the table and column lookups across all objects.
     * Objects already in the cache are skipped, and objects managed at this realm's path only have
     * their index recorded.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(Channel.class);
        long tableNativePtr = table.getNativePtr();
        ChannelColumnInfo columnInfo = (ChannelColumnInfo) realm.getSchema().getColumnInfo(Channel.class);
        long pkColumnIndex = columnInfo.channelIdColumn;
        Channel object = null;
        while (objects.hasNext()) {
            object = (Channel) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy) {
                    RealmObjectProxy objProxy = (RealmObjectProxy) object;
                    if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, objProxy.realmGet$proxyState().getRow$realm().getIndex());
                        continue;
                    }
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((ChannelRealmProxyInterface) object).realmGet$channelId();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((ChannelRealmProxyInterface) object).realmGet$channelId());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((ChannelRealmProxyInterface) object).realmGet$channelId());
                }
                cache.put(object, rowIndex);
                OsList channelPriceOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.channelPriceColumn);
                RealmList<ChannelPrice> channelPriceList = ((ChannelRealmProxyInterface) object).realmGet$channelPrice();
                if (channelPriceList != null && channelPriceList.size() == channelPriceOsList.size()) {
                    // Named objectsSize because objects is already the iterator parameter in this
                    // method.
                    int objectsSize = channelPriceList.size();
                    for (int i = 0; i < objectsSize; i++) {
                        ChannelPrice channelPriceItem = channelPriceList.get(i);
                        Long cacheitem = cache.get(channelPriceItem);
                        if (cacheitem == null) {
                            cacheitem = ChannelPriceRealmProxy.insertOrUpdate(realm, channelPriceItem, cache);
                        }
                        channelPriceOsList.setRow(i, cacheitem);
                    }
                } else {
                    // Sizes differ or the list is null: all links are dropped first, then any
                    // prices are appended in order.
                    channelPriceOsList.removeAll();
                    if (channelPriceList != null) {
                        for (ChannelPrice channelPriceItem : channelPriceList) {
                            Long cacheitem = cache.get(channelPriceItem);
                            if (cacheitem == null) {
                                cacheitem = ChannelPriceRealmProxy.insertOrUpdate(realm, channelPriceItem, cache);
                            }
                            channelPriceOsList.addRow(cacheitem);
                        }
                    }
                }
                String channelNameStr = ((ChannelRealmProxyInterface) object).realmGet$channelName();
                if (channelNameStr != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.channelNameColumn, rowIndex, channelNameStr, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.channelNameColumn, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.parentalLockColumn, rowIndex, ((ChannelRealmProxyInterface) object).realmGet$parentalLock(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.channelCategoryIdColumn, rowIndex, ((ChannelRealmProxyInterface) object).realmGet$channelCategoryId(), false);
                String epgUrlStr = ((ChannelRealmProxyInterface) object).realmGet$epgUrl();
                if (epgUrlStr != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.epgUrlColumn, rowIndex, epgUrlStr, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.epgUrlColumn, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.epgTokenColumn, rowIndex, ((ChannelRealmProxyInterface) object).realmGet$epgToken(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.hdColumn, rowIndex, ((ChannelRealmProxyInterface) object).realmGet$hd(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.dvrFreeColumn, rowIndex, ((ChannelRealmProxyInterface) object).realmGet$dvrFree(), false);
                String channelLogoStr = ((ChannelRealmProxyInterface) object).realmGet$channelLogo();
                if (channelLogoStr != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.channelLogoColumn, rowIndex, channelLogoStr, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.channelLogoColumn, rowIndex, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.dvrPathColumn, rowIndex, ((ChannelRealmProxyInterface) object).realmGet$dvrPath(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.isPremiumColumn, rowIndex, ((ChannelRealmProxyInterface) object).realmGet$isPremium(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.channelPriorityColumn, rowIndex, ((ChannelRealmProxyInterface) object).realmGet$channelPriority(), false);
                String createdAtStr = ((ChannelRealmProxyInterface) object).realmGet$createdAt();
                if (createdAtStr != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.createdAtColumn, rowIndex, createdAtStr, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.createdAtColumn, rowIndex, false);
                }
                String expiryDateStr = ((ChannelRealmProxyInterface) object).realmGet$expiryDate();
                if (expiryDateStr != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.expiryDateColumn, rowIndex, expiryDateStr, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.expiryDateColumn, rowIndex, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.expiryFlagColumn, rowIndex, ((ChannelRealmProxyInterface) object).realmGet$expiryFlag(), false);
                String purchaseTypeStr = ((ChannelRealmProxyInterface) object).realmGet$purchaseType();
                if (purchaseTypeStr != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.purchaseTypeColumn, rowIndex, purchaseTypeStr, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.purchaseTypeColumn, rowIndex, false);
                }
            }
        }
    }

    /**
     * Builds an unmanaged Channel from a managed one, following channelPrice links down to
     * maxDepth, and returns null past that depth or for null input. cache keeps each copy together
     * with the smallest depth it was reached at. Example: with maxDepth 1, a copy first made at
     * depth 1 has a null price list; if the same object is reached again at depth 0, that copy is
     * refilled with its prices made at depth 1.
     */
    public static Channel createDetachedCopy(Channel realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        Channel unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new Channel();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reached again at the same or a deeper level, the existing copy already holds as much
            // as this visit could add.
            if (currentDepth >= cachedObject.minDepth) {
                return (Channel) cachedObject.object;
            }
            unmanagedObject = (Channel) cachedObject.object;
            // A shallower visit lowers minDepth and refills the same copy, so earlier references
            // to it see the deeper links.
            cachedObject.minDepth = currentDepth;
        }
        ChannelRealmProxyInterface unmanagedCopy = (ChannelRealmProxyInterface) unmanagedObject;
        ChannelRealmProxyInterface realmSource = (ChannelRealmProxyInterface) realmObject;
        // Set on an unmanaged Channel, so the key setter's no-change rule for managed proxies does
        // not apply.
        unmanagedCopy.realmSet$channelId(realmSource.realmGet$channelId());

        // Deep copy of channelPrice
        if (currentDepth == maxDepth) {
            // At maxDepth links are not followed, and the list is set to null rather than to an
            // empty list.
            unmanagedCopy.realmSet$channelPrice(null);
        } else {
            RealmList<ChannelPrice> managedchannelPriceList = realmSource.realmGet$channelPrice();
            RealmList<ChannelPrice> unmanagedchannelPriceList = new RealmList<ChannelPrice>();
            // The empty list is attached first and filled afterwards.
            unmanagedCopy.realmSet$channelPrice(unmanagedchannelPriceList);
            int nextDepth = currentDepth + 1;
            int size = managedchannelPriceList.size();
            for (int i = 0; i < size; i++) {
                // Each price is copied one level deeper with the same cache, so a price shared by
                // several channels becomes a single unmanaged object.
                ChannelPrice item = ChannelPriceRealmProxy.createDetachedCopy(managedchannelPriceList.get(i), nextDepth, maxDepth, cache);
                unmanagedchannelPriceList.add(item);
            }
        }
        unmanagedCopy.realmSet$channelName(realmSource.realmGet$channelName());
        unmanagedCopy.realmSet$parentalLock(realmSource.realmGet$parentalLock());
        unmanagedCopy.realmSet$channelCategoryId(realmSource.realmGet$channelCategoryId());
        unmanagedCopy.realmSet$epgUrl(realmSource.realmGet$epgUrl());
        unmanagedCopy.realmSet$epgToken(realmSource.realmGet$epgToken());
        unmanagedCopy.realmSet$hd(realmSource.realmGet$hd());
        unmanagedCopy.realmSet$dvrFree(realmSource.realmGet$dvrFree());
        unmanagedCopy.realmSet$channelLogo(realmSource.realmGet$channelLogo());
        unmanagedCopy.realmSet$dvrPath(realmSource.realmGet$dvrPath());
        unmanagedCopy.realmSet$isPremium(realmSource.realmGet$isPremium());
        unmanagedCopy.realmSet$channelPriority(realmSource.realmGet$channelPriority());
        unmanagedCopy.realmSet$createdAt(realmSource.realmGet$createdAt());
        unmanagedCopy.realmSet$expiryDate(realmSource.realmGet$expiryDate());
        unmanagedCopy.realmSet$expiryFlag(realmSource.realmGet$expiryFlag());
        unmanagedCopy.realmSet$purchaseType(realmSource.realmGet$purchaseType());

        return unmanagedObject;
    }

    /**
     * Copies every field except channelId from newObject onto the managed realmObject and returns
     * realmObject. copyOrUpdate reaches this only after finding the row by that key, so the key
     * already matches.
     */
    static Channel update(Realm realm, Channel realmObject, Channel newObject, Map<RealmModel, RealmObjectProxy> cache) {
        ChannelRealmProxyInterface realmObjectTarget = (ChannelRealmProxyInterface) realmObject;
        ChannelRealmProxyInterface realmObjectSource = (ChannelRealmProxyInterface) newObject;
        RealmList<ChannelPrice> channelPriceList = realmObjectSource.realmGet$channelPrice();
        RealmList<ChannelPrice> channelPriceRealmList = realmObjectTarget.realmGet$channelPrice();
        // Equal sizes replace the elements in place; otherwise the list is cleared and rebuilt.
        // Nested prices always use copyOrUpdate with update true, because this method runs only
        // when an update was requested.
        if (channelPriceList != null && channelPriceList.size() == channelPriceRealmList.size()) {
            // same size: replace the elements in place
            int channelPriceNewSize = channelPriceList.size();
            for (int i = 0; i < channelPriceNewSize; i++) {
                ChannelPrice channelPriceItem = channelPriceList.get(i);
                ChannelPrice cachechannelPrice = (ChannelPrice) cache.get(channelPriceItem);
                if (cachechannelPrice != null) {
                    channelPriceRealmList.set(i, cachechannelPrice);
                } else {
                    channelPriceRealmList.set(i, ChannelPriceRealmProxy.copyOrUpdate(realm, channelPriceItem, true, cache));
                }
            }
        } else {
            channelPriceRealmList.clear();
            if (channelPriceList != null) {
                for (int i = 0; i < channelPriceList.size(); i++) {
                    ChannelPrice channelPriceItem = channelPriceList.get(i);
                    ChannelPrice cachechannelPrice = (ChannelPrice) cache.get(channelPriceItem);
                    if (cachechannelPrice != null) {
                        channelPriceRealmList.add(cachechannelPrice);
                    } else {
                        channelPriceRealmList.add(ChannelPriceRealmProxy.copyOrUpdate(realm, channelPriceItem, true, cache));
                    }
                }
            }
        }
        realmObjectTarget.realmSet$channelName(realmObjectSource.realmGet$channelName());
        realmObjectTarget.realmSet$parentalLock(realmObjectSource.realmGet$parentalLock());
        realmObjectTarget.realmSet$channelCategoryId(realmObjectSource.realmGet$channelCategoryId());
        realmObjectTarget.realmSet$epgUrl(realmObjectSource.realmGet$epgUrl());
        realmObjectTarget.realmSet$epgToken(realmObjectSource.realmGet$epgToken());
        realmObjectTarget.realmSet$hd(realmObjectSource.realmGet$hd());
        realmObjectTarget.realmSet$dvrFree(realmObjectSource.realmGet$dvrFree());
        realmObjectTarget.realmSet$channelLogo(realmObjectSource.realmGet$channelLogo());
        realmObjectTarget.realmSet$dvrPath(realmObjectSource.realmGet$dvrPath());
        realmObjectTarget.realmSet$isPremium(realmObjectSource.realmGet$isPremium());
        realmObjectTarget.realmSet$channelPriority(realmObjectSource.realmGet$channelPriority());
        realmObjectTarget.realmSet$createdAt(realmObjectSource.realmGet$createdAt());
        realmObjectTarget.realmSet$expiryDate(realmObjectSource.realmGet$expiryDate());
        realmObjectTarget.realmSet$expiryFlag(realmObjectSource.realmGet$expiryFlag());
        realmObjectTarget.realmSet$purchaseType(realmObjectSource.realmGet$purchaseType());
        return realmObject;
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

        ChannelRealmProxy aChannel = (ChannelRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aChannel.proxyState.getRealm$realm().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aChannel.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow$realm().getIndex() != aChannel.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

    /**
     * Returns the same "Channel" name used for the object schema and the column lookups above.
     */
    public static String getSimpleClassName() {
        return "Channel";
    }
}
