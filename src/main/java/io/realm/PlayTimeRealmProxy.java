/*
 * Maps the PlayTime model onto a Realm table with two link-list columns, one to
 * PlayDurationChannel rows and one to PlayDurationMovies rows. Static helpers build the expected
 * schema, create managed objects from a JSONObject or a streaming JsonReader, copy object graphs
 * into a Realm, write rows directly through OsList, and make detached copies down to a depth
 * limit. Each helper hands per-element work to the matching PlayDurationChannel or
 * PlayDurationMovies proxy helper. Identity maps passed down each call (model to proxy, model to
 * row index, model to CacheData) make sure a shared or cyclic element is handled once. Instances
 * are managed views: realm$injectObjectContext fills proxyState and columnInfo, and the accessors
 * then read and write the row's link lists through them.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import com.caltelix.nettv.nettvapp.ott.entity.playtime.PlayDurationChannel;
import com.caltelix.nettv.nettvapp.ott.entity.playtime.PlayDurationMovies;
import com.caltelix.nettv.nettvapp.ott.entity.playtime.PlayTime;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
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

public class PlayTimeRealmProxy extends PlayTime
        implements RealmObjectProxy, PlayTimeRealmProxyInterface {

    /**
     * Holds the column indices of the two link-list columns. They are resolved by name against the
     * live schema, so the accessors never depend on fixed column positions.
     */
    static final class PlayTimeColumnInfo extends ColumnInfo {
        long playMoviesIndex;
        long playchannelIndex;

        PlayTimeColumnInfo(OsSchemaInfo osSchemaInfo) {
            // The base is sized for exactly the two columns registered below.
            super(2);
            OsObjectSchemaInfo objectSchemaInfo = osSchemaInfo.getObjectSchemaInfo("PlayTime");
            // Each index is looked up by column name in the PlayTime object schema, not taken from
            // the declaration order in createExpectedObjectSchemaInfo.
            this.playchannelIndex = addColumnDetails("playchannel", objectSchemaInfo);
            this.playMoviesIndex = addColumnDetails("playMovies", objectSchemaInfo);
        }

        @Override
        protected final void copy(ColumnInfo columnInfo, ColumnInfo columnInfo2) {
            // Copies the indices from the first info into the second. Both arguments must be
            // PlayTimeColumnInfo, or these casts throw ClassCastException.
            PlayTimeColumnInfo playTimeColumnInfo = (PlayTimeColumnInfo) columnInfo;
            PlayTimeColumnInfo playTimeColumnInfo2 = (PlayTimeColumnInfo) columnInfo2;
            playTimeColumnInfo2.playchannelIndex = playTimeColumnInfo.playchannelIndex;
            playTimeColumnInfo2.playMoviesIndex = playTimeColumnInfo.playMoviesIndex;
        }
    }

    /**
     * Built once when the class loads. It is declared before the static block, so it is
     * initialised before FIELD_NAMES.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
    private static final List<String> FIELD_NAMES;
    /**
     * Null until realm$injectObjectContext runs. Every accessor reads its column index from here,
     * so a proxy that was never injected fails on first access.
     */
    private PlayTimeColumnInfo columnInfo;
    /**
     * Cached wrappers over the row's link lists. Each is created lazily by its getter and reused
     * on later reads.
     */
    private RealmList<PlayDurationMovies> playMoviesRealmList;
    private RealmList<PlayDurationChannel> playchannelRealmList;
    /**
     * Tracks the owning Realm, the backing row, whether construction has finished, and the
     * default-value and exclude-field settings that the setters consult.
     */
    private ProxyState<PlayTime> proxyState;

    static {
        // The order playchannel, playMovies matches the order used when the column info is built.
        // The list is wrapped as unmodifiable, so callers of getFieldNames cannot change it.
        List arrayList = new ArrayList(2);
        arrayList.add("playchannel");
        arrayList.add("playMovies");
        FIELD_NAMES = Collections.unmodifiableList(arrayList);
    }

    PlayTimeRealmProxy() {
        // proxyState must already be non-null here, so realm$injectObjectContext has to run before
        // this line completes. Marking construction finished switches both setters from their
        // construction branch to direct writes.
        this.proxyState.setConstructionFinished();
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The builder is sized for two persisted properties and no computed ones, matching the two
        // link properties added below.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("PlayTime", 2, 0);
        // The link target is given by schema class name. It must match the name
        // PlayDurationChannel is registered under, or the schema will not line up.
        builder.addPersistedLinkProperty("playchannel", RealmFieldType.LIST, "PlayDurationChannel");
        builder.addPersistedLinkProperty("playMovies", RealmFieldType.LIST, "PlayDurationMovies");
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Returns a fresh set of indices for the given schema each time. Nothing here is cached.
     */
    public static PlayTimeColumnInfo createColumnInfo(OsSchemaInfo osSchemaInfo) {
        return new PlayTimeColumnInfo(osSchemaInfo);
    }

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Always creates a new PlayTime. The update flag is only passed on to the child proxies. Every
     * key found in the JSON is added to the exclude list, so a construction-time write to that
     * field is dropped and the JSON value written afterward wins. For example,
     * {"playchannel":[a,b]} excludes only "playchannel": the list is cleared and the two parsed
     * channels are appended, while playMovies keeps whatever construction set.
     */
    public static PlayTime createOrUpdateUsingJsonObject(Realm realm, JSONObject jsonObject, boolean update) throws JSONException {
        ArrayList arrayList = new ArrayList(2);
        if (jsonObject.has("playchannel")) {
            arrayList.add("playchannel");
        }
        if (jsonObject.has("playMovies")) {
            arrayList.add("playMovies");
        }
        // acceptDefaultValue is true, so fields not listed in arrayList may still receive
        // construction-time values through the setters.
        PlayTime playTime = (PlayTime) realm.createObjectInternal(PlayTime.class, true, arrayList);
        PlayTimeRealmProxyInterface playTimeRealmProxyInterface = (PlayTimeRealmProxyInterface) playTime;
        if (jsonObject.has("playchannel")) {
            // An explicit JSON null goes through the managed setter, which empties the link list
            // and returns. It does not store a null reference.
            if (jsonObject.isNull("playchannel")) {
                playTimeRealmProxyInterface.realmSet$playchannel(null);
            } else {
                // The list is cleared first so it ends up holding exactly the elements of the JSON
                // array, in array order.
                playTimeRealmProxyInterface.realmGet$playchannel().clear();
                JSONArray channelArray = jsonObject.getJSONArray("playchannel");
                for (int i = 0; i < channelArray.length(); i++) {
                    // Each element becomes a managed PlayDurationChannel through its own proxy,
                    // with the same update flag, before it is linked.
                    PlayDurationChannel playDurationChannel = PlayDurationChannelRealmProxy.createOrUpdateUsingJsonObject(realm, channelArray.getJSONObject(i), update);
                    playTimeRealmProxyInterface.realmGet$playchannel().add(playDurationChannel);
                }
            }
        }
        // Handled the same way as playchannel, but against the playMovies column and
        // PlayDurationMovies.
        if (jsonObject.has("playMovies")) {
            if (jsonObject.isNull("playMovies")) {
                playTimeRealmProxyInterface.realmSet$playMovies(null);
            } else {
                playTimeRealmProxyInterface.realmGet$playMovies().clear();
                JSONArray movieArray = jsonObject.getJSONArray("playMovies");
                for (int i2 = 0; i2 < movieArray.length(); i2++) {
                    PlayDurationMovies playDurationMovies = PlayDurationMoviesRealmProxy.createOrUpdateUsingJsonObject(realm, movieArray.getJSONObject(i2), update);
                    playTimeRealmProxyInterface.realmGet$playMovies().add(playDurationMovies);
                }
            }
        }
        return playTime;
    }

    @TargetApi(11)
    public static PlayTime createUsingJsonStream(Realm realm, JsonReader jsonReader) throws IOException {
        PlayTime playTime = new PlayTime();
        PlayTimeRealmProxyInterface playTimeRealmProxyInterface = (PlayTimeRealmProxyInterface) playTime;
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            String nextName = jsonReader.nextName();
            if (nextName.equals("playchannel")) {
                // A JSON null token must still be consumed with skipValue before moving on, or the
                // reader would stay positioned on it.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    playTimeRealmProxyInterface.realmSet$playchannel(null);
                } else {
                    // A fresh unmanaged list replaces the field before elements are appended, so
                    // the array contents are the only elements.
                    playTimeRealmProxyInterface.realmSet$playchannel(new RealmList());
                    jsonReader.beginArray();
                    while (jsonReader.hasNext()) {
                        // The child parser reads exactly one array element per call. The hasNext
                        // loop ends at the closing bracket, which endArray then consumes.
                        PlayDurationChannel playDurationChannel = PlayDurationChannelRealmProxy.createUsingJsonStream(realm, jsonReader);
                        playTimeRealmProxyInterface.realmGet$playchannel().add(playDurationChannel);
                    }
                    jsonReader.endArray();
                }
            } else if (!nextName.equals("playMovies")) {
                jsonReader.skipValue();
            } else if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.skipValue();
                playTimeRealmProxyInterface.realmSet$playMovies(null);
            } else {
                playTimeRealmProxyInterface.realmSet$playMovies(new RealmList());
                jsonReader.beginArray();
                while (jsonReader.hasNext()) {
                    PlayDurationMovies playDurationMovies = PlayDurationMoviesRealmProxy.createUsingJsonStream(realm, jsonReader);
                    playTimeRealmProxyInterface.realmGet$playMovies().add(playDurationMovies);
                }
                jsonReader.endArray();
            }
        }
        jsonReader.endObject();
        // Links to children parsed above are carried into the Realm by this copy.
        return (PlayTime) realm.copyToRealm(playTime);
    }

    /**
     * An object already managed by a Realm with the same path is returned unchanged. One belonging
     * to a Realm on another thread is rejected with IllegalArgumentException. A managed object
     * from a different path on the same thread, or an unmanaged one, falls through to be copied.
     */
    public static PlayTime copyOrUpdate(Realm realm, PlayTime playTime, boolean update, Map<RealmModel, RealmObjectProxy> map) {
        if (playTime instanceof RealmObjectProxy) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) playTime;
            if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = realmObjectProxy.realmGet$proxyState().getRealm$realm();
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                } else if (otherRealm.getPath().equals(realm.getPath())) {
                    return playTime;
                }
            }
        }
        BaseRealm.RealmObjectContext realmObjectContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        // The identity map records objects already copied during this operation, so a PlayTime
        // reached twice yields one managed copy.
        RealmModel cachedProxy = (RealmObjectProxy) map.get(playTime);
        return cachedProxy != null ? (PlayTime) cachedProxy : copy(realm, playTime, update, map);
    }

    /**
     * Creates a new managed PlayTime and fills its two link lists from the source object. Each
     * child is resolved through the map or copied with its proxy's copyOrUpdate. The result is
     * returned as a managed proxy.
     */
    public static PlayTime copy(Realm realm, PlayTime playTime, boolean update, Map<RealmModel, RealmObjectProxy> map) {
        RealmObjectProxy realmObjectProxy = (RealmObjectProxy) map.get(playTime);
        if (realmObjectProxy != null) {
            return (PlayTime) realmObjectProxy;
        }
        // The empty exclude list and acceptDefaultValue false mean construction-time writes are
        // ignored. The links come only from the loops below.
        PlayTime managedCopy = (PlayTime) realm.createObjectInternal(PlayTime.class, false, Collections.emptyList());
        // The copy is registered before any child is processed, so a child graph that leads back
        // to this PlayTime reuses this copy instead of recursing without end.
        map.put(playTime, (RealmObjectProxy) managedCopy);
        PlayTimeRealmProxyInterface playTimeRealmProxyInterface = (PlayTimeRealmProxyInterface) playTime;
        PlayTimeRealmProxyInterface playTimeRealmProxyInterface2 = (PlayTimeRealmProxyInterface) managedCopy;
        // A null source list leaves the new object's playchannel list untouched. A non-null one is
        // copied in order, including duplicates.
        RealmList channelList = playTimeRealmProxyInterface.realmGet$playchannel();
        if (channelList != null) {
            RealmList managedChannelList = playTimeRealmProxyInterface2.realmGet$playchannel();
            // Cleared so the managed list mirrors the source exactly, even if construction put
            // something into it.
            managedChannelList.clear();
            for (int i = 0; i < channelList.size(); i++) {
                PlayDurationChannel playDurationChannel = (PlayDurationChannel) channelList.get(i);
                // A child already copied earlier in this operation is linked directly, so shared
                // children become one managed object.
                PlayDurationChannel cachedChannel = (PlayDurationChannel) map.get(playDurationChannel);
                if (cachedChannel != null) {
                    managedChannelList.add(cachedChannel);
                } else {
                    managedChannelList.add(PlayDurationChannelRealmProxy.copyOrUpdate(realm, playDurationChannel, update, map));
                }
            }
        }
        // The movie list follows the same rules as the channel list above.
        RealmList movieList = playTimeRealmProxyInterface.realmGet$playMovies();
        if (movieList != null) {
            RealmList managedMovieList = playTimeRealmProxyInterface2.realmGet$playMovies();
            managedMovieList.clear();
            for (int i2 = 0; i2 < movieList.size(); i2++) {
                PlayDurationMovies playDurationMovies = (PlayDurationMovies) movieList.get(i2);
                PlayDurationMovies cachedMovies = (PlayDurationMovies) map.get(playDurationMovies);
                if (cachedMovies != null) {
                    managedMovieList.add(cachedMovies);
                } else {
                    managedMovieList.add(PlayDurationMoviesRealmProxy.copyOrUpdate(realm, playDurationMovies, update, map));
                }
            }
        }
        return managedCopy;
    }

    /**
     * Writes the object straight into the table and returns its row index, without building proxy
     * objects. An object already managed in a Realm with the same path just returns its existing
     * row index and adds nothing. Otherwise a new row is created and each child is linked by row
     * index, inserting children that are not yet in the map.
     */
    public static long insert(Realm realm, PlayTime playTime, Map<RealmModel, Long> map) {
        if ((playTime instanceof RealmObjectProxy) && ((RealmObjectProxy) playTime).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) playTime).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) playTime).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(PlayTime.class);
        long nativePtr = table.getNativePtr();
        PlayTimeColumnInfo playTimeColumnInfo = (PlayTimeColumnInfo) realm.getSchema().getColumnInfo(PlayTime.class);
        long createRow = OsObject.createRow(table);
        // The new row index is recorded before the links are written, so a child that refers back
        // to this PlayTime finds it in the map.
        map.put(playTime, Long.valueOf(createRow));
        RealmList channelList = ((PlayTimeRealmProxyInterface) playTime).realmGet$playchannel();
        if (channelList != null) {
            // Opens the playchannel link list of the new row. addRow appends a link to the given
            // target row index.
            OsList osList = new OsList(table.getUncheckedRow(createRow), playTimeColumnInfo.playchannelIndex);
            Iterator it = channelList.iterator();
            while (it.hasNext()) {
                PlayDurationChannel playDurationChannel = (PlayDurationChannel) it.next();
                // A child already inserted in this operation reuses its row index, so a channel
                // shared by two PlayTimes is stored once and linked twice.
                Long l = (Long) map.get(playDurationChannel);
                if (l == null) {
                    l = Long.valueOf(PlayDurationChannelRealmProxy.insert(realm, playDurationChannel, map));
                }
                osList.addRow(l.longValue());
            }
        }
        // The movie links are written the same way, against the playMovies column.
        RealmList movieList = ((PlayTimeRealmProxyInterface) playTime).realmGet$playMovies();
        if (movieList != null) {
            OsList osList2 = new OsList(table.getUncheckedRow(createRow), playTimeColumnInfo.playMoviesIndex);
            Iterator it2 = movieList.iterator();
            while (it2.hasNext()) {
                PlayDurationMovies playDurationMovies = (PlayDurationMovies) it2.next();
                Long l2 = (Long) map.get(playDurationMovies);
                if (l2 == null) {
                    l2 = Long.valueOf(PlayDurationMoviesRealmProxy.insert(realm, playDurationMovies, map));
                }
                osList2.addRow(l2.longValue());
            }
        }
        return createRow;
    }

    /**
     * Bulk form of insert. The table and column info are looked up once for the whole batch.
     * Objects already in the map are skipped, so an object that appears twice in the iterator, or
     * was reached earlier as a child, is written once.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> it, Map<RealmModel, Long> map) {
        Table table = realm.getTable(PlayTime.class);
        long nativePtr = table.getNativePtr();
        PlayTimeColumnInfo playTimeColumnInfo = (PlayTimeColumnInfo) realm.getSchema().getColumnInfo(PlayTime.class);
        while (it.hasNext()) {
            PlayTime playTime = (PlayTime) it.next();
            if (!map.containsKey(playTime)) {
                if ((playTime instanceof RealmObjectProxy) && ((RealmObjectProxy) playTime).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) playTime).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // A managed object from the same Realm path is only recorded with its existing
                    // row index. No row is added.
                    map.put(playTime, Long.valueOf(((RealmObjectProxy) playTime).realmGet$proxyState().getRow$realm().getIndex()));
                } else {
                    long createRow = OsObject.createRow(table);
                    map.put(playTime, Long.valueOf(createRow));
                    PlayTimeRealmProxyInterface playTimeRealmProxyInterface = (PlayTimeRealmProxyInterface) playTime;
                    RealmList channelList = playTimeRealmProxyInterface.realmGet$playchannel();
                    if (channelList != null) {
                        OsList osList = new OsList(table.getUncheckedRow(createRow), playTimeColumnInfo.playchannelIndex);
                        Iterator it2 = channelList.iterator();
                        while (it2.hasNext()) {
                            PlayDurationChannel playDurationChannel = (PlayDurationChannel) it2.next();
                            Long l = (Long) map.get(playDurationChannel);
                            if (l == null) {
                                l = Long.valueOf(PlayDurationChannelRealmProxy.insert(realm, playDurationChannel, map));
                            }
                            osList.addRow(l.longValue());
                        }
                    }
                    RealmList movieList = playTimeRealmProxyInterface.realmGet$playMovies();
                    if (movieList != null) {
                        OsList osList2 = new OsList(table.getUncheckedRow(createRow), playTimeColumnInfo.playMoviesIndex);
                        Iterator it3 = movieList.iterator();
                        while (it3.hasNext()) {
                            PlayDurationMovies playDurationMovies = (PlayDurationMovies) it3.next();
                            Long l2 = (Long) map.get(playDurationMovies);
                            if (l2 == null) {
                                l2 = Long.valueOf(PlayDurationMoviesRealmProxy.insert(realm, playDurationMovies, map));
                            }
                            osList2.addRow(l2.longValue());
                        }
                    }
                }
            }
        }
    }

    /**
     * Like insert, it returns the existing row index for an object already managed by a Realm with
     * the same path, and otherwise creates a new row. Children go through their own
     * insertOrUpdate. Each link list is rewritten with the same size rule the setters use.
     */
    public static long insertOrUpdate(Realm realm, PlayTime playTime, Map<RealmModel, Long> map) {
        if ((playTime instanceof RealmObjectProxy) && ((RealmObjectProxy) playTime).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) playTime).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) playTime).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(PlayTime.class);
        long nativePtr = table.getNativePtr();
        PlayTimeColumnInfo playTimeColumnInfo = (PlayTimeColumnInfo) realm.getSchema().getColumnInfo(PlayTime.class);
        long createRow = OsObject.createRow(table);
        map.put(playTime, Long.valueOf(createRow));
        // The OsList is over the row that was just created, so its size at this point is whatever
        // a new row starts with.
        OsList osList = new OsList(table.getUncheckedRow(createRow), playTimeColumnInfo.playchannelIndex);
        PlayTimeRealmProxyInterface playTimeRealmProxyInterface = (PlayTimeRealmProxyInterface) playTime;
        RealmList channelList = playTimeRealmProxyInterface.realmGet$playchannel();
        // A null source or a size mismatch clears the list and appends every child. Equal sizes
        // overwrite positions in place. For example, with a new empty list, a source of 3 channels
        // takes the first path and appends 3 links, while an empty source matches size 0 and the
        // loop below does nothing.
        if (channelList == null || channelList.size() != osList.size()) {
            osList.removeAll();
            if (channelList != null) {
                Iterator it = channelList.iterator();
                while (it.hasNext()) {
                    PlayDurationChannel playDurationChannel = (PlayDurationChannel) it.next();
                    Long l = (Long) map.get(playDurationChannel);
                    if (l == null) {
                        l = Long.valueOf(PlayDurationChannelRealmProxy.insertOrUpdate(realm, playDurationChannel, map));
                    }
                    osList.addRow(l.longValue());
                }
            }
        } else {
            int size = channelList.size();
            for (int i = 0; i < size; i++) {
                PlayDurationChannel playDurationChannel2 = (PlayDurationChannel) channelList.get(i);
                Long l2 = (Long) map.get(playDurationChannel2);
                if (l2 == null) {
                    l2 = Long.valueOf(PlayDurationChannelRealmProxy.insertOrUpdate(realm, playDurationChannel2, map));
                }
                // setRow replaces the link at position i with the child's row index, keeping the
                // list length.
                osList.setRow((long) i, l2.longValue());
            }
        }
        // The movie list is rewritten with the same size rule as the channel list.
        OsList osList2 = new OsList(table.getUncheckedRow(createRow), playTimeColumnInfo.playMoviesIndex);
        RealmList movieList = playTimeRealmProxyInterface.realmGet$playMovies();
        if (movieList == null || movieList.size() != osList2.size()) {
            osList2.removeAll();
            if (movieList != null) {
                Iterator it2 = movieList.iterator();
                while (it2.hasNext()) {
                    PlayDurationMovies playDurationMovies = (PlayDurationMovies) it2.next();
                    Long l3 = (Long) map.get(playDurationMovies);
                    if (l3 == null) {
                        l3 = Long.valueOf(PlayDurationMoviesRealmProxy.insertOrUpdate(realm, playDurationMovies, map));
                    }
                    osList2.addRow(l3.longValue());
                }
            }
        } else {
            int size2 = movieList.size();
            for (int i2 = 0; i2 < size2; i2++) {
                PlayDurationMovies playDurationMovies2 = (PlayDurationMovies) movieList.get(i2);
                Long l4 = (Long) map.get(playDurationMovies2);
                if (l4 == null) {
                    l4 = Long.valueOf(PlayDurationMoviesRealmProxy.insertOrUpdate(realm, playDurationMovies2, map));
                }
                osList2.setRow((long) i2, l4.longValue());
            }
        }
        return createRow;
    }

    /**
     * Bulk form of insertOrUpdate. It skips objects already in the map and records same-Realm
     * managed objects by their existing row index. Every other object gets a new row whose link
     * lists are filled by the same size rule as the single-object form.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> it, Map<RealmModel, Long> map) {
        Table table = realm.getTable(PlayTime.class);
        long nativePtr = table.getNativePtr();
        PlayTimeColumnInfo playTimeColumnInfo = (PlayTimeColumnInfo) realm.getSchema().getColumnInfo(PlayTime.class);
        while (it.hasNext()) {
            PlayTime playTime = (PlayTime) it.next();
            if (!map.containsKey(playTime)) {
                if ((playTime instanceof RealmObjectProxy) && ((RealmObjectProxy) playTime).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) playTime).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    map.put(playTime, Long.valueOf(((RealmObjectProxy) playTime).realmGet$proxyState().getRow$realm().getIndex()));
                } else {
                    long createRow = OsObject.createRow(table);
                    map.put(playTime, Long.valueOf(createRow));
                    // The channel list is opened on the freshly created row before its size is
                    // compared with the source list.
                    OsList osList = new OsList(table.getUncheckedRow(createRow), playTimeColumnInfo.playchannelIndex);
                    PlayTimeRealmProxyInterface playTimeRealmProxyInterface = (PlayTimeRealmProxyInterface) playTime;
                    RealmList channelList = playTimeRealmProxyInterface.realmGet$playchannel();
                    if (channelList == null || channelList.size() != osList.size()) {
                        osList.removeAll();
                        if (channelList != null) {
                            Iterator it2 = channelList.iterator();
                            while (it2.hasNext()) {
                                PlayDurationChannel playDurationChannel = (PlayDurationChannel) it2.next();
                                Long l = (Long) map.get(playDurationChannel);
                                if (l == null) {
                                    l = Long.valueOf(PlayDurationChannelRealmProxy.insertOrUpdate(realm, playDurationChannel, map));
                                }
                                osList.addRow(l.longValue());
                            }
                        }
                    } else {
                        int size = channelList.size();
                        for (int i = 0; i < size; i++) {
                            PlayDurationChannel playDurationChannel2 = (PlayDurationChannel) channelList.get(i);
                            Long l2 = (Long) map.get(playDurationChannel2);
                            if (l2 == null) {
                                l2 = Long.valueOf(PlayDurationChannelRealmProxy.insertOrUpdate(realm, playDurationChannel2, map));
                            }
                            osList.setRow((long) i, l2.longValue());
                        }
                    }
                    // The movie list of the same new row is handled the same way.
                    OsList osList2 = new OsList(table.getUncheckedRow(createRow), playTimeColumnInfo.playMoviesIndex);
                    RealmList movieList = playTimeRealmProxyInterface.realmGet$playMovies();
                    if (movieList == null || movieList.size() != osList2.size()) {
                        osList2.removeAll();
                        if (movieList != null) {
                            Iterator it3 = movieList.iterator();
                            while (it3.hasNext()) {
                                PlayDurationMovies playDurationMovies = (PlayDurationMovies) it3.next();
                                Long l3 = (Long) map.get(playDurationMovies);
                                if (l3 == null) {
                                    l3 = Long.valueOf(PlayDurationMoviesRealmProxy.insertOrUpdate(realm, playDurationMovies, map));
                                }
                                osList2.addRow(l3.longValue());
                            }
                        }
                    } else {
                        int size2 = movieList.size();
                        for (int i2 = 0; i2 < size2; i2++) {
                            PlayDurationMovies playDurationMovies2 = (PlayDurationMovies) movieList.get(i2);
                            Long l4 = (Long) map.get(playDurationMovies2);
                            if (l4 == null) {
                                l4 = Long.valueOf(PlayDurationMoviesRealmProxy.insertOrUpdate(realm, playDurationMovies2, map));
                            }
                            osList2.setRow((long) i2, l4.longValue());
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds an unmanaged copy whose links are followed down to maxDepth. It returns null when the
     * object is null or minDepth already exceeds maxDepth. The cache keeps one copy per source
     * object. A hit at the same or a greater depth is returned as is. A hit from a deeper level is
     * reused, but its lists are rebuilt, because more levels are now allowed. For example,
     * maxDepth 0 gives a PlayTime with both lists null.
     */
    public static PlayTime createDetachedCopy(PlayTime playTime, int minDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> map) {
        if (minDepth > maxDepth || playTime == null) {
            return null;
        }
        RealmObjectProxy.CacheData cacheData = (RealmObjectProxy.CacheData) map.get(playTime);
        PlayTime detachedCopy;
        if (cacheData == null) {
            detachedCopy = new PlayTime();
            // The copy is cached before children are visited, so a cycle back to this PlayTime
            // returns the copy in progress.
            map.put(playTime, new RealmObjectProxy.CacheData(minDepth, detachedCopy));
        } else if (minDepth >= cacheData.minDepth) {
            // Already copied at the same or a shallower depth
            return (PlayTime) cacheData.object;
        } else {
            // This object was first copied deeper in the graph, where fewer levels were left.
            // Lowering minDepth below lets the refill reach further, and later lookups at this
            // depth reuse it.
            detachedCopy = (PlayTime) cacheData.object;
            cacheData.minDepth = minDepth;
        }
        PlayTimeRealmProxyInterface playTimeRealmProxyInterface = (PlayTimeRealmProxyInterface) detachedCopy;
        PlayTimeRealmProxyInterface playTimeRealmProxyInterface2 = (PlayTimeRealmProxyInterface) playTime;
        // At the depth limit the list is set to null, not to an empty list, so the copy holds no
        // channel links.
        if (minDepth == maxDepth) {
            playTimeRealmProxyInterface.realmSet$playchannel(null);
        } else {
            RealmList channelList = playTimeRealmProxyInterface2.realmGet$playchannel();
            RealmList realmList = new RealmList();
            playTimeRealmProxyInterface.realmSet$playchannel(realmList);
            // Children are requested one level deeper. For example, at minDepth 0 with maxDepth 2,
            // each channel is copied with depth 1.
            int nextDepth = minDepth + 1;
            int size = channelList.size();
            for (int i = 0; i < size; i++) {
                realmList.add(PlayDurationChannelRealmProxy.createDetachedCopy((PlayDurationChannel) channelList.get(i), nextDepth, maxDepth, map));
            }
        }
        // The movie list follows the same depth rule as the channel list.
        if (minDepth == maxDepth) {
            playTimeRealmProxyInterface.realmSet$playMovies(null);
        } else {
            RealmList movieList = playTimeRealmProxyInterface2.realmGet$playMovies();
            RealmList realmList2 = new RealmList();
            playTimeRealmProxyInterface.realmSet$playMovies(realmList2);
            int nextDepth = minDepth + 1;
            int size2 = movieList.size();
            for (int i = 0; i < size2; i++) {
                realmList2.add(PlayDurationMoviesRealmProxy.createDetachedCopy((PlayDurationMovies) movieList.get(i), nextDepth, maxDepth, map));
            }
        }
        return detachedCopy;
    }

    @Override
    public String toString() {
        // A deleted object, or one whose Realm is closed, prints "Invalid object" instead of
        // reading columns that can no longer be read.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder();
        // Only list sizes are printed, never elements. Two channels and no movies give "PlayTime =
        // proxy[{playchannel:RealmList<PlayDurationChannel>[2]},{playMovies:RealmList<PlayDurationMovies>[0]}]".
        stringBuilder.append("PlayTime = proxy[");
        stringBuilder.append("{playchannel:");
        stringBuilder.append("RealmList<PlayDurationChannel>[");
        stringBuilder.append(realmGet$playchannel().size());
        stringBuilder.append("]}");
        stringBuilder.append(",");
        stringBuilder.append("{playMovies:");
        stringBuilder.append("RealmList<PlayDurationMovies>[");
        stringBuilder.append(realmGet$playMovies().size());
        stringBuilder.append("]}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return this.proxyState;
    }

    @Override
    public int hashCode() {
        // The hash is built from the same three values that equals compares: Realm path, table
        // name and row index. Two proxies for the same row therefore hash alike.
        String path = this.proxyState.getRealm$realm().getPath();
        String name = this.proxyState.getRow$realm().getTable().getName();
        long index = this.proxyState.getRow$realm().getIndex();
        // The fold starts from 17 (17 * 31 = 527) and multiplies by 31 at each step. The 64-bit
        // row index is folded into an int by XOR-ing its high and low halves, so index 5
        // contributes 5. A null path or table name contributes 0.
        return (31 * ((31 * ((path != null ? path.hashCode() : 0) + 527)) + (name != null ? name.hashCode() : 0))) + ((int) (index ^ (index >>> 32)));
    }

    @Override
    public boolean equals(Object obj) {
        // Proxies are equal when they are the same class and point at the same row: same Realm
        // path, same table name, same row index. Two separate proxy instances for one row compare
        // equal.
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        PlayTimeRealmProxy playTimeRealmProxy = (PlayTimeRealmProxy) obj;
        String path = this.proxyState.getRealm$realm().getPath();
        String path2 = playTimeRealmProxy.proxyState.getRealm$realm().getPath();
        if (path == null ? path2 != null : !path.equals(path2)) {
            return false;
        }
        // The path variables are reused here to hold table names.
        path = this.proxyState.getRow$realm().getTable().getName();
        path2 = playTimeRealmProxy.proxyState.getRow$realm().getTable().getName();
        if (path == null ? path2 != null : !path.equals(path2)) {
            return false;
        }
        return this.proxyState.getRow$realm().getIndex() == playTimeRealmProxy.proxyState.getRow$realm().getIndex();
    }

    @Override
    public void realm$injectObjectContext() {
        // Runs at most once per proxy. A later call leaves the existing proxyState and columnInfo
        // alone.
        if (this.proxyState == null) {
            // The Realm, row, column info and construction settings all come from the context
            // object held in BaseRealm.objectContext.
            BaseRealm.RealmObjectContext realmObjectContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
            this.columnInfo = (PlayTimeColumnInfo) realmObjectContext.getColumnInfo();
            this.proxyState = new ProxyState((RealmModel) this);
            this.proxyState.setRealm$realm(realmObjectContext.getRealm());
            this.proxyState.setRow$realm(realmObjectContext.getRow());
            // These two settings control whether each setter writes while the object is still
            // under construction.
            this.proxyState.setAcceptDefaultValue$realm(realmObjectContext.getAcceptDefaultValue());
            this.proxyState.setExcludeFields$realm(realmObjectContext.getExcludeFields());
        }
    }

    @Override
    public RealmList<PlayDurationChannel> realmGet$playchannel() {
        // The Realm is checked on every read, even when the cached list is returned.
        this.proxyState.getRealm$realm().checkIfValid();
        if (this.playchannelRealmList != null) {
            return this.playchannelRealmList;
        }
        // Wraps the row's live link list for the playchannel column. Later changes to the row show
        // up through the same cached wrapper.
        this.playchannelRealmList = new RealmList(PlayDurationChannel.class, this.proxyState.getRow$realm().getModelList(this.columnInfo.playchannelIndex), this.proxyState.getRealm$realm());
        return this.playchannelRealmList;
    }

    @Override
    public void realmSet$playchannel(RealmList<PlayDurationChannel> realmList) {
        // Works in two modes. Once construction has finished, links are written directly. During
        // construction, the write happens only when default values are accepted and "playchannel"
        // is not excluded; otherwise the call does nothing. Elements are linked by the row index
        // of their managed proxy.
        int i = 0;
        RealmList realmList2;
        int size;
        PlayDurationChannel playDurationChannel;
        if (!this.proxyState.isUnderConstruction()) {
            this.proxyState.getRealm$realm().checkIfValid();
            OsList modelList = this.proxyState.getRow$realm().getModelList(this.columnInfo.playchannelIndex);
            // A null argument or a size mismatch clears the column and appends, and null leaves it
            // empty. Equal sizes overwrite in place. For example, with 2 current links, a
            // 3-element list clears and adds 3, while a 2-element list does setRow(0) and
            // setRow(1).
            if (realmList == null || (long) realmList.size() != modelList.size()) {
                modelList.removeAll();
                realmList2 = realmList;
                if (realmList2 == null) {
                    return;
                }
                size = realmList.size();
                while (i < size) {
                    playDurationChannel = (PlayDurationChannel) realmList2.get(i);
                    // Each element must pass checkValidObject before its row index is read. The
                    // cast that follows needs a managed proxy.
                    this.proxyState.checkValidObject(playDurationChannel);
                    modelList.addRow(((RealmObjectProxy) playDurationChannel).realmGet$proxyState().getRow$realm().getIndex());
                    i++;
                }
                return;
            }
            size = realmList.size();
            while (i < size) {
                playDurationChannel = (PlayDurationChannel) realmList.get(i);
                this.proxyState.checkValidObject(playDurationChannel);
                modelList.setRow((long) i, ((RealmObjectProxy) playDurationChannel).realmGet$proxyState().getRow$realm().getIndex());
                i++;
            }
        } else if (this.proxyState.getAcceptDefaultValue$realm() && !this.proxyState.getExcludeFields$realm().contains("playchannel")) {
            // Unmanaged elements are copied into the Realm before they are linked
            if (realmList == null || realmList.isManaged()) {
                realmList2 = realmList;
            } else {
                Realm realm = (Realm) this.proxyState.getRealm$realm();
                RealmList realmList3 = new RealmList();
                Iterator it = realmList.iterator();
                while (it.hasNext()) {
                    PlayDurationChannel playDurationChannel2 = (PlayDurationChannel) it.next();
                    // Null elements and elements already managed are kept as they are. Unmanaged
                    // ones are first copied with copyToRealm, so there is a row to link to.
                    if (playDurationChannel2 == null || RealmObject.isManaged(playDurationChannel2)) {
                        realmList3.add(playDurationChannel2);
                    } else {
                        realmList3.add((PlayDurationChannel) realm.copyToRealm(playDurationChannel2));
                    }
                }
                realmList2 = realmList3;
            }
            // From here the write follows the same size rule as the non-construction branch, now
            // using the possibly copied list.
            this.proxyState.getRealm$realm().checkIfValid();
            OsList modelList = this.proxyState.getRow$realm().getModelList(this.columnInfo.playchannelIndex);
            if (realmList2 == null || (long) realmList2.size() != modelList.size()) {
                modelList.removeAll();
                if (realmList2 == null) {
                    return;
                }
                size = realmList2.size();
                while (i < size) {
                    playDurationChannel = (PlayDurationChannel) realmList2.get(i);
                    this.proxyState.checkValidObject(playDurationChannel);
                    modelList.addRow(((RealmObjectProxy) playDurationChannel).realmGet$proxyState().getRow$realm().getIndex());
                    i++;
                }
                return;
            }
            size = realmList2.size();
            while (i < size) {
                playDurationChannel = (PlayDurationChannel) realmList2.get(i);
                this.proxyState.checkValidObject(playDurationChannel);
                modelList.setRow((long) i, ((RealmObjectProxy) playDurationChannel).realmGet$proxyState().getRow$realm().getIndex());
                i++;
            }
        }
    }

    @Override
    public RealmList<PlayDurationMovies> realmGet$playMovies() {
        // Behaves like realmGet$playchannel, but over the playMovies column and its own cached
        // wrapper.
        this.proxyState.getRealm$realm().checkIfValid();
        if (this.playMoviesRealmList != null) {
            return this.playMoviesRealmList;
        }
        // The wrapper is created once and then reused, and it shows later changes to the row's
        // movie links.
        this.playMoviesRealmList = new RealmList(PlayDurationMovies.class, this.proxyState.getRow$realm().getModelList(this.columnInfo.playMoviesIndex), this.proxyState.getRealm$realm());
        return this.playMoviesRealmList;
    }

    @Override
    public void realmSet$playMovies(RealmList<PlayDurationMovies> realmList) {
        // Mirrors realmSet$playchannel for the playMovies column. The construction-time write is
        // checked against the "playMovies" entry in the exclude list.
        int i = 0;
        RealmList realmList2;
        int size;
        PlayDurationMovies playDurationMovies;
        if (!this.proxyState.isUnderConstruction()) {
            this.proxyState.getRealm$realm().checkIfValid();
            OsList modelList = this.proxyState.getRow$realm().getModelList(this.columnInfo.playMoviesIndex);
            // A null argument or a size mismatch clears and appends, and null leaves the column
            // empty. Equal sizes are overwritten position by position.
            if (realmList == null || (long) realmList.size() != modelList.size()) {
                modelList.removeAll();
                realmList2 = realmList;
                if (realmList2 == null) {
                    return;
                }
                size = realmList.size();
                while (i < size) {
                    playDurationMovies = (PlayDurationMovies) realmList2.get(i);
                    this.proxyState.checkValidObject(playDurationMovies);
                    modelList.addRow(((RealmObjectProxy) playDurationMovies).realmGet$proxyState().getRow$realm().getIndex());
                    i++;
                }
                return;
            }
            size = realmList.size();
            while (i < size) {
                playDurationMovies = (PlayDurationMovies) realmList.get(i);
                this.proxyState.checkValidObject(playDurationMovies);
                modelList.setRow((long) i, ((RealmObjectProxy) playDurationMovies).realmGet$proxyState().getRow$realm().getIndex());
                i++;
            }
        } else if (this.proxyState.getAcceptDefaultValue$realm() && !this.proxyState.getExcludeFields$realm().contains("playMovies")) {
            // Unmanaged elements are copied into the Realm before they are linked
            if (realmList == null || realmList.isManaged()) {
                realmList2 = realmList;
            } else {
                Realm realm = (Realm) this.proxyState.getRealm$realm();
                RealmList realmList3 = new RealmList();
                Iterator it = realmList.iterator();
                while (it.hasNext()) {
                    PlayDurationMovies playDurationMovies2 = (PlayDurationMovies) it.next();
                    // Null and managed movies are kept as they are. Unmanaged ones are copied into
                    // the Realm before their row index is taken.
                    if (playDurationMovies2 == null || RealmObject.isManaged(playDurationMovies2)) {
                        realmList3.add(playDurationMovies2);
                    } else {
                        realmList3.add((PlayDurationMovies) realm.copyToRealm(playDurationMovies2));
                    }
                }
                realmList2 = realmList3;
            }
            // The Realm is checked again after any copying, just before the column is written.
            this.proxyState.getRealm$realm().checkIfValid();
            OsList modelList = this.proxyState.getRow$realm().getModelList(this.columnInfo.playMoviesIndex);
            if (realmList2 == null || (long) realmList2.size() != modelList.size()) {
                modelList.removeAll();
                if (realmList2 == null) {
                    return;
                }
                size = realmList2.size();
                while (i < size) {
                    playDurationMovies = (PlayDurationMovies) realmList2.get(i);
                    this.proxyState.checkValidObject(playDurationMovies);
                    modelList.addRow(((RealmObjectProxy) playDurationMovies).realmGet$proxyState().getRow$realm().getIndex());
                    i++;
                }
                return;
            }
            size = realmList2.size();
            while (i < size) {
                playDurationMovies = (PlayDurationMovies) realmList2.get(i);
                this.proxyState.checkValidObject(playDurationMovies);
                modelList.setRow((long) i, ((RealmObjectProxy) playDurationMovies).realmGet$proxyState().getRow$realm().getIndex());
                i++;
            }
        }
    }
}
