/*
 * Carries one Ncell package that Gson reads from package_name, price and subscription_id, and lets
 * it pass between Android components as a Parcelable.
 */
package com.caltelix.nettv.nettvapp.ott.entity.payment;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One Ncell package of NcellPackageData; parcelable so the list can travel with it.
 */
public class NcellPackage implements Parcelable {

    @SerializedName("package_name")
    @Expose
    private String packageName;
    @SerializedName("price")
    @Expose
    private int price;
    @SerializedName("subscription_id")
    @Expose
    private int subscriptionId;

    public String getPackageName() {
        return packageName;
    }

    public int getPrice() {
        return price;
    }

    public int getSubscriptionId() {
        return subscriptionId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(packageName);
        dest.writeInt(price);
        dest.writeInt(subscriptionId);
    }

    public static final Parcelable.Creator<NcellPackage> CREATOR = new Parcelable.Creator<NcellPackage>() {
        @Override
        public NcellPackage createFromParcel(Parcel in) {
            return new NcellPackage(in);
        }

        @Override
        public NcellPackage[] newArray(int size) {
            return new NcellPackage[size];
        }
    };

    public NcellPackage() {
    }

    /**
     * CREATOR builds instances here, reading what writeToParcel wrote in the same order.
     */
    protected NcellPackage(Parcel in) {
        packageName = in.readString();
        price = in.readInt();
        subscriptionId = in.readInt();
    }
}
