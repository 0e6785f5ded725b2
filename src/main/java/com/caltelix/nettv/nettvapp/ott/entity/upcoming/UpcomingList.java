/*
 * Holds a list of upcoming programs parsed from JSON by Gson, together with an error text and a
 * response code, and lets the whole object travel between Android components as a Parcel.
 * writeToParcel and the Parcel constructor must keep the same field order: the list first, then
 * the error, then the response code.
 */
package com.caltelix.nettv.nettvapp.ott.entity.upcoming;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UpcomingList implements Parcelable {

    /**
     * Starts as null, so a JSON response without this key leaves the list null rather than empty.
     */
    @SerializedName("upcomingPrograms")
    @Expose
    private List<UpComingProgram> upcomingPrograms = null;

    private String error;

    private String responseCode;


    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    public String getResponseCode() {
        return responseCode;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    public List<UpComingProgram> getUpcomingPrograms() {
        return upcomingPrograms;
    }

    public void setUpcomingPrograms(List<UpComingProgram> upcomingPrograms) {
        this.upcomingPrograms = upcomingPrograms;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList writes a marker for a null list, and createTypedArrayList reads that
        // marker back as null, so a null list survives the round trip.
        dest.writeTypedList(this.upcomingPrograms);
        dest.writeString(this.error);
        dest.writeString(this.responseCode);
    }

    public UpcomingList() {
    }

    /**
     * Reads in exactly the order writeToParcel wrote; swapping either side would put the strings
     * into the wrong fields.
     */
    protected UpcomingList(Parcel in) {
        this.upcomingPrograms = in.createTypedArrayList(UpComingProgram.CREATOR);
        this.error = in.readString();
        this.responseCode = in.readString();
    }

    public static final Parcelable.Creator<UpcomingList> CREATOR = new Parcelable.Creator<UpcomingList>() {
        @Override
        public UpcomingList createFromParcel(Parcel source) {
            return new UpcomingList(source);
        }

        @Override
        public UpcomingList[] newArray(int size) {
            return new UpcomingList[size];
        }
    };
}
