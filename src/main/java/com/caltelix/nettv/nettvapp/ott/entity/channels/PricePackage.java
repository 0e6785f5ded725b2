/*
 * Gson model of the day, week and month amounts from the JSON keys of those names, which can also
 * be sent between Android components as a Parcel.
 */
package com.caltelix.nettv.nettvapp.ott.entity.channels;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PricePackage implements Parcelable{

    @SerializedName("day")
    @Expose
    private double day;
    @SerializedName("week")
    @Expose
    private double week;
    @SerializedName("month")
    @Expose
    private double month;

    public double getDay() {
        return day;
    }

    public void setDay(double day) {
        this.day = day;
    }

    public double getWeek() {
        return week;
    }

    public void setWeek(double week) {
        this.week = week;
    }

    public double getMonth() {
        return month;
    }

    public void setMonth(double month) {
        this.month = month;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue boxes each double into a tagged Double. The Parcel constructor reads the
        // three back in the same day, week, month order and unboxes them by casting to Double.
        dest.writeValue(this.day);
        dest.writeValue(this.week);
        dest.writeValue(this.month);
    }

    public PricePackage() {
    }

    protected PricePackage(Parcel in) {
        this.day = (Double) in.readValue(Float.class.getClassLoader());
        this.week = (Double) in.readValue(Float.class.getClassLoader());
        this.month = (Double) in.readValue(Integer.class.getClassLoader());
    }

    public static final Parcelable.Creator<PricePackage> CREATOR = new Parcelable.Creator<PricePackage>() {
        @Override
        public PricePackage createFromParcel(Parcel source) {
            return new PricePackage(source);
        }

        @Override
        public PricePackage[] newArray(int size) {
            return new PricePackage[size];
        }
    };
}
