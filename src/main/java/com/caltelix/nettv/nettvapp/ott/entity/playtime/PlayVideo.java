/*
 * Wraps a PlayTime under the JSON key "data" and passes it between components as a Parcelable; it
 * is not a Realm object itself.
 */
package com.caltelix.nettv.nettvapp.ott.entity.playtime;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * An entity wrapping the PlayTime data
 */
public class PlayVideo implements Parcelable {

    @SerializedName("data")
    private PlayTime playTime;

    public PlayTime getPlayTime() {
        return playTime;
    }

    public void setPlayTime(PlayTime playTime) {
        this.playTime = playTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // writeParcelable records PlayTime's class name before its fields, and a null playTime is
        // written as a null marker.
        parcel.writeParcelable(this.playTime, i);
    }

    public static final Creator<PlayVideo> CREATOR = new Creator<PlayVideo>() {
        @Override
        public PlayVideo createFromParcel(Parcel parcel) {
            return new PlayVideo(parcel);
        }

        @Override
        public PlayVideo[] newArray(int i) {
            return new PlayVideo[i];
        }
    };

    public PlayVideo() {}

    protected PlayVideo(Parcel parcel){
        // The PlayTime class loader lets readParcelable resolve the recorded class name and find
        // its CREATOR.
        this.playTime = parcel.readParcelable(PlayTime.class.getClassLoader());
    }

}
