/*
 * Channel record that Gson fills from JSON using the snake_case keys in the annotations, that
 * Realm stores keyed by channelId, and that can be passed between Android components as a
 * Parcelable. Its prices are held as a list of ChannelPrice objects, which are parcelled through
 * ChannelPrice's own writeToParcel and CREATOR. A Parcel carries no field names, so writeToParcel
 * and the Parcel constructor must handle the same fields in the same order and with the same
 * types. Adding a field means adding it at the same position in both.
 */
package com.caltelix.nettv.nettvapp.ott.entity.channels;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.ArrayList;

public class Channel extends RealmObject implements Parcelable {
    /**
     * Realm primary key, so two channels with the same id map to one row; whether saving a
     * duplicate id updates the stored row or fails depends on the Realm save call used.
     */
    @PrimaryKey
    @SerializedName("channel_id")
    private int channelId;
    /**
     * Null when the JSON had no channel_price key; writeToParcel passes that on as a null list,
     * which the Parcel constructor handles.
     */
    @SerializedName("channel_price")
    private RealmList<ChannelPrice> channelPrice;
    @SerializedName("channel_name")
    private String channelName;
    @SerializedName("parental_lock")
    private int parentalLock;
    @SerializedName("channel_category_id")
    private int channelCategoryId;
    @SerializedName("epg_url")
    private String epgUrl;
    /**
     * Kept as an int exactly as parsed; nothing in this class interprets it.
     */
    @SerializedName("epg_token")
    private int epgToken;
    @SerializedName("hd")
    private int hd;
    @SerializedName("dvr_free")
    private int dvrFree;
    @SerializedName("channel_logo")
    private String channelLogo;
    @SerializedName("dvr_path")
    private boolean dvrPath;
    @SerializedName("is_premium")
    private int isPremium;
    @SerializedName("channel_priority")
    private int channelPriority;
    /**
     * Both dates stay as the raw strings from the JSON, with no parsing or time zone handling
     * here.
     */
    @SerializedName("created_at")
    private String createdAt;
    @SerializedName("expiry_date")
    private String expiryDate;
    @SerializedName("expiry_flag")
    private boolean expiryFlag;
    @SerializedName("purchase_type")
    private String purchaseType;

    public int getChannelId() {
        return channelId;
    }

    public void setChannelId(int channelId) {
        this.channelId = channelId;
    }

    public RealmList<ChannelPrice> getChannelPrice() {
        return channelPrice;
    }

