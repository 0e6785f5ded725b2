/*
 * Movie category that Gson fills from JSON, Realm can store and a Parcel can carry: an id, a title
 * and a RealmList of movies. writeToParcel and the Parcel constructor must keep the same order of
 * id, title, then the movie list.
 */
package com.caltelix.nettv.nettvapp.ott.entity.movies;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import io.realm.RealmList;
import io.realm.RealmObject;

public class Category extends RealmObject implements Parcelable {

    @SerializedName("category_id")
    @Expose
    private int categoryId;
    @SerializedName("category_title")
    @Expose
    private String categoryTitle;
    @SerializedName("movies")
    @Expose
    private RealmList<Movie> movies;

    /**
     * Realm needs a public no-argument constructor to build its objects.
     */
    public Category() {
    }

    public int getCategoryId() {
        return categoryId;
    }

    public String getCategoryTitle() {
        return categoryTitle;
    }

    public RealmList<Movie> getMovies() {
        return movies;
    }

    protected Category(Parcel in) {
        this.categoryId = in.readInt();
        this.categoryTitle = in.readString();
        // Always starts a fresh RealmList. If the list was written as null, createTypedArrayList
        // returns null and movies stays empty rather than null.
        this.movies = new RealmList<>();
        List<Movie> list = in.createTypedArrayList(Movie.CREATOR);
        if (list != null) {
            this.movies.addAll(list);
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.categoryId);
        dest.writeString(this.categoryTitle);
        dest.writeTypedList(this.movies);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so the flag stays 0.
        return 0;
    }

    /**
     * Android finds this field by name to rebuild a Category from a Parcel.
     */
    public static final Creator<Category> CREATOR = new Creator<Category>() {
        @Override
        public Category createFromParcel(Parcel source) {
            return new Category(source);
        }

        @Override
        public Category[] newArray(int size) {
            return new Category[size];
        }
    };
}
