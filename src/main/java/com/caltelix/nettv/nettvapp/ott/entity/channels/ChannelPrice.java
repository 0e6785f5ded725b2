/*
 * One price option for a channel: a duration, a price kept as text, and a type, read by Gson and
 * stored by Realm with no primary key. It is Parcelable so Channel can write its price list with
 * writeTypedList and read it back through this class's CREATOR. writeToParcel and the Parcel
 * constructor must keep the same field order, duration then price then type.
 */
package com.caltelix.nettv.nettvapp.ott.entity.channels;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

public class ChannelPrice extends RealmObject implements Parcelable {

    @SerializedName("duration")
    private int duration;
    /**
     * Kept as the string from the JSON with no number parsing here, so its format is whatever the
     * server sent.
     */
    @SerializedName("price")
    private String price;
    @SerializedName("type")
    private String type;

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getDuration() {
        return duration;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getPrice() {
        return price;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    @Override
    public String toString() {
        return
                "ChannelPrice{" +
                        "duration = '" + duration + '\'' +
                        ",price = '" + price + '\'' +
                        ",type = '" + type + '\'' +
                        "}";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.duration);
        dest.writeString(this.price);
        dest.writeString(this.type);
    }

    /**
     * Realm and Gson need this no-argument constructor to create instances.
     */
    public ChannelPrice() {
    }

    /**
     * Reads the fields back in the order they were written; the result is unmanaged until copied
     * into a Realm.
     */
    protected ChannelPrice(Parcel in) {
        this.duration = in.readInt();
        this.price = in.readString();
        this.type = in.readString();
    }

    /**
     * Channel passes this to createTypedArrayList to rebuild each price in its list.
     */
    public static final Parcelable.Creator<ChannelPrice> CREATOR = new Parcelable.Creator<ChannelPrice>() {
        @Override
        public ChannelPrice createFromParcel(Parcel source) {
            return new ChannelPrice(source);
        }

        @Override
        public ChannelPrice[] newArray(int size) {
            return new ChannelPrice[size];
        }
    };
}
