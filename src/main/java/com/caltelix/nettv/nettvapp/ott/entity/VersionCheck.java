/*
 * Holds the result of a server version and status check as a Realm-stored object that Gson can
 * also fill from JSON. Fields marked with @SerializedName take their values from the response keys
 * named there. The unannotated fields (networkType, the channel, movie and banner update flags,
 * the package update checks and toDeleteRealmData) have no JSON key, so they are meant to be set
 * through their setters. The constructor starts each of those seven update and check flags at
 * false. All other state is reached through plain getter and setter pairs, which is also how Realm
 * routes reads and writes on a managed instance.
 */
package com.caltelix.nettv.nettvapp.ott.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;

/**
 * Extending RealmObject makes every non-static, non-transient field below a stored column,
 * including the package-private ones without Gson annotations, so renaming a field or changing its
 * type changes the Realm schema.
 */
public class VersionCheck extends RealmObject {

    @SerializedName("updateRequired")
    @Expose
    private boolean updateRequired;


    String networkType;
    @SerializedName("forceUpdate")
    @Expose
    private boolean forceUpdate;
    @SerializedName("geoAccess")
    @Expose
    private boolean geoAccess;
    @SerializedName("channel_updated_at")
    @Expose
    private long channel_updated_at;
    @SerializedName("movie_updated_at")
    @Expose
    private long movie_updated_at;
    @SerializedName("banner_updated_at")
    @Expose
    private long banner_updated_at;


    /**
     * The JSON key "package" differs from the field name, so renaming the field does not affect
     * parsing, but changing the annotation value does.
     */
    @SerializedName("package")
    @Expose
    private String packageRedirect;

    @SerializedName("support_phone")
    @Expose
    private RealmList< String> supportPhoneNumber;


    boolean updateChannelData;
    boolean updateMovieData;

    //        banner update

    boolean updateBannerDataChannel;
    boolean updateBannerDataMovie;


    //          package update checks
    boolean mChannelPackageUpdateCheck;
    boolean mMoviePackageUpdateCheck;
    boolean mNcellPackageUpdateCheck;

    @SerializedName("server_time_unix")
    @Expose
    private long serverTimeUnixLong;

    @SerializedName("server_time")
    @Expose
    private String serverTimeUnixStr;


    @SerializedName("server_status")
    @Expose
    private boolean serverStatus;




    /**
     * The annotation only silences unused-field warnings; Realm still stores this field as a
     * column because it is neither static nor transient.
     */
    @SuppressWarnings("unused")
    String toDeleteRealmData;

    /**
     * Realm and Gson both create instances through this public no-argument constructor. Java
     * already gives boolean fields the value false, so these assignments make the starting state
     * explicit without changing it.
     */
    public VersionCheck() {


        this.updateChannelData=false;
        this.updateMovieData=false;

        //        banner update

        this.updateBannerDataChannel=false;
        this.updateBannerDataMovie=false;


        //          package update checks
        this.mChannelPackageUpdateCheck=false;
        this.mMoviePackageUpdateCheck=false;
        this.mNcellPackageUpdateCheck=false;

    }

    /**
     * On a Realm-managed instance, accessors like these read and write the database rather than
     * the plain Java field, and setters must run inside a write transaction.
     */
    public String getNetworkType() {
        return this.networkType;
    }

    public void setNetworkType(String networkType) {
        this.networkType = networkType;
    }

    public boolean getUpdateRequired() {
        return this.updateRequired;
    }

    public void setUpdateRequired(boolean updateRequired) {
        this.updateRequired = updateRequired;
    }

    public boolean getForceUpdate() {
        return this.forceUpdate;
    }

    public void setForceUpdate(boolean forceUpdate) {
        this.forceUpdate = forceUpdate;
    }

    public boolean getGeoAccess() {
        return this.geoAccess;
    }

    public void setGeoAccess(boolean geoAccess) {
        this.geoAccess = geoAccess;
    }

    public long getChannel_updated_at() {
        return this.channel_updated_at;
    }

    public void setChannel_updated_at(long channel_updated_at) {
        this.channel_updated_at = channel_updated_at;
    }

    public long getMovie_updated_at() {
        return this.movie_updated_at;
    }

    public void setMovie_updated_at(long movie_updated_at) {
        this.movie_updated_at = movie_updated_at;
    }

    public String getPackageRedirect() {
        return packageRedirect;
    }

    public void setPackageRedirect(String packageRedirect) {
        this.packageRedirect = packageRedirect;
    }

    public long getBanner_updated_at() {
        return banner_updated_at;
    }

    public void setBanner_updated_at(long banner_updated_at) {
        this.banner_updated_at = banner_updated_at;
    }

    public RealmList<String> getSupportPhoneNumber() {
        return supportPhoneNumber;
    }

    public void setSupportPhoneNumber(RealmList<String> supportPhoneNumber) {
        this.supportPhoneNumber = supportPhoneNumber;
    }

    public boolean isUpdateChannelData() {
        return this.updateChannelData;
    }

    public void setUpdateChannelData(boolean updateChannelData) {
        this.updateChannelData = updateChannelData;
    }

    public boolean isUpdateMovieData() {
        return this.updateMovieData;
    }

    public void setUpdateMovieData(boolean updateMovieData) {
        this.updateMovieData = updateMovieData;
    }

    public boolean isUpdateBannerDataChannel() {
        return this.updateBannerDataChannel;
    }

    public void setUpdateBannerDataChannel(boolean updateBannerDataChannel) {
        this.updateBannerDataChannel = updateBannerDataChannel;
    }

    public boolean isUpdateBannerDataMovie() {
        return this.updateBannerDataMovie;
    }

    public void setUpdateBannerDataMovie(boolean updateBannerDataMovie) {
        this.updateBannerDataMovie = updateBannerDataMovie;
    }

    public boolean ismChannelPackageUpdateCheck() {
        return this.mChannelPackageUpdateCheck;
    }

    public void setmChannelPackageUpdateCheck(boolean mChannelPackageUpdateCheck) {
        this.mChannelPackageUpdateCheck = mChannelPackageUpdateCheck;
    }

    public boolean ismMoviePackageUpdateCheck() {
        return this.mMoviePackageUpdateCheck;
    }

    public void setmMoviePackageUpdateCheck(boolean mMoviePackageUpdateCheck) {
        this.mMoviePackageUpdateCheck = mMoviePackageUpdateCheck;
    }

    public boolean ismNcellPackageUpdateCheck() {
        return this.mNcellPackageUpdateCheck;
    }

    public void setmNcellPackageUpdateCheck(boolean mNcellPackageUpdateCheck) {
        this.mNcellPackageUpdateCheck = mNcellPackageUpdateCheck;
    }

    public long getServerTimeUnixLong() {
        return this.serverTimeUnixLong;
    }

    public void setServerTimeUnixLong(long serverTimeUnixLong) {
        this.serverTimeUnixLong = serverTimeUnixLong;
    }

    public String getServerTimeUnixStr() {
        return this.serverTimeUnixStr;
    }

    public void setServerTimeUnixStr(String serverTimeUnixStr) {
        this.serverTimeUnixStr = serverTimeUnixStr;
    }

    public boolean isServerStatus() {
        return this.serverStatus;
    }

    public void setServerStatus(boolean serverStatus) {
        this.serverStatus = serverStatus;
    }
    }
