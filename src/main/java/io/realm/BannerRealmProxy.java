/*
 * Maps the Banner model onto a Realm table row, so field reads and writes go through a shared
 * ProxyState and a table of column indices instead of Java fields. Static entry points cover each
 * way a Banner enters or leaves storage: copying an unmanaged instance in, building one from a
 * JSONObject or a streaming JsonReader, single or bulk raw inserts through native Table calls, and
 * detached copies out. Every path recurses into MovieRealmProxy for the single movie link. Each
 * path also passes along a caller-supplied identity map, so an object met twice, or met again
 * through a cycle, ends up as one row or one copy. Column indices come from BannerColumnInfo,
 * which is built from the same nine property names, in the same order, that
 * createExpectedObjectSchemaInfo declares and FIELD_NAMES lists.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import com.caltelix.nettv.nettvapp.ott.entity.movies.Banner;
import com.caltelix.nettv.nettvapp.ott.entity.movies.Movie;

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
 * Instances are managed proxies: every getter and setter goes through proxyState and columnInfo,
 * which realm$injectObjectContext fills once. Equality and hashing use the realm path, table name
 * and row index, not field values.
 */
public class BannerRealmProxy extends Banner
  implements RealmObjectProxy, BannerRealmProxyInterface
{

  /**
   * Holds the column index of each of the nine Banner properties, so accessors address columns by
   * number rather than looking them up by name on every call.
   */
  static final class BannerColumnInfo extends ColumnInfo
  {
    /**
     * All nine indices are set in the constructor and in the copy method below, so adding a
     * property means changing both places as well as the schema builder.
     */
    long idColumnIndex;
    long labelColumnIndex;
    long altTextColumnIndex;
    long bannerImgeColumnIndex;
    long broadcastScheduleColumnIndex;
    long timeColumnIndex;
    long isAdColumnIndex;
    long adUrlColumnIndex;
    long movieColumnIndex;
    
    BannerColumnInfo(OsSchemaInfo paramOsSchemaInfo)
    {
      // The 9 passed up must equal the number of lookups below and the number of properties in the
      // expected schema.
      super(9);
      // The "Banner" literal must match the class name given to the schema builder and returned by
      // getSimpleClassName, or the lookups below find nothing.
      OsObjectSchemaInfo localOsObjectSchemaInfo = paramOsSchemaInfo.getObjectSchemaInfo("Banner");
      idColumnIndex = a("id", localOsObjectSchemaInfo);
      labelColumnIndex = a("label", localOsObjectSchemaInfo);
      altTextColumnIndex = a("altText", localOsObjectSchemaInfo);
      bannerImgeColumnIndex = a("bannerImge", localOsObjectSchemaInfo);
      broadcastScheduleColumnIndex = a("broadcastSchedule", localOsObjectSchemaInfo);
      timeColumnIndex = a("time", localOsObjectSchemaInfo);
      isAdColumnIndex = a("isAd", localOsObjectSchemaInfo);
      adUrlColumnIndex = a("adUrl", localOsObjectSchemaInfo);
      movieColumnIndex = a("movie", localOsObjectSchemaInfo);
    }
    
    // Copies the column indices of the first info into the second one.
    protected final void a(ColumnInfo paramColumnInfo1, ColumnInfo paramColumnInfo2)
    {
      // Both casts throw ClassCastException if either argument is another ColumnInfo subtype, so
      // callers must pass infos built for Banner.
      BannerColumnInfo localBannerColumnInfo1 = (BannerColumnInfo)paramColumnInfo1;
      BannerColumnInfo localBannerColumnInfo2 = (BannerColumnInfo)paramColumnInfo2;
      localBannerColumnInfo2.idColumnIndex = localBannerColumnInfo1.idColumnIndex;
      localBannerColumnInfo2.labelColumnIndex = localBannerColumnInfo1.labelColumnIndex;
      localBannerColumnInfo2.altTextColumnIndex = localBannerColumnInfo1.altTextColumnIndex;
      localBannerColumnInfo2.bannerImgeColumnIndex = localBannerColumnInfo1.bannerImgeColumnIndex;
      localBannerColumnInfo2.broadcastScheduleColumnIndex = localBannerColumnInfo1.broadcastScheduleColumnIndex;
      localBannerColumnInfo2.timeColumnIndex = localBannerColumnInfo1.timeColumnIndex;
      localBannerColumnInfo2.isAdColumnIndex = localBannerColumnInfo1.isAdColumnIndex;
      localBannerColumnInfo2.adUrlColumnIndex = localBannerColumnInfo1.adUrlColumnIndex;
      localBannerColumnInfo2.movieColumnIndex = localBannerColumnInfo1.movieColumnIndex;
    }
  }
  
  
  /**
   * Built once when the class loads and handed out unchanged by getExpectedObjectSchemaInfo.
   */
  private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
  /**
   * Property names in declaration order, wrapped as unmodifiable so callers of getFieldNames
   * cannot change the shared list.
   */
  private static final List<String> FIELD_NAMES;
  /**
   * Both per-instance fields stay null until realm$injectObjectContext runs, and the accessors use
   * them without a null check, so no accessor may run before injection.
   */
  private BannerColumnInfo columnInfo;
  private ProxyState<Banner> proxyState;
  
  static
  {
    // A capacity of 9 matches the nine properties, so the list never has to grow.
    ArrayList localArrayList = new ArrayList(9);
    localArrayList.add("id");
    localArrayList.add("label");
    localArrayList.add("altText");
    localArrayList.add("bannerImge");
    localArrayList.add("broadcastSchedule");
    localArrayList.add("time");
    localArrayList.add("isAd");
    localArrayList.add("adUrl");
    localArrayList.add("movie");
    FIELD_NAMES = Collections.unmodifiableList(localArrayList);
  }
  
  /**
   * Ends construction. The setters test isUnderConstruction: before this call they take the
   * default-value path, and afterwards they write to the row directly.
   */
  BannerRealmProxy()
  {
    proxyState.setConstructionFinished();
  }
  
  /**
   * Writes every field of the source Banner into a newly created object of the target realm and
   * returns that object. The new object is put in the map before the movie link is followed. If
   * the movie graph leads back to this Banner, the recursive call therefore finds it in the map
   * and reuses it instead of making a second copy. The update flag is not used here and is only
   * forwarded to MovieRealmProxy.copyOrUpdate.
   */
  public static Banner copy(Realm paramRealm, Banner paramBanner, boolean paramBoolean, Map<RealmModel, RealmObjectProxy> paramMap)
  {
    // If this source was already copied during the current operation, that copy is returned, so
    // references shared in the source stay shared in the target.
    RealmObjectProxy localRealmObjectProxy = (RealmObjectProxy)paramMap.get(paramBanner);
    if (localRealmObjectProxy != null) {
      return (Banner)localRealmObjectProxy;
    }
    Banner localBanner = (Banner)paramRealm.a(Banner.class, false, Collections.emptyList());
    paramMap.put(paramBanner, (RealmObjectProxy)localBanner);
    BannerRealmProxyInterface localBannerRealmProxyInterface1 = (BannerRealmProxyInterface)paramBanner;
    BannerRealmProxyInterface localBannerRealmProxyInterface2 = (BannerRealmProxyInterface)localBanner;
    localBannerRealmProxyInterface2.realmSet$id(localBannerRealmProxyInterface1.realmGet$id());
    localBannerRealmProxyInterface2.realmSet$label(localBannerRealmProxyInterface1.realmGet$label());
    localBannerRealmProxyInterface2.realmSet$altText(localBannerRealmProxyInterface1.realmGet$altText());
    localBannerRealmProxyInterface2.realmSet$bannerImge(localBannerRealmProxyInterface1.realmGet$bannerImge());
    localBannerRealmProxyInterface2.realmSet$broadcastSchedule(localBannerRealmProxyInterface1.realmGet$broadcastSchedule());
    localBannerRealmProxyInterface2.realmSet$time(localBannerRealmProxyInterface1.realmGet$time());
    localBannerRealmProxyInterface2.realmSet$isAd(localBannerRealmProxyInterface1.realmGet$isAd());
    localBannerRealmProxyInterface2.realmSet$adUrl(localBannerRealmProxyInterface1.realmGet$adUrl());
    Movie localMovie = localBannerRealmProxyInterface1.realmGet$movie();
    // A null movie is stored as an empty link rather than skipped, so the copy mirrors the source
    // even for an absent movie.
    if (localMovie == null)
    {
      localBannerRealmProxyInterface2.realmSet$movie(null);
    }
    else
    {
      // The map is keyed by the source Movie. A hit means that movie was already copied in this
      // pass, for example because another Banner points to the same instance.
      Movie localCachedMovie = (Movie)paramMap.get(localMovie);
      if (localCachedMovie != null) {
        localBannerRealmProxyInterface2.realmSet$movie(localCachedMovie);
      } else {
        localBannerRealmProxyInterface2.realmSet$movie(MovieRealmProxy.copyOrUpdate(paramRealm, localMovie, paramBoolean, paramMap));
      }
    }
    return localBanner;
  }
  
  /**
   * Returns the argument itself when it is already managed by a realm with the same file path. It
   * throws IllegalArgumentException when the check against paramRealm.c fails. In every other case
   * it returns either a copy already made in this pass or a fresh copy. The expected schema marks
   * no property as primary key, so there is no lookup-and-update branch, and the update flag only
   * reaches the movie link.
   */
  public static Banner copyOrUpdate(Realm paramRealm, Banner paramBanner, boolean paramBoolean, Map<RealmModel, RealmObjectProxy> paramMap)
  {
    Object localObject;
    if ((paramBanner instanceof RealmObjectProxy))
    {
      localObject = (RealmObjectProxy)paramBanner;
      // This check runs before the path comparison, so a proxy from a different realm instance
      // fails here even if both realms point at the same file.
      if ((((RealmObjectProxy)localObject).realmGet$proxyState().getRealm$realm() != null) && (((RealmObjectProxy)localObject).realmGet$proxyState().getRealm$realm().c != paramRealm.c)) {
        throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
      }
      // The same path means the object already lives in this realm file, and returning it avoids
      // duplicating its row.
      if ((((RealmObjectProxy)localObject).realmGet$proxyState().getRealm$realm() != null) && (((RealmObjectProxy)localObject).realmGet$proxyState().getRealm$realm().getPath().equals(paramRealm.getPath()))) {
        return paramBanner;
      }
    }
    localObject = (BaseRealm.RealmObjectContext)BaseRealm.objectContext.get();
    // Unmanaged objects, and objects of another realm file, fall through to this point.
    RealmObjectProxy localRealmObjectProxy = (RealmObjectProxy)paramMap.get(paramBanner);
    if (localRealmObjectProxy != null) {
      return (Banner)localRealmObjectProxy;
    }
    return copy(paramRealm, paramBanner, paramBoolean, paramMap);
  }
  
  /**
   * Indices in the result are valid only for the schema passed in, so a new info is needed
   * whenever the schema changes.
   */
  public static BannerColumnInfo createColumnInfo(OsSchemaInfo paramOsSchemaInfo)
  {
    return new BannerColumnInfo(paramOsSchemaInfo);
  }
  
  /**
   * paramInt1 is the current depth and paramInt2 the maximum depth; a null Banner, or a depth
   * beyond the maximum, yields null. For example, called at depth 0 with maximum 1, the Banner is
   * filled at depth 0 and its movie is requested at depth 1. Anything the movie links to is then
   * requested at depth 2, above the limit. The map ties each managed source to one detached
   * object, so shared references stay shared in the copy.
   */
  public static Banner createDetachedCopy(Banner paramBanner, int paramInt1, int paramInt2, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> paramMap)
  {
    if ((paramInt1 <= paramInt2) && (paramBanner != null))
    {
      // Each cache entry holds the detached copy and the shallowest depth at which it was filled.
      RealmObjectProxy.CacheData localCacheData = (RealmObjectProxy.CacheData)paramMap.get(paramBanner);
      Banner localDetachedBanner;
      if (localCacheData == null)
      {
        localDetachedBanner = new Banner();
        paramMap.put(paramBanner, new RealmObjectProxy.CacheData(paramInt1, localDetachedBanner));
      }
      else
      {
        // Already filled at this depth or a shallower one, so its links already reach at least as
        // far. For example, an entry cached at minDepth 1 and reached again at depth 2 is returned
        // untouched.
        if (paramInt1 >= localCacheData.minDepth) {
          return (Banner)localCacheData.object;
        }
        // Reached at a shallower depth than before, for example cached at 2 and now reached at 1.
        // The same object is refilled so its links can go one level deeper, and anyone already
        // holding it sees the deeper data.
        localDetachedBanner = (Banner)localCacheData.object;
        localCacheData.minDepth = paramInt1;
      }
      BannerRealmProxyInterface localBannerRealmProxyInterface = (BannerRealmProxyInterface)localDetachedBanner;
      BannerRealmProxyInterface localBannerRealmProxyInterface1 = (BannerRealmProxyInterface)paramBanner;
      localBannerRealmProxyInterface.realmSet$id(localBannerRealmProxyInterface1.realmGet$id());
      localBannerRealmProxyInterface.realmSet$label(localBannerRealmProxyInterface1.realmGet$label());
      localBannerRealmProxyInterface.realmSet$altText(localBannerRealmProxyInterface1.realmGet$altText());
      localBannerRealmProxyInterface.realmSet$bannerImge(localBannerRealmProxyInterface1.realmGet$bannerImge());
      localBannerRealmProxyInterface.realmSet$broadcastSchedule(localBannerRealmProxyInterface1.realmGet$broadcastSchedule());
      localBannerRealmProxyInterface.realmSet$time(localBannerRealmProxyInterface1.realmGet$time());
      localBannerRealmProxyInterface.realmSet$isAd(localBannerRealmProxyInterface1.realmGet$isAd());
      localBannerRealmProxyInterface.realmSet$adUrl(localBannerRealmProxyInterface1.realmGet$adUrl());
      // The movie is requested one level deeper with the same maximum and cache, so the depth
      // limit applies across both proxies.
      localBannerRealmProxyInterface.realmSet$movie(MovieRealmProxy.createDetachedCopy(localBannerRealmProxyInterface1.realmGet$movie(), paramInt1 + 1, paramInt2, paramMap));
      return localDetachedBanner;
    }
    return null;
  }
  
  /**
   * The builder's 9 and 0 are the capacities for persisted and computed properties. In each
   * addPersistedProperty call the three flags are primary key, indexed and required. Only id and
   * isAd are required, no property is a primary key or indexed, and movie is a link to the Movie
   * class.
   */
  private static OsObjectSchemaInfo createExpectedObjectSchemaInfo()
  {
    OsObjectSchemaInfo.Builder localBuilder = new OsObjectSchemaInfo.Builder("Banner", 9, 0);
    localBuilder.addPersistedProperty("id", RealmFieldType.INTEGER, false, false, true);
    localBuilder.addPersistedProperty("label", RealmFieldType.STRING, false, false, false);
    localBuilder.addPersistedProperty("altText", RealmFieldType.STRING, false, false, false);
    localBuilder.addPersistedProperty("bannerImge", RealmFieldType.STRING, false, false, false);
    localBuilder.addPersistedProperty("broadcastSchedule", RealmFieldType.STRING, false, false, false);
    localBuilder.addPersistedProperty("time", RealmFieldType.STRING, false, false, false);
    localBuilder.addPersistedProperty("isAd", RealmFieldType.INTEGER, false, false, true);
    localBuilder.addPersistedProperty("adUrl", RealmFieldType.STRING, false, false, false);
    localBuilder.addPersistedLinkProperty("movie", RealmFieldType.OBJECT, "Movie");
    return localBuilder.build();
  }
  
  /**
   * Only keys present in the JSON are written, and absent keys leave the new object's starting
   * values alone. A JSON null clears a nullable field, while null for id or isAd throws
   * IllegalArgumentException before the value is set. The update flag is only forwarded to the
   * nested movie.
   */
  public static Banner createOrUpdateUsingJsonObject(Realm paramRealm, JSONObject paramJSONObject, boolean paramBoolean)
    throws JSONException
  {
    // The list gets "movie" only when the JSON carries that key, and it is passed along with the
    // class when the object is created.
    ArrayList localArrayList = new ArrayList(1);
    if (paramJSONObject.has("movie")) {
      localArrayList.add("movie");
    }
    Banner localBanner = (Banner)paramRealm.a(Banner.class, true, localArrayList);
    BannerRealmProxyInterface localBannerRealmProxyInterface = (BannerRealmProxyInterface)localBanner;
    if (paramJSONObject.has("id"))
    {
      if (paramJSONObject.isNull("id")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'id' to null.");
      }
      // getInt coerces numbers and numeric strings and truncates decimals, so 3.9 becomes 3. Any
      // other value throws JSONException.
      localBannerRealmProxyInterface.realmSet$id(paramJSONObject.getInt("id"));
    }
    if (paramJSONObject.has("label"))
    {
      if (paramJSONObject.isNull("label")) {
        localBannerRealmProxyInterface.realmSet$label(null);
      } else {
        // getString returns the text of any non-null value, so a JSON number such as 12 is stored
        // as the string "12".
        localBannerRealmProxyInterface.realmSet$label(paramJSONObject.getString("label"));
      }
    }
    if (paramJSONObject.has("altText"))
    {
      if (paramJSONObject.isNull("altText")) {
        localBannerRealmProxyInterface.realmSet$altText(null);
      } else {
        localBannerRealmProxyInterface.realmSet$altText(paramJSONObject.getString("altText"));
      }
    }
    if (paramJSONObject.has("bannerImge"))
    {
      if (paramJSONObject.isNull("bannerImge")) {
        localBannerRealmProxyInterface.realmSet$bannerImge(null);
      } else {
        localBannerRealmProxyInterface.realmSet$bannerImge(paramJSONObject.getString("bannerImge"));
      }
    }
    if (paramJSONObject.has("broadcastSchedule"))
    {
      if (paramJSONObject.isNull("broadcastSchedule")) {
        localBannerRealmProxyInterface.realmSet$broadcastSchedule(null);
      } else {
        localBannerRealmProxyInterface.realmSet$broadcastSchedule(paramJSONObject.getString("broadcastSchedule"));
      }
    }
    if (paramJSONObject.has("time"))
    {
      if (paramJSONObject.isNull("time")) {
        localBannerRealmProxyInterface.realmSet$time(null);
      } else {
        localBannerRealmProxyInterface.realmSet$time(paramJSONObject.getString("time"));
      }
    }
    if (paramJSONObject.has("isAd"))
    {
      if (paramJSONObject.isNull("isAd")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'isAd' to null.");
      }
      localBannerRealmProxyInterface.realmSet$isAd(paramJSONObject.getInt("isAd"));
    }
    if (paramJSONObject.has("adUrl"))
    {
      if (paramJSONObject.isNull("adUrl")) {
        localBannerRealmProxyInterface.realmSet$adUrl(null);
      } else {
        localBannerRealmProxyInterface.realmSet$adUrl(paramJSONObject.getString("adUrl"));
      }
    }
    if (paramJSONObject.has("movie"))
    {
      if (paramJSONObject.isNull("movie")) {
        localBannerRealmProxyInterface.realmSet$movie(null);
      } else {
        // The nested object is built by MovieRealmProxy from the same realm and update flag, and
        // its result becomes the link target.
        localBannerRealmProxyInterface.realmSet$movie(MovieRealmProxy.createOrUpdateUsingJsonObject(paramRealm, paramJSONObject.getJSONObject("movie"), paramBoolean));
      }
    }
    return localBanner;
  }
  
  /**
   * Reads one JSON object into an unmanaged Banner and then copies it into the realm, so the
   * returned object is the managed copy and not localBanner. The reader must be positioned at the
   * start of an object and is left just past its end. Unknown keys are skipped. The TargetApi(11)
   * annotation matches the platform level where android.util.JsonReader is available.
   */
  @TargetApi(11)
  public static Banner createUsingJsonStream(Realm paramRealm, JsonReader paramJsonReader)
    throws IOException
  {
    Banner localBanner = new Banner();
    BannerRealmProxyInterface localBannerRealmProxyInterface = (BannerRealmProxyInterface)localBanner;
    paramJsonReader.beginObject();
    while (paramJsonReader.hasNext())
    {
      String str = paramJsonReader.nextName();
      if (str.equals("id"))
      {
        if (paramJsonReader.peek() == JsonToken.NULL)
        {
          // The null token is consumed before throwing, which leaves the reader inside the
          // unfinished object.
          paramJsonReader.skipValue();
          throw new IllegalArgumentException("Trying to set non-nullable field 'id' to null.");
        }
        // nextInt also parses numeric strings, and it throws NumberFormatException for a value
        // such as 1.5 that is not an exact int.
        localBannerRealmProxyInterface.realmSet$id(paramJsonReader.nextInt());
      }
      else if (str.equals("label"))
      {
        if (paramJsonReader.peek() == JsonToken.NULL)
        {
          paramJsonReader.skipValue();
          localBannerRealmProxyInterface.realmSet$label(null);
        }
        else
        {
          localBannerRealmProxyInterface.realmSet$label(paramJsonReader.nextString());
        }
      }
      else if (str.equals("altText"))
      {
        if (paramJsonReader.peek() == JsonToken.NULL)
        {
          paramJsonReader.skipValue();
          localBannerRealmProxyInterface.realmSet$altText(null);
        }
        else
        {
          localBannerRealmProxyInterface.realmSet$altText(paramJsonReader.nextString());
        }
      }
      else if (str.equals("bannerImge"))
      {
        if (paramJsonReader.peek() == JsonToken.NULL)
        {
          paramJsonReader.skipValue();
          localBannerRealmProxyInterface.realmSet$bannerImge(null);
        }
        else
        {
          localBannerRealmProxyInterface.realmSet$bannerImge(paramJsonReader.nextString());
        }
      }
      else if (str.equals("broadcastSchedule"))
      {
        if (paramJsonReader.peek() == JsonToken.NULL)
        {
          paramJsonReader.skipValue();
          localBannerRealmProxyInterface.realmSet$broadcastSchedule(null);
        }
        else
        {
          localBannerRealmProxyInterface.realmSet$broadcastSchedule(paramJsonReader.nextString());
        }
      }
      else if (str.equals("time"))
      {
        if (paramJsonReader.peek() == JsonToken.NULL)
        {
          paramJsonReader.skipValue();
          localBannerRealmProxyInterface.realmSet$time(null);
        }
        else
        {
          localBannerRealmProxyInterface.realmSet$time(paramJsonReader.nextString());
        }
      }
      else if (str.equals("isAd"))
      {
        if (paramJsonReader.peek() == JsonToken.NULL)
        {
          paramJsonReader.skipValue();
          throw new IllegalArgumentException("Trying to set non-nullable field 'isAd' to null.");
        }
        localBannerRealmProxyInterface.realmSet$isAd(paramJsonReader.nextInt());
      }
      else if (str.equals("adUrl"))
      {
        if (paramJsonReader.peek() == JsonToken.NULL)
        {
          paramJsonReader.skipValue();
          localBannerRealmProxyInterface.realmSet$adUrl(null);
        }
        else
        {
          localBannerRealmProxyInterface.realmSet$adUrl(paramJsonReader.nextString());
        }
      }
      else if (str.equals("movie"))
      {
        if (paramJsonReader.peek() == JsonToken.NULL)
        {
          paramJsonReader.skipValue();
          localBannerRealmProxyInterface.realmSet$movie(null);
        }
        else
        {
          // The movie object is parsed from the same stream and attached to the unmanaged banner
          // before the final copy.
          localBannerRealmProxyInterface.realmSet$movie(MovieRealmProxy.createUsingJsonStream(paramRealm, paramJsonReader));
        }
      }
      else {
        // The whole value of an unrecognised key, nested or not, is skipped so that the next
        // nextName stays aligned with the stream.
        paramJsonReader.skipValue();
      }
    }
    paramJsonReader.endObject();
    // copyToRealm writes the unmanaged banner, together with the movie it references, and returns
    // the managed result.
    return (Banner)paramRealm.copyToRealm(localBanner);
  }
  
  /**
   * Writes one Banner straight through native Table calls without creating a proxy and returns the
   * new row index. An object already managed by a realm with the same path returns its existing
   * row without any write. Null strings are left unwritten, so those columns keep whatever the new
   * row holds. The map records the row of every object written.
   */
  public static long insert(Realm paramRealm, Banner paramBanner, Map<RealmModel, Long> paramMap)
  {
    if (((paramBanner instanceof RealmObjectProxy)) && (((RealmObjectProxy)paramBanner).realmGet$proxyState().getRealm$realm() != null) && (((RealmObjectProxy)paramBanner).realmGet$proxyState().getRealm$realm().getPath().equals(paramRealm.getPath()))) {
      return ((RealmObjectProxy)paramBanner).realmGet$proxyState().getRow$realm().getIndex();
    }
    Table localTable = paramRealm.a(Banner.class);
    long l1 = localTable.getNativePtr();
    BannerColumnInfo localBannerColumnInfo = (BannerColumnInfo)paramRealm.getSchema().c(Banner.class);
    long l2 = OsObject.createRow(localTable);
    // The row is recorded before the movie link is followed, so a graph that leads back to this
    // Banner resolves to this row instead of being inserted again.
    paramMap.put(paramBanner, Long.valueOf(l2));
    // In these native setters the trailing false is the default-value flag, so each write counts
    // as an ordinary value.
    Table.nativeSetLong(l1, localBannerColumnInfo.idColumnIndex, l2, ((BannerRealmProxyInterface)paramBanner).realmGet$id(), false);
    Object localObject = ((BannerRealmProxyInterface)paramBanner).realmGet$label();
    if (localObject != null) {
      Table.nativeSetString(l1, localBannerColumnInfo.labelColumnIndex, l2, (String)localObject, false);
    }
    localObject = ((BannerRealmProxyInterface)paramBanner).realmGet$altText();
    if (localObject != null) {
      Table.nativeSetString(l1, localBannerColumnInfo.altTextColumnIndex, l2, (String)localObject, false);
    }
    localObject = ((BannerRealmProxyInterface)paramBanner).realmGet$bannerImge();
    if (localObject != null) {
      Table.nativeSetString(l1, localBannerColumnInfo.bannerImgeColumnIndex, l2, (String)localObject, false);
    }
    localObject = ((BannerRealmProxyInterface)paramBanner).realmGet$broadcastSchedule();
    if (localObject != null) {
      Table.nativeSetString(l1, localBannerColumnInfo.broadcastScheduleColumnIndex, l2, (String)localObject, false);
    }
    localObject = ((BannerRealmProxyInterface)paramBanner).realmGet$time();
    if (localObject != null) {
      Table.nativeSetString(l1, localBannerColumnInfo.timeColumnIndex, l2, (String)localObject, false);
    }
    Table.nativeSetLong(l1, localBannerColumnInfo.isAdColumnIndex, l2, ((BannerRealmProxyInterface)paramBanner).realmGet$isAd(), false);
    localObject = ((BannerRealmProxyInterface)paramBanner).realmGet$adUrl();
    if (localObject != null) {
      Table.nativeSetString(l1, localBannerColumnInfo.adUrlColumnIndex, l2, (String)localObject, false);
    }
    localObject = ((BannerRealmProxyInterface)paramBanner).realmGet$movie();
    if (localObject != null)
    {
      // A movie already written in this operation, for example one shared by two banners, gets its
      // row from the map. Otherwise MovieRealmProxy.insert writes it and returns its row.
      Long localLong = (Long)paramMap.get(localObject);
      if (localLong == null) {
        localLong = Long.valueOf(MovieRealmProxy.insert(paramRealm, (Movie)localObject, paramMap));
      }
      Table.nativeSetLink(l1, localBannerColumnInfo.movieColumnIndex, l2, localLong.longValue(), false);
    }
    return l2;
  }
  
  /**
   * Applies the single insert's writes to each element, fetching the table, native pointer and
   * column info once for the whole batch. Elements already in the map, including repeats within
   * the iterator, are skipped. Elements managed by this realm file are mapped to their existing
   * row without any write. Each element is cast to Banner, so a non-Banner element throws
   * ClassCastException.
   */
  public static void insert(Realm paramRealm, Iterator<? extends RealmModel> paramIterator, Map<RealmModel, Long> paramMap)
  {
    Table localTable = paramRealm.a(Banner.class);
    long l1 = localTable.getNativePtr();
    BannerColumnInfo localBannerColumnInfo = (BannerColumnInfo)paramRealm.getSchema().c(Banner.class);
    while (paramIterator.hasNext())
    {
      RealmModel localRealmModel = (Banner)paramIterator.next();
      if (!paramMap.containsKey(localRealmModel)) {
        if (((localRealmModel instanceof RealmObjectProxy)) && (((RealmObjectProxy)localRealmModel).realmGet$proxyState().getRealm$realm() != null) && (((RealmObjectProxy)localRealmModel).realmGet$proxyState().getRealm$realm().getPath().equals(paramRealm.getPath())))
        {
          paramMap.put(localRealmModel, Long.valueOf(((RealmObjectProxy)localRealmModel).realmGet$proxyState().getRow$realm().getIndex()));
        }
        else
        {
          long l2 = OsObject.createRow(localTable);
          paramMap.put(localRealmModel, Long.valueOf(l2));
          Table.nativeSetLong(l1, localBannerColumnInfo.idColumnIndex, l2, ((BannerRealmProxyInterface)localRealmModel).realmGet$id(), false);
          Object localObject = ((BannerRealmProxyInterface)localRealmModel).realmGet$label();
          if (localObject != null) {
            Table.nativeSetString(l1, localBannerColumnInfo.labelColumnIndex, l2, (String)localObject, false);
          }
          localObject = ((BannerRealmProxyInterface)localRealmModel).realmGet$altText();
          if (localObject != null) {
            Table.nativeSetString(l1, localBannerColumnInfo.altTextColumnIndex, l2, (String)localObject, false);
          }
          localObject = ((BannerRealmProxyInterface)localRealmModel).realmGet$bannerImge();
          if (localObject != null) {
            Table.nativeSetString(l1, localBannerColumnInfo.bannerImgeColumnIndex, l2, (String)localObject, false);
          }
          localObject = ((BannerRealmProxyInterface)localRealmModel).realmGet$broadcastSchedule();
          if (localObject != null) {
            Table.nativeSetString(l1, localBannerColumnInfo.broadcastScheduleColumnIndex, l2, (String)localObject, false);
          }
          localObject = ((BannerRealmProxyInterface)localRealmModel).realmGet$time();
          if (localObject != null) {
            Table.nativeSetString(l1, localBannerColumnInfo.timeColumnIndex, l2, (String)localObject, false);
          }
          Table.nativeSetLong(l1, localBannerColumnInfo.isAdColumnIndex, l2, ((BannerRealmProxyInterface)localRealmModel).realmGet$isAd(), false);
          localObject = ((BannerRealmProxyInterface)localRealmModel).realmGet$adUrl();
          if (localObject != null) {
            Table.nativeSetString(l1, localBannerColumnInfo.adUrlColumnIndex, l2, (String)localObject, false);
          }
          // localRealmModel is reused to hold the movie, because the banner itself is not needed
          // after this point.
          localRealmModel = ((BannerRealmProxyInterface)localRealmModel).realmGet$movie();
          if (localRealmModel != null)
          {
            localObject = (Long)paramMap.get(localRealmModel);
            if (localObject == null) {
              localObject = Long.valueOf(MovieRealmProxy.insert(paramRealm, (Movie)localRealmModel, paramMap));
            }
            // The link is written through the Table instance rather than the static native call
            // used by the single insert. The target row comes from the map or from a fresh
            // MovieRealmProxy.insert.
            localTable.setLink(localBannerColumnInfo.movieColumnIndex, l2, ((Long)localObject).longValue(), false);
          }
        }
      }
    }
  }
  
  /**
   * Works like insert but writes every column: null strings are stored as explicit nulls, and a
   * missing movie clears the link. With no primary key declared, no existing row is looked up. The
   * object goes to a new row from OsObject.createRow, and only objects already managed by this
   * realm file return their current row. The movie is written through
   * MovieRealmProxy.insertOrUpdate.
   */
  public static long insertOrUpdate(Realm paramRealm, Banner paramBanner, Map<RealmModel, Long> paramMap)
  {
    if (((paramBanner instanceof RealmObjectProxy)) && (((RealmObjectProxy)paramBanner).realmGet$proxyState().getRealm$realm() != null) && (((RealmObjectProxy)paramBanner).realmGet$proxyState().getRealm$realm().getPath().equals(paramRealm.getPath()))) {
      return ((RealmObjectProxy)paramBanner).realmGet$proxyState().getRow$realm().getIndex();
    }
    Table localTable = paramRealm.a(Banner.class);
    long l1 = localTable.getNativePtr();
    BannerColumnInfo localBannerColumnInfo = (BannerColumnInfo)paramRealm.getSchema().c(Banner.class);
    long l2 = OsObject.createRow(localTable);
    paramMap.put(paramBanner, Long.valueOf(l2));
    Table.nativeSetLong(l1, localBannerColumnInfo.idColumnIndex, l2, ((BannerRealmProxyInterface)paramBanner).realmGet$id(), false);
    Object localObject = ((BannerRealmProxyInterface)paramBanner).realmGet$label();
    if (localObject != null) {
      Table.nativeSetString(l1, localBannerColumnInfo.labelColumnIndex, l2, (String)localObject, false);
    } else {
      // Writing null explicitly, unlike insert, makes the stored value always match the object's
      // field.
      Table.nativeSetNull(l1, localBannerColumnInfo.labelColumnIndex, l2, false);
    }
    localObject = ((BannerRealmProxyInterface)paramBanner).realmGet$altText();
    if (localObject != null) {
      Table.nativeSetString(l1, localBannerColumnInfo.altTextColumnIndex, l2, (String)localObject, false);
    } else {
      Table.nativeSetNull(l1, localBannerColumnInfo.altTextColumnIndex, l2, false);
    }
    localObject = ((BannerRealmProxyInterface)paramBanner).realmGet$bannerImge();
    if (localObject != null) {
      Table.nativeSetString(l1, localBannerColumnInfo.bannerImgeColumnIndex, l2, (String)localObject, false);
    } else {
      Table.nativeSetNull(l1, localBannerColumnInfo.bannerImgeColumnIndex, l2, false);
    }
    localObject = ((BannerRealmProxyInterface)paramBanner).realmGet$broadcastSchedule();
    if (localObject != null) {
      Table.nativeSetString(l1, localBannerColumnInfo.broadcastScheduleColumnIndex, l2, (String)localObject, false);
    } else {
      Table.nativeSetNull(l1, localBannerColumnInfo.broadcastScheduleColumnIndex, l2, false);
    }
    localObject = ((BannerRealmProxyInterface)paramBanner).realmGet$time();
    if (localObject != null) {
      Table.nativeSetString(l1, localBannerColumnInfo.timeColumnIndex, l2, (String)localObject, false);
    } else {
      Table.nativeSetNull(l1, localBannerColumnInfo.timeColumnIndex, l2, false);
    }
    Table.nativeSetLong(l1, localBannerColumnInfo.isAdColumnIndex, l2, ((BannerRealmProxyInterface)paramBanner).realmGet$isAd(), false);
    localObject = ((BannerRealmProxyInterface)paramBanner).realmGet$adUrl();
    if (localObject != null) {
      Table.nativeSetString(l1, localBannerColumnInfo.adUrlColumnIndex, l2, (String)localObject, false);
    } else {
      Table.nativeSetNull(l1, localBannerColumnInfo.adUrlColumnIndex, l2, false);
    }
    localObject = ((BannerRealmProxyInterface)paramBanner).realmGet$movie();
    if (localObject != null)
    {
      Long localLong = (Long)paramMap.get(localObject);
      if (localLong == null) {
        localLong = Long.valueOf(MovieRealmProxy.insertOrUpdate(paramRealm, (Movie)localObject, paramMap));
      }
      Table.nativeSetLink(l1, localBannerColumnInfo.movieColumnIndex, l2, localLong.longValue(), false);
    }
    else
    {
      // With no movie, the link is cleared explicitly instead of being left as the row was
      // created.
      Table.nativeNullifyLink(l1, localBannerColumnInfo.movieColumnIndex, l2);
    }
    return l2;
  }
  
  /**
   * Applies the single insertOrUpdate's writes to each element, fetching the table lookups once.
   * It skips elements already in the map and maps same-file managed objects to their row, the same
   * way the bulk insert does.
   */
  public static void insertOrUpdate(Realm paramRealm, Iterator<? extends RealmModel> paramIterator, Map<RealmModel, Long> paramMap)
  {
    Table localTable = paramRealm.a(Banner.class);
    long l1 = localTable.getNativePtr();
    BannerColumnInfo localBannerColumnInfo = (BannerColumnInfo)paramRealm.getSchema().c(Banner.class);
    while (paramIterator.hasNext())
    {
      RealmModel localRealmModel = (Banner)paramIterator.next();
      if (!paramMap.containsKey(localRealmModel)) {
        if (((localRealmModel instanceof RealmObjectProxy)) && (((RealmObjectProxy)localRealmModel).realmGet$proxyState().getRealm$realm() != null) && (((RealmObjectProxy)localRealmModel).realmGet$proxyState().getRealm$realm().getPath().equals(paramRealm.getPath())))
        {
          paramMap.put(localRealmModel, Long.valueOf(((RealmObjectProxy)localRealmModel).realmGet$proxyState().getRow$realm().getIndex()));
        }
        else
        {
          long l2 = OsObject.createRow(localTable);
          paramMap.put(localRealmModel, Long.valueOf(l2));
          Table.nativeSetLong(l1, localBannerColumnInfo.idColumnIndex, l2, ((BannerRealmProxyInterface)localRealmModel).realmGet$id(), false);
          Object localObject = ((BannerRealmProxyInterface)localRealmModel).realmGet$label();
          if (localObject != null) {
            Table.nativeSetString(l1, localBannerColumnInfo.labelColumnIndex, l2, (String)localObject, false);
          } else {
            Table.nativeSetNull(l1, localBannerColumnInfo.labelColumnIndex, l2, false);
          }
          localObject = ((BannerRealmProxyInterface)localRealmModel).realmGet$altText();
          if (localObject != null) {
            Table.nativeSetString(l1, localBannerColumnInfo.altTextColumnIndex, l2, (String)localObject, false);
          } else {
            Table.nativeSetNull(l1, localBannerColumnInfo.altTextColumnIndex, l2, false);
          }
          localObject = ((BannerRealmProxyInterface)localRealmModel).realmGet$bannerImge();
          if (localObject != null) {
            Table.nativeSetString(l1, localBannerColumnInfo.bannerImgeColumnIndex, l2, (String)localObject, false);
          } else {
            Table.nativeSetNull(l1, localBannerColumnInfo.bannerImgeColumnIndex, l2, false);
          }
          localObject = ((BannerRealmProxyInterface)localRealmModel).realmGet$broadcastSchedule();
          if (localObject != null) {
            Table.nativeSetString(l1, localBannerColumnInfo.broadcastScheduleColumnIndex, l2, (String)localObject, false);
          } else {
            Table.nativeSetNull(l1, localBannerColumnInfo.broadcastScheduleColumnIndex, l2, false);
          }
          localObject = ((BannerRealmProxyInterface)localRealmModel).realmGet$time();
          if (localObject != null) {
            Table.nativeSetString(l1, localBannerColumnInfo.timeColumnIndex, l2, (String)localObject, false);
          } else {
            Table.nativeSetNull(l1, localBannerColumnInfo.timeColumnIndex, l2, false);
          }
          Table.nativeSetLong(l1, localBannerColumnInfo.isAdColumnIndex, l2, ((BannerRealmProxyInterface)localRealmModel).realmGet$isAd(), false);
          localObject = ((BannerRealmProxyInterface)localRealmModel).realmGet$adUrl();
          if (localObject != null) {
            Table.nativeSetString(l1, localBannerColumnInfo.adUrlColumnIndex, l2, (String)localObject, false);
          } else {
            Table.nativeSetNull(l1, localBannerColumnInfo.adUrlColumnIndex, l2, false);
          }
          localRealmModel = ((BannerRealmProxyInterface)localRealmModel).realmGet$movie();
          if (localRealmModel != null)
          {
            localObject = (Long)paramMap.get(localRealmModel);
            if (localObject == null) {
              localObject = Long.valueOf(MovieRealmProxy.insertOrUpdate(paramRealm, (Movie)localRealmModel, paramMap));
            }
            // Unlike the bulk insert, the link here is written with the static native call.
            Table.nativeSetLink(l1, localBannerColumnInfo.movieColumnIndex, l2, ((Long)localObject).longValue(), false);
          }
          else
          {
            Table.nativeNullifyLink(l1, localBannerColumnInfo.movieColumnIndex, l2);
          }
        }
      }
    }
  }
  
  /**
   * This name must match the one used by the schema builder and by BannerColumnInfo's schema
   * lookup.
   */
  public static String getSimpleClassName()
  {
    return "Banner";
  }
  
  /**
   * Returns the shared unmodifiable list, so any attempt to change it throws
   * UnsupportedOperationException.
   */
  public static List<String> getFieldNames()
  {
    return FIELD_NAMES;
  }
  
  /**
   * Returns the same instance on every call; it is built once in the static initialiser.
   */
  public static OsObjectSchemaInfo getExpectedObjectSchemaInfo()
  {
    return expectedObjectSchemaInfo;
  }
  
  /**
   * Like each getter below, this first calls the realm's b() and then reads the column whose index
   * is held in columnInfo from the backing row. The value therefore always comes from storage, and
   * a null column yields null.
   */
  public String realmGet$adUrl()
  {
    proxyState.getRealm$realm().b();
    return proxyState.getRow$realm().getString(columnInfo.adUrlColumnIndex);
  }
  
  public String realmGet$altText()
  {
    proxyState.getRealm$realm().b();
    return proxyState.getRow$realm().getString(columnInfo.altTextColumnIndex);
  }
  
  public String realmGet$bannerImge()
  {
    proxyState.getRealm$realm().b();
    return proxyState.getRow$realm().getString(columnInfo.bannerImgeColumnIndex);
  }
  
  public String realmGet$broadcastSchedule()
  {
    proxyState.getRealm$realm().b();
    return proxyState.getRow$realm().getString(columnInfo.broadcastScheduleColumnIndex);
  }
  
  public int realmGet$id()
  {
    proxyState.getRealm$realm().b();
    // The column is stored as a 64-bit integer and narrowed to int here, while realmSet$id widens
    // the int back when writing.
    return (int)proxyState.getRow$realm().getLong(columnInfo.idColumnIndex);
  }
  
  public int realmGet$isAd()
  {
    proxyState.getRealm$realm().b();
    return (int)proxyState.getRow$realm().getLong(columnInfo.isAdColumnIndex);
  }
  
  public String realmGet$label()
  {
    proxyState.getRealm$realm().b();
    return proxyState.getRow$realm().getString(columnInfo.labelColumnIndex);
  }
  
  public Movie realmGet$movie()
  {
    proxyState.getRealm$realm().b();
    // An empty link returns null without touching the Movie table. Otherwise the linked row index
    // is passed, with Movie.class, to the realm's a(...).
    if (proxyState.getRow$realm().isNullLink(columnInfo.movieColumnIndex)) {
      return null;
    }
    return (Movie)proxyState.getRealm$realm().a(Movie.class, proxyState.getRow$realm().getLink(columnInfo.movieColumnIndex), false, Collections.emptyList());
  }
  
  public String realmGet$time()
  {
    proxyState.getRealm$realm().b();
    return proxyState.getRow$realm().getString(columnInfo.timeColumnIndex);
  }
  
  /**
   * Runs at most once per proxy, because later calls return at once. It copies the realm, row,
   * column info, default-value acceptance and excluded fields from BaseRealm.objectContext into a
   * new ProxyState. The cast of getColumnInfo to BannerColumnInfo requires the context to have
   * been prepared for Banner.
   */
  public void realm$injectObjectContext()
  {
    if (proxyState != null) {
      return;
    }
    BaseRealm.RealmObjectContext localRealmObjectContext = (BaseRealm.RealmObjectContext)BaseRealm.objectContext.get();
    columnInfo = ((BannerColumnInfo)localRealmObjectContext.getColumnInfo());
    proxyState = new ProxyState(this);
    proxyState.setRealm$realm(localRealmObjectContext.a());
    proxyState.setRow$realm(localRealmObjectContext.getRow());
    proxyState.setAcceptDefaultValue$realm(localRealmObjectContext.getAcceptDefaultValue());
    proxyState.setExcludeFields$realm(localRealmObjectContext.getExcludeFields());
  }
  
  /**
   * Like each setter of a plain column, this one writes in one of two ways. During construction
   * the value goes to the table with the default flag set to true, and it is dropped entirely when
   * default values are not accepted. After construction the value goes straight to the row, and
   * null clears the column.
   */
  public void realmSet$adUrl(String paramString)
  {
    if (proxyState.isUnderConstruction())
    {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row localRow = proxyState.getRow$realm();
      if (paramString == null) {
        localRow.getTable().setNull(columnInfo.adUrlColumnIndex, localRow.getIndex(), true);
      } else {
        localRow.getTable().setString(columnInfo.adUrlColumnIndex, localRow.getIndex(), paramString, true);
      }
    }
    else
    {
      proxyState.getRealm$realm().b();
      if (paramString == null) {
        proxyState.getRow$realm().setNull(columnInfo.adUrlColumnIndex);
      } else {
        proxyState.getRow$realm().setString(columnInfo.adUrlColumnIndex, paramString);
      }
    }
  }
  
  public void realmSet$altText(String paramString)
  {
    if (proxyState.isUnderConstruction())
    {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row localRow = proxyState.getRow$realm();
      if (paramString == null) {
        localRow.getTable().setNull(columnInfo.altTextColumnIndex, localRow.getIndex(), true);
      } else {
        localRow.getTable().setString(columnInfo.altTextColumnIndex, localRow.getIndex(), paramString, true);
      }
    }
    else
    {
      proxyState.getRealm$realm().b();
      if (paramString == null) {
        proxyState.getRow$realm().setNull(columnInfo.altTextColumnIndex);
      } else {
        proxyState.getRow$realm().setString(columnInfo.altTextColumnIndex, paramString);
      }
    }
  }
  
  public void realmSet$bannerImge(String paramString)
  {
    if (proxyState.isUnderConstruction())
    {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row localRow = proxyState.getRow$realm();
      if (paramString == null) {
        localRow.getTable().setNull(columnInfo.bannerImgeColumnIndex, localRow.getIndex(), true);
      } else {
        localRow.getTable().setString(columnInfo.bannerImgeColumnIndex, localRow.getIndex(), paramString, true);
      }
    }
    else
    {
      proxyState.getRealm$realm().b();
      if (paramString == null) {
        proxyState.getRow$realm().setNull(columnInfo.bannerImgeColumnIndex);
      } else {
        proxyState.getRow$realm().setString(columnInfo.bannerImgeColumnIndex, paramString);
      }
    }
  }
  
  public void realmSet$broadcastSchedule(String paramString)
  {
    if (proxyState.isUnderConstruction())
    {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row localRow = proxyState.getRow$realm();
      if (paramString == null) {
        localRow.getTable().setNull(columnInfo.broadcastScheduleColumnIndex, localRow.getIndex(), true);
      } else {
        localRow.getTable().setString(columnInfo.broadcastScheduleColumnIndex, localRow.getIndex(), paramString, true);
      }
    }
    else
    {
      proxyState.getRealm$realm().b();
      if (paramString == null) {
        proxyState.getRow$realm().setNull(columnInfo.broadcastScheduleColumnIndex);
      } else {
        proxyState.getRow$realm().setString(columnInfo.broadcastScheduleColumnIndex, paramString);
      }
    }
  }
  
  /**
   * Any int fits in the 64-bit column, so no value is lost on the way in.
   */
  public void realmSet$id(int paramInt)
  {
    if (proxyState.isUnderConstruction())
    {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row localRow = proxyState.getRow$realm();
      localRow.getTable().setLong(columnInfo.idColumnIndex, localRow.getIndex(), paramInt, true);
    }
    else
    {
      proxyState.getRealm$realm().b();
      proxyState.getRow$realm().setLong(columnInfo.idColumnIndex, paramInt);
    }
  }
  
  public void realmSet$isAd(int paramInt)
  {
    if (proxyState.isUnderConstruction())
    {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row localRow = proxyState.getRow$realm();
      localRow.getTable().setLong(columnInfo.isAdColumnIndex, localRow.getIndex(), paramInt, true);
    }
    else
    {
      proxyState.getRealm$realm().b();
      proxyState.getRow$realm().setLong(columnInfo.isAdColumnIndex, paramInt);
    }
  }
  
  public void realmSet$label(String paramString)
  {
    if (proxyState.isUnderConstruction())
    {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row localRow = proxyState.getRow$realm();
      if (paramString == null) {
        localRow.getTable().setNull(columnInfo.labelColumnIndex, localRow.getIndex(), true);
      } else {
        localRow.getTable().setString(columnInfo.labelColumnIndex, localRow.getIndex(), paramString, true);
      }
    }
    else
    {
      proxyState.getRealm$realm().b();
      if (paramString == null) {
        proxyState.getRow$realm().setNull(columnInfo.labelColumnIndex);
      } else {
        proxyState.getRow$realm().setString(columnInfo.labelColumnIndex, paramString);
      }
    }
  }
  
  /**
   * During construction this setter also drops the write when "movie" is among the excluded
   * fields. An unmanaged Movie is first copied with copyToRealm, so the stored link always points
   * at a row. checkValidObject runs on the target before its row index is stored.
   */
  public void realmSet$movie(Movie paramMovie)
  {
    if (proxyState.isUnderConstruction())
    {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      if (proxyState.getExcludeFields$realm().contains("movie")) {
        return;
      }
      // For example, a new Movie() that was never stored has no row, so its managed copy is linked
      // and the caller's instance stays unmanaged.
      if ((paramMovie != null) && (!RealmObject.isManaged(paramMovie))) {
        paramMovie = (Movie)((Realm)proxyState.getRealm$realm()).copyToRealm(paramMovie);
      }
      Row localRow = proxyState.getRow$realm();
      if (paramMovie == null) {
        localRow.nullifyLink(columnInfo.movieColumnIndex);
      } else {
        proxyState.checkValidObject(paramMovie);
        localRow.getTable().setLink(columnInfo.movieColumnIndex, localRow.getIndex(), ((RealmObjectProxy)paramMovie).realmGet$proxyState().getRow$realm().getIndex(), true);
      }
    }
    else
    {
      proxyState.getRealm$realm().b();
      if (paramMovie == null) {
        proxyState.getRow$realm().nullifyLink(columnInfo.movieColumnIndex);
      } else {
        proxyState.checkValidObject(paramMovie);
        proxyState.getRow$realm().setLink(columnInfo.movieColumnIndex, ((RealmObjectProxy)paramMovie).realmGet$proxyState().getRow$realm().getIndex());
      }
    }
  }
  
  public void realmSet$time(String paramString)
  {
    if (proxyState.isUnderConstruction())
    {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row localRow = proxyState.getRow$realm();
      if (paramString == null) {
        localRow.getTable().setNull(columnInfo.timeColumnIndex, localRow.getIndex(), true);
      } else {
        localRow.getTable().setString(columnInfo.timeColumnIndex, localRow.getIndex(), paramString, true);
      }
    }
    else
    {
      proxyState.getRealm$realm().b();
      if (paramString == null) {
        proxyState.getRow$realm().setNull(columnInfo.timeColumnIndex);
      } else {
        proxyState.getRow$realm().setString(columnInfo.timeColumnIndex, paramString);
      }
    }
  }
  
  /**
   * copyOrUpdate, insert and insertOrUpdate read the realm and row of other proxies through this
   * accessor.
   */
  public ProxyState<?> realmGet$proxyState()
  {
    return proxyState;
  }
  
  /**
   * Combines the realm path, table name and row index, the same three things equals compares, so
   * equal proxies hash alike. The fold starts at 17*31 = 527, multiplies by 31 before each next
   * part and adds it, with a null part adding 0.
   */
  public int hashCode()
  {
    String str1 = proxyState.getRealm$realm().getPath();
    String str2 = proxyState.getRow$realm().getTable().getName();
    long l = proxyState.getRow$realm().getIndex();
    // The xor folds the 64-bit index into 32 bits. For example, index 5 contributes 5, while index
    // 2^32 + 1 gives (1 ^ 2^32 + 1) = 2^32, which becomes 0 when cast to int.
    return ((17 * 31 + (str1 != null ? str1.hashCode() : 0)) * 31 + (str2 != null ? str2.hashCode() : 0)) * 31 + (int)(l >>> 32 ^ l);
  }
  
  /**
   * Two proxies are equal only when they are of the same runtime class and share the realm path,
   * table name and row index. Field values are never compared, so two rows holding identical data
   * are not equal.
   */
  public boolean equals(Object paramObject)
  {
    if (this == paramObject) {
      return true;
    }
    if ((paramObject != null) && (getClass() == paramObject.getClass()))
    {
      BannerRealmProxy localBannerRealmProxy = (BannerRealmProxy)paramObject;
      String str1 = proxyState.getRealm$realm().getPath();
      String str2 = localBannerRealmProxy.proxyState.getRealm$realm().getPath();
      // The comparison is null-safe: two null paths count as equal, and a null path differs from a
      // non-null one.
      if (str1 != null ? !str1.equals(str2) : str2 != null) {
        return false;
      }
      str1 = proxyState.getRow$realm().getTable().getName();
      str2 = localBannerRealmProxy.proxyState.getRow$realm().getTable().getName();
      if (str1 != null ? !str1.equals(str2) : str2 != null) {
        return false;
      }
      return proxyState.getRow$realm().getIndex() == localBannerRealmProxy.proxyState.getRow$realm().getIndex();
    }
    return false;
  }
  
  /**
   * When RealmObject.isValid reports false, no field is read and a fixed marker is returned.
   * Otherwise every field is written in schema order, for example Banner =
   * proxy[{id:3},{label:null},...,{movie:Movie}].
   */
  public String toString()
  {
    if (!RealmObject.isValid(this)) {
      return "Invalid object";
    }
    StringBuilder localStringBuilder = new StringBuilder();
    localStringBuilder.append("Banner = proxy[");
    localStringBuilder.append("{id:");
    localStringBuilder.append(realmGet$id());
    localStringBuilder.append("}");
    localStringBuilder.append(",");
    localStringBuilder.append("{label:");
    String str;
    if (realmGet$label() != null) {
      str = realmGet$label();
    } else {
      str = "null";
    }
    localStringBuilder.append(str);
    localStringBuilder.append("}");
    localStringBuilder.append(",");
    localStringBuilder.append("{altText:");
    if (realmGet$altText() != null) {
      str = realmGet$altText();
    } else {
      str = "null";
    }
    localStringBuilder.append(str);
    localStringBuilder.append("}");
    localStringBuilder.append(",");
    localStringBuilder.append("{bannerImge:");
    if (realmGet$bannerImge() != null) {
      str = realmGet$bannerImge();
    } else {
      str = "null";
    }
    localStringBuilder.append(str);
    localStringBuilder.append("}");
    localStringBuilder.append(",");
    localStringBuilder.append("{broadcastSchedule:");
    if (realmGet$broadcastSchedule() != null) {
      str = realmGet$broadcastSchedule();
    } else {
      str = "null";
    }
    localStringBuilder.append(str);
    localStringBuilder.append("}");
    localStringBuilder.append(",");
    localStringBuilder.append("{time:");
    if (realmGet$time() != null) {
      str = realmGet$time();
    } else {
      str = "null";
    }
    localStringBuilder.append(str);
    localStringBuilder.append("}");
    localStringBuilder.append(",");
    localStringBuilder.append("{isAd:");
    localStringBuilder.append(realmGet$isAd());
    localStringBuilder.append("}");
    localStringBuilder.append(",");
    localStringBuilder.append("{adUrl:");
    if (realmGet$adUrl() != null) {
      str = realmGet$adUrl();
    } else {
      str = "null";
    }
    localStringBuilder.append(str);
    localStringBuilder.append("}");
    localStringBuilder.append(",");
    localStringBuilder.append("{movie:");
    // Only the word Movie is printed for a linked movie, not its contents, so a cycle through the
    // movie cannot make this method recurse.
    if (realmGet$movie() != null) {
      str = "Movie";
    } else {
      str = "null";
    }
    localStringBuilder.append(str);
    localStringBuilder.append("}");
    localStringBuilder.append("]");
    return localStringBuilder.toString();
  }
}
