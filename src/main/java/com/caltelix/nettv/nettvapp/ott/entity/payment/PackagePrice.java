/*
 * One price option of a package: type, duration, price text and saved amount, read from JSON by
 * Gson. It is parceled as part of PackagePremium's price list. The parcel carries three values in
 * a fixed order that the Parcel constructor reads back the same way.
 */
package com.caltelix.nettv.nettvapp.ott.entity.payment;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PackagePrice implements Parcelable {

    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("duration")
    @Expose
    private int duration;
    @SerializedName("price")
    @Expose
    private String price;
    /**
     * savedAmount is not written to the parcel, so a copy rebuilt from a Parcel has 0 here.
     */
    @SerializedName("saved_amount")
    @Expose
    private float savedAmount;

    public float getSavedAmount() {
        return savedAmount;
    }

    public void setSavedAmount(float savedAmount) {
        this.savedAmount = savedAmount;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type);
        // The duration is boxed by writeValue with a type tag. For example, 3 is written as a
        // tagged Integer and read back as 3.
        dest.writeValue(duration);
        dest.writeString(price);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<PackagePrice> CREATOR = new Parcelable.Creator<PackagePrice>() {
        @Override
        public PackagePrice createFromParcel(Parcel in) {
            return new PackagePrice(in);
        }

        @Override
        public PackagePrice[] newArray(int size) {
            return new PackagePrice[size];
        }
    };

    public PackagePrice() {
    }

    protected PackagePrice(Parcel in) {
        type = in.readString();
        // A null loader from int.class is enough for an Integer. The cast unboxes it, and the read
        // must stay between type and price to match the write order.
        duration = (int) in.readValue(int.class.getClassLoader());
        price = in.readString();
    }

}
