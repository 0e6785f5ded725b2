/*
 * Gson model of one day's programme guide, a date string plus its EpgTokenList entries, which can
 * also travel between Android components as a Parcel through CREATOR.
 */
package com.caltelix.nettv.nettvapp.ott.entity.channels;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Epg implements Parcelable {

    @SerializedName("date")
    @Expose
    private String date;
    @SerializedName("epgTokenList")
    @Expose
    private List<EpgTokenList> epgTokenList = null;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public List<EpgTokenList> getEpgTokenList() {
        return epgTokenList;
    }

    public void setEpgTokenList(List<EpgTokenList> epgTokenList) {
        this.epgTokenList = epgTokenList;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The date goes before the list because the Parcel constructor reads them in this order.
        dest.writeString(this.date);
        dest.writeTypedList(this.epgTokenList);
    }

    public Epg() {
    }

    protected Epg(Parcel in) {
        this.date = in.readString();
        // EpgTokenList.CREATOR rebuilds each entry. A list written as null comes back null, and an
        // empty list comes back empty.
        this.epgTokenList = in.createTypedArrayList(EpgTokenList.CREATOR);
    }

    public static final Parcelable.Creator<Epg> CREATOR = new Parcelable.Creator<Epg>() {
        @Override
        public Epg createFromParcel(Parcel source) {
            return new Epg(source);
        }

        @Override
        public Epg[] newArray(int size) {
            return new Epg[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
