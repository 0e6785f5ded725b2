/*
 * Describes one purchased channel package: id, name, description, expiry date string and the
 * channels it includes, mapped from the snake_case JSON keys. The included channels are parceled
 * as a typed list of ChannelInclude, so each element is written by its own writeToParcel and
 * rebuilt by its CREATOR. The parcel order is id, name, description, expiry date, channels, and
 * the reading constructor follows that order.
 */
package com.caltelix.nettv.nettvapp.ott.entity.purchaseditems;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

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
    @SerializedName("expiry_date")
    @Expose
    private String expiryDate;
    /**
     * Left null when the JSON has no "channels" key.
     */
    @SerializedName("channels")
    @Expose
    private List<ChannelInclude> channelIncludes = null;

    public ChannelPackage() {}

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

    public String getExpiryDate() {
        return expiryDate;
    }

    public void setExpiryDate(String expiryDate) {
        this.expiryDate = expiryDate;
    }

    public List<ChannelInclude> getChannelIncludes() {
        return channelIncludes;
    }

    public void setChannelIncludes(List<ChannelInclude> channelIncludes) {
        this.channelIncludes = channelIncludes;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
         // Boxed write with a type tag, paired with the readValue cast in the reading constructor.
         parcel.writeValue(packageId);
         parcel.writeString(packageName);
         parcel.writeString(packageDescription);
         parcel.writeString(expiryDate);
         // A null list is written as a count of -1 and an empty list as 0, and
         // createTypedArrayList turns these back into null and an empty list.
         parcel.writeTypedList(this.channelIncludes);
    }

    public static final Creator<ChannelPackage> CREATOR = new Creator<ChannelPackage>() {
        @Override
        public ChannelPackage createFromParcel(Parcel parcel) {
            return new ChannelPackage(parcel);
        }

        @Override
        public ChannelPackage[] newArray(int i) {
            return new ChannelPackage[i];
        }
    };

    protected ChannelPackage(Parcel parcel){
        this.packageId = ((int) parcel.readValue(Integer.class.getClassLoader()));
        this.packageName = parcel.readString();
        this.packageDescription = parcel.readString();
        this.expiryDate = parcel.readString();
        // Rebuilt with ChannelInclude.CREATOR, which must match the typed write above.
        this.channelIncludes = parcel.createTypedArrayList(ChannelInclude.CREATOR);
    }

}
