/*
 * Holds the name and logo of one channel inside a package and parcels them as two strings, name
 * first and then logo.
 */
package com.caltelix.nettv.nettvapp.ott.entity.ncell;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ChannelsItem implements Parcelable {

    /**
     * Only the name has an explicit JSON key. channel_logo has none, so Gson matches a key spelled
     * exactly channel_logo.
     */
    @SerializedName("channel_name")
    private String channel_name;

    private String channel_logo;

    public void setChannelName(String channel_name){
        this.channel_name = channel_name;
    }

    public String getChannelName(){
        return channel_name;
    }

    public void setChannelLogo(String channel_logo){
        this.channel_logo = channel_logo;
    }

    public String getChannelLogo(){
        return channel_logo;
    }

    @Override
    public String toString(){
        return
                "ChannelsItem{" +
                        "channel_name = '" + channel_name + '\'' +
                        ",channel_logo = '" + channel_logo + '\'' +
                        "}";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Name then logo. The Parcel constructor reads in this order, so changing the order on only
     * one side swaps the two values.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.channel_name);
        dest.writeString(this.channel_logo);
    }

    public ChannelsItem() {
    }

    protected ChannelsItem(Parcel in) {
        this.channel_name = in.readString();
        this.channel_logo = in.readString();
    }

    /**
     * Used by ChannelPackagesItem's createTypedArrayList to rebuild its channel list.
     */
    public static final Parcelable.Creator<ChannelsItem> CREATOR = new Parcelable.Creator<ChannelsItem>() {
        @Override
        public ChannelsItem createFromParcel(Parcel source) {
            return new ChannelsItem(source);
        }

        @Override
        public ChannelsItem[] newArray(int size) {
            return new ChannelsItem[size];
        }
    };
}
