/*
 * One price option of a channel package, parsed by Gson from the keys duration, price, productId,
 * type and saved_amount. It travels inside ChannelPackagesItem's price list when that list is
 * parceled. The parcel carries duration, price, product id and type in a fixed order that the
 * Parcel constructor reads back. saveAmount is set only from JSON or through its setter.
 */
package com.caltelix.nettv.nettvapp.ott.entity.ncell;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PackagePriceItem implements Parcelable {

    @Expose
    @SerializedName("duration")
    private int duration;

    /**
     * Kept as the String received, so no number parsing or formatting happens here.
     */
    @Expose
    @SerializedName("price")
    private String price;

    /**
     * This key is camelCase (productId), unlike the snake_case saved_amount.
     */
    @Expose
    @SerializedName("productId")
    private int productId;

    @Expose
    @SerializedName("type")
    private String type;

    /**
     * Parsed from saved_amount as a float.
     */
    @Expose
    @SerializedName("saved_amount")
    private float saveAmount;

    public float getSaveAmount() {
        return saveAmount;
    }

    public void setSaveAmount(float saveAmount) {
        this.saveAmount = saveAmount;
    }

    public void setDuration(int duration){
        this.duration = duration;
    }

    public int getDuration(){
        return duration;
    }

    public void setPrice(String price){
        this.price = price;
    }

    public String getPrice(){
        return price;
    }

    public void setProductId(int productId){
        this.productId = productId;
    }

    public int getProductId(){
        return productId;
    }

    public void setType(String type){
        this.type = type;
    }

    public String getType(){
        return type;
    }

    @Override
    public String toString(){
        return
                "PackagePriceItem{" +
                        "duration = '" + duration + '\'' +
                        ",price = '" + price + '\'' +
                        ",product_id = '" + productId + '\'' +
                        ",type = '" + type + '\'' +
                        "}";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order int, string, int, string must match the Parcel constructor; any mismatch shifts
     * every later read.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.duration);
        dest.writeString(this.price);
        dest.writeInt(this.productId);
        dest.writeString(this.type);
    }

    public PackagePriceItem() {
    }

    protected PackagePriceItem(Parcel in) {
        this.duration = in.readInt();
        this.price = in.readString();
        this.productId = in.readInt();
        this.type = in.readString();
    }

    /**
     * Used by ChannelPackagesItem when it reads its price list back from a parcel.
     */
    public static final Parcelable.Creator<PackagePriceItem> CREATOR = new Parcelable.Creator<PackagePriceItem>() {
        @Override
        public PackagePriceItem createFromParcel(Parcel source) {
            return new PackagePriceItem(source);
        }

        @Override
        public PackagePriceItem[] newArray(int size) {
            return new PackagePriceItem[size];
        }
    };
}
