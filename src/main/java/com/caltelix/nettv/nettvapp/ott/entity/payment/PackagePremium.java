/*
 * One package as sent in JSON, with its list of PackagePrice options, passed between Android
 * components as a Parcelable. writeToParcel writes seven values and the Parcel constructor reads
 * them back in the same order; adding or moving a field means changing both at the same spot. The
 * primitive id and expiry flag travel boxed through writeValue and are unboxed on read.
 */
package com.caltelix.nettv.nettvapp.ott.entity.payment;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PackagePremium implements Parcelable {

    @SerializedName("package_id")
    @Expose
    private int packageId;
    @SerializedName("package_name")
    @Expose
    private String packageName;
    @SerializedName("package_description")
    @Expose
    private String packageDescription;
    /**
     * Each PackagePrice in this list is parceled through its own CREATOR. Only its type, duration
     * and price cross the parcel, so savedAmount reads back as 0.
     */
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

    /**
     * The order here is read back positionally by the Parcel constructor. For example, swapping
     * packageName and packageDescription on one side only would silently swap their values.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue boxes the int into an Integer with a type tag, which readValue uses to
        // rebuild it.
        dest.writeValue(packageId);
        dest.writeString(packageName);
        dest.writeString(packageDescription);
        dest.writeTypedList(packagePrice);
        dest.writeString(purchaseType);
        dest.writeString(expiryDate);
        dest.writeValue(expiry);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<PackagePremium> CREATOR = new Parcelable.Creator<PackagePremium>() {
        @Override
        public PackagePremium createFromParcel(Parcel in) {
            return new PackagePremium(in);
        }

        @Override
        public PackagePremium[] newArray(int size) {
            return new PackagePremium[size];
        }
    };

    public PackagePremium() {
    }

    protected PackagePremium(Parcel in) {
        // int.class.getClassLoader() is null, which is enough for a built-in type like Integer.
        // The (int) cast unboxes the returned Object.
        packageId = (int) in.readValue(int.class.getClassLoader());
        packageName = in.readString();
        packageDescription = in.readString();
        // This must mirror writeTypedList, rebuilding elements with PackagePrice.CREATOR; a list
        // written as null comes back null.
        packagePrice = in.createTypedArrayList(PackagePrice.CREATOR);
        purchaseType = in.readString();
        expiryDate = in.readString();
        // The boolean comes back as a tagged Boolean from writeValue and is unboxed by the cast.
        expiry = (boolean) in.readValue(boolean.class.getClassLoader());
    }

}
