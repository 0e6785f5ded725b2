/*
 * Describes a purchasable movie package: its id, name, description, price list, purchase type,
 * expiry date, time span, expiry and subscription flags, and the movies it contains, filled by
 * Gson from snake_case JSON keys. As a Parcelable it writes every one of these fields in
 * writeToParcel and reads them back in the Parcel constructor in the same order. Booleans travel
 * as single bytes, and nested prices and movies travel through their own CREATORs as typed lists.
 */
package com.caltelix.nettv.nettvapp.ott.entity.payment;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.caltelix.nettv.nettvapp.ott.entity.movies.Movie;

import java.util.List;

public class MoviePackage implements Parcelable {

    @SerializedName("package_id")
    @Expose
    private int packageId;
    @SerializedName("package_name")
    @Expose
    private String packageName;
    @SerializedName("package_description")
    @Expose
    private String packageDescription;
    @SerializedName("package_price")
    @Expose
    private List<PackagePrice> packagePrice = null;
    @SerializedName("purchase_type")
    @Expose
    private String purchaseType;
    @SerializedName("expiry_date")
    @Expose
    private String expiryDate;
    @SerializedName("time_span")
    @Expose
    private String time_span;
    @SerializedName("is_subscribed")
    @Expose
    private boolean is_subscribed;
    @SerializedName("expiry")
    @Expose
    private boolean expiry;
    @SerializedName("movies")
    @Expose
    private List<Movie> movies = null;


    /**
     * Must match writeToParcel field for field: id, name, description, prices, purchase type,
     * expiry date, time span, expiry, subscribed, movies. Swapping two lines silently shifts every
     * later value.
     */
    protected MoviePackage(Parcel in) {
        packageId = in.readInt();
        packageName = in.readString();
        packageDescription = in.readString();
        packagePrice = in.createTypedArrayList(PackagePrice.CREATOR);
        purchaseType = in.readString();
        expiryDate = in.readString();
        time_span = in.readString();
        // A boolean is stored as one byte; any non-zero byte reads as true, and writeToParcel
        // writes only 1 or 0.
        expiry = in.readByte() != 0;
        is_subscribed = in.readByte() != 0;
        // Movie.CREATOR rebuilds each movie; a list written as null by writeTypedList comes back
        // as null.
        movies = in.createTypedArrayList(Movie.CREATOR);
    }

    /**
     * Android calls this to rebuild instances from a Parcel, including each element that
     * MoviePackageData reads back with readList.
     */
    public static final Creator<MoviePackage> CREATOR = new Creator<MoviePackage>() {
        @Override
        public MoviePackage createFromParcel(Parcel in) {
            return new MoviePackage(in);
        }

        @Override
        public MoviePackage[] newArray(int size) {
            return new MoviePackage[size];
        }
    };

    public MoviePackage() {
    }

    public int getPackageId() {
        return packageId;
    }

    public void setPackageId(int packageId) {
        this.packageId = packageId;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getPackageDescription() {
        return packageDescription;
    }

    public void setPackageDescription(String packageDescription) {
        this.packageDescription = packageDescription;
    }

    public List<PackagePrice> getPackagePrice() {
        return packagePrice;
    }

    public void setPackagePrice(List<PackagePrice> packagePrice) {
        this.packagePrice = packagePrice;
    }

    public String getPurchaseType() {
        return purchaseType;
    }

    public void setPurchaseType(String purchaseType) {
        this.purchaseType = purchaseType;
    }

    public String getExpiryDate() {
        return expiryDate;
    }

    public void setExpiryDate(String expiryDate) {
        this.expiryDate = expiryDate;
    }

    public String getTime_span() {
        return time_span;
    }

    public void setTime_span(String time_span) {
        this.time_span = time_span;
    }

    public boolean getExpiry() {
        return expiry;
    }

    public void setExpiry(boolean expiry) {
        this.expiry = expiry;
    }

    public boolean isIs_subscribed() {
        return is_subscribed;
    }

    public void setIs_subscribed(boolean is_subscribed) {
        this.is_subscribed = is_subscribed;
    }


    public List<Movie> getMovies() {
        return movies;
    }

    public void setMovies(List<Movie> movies) {
        this.movies = movies;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * For example, expiry true and is_subscribed false are written as bytes 1 then 0, and the
     * constructor reads them back as true and false.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(packageId);
        parcel.writeString(packageName);
        parcel.writeString(packageDescription);
        parcel.writeTypedList(packagePrice);
        parcel.writeString(purchaseType);
        parcel.writeString(expiryDate);
        parcel.writeString(time_span);
        parcel.writeByte((byte) (expiry ? 1 : 0));
        parcel.writeByte((byte) (is_subscribed ? 1 : 0));
        parcel.writeTypedList(movies);
    }
}