    public void setChannelPrice(RealmList<ChannelPrice> channelPrice) {
        this.channelPrice = channelPrice;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public int getParentalLock() {
        return parentalLock;
    }

    public void setParentalLock(int parentalLock) {
        this.parentalLock = parentalLock;
    }

    public int getChannelCategoryId() {
        return channelCategoryId;
    }

    public void setChannelCategoryId(int channelCategoryId) {
        this.channelCategoryId = channelCategoryId;
    }

    public String getEpgUrl() {
        return epgUrl;
    }

    public void setEpgUrl(String epgUrl) {
        this.epgUrl = epgUrl;
    }

    public int getEpgToken() {
        return epgToken;
    }

    public void setEpgToken(int epgToken) {
        this.epgToken = epgToken;
    }

    public int getHd() {
        return hd;
    }

    public void setHd(int hd) {
        this.hd = hd;
    }

    public int getDvrFree() {
        return dvrFree;
    }

    public void setDvrFree(int dvrFree) {
        this.dvrFree = dvrFree;
    }

    public String getChannelLogo() {
        return channelLogo;
    }

    public void setChannelLogo(String channelLogo) {
        this.channelLogo = channelLogo;
    }

    public boolean getDvrPath() {
        return dvrPath;
    }

    public void setDvrPath(boolean dvrPath) {
        this.dvrPath = dvrPath;
    }

    public int getIsPremium() {
        return isPremium;
    }

    public void setIsPremium(int isPremium) {
        this.isPremium = isPremium;
    }

    public int getChannelPriority() {
        return channelPriority;
    }

    public void setChannelPriority(int channelPriority) {
        this.channelPriority = channelPriority;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getExpiryDate() {
        return expiryDate;
    }

    public void setExpiryDate(String expiryDate) {
        this.expiryDate = expiryDate;
    }

    public boolean isExpiryFlag() {
        return expiryFlag;
    }

    public void setExpiryFlag(boolean expiryFlag) {
        this.expiryFlag = expiryFlag;
    }

    public String getPurchaseType() {
        return purchaseType;
    }

    public void setPurchaseType(String purchaseType) {
        this.purchaseType = purchaseType;
    }

    @Override
    public String toString() {
        // Includes the price list's own string form, so the output grows with the number of
        // prices.
        return "Channel{" +
                "channelId=" + channelId +
                ", channelPrice=" + channelPrice +
                ", channelName='" + channelName + '\'' +
                ", parentalLock=" + parentalLock +
                ", channelCategoryId=" + channelCategoryId +
                ", epgUrl='" + epgUrl + '\'' +
                ", epgToken=" + epgToken +
                ", hd=" + hd +
                ", dvrFree=" + dvrFree +
                ", channelLogo='" + channelLogo + '\'' +
                ", dvrPath='" + dvrPath + '\'' +
                ", isPremium=" + isPremium +
                ", channelPriority=" + channelPriority +
                ", createdAt='" + createdAt + '\'' +
                ", expiryDate='" + expiryDate + '\'' +
                ", expiryFlag=" + expiryFlag +
                ", purchaseType='" + purchaseType + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.channelId);
        // Writes the list length and then each price through ChannelPrice.writeToParcel; a null
        // list is written as length -1.
        dest.writeTypedList(this.channelPrice);
        dest.writeString(this.channelName);
        dest.writeInt(this.parentalLock);
        dest.writeInt(this.channelCategoryId);
        dest.writeString(this.epgUrl);
        dest.writeInt(this.epgToken);
        dest.writeInt(this.hd);
        dest.writeInt(this.dvrFree);
        dest.writeString(this.channelLogo);
        // Booleans are parcelled as a single byte, 1 for true and 0 for false, and read back with
        // a non-zero test.
        dest.writeByte(this.dvrPath ? (byte) 1 : (byte) 0);
        dest.writeInt(this.isPremium);
        dest.writeInt(this.channelPriority);
        dest.writeString(this.createdAt);
        dest.writeString(this.expiryDate);
        dest.writeByte(this.expiryFlag ? (byte) 1 : (byte) 0);
        dest.writeString(this.purchaseType);
    }

    /**
     * Realm and Gson need this no-argument constructor to create instances; every field starts at
     * its Java default.
     */
    public Channel() {
    }

    /**
     * Rebuilds a channel from a parcel; the result is an unmanaged object, not attached to any
     * Realm until it is copied into one.
     */
    protected Channel(Parcel in) {
        this.channelId = in.readInt();
        // Starts from an empty list, so a channel sent with a null price list comes back with an
        // empty list rather than null.
        this.channelPrice = new RealmList<>();
        // a null list was written when the channel had no prices
        ArrayList<ChannelPrice> prices = in.createTypedArrayList(com.caltelix.nettv.nettvapp.ott.entity.channels.ChannelPrice.CREATOR);
        if (prices != null) {
            this.channelPrice.addAll(prices);
        }
        this.channelName = in.readString();
        this.parentalLock = in.readInt();
        this.channelCategoryId = in.readInt();
        this.epgUrl = in.readString();
        this.epgToken = in.readInt();
        this.hd = in.readInt();
        this.dvrFree = in.readInt();
        this.channelLogo = in.readString();
        // Any non-zero byte reads as true, matching the 1 or 0 written for dvrPath.
        this.dvrPath = in.readByte() != 0;
        this.isPremium = in.readInt();
        this.channelPriority = in.readInt();
        this.createdAt = in.readString();
        this.expiryDate = in.readString();
        this.expiryFlag = in.readByte() != 0;
        this.purchaseType = in.readString();
    }

    /**
     * Static field Android looks up to rebuild a Channel, or an array of them, from a parcel.
     */
    public static final Parcelable.Creator<Channel> CREATOR = new Parcelable.Creator<Channel>() {
        @Override
        public Channel createFromParcel(Parcel source) {
            return new Channel(source);
        }

        @Override
        public Channel[] newArray(int size) {
            // Returns an array of nulls of the requested size for the framework to fill.
            return new Channel[size];
        }
    };
}
