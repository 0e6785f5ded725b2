/*
 * Wraps a single PackagePremium taken from the JSON key "channelPackage". It can be passed between
 * Android components as a Parcelable that nests the package's own parcel form.
 */
package com.caltelix.nettv.nettvapp.ott.entity.payment;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PackagePremiumData implements Parcelable {

    @SerializedName("channelPackage")
    @Expose
    private PackagePremium packagePremium;

    public PackagePremium getPackagePremium() {
        return packagePremium;
    }

    public void setPackagePremium(PackagePremium packagePremium) {
        this.packagePremium = packagePremium;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable records the concrete class name before the contents. A null package is
        // written as a null marker.
        dest.writeParcelable(packagePremium , flags);
    }

    public static final Parcelable.Creator<PackagePremiumData> CREATOR = new Parcelable.Creator<PackagePremiumData>() {
        @Override
        public PackagePremiumData createFromParcel(Parcel in) {
            return new PackagePremiumData(in);
        }

        @Override
        public PackagePremiumData[] newArray(int size) {
            return new PackagePremiumData[size];
        }
    };

    public PackagePremiumData() {
    }

    protected PackagePremiumData(Parcel in) {
        // The class loader lets readParcelable find PackagePremium.CREATOR from the recorded class
        // name; a null marker yields null.
        packagePremium = (PackagePremium) in.readParcelable(PackagePremium.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
