/*
 * Gson maps movie_name, movie_picture and expiry_date into three strings, kept exactly as sent,
 * and the Parcelable part lets the object pass between Android components unchanged.
 */
package com.caltelix.nettv.nettvapp.ott.entity.purchaseditems;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A movie bought on its own, with its expiry date.
 */
public class SingleMovie implements Parcelable {

    @SerializedName("movie_name")
    @Expose
    private String movieName;
    @SerializedName("movie_picture")
    @Expose
    private String moviePicture;
    @SerializedName("expiry_date")
    @Expose
    private String expiryDate;

    public SingleMovie() {}

    public String getMovieName() {
        return movieName;
    }

    public String getMoviePicture() {
        return moviePicture;
    }

    public String getExpiryDate() {
        return expiryDate;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(movieName);
        parcel.writeString(moviePicture);
        parcel.writeString(expiryDate);
    }

    public static final Creator<SingleMovie> CREATOR = new Creator<SingleMovie>() {
        @Override
        public SingleMovie createFromParcel(Parcel parcel) {
            return new SingleMovie(parcel);
        }

        @Override
        public SingleMovie[] newArray(int i) {
            return new SingleMovie[i];
        }
    };

    /**
     * Rebuilds an instance for CREATOR from a parcel written by writeToParcel; null strings come
     * back as null.
     */
    protected SingleMovie(Parcel parcel) {
        this.movieName = parcel.readString();
        this.moviePicture = parcel.readString();
        this.expiryDate = parcel.readString();
    }

}
