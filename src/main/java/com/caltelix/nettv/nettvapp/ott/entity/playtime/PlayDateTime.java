package com.caltelix.nettv.nettvapp.ott.entity.playtime;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

/**
 * Custom object created to store the start and end timestamps of a movie or
 * channel play, telling us when a channel or movie was played.
 */

public class PlayDateTime extends RealmObject implements Parcelable{

    /**
     * Gson fills these from the "start" and "end" keys; the timestamps are kept as raw strings and
     * never parsed here.
     */
    @Expose
    @SerializedName("start")
    private String startDate; // this is the start timestamp
    @Expose
    @SerializedName("end")
    private String endDate; // this is the end timestamp

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
     parcel.writeString(this.startDate);
     parcel.writeString(this.endDate);
    }

    public static final Parcelable.Creator<PlayDateTime> CREATOR = new Parcelable.Creator<PlayDateTime>() {
        @Override
        public PlayDateTime createFromParcel(Parcel parcel) {
            return new PlayDateTime(parcel);
        }

        @Override
        public PlayDateTime[] newArray(int i) {
            return new PlayDateTime[i];
        }
    };

    /**
     * Realm and Gson both need this public no-argument constructor.
     */
    public PlayDateTime() {}

    protected PlayDateTime(Parcel parcel){
        // A null string written by writeToParcel comes back here as null.
        startDate = parcel.readString();
        endDate = parcel.readString();
    }

}
