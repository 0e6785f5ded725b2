/*
 * Maps the Movie model onto a Realm table of 21 columns, with movieId as the integer primary key,
 * and acts as the managed subclass whose realmGet$/realmSet$ accessors read and write the bound
 * row instead of Java fields. MovieColumnInfo turns each property name into a column index once
 * per schema. Every accessor reaches the row through proxyState, which realm$injectObjectContext
 * fills from the per-thread BaseRealm.objectContext; the creators here set that context just
 * before constructing a proxy and clear it in a finally block. Static helpers bring data in from
 * JSON objects, JSON streams and unmanaged Movie instances (copy, copyOrUpdate, insert,
 * insertOrUpdate), each keyed on movieId. createDetachedCopy takes data out into plain Movie
 * objects, and equals and hashCode identify a proxy by Realm path, table name and row index.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import com.caltelix.nettv.nettvapp.ott.entity.movies.Movie;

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
 * Managed subclass of Movie: callers keep the Movie type, while every accessor goes through the
 * bound Row rather than a Java field. An instance works only after realm$injectObjectContext has
 * set proxyState and columnInfo. The static helpers below are the usual way instances get created
 * and filled.
 */
public class MovieRealmProxy extends Movie
        implements RealmObjectProxy, MovieRealmProxyInterface {

    static final class MovieColumnInfo extends ColumnInfo {
        // column indices, in the order of FIELD_NAMES
        long a;
        /**
         * b is the primary key column (movieId); copyOrUpdate, insert, insertOrUpdate and the JSON
         * update path all pass it to their primary key lookup.
         */
        long b;
        long c;
        long d;
        long e;
        long f;
        long g;
        long h;
        long i;
        long j;
        long k;
        long l;
        long m;
        long n;
        long o;
        long p;
        long q;
        long r;
        long s;
        long t;
        long u;

        /**
         * Resolves all 21 column indices from the Movie object schema of the given OsSchemaInfo,
         * one addColumnDetails call per property name. Which field holds which property is fixed
         * only by these calls: for example b receives the index of movieId and s that of
         * expiryFlag.
         */
        MovieColumnInfo(OsSchemaInfo schemaInfo) {
            // The 21 passed to the superclass matches the number of addColumnDetails calls that
            // follow and the 21 persisted properties in createExpectedObjectSchemaInfo.
            super(21);
            // The indices read below belong to this particular schema, so a MovieColumnInfo built
            // from one OsSchemaInfo should not be used with a table from another.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Movie");
            this.a = addColumnDetails("seekPosition", objectSchemaInfo);
            this.b = addColumnDetails("movieId", objectSchemaInfo);
            this.c = addColumnDetails("moviePrice", objectSchemaInfo);
            this.d = addColumnDetails("movieName", objectSchemaInfo);
            this.e = addColumnDetails("director", objectSchemaInfo);
            this.f = addColumnDetails("parentalLock", objectSchemaInfo);
            this.g = addColumnDetails("movieCategoryId", objectSchemaInfo);
            this.h = addColumnDetails("previewUrl", objectSchemaInfo);
            this.i = addColumnDetails("moviePicture", objectSchemaInfo);
            this.j = addColumnDetails("movieDesc", objectSchemaInfo);
            this.k = addColumnDetails("isYoutube", objectSchemaInfo);
            this.l = addColumnDetails("movieRating", objectSchemaInfo);
            this.m = addColumnDetails("releasedDate", objectSchemaInfo);
            this.n = addColumnDetails("duration", objectSchemaInfo);
            this.o = addColumnDetails("casts", objectSchemaInfo);
            this.p = addColumnDetails("expiryDate", objectSchemaInfo);
            this.q = addColumnDetails("purchaseType", objectSchemaInfo);
            this.r = addColumnDetails("movieType", objectSchemaInfo);
            this.s = addColumnDetails("expiryFlag", objectSchemaInfo);
            this.t = addColumnDetails("purchasedId", objectSchemaInfo);
            this.u = addColumnDetails("createdDate", objectSchemaInfo);
        }

        /**
         * Overwrites every column index in dst with the one in src, so dst ends up pointing at the
         * same columns as src. Both arguments must be MovieColumnInfo, or the casts throw
         * ClassCastException. Any column added to the class needs a line here too, otherwise dst
         * would keep its old index for it.
         */
        @Override
        protected final void copy(ColumnInfo src, ColumnInfo dst) {
            MovieColumnInfo srcInfo = (MovieColumnInfo) src;
            MovieColumnInfo dstInfo = (MovieColumnInfo) dst;
            dstInfo.a = srcInfo.a;
            dstInfo.b = srcInfo.b;
            dstInfo.c = srcInfo.c;
            dstInfo.d = srcInfo.d;
            dstInfo.e = srcInfo.e;
            dstInfo.f = srcInfo.f;
            dstInfo.g = srcInfo.g;
            dstInfo.h = srcInfo.h;
            dstInfo.i = srcInfo.i;
            dstInfo.j = srcInfo.j;
            dstInfo.k = srcInfo.k;
            dstInfo.l = srcInfo.l;
            dstInfo.m = srcInfo.m;
            dstInfo.n = srcInfo.n;
            dstInfo.o = srcInfo.o;
            dstInfo.p = srcInfo.p;
            dstInfo.q = srcInfo.q;
            dstInfo.r = srcInfo.r;
            dstInfo.s = srcInfo.s;
            dstInfo.t = srcInfo.t;
            dstInfo.u = srcInfo.u;
        }
    }

    /**
     * Built once when the class loads; getExpectedObjectSchemaInfo hands out this single instance
     * rather than building a new one per call.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
    /**
     * Set only by realm$injectObjectContext; every accessor reads its column index from here, so
     * it has to be present before any realmGet$ or realmSet$ call.
     */
    private MovieColumnInfo columnInfo;
    /**
     * Holds the Realm, the Row, the acceptDefaultValue flag and the excluded field list for this
     * proxy. It stays null until realm$injectObjectContext runs, which is also how that method
     * tells whether it has already been called.
     */
    private ProxyState<Movie> proxyState;
    /**
     * Property names in schema order, exposed by getFieldNames and shared by every caller.
     */
    private static final List<String> FIELD_NAMES;
    static {
        // The initial capacity of 21 equals the number of names added below, so the backing array
        // never has to grow.
        List<String> fieldNames = new ArrayList<String>(21);
        fieldNames.add("seekPosition");
        fieldNames.add("movieId");
        fieldNames.add("moviePrice");
        fieldNames.add("movieName");
        fieldNames.add("director");
        fieldNames.add("parentalLock");
        fieldNames.add("movieCategoryId");
        fieldNames.add("previewUrl");
        fieldNames.add("moviePicture");
        fieldNames.add("movieDesc");
        fieldNames.add("isYoutube");
        fieldNames.add("movieRating");
        fieldNames.add("releasedDate");
        fieldNames.add("duration");
        fieldNames.add("casts");
        fieldNames.add("expiryDate");
        fieldNames.add("purchaseType");
        fieldNames.add("movieType");
        fieldNames.add("expiryFlag");
        fieldNames.add("purchasedId");
        fieldNames.add("createdDate");
        // Only the unmodifiable wrapper is kept, so the list built above can no longer be changed
        // through any reference.
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * The body calls proxyState without a null check, so proxyState must already be set when it
     * runs. The creation paths in this class put the Realm, row and column info into
     * BaseRealm.objectContext right before new MovieRealmProxy() so realm$injectObjectContext can
     * read them. Marking construction finished switches every setter from its construction branch
     * to the normal checked write branch.
     */
    MovieRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Returns at once on a second call, so the first context read wins and a later context on
        // the same thread cannot rebind this proxy to another row.
        if (this.proxyState != null) {
            return;
        }

        // objectContext is held per thread, so the values read below are the ones set by the
        // caller on this same thread. That is why the creators set it immediately before
        // construction and clear it right after.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (MovieColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<Movie>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // acceptDefaultValue decides whether setters called while the proxy is under construction
        // store their value as a column default or drop it.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * seekPosition is an INTEGER column read as a long. Every setter for it takes an int, so the
     * narrowing cast gives back exactly what was written through this class.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$seekPosition() {
        // The Realm is validated before the row is read, so a getter on a closed or unusable Realm
        // fails in checkIfValid rather than while reading the column.
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.a);
    }

    /**
     * Setters here follow three cases. During construction with acceptDefaultValue false, the
     * value is dropped. During construction with it true, the value goes to the table with the
     * default flag set. After construction, the Realm is checked and the row is written normally.
     * For example, a call made while createObjectInternal(..., true, ...) is still constructing
     * the proxy reaches the second case and stores into column a as a default.
     */
    @Override
    public void realmSet$seekPosition(int value) {
        if (proxyState.isUnderConstruction()) {
            // When the creator did not accept defaults, the value is discarded and the column
            // keeps whatever the row already held.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            // The trailing true marks this as a default-value write rather than an ordinary set.
            row.getTable().setLong(columnInfo.a, row.getIndex(), value, true);
            return;
        }
        // Outside construction the Realm is validated first, so a setter on a proxy whose Realm is
        // closed fails before the row is touched.
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.a, value);
    }

    /**
     * movieId is the primary key in column b and is read like any other int column.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$movieId() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.b);
    }

    /**
     * The primary key can only be given when the row is created (createObjectInternal or
     * OsObject.createRowWithPrimaryKey), so this setter never writes the column.
     */
    @Override
    public void realmSet$movieId(int value) {
        // The call is ignored whatever acceptDefaultValue says, so a value supplied during
        // construction cannot overwrite the key chosen when the row was created.
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // The validity check runs first, so on a closed Realm that error surfaces instead of the
        // RealmException below. On a live object every call throws, which is why copy and a leave
        // movieId out of their field copies.
        proxyState.getRealm$realm().checkIfValid();
        // Primary key fields are not allowed to be changed after they are set.
        throw new RealmException("Primary key field 'movieId' cannot be changed after object was created.");
    }

    /**
     * moviePrice is a FLOAT column (c); getFloat already returns a float, so the cast changes
     * nothing.
     */
    @Override
    public float realmGet$moviePrice() {
        proxyState.getRealm$realm().checkIfValid();
        return (float) proxyState.getRow$realm().getFloat(columnInfo.c);
    }

    /**
     * Same three cases as realmSet$seekPosition, writing a float into column c.
     */
    @Override
    public void realmSet$moviePrice(float value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setFloat(columnInfo.c, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setFloat(columnInfo.c, value);
    }

    /**
     * movieName is a nullable STRING column (d), so this returns null for a row whose column holds
     * null.
     */
    @Override
    public String realmGet$movieName() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.d);
    }

    /**
     * String setters add a null branch to each case, sending null through setNull rather than
     * setString. Null is accepted because createExpectedObjectSchemaInfo registers movieName as
     * not required.
     */
    @Override
    public void realmSet$movieName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            // Under construction, a null is also written with the default flag, so an explicit
            // null is recorded the same way as any other default.
            if (value == null) {
                row.getTable().setNull(columnInfo.d, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.d, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.d);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.d, value);
    }

    /**
     * director comes from column e, a nullable string read the same way as movieName.
     */
    @Override
    public String realmGet$director() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.e);
    }

    /**
     * Same null-aware three-case write as realmSet$movieName, targeting column e.
     */
    @Override
    public void realmSet$director(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.e, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.e, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.e);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.e, value);
    }

    /**
     * parentalLock is INTEGER column f, narrowed to int as in realmGet$seekPosition.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$parentalLock() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.f);
    }

    /**
     * Writes an int to column f, following the same construction and default rules as
     * realmSet$seekPosition.
     */
    @Override
    public void realmSet$parentalLock(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.f, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.f, value);
    }

    /**
     * movieCategoryId reads column g. The schema marks it required, so there is no null case.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$movieCategoryId() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.g);
    }

    /**
     * Same int write pattern, for column g.
     */
    @Override
    public void realmSet$movieCategoryId(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.g, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.g, value);
    }

    /**
     * previewUrl is nullable STRING column h.
     */
    @Override
    public String realmGet$previewUrl() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.h);
    }

    /**
     * Null-aware write to column h, matching realmSet$movieName.
     */
    @Override
    public void realmSet$previewUrl(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.h, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.h, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.h);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.h, value);
    }

    /**
     * moviePicture comes from column i and may be null.
     */
    @Override
    public String realmGet$moviePicture() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.i);
    }

    /**
     * Null-aware write to column i.
     */
    @Override
    public void realmSet$moviePicture(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.i, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.i, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.i);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.i, value);
    }

    /**
     * movieDesc is a nullable string in column j.
     */
    @Override
    public String realmGet$movieDesc() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.j);
    }

    /**
     * Null-aware write to column j.
     */
    @Override
    public void realmSet$movieDesc(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.j, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.j, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.j);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.j, value);
    }

    /**
     * isYoutube is stored in INTEGER column k rather than as a BOOLEAN, so it reads back as
     * whatever int was written, not only 0 or 1.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$isYoutube() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.k);
    }

    /**
     * Writes any int to column k; nothing here limits the value to 0 and 1.
     */
    @Override
    public void realmSet$isYoutube(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.k, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.k, value);
    }

    /**
     * movieRating is INTEGER column l, narrowed to int.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$movieRating() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.l);
    }

    /**
     * Same int write pattern, for column l.
     */
    @Override
    public void realmSet$movieRating(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.l, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.l, value);
    }

    /**
     * releasedDate is kept as a STRING in column m, not a date type, so nothing is parsed or
     * checked on read.
     */
    @Override
    public String realmGet$releasedDate() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.m);
    }

    /**
     * Null-aware write to column m; the text is stored exactly as given.
     */
    @Override
    public void realmSet$releasedDate(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.m, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.m, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.m);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.m, value);
    }

    /**
     * duration is also a STRING (column n) and is returned unparsed.
     */
    @Override
    public String realmGet$duration() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.n);
    }

    /**
     * Null-aware write to column n.
     */
    @Override
    public void realmSet$duration(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.n, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.n, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.n);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.n, value);
    }

    /**
     * casts is a single nullable string in column o, not a list.
     */
    @Override
    public String realmGet$casts() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.o);
    }

    /**
     * Null-aware write to column o.
     */
    @Override
    public void realmSet$casts(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.o, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.o, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.o);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.o, value);
    }

    /**
     * expiryDate is string column p and may be null.
     */
    @Override
    public String realmGet$expiryDate() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.p);
    }

    /**
     * Null-aware write to column p.
     */
    @Override
    public void realmSet$expiryDate(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.p, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.p, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.p);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.p, value);
    }

    /**
     * purchaseType is nullable string column q.
     */
    @Override
    public String realmGet$purchaseType() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.q);
    }

    /**
     * Null-aware write to column q.
     */
    @Override
    public void realmSet$purchaseType(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.q, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.q, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.q);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.q, value);
    }

    /**
     * movieType is nullable string column r.
     */
    @Override
    public String realmGet$movieType() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.r);
    }

    /**
     * Null-aware write to column r.
     */
    @Override
    public void realmSet$movieType(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.r, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.r, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.r);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.r, value);
    }

    /**
     * expiryFlag is the only BOOLEAN column (s). It is required, so there is no null to handle.
     */
    @Override
    public boolean realmGet$expiryFlag() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getBoolean(columnInfo.s);
    }

    /**
     * Same three cases as the int setters, but through setBoolean on column s.
     */
    @Override
    public void realmSet$expiryFlag(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.s, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.s, value);
    }

    /**
     * purchasedId is INTEGER column t; the schema registers it as neither primary key nor indexed.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$purchasedId() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.t);
    }

    /**
     * Int write to column t. Rows may share a purchasedId, since only movieId is the key.
     */
    @Override
    public void realmSet$purchasedId(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.t, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.t, value);
    }

    /**
     * createdDate is string column u, last in schema order.
     */
    @Override
    public String realmGet$createdDate() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.u);
    }

    /**
     * Null-aware write to column u.
     */
    @Override
    public void realmSet$createdDate(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.u, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.u, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.u);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.u, value);
    }

    /**
     * Describes the table this proxy expects: class Movie with 21 persisted and 0 computed
     * properties. Each addPersistedProperty call gives the name, type, primary key flag, indexed
     * flag and required flag in that order. As a result every INTEGER, FLOAT and BOOLEAN column is
     * required and every STRING column is nullable.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The 21 and 0 are capacities for persisted and computed properties; the 21 matches the
        // calls that follow.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("Movie", 21, 0);
        builder.addPersistedProperty("seekPosition", RealmFieldType.INTEGER, false, false, true);
        // movieId is the only property flagged as primary key and indexed; the lookups in the
        // static helpers search it by value.
        builder.addPersistedProperty("movieId", RealmFieldType.INTEGER, true, true, true);
        builder.addPersistedProperty("moviePrice", RealmFieldType.FLOAT, false, false, true);
        // The three false flags make movieName an ordinary nullable string, which is why
        // realmSet$movieName and both JSON readers accept null for it.
        builder.addPersistedProperty("movieName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("director", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("parentalLock", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("movieCategoryId", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("previewUrl", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("moviePicture", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("movieDesc", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("isYoutube", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("movieRating", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("releasedDate", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("duration", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("casts", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("expiryDate", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("purchaseType", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("movieType", RealmFieldType.STRING, false, false, false);
        // Required BOOLEAN, which is why both JSON readers reject null for expiryFlag.
        builder.addPersistedProperty("expiryFlag", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("purchasedId", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("createdDate", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    /**
     * Returns the single schema description built at class load, shared by all callers.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Builds a new MovieColumnInfo on each call; its indices hold only for the schema passed in.
     */
    public static MovieColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new MovieColumnInfo(schemaInfo);
    }

    /**
     * Returns the name "Movie", the same one used by createExpectedObjectSchemaInfo and
     * MovieColumnInfo.
     */
    public static String getSimpleClassName() {
        return "Movie";
    }

    /**
     * Returns the shared unmodifiable list, so attempts to add or remove entries throw
     * UnsupportedOperationException.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Turns a JSONObject into a managed Movie. With update true it first searches column b for the
     * JSON movieId and, on a hit, wraps that existing row; otherwise, or on a miss, it creates a
     * new row keyed by movieId. Only keys present in the JSON are then written. With
     * {"movieId":3,"movieName":"X"} and a stored row 3, only movieName changes and the other
     * columns keep their stored values.
     */
    @SuppressWarnings("cast")
    public static Movie createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
            throws JSONException {
        final List<String> excludeFields;
        if (update) {
            excludeFields = Collections.emptyList();
        } else {
            excludeFields = Collections.emptyList();
        }
        Movie obj = null;
        if (update) {
            Table table = realm.getTable(Movie.class);
            long pkColumnIndex = ((MovieColumnInfo)realm.getSchema().getColumnInfo(Movie.class)).b;
            long rowIndex = Table.NO_MATCH;
            // A JSON null movieId, or a missing one (isNull is true for absent keys), leaves
            // rowIndex at NO_MATCH, so control falls through to the creation branch below.
            if (!json.isNull("movieId")) {
                rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("movieId"));
            }
            if (rowIndex != Table.NO_MATCH) {
                // The context is filled only around the constructor call and cleared in finally,
                // so a failure while binding does not leave this thread's context pointing at the
                // row.
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // false here is acceptDefaultValue, so setters invoked while the proxy for the
                    // existing row is being constructed do not overwrite its stored values.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(Movie.class), false, Collections.<String> emptyList());
                    obj = new io.realm.MovieRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // obj is still null when update is false or no row matched the key.
        if (obj == null) {
            if (json.has("movieId")) {
                if (json.isNull("movieId")) {
                    // createObjectInternal with acceptDefaultValue true lets values set during
                    // construction be stored as defaults, so columns absent from the JSON keep
                    // those defaults.
                    obj = (io.realm.MovieRealmProxy) realm.createObjectInternal(Movie.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.MovieRealmProxy) realm.createObjectInternal(Movie.class, json.getInt("movieId"), true, excludeFields);
                }
            } else {
                // Because isNull is also true for a missing key, a JSON object without movieId
                // reaches this throw on both the update and the create path.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'movieId'.");
            }
        }
        // From here on obj is fully constructed, so the setters below take the normal checked
        // write path, not the default-value path.
        final MovieRealmProxyInterface objProxy = (MovieRealmProxyInterface) obj;
        if (json.has("seekPosition")) {
            if (json.isNull("seekPosition")) {
                // seekPosition is required, so an explicit JSON null is an error, while an absent
                // key just leaves the column alone.
                throw new IllegalArgumentException("Trying to set non-nullable field 'seekPosition' to null.");
            } else {
                // getInt also accepts numeric strings and truncates fractions, so "seekPosition":
                // 12.7 stores 12.
                objProxy.realmSet$seekPosition((int) json.getInt("seekPosition"));
            }
        }
        if (json.has("moviePrice")) {
            if (json.isNull("moviePrice")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'moviePrice' to null.");
            } else {
                // The double from getDouble is narrowed to float, so 9.99 is stored as the nearest
                // float value rather than exactly 9.99.
                objProxy.realmSet$moviePrice((float) json.getDouble("moviePrice"));
            }
        }
        if (json.has("movieName")) {
            if (json.isNull("movieName")) {
                // Nullable string: an explicit JSON null clears movieName, while an absent key
                // leaves it unchanged.
                objProxy.realmSet$movieName(null);
            } else {
                // getString turns non-string values into text, so a JSON number 42 is stored as
                // "42".
                objProxy.realmSet$movieName((String) json.getString("movieName"));
            }
        }
        if (json.has("director")) {
            if (json.isNull("director")) {
                objProxy.realmSet$director(null);
            } else {
                objProxy.realmSet$director((String) json.getString("director"));
            }
        }
        if (json.has("parentalLock")) {
            if (json.isNull("parentalLock")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'parentalLock' to null.");
            } else {
                objProxy.realmSet$parentalLock((int) json.getInt("parentalLock"));
            }
        }
        if (json.has("movieCategoryId")) {
            if (json.isNull("movieCategoryId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'movieCategoryId' to null.");
            } else {
                objProxy.realmSet$movieCategoryId((int) json.getInt("movieCategoryId"));
            }
        }
        if (json.has("previewUrl")) {
            if (json.isNull("previewUrl")) {
                objProxy.realmSet$previewUrl(null);
            } else {
                objProxy.realmSet$previewUrl((String) json.getString("previewUrl"));
            }
        }
        if (json.has("moviePicture")) {
            if (json.isNull("moviePicture")) {
                objProxy.realmSet$moviePicture(null);
            } else {
                objProxy.realmSet$moviePicture((String) json.getString("moviePicture"));
            }
        }
        if (json.has("movieDesc")) {
            if (json.isNull("movieDesc")) {
                objProxy.realmSet$movieDesc(null);
            } else {
                objProxy.realmSet$movieDesc((String) json.getString("movieDesc"));
            }
        }
        if (json.has("isYoutube")) {
            if (json.isNull("isYoutube")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isYoutube' to null.");
            } else {
                objProxy.realmSet$isYoutube((int) json.getInt("isYoutube"));
            }
        }
        if (json.has("movieRating")) {
            if (json.isNull("movieRating")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'movieRating' to null.");
            } else {
                objProxy.realmSet$movieRating((int) json.getInt("movieRating"));
            }
        }
        if (json.has("releasedDate")) {
            if (json.isNull("releasedDate")) {
                objProxy.realmSet$releasedDate(null);
            } else {
                objProxy.realmSet$releasedDate((String) json.getString("releasedDate"));
            }
        }
        if (json.has("duration")) {
            if (json.isNull("duration")) {
                objProxy.realmSet$duration(null);
            } else {
                objProxy.realmSet$duration((String) json.getString("duration"));
            }
        }
        if (json.has("casts")) {
            if (json.isNull("casts")) {
                objProxy.realmSet$casts(null);
            } else {
                objProxy.realmSet$casts((String) json.getString("casts"));
            }
        }
        if (json.has("expiryDate")) {
            if (json.isNull("expiryDate")) {
                objProxy.realmSet$expiryDate(null);
            } else {
                objProxy.realmSet$expiryDate((String) json.getString("expiryDate"));
            }
        }
        if (json.has("purchaseType")) {
            if (json.isNull("purchaseType")) {
                objProxy.realmSet$purchaseType(null);
            } else {
                objProxy.realmSet$purchaseType((String) json.getString("purchaseType"));
            }
        }
        if (json.has("movieType")) {
            if (json.isNull("movieType")) {
                objProxy.realmSet$movieType(null);
            } else {
                objProxy.realmSet$movieType((String) json.getString("movieType"));
            }
        }
        if (json.has("expiryFlag")) {
            if (json.isNull("expiryFlag")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'expiryFlag' to null.");
            } else {
                // getBoolean also accepts the strings "true" and "false" in any letter case; other
                // values make it throw JSONException.
                objProxy.realmSet$expiryFlag((boolean) json.getBoolean("expiryFlag"));
            }
        }
        if (json.has("purchasedId")) {
            if (json.isNull("purchasedId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'purchasedId' to null.");
            } else {
                objProxy.realmSet$purchasedId((int) json.getInt("purchasedId"));
            }
        }
        if (json.has("createdDate")) {
            if (json.isNull("createdDate")) {
                objProxy.realmSet$createdDate(null);
            } else {
                objProxy.realmSet$createdDate((String) json.getString("createdDate"));
            }
        }
        // Returns the managed object, either the wrapped existing row or the newly created one.
        return obj;
    }

    /**
     * Reads one JSON object from the stream into an unmanaged Movie, then hands it to copyToRealm.
     * Unlike the JSONObject path, it never looks up an existing row itself. Keys are matched
     * case-sensitively and unknown keys are skipped, so {"movieId":7,"rating":5} stores movieId 7
     * and leaves the other fields as the new Movie holds them.
     */
    @SuppressWarnings("cast")
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static Movie createUsingJsonStream(Realm realm, JsonReader reader)
            throws IOException {
        // A plain Movie rather than this proxy class, so the proxy's primary key guard in
        // realmSet$movieId does not apply while filling it.
        Movie obj = new Movie();
        final MovieRealmProxyInterface objProxy = (MovieRealmProxyInterface) obj;
        reader.beginObject();
        boolean jsonHasPrimaryKey = false;
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("seekPosition")) {
                // skipValue consumes the null before throwing, so the reader is not left
                // positioned on the offending value.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'seekPosition' to null.");
                } else {
                    // nextInt throws NumberFormatException for a value such as 2.5 that is not
                    // exactly an int, unlike getInt in the JSONObject path.
                    objProxy.realmSet$seekPosition((int) reader.nextInt());
                }
            } else if (name.equals("movieId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'movieId' to null.");
                } else {
                    objProxy.realmSet$movieId((int) reader.nextInt());
                }
                // Set only after a non-null movieId has been read, because a null one has already
                // thrown above.
                jsonHasPrimaryKey = true;
            } else if (name.equals("moviePrice")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'moviePrice' to null.");
                } else {
                    objProxy.realmSet$moviePrice((float) reader.nextDouble());
                }
            } else if (name.equals("movieName")) {
                if (reader.peek() != JsonToken.NULL) {
                    // nextString also accepts a number and returns its text, so 42 becomes "42".
                    objProxy.realmSet$movieName((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$movieName(null);
                }
            } else if (name.equals("director")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$director((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$director(null);
                }
            } else if (name.equals("parentalLock")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'parentalLock' to null.");
                } else {
                    objProxy.realmSet$parentalLock((int) reader.nextInt());
                }
            } else if (name.equals("movieCategoryId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'movieCategoryId' to null.");
                } else {
                    objProxy.realmSet$movieCategoryId((int) reader.nextInt());
                }
            } else if (name.equals("previewUrl")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$previewUrl((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$previewUrl(null);
                }
            } else if (name.equals("moviePicture")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$moviePicture((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$moviePicture(null);
                }
            } else if (name.equals("movieDesc")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$movieDesc((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$movieDesc(null);
                }
            } else if (name.equals("isYoutube")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isYoutube' to null.");
                } else {
                    objProxy.realmSet$isYoutube((int) reader.nextInt());
                }
            } else if (name.equals("movieRating")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'movieRating' to null.");
                } else {
                    objProxy.realmSet$movieRating((int) reader.nextInt());
                }
            } else if (name.equals("releasedDate")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$releasedDate((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$releasedDate(null);
                }
            } else if (name.equals("duration")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$duration((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$duration(null);
                }
            } else if (name.equals("casts")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$casts((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$casts(null);
                }
            } else if (name.equals("expiryDate")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$expiryDate((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$expiryDate(null);
                }
            } else if (name.equals("purchaseType")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$purchaseType((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$purchaseType(null);
                }
            } else if (name.equals("movieType")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$movieType((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$movieType(null);
                }
            } else if (name.equals("expiryFlag")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'expiryFlag' to null.");
                } else {
                    objProxy.realmSet$expiryFlag((boolean) reader.nextBoolean());
                }
            } else if (name.equals("purchasedId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'purchasedId' to null.");
                } else {
                    objProxy.realmSet$purchasedId((int) reader.nextInt());
                }
            } else if (name.equals("createdDate")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$createdDate((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$createdDate(null);
                }
            } else {
                // Unknown keys are skipped whole, including any nested object or array under them.
                reader.skipValue();
            }
        }
        // endObject expects the closing brace next; it is reached only after hasNext reports no
        // more names.
        reader.endObject();
        // The check runs after the whole object is read, so key order does not matter and movieId
        // may come last.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'movieId'.");
        }
        // copyToRealm stores the filled object and returns its managed version.
        return realm.copyToRealm(obj);
    }

    /**
     * Brings an object into this Realm. An object already managed by this same Realm file on this
     * thread is returned unchanged. Otherwise the cache is consulted; then, with update true, an
     * existing row with the same movieId is overwritten through a. In all other cases copy creates
     * a new row. The cache maps source objects to their managed results, so a source met twice in
     * one operation maps to one row.
     */
    public static Movie copyOrUpdate(Realm realm, Movie object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                // Managed objects may not cross threads, so a proxy from another thread's Realm is
                // rejected before any of its fields is read.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same thread and same file path means the object already lives here, so nothing
                // is copied. A proxy from a different file falls through and is copied like an
                // unmanaged object.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // A source already handled in this operation returns its earlier result, so no second row
        // is created for it.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Movie) cachedRealmObject;
        } else {
            Movie realmObject = null;
            boolean canUpdate = update;
            // With update false no lookup happens, and copy always makes a new row.
            if (canUpdate) {
                Table table = realm.getTable(Movie.class);
                long pkColumnIndex = ((MovieColumnInfo) realm.getSchema().getColumnInfo(Movie.class)).b;
                // The existing row is found by the source's movieId in primary key column b.
                long rowIndex = table.findFirstLong(pkColumnIndex, ((MovieRealmProxyInterface) object).realmGet$movieId());
                if (rowIndex == Table.NO_MATCH) {
                    // No row with that key, so the update turns into a plain copy into a new row.
                    canUpdate = false;
                } else {
                    try {
                        // Binds the proxy about to be constructed to the matched row, with
                        // acceptDefaultValue false so its stored values survive construction.
                        objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(Movie.class), false, Collections.<String> emptyList());
                        realmObject = new io.realm.MovieRealmProxy();
                        // Cached before a runs, so any later lookup of the same source during this
                        // operation finds this proxy.
                        cache.put(object, (RealmObjectProxy) realmObject);
                    } finally {
                        objectContext.clear();
                    }
                }
            }
            // canUpdate is true only when a row matched, so a always receives a non-null
            // realmObject.
            return (canUpdate) ? a(realm, realmObject, object, cache) : copy(realm, object, update, cache);
        }
    }

    /**
     * Creates a new row keyed by the source's movieId and copies the other 20 fields into it. For
     * example, a source with movieId 9 and movieName null yields row 9 with movieName null.
     */
    public static Movie copy(Realm realm, Movie newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        RealmObjectProxy realmObject = cache.get(newObject);
        if (realmObject != null) {
            return (Movie) realmObject;
        } else {
            // The third argument false is acceptDefaultValue, so values set while the new proxy is
            // constructed are dropped and only the copies below are stored.
            Movie realmObject2 = realm.createObjectInternal(Movie.class, ((MovieRealmProxyInterface) newObject).realmGet$movieId(), false, Collections.<String>emptyList());
            // Recorded in the cache before the fields are copied, so a repeat of newObject in the
            // same operation reuses this row.
            cache.put(newObject, (RealmObjectProxy) realmObject2);
            MovieRealmProxyInterface realmObjectSource = (MovieRealmProxyInterface) newObject;
            MovieRealmProxyInterface realmObjectCopy = (MovieRealmProxyInterface) realmObject2;
            // movieId is not copied, since createObjectInternal already received it and its setter
            // would throw on the managed object.
            realmObjectCopy.realmSet$seekPosition(realmObjectSource.realmGet$seekPosition());
            realmObjectCopy.realmSet$moviePrice(realmObjectSource.realmGet$moviePrice());
            realmObjectCopy.realmSet$movieName(realmObjectSource.realmGet$movieName());
            realmObjectCopy.realmSet$director(realmObjectSource.realmGet$director());
            realmObjectCopy.realmSet$parentalLock(realmObjectSource.realmGet$parentalLock());
            realmObjectCopy.realmSet$movieCategoryId(realmObjectSource.realmGet$movieCategoryId());
            realmObjectCopy.realmSet$previewUrl(realmObjectSource.realmGet$previewUrl());
            realmObjectCopy.realmSet$moviePicture(realmObjectSource.realmGet$moviePicture());
            realmObjectCopy.realmSet$movieDesc(realmObjectSource.realmGet$movieDesc());
            realmObjectCopy.realmSet$isYoutube(realmObjectSource.realmGet$isYoutube());
            realmObjectCopy.realmSet$movieRating(realmObjectSource.realmGet$movieRating());
            realmObjectCopy.realmSet$releasedDate(realmObjectSource.realmGet$releasedDate());
            realmObjectCopy.realmSet$duration(realmObjectSource.realmGet$duration());
            realmObjectCopy.realmSet$casts(realmObjectSource.realmGet$casts());
            realmObjectCopy.realmSet$expiryDate(realmObjectSource.realmGet$expiryDate());
            realmObjectCopy.realmSet$purchaseType(realmObjectSource.realmGet$purchaseType());
            realmObjectCopy.realmSet$movieType(realmObjectSource.realmGet$movieType());
            realmObjectCopy.realmSet$expiryFlag(realmObjectSource.realmGet$expiryFlag());
            realmObjectCopy.realmSet$purchasedId(realmObjectSource.realmGet$purchasedId());
            realmObjectCopy.realmSet$createdDate(realmObjectSource.realmGet$createdDate());
            return realmObject2;
        }
    }

    /**
     * Inserts one object straight through native Table calls without creating a proxy, and returns
     * the row index. An object already managed by this Realm file returns its own row index and
     * writes nothing. A movieId that already exists makes Table.throwDuplicatePrimaryKeyException
     * throw, so this method does not overwrite an existing row.
     */
    public static long insert(Realm realm, Movie object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(Movie.class);
        // The native pointer is fetched once and reused by every nativeSet call below.
        long tableNativePtr = table.getNativePtr();
        MovieColumnInfo columnInfo = (MovieColumnInfo) realm.getSchema().getColumnInfo(Movie.class);
        long pkColumnIndex = columnInfo.b;
        long rowIndex = Table.NO_MATCH;
        // The key is boxed into primaryKeyValue so it can be passed to the duplicate exception as
        // the conflicting value.
        Object primaryKeyValue = ((MovieRealmProxyInterface) object).realmGet$movieId();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((MovieRealmProxyInterface) object).realmGet$movieId());
        }
        // Only a missing key leads to a new row. createRowWithPrimaryKey sets movieId as the row
        // is made, so column b needs no later write.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((MovieRealmProxyInterface) object).realmGet$movieId());
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The cache entry maps the source object to its row index for the caller.
        cache.put(object, rowIndex);
        // The trailing false marks these as ordinary writes, not defaults.
        Table.nativeSetLong(tableNativePtr, columnInfo.a, rowIndex, ((MovieRealmProxyInterface)object).realmGet$seekPosition(), false);
        Table.nativeSetFloat(tableNativePtr, columnInfo.c, rowIndex, ((MovieRealmProxyInterface)object).realmGet$moviePrice(), false);
        String realmGet$movieName = ((MovieRealmProxyInterface)object).realmGet$movieName();
        // Null strings are skipped rather than written, since the row was only just created. The
        // column keeps whatever a new row holds, unlike insertOrUpdate, which writes null
        // explicitly.
        if (realmGet$movieName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.d, rowIndex, realmGet$movieName, false);
        }
        String realmGet$director = ((MovieRealmProxyInterface)object).realmGet$director();
        if (realmGet$director != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.e, rowIndex, realmGet$director, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.f, rowIndex, ((MovieRealmProxyInterface)object).realmGet$parentalLock(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.g, rowIndex, ((MovieRealmProxyInterface)object).realmGet$movieCategoryId(), false);
        String realmGet$previewUrl = ((MovieRealmProxyInterface)object).realmGet$previewUrl();
        if (realmGet$previewUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.h, rowIndex, realmGet$previewUrl, false);
        }
        String realmGet$moviePicture = ((MovieRealmProxyInterface)object).realmGet$moviePicture();
        if (realmGet$moviePicture != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.i, rowIndex, realmGet$moviePicture, false);
        }
        String realmGet$movieDesc = ((MovieRealmProxyInterface)object).realmGet$movieDesc();
        if (realmGet$movieDesc != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.j, rowIndex, realmGet$movieDesc, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.k, rowIndex, ((MovieRealmProxyInterface)object).realmGet$isYoutube(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.l, rowIndex, ((MovieRealmProxyInterface)object).realmGet$movieRating(), false);
        String realmGet$releasedDate = ((MovieRealmProxyInterface)object).realmGet$releasedDate();
        if (realmGet$releasedDate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.m, rowIndex, realmGet$releasedDate, false);
        }
        String realmGet$duration = ((MovieRealmProxyInterface)object).realmGet$duration();
        if (realmGet$duration != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.n, rowIndex, realmGet$duration, false);
        }
        String realmGet$casts = ((MovieRealmProxyInterface)object).realmGet$casts();
        if (realmGet$casts != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.o, rowIndex, realmGet$casts, false);
        }
        String realmGet$expiryDate = ((MovieRealmProxyInterface)object).realmGet$expiryDate();
        if (realmGet$expiryDate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.p, rowIndex, realmGet$expiryDate, false);
        }
        String realmGet$purchaseType = ((MovieRealmProxyInterface)object).realmGet$purchaseType();
        if (realmGet$purchaseType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.q, rowIndex, realmGet$purchaseType, false);
        }
        String realmGet$movieType = ((MovieRealmProxyInterface)object).realmGet$movieType();
        if (realmGet$movieType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.r, rowIndex, realmGet$movieType, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.s, rowIndex, ((MovieRealmProxyInterface)object).realmGet$expiryFlag(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.t, rowIndex, ((MovieRealmProxyInterface)object).realmGet$purchasedId(), false);
        String realmGet$createdDate = ((MovieRealmProxyInterface)object).realmGet$createdDate();
        if (realmGet$createdDate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.u, rowIndex, realmGet$createdDate, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insert: it resolves the table, pointer and column info once, then walks the
     * iterator. Instances already in cache are skipped, so the same instance appearing twice is
     * written once. Two different instances with the same movieId make the second throw a
     * duplicate primary key exception.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(Movie.class);
        long tableNativePtr = table.getNativePtr();
        MovieColumnInfo columnInfo = (MovieColumnInfo) realm.getSchema().getColumnInfo(Movie.class);
        long pkColumnIndex = columnInfo.b;
        Movie object = null;
        while (objects.hasNext()) {
            object = (Movie) objects.next();
            // Skipping instances already in cache covers both repeats within this batch and
            // objects the caller recorded earlier.
            if(!cache.containsKey(object)) {
                // A proxy already stored in this Realm file is only recorded with its existing row
                // index and is not written again.
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((MovieRealmProxyInterface) object).realmGet$movieId();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((MovieRealmProxyInterface) object).realmGet$movieId());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((MovieRealmProxyInterface) object).realmGet$movieId());
                } else {
                    // Throws for a key already in the table, including one inserted earlier in
                    // this same batch.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.a, rowIndex, ((MovieRealmProxyInterface)object).realmGet$seekPosition(), false);
                Table.nativeSetFloat(tableNativePtr, columnInfo.c, rowIndex, ((MovieRealmProxyInterface)object).realmGet$moviePrice(), false);
                String realmGet$movieName = ((MovieRealmProxyInterface)object).realmGet$movieName();
                if (realmGet$movieName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.d, rowIndex, realmGet$movieName, false);
                }
                String realmGet$director = ((MovieRealmProxyInterface)object).realmGet$director();
                if (realmGet$director != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.e, rowIndex, realmGet$director, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.f, rowIndex, ((MovieRealmProxyInterface)object).realmGet$parentalLock(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.g, rowIndex, ((MovieRealmProxyInterface)object).realmGet$movieCategoryId(), false);
                String realmGet$previewUrl = ((MovieRealmProxyInterface)object).realmGet$previewUrl();
                if (realmGet$previewUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.h, rowIndex, realmGet$previewUrl, false);
                }
                String realmGet$moviePicture = ((MovieRealmProxyInterface)object).realmGet$moviePicture();
                if (realmGet$moviePicture != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.i, rowIndex, realmGet$moviePicture, false);
                }
                String realmGet$movieDesc = ((MovieRealmProxyInterface)object).realmGet$movieDesc();
                if (realmGet$movieDesc != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.j, rowIndex, realmGet$movieDesc, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.k, rowIndex, ((MovieRealmProxyInterface)object).realmGet$isYoutube(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.l, rowIndex, ((MovieRealmProxyInterface)object).realmGet$movieRating(), false);
                String realmGet$releasedDate = ((MovieRealmProxyInterface)object).realmGet$releasedDate();
                if (realmGet$releasedDate != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.m, rowIndex, realmGet$releasedDate, false);
                }
                String realmGet$duration = ((MovieRealmProxyInterface)object).realmGet$duration();
                if (realmGet$duration != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.n, rowIndex, realmGet$duration, false);
                }
                String realmGet$casts = ((MovieRealmProxyInterface)object).realmGet$casts();
                if (realmGet$casts != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.o, rowIndex, realmGet$casts, false);
                }
                String realmGet$expiryDate = ((MovieRealmProxyInterface)object).realmGet$expiryDate();
                if (realmGet$expiryDate != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.p, rowIndex, realmGet$expiryDate, false);
                }
                String realmGet$purchaseType = ((MovieRealmProxyInterface)object).realmGet$purchaseType();
                if (realmGet$purchaseType != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.q, rowIndex, realmGet$purchaseType, false);
                }
                String realmGet$movieType = ((MovieRealmProxyInterface)object).realmGet$movieType();
                if (realmGet$movieType != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.r, rowIndex, realmGet$movieType, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.s, rowIndex, ((MovieRealmProxyInterface)object).realmGet$expiryFlag(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.t, rowIndex, ((MovieRealmProxyInterface)object).realmGet$purchasedId(), false);
                String realmGet$createdDate = ((MovieRealmProxyInterface)object).realmGet$createdDate();
                if (realmGet$createdDate != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.u, rowIndex, realmGet$createdDate, false);
                }
            }
        }
    }

    /**
     * Upsert for one object: it finds the row with the same movieId or creates it, then writes all
     * 20 non-key columns, so an existing row is fully overwritten rather than merged. Example: if
     * row 4 holds movieName "A" and the object has movieId 4 and movieName null, movieName becomes
     * null.
     */
    public static long insertOrUpdate(Realm realm, Movie object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(Movie.class);
        long tableNativePtr = table.getNativePtr();
        MovieColumnInfo columnInfo = (MovieColumnInfo) realm.getSchema().getColumnInfo(Movie.class);
        long pkColumnIndex = columnInfo.b;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((MovieRealmProxyInterface) object).realmGet$movieId();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((MovieRealmProxyInterface) object).realmGet$movieId());
        }
        // Unlike insert there is no duplicate branch; a matched rowIndex is simply reused for the
        // writes below.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((MovieRealmProxyInterface) object).realmGet$movieId());
        }
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.a, rowIndex, ((MovieRealmProxyInterface)object).realmGet$seekPosition(), false);
        Table.nativeSetFloat(tableNativePtr, columnInfo.c, rowIndex, ((MovieRealmProxyInterface)object).realmGet$moviePrice(), false);
        String realmGet$movieName = ((MovieRealmProxyInterface)object).realmGet$movieName();
        if (realmGet$movieName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.d, rowIndex, realmGet$movieName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.d, rowIndex, false);
        }
        String realmGet$director = ((MovieRealmProxyInterface)object).realmGet$director();
        if (realmGet$director != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.e, rowIndex, realmGet$director, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.e, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.f, rowIndex, ((MovieRealmProxyInterface)object).realmGet$parentalLock(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.g, rowIndex, ((MovieRealmProxyInterface)object).realmGet$movieCategoryId(), false);
        String realmGet$previewUrl = ((MovieRealmProxyInterface)object).realmGet$previewUrl();
        if (realmGet$previewUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.h, rowIndex, realmGet$previewUrl, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.h, rowIndex, false);
        }
        String realmGet$moviePicture = ((MovieRealmProxyInterface)object).realmGet$moviePicture();
        if (realmGet$moviePicture != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.i, rowIndex, realmGet$moviePicture, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.i, rowIndex, false);
        }
        String realmGet$movieDesc = ((MovieRealmProxyInterface)object).realmGet$movieDesc();
        if (realmGet$movieDesc != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.j, rowIndex, realmGet$movieDesc, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.j, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.k, rowIndex, ((MovieRealmProxyInterface)object).realmGet$isYoutube(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.l, rowIndex, ((MovieRealmProxyInterface)object).realmGet$movieRating(), false);
        String realmGet$releasedDate = ((MovieRealmProxyInterface)object).realmGet$releasedDate();
        if (realmGet$releasedDate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.m, rowIndex, realmGet$releasedDate, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.m, rowIndex, false);
        }
        String realmGet$duration = ((MovieRealmProxyInterface)object).realmGet$duration();
        if (realmGet$duration != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.n, rowIndex, realmGet$duration, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.n, rowIndex, false);
        }
        String realmGet$casts = ((MovieRealmProxyInterface)object).realmGet$casts();
        if (realmGet$casts != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.o, rowIndex, realmGet$casts, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.o, rowIndex, false);
        }
        String realmGet$expiryDate = ((MovieRealmProxyInterface)object).realmGet$expiryDate();
        if (realmGet$expiryDate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.p, rowIndex, realmGet$expiryDate, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.p, rowIndex, false);
        }
        String realmGet$purchaseType = ((MovieRealmProxyInterface)object).realmGet$purchaseType();
        if (realmGet$purchaseType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.q, rowIndex, realmGet$purchaseType, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.q, rowIndex, false);
        }
        String realmGet$movieType = ((MovieRealmProxyInterface)object).realmGet$movieType();
        if (realmGet$movieType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.r, rowIndex, realmGet$movieType, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.r, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.s, rowIndex, ((MovieRealmProxyInterface)object).realmGet$expiryFlag(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.t, rowIndex, ((MovieRealmProxyInterface)object).realmGet$purchasedId(), false);
        String realmGet$createdDate = ((MovieRealmProxyInterface)object).realmGet$createdDate();
        if (realmGet$createdDate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.u, rowIndex, realmGet$createdDate, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.u, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Batch upsert with the same per-object rules as the single insertOrUpdate, plus the cache
     * skip for instances already handled. Two different instances with the same movieId both
     * succeed, and the later one's values remain.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(Movie.class);
        long tableNativePtr = table.getNativePtr();
        MovieColumnInfo columnInfo = (MovieColumnInfo) realm.getSchema().getColumnInfo(Movie.class);
        long pkColumnIndex = columnInfo.b;
        Movie object = null;
        while (objects.hasNext()) {
            object = (Movie) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((MovieRealmProxyInterface) object).realmGet$movieId();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((MovieRealmProxyInterface) object).realmGet$movieId());
                }
                // Whether the row is found or new, it then receives every column, so the last
                // object in iteration order for a given key wins.
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((MovieRealmProxyInterface) object).realmGet$movieId());
                }
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.a, rowIndex, ((MovieRealmProxyInterface)object).realmGet$seekPosition(), false);
                Table.nativeSetFloat(tableNativePtr, columnInfo.c, rowIndex, ((MovieRealmProxyInterface)object).realmGet$moviePrice(), false);
                String realmGet$movieName = ((MovieRealmProxyInterface)object).realmGet$movieName();
                if (realmGet$movieName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.d, rowIndex, realmGet$movieName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.d, rowIndex, false);
                }
                String realmGet$director = ((MovieRealmProxyInterface)object).realmGet$director();
                if (realmGet$director != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.e, rowIndex, realmGet$director, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.e, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.f, rowIndex, ((MovieRealmProxyInterface)object).realmGet$parentalLock(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.g, rowIndex, ((MovieRealmProxyInterface)object).realmGet$movieCategoryId(), false);
                String realmGet$previewUrl = ((MovieRealmProxyInterface)object).realmGet$previewUrl();
                if (realmGet$previewUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.h, rowIndex, realmGet$previewUrl, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.h, rowIndex, false);
                }
                String realmGet$moviePicture = ((MovieRealmProxyInterface)object).realmGet$moviePicture();
                if (realmGet$moviePicture != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.i, rowIndex, realmGet$moviePicture, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.i, rowIndex, false);
                }
                String realmGet$movieDesc = ((MovieRealmProxyInterface)object).realmGet$movieDesc();
                if (realmGet$movieDesc != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.j, rowIndex, realmGet$movieDesc, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.j, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.k, rowIndex, ((MovieRealmProxyInterface)object).realmGet$isYoutube(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.l, rowIndex, ((MovieRealmProxyInterface)object).realmGet$movieRating(), false);
                String realmGet$releasedDate = ((MovieRealmProxyInterface)object).realmGet$releasedDate();
                if (realmGet$releasedDate != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.m, rowIndex, realmGet$releasedDate, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.m, rowIndex, false);
                }
                String realmGet$duration = ((MovieRealmProxyInterface)object).realmGet$duration();
                if (realmGet$duration != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.n, rowIndex, realmGet$duration, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.n, rowIndex, false);
                }
                String realmGet$casts = ((MovieRealmProxyInterface)object).realmGet$casts();
                if (realmGet$casts != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.o, rowIndex, realmGet$casts, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.o, rowIndex, false);
                }
                String realmGet$expiryDate = ((MovieRealmProxyInterface)object).realmGet$expiryDate();
                if (realmGet$expiryDate != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.p, rowIndex, realmGet$expiryDate, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.p, rowIndex, false);
                }
                String realmGet$purchaseType = ((MovieRealmProxyInterface)object).realmGet$purchaseType();
                if (realmGet$purchaseType != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.q, rowIndex, realmGet$purchaseType, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.q, rowIndex, false);
                }
                String realmGet$movieType = ((MovieRealmProxyInterface)object).realmGet$movieType();
                if (realmGet$movieType != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.r, rowIndex, realmGet$movieType, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.r, rowIndex, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.s, rowIndex, ((MovieRealmProxyInterface)object).realmGet$expiryFlag(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.t, rowIndex, ((MovieRealmProxyInterface)object).realmGet$purchasedId(), false);
                String realmGet$createdDate = ((MovieRealmProxyInterface)object).realmGet$createdDate();
                if (realmGet$createdDate != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.u, rowIndex, realmGet$createdDate, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.u, rowIndex, false);
                }
            }
        }
    }

    /**
     * Copies a managed Movie into an unmanaged one for use outside the Realm. currentDepth and
     * maxDepth bound how deep the copy goes. The cache, keyed by the managed source, keeps one
     * unmanaged copy per source together with the lowest depth at which it was filled.
     */
    public static Movie createDetachedCopy(Movie realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // A depth beyond the limit, or a null source, yields null: with maxDepth 0, a call at
        // depth 0 copies and a call at depth 1 returns null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        Movie unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new Movie();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse the cached object; refill it when it is now met at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Met again at the same or a greater depth (for example cached at 1 and now at 2),
                // the earlier copy is already at least as complete and is returned as is.
                return (Movie)cachedObject.object;
            }
            unmanagedObject = (Movie)cachedObject.object;
            // Met at a shallower depth (for example cached at 2 and now at 1), the same instance
            // is refilled and its recorded depth lowered to 1.
            cachedObject.minDepth = currentDepth;
        }
        MovieRealmProxyInterface unmanagedCopy = (MovieRealmProxyInterface) unmanagedObject;
        MovieRealmProxyInterface realmSource = (MovieRealmProxyInterface) realmObject;
        unmanagedCopy.realmSet$seekPosition(realmSource.realmGet$seekPosition());
        // movieId is copied here, unlike in copy and a, because the target is a plain Movie and
        // not a managed proxy.
        unmanagedCopy.realmSet$movieId(realmSource.realmGet$movieId());
        unmanagedCopy.realmSet$moviePrice(realmSource.realmGet$moviePrice());
        unmanagedCopy.realmSet$movieName(realmSource.realmGet$movieName());
        unmanagedCopy.realmSet$director(realmSource.realmGet$director());
        unmanagedCopy.realmSet$parentalLock(realmSource.realmGet$parentalLock());
        unmanagedCopy.realmSet$movieCategoryId(realmSource.realmGet$movieCategoryId());
        unmanagedCopy.realmSet$previewUrl(realmSource.realmGet$previewUrl());
        unmanagedCopy.realmSet$moviePicture(realmSource.realmGet$moviePicture());
        unmanagedCopy.realmSet$movieDesc(realmSource.realmGet$movieDesc());
        unmanagedCopy.realmSet$isYoutube(realmSource.realmGet$isYoutube());
        unmanagedCopy.realmSet$movieRating(realmSource.realmGet$movieRating());
        unmanagedCopy.realmSet$releasedDate(realmSource.realmGet$releasedDate());
        unmanagedCopy.realmSet$duration(realmSource.realmGet$duration());
        unmanagedCopy.realmSet$casts(realmSource.realmGet$casts());
        unmanagedCopy.realmSet$expiryDate(realmSource.realmGet$expiryDate());
        unmanagedCopy.realmSet$purchaseType(realmSource.realmGet$purchaseType());
        unmanagedCopy.realmSet$movieType(realmSource.realmGet$movieType());
        unmanagedCopy.realmSet$expiryFlag(realmSource.realmGet$expiryFlag());
        unmanagedCopy.realmSet$purchasedId(realmSource.realmGet$purchasedId());
        unmanagedCopy.realmSet$createdDate(realmSource.realmGet$createdDate());
        return unmanagedObject;
    }

    // copies every field except the primary key from newObject onto the managed realmObject
    static Movie a(Realm realm, Movie realmObject, Movie newObject, Map<RealmModel, RealmObjectProxy> cache) {
        // Every field except movieId is written. realmObject must be the managed row already
        // matched by key, as copyOrUpdate supplies it.
        MovieRealmProxyInterface realmObjectTarget = (MovieRealmProxyInterface) realmObject;
        MovieRealmProxyInterface realmObjectSource = (MovieRealmProxyInterface) newObject;
        // The target is fully constructed, so these setters take the checked write path, and a
        // null in the source clears the matching nullable column.
        realmObjectTarget.realmSet$seekPosition(realmObjectSource.realmGet$seekPosition());
        realmObjectTarget.realmSet$moviePrice(realmObjectSource.realmGet$moviePrice());
        realmObjectTarget.realmSet$movieName(realmObjectSource.realmGet$movieName());
        realmObjectTarget.realmSet$director(realmObjectSource.realmGet$director());
        realmObjectTarget.realmSet$parentalLock(realmObjectSource.realmGet$parentalLock());
        realmObjectTarget.realmSet$movieCategoryId(realmObjectSource.realmGet$movieCategoryId());
        realmObjectTarget.realmSet$previewUrl(realmObjectSource.realmGet$previewUrl());
        realmObjectTarget.realmSet$moviePicture(realmObjectSource.realmGet$moviePicture());
        realmObjectTarget.realmSet$movieDesc(realmObjectSource.realmGet$movieDesc());
        realmObjectTarget.realmSet$isYoutube(realmObjectSource.realmGet$isYoutube());
        realmObjectTarget.realmSet$movieRating(realmObjectSource.realmGet$movieRating());
        realmObjectTarget.realmSet$releasedDate(realmObjectSource.realmGet$releasedDate());
        realmObjectTarget.realmSet$duration(realmObjectSource.realmGet$duration());
        realmObjectTarget.realmSet$casts(realmObjectSource.realmGet$casts());
        realmObjectTarget.realmSet$expiryDate(realmObjectSource.realmGet$expiryDate());
        realmObjectTarget.realmSet$purchaseType(realmObjectSource.realmGet$purchaseType());
        realmObjectTarget.realmSet$movieType(realmObjectSource.realmGet$movieType());
        realmObjectTarget.realmSet$expiryFlag(realmObjectSource.realmGet$expiryFlag());
        realmObjectTarget.realmSet$purchasedId(realmObjectSource.realmGet$purchasedId());
        realmObjectTarget.realmSet$createdDate(realmObjectSource.realmGet$createdDate());
        return realmObject;
    }

    /**
     * Builds a readable dump of all 21 fields in schema order, such as Movie =
     * proxy[{seekPosition:0},{movieId:7},...]. An invalid object yields "Invalid object" without
     * any column being read.
     */
    @Override
    public String toString() {
        // Checked first because the getters below read the row and would fail on an invalid
        // object.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("Movie = proxy[");
        stringBuilder.append("{seekPosition:");
        stringBuilder.append(realmGet$seekPosition());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{movieId:");
        stringBuilder.append(realmGet$movieId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{moviePrice:");
        stringBuilder.append(realmGet$moviePrice());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{movieName:");
        // A null string prints as the text null.
        stringBuilder.append(realmGet$movieName() != null ? realmGet$movieName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{director:");
        stringBuilder.append(realmGet$director() != null ? realmGet$director() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{parentalLock:");
        stringBuilder.append(realmGet$parentalLock());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{movieCategoryId:");
        stringBuilder.append(realmGet$movieCategoryId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{previewUrl:");
        stringBuilder.append(realmGet$previewUrl() != null ? realmGet$previewUrl() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{moviePicture:");
        stringBuilder.append(realmGet$moviePicture() != null ? realmGet$moviePicture() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{movieDesc:");
        stringBuilder.append(realmGet$movieDesc() != null ? realmGet$movieDesc() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isYoutube:");
        stringBuilder.append(realmGet$isYoutube());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{movieRating:");
        stringBuilder.append(realmGet$movieRating());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{releasedDate:");
        stringBuilder.append(realmGet$releasedDate() != null ? realmGet$releasedDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{duration:");
        stringBuilder.append(realmGet$duration() != null ? realmGet$duration() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{casts:");
        stringBuilder.append(realmGet$casts() != null ? realmGet$casts() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{expiryDate:");
        stringBuilder.append(realmGet$expiryDate() != null ? realmGet$expiryDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{purchaseType:");
        stringBuilder.append(realmGet$purchaseType() != null ? realmGet$purchaseType() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{movieType:");
        stringBuilder.append(realmGet$movieType() != null ? realmGet$movieType() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{expiryFlag:");
        stringBuilder.append(realmGet$expiryFlag());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{purchasedId:");
        stringBuilder.append(realmGet$purchasedId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{createdDate:");
        stringBuilder.append(realmGet$createdDate() != null ? realmGet$createdDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes this proxy's state to Realm internals and to copyOrUpdate and the insert helpers,
     * which read its Realm and Row.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Identity follows the stored row, not field values: Realm path, table name and row index. Two
     * separate proxies for the same row in the same file hash alike, and changing field values
     * does not change the hash.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        // Uses the usual 17/31 combination: with both strings hashing to 0 and row index 5, the
        // result is ((17*31)*31)*31 + 5 = 506452.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index into 32 bits: index 4294967297 gives 4294967297 ^ 1 = 4294967296,
        // which casts to 0, while index 5 stays 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Agrees with hashCode: true only for another MovieRealmProxy bound to the same file path,
     * table and row index. An unmanaged Movie never equals a proxy, because the classes differ.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        MovieRealmProxy aMovie = (MovieRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aMovie.proxyState.getRealm$realm().getPath();
        // Two null paths count as equal; one null and one non-null do not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aMovie.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Same file and table but a different row means a different stored Movie, even if every
        // field value matches.
        if (proxyState.getRow$realm().getIndex() != aMovie.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
