/*
 * Holds four strings (start date, start time, end time and program name) that Gson parses from
 * matching keys, and can be passed between Android components as a Parcelable. writeToParcel
 * writes the four strings in a fixed order, and the Parcel constructor reads them back in that
 * same order. CREATOR is the hook Android uses to rebuild instances.
 */
package com.caltelix.nettv.nettvapp.ott.entity.channels;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EpgTokenList implements Parcelable {

    @SerializedName("startDate")
    @Expose
    private String startDate;
    @SerializedName("startTime")
    @Expose
    private String startTime;
    @SerializedName("endTime")
    @Expose
    private String endTime;
    @SerializedName("programName")
    @Expose
    private String programName;

    public String getStartDate() {
        return startDate;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getProgramName() {
        return programName;
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in the Parcel constructor. Swapping two lines
        // would shift values into the wrong fields. A null string is written as null and read back
        // as null.
        dest.writeString(this.startDate);
        dest.writeString(this.startTime);
        dest.writeString(this.endTime);
        dest.writeString(this.programName);
    }

    /**
     * Used by Gson and by other callers; the fields stay null until parsing fills them.
     */
    public EpgTokenList() {
    }

    protected EpgTokenList(Parcel in) {
        this.startDate = in.readString();
        this.startTime = in.readString();
        this.endTime = in.readString();
        this.programName = in.readString();
    }

    public static final Parcelable.Creator<EpgTokenList> CREATOR = new Parcelable.Creator<EpgTokenList>() {
        @Override
        public EpgTokenList createFromParcel(Parcel source) {
            return new EpgTokenList(source);
        }

        @Override
        public EpgTokenList[] newArray(int size) {
            return new EpgTokenList[size];
        }
    };
}
