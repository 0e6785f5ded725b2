/*
 * Describes one channel package parsed by Gson: its channels, price options, purchase type,
 * payment method, expiry date and flag, and subscription state. The nested ChannelsItem and
 * PackagePriceItem lists are parceled through their own writeToParcel methods and CREATOR fields,
 * so those classes must stay Parcelable for this one to work. writeToParcel and the Parcel
 * constructor must list the fields in the same order.
 */
package com.caltelix.nettv.nettvapp.ott.entity.ncell;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ChannelPackagesItem implements Parcelable {

    @SerializedName("channels")
    private List<ChannelsItem> channels;

    @SerializedName("expiry_date")
    private String expiryDate;

    /**
     * The JSON key expiry holds a boolean; the date text arrives separately in expiryDate.
     */
    @SerializedName("expiry")
    private boolean expiryFlag;

    @SerializedName("package_name")
    private String packageName;

    @SerializedName("package_id")
    private int packageId;

    @SerializedName("purchase_type")
    private String purchasedType;

    @SerializedName("payment_method")
    private String paymentMethod;

    @SerializedName("package_price")
    private List<PackagePriceItem> packagePrice;

    /**
     * Filled from JSON is_subscribed; its accessors keep the underscore name as it stands.
     */
    @SerializedName("is_subscribed")
    private boolean is_subscribed;

    private String packageDescription;

    public void setChannels(List<ChannelsItem> channels){
        this.channels = channels;
    }

    public List<ChannelsItem> getChannels(){
        return channels;
    }

    public void setExpiryDate(String expiryDate){
        this.expiryDate = expiryDate;
    }

    public String getExpiryDate(){
        return expiryDate;
    }

    public boolean isIs_subscribed() {
        return is_subscribed;
    }

    public void setIs_subscribed(boolean is_subscribed) {
        this.is_subscribed = is_subscribed;
    }

    public void setExpiryFlag(boolean expiryFlag){
        this.expiryFlag = expiryFlag;
    }

    public boolean getExpiryFlag(){
        return expiryFlag;
    }

    public void setPackageName(String packageName){
        this.packageName = packageName;
    }

    public String getPackageName(){
        return packageName;
    }

    public void setPackageId(int packageId){
        this.packageId = packageId;
    }

    public int getPackageId(){
        return packageId;
    }

    public void setPurchasedType(String purchasedType){
        this.purchasedType = purchasedType;
    }

    public String getPurchasedType(){
        return purchasedType;
    }

    public void setPaymentMethod(String paymentMethod){
        this.paymentMethod = paymentMethod;
    }

    public String getPaymentMethod(){
        return paymentMethod;
    }

    public void setPackagePrice(List<PackagePriceItem> packagePrice){
        this.packagePrice = packagePrice;
    }

    public List<PackagePriceItem> getPackagePrice(){
        return packagePrice;
    }

    public void setPackageDescription(String packageDescription){
        this.packageDescription = packageDescription;
    }

    public String getPackageDescription(){
        return packageDescription;
    }

    /**
     * Debug text whose labels are written by hand, so renaming a field does not change them.
     */
    @Override
    public String toString(){
        return
                "ChannelPackagesItem{" +
                        "channels = '" + channels + '\'' +
                        ",expiry_date = '" + expiryDate + '\'' +
                        ",expiry_flag = '" + expiryFlag + '\'' +
                        ",package_name = '" + packageName + '\'' +
                        ",package_id = '" + packageId + '\'' +
                        ",purchased_type = '" + purchasedType + '\'' +
                        ",payment_method = '" + paymentMethod + '\'' +
                        ",package_price = '" + packagePrice + '\'' +
                        ",package_description = '" + packageDescription + '\'' +
                        "}";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcel order: channel list, expiry date, expiry flag as one byte (1 for true, 0 for false),
     * name, id, purchase type, payment method, price list, description. Each typed list writes its
     * elements with their own writeToParcel.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.channels);
        dest.writeString(this.expiryDate);
        dest.writeByte(this.expiryFlag ? (byte) 1 : (byte) 0);
        dest.writeString(this.packageName);
        dest.writeInt(this.packageId);
        dest.writeString(this.purchasedType);
        dest.writeString(this.paymentMethod);
        dest.writeTypedList(this.packagePrice);
        dest.writeString(this.packageDescription);
    }

    /**
     * Empty constructor used by Gson and callers; every field keeps its default until set.
     */
    public ChannelPackagesItem() {
    }

    /**
     * readByte() != 0 turns the stored byte back into the flag. createTypedArrayList gives null
     * when a null list was written, so channels and packagePrice can come back null.
     */
    protected ChannelPackagesItem(Parcel in) {
        this.channels = in.createTypedArrayList(ChannelsItem.CREATOR);
        this.expiryDate = in.readString();
        this.expiryFlag = in.readByte() != 0;
        this.packageName = in.readString();
        this.packageId = in.readInt();
        this.purchasedType = in.readString();
        this.paymentMethod = in.readString();
        this.packagePrice = in.createTypedArrayList(PackagePriceItem.CREATOR);
        this.packageDescription = in.readString();
    }

    /**
     * Static CREATOR that NcellChannelPackage passes to createTypedArrayList to rebuild each
     * package.
     */
    public static final Parcelable.Creator<ChannelPackagesItem> CREATOR = new Parcelable.Creator<ChannelPackagesItem>() {
        @Override
        public ChannelPackagesItem createFromParcel(Parcel source) {
            return new ChannelPackagesItem(source);
        }

        @Override
        public ChannelPackagesItem[] newArray(int size) {
            return new ChannelPackagesItem[size];
        }
    };
}
