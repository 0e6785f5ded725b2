/*
 * Gson maps channel_name, channel_logo and expiry_date into three strings, kept exactly as sent,
 * and the Parcelable part lets the object pass between Android components unchanged.
 */
package com.caltelix.nettv.nettvapp.ott.entity.purchaseditems;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A channel bought on its own, with its expiry date.
 */
public class SingleChannel implements Parcelable {

    @SerializedName("channel_name")
    @Expose
    private String channelName;
    @SerializedName("channel_logo")
    @Expose
    private String channelLogo;
    @SerializedName("expiry_date")
    @Expose
    private String expiryDate;

    public SingleChannel() {}

    public String getChannelName() {
        return channelName;
    }

    public String getChannelLogo() {
        return channelLogo;
    }

    public String getExpiryDate() {
        return expiryDate;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(channelName);
        parcel.writeString(channelLogo);
        parcel.writeString(expiryDate);
    }

    public static final Creator<SingleChannel> CREATOR = new Creator<SingleChannel>() {
        @Override
        public SingleChannel createFromParcel(Parcel parcel) {
            return new SingleChannel(parcel);
        }

        @Override
        public SingleChannel[] newArray(int i) {
            return new SingleChannel[i];
        }
    };

    /**
     * Rebuilds an instance for CREATOR from a parcel written by writeToParcel; null strings come
     * back as null.
     */
    protected SingleChannel(Parcel parcel) {
        this.channelName = parcel.readString();
        this.channelLogo = parcel.readString();
        this.expiryDate = parcel.readString();
    }

}
