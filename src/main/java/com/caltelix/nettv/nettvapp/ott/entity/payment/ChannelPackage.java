/*
 * Describes a purchasable channel package: its id, name, description, price list, purchase and
 * expiry details, subscription flag and the channels it contains, filled by Gson from snake_case
 * JSON keys. It implements Parcelable so it can be passed between Android components.
 * writeToParcel and the Parcel constructor must write and read fields in exactly the same order,
 * because a Parcel is a flat stream with no field names. Nested prices and channels travel through
 * their own CREATORs as typed lists.
 */
package com.caltelix.nettv.nettvapp.ott.entity.payment;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.caltelix.nettv.nettvapp.ott.entity.channels.Channel;

import java.util.List;

public class ChannelPackage implements Parcelable {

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
    @SerializedName("expiry")
    @Expose
    private boolean expiry;
    @SerializedName("time_span")
    @Expose
    private String time_span;

    @SerializedName("channels")
    @Expose
    private List<Channel> channels = null;

    @SerializedName("is_subscribed")
    @Expose
    private boolean is_subscribed;

    /**
     * Reads back in the order writeToParcel writes: id, name, description, prices, purchase type,
     * expiry date, expiry flag, channels. A new field must go at the same position on both sides,
     * or every later read picks up the wrong data.
     */
    protected ChannelPackage(Parcel in) {

        // readValue returns the boxed Integer that writeValue stored, and the cast unboxes it into
        // the int field.
        packageId = (Integer) in.readValue(int.class.getClassLoader());
        packageName = in.readString();
        packageDescription = in.readString();
        // createTypedArrayList pairs with writeTypedList; a list written as null comes back as
        // null, not empty.
        packagePrice = in.createTypedArrayList(PackagePrice.CREATOR);
        purchaseType = in.readString();
        expiryDate = in.readString();
        // Same pattern as the id: writeValue stored a boxed Boolean, which the cast unboxes.
        expiry = (Boolean) in.readValue(boolean.class.getClassLoader());
        channels = in.createTypedArrayList(Channel.CREATOR);
    }

    public String getTime_span() {
        return time_span;
    }

    public void setTime_span(String time_span) {
        this.time_span = time_span;
    }

    /**
     * Android calls this to rebuild instances from a Parcel, including each element that
     * ChannelPackageData reads back with readList.
     */
    public static final Creator<ChannelPackage> CREATOR = new Creator<ChannelPackage>() {
        @Override
        public ChannelPackage createFromParcel(Parcel in) {
            return new ChannelPackage(in);
        }

        @Override
        public ChannelPackage[] newArray(int size) {
            return new ChannelPackage[size];
        }
    };

    /**
     * Returns the same expiry flag as getExpiry.
     */
    public boolean isExpiry(){
        return expiry;
    }

    public boolean isIs_subscribed() {
        return is_subscribed;
    }

    public void setIs_subscribed(boolean is_subscribed) {
        this.is_subscribed = is_subscribed;
    }

    public ChannelPackage() {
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

    public boolean getExpiry() {
        return expiry;
    }

    public void setExpiry(boolean expiry) {
        this.expiry = expiry;
    }


    public List<Channel> getChannels() {
        return channels;
    }

    public void setChannels(List<Channel> channels) {
        this.channels = channels;
    }

    /**
     * Writes the fields in the fixed order the Parcel constructor reads them; the flags argument i
     * does not change what is written.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeValue(packageId);
        parcel.writeString(packageName);
        parcel.writeString(packageDescription);
        parcel.writeTypedList(packagePrice);
        parcel.writeString(purchaseType);
        parcel.writeString(expiryDate);
        parcel.writeValue(expiry);
        parcel.writeTypedList(channels);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
