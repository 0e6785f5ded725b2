/*
 * One scheduled program in an upcoming list: Gson fills its name, start time, two logo links and
 * two int fields, category and item_id. The class is Parcelable so that UpComingProgram can write
 * lists of it into a parcel.
 */
package com.caltelix.nettv.nettvapp.ott.entity.upcoming;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Program implements Parcelable {

    @SerializedName("name")
    @Expose
    private String name;
    /**
     * start_datetime stays the server's string; nothing here parses it.
     */
    @SerializedName("start_datetime")
    @Expose
    private String startDatetime;
    @SerializedName("logo")
    @Expose
    private String logo;
    @SerializedName("channel_logo")
    @Expose
    private String channelLogo;
    @SerializedName("category")
    @Expose
    private int category;
    @SerializedName("item_id")
    @Expose
    private int itemId;

    public String getName() {
        return name;
    }

    public String getStartDatetime() {
        return startDatetime;
    }

    public String getLogo() {
        return logo;
    }

    public String getChannelLogo() {
        return channelLogo;
    }

    public int getCategory() {
        return category;
    }

    public int getItemId() {
        return itemId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.startDatetime);
        dest.writeString(this.logo);
        dest.writeString(this.channelLogo);
        dest.writeInt(this.category);
        dest.writeInt(this.itemId);
    }

    public Program() {
    }

    /**
     * Rebuilds an instance from a parcel for CREATOR.
     */
    protected Program(Parcel in) {
        this.name = in.readString();
        this.startDatetime = in.readString();
        this.logo = in.readString();
        this.channelLogo = in.readString();
        this.category = in.readInt();
        this.itemId = in.readInt();
    }

    /**
     * UpComingProgram passes this CREATOR to createTypedArrayList to rebuild its program list.
     */
    public static final Parcelable.Creator<Program> CREATOR = new Parcelable.Creator<Program>() {
        @Override
        public Program createFromParcel(Parcel source) {
            return new Program(source);
        }

        @Override
        public Program[] newArray(int size) {
            return new Program[size];
        }
    };
}
