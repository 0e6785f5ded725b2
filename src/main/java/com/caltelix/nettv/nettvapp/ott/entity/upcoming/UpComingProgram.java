/*
 * Groups upcoming programs under one name and logo; Gson fills all three from JSON, and the
 * Parcelable part writes the name, the logo and then the whole Program list.
 */
package com.caltelix.nettv.nettvapp.ott.entity.upcoming;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UpComingProgram implements Parcelable {

    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("logo")
    @Expose
    private String logo;
    @SerializedName("programs")
    @Expose
    private List<Program> programs;

    public String getName() {
        return name;
    }

    public String getLogo() {
        return logo;
    }

    public List<Program> getPrograms() {
        return programs;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.logo);
        // writeTypedList writes a count and then each Program through its own writeToParcel; a
        // null list is written as -1 and comes back null.
        dest.writeTypedList(this.programs);
    }

    public UpComingProgram() {
    }

    protected UpComingProgram(Parcel in) {
        this.name = in.readString();
        this.logo = in.readString();
        // Must stay after the two strings to match the write order; Program.CREATOR builds each
        // element.
        this.programs = in.createTypedArrayList(Program.CREATOR);
    }

    public static final Parcelable.Creator<UpComingProgram> CREATOR = new Parcelable.Creator<UpComingProgram>() {
        @Override
        public UpComingProgram createFromParcel(Parcel source) {
            return new UpComingProgram(source);
        }

        @Override
        public UpComingProgram[] newArray(int size) {
            return new UpComingProgram[size];
        }
    };
}
