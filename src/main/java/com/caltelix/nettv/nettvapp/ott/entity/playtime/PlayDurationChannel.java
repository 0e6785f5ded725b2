/*
 * Holds one channel's total view time and the start/end entries for each time it was played, keyed
 * by the channel id. Gson fills it from the JSON keys "id", "viewTime" and "datetime", and Realm
 * stores it with id as the primary key. The Parcelable methods copy it between components. The
 * parcel layout is id, then viewTime, then the list, and the reading constructor must take them in
 * exactly that order.
 */
package com.caltelix.nettv.nettvapp.ott.entity.playtime;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * The playtime for the channels played by user, this is then stored in a
 * list in the PlayTime Object
 */
public class PlayDurationChannel extends RealmObject implements  Parcelable{

    /**
     * Realm's primary key, so Realm keeps at most one stored record per channel id.
     */
    @Expose
    @PrimaryKey
    @SerializedName("id")
    private int id;
    @Expose
    @SerializedName("viewTime")
    private int viewTime; // this is the view time for the channel/content
    @Expose
    @SerializedName("datetime")
    private RealmList<PlayDateTime> dateTime; // time channel was played

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getViewTime() {
        return viewTime;
    }

    public void setViewTime(int viewTime) {
        this.viewTime = viewTime;
    }

    public RealmList<PlayDateTime> getDateTime() {
        return dateTime;
    }

    public void setDateTime(RealmList<PlayDateTime> dateTime) {
        this.dateTime = dateTime;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
         parcel.writeInt(this.id);
         parcel.writeInt(this.viewTime);
         // writeList stores the element count and then each PlayDateTime tagged with its class
         // name, which is why the reader needs a class loader.
         parcel.writeList(this.dateTime);
    }

    public static final Parcelable.Creator<PlayDurationChannel> CREATOR = new Parcelable.Creator<PlayDurationChannel>() {
        @Override
        public PlayDurationChannel createFromParcel(Parcel parcel) {
            return new PlayDurationChannel(parcel);
        }

        @Override
        public PlayDurationChannel[] newArray(int i) {
            return new PlayDurationChannel[i];
        }
    };

    public PlayDurationChannel() {}

    protected PlayDurationChannel(Parcel parcel){
        this.id = parcel.readInt();
        this.viewTime = parcel.readInt();
        // readList only adds into a list it is given, so the field gets a fresh unmanaged
        // RealmList first.
        this.dateTime = new RealmList<>();
        parcel.readList(this.dateTime, PlayDateTime.class.getClassLoader());
    }

}
