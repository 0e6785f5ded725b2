/*
 * Describes one movie within a purchased package: its id, name and picture string, mapped from the
 * JSON keys "movie_id", "movie_name" and "movie_picture". It is a plain Parcelable, parceled in
 * the order id, name, picture.
 */
package com.caltelix.nettv.nettvapp.ott.entity.purchaseditems;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MovieInclude implements Parcelable {

    @SerializedName("movie_id")
    @Expose
    private int movieId;
    @SerializedName("movie_name")
    @Expose
    private String movieName;
    @SerializedName("movie_picture")
    @Expose
    private String moviePicture;

    public int getMovieId() {
        return movieId;
    }

    public void setMovieId(int movieId) {
        this.movieId = movieId;
    }

    public String getMovieName() {
        return movieName;
    }

    public void setMovieName(String movieName) {
        this.movieName = movieName;
    }

    public String getMoviePicture() {
        return moviePicture;
    }

    public void setMoviePicture(String moviePicture) {
        this.moviePicture = moviePicture;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
         // The id goes through writeValue, which stores a type tag and the boxed Integer. The
         // reader has to use readValue to stay aligned with the strings that follow.
         parcel.writeValue(movieId);
         parcel.writeString(movieName);
         parcel.writeString(moviePicture);
    }
    public static final Creator<MovieInclude> CREATOR = new Creator<MovieInclude>() {
        @Override
        public MovieInclude createFromParcel(Parcel parcel) {
            return new MovieInclude(parcel);
        }

        @Override
        public MovieInclude[] newArray(int i) {
            return new MovieInclude[i];
        }
    };
    public MovieInclude() {}

    protected MovieInclude(Parcel parcel){
        // The Object from readValue is unboxed by the int cast, which holds because writeToParcel
        // always wrote an Integer here.
        this.movieId = ((int) parcel.readValue(Integer.class.getClassLoader()));
        this.movieName = parcel.readString();
        this.moviePicture = parcel.readString();
    }

}
