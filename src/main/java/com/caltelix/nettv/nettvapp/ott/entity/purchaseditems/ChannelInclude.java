/*
 * Describes one channel within a purchased package: its id, name and logo string, mapped from the
 * JSON keys "channel_id", "channel_name" and "channel_logo". It is a plain Parcelable, not a Realm
 * object, and is parceled in the order id, name, logo.
 */
package com.caltelix.nettv.nettvapp.ott.entity.purchaseditems;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ChannelInclude implements Parcelable {

    @SerializedName("channel_id")
    @Expose
    private int channelId;
    @SerializedName("channel_name")
    @Expose
    private String channelName;
    @SerializedName("channel_logo")
    @Expose
    private String channelLogo;

    public int getChannelId() {
        return channelId;
    }

    public void setChannelId(int channelId) {
        this.channelId = channelId;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public String getChannelLogo() {
        return channelLogo;
    }

    public void setChannelLogo(String channelLogo) {
        this.channelLogo = channelLogo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
         // writeValue boxes the int to an Integer and writes a type tag before it. It must
         // therefore be read with readValue, not readInt.
         parcel.writeValue(channelId);
         parcel.writeString(channelName);
         parcel.writeString(channelLogo);
    }

    public static final Parcelable.Creator<ChannelInclude> CREATOR = new Parcelable.Creator<ChannelInclude>() {
        @Override
        public ChannelInclude createFromParcel(Parcel parcel) {
            return new ChannelInclude(parcel);
        }

        @Override
        public ChannelInclude[] newArray(int i) {
            return new ChannelInclude[i];
        }
    };

    public ChannelInclude() {}

    protected ChannelInclude(Parcel parcel) {
        // readValue returns an Object that is cast back to int. The cast works because the
        // matching write always stored an Integer.
        this.channelId = ((int) parcel.readValue(Integer.class.getClassLoader()));
        this.channelName = parcel.readString();
        this.channelLogo = parcel.readString();
    }

}
