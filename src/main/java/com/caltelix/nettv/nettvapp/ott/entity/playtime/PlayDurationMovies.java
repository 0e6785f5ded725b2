/*
 * Holds one movie's total view time and its start/end entries, keyed by the movie id. It has the
 * same shape as the channel record but reads the JSON key "dateTime" rather than "datetime". Gson
 * fills it, Realm stores it under the id primary key, and the Parcelable methods copy it field by
 * field in the order id, viewTime, list.
 */
package com.caltelix.nettv.nettvapp.ott.entity.playtime;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.List;

/**
 * playtime for the movies played by user, this is then stored in a
 * list in the PlayTime Object
 */
public class PlayDurationMovies extends RealmObject implements Parcelable{

    /**
     * Primary key for Realm, so two movies with the same id map to one stored record.
     */
    @Expose
    @PrimaryKey
    @SerializedName("id")
    private int id;
    @Expose
    @SerializedName("viewTime")
    private int viewTime; // this is the view time for the movie
    @Expose
    @SerializedName("dateTime")
    private RealmList<PlayDateTime> dateTime; // time movie was played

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
        // writeTypedList writes the count and then each element through PlayDateTime's own
        // writeToParcel, without class names. Because of this the reader must use
        // PlayDateTime.CREATOR rather than a class loader.
        parcel.writeTypedList(this.dateTime);
    }

    public static final Parcelable.Creator<PlayDurationMovies> CREATOR = new Parcelable.Creator<PlayDurationMovies>() {
        @Override
        public PlayDurationMovies createFromParcel(Parcel parcel) {
            return new PlayDurationMovies(parcel);
        }

        @Override
        public PlayDurationMovies[] newArray(int i) {
            return new PlayDurationMovies[i];
        }
    };

    public PlayDurationMovies() {}

    protected PlayDurationMovies(Parcel parcel){
        this.id = parcel.readInt();
        this.viewTime = parcel.readInt();
        // Starts empty so the field is a non-null, unmanaged RealmList even when the parcel held
        // no list.
        this.dateTime = new RealmList<>();
        // a null list was written when no play times were set
        List<PlayDateTime> dateTimes = parcel.createTypedArrayList(PlayDateTime.CREATOR);
        if (dateTimes != null) {
            this.dateTime.addAll(dateTimes);
        }
    }

}
