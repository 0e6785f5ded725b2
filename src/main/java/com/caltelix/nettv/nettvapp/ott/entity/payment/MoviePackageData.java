/*
 * Wraps the list of MoviePackage entries found under the moviePackage JSON key and lets that list
 * be passed between Android components as a Parcelable.
 */
package com.caltelix.nettv.nettvapp.ott.entity.payment;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class MoviePackageData implements Parcelable {

    @SerializedName("moviePackage")
    @Expose
    private List<MoviePackage> moviePackage = null;

    /**
     * readList appends to the list it is given, so a fresh ArrayList is made first. Each element
     * is rebuilt with MoviePackage's class loader, which must be able to find its CREATOR.
     */
    protected MoviePackageData(Parcel in) {

        moviePackage=new ArrayList<>();
        in.readList(moviePackage,MoviePackage.class.getClassLoader());

    }

    public static final Creator<MoviePackageData> CREATOR = new Creator<MoviePackageData>() {
        @Override
        public MoviePackageData createFromParcel(Parcel in) {
            return new MoviePackageData(in);
        }

        @Override
        public MoviePackageData[] newArray(int size) {
            return new MoviePackageData[size];
        }
    };

    public MoviePackageData() {

    }

    public List<MoviePackage> getMoviePackage() {
        return moviePackage;
    }

    public void setMoviePackage(List<MoviePackage> moviePackage) {
        this.moviePackage = moviePackage;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * writeList writes each MoviePackage by value with its class name and its own writeToParcel,
     * matching the readList call in the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeList(moviePackage);
    }
}
