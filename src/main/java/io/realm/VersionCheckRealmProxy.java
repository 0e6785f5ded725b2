/*
 * Maps the VersionCheck entity onto a Realm table through a proxy subclass whose field accessors
 * read and write the current row by column keys, not plain Java fields. Column keys are resolved
 * once per schema into VersionCheckColumnInfo. A proxy gets its realm, row, column info and
 * exclusion list in realm$injectObjectContext. Its constructor then marks construction finished,
 * which moves setters from the default-value path to ordinary row writes. Static helpers describe
 * the expected schema, build objects from JSON, copy unmanaged objects in, write rows through
 * native table calls, and copy rows back out as unmanaged objects.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import com.caltelix.nettv.nettvapp.ott.entity.VersionCheck;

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

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each persisted field of VersionCheck is overridden by a realmGet$/realmSet$ pair that goes to
 * the row held in proxyState. Instance methods are only usable after realm$injectObjectContext has
 * supplied proxyState and columnInfo; the static methods below work without an instance.
 */
public class VersionCheckRealmProxy extends VersionCheck
    implements RealmObjectProxy, VersionCheckRealmProxyInterface {

  /**
   * Holds, for one schema, the column key of each of the 20 VersionCheck properties, looked up by
   * name once so the accessors never search by name when they run.
   */
  static final class VersionCheckColumnInfo extends ColumnInfo {
    /**
     * Each field is the key that Row and Table calls take to address that property's column; they
     * start at zero and are set only in the constructor or by the copy method a below.
     */
    long updateRequiredColumn;
    long forceUpdateColumn;
    long geoAccessColumn;
    long channel_updated_atColumn;
    long movie_updated_atColumn;
    long banner_updated_atColumn;
    long serverTimeUnixLongColumn;
    long serverTimeUnixStrColumn;
    long serverStatusColumn;
    long supportPhoneNumberColumn;
    long packageRedirectColumn;
    long updateChannelDataColumn;
    long updateMovieDataColumn;
    long updateBannerDataChannelColumn;
    long updateBannerDataMovieColumn;
    long mChannelPackageUpdateCheckColumn;
    long mMoviePackageUpdateCheckColumn;
    long mNcellPackageUpdateCheckColumn;
    long networkTypeColumn;
    long toDeleteRealmDataColumn;

    VersionCheckColumnInfo(OsSchemaInfo schemaInfo) {
      // The 20 passed up is the number of columns this class resolves, matching the 20 lookups
      // below, the 20 names in FIELD_NAMES and the 20 properties in the schema builder; adding a
      // property means raising all of them together.
      super(20);
      // The object schema is fetched by the class name VersionCheck, the same name
      // createExpectedObjectSchemaInfo registers and getSimpleClassName returns, so the three must
      // agree.
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("VersionCheck");
      // Each property is resolved by its exact schema spelling, including the underscores and the
      // m prefixes, so renaming an entity field needs the same change here, in FIELD_NAMES and in
      // the schema builder.
      this.updateRequiredColumn = a("updateRequired", objectSchemaInfo);
      this.forceUpdateColumn = a("forceUpdate", objectSchemaInfo);
      this.geoAccessColumn = a("geoAccess", objectSchemaInfo);
      this.channel_updated_atColumn = a("channel_updated_at", objectSchemaInfo);
      this.movie_updated_atColumn = a("movie_updated_at", objectSchemaInfo);
      this.banner_updated_atColumn = a("banner_updated_at", objectSchemaInfo);
      this.serverTimeUnixLongColumn = a("serverTimeUnixLong", objectSchemaInfo);
      this.serverTimeUnixStrColumn = a("serverTimeUnixStr", objectSchemaInfo);
      this.serverStatusColumn = a("serverStatus", objectSchemaInfo);
      this.supportPhoneNumberColumn = a("supportPhoneNumber", objectSchemaInfo);
      this.packageRedirectColumn = a("packageRedirect", objectSchemaInfo);
      this.updateChannelDataColumn = a("updateChannelData", objectSchemaInfo);
      this.updateMovieDataColumn = a("updateMovieData", objectSchemaInfo);
      this.updateBannerDataChannelColumn = a("updateBannerDataChannel", objectSchemaInfo);
      this.updateBannerDataMovieColumn = a("updateBannerDataMovie", objectSchemaInfo);
      this.mChannelPackageUpdateCheckColumn = a("mChannelPackageUpdateCheck", objectSchemaInfo);
      this.mMoviePackageUpdateCheckColumn = a("mMoviePackageUpdateCheck", objectSchemaInfo);
      this.mNcellPackageUpdateCheckColumn = a("mNcellPackageUpdateCheck", objectSchemaInfo);
      this.networkTypeColumn = a("networkType", objectSchemaInfo);
      this.toDeleteRealmDataColumn = a("toDeleteRealmData", objectSchemaInfo);
    }

    /**
     * Copies all 20 column keys from one column info into another, field by field, so that dst
     * afterwards addresses the same columns as src.
     */
    @Override
    protected final void a(ColumnInfo rawSrc, ColumnInfo rawDst) {
      // Both casts throw ClassCastException if either argument is column info for another model
      // class; only VersionCheckColumnInfo pairs are accepted.
      final VersionCheckColumnInfo src = (VersionCheckColumnInfo) rawSrc;
      final VersionCheckColumnInfo dst = (VersionCheckColumnInfo) rawDst;
      dst.updateRequiredColumn = src.updateRequiredColumn;
      dst.forceUpdateColumn = src.forceUpdateColumn;
      dst.geoAccessColumn = src.geoAccessColumn;
      dst.channel_updated_atColumn = src.channel_updated_atColumn;
      dst.movie_updated_atColumn = src.movie_updated_atColumn;
      dst.banner_updated_atColumn = src.banner_updated_atColumn;
      dst.serverTimeUnixLongColumn = src.serverTimeUnixLongColumn;
      dst.serverTimeUnixStrColumn = src.serverTimeUnixStrColumn;
      dst.serverStatusColumn = src.serverStatusColumn;
      dst.supportPhoneNumberColumn = src.supportPhoneNumberColumn;
      dst.packageRedirectColumn = src.packageRedirectColumn;
      dst.updateChannelDataColumn = src.updateChannelDataColumn;
      dst.updateMovieDataColumn = src.updateMovieDataColumn;
      dst.updateBannerDataChannelColumn = src.updateBannerDataChannelColumn;
      dst.updateBannerDataMovieColumn = src.updateBannerDataMovieColumn;
      dst.mChannelPackageUpdateCheckColumn = src.mChannelPackageUpdateCheckColumn;
      dst.mMoviePackageUpdateCheckColumn = src.mMoviePackageUpdateCheckColumn;
      dst.mNcellPackageUpdateCheckColumn = src.mNcellPackageUpdateCheckColumn;
      dst.networkTypeColumn = src.networkTypeColumn;
      dst.toDeleteRealmDataColumn = src.toDeleteRealmDataColumn;
    }
  }

  /**
   * Built once while the class initializes, before FIELD_NAMES below, because static initializers
   * run in textual order; createExpectedObjectSchemaInfo does not read FIELD_NAMES, so the order
   * does not matter here.
   */
  private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

  /**
   * The 20 property names in the same order as the column info fields and the schema builder,
   * handed out by getFieldNames.
   */
  private static final List<String> FIELD_NAMES;
  static {
    List<String> fieldNames = new ArrayList<String>(20);
    fieldNames.add("updateRequired");
    fieldNames.add("forceUpdate");
    fieldNames.add("geoAccess");
    fieldNames.add("channel_updated_at");
    fieldNames.add("movie_updated_at");
    fieldNames.add("banner_updated_at");
    fieldNames.add("serverTimeUnixLong");
    fieldNames.add("serverTimeUnixStr");
    fieldNames.add("serverStatus");
    fieldNames.add("supportPhoneNumber");
    fieldNames.add("packageRedirect");
    fieldNames.add("updateChannelData");
    fieldNames.add("updateMovieData");
    fieldNames.add("updateBannerDataChannel");
    fieldNames.add("updateBannerDataMovie");
    fieldNames.add("mChannelPackageUpdateCheck");
    fieldNames.add("mMoviePackageUpdateCheck");
    fieldNames.add("mNcellPackageUpdateCheck");
    fieldNames.add("networkType");
    fieldNames.add("toDeleteRealmData");
    // Wrapped unmodifiable, so a caller of getFieldNames that tries to add or remove a name gets
    // UnsupportedOperationException and the shared list stays as built.
    FIELD_NAMES = Collections.unmodifiableList(fieldNames);
  }

  /**
   * Column keys for this proxy, assigned in realm$injectObjectContext from the object context;
   * null until then, so any accessor called earlier throws NullPointerException.
   */
  private VersionCheckColumnInfo columnInfo;
  /**
   * Carries the realm, row, default-value flag, exclusion list and construction state for this
   * proxy; also null until realm$injectObjectContext runs, and returned as is by
   * realmGet$proxyState.
   */
  private ProxyState<VersionCheck> proxyState;
  /**
   * Lazily built wrapper around the row's string list, kept so repeated calls to
   * realmGet$supportPhoneNumber return the same RealmList instance instead of a new one each time.
   */
  private RealmList<String> supportPhoneNumberRealmList;

  /**
   * proxyState is assigned only in realm$injectObjectContext, so that method must already have run
   * when this body executes, or the call throws NullPointerException. Marking construction
   * finished ends the window in which setters write through the Table with the default flag;
   * afterwards they call b() on the realm and write through the Row.
   */
  VersionCheckRealmProxy() {
    proxyState.setConstructionFinished();
  }

  /**
   * Pulls the per-object setup out of BaseRealm.objectContext and stores it in this proxy: the
   * column info, a new ProxyState, and the realm, row, default-value flag and excluded field names
   * the context holds at the moment of the call.
   */
  @Override
  public void realm$injectObjectContext() {
    // Returns at once on any later call, so the first context seen wins and later context contents
    // never replace this proxy's row or realm.
    if (this.proxyState != null) {
      return;
    }

    final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
    // The cast throws ClassCastException if the context carries column info for another model
    // class.
    this.columnInfo = (VersionCheckColumnInfo) context.getColumnInfo();
    this.proxyState = new ProxyState<VersionCheck>(this);
    // The realm stored here is the one every field accessor calls b() on before touching the row.
    proxyState.setRealm$realm(context.a());
    proxyState.setRow$realm(context.getRow());
    // This flag decides whether setters called during construction store their value or silently
    // return; see realmSet$updateRequired.
    proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
    // The excluded names are consulted only by realmSet$supportPhoneNumber, and only while
    // construction is still in progress.
    proxyState.setExcludeFields$realm(context.getExcludeFields());
  }

  /**
   * Getter pattern shared by the scalar fields: call b() on the realm, then read the column
   * through the row using the key from columnInfo. The (boolean) cast is a no-op on a result that
   * is already boolean, which is what the cast warning suppression covers.
   */
  @SuppressWarnings("cast")
  public boolean realmGet$updateRequired() {
    // b() runs before the read in every field getter and before the row write in every setter;
    // keep it first when adding accessors.
    proxyState.getRealm$realm().b();
    return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.updateRequiredColumn);
  }

  /**
   * Setter pattern shared by the scalar fields. While construction is in progress the value is
   * either dropped, when the context did not accept default values, or written straight into the
   * table without calling b(). After construction the realm is checked with b() and the cell is
   * updated through the Row.
   */
  public void realmSet$updateRequired(boolean value) {
    if (proxyState.isUnderConstruction()) {
      // Without accepted default values, an assignment made during construction leaves the column
      // at whatever the new row already holds; setting true here changes nothing stored.
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      // The row index plus the column key address the single cell; the trailing true marks this as
      // a default-value write, unlike the native writes in insert, which pass false.
      row.getTable().setBoolean(columnInfo.updateRequiredColumn, row.getIndex(), value, true);
      return;
    }

    proxyState.getRealm$realm().b();
    proxyState.getRow$realm().setBoolean(columnInfo.updateRequiredColumn, value);
  }

  @SuppressWarnings("cast")
  public boolean realmGet$forceUpdate() {
    proxyState.getRealm$realm().b();
    return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.forceUpdateColumn);
  }

  /**
   * Follows the realmSet$updateRequired pattern; forceUpdate is a required BOOLEAN column, so
   * there is no null branch and both JSON readers reject null for it.
   */
  public void realmSet$forceUpdate(boolean value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      row.getTable().setBoolean(columnInfo.forceUpdateColumn, row.getIndex(), value, true);
      return;
    }

    proxyState.getRealm$realm().b();
    proxyState.getRow$realm().setBoolean(columnInfo.forceUpdateColumn, value);
  }

  @SuppressWarnings("cast")
  public boolean realmGet$geoAccess() {
    proxyState.getRealm$realm().b();
    return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.geoAccessColumn);
  }

  public void realmSet$geoAccess(boolean value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      row.getTable().setBoolean(columnInfo.geoAccessColumn, row.getIndex(), value, true);
      return;
    }

    proxyState.getRealm$realm().b();
    proxyState.getRow$realm().setBoolean(columnInfo.geoAccessColumn, value);
  }

  /**
   * The INTEGER columns hold 64-bit values, so the long read back is exactly what was stored; the
   * (long) cast is a no-op.
   */
  @SuppressWarnings("cast")
  public long realmGet$channel_updated_at() {
    proxyState.getRealm$realm().b();
    return (long) proxyState.getRow$realm().getLong(columnInfo.channel_updated_atColumn);
  }

  /**
   * Same construction and row-write branches as the boolean setters, using setLong on the
   * channel_updated_at column.
   */
  public void realmSet$channel_updated_at(long value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      row.getTable().setLong(columnInfo.channel_updated_atColumn, row.getIndex(), value, true);
      return;
    }

    proxyState.getRealm$realm().b();
    proxyState.getRow$realm().setLong(columnInfo.channel_updated_atColumn, value);
  }

  @SuppressWarnings("cast")
  public long realmGet$movie_updated_at() {
    proxyState.getRealm$realm().b();
    return (long) proxyState.getRow$realm().getLong(columnInfo.movie_updated_atColumn);
  }

  public void realmSet$movie_updated_at(long value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      row.getTable().setLong(columnInfo.movie_updated_atColumn, row.getIndex(), value, true);
      return;
    }

    proxyState.getRealm$realm().b();
    proxyState.getRow$realm().setLong(columnInfo.movie_updated_atColumn, value);
  }

  @SuppressWarnings("cast")
  public long realmGet$banner_updated_at() {
    proxyState.getRealm$realm().b();
    return (long) proxyState.getRow$realm().getLong(columnInfo.banner_updated_atColumn);
  }

  public void realmSet$banner_updated_at(long value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      row.getTable().setLong(columnInfo.banner_updated_atColumn, row.getIndex(), value, true);
      return;
    }

    proxyState.getRealm$realm().b();
    proxyState.getRow$realm().setLong(columnInfo.banner_updated_atColumn, value);
  }

  /**
   * serverTimeUnixLong is an INTEGER column separate from the nullable STRING column
   * serverTimeUnixStr; nothing here keeps the two in step, each setter writes only its own column.
   */
  @SuppressWarnings("cast")
  public long realmGet$serverTimeUnixLong() {
    proxyState.getRealm$realm().b();
    return (long) proxyState.getRow$realm().getLong(columnInfo.serverTimeUnixLongColumn);
  }

  public void realmSet$serverTimeUnixLong(long value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      row.getTable().setLong(columnInfo.serverTimeUnixLongColumn, row.getIndex(), value, true);
      return;
    }

    proxyState.getRealm$realm().b();
    proxyState.getRow$realm().setLong(columnInfo.serverTimeUnixLongColumn, value);
  }

  /**
   * String columns are nullable, so this getter may return null, which toString prints as the text
   * null.
   */
  @SuppressWarnings("cast")
  public String realmGet$serverTimeUnixStr() {
    proxyState.getRealm$realm().b();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.serverTimeUnixStrColumn);
  }

  /**
   * String setters add a null branch to the pattern: a null value is written with setNull, on the
   * Table during construction and on the Row afterwards, instead of being passed to setString.
   */
  public void realmSet$serverTimeUnixStr(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      // During construction with defaults accepted, null is stored through the Table with the same
      // true flag as a non-null value.
      if (value == null) {
        row.getTable().setNull(columnInfo.serverTimeUnixStrColumn, row.getIndex(), true);
        return;
      }
      row.getTable().setString(columnInfo.serverTimeUnixStrColumn, row.getIndex(), value, true);
      return;
    }

    proxyState.getRealm$realm().b();
    // After construction, null clears the cell with Row.setNull and any other string replaces the
    // stored one.
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.serverTimeUnixStrColumn);
      return;
    }
    proxyState.getRow$realm().setString(columnInfo.serverTimeUnixStrColumn, value);
  }

  @SuppressWarnings("cast")
  public boolean realmGet$serverStatus() {
    proxyState.getRealm$realm().b();
    return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.serverStatusColumn);
  }

  /**
   * serverStatus is a required BOOLEAN like the flags above it and uses the same two write paths.
   */
  public void realmSet$serverStatus(boolean value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      row.getTable().setBoolean(columnInfo.serverStatusColumn, row.getIndex(), value, true);
      return;
    }

    proxyState.getRealm$realm().b();
    proxyState.getRow$realm().setBoolean(columnInfo.serverStatusColumn, value);
  }

  /**
   * Returns a live RealmList over the row's STRING_LIST column, creating it on the first call and
   * caching it; b() still runs on every call, cached ones included, because it comes before the
   * cache test.
   */
  public RealmList<String> realmGet$supportPhoneNumber() {
    proxyState.getRealm$realm().b();
    // use the cached value if available
    if (supportPhoneNumberRealmList != null) {
      return supportPhoneNumberRealmList;
    } else {
      // getValueList is asked for STRING_LIST, matching how the schema declares the property, and
      // the resulting OsList is wrapped with String.class and this proxy's realm.
      OsList osList = proxyState.getRow$realm().getValueList(columnInfo.supportPhoneNumberColumn, RealmFieldType.STRING_LIST);
      supportPhoneNumberRealmList = new RealmList<String>(String.class, osList, proxyState.getRealm$realm());
      return supportPhoneNumberRealmList;
    }
  }

  /**
   * Replaces the whole list rather than merging. Unlike the scalar setters it has no Table path:
   * during construction it returns when default values are not accepted or when supportPhoneNumber
   * is excluded, and otherwise falls through to the same write used after construction.
   */
  public void realmSet$supportPhoneNumber(RealmList<String> value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      // The exclusion list comes from the object context through realm$injectObjectContext;
      // createOrUpdateUsingJsonObject puts this name on the list it passes to realm.a whenever its
      // JSON has the key.
      if (proxyState.getExcludeFields$realm().contains("supportPhoneNumber")) {
        // excluded fields are left untouched
        return;
      }
    }

    // b() runs here on both the construction and the finished path, since the code below is shared
    // by the two.
    proxyState.getRealm$realm().b();
    OsList osList = proxyState.getRow$realm().getValueList(columnInfo.supportPhoneNumberColumn, RealmFieldType.STRING_LIST);
    // Clearing first makes the call a full replacement: no old entry survives, whatever the new
    // list holds.
    osList.removeAll();
    // A null argument therefore leaves the stored list empty rather than unchanged.
    if (value == null) {
      return;
    }
    // Items are appended in iteration order and null items are kept as null entries, so ["a",
    // null, "b"] stores three entries with the middle one null; the schema does not mark the list
    // elements required.
    for (String item : value) {
      if (item == null) {
        osList.addNull();
      } else {
        osList.addString(item);
      }
    }
  }

  @SuppressWarnings("cast")
  public String realmGet$packageRedirect() {
    proxyState.getRealm$realm().b();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.packageRedirectColumn);
  }

  /**
   * packageRedirect is a nullable STRING handled by the same null branch as serverTimeUnixStr.
   */
  public void realmSet$packageRedirect(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.packageRedirectColumn, row.getIndex(), true);
        return;
      }
      row.getTable().setString(columnInfo.packageRedirectColumn, row.getIndex(), value, true);
      return;
    }

    proxyState.getRealm$realm().b();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.packageRedirectColumn);
      return;
    }
    proxyState.getRow$realm().setString(columnInfo.packageRedirectColumn, value);
  }

  @SuppressWarnings("cast")
  public boolean realmGet$updateChannelData() {
    proxyState.getRealm$realm().b();
    return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.updateChannelDataColumn);
  }

  /**
   * The four update...Data flags and the three package check flags that follow are required
   * BOOLEAN columns written exactly like updateRequired; only the column key differs.
   */
  public void realmSet$updateChannelData(boolean value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      row.getTable().setBoolean(columnInfo.updateChannelDataColumn, row.getIndex(), value, true);
      return;
    }

    proxyState.getRealm$realm().b();
    proxyState.getRow$realm().setBoolean(columnInfo.updateChannelDataColumn, value);
  }

  @SuppressWarnings("cast")
  public boolean realmGet$updateMovieData() {
    proxyState.getRealm$realm().b();
    return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.updateMovieDataColumn);
  }

  public void realmSet$updateMovieData(boolean value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      row.getTable().setBoolean(columnInfo.updateMovieDataColumn, row.getIndex(), value, true);
      return;
    }

    proxyState.getRealm$realm().b();
    proxyState.getRow$realm().setBoolean(columnInfo.updateMovieDataColumn, value);
  }

  @SuppressWarnings("cast")
  public boolean realmGet$updateBannerDataChannel() {
    proxyState.getRealm$realm().b();
    return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.updateBannerDataChannelColumn);
  }

  public void realmSet$updateBannerDataChannel(boolean value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      row.getTable().setBoolean(columnInfo.updateBannerDataChannelColumn, row.getIndex(), value, true);
      return;
    }

    proxyState.getRealm$realm().b();
    proxyState.getRow$realm().setBoolean(columnInfo.updateBannerDataChannelColumn, value);
  }

  @SuppressWarnings("cast")
  public boolean realmGet$updateBannerDataMovie() {
    proxyState.getRealm$realm().b();
    return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.updateBannerDataMovieColumn);
  }

  public void realmSet$updateBannerDataMovie(boolean value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      row.getTable().setBoolean(columnInfo.updateBannerDataMovieColumn, row.getIndex(), value, true);
      return;
    }

    proxyState.getRealm$realm().b();
    proxyState.getRow$realm().setBoolean(columnInfo.updateBannerDataMovieColumn, value);
  }

  @SuppressWarnings("cast")
  public boolean realmGet$mChannelPackageUpdateCheck() {
    proxyState.getRealm$realm().b();
    return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.mChannelPackageUpdateCheckColumn);
  }

  public void realmSet$mChannelPackageUpdateCheck(boolean value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      row.getTable().setBoolean(columnInfo.mChannelPackageUpdateCheckColumn, row.getIndex(), value, true);
      return;
    }

    proxyState.getRealm$realm().b();
    proxyState.getRow$realm().setBoolean(columnInfo.mChannelPackageUpdateCheckColumn, value);
  }

  @SuppressWarnings("cast")
  public boolean realmGet$mMoviePackageUpdateCheck() {
    proxyState.getRealm$realm().b();
    return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.mMoviePackageUpdateCheckColumn);
  }

  public void realmSet$mMoviePackageUpdateCheck(boolean value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      row.getTable().setBoolean(columnInfo.mMoviePackageUpdateCheckColumn, row.getIndex(), value, true);
      return;
    }

    proxyState.getRealm$realm().b();
    proxyState.getRow$realm().setBoolean(columnInfo.mMoviePackageUpdateCheckColumn, value);
  }

  @SuppressWarnings("cast")
  public boolean realmGet$mNcellPackageUpdateCheck() {
    proxyState.getRealm$realm().b();
    return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.mNcellPackageUpdateCheckColumn);
  }

  public void realmSet$mNcellPackageUpdateCheck(boolean value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      row.getTable().setBoolean(columnInfo.mNcellPackageUpdateCheckColumn, row.getIndex(), value, true);
      return;
    }

    proxyState.getRealm$realm().b();
    proxyState.getRow$realm().setBoolean(columnInfo.mNcellPackageUpdateCheckColumn, value);
  }

  /**
   * Nullable STRING: when networkType is null, insert skips this column, while insertOrUpdate
   * writes an explicit null.
   */
  @SuppressWarnings("cast")
  public String realmGet$networkType() {
    proxyState.getRealm$realm().b();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.networkTypeColumn);
  }

  public void realmSet$networkType(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.networkTypeColumn, row.getIndex(), true);
        return;
      }
      row.getTable().setString(columnInfo.networkTypeColumn, row.getIndex(), value, true);
      return;
    }

    proxyState.getRealm$realm().b();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.networkTypeColumn);
      return;
    }
    proxyState.getRow$realm().setString(columnInfo.networkTypeColumn, value);
  }

  @SuppressWarnings("cast")
  public String realmGet$toDeleteRealmData() {
    proxyState.getRealm$realm().b();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.toDeleteRealmDataColumn);
  }

  /**
   * Last of the four nullable string columns, with the same null handling as serverTimeUnixStr.
   */
  public void realmSet$toDeleteRealmData(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.toDeleteRealmDataColumn, row.getIndex(), true);
        return;
      }
      row.getTable().setString(columnInfo.toDeleteRealmDataColumn, row.getIndex(), value, true);
      return;
    }

    proxyState.getRealm$realm().b();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.toDeleteRealmDataColumn);
      return;
    }
    proxyState.getRow$realm().setString(columnInfo.toDeleteRealmDataColumn, value);
  }

  /**
   * Describes the table shape this proxy expects: the class name, each property's name and
   * RealmFieldType, and its flags. The order of the calls matches FIELD_NAMES and the
   * VersionCheckColumnInfo lookups.
   */
  private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
    // Sized for the 20 persisted properties added below and no computed ones.
    OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("VersionCheck", 20, 0);
    // The three flags after the type are primary key, indexed and required. No property here is a
    // primary key or indexed, and the boolean and integer columns are required, which is why JSON
    // nulls for them are rejected.
    builder.addPersistedProperty("updateRequired", RealmFieldType.BOOLEAN, false, false, true);
    builder.addPersistedProperty("forceUpdate", RealmFieldType.BOOLEAN, false, false, true);
    builder.addPersistedProperty("geoAccess", RealmFieldType.BOOLEAN, false, false, true);
    builder.addPersistedProperty("channel_updated_at", RealmFieldType.INTEGER, false, false, true);
    builder.addPersistedProperty("movie_updated_at", RealmFieldType.INTEGER, false, false, true);
    builder.addPersistedProperty("banner_updated_at", RealmFieldType.INTEGER, false, false, true);
    builder.addPersistedProperty("serverTimeUnixLong", RealmFieldType.INTEGER, false, false, true);
    // The final false leaves this STRING column nullable, which matches the setNull branches in
    // its setter and in insertOrUpdate.
    builder.addPersistedProperty("serverTimeUnixStr", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("serverStatus", RealmFieldType.BOOLEAN, false, false, true);
    // A list of strings stored in its own value-list column; the false flag leaves its elements
    // nullable, so the writers call addNull for null items.
    builder.addPersistedValueListProperty("supportPhoneNumber", RealmFieldType.STRING_LIST, false);
    builder.addPersistedProperty("packageRedirect", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("updateChannelData", RealmFieldType.BOOLEAN, false, false, true);
    builder.addPersistedProperty("updateMovieData", RealmFieldType.BOOLEAN, false, false, true);
    builder.addPersistedProperty("updateBannerDataChannel", RealmFieldType.BOOLEAN, false, false, true);
    builder.addPersistedProperty("updateBannerDataMovie", RealmFieldType.BOOLEAN, false, false, true);
    builder.addPersistedProperty("mChannelPackageUpdateCheck", RealmFieldType.BOOLEAN, false, false, true);
    builder.addPersistedProperty("mMoviePackageUpdateCheck", RealmFieldType.BOOLEAN, false, false, true);
    builder.addPersistedProperty("mNcellPackageUpdateCheck", RealmFieldType.BOOLEAN, false, false, true);
    builder.addPersistedProperty("networkType", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("toDeleteRealmData", RealmFieldType.STRING, false, false, false);
    return builder.build();
  }

  /**
   * Returns the single schema description built when the class loaded; callers get the same object
   * on each call.
   */
  public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
    return expectedObjectSchemaInfo;
  }

  /**
   * Builds fresh column info for the given schema, so each call resolves the 20 column keys again.
   */
  public static VersionCheckColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
    return new VersionCheckColumnInfo(schemaInfo);
  }

  /**
   * Returns the shared unmodifiable list of property names.
   */
  public static List<String> getFieldNames() {
    return FIELD_NAMES;
  }

  /**
   * The model's class name, the same string used for the schema description and for the column
   * lookup.
   */
  public static String getSimpleClassName() {
    return "VersionCheck";
  }

  /**
   * Creates a VersionCheck through realm.a and fills it from a JSONObject, key by key in schema
   * order. An absent key leaves that column as created. A JSON null on a required column throws
   * IllegalArgumentException, while null on a string column stores null. Nothing is rolled back
   * when a later key throws, so earlier values stay set. For example,
   * {"forceUpdate":true,"networkType":null} sets forceUpdate to true and networkType to null and
   * sets no other scalar.
   */
  public static VersionCheck createOrUpdateUsingJsonObject(Realm realm, JSONObject json,
      boolean update) throws JSONException {
    // Capacity 1 because supportPhoneNumber is the only name this method can exclude.
    final List<String> excludeFields = new ArrayList<String>(1);
    // When the JSON carries the list, its name goes on the exclusion list, so
    // realmSet$supportPhoneNumber ignores that field while the object is still under construction.
    if (json.has("supportPhoneNumber")) {
      excludeFields.add("supportPhoneNumber");
    }
    // realm.a is called with true and the exclusion list here, whereas copy calls it with false
    // and an empty list.
    com.caltelix.nettv.nettvapp.ott.entity.VersionCheck obj = realm.a(com.caltelix.nettv.nettvapp.ott.entity.VersionCheck.class, true, excludeFields);
    VersionCheckRealmProxyInterface objProxy = (VersionCheckRealmProxyInterface) obj;
    // has() separates a missing key, which is skipped, from a key that is present with a JSON null
    // value, which isNull() then detects.
    if (json.has("updateRequired")) {
      if (json.isNull("updateRequired")) {
        // updateRequired is a required column, so an explicit null is an error rather than false.
        throw new IllegalArgumentException("Trying to set non-nullable field 'updateRequired' to null.");
      } else {
        // getBoolean accepts a JSON boolean or the strings true and false in any letter case, and
        // throws JSONException for anything else, such as the number 1.
        objProxy.realmSet$updateRequired((boolean) json.getBoolean("updateRequired"));
      }
    }
    if (json.has("forceUpdate")) {
      if (json.isNull("forceUpdate")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'forceUpdate' to null.");
      } else {
        objProxy.realmSet$forceUpdate((boolean) json.getBoolean("forceUpdate"));
      }
    }
    if (json.has("geoAccess")) {
      if (json.isNull("geoAccess")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'geoAccess' to null.");
      } else {
        objProxy.realmSet$geoAccess((boolean) json.getBoolean("geoAccess"));
      }
    }
    if (json.has("channel_updated_at")) {
      if (json.isNull("channel_updated_at")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'channel_updated_at' to null.");
      } else {
        // getLong accepts a number or a numeric string, and a fractional value is truncated toward
        // zero, so 12.9 becomes 12.
        objProxy.realmSet$channel_updated_at((long) json.getLong("channel_updated_at"));
      }
    }
    if (json.has("movie_updated_at")) {
      if (json.isNull("movie_updated_at")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'movie_updated_at' to null.");
      } else {
        objProxy.realmSet$movie_updated_at((long) json.getLong("movie_updated_at"));
      }
    }
    if (json.has("banner_updated_at")) {
      if (json.isNull("banner_updated_at")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'banner_updated_at' to null.");
      } else {
        objProxy.realmSet$banner_updated_at((long) json.getLong("banner_updated_at"));
      }
    }
    if (json.has("serverTimeUnixLong")) {
      if (json.isNull("serverTimeUnixLong")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'serverTimeUnixLong' to null.");
      } else {
        objProxy.realmSet$serverTimeUnixLong((long) json.getLong("serverTimeUnixLong"));
      }
    }
    // serverTimeUnixStr is nullable, so a JSON null is stored as null instead of throwing.
    if (json.has("serverTimeUnixStr")) {
      if (json.isNull("serverTimeUnixStr")) {
        objProxy.realmSet$serverTimeUnixStr(null);
      } else {
        // getString turns a non-string value into its text, so the number 42 is stored as the
        // string "42".
        objProxy.realmSet$serverTimeUnixStr((String) json.getString("serverTimeUnixStr"));
      }
    }
    if (json.has("serverStatus")) {
      if (json.isNull("serverStatus")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'serverStatus' to null.");
      } else {
        objProxy.realmSet$serverStatus((boolean) json.getBoolean("serverStatus"));
      }
    }
    // The list is handed to ProxyUtils.a along with the JSON and the key, with no has() test here;
    // ProxyUtils.a receives the live list returned by the getter.
    ProxyUtils.a(objProxy.realmGet$supportPhoneNumber(), json, "supportPhoneNumber");
    if (json.has("packageRedirect")) {
      if (json.isNull("packageRedirect")) {
        objProxy.realmSet$packageRedirect(null);
      } else {
        objProxy.realmSet$packageRedirect((String) json.getString("packageRedirect"));
      }
    }
    if (json.has("updateChannelData")) {
      if (json.isNull("updateChannelData")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'updateChannelData' to null.");
      } else {
        objProxy.realmSet$updateChannelData((boolean) json.getBoolean("updateChannelData"));
      }
    }
    if (json.has("updateMovieData")) {
      if (json.isNull("updateMovieData")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'updateMovieData' to null.");
      } else {
        objProxy.realmSet$updateMovieData((boolean) json.getBoolean("updateMovieData"));
      }
    }
    if (json.has("updateBannerDataChannel")) {
      if (json.isNull("updateBannerDataChannel")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'updateBannerDataChannel' to null.");
      } else {
        objProxy.realmSet$updateBannerDataChannel((boolean) json.getBoolean("updateBannerDataChannel"));
      }
    }
    if (json.has("updateBannerDataMovie")) {
      if (json.isNull("updateBannerDataMovie")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'updateBannerDataMovie' to null.");
      } else {
        objProxy.realmSet$updateBannerDataMovie((boolean) json.getBoolean("updateBannerDataMovie"));
      }
    }
    if (json.has("mChannelPackageUpdateCheck")) {
      if (json.isNull("mChannelPackageUpdateCheck")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'mChannelPackageUpdateCheck' to null.");
      } else {
        objProxy.realmSet$mChannelPackageUpdateCheck((boolean) json.getBoolean("mChannelPackageUpdateCheck"));
      }
    }
    if (json.has("mMoviePackageUpdateCheck")) {
      if (json.isNull("mMoviePackageUpdateCheck")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'mMoviePackageUpdateCheck' to null.");
      } else {
        objProxy.realmSet$mMoviePackageUpdateCheck((boolean) json.getBoolean("mMoviePackageUpdateCheck"));
      }
    }
    if (json.has("mNcellPackageUpdateCheck")) {
      if (json.isNull("mNcellPackageUpdateCheck")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'mNcellPackageUpdateCheck' to null.");
      } else {
        objProxy.realmSet$mNcellPackageUpdateCheck((boolean) json.getBoolean("mNcellPackageUpdateCheck"));
      }
    }
    if (json.has("networkType")) {
      if (json.isNull("networkType")) {
        objProxy.realmSet$networkType(null);
      } else {
        objProxy.realmSet$networkType((String) json.getString("networkType"));
      }
    }
    if (json.has("toDeleteRealmData")) {
      if (json.isNull("toDeleteRealmData")) {
        objProxy.realmSet$toDeleteRealmData(null);
      } else {
        objProxy.realmSet$toDeleteRealmData((String) json.getString("toDeleteRealmData"));
      }
    }
    // Returns the same object realm.a produced, now holding the values set above.
    return obj;
  }

  /**
   * Streams one JSON object into a new unmanaged VersionCheck and then returns the result of
   * copyToRealm. Keys may come in any order, unknown keys are skipped, and a repeated key
   * overwrites the earlier value because the setter runs again. The annotation records that
   * android.util.JsonReader needs API level 11.
   */
  @TargetApi(Build.VERSION_CODES.HONEYCOMB)
  public static VersionCheck createUsingJsonStream(Realm realm, JsonReader reader)
      throws IOException {
    // Built with new, so the setters below fill a plain object; nothing reaches the realm until
    // copyToRealm at the end.
    com.caltelix.nettv.nettvapp.ott.entity.VersionCheck obj = new com.caltelix.nettv.nettvapp.ott.entity.VersionCheck();
    final VersionCheckRealmProxyInterface objProxy = (VersionCheckRealmProxyInterface) obj;
    // The reader must sit at the start of an object, since beginObject throws otherwise; the loop
    // then consumes every name and value, so endObject finds the closing brace.
    reader.beginObject();
    while (reader.hasNext()) {
      String name = reader.nextName();
      if (name.equals("updateRequired")) {
        // peek() looks at the next token without consuming it, so a null can be told apart from a
        // boolean before anything is read.
        if (reader.peek() == JsonToken.NULL) {
          // The null token is consumed before throwing, so the reader is left after the bad value
          // rather than on it.
          reader.skipValue();
          throw new IllegalArgumentException("Trying to set non-nullable field 'updateRequired' to null.");
        } else {
          // nextBoolean throws IllegalStateException if the value is not a JSON boolean, so unlike
          // the JSONObject path a quoted "true" is not accepted.
          objProxy.realmSet$updateRequired((boolean) reader.nextBoolean());
        }
      } else if (name.equals("forceUpdate")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          throw new IllegalArgumentException("Trying to set non-nullable field 'forceUpdate' to null.");
        } else {
          objProxy.realmSet$forceUpdate((boolean) reader.nextBoolean());
        }
      } else if (name.equals("geoAccess")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          throw new IllegalArgumentException("Trying to set non-nullable field 'geoAccess' to null.");
        } else {
          objProxy.realmSet$geoAccess((boolean) reader.nextBoolean());
        }
      } else if (name.equals("channel_updated_at")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          throw new IllegalArgumentException("Trying to set non-nullable field 'channel_updated_at' to null.");
        } else {
          // nextLong also accepts a quoted number, but throws NumberFormatException when the value
          // cannot be represented exactly as a long, such as 12.5.
          objProxy.realmSet$channel_updated_at((long) reader.nextLong());
        }
      } else if (name.equals("movie_updated_at")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          throw new IllegalArgumentException("Trying to set non-nullable field 'movie_updated_at' to null.");
        } else {
          objProxy.realmSet$movie_updated_at((long) reader.nextLong());
        }
      } else if (name.equals("banner_updated_at")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          throw new IllegalArgumentException("Trying to set non-nullable field 'banner_updated_at' to null.");
        } else {
          objProxy.realmSet$banner_updated_at((long) reader.nextLong());
        }
      } else if (name.equals("serverTimeUnixLong")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          throw new IllegalArgumentException("Trying to set non-nullable field 'serverTimeUnixLong' to null.");
        } else {
          objProxy.realmSet$serverTimeUnixLong((long) reader.nextLong());
        }
      } else if (name.equals("serverTimeUnixStr")) {
        // For the nullable string columns the null token is consumed and null is stored.
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          objProxy.realmSet$serverTimeUnixStr(null);
        } else {
          // nextString returns a number's literal text, so 42 becomes "42", and throws
          // IllegalStateException for a boolean or a nested structure.
          objProxy.realmSet$serverTimeUnixStr((String) reader.nextString());
        }
      } else if (name.equals("serverStatus")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          throw new IllegalArgumentException("Trying to set non-nullable field 'serverStatus' to null.");
        } else {
          objProxy.realmSet$serverStatus((boolean) reader.nextBoolean());
        }
      } else if (name.equals("supportPhoneNumber")) {
        // The whole list value is read by ProxyUtils.a and passed to the setter of the unmanaged
        // object.
        objProxy.realmSet$supportPhoneNumber(ProxyUtils.a(String.class, reader));
      } else if (name.equals("packageRedirect")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          objProxy.realmSet$packageRedirect(null);
        } else {
          objProxy.realmSet$packageRedirect((String) reader.nextString());
        }
      } else if (name.equals("updateChannelData")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          throw new IllegalArgumentException("Trying to set non-nullable field 'updateChannelData' to null.");
        } else {
          objProxy.realmSet$updateChannelData((boolean) reader.nextBoolean());
        }
      } else if (name.equals("updateMovieData")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          throw new IllegalArgumentException("Trying to set non-nullable field 'updateMovieData' to null.");
        } else {
          objProxy.realmSet$updateMovieData((boolean) reader.nextBoolean());
        }
      } else if (name.equals("updateBannerDataChannel")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          throw new IllegalArgumentException("Trying to set non-nullable field 'updateBannerDataChannel' to null.");
        } else {
          objProxy.realmSet$updateBannerDataChannel((boolean) reader.nextBoolean());
        }
      } else if (name.equals("updateBannerDataMovie")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          throw new IllegalArgumentException("Trying to set non-nullable field 'updateBannerDataMovie' to null.");
        } else {
          objProxy.realmSet$updateBannerDataMovie((boolean) reader.nextBoolean());
        }
      } else if (name.equals("mChannelPackageUpdateCheck")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          throw new IllegalArgumentException("Trying to set non-nullable field 'mChannelPackageUpdateCheck' to null.");
        } else {
          objProxy.realmSet$mChannelPackageUpdateCheck((boolean) reader.nextBoolean());
        }
      } else if (name.equals("mMoviePackageUpdateCheck")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          throw new IllegalArgumentException("Trying to set non-nullable field 'mMoviePackageUpdateCheck' to null.");
        } else {
          objProxy.realmSet$mMoviePackageUpdateCheck((boolean) reader.nextBoolean());
        }
      } else if (name.equals("mNcellPackageUpdateCheck")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          throw new IllegalArgumentException("Trying to set non-nullable field 'mNcellPackageUpdateCheck' to null.");
        } else {
          objProxy.realmSet$mNcellPackageUpdateCheck((boolean) reader.nextBoolean());
        }
      } else if (name.equals("networkType")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          objProxy.realmSet$networkType(null);
        } else {
          objProxy.realmSet$networkType((String) reader.nextString());
        }
      } else if (name.equals("toDeleteRealmData")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          objProxy.realmSet$toDeleteRealmData(null);
        } else {
          objProxy.realmSet$toDeleteRealmData((String) reader.nextString());
        }
      } else {
        // An unknown name has its value skipped whole, nested or not, so extra keys do not stop
        // parsing.
        reader.skipValue();
      }
    }
    reader.endObject();
    // The returned object is the result of copyToRealm, not obj, which stays unmanaged.
    return realm.copyToRealm(obj);
  }

  /**
   * Returns a VersionCheck that belongs to this realm. A proxy already in a realm with the same
   * path is returned unchanged. Otherwise a copy made earlier in the same operation is reused from
   * cache, and only then is a new copy made.
   */
  public static VersionCheck copyOrUpdate(Realm realm, VersionCheck object, boolean update,
      Map<RealmModel, RealmObjectProxy> cache) {
    if (object instanceof RealmObjectProxy) {
      RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
      // An unmanaged object, or a proxy whose state holds no realm, skips these checks and is
      // always copied or taken from the cache.
      if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null) {
        final BaseRealm otherRealm = realmObjectProxy.realmGet$proxyState().getRealm$realm();
        // The c values of the two realms must match, and because this test comes first, a mismatch
        // throws even when both realms share a path.
        if (otherRealm.c != realm.c) {
          throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
              " threads cannot be copied into this Realm instance.");
        }
        // A matching file path means the object already lives in this realm, so no copy is made
        // and the caller gets the same instance back.
        if (otherRealm.getPath().equals(realm.getPath())) {
          return object;
        }
      }
    }
    BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
    // The cache maps source objects to their copies for one operation, so the same source passed
    // twice yields one row, not two.
    RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (VersionCheck) cachedRealmObject;
    } else {
      return copy(realm, object, update, cache);
    }
  }

  /**
   * Creates a new managed row and copies every field from newObject into it through the accessors.
   * The copy is registered in cache before any field is set, so a later request for the same
   * source in the same operation returns this copy.
   */
  public static VersionCheck copy(Realm realm, VersionCheck newObject, boolean update,
      Map<RealmModel, RealmObjectProxy> cache) {
    RealmObjectProxy realmObjectProxy = cache.get(newObject);
    if (realmObjectProxy != null) {
      return (VersionCheck) realmObjectProxy;
    }

    // realm.a is called with false and no excluded names, unlike the JSON path, which passes true
    // and possibly supportPhoneNumber.
    VersionCheck realmObject = realm.a(VersionCheck.class, false, Collections.<String>emptyList());
    // The cast requires realm.a to return a RealmObjectProxy; from here on the source maps to this
    // copy in cache.
    cache.put(newObject, (RealmObjectProxy) realmObject);
    VersionCheckRealmProxyInterface realmObjectSource = (VersionCheckRealmProxyInterface) newObject;
    VersionCheckRealmProxyInterface realmObjectCopy = (VersionCheckRealmProxyInterface) realmObject;

    realmObjectCopy.realmSet$updateRequired(realmObjectSource.realmGet$updateRequired());
    realmObjectCopy.realmSet$forceUpdate(realmObjectSource.realmGet$forceUpdate());
    realmObjectCopy.realmSet$geoAccess(realmObjectSource.realmGet$geoAccess());
    realmObjectCopy.realmSet$channel_updated_at(realmObjectSource.realmGet$channel_updated_at());
    realmObjectCopy.realmSet$movie_updated_at(realmObjectSource.realmGet$movie_updated_at());
    realmObjectCopy.realmSet$banner_updated_at(realmObjectSource.realmGet$banner_updated_at());
    realmObjectCopy.realmSet$serverTimeUnixLong(realmObjectSource.realmGet$serverTimeUnixLong());
    realmObjectCopy.realmSet$serverTimeUnixStr(realmObjectSource.realmGet$serverTimeUnixStr());
    realmObjectCopy.realmSet$serverStatus(realmObjectSource.realmGet$serverStatus());
    // The list setter clears the copy's list and appends the source items in order; a null source
    // list leaves the copy's list empty.
    realmObjectCopy.realmSet$supportPhoneNumber(realmObjectSource.realmGet$supportPhoneNumber());
    realmObjectCopy.realmSet$packageRedirect(realmObjectSource.realmGet$packageRedirect());
    realmObjectCopy.realmSet$updateChannelData(realmObjectSource.realmGet$updateChannelData());
    realmObjectCopy.realmSet$updateMovieData(realmObjectSource.realmGet$updateMovieData());
    realmObjectCopy.realmSet$updateBannerDataChannel(realmObjectSource.realmGet$updateBannerDataChannel());
    realmObjectCopy.realmSet$updateBannerDataMovie(realmObjectSource.realmGet$updateBannerDataMovie());
    realmObjectCopy.realmSet$mChannelPackageUpdateCheck(realmObjectSource.realmGet$mChannelPackageUpdateCheck());
    realmObjectCopy.realmSet$mMoviePackageUpdateCheck(realmObjectSource.realmGet$mMoviePackageUpdateCheck());
    realmObjectCopy.realmSet$mNcellPackageUpdateCheck(realmObjectSource.realmGet$mNcellPackageUpdateCheck());
    realmObjectCopy.realmSet$networkType(realmObjectSource.realmGet$networkType());
    realmObjectCopy.realmSet$toDeleteRealmData(realmObjectSource.realmGet$toDeleteRealmData());
    return realmObject;
  }

  /**
   * Writes one object as a new row with direct native table calls, without the proxy setters, and
   * returns the row index. A proxy already in a realm with the same path is not written again: its
   * row index is returned and, unlike in the iterator version, it is not added to cache. For any
   * other object a row is created and recorded in cache before its columns are filled.
   */
  public static long insert(Realm realm, VersionCheck object, Map<RealmModel, Long> cache) {
    if (object instanceof RealmObjectProxy) {
      RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
      if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null && realmObjectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
        return realmObjectProxy.realmGet$proxyState().getRow$realm().getIndex();
      }
    }
    // Table, native pointer and column info are all taken from this realm, so the column keys
    // match the table the row is created in.
    Table table = realm.a(VersionCheck.class);
    long tableNativePtr = table.getNativePtr();
    VersionCheckColumnInfo columnInfo = (VersionCheckColumnInfo) realm.getSchema().c(VersionCheck.class);
    // createRow adds a new row; the schema has no primary key, so no existing row is looked up or
    // reused.
    long rowIndex = OsObject.createRow(table);
    cache.put(object, rowIndex);
    VersionCheckRealmProxyInterface objectSource = (VersionCheckRealmProxyInterface) object;
    // The trailing false on each native setter marks an ordinary write, the opposite of the true
    // the proxy setters pass during construction.
    Table.nativeSetBoolean(tableNativePtr, columnInfo.updateRequiredColumn, rowIndex, objectSource.realmGet$updateRequired(), false);
    Table.nativeSetBoolean(tableNativePtr, columnInfo.forceUpdateColumn, rowIndex, objectSource.realmGet$forceUpdate(), false);
    Table.nativeSetBoolean(tableNativePtr, columnInfo.geoAccessColumn, rowIndex, objectSource.realmGet$geoAccess(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.channel_updated_atColumn, rowIndex, objectSource.realmGet$channel_updated_at(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.movie_updated_atColumn, rowIndex, objectSource.realmGet$movie_updated_at(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.banner_updated_atColumn, rowIndex, objectSource.realmGet$banner_updated_at(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.serverTimeUnixLongColumn, rowIndex, objectSource.realmGet$serverTimeUnixLong(), false);
    // A null string is skipped here, so the column keeps whatever value the new row was created
    // with; insertOrUpdate writes an explicit null instead.
    String realmGet$serverTimeUnixStr = objectSource.realmGet$serverTimeUnixStr();
    if (realmGet$serverTimeUnixStr != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.serverTimeUnixStrColumn, rowIndex, realmGet$serverTimeUnixStr, false);
    }
    Table.nativeSetBoolean(tableNativePtr, columnInfo.serverStatusColumn, rowIndex, objectSource.realmGet$serverStatus(), false);

    // The list is filled only when the source list is non-null: an OsList is opened on the row
    // through getUncheckedRow and the items are appended in order, nulls as null entries, with no
    // clearing because the row was just created.
    RealmList<String> supportPhoneNumberList = objectSource.realmGet$supportPhoneNumber();
    if (supportPhoneNumberList != null) {
      OsList supportPhoneNumberOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.supportPhoneNumberColumn);
      for (String supportPhoneNumberItem : supportPhoneNumberList) {
        if (supportPhoneNumberItem == null) {
          supportPhoneNumberOsList.addNull();
        } else {
          supportPhoneNumberOsList.addString(supportPhoneNumberItem);
        }
      }
    }

    String realmGet$packageRedirect = objectSource.realmGet$packageRedirect();
    if (realmGet$packageRedirect != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.packageRedirectColumn, rowIndex, realmGet$packageRedirect, false);
    }
    Table.nativeSetBoolean(tableNativePtr, columnInfo.updateChannelDataColumn, rowIndex, objectSource.realmGet$updateChannelData(), false);
    Table.nativeSetBoolean(tableNativePtr, columnInfo.updateMovieDataColumn, rowIndex, objectSource.realmGet$updateMovieData(), false);
    Table.nativeSetBoolean(tableNativePtr, columnInfo.updateBannerDataChannelColumn, rowIndex, objectSource.realmGet$updateBannerDataChannel(), false);
    Table.nativeSetBoolean(tableNativePtr, columnInfo.updateBannerDataMovieColumn, rowIndex, objectSource.realmGet$updateBannerDataMovie(), false);
    Table.nativeSetBoolean(tableNativePtr, columnInfo.mChannelPackageUpdateCheckColumn, rowIndex, objectSource.realmGet$mChannelPackageUpdateCheck(), false);
    Table.nativeSetBoolean(tableNativePtr, columnInfo.mMoviePackageUpdateCheckColumn, rowIndex, objectSource.realmGet$mMoviePackageUpdateCheck(), false);
    Table.nativeSetBoolean(tableNativePtr, columnInfo.mNcellPackageUpdateCheckColumn, rowIndex, objectSource.realmGet$mNcellPackageUpdateCheck(), false);
    String realmGet$networkType = objectSource.realmGet$networkType();
    if (realmGet$networkType != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.networkTypeColumn, rowIndex, realmGet$networkType, false);
    }
    String realmGet$toDeleteRealmData = objectSource.realmGet$toDeleteRealmData();
    if (realmGet$toDeleteRealmData != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.toDeleteRealmDataColumn, rowIndex, realmGet$toDeleteRealmData, false);
    }
    return rowIndex;
  }

  /**
   * Bulk form of insert: the table, native pointer and column info are resolved once for the whole
   * run, then each object is written as in the single version. Each element must be a
   * VersionCheck, or the cast throws ClassCastException partway through, after earlier rows were
   * written.
   */
  public static void insert(Realm realm, Iterator<? extends RealmModel> objects,
      Map<RealmModel, Long> cache) {
    Table table = realm.a(VersionCheck.class);
    long tableNativePtr = table.getNativePtr();
    VersionCheckColumnInfo columnInfo = (VersionCheckColumnInfo) realm.getSchema().c(VersionCheck.class);
    VersionCheck object = null;
    while (objects.hasNext()) {
      object = (VersionCheck) objects.next();
      // Objects already in cache are skipped, so an object that appears twice in the iterator, or
      // was written earlier with the same cache, produces only one row.
      if (cache.containsKey(object)) {
        continue;
      }
      if (object instanceof RealmObjectProxy) {
        RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
        // Objects already in this realm's file are recorded in cache with their existing row index
        // and are not written, unlike the single insert, which does not record them.
        if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null && realmObjectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
          cache.put(object, realmObjectProxy.realmGet$proxyState().getRow$realm().getIndex());
          continue;
        }
      }
      long rowIndex = OsObject.createRow(table);
      cache.put(object, rowIndex);
      VersionCheckRealmProxyInterface objectSource = (VersionCheckRealmProxyInterface) object;
      Table.nativeSetBoolean(tableNativePtr, columnInfo.updateRequiredColumn, rowIndex, objectSource.realmGet$updateRequired(), false);
      Table.nativeSetBoolean(tableNativePtr, columnInfo.forceUpdateColumn, rowIndex, objectSource.realmGet$forceUpdate(), false);
      Table.nativeSetBoolean(tableNativePtr, columnInfo.geoAccessColumn, rowIndex, objectSource.realmGet$geoAccess(), false);
      Table.nativeSetLong(tableNativePtr, columnInfo.channel_updated_atColumn, rowIndex, objectSource.realmGet$channel_updated_at(), false);
      Table.nativeSetLong(tableNativePtr, columnInfo.movie_updated_atColumn, rowIndex, objectSource.realmGet$movie_updated_at(), false);
      Table.nativeSetLong(tableNativePtr, columnInfo.banner_updated_atColumn, rowIndex, objectSource.realmGet$banner_updated_at(), false);
      Table.nativeSetLong(tableNativePtr, columnInfo.serverTimeUnixLongColumn, rowIndex, objectSource.realmGet$serverTimeUnixLong(), false);
      String realmGet$serverTimeUnixStr = objectSource.realmGet$serverTimeUnixStr();
      if (realmGet$serverTimeUnixStr != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.serverTimeUnixStrColumn, rowIndex, realmGet$serverTimeUnixStr, false);
      }
      Table.nativeSetBoolean(tableNativePtr, columnInfo.serverStatusColumn, rowIndex, objectSource.realmGet$serverStatus(), false);

      RealmList<String> supportPhoneNumberList = objectSource.realmGet$supportPhoneNumber();
      if (supportPhoneNumberList != null) {
        OsList supportPhoneNumberOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.supportPhoneNumberColumn);
        for (String supportPhoneNumberItem : supportPhoneNumberList) {
          if (supportPhoneNumberItem == null) {
            supportPhoneNumberOsList.addNull();
          } else {
            supportPhoneNumberOsList.addString(supportPhoneNumberItem);
          }
        }
      }

      String realmGet$packageRedirect = objectSource.realmGet$packageRedirect();
      if (realmGet$packageRedirect != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.packageRedirectColumn, rowIndex, realmGet$packageRedirect, false);
      }
      Table.nativeSetBoolean(tableNativePtr, columnInfo.updateChannelDataColumn, rowIndex, objectSource.realmGet$updateChannelData(), false);
      Table.nativeSetBoolean(tableNativePtr, columnInfo.updateMovieDataColumn, rowIndex, objectSource.realmGet$updateMovieData(), false);
      Table.nativeSetBoolean(tableNativePtr, columnInfo.updateBannerDataChannelColumn, rowIndex, objectSource.realmGet$updateBannerDataChannel(), false);
      Table.nativeSetBoolean(tableNativePtr, columnInfo.updateBannerDataMovieColumn, rowIndex, objectSource.realmGet$updateBannerDataMovie(), false);
      Table.nativeSetBoolean(tableNativePtr, columnInfo.mChannelPackageUpdateCheckColumn, rowIndex, objectSource.realmGet$mChannelPackageUpdateCheck(), false);
      Table.nativeSetBoolean(tableNativePtr, columnInfo.mMoviePackageUpdateCheckColumn, rowIndex, objectSource.realmGet$mMoviePackageUpdateCheck(), false);
      Table.nativeSetBoolean(tableNativePtr, columnInfo.mNcellPackageUpdateCheckColumn, rowIndex, objectSource.realmGet$mNcellPackageUpdateCheck(), false);
      String realmGet$networkType = objectSource.realmGet$networkType();
      if (realmGet$networkType != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.networkTypeColumn, rowIndex, realmGet$networkType, false);
      }
      String realmGet$toDeleteRealmData = objectSource.realmGet$toDeleteRealmData();
      if (realmGet$toDeleteRealmData != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.toDeleteRealmDataColumn, rowIndex, realmGet$toDeleteRealmData, false);
      }
    }
  }

  /**
   * Same as insert except for missing values: null strings become explicit nulls and the list is
   * cleared before it is filled. There is no primary key to match on, so this also creates a new
   * row for each object not already in this realm, and it never changes an existing row.
   */
  public static long insertOrUpdate(Realm realm, VersionCheck object,
      Map<RealmModel, Long> cache) {
    if (object instanceof RealmObjectProxy) {
      RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
      if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null && realmObjectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
        return realmObjectProxy.realmGet$proxyState().getRow$realm().getIndex();
      }
    }
    Table table = realm.a(VersionCheck.class);
    long tableNativePtr = table.getNativePtr();
    VersionCheckColumnInfo columnInfo = (VersionCheckColumnInfo) realm.getSchema().c(VersionCheck.class);
    long rowIndex = OsObject.createRow(table);
    cache.put(object, rowIndex);
    VersionCheckRealmProxyInterface objectSource = (VersionCheckRealmProxyInterface) object;
    Table.nativeSetBoolean(tableNativePtr, columnInfo.updateRequiredColumn, rowIndex, objectSource.realmGet$updateRequired(), false);
    Table.nativeSetBoolean(tableNativePtr, columnInfo.forceUpdateColumn, rowIndex, objectSource.realmGet$forceUpdate(), false);
    Table.nativeSetBoolean(tableNativePtr, columnInfo.geoAccessColumn, rowIndex, objectSource.realmGet$geoAccess(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.channel_updated_atColumn, rowIndex, objectSource.realmGet$channel_updated_at(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.movie_updated_atColumn, rowIndex, objectSource.realmGet$movie_updated_at(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.banner_updated_atColumn, rowIndex, objectSource.realmGet$banner_updated_at(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.serverTimeUnixLongColumn, rowIndex, objectSource.realmGet$serverTimeUnixLong(), false);
    String realmGet$serverTimeUnixStr = objectSource.realmGet$serverTimeUnixStr();
    if (realmGet$serverTimeUnixStr != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.serverTimeUnixStrColumn, rowIndex, realmGet$serverTimeUnixStr, false);
    } else {
      // Writing null explicitly, rather than skipping the column, is the one difference from
      // insert for the string columns.
      Table.nativeSetNull(tableNativePtr, columnInfo.serverTimeUnixStrColumn, rowIndex, false);
    }
    Table.nativeSetBoolean(tableNativePtr, columnInfo.serverStatusColumn, rowIndex, objectSource.realmGet$serverStatus(), false);

    // The OsList is opened and cleared even when the source list is null, so a null list is stored
    // as an empty one.
    OsList supportPhoneNumberOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.supportPhoneNumberColumn);
    supportPhoneNumberOsList.removeAll();
    RealmList<String> supportPhoneNumberList = objectSource.realmGet$supportPhoneNumber();
    if (supportPhoneNumberList != null) {
      for (String supportPhoneNumberItem : supportPhoneNumberList) {
        if (supportPhoneNumberItem == null) {
          supportPhoneNumberOsList.addNull();
        } else {
          supportPhoneNumberOsList.addString(supportPhoneNumberItem);
        }
      }
    }

    String realmGet$packageRedirect = objectSource.realmGet$packageRedirect();
    if (realmGet$packageRedirect != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.packageRedirectColumn, rowIndex, realmGet$packageRedirect, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.packageRedirectColumn, rowIndex, false);
    }
    Table.nativeSetBoolean(tableNativePtr, columnInfo.updateChannelDataColumn, rowIndex, objectSource.realmGet$updateChannelData(), false);
    Table.nativeSetBoolean(tableNativePtr, columnInfo.updateMovieDataColumn, rowIndex, objectSource.realmGet$updateMovieData(), false);
    Table.nativeSetBoolean(tableNativePtr, columnInfo.updateBannerDataChannelColumn, rowIndex, objectSource.realmGet$updateBannerDataChannel(), false);
    Table.nativeSetBoolean(tableNativePtr, columnInfo.updateBannerDataMovieColumn, rowIndex, objectSource.realmGet$updateBannerDataMovie(), false);
    Table.nativeSetBoolean(tableNativePtr, columnInfo.mChannelPackageUpdateCheckColumn, rowIndex, objectSource.realmGet$mChannelPackageUpdateCheck(), false);
    Table.nativeSetBoolean(tableNativePtr, columnInfo.mMoviePackageUpdateCheckColumn, rowIndex, objectSource.realmGet$mMoviePackageUpdateCheck(), false);
    Table.nativeSetBoolean(tableNativePtr, columnInfo.mNcellPackageUpdateCheckColumn, rowIndex, objectSource.realmGet$mNcellPackageUpdateCheck(), false);
    String realmGet$networkType = objectSource.realmGet$networkType();
    if (realmGet$networkType != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.networkTypeColumn, rowIndex, realmGet$networkType, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.networkTypeColumn, rowIndex, false);
    }
    String realmGet$toDeleteRealmData = objectSource.realmGet$toDeleteRealmData();
    if (realmGet$toDeleteRealmData != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.toDeleteRealmDataColumn, rowIndex, realmGet$toDeleteRealmData, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.toDeleteRealmDataColumn, rowIndex, false);
    }
    return rowIndex;
  }

  /**
   * Bulk form of insertOrUpdate with the same skip rules as the bulk insert: cached objects are
   * passed over and objects already in this realm are recorded with their row index.
   */
  public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects,
      Map<RealmModel, Long> cache) {
    Table table = realm.a(VersionCheck.class);
    long tableNativePtr = table.getNativePtr();
    VersionCheckColumnInfo columnInfo = (VersionCheckColumnInfo) realm.getSchema().c(VersionCheck.class);
    VersionCheck object = null;
    while (objects.hasNext()) {
      object = (VersionCheck) objects.next();
      if (cache.containsKey(object)) {
        continue;
      }
      if (object instanceof RealmObjectProxy) {
        RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
        if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null && realmObjectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
          cache.put(object, realmObjectProxy.realmGet$proxyState().getRow$realm().getIndex());
          continue;
        }
      }
      long rowIndex = OsObject.createRow(table);
      cache.put(object, rowIndex);
      VersionCheckRealmProxyInterface objectSource = (VersionCheckRealmProxyInterface) object;
      Table.nativeSetBoolean(tableNativePtr, columnInfo.updateRequiredColumn, rowIndex, objectSource.realmGet$updateRequired(), false);
      Table.nativeSetBoolean(tableNativePtr, columnInfo.forceUpdateColumn, rowIndex, objectSource.realmGet$forceUpdate(), false);
      Table.nativeSetBoolean(tableNativePtr, columnInfo.geoAccessColumn, rowIndex, objectSource.realmGet$geoAccess(), false);
      Table.nativeSetLong(tableNativePtr, columnInfo.channel_updated_atColumn, rowIndex, objectSource.realmGet$channel_updated_at(), false);
      Table.nativeSetLong(tableNativePtr, columnInfo.movie_updated_atColumn, rowIndex, objectSource.realmGet$movie_updated_at(), false);
      Table.nativeSetLong(tableNativePtr, columnInfo.banner_updated_atColumn, rowIndex, objectSource.realmGet$banner_updated_at(), false);
      Table.nativeSetLong(tableNativePtr, columnInfo.serverTimeUnixLongColumn, rowIndex, objectSource.realmGet$serverTimeUnixLong(), false);
      String realmGet$serverTimeUnixStr = objectSource.realmGet$serverTimeUnixStr();
      if (realmGet$serverTimeUnixStr != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.serverTimeUnixStrColumn, rowIndex, realmGet$serverTimeUnixStr, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.serverTimeUnixStrColumn, rowIndex, false);
      }
      Table.nativeSetBoolean(tableNativePtr, columnInfo.serverStatusColumn, rowIndex, objectSource.realmGet$serverStatus(), false);

      // As in the single version, the list is cleared before filling, whether or not the source
      // list is null.
      OsList supportPhoneNumberOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.supportPhoneNumberColumn);
      supportPhoneNumberOsList.removeAll();
      RealmList<String> supportPhoneNumberList = objectSource.realmGet$supportPhoneNumber();
      if (supportPhoneNumberList != null) {
        for (String supportPhoneNumberItem : supportPhoneNumberList) {
          if (supportPhoneNumberItem == null) {
            supportPhoneNumberOsList.addNull();
          } else {
            supportPhoneNumberOsList.addString(supportPhoneNumberItem);
          }
        }
      }

      String realmGet$packageRedirect = objectSource.realmGet$packageRedirect();
      if (realmGet$packageRedirect != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.packageRedirectColumn, rowIndex, realmGet$packageRedirect, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.packageRedirectColumn, rowIndex, false);
      }
      Table.nativeSetBoolean(tableNativePtr, columnInfo.updateChannelDataColumn, rowIndex, objectSource.realmGet$updateChannelData(), false);
      Table.nativeSetBoolean(tableNativePtr, columnInfo.updateMovieDataColumn, rowIndex, objectSource.realmGet$updateMovieData(), false);
      Table.nativeSetBoolean(tableNativePtr, columnInfo.updateBannerDataChannelColumn, rowIndex, objectSource.realmGet$updateBannerDataChannel(), false);
      Table.nativeSetBoolean(tableNativePtr, columnInfo.updateBannerDataMovieColumn, rowIndex, objectSource.realmGet$updateBannerDataMovie(), false);
      Table.nativeSetBoolean(tableNativePtr, columnInfo.mChannelPackageUpdateCheckColumn, rowIndex, objectSource.realmGet$mChannelPackageUpdateCheck(), false);
      Table.nativeSetBoolean(tableNativePtr, columnInfo.mMoviePackageUpdateCheckColumn, rowIndex, objectSource.realmGet$mMoviePackageUpdateCheck(), false);
      Table.nativeSetBoolean(tableNativePtr, columnInfo.mNcellPackageUpdateCheckColumn, rowIndex, objectSource.realmGet$mNcellPackageUpdateCheck(), false);
      String realmGet$networkType = objectSource.realmGet$networkType();
      if (realmGet$networkType != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.networkTypeColumn, rowIndex, realmGet$networkType, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.networkTypeColumn, rowIndex, false);
      }
      String realmGet$toDeleteRealmData = objectSource.realmGet$toDeleteRealmData();
      if (realmGet$toDeleteRealmData != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.toDeleteRealmDataColumn, rowIndex, realmGet$toDeleteRealmData, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.toDeleteRealmDataColumn, rowIndex, false);
      }
    }
  }

  /**
   * Copies a managed VersionCheck into a plain unmanaged object, with a depth limit and a cache
   * shared across one detach. Returns null when the object is null or lies deeper than maxDepth,
   * for example currentDepth 3 with maxDepth 2.
   */
  public static VersionCheck createDetachedCopy(VersionCheck realmObject, int currentDepth,
      int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
    if (currentDepth > maxDepth || realmObject == null) {
      return null;
    }
    CacheData<RealmModel> cachedObject = cache.get(realmObject);
    VersionCheck unmanagedObject;
    // First visit: a new unmanaged object is cached with the depth at which it was reached, then
    // filled below.
    if (cachedObject == null) {
      unmanagedObject = new VersionCheck();
      cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
    } else {
      // Reuse the cached object; refill it when it is now reached at a lower depth.
      if (currentDepth >= cachedObject.minDepth) {
        // Reached again at the same or a greater depth, for example cached at depth 1 and now at
        // depth 2: the existing copy is returned without refilling.
        return (VersionCheck) cachedObject.object;
      }
      // Reached at a smaller depth, for example cached at depth 2 and now at depth 1: the same
      // instance is refilled and minDepth drops to 1, so any later visit at depth 1 or more
      // returns it directly.
      unmanagedObject = (VersionCheck) cachedObject.object;
      cachedObject.minDepth = currentDepth;
    }
    // Values are read through the source proxy's getters, each of which calls b() on its realm,
    // and written through the unmanaged object's setters.
    VersionCheckRealmProxyInterface unmanagedCopy = (VersionCheckRealmProxyInterface) unmanagedObject;
    VersionCheckRealmProxyInterface realmSource = (VersionCheckRealmProxyInterface) realmObject;
    unmanagedCopy.realmSet$updateRequired(realmSource.realmGet$updateRequired());
    unmanagedCopy.realmSet$forceUpdate(realmSource.realmGet$forceUpdate());
    unmanagedCopy.realmSet$geoAccess(realmSource.realmGet$geoAccess());
    unmanagedCopy.realmSet$channel_updated_at(realmSource.realmGet$channel_updated_at());
    unmanagedCopy.realmSet$movie_updated_at(realmSource.realmGet$movie_updated_at());
    unmanagedCopy.realmSet$banner_updated_at(realmSource.realmGet$banner_updated_at());
    unmanagedCopy.realmSet$serverTimeUnixLong(realmSource.realmGet$serverTimeUnixLong());
    unmanagedCopy.realmSet$serverTimeUnixStr(realmSource.realmGet$serverTimeUnixStr());
    unmanagedCopy.realmSet$serverStatus(realmSource.realmGet$serverStatus());

    // Deep copy of supportPhoneNumber
    unmanagedCopy.realmSet$supportPhoneNumber(new RealmList<String>());
    // addAll copies the current strings into the new unmanaged list, so later changes to the
    // managed list do not show in the detached copy.
    unmanagedCopy.realmGet$supportPhoneNumber().addAll(realmSource.realmGet$supportPhoneNumber());
    unmanagedCopy.realmSet$packageRedirect(realmSource.realmGet$packageRedirect());
    unmanagedCopy.realmSet$updateChannelData(realmSource.realmGet$updateChannelData());
    unmanagedCopy.realmSet$updateMovieData(realmSource.realmGet$updateMovieData());
    unmanagedCopy.realmSet$updateBannerDataChannel(realmSource.realmGet$updateBannerDataChannel());
    unmanagedCopy.realmSet$updateBannerDataMovie(realmSource.realmGet$updateBannerDataMovie());
    unmanagedCopy.realmSet$mChannelPackageUpdateCheck(realmSource.realmGet$mChannelPackageUpdateCheck());
    unmanagedCopy.realmSet$mMoviePackageUpdateCheck(realmSource.realmGet$mMoviePackageUpdateCheck());
    unmanagedCopy.realmSet$mNcellPackageUpdateCheck(realmSource.realmGet$mNcellPackageUpdateCheck());
    unmanagedCopy.realmSet$networkType(realmSource.realmGet$networkType());
    unmanagedCopy.realmSet$toDeleteRealmData(realmSource.realmGet$toDeleteRealmData());

    return unmanagedObject;
  }

  /**
   * Describes the object field by field, for example VersionCheck =
   * proxy[{updateRequired:false},{forceUpdate:true},...,{supportPhoneNumber:RealmList<String>[2]},...,{toDeleteRealmData:null}].
   * The annotation silences an inspection about array-to-string conversion.
   */
  @SuppressWarnings("ArrayToString")
  @Override
  public String toString() {
    // An invalid object, such as one whose row was deleted, prints a fixed text instead of reading
    // any column.
    if (!RealmObject.isValid(this)) {
      return "Invalid object";
    }
    StringBuilder stringBuilder = new StringBuilder("VersionCheck = proxy[");
    stringBuilder.append("{updateRequired:");
    stringBuilder.append(realmGet$updateRequired());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{forceUpdate:");
    stringBuilder.append(realmGet$forceUpdate());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{geoAccess:");
    stringBuilder.append(realmGet$geoAccess());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{channel_updated_at:");
    stringBuilder.append(realmGet$channel_updated_at());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{movie_updated_at:");
    stringBuilder.append(realmGet$movie_updated_at());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{banner_updated_at:");
    stringBuilder.append(realmGet$banner_updated_at());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{serverTimeUnixLong:");
    stringBuilder.append(realmGet$serverTimeUnixLong());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{serverTimeUnixStr:");
    // A null string prints as the literal text null; for a non-null value the getter runs twice,
    // once for the test and once to append.
    stringBuilder.append(realmGet$serverTimeUnixStr() != null ? realmGet$serverTimeUnixStr() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{serverStatus:");
    stringBuilder.append(realmGet$serverStatus());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{supportPhoneNumber:");
    // Only the list's size is printed, not its contents.
    stringBuilder.append("RealmList<String>[").append(realmGet$supportPhoneNumber().size()).append("]");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{packageRedirect:");
    stringBuilder.append(realmGet$packageRedirect() != null ? realmGet$packageRedirect() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{updateChannelData:");
    stringBuilder.append(realmGet$updateChannelData());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{updateMovieData:");
    stringBuilder.append(realmGet$updateMovieData());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{updateBannerDataChannel:");
    stringBuilder.append(realmGet$updateBannerDataChannel());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{updateBannerDataMovie:");
    stringBuilder.append(realmGet$updateBannerDataMovie());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{mChannelPackageUpdateCheck:");
    stringBuilder.append(realmGet$mChannelPackageUpdateCheck());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{mMoviePackageUpdateCheck:");
    stringBuilder.append(realmGet$mMoviePackageUpdateCheck());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{mNcellPackageUpdateCheck:");
    stringBuilder.append(realmGet$mNcellPackageUpdateCheck());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{networkType:");
    stringBuilder.append(realmGet$networkType() != null ? realmGet$networkType() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{toDeleteRealmData:");
    stringBuilder.append(realmGet$toDeleteRealmData() != null ? realmGet$toDeleteRealmData() : "null");
    stringBuilder.append("}");
    stringBuilder.append("]");
    return stringBuilder.toString();
  }

  /**
   * Gives static helpers such as copyOrUpdate and insert the object's realm and row; null before
   * realm$injectObjectContext.
   */
  @Override
  public ProxyState<?> realmGet$proxyState() {
    return proxyState;
  }

  /**
   * Hashes the row's identity, not its field values: realm path, table name and row index,
   * combined with the usual 17 and 31 multipliers. Two proxies for the same row therefore hash
   * alike even after a field changes.
   */
  @Override
  public int hashCode() {
    // Requires proxyState to be set, since its realm and row are read without a null check.
    String realmName = proxyState.getRealm$realm().getPath();
    String tableName = proxyState.getRow$realm().getTable().getName();
    long rowIndex = proxyState.getRow$realm().getIndex();

    int result = 17;
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    // The 64-bit index is folded by XOR of its high and low halves: index 5 gives 5, and index
    // 4294967297 gives 0.
    result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
    return result;
  }

  /**
   * Equal only to another VersionCheckRealmProxy with the same realm path, table name and row
   * index, the three values hashCode uses, so equal objects always hash the same.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // Compares getClass rather than using instanceof, so an unmanaged VersionCheck is never equal
    // to a proxy, even with identical field values.
    if (o == null || getClass() != o.getClass()) return false;

    VersionCheckRealmProxy aVersionCheck = (VersionCheckRealmProxy)o;

    String path = proxyState.getRealm$realm().getPath();
    String otherPath = aVersionCheck.proxyState.getRealm$realm().getPath();
    // A null path equals only a null path, and the table names below are compared the same way.
    if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

    String tableName = proxyState.getRow$realm().getTable().getName();
    String otherTableName = aVersionCheck.proxyState.getRow$realm().getTable().getName();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

    // Different rows of the same table in the same file are unequal whatever their contents.
    if (proxyState.getRow$realm().getIndex() != aVersionCheck.proxyState.getRow$realm().getIndex()) return false;

    return true;
  }
}
