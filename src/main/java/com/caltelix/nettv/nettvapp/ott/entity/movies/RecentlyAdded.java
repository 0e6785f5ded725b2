/*
 * Wraps a list of movies, read from the JSON key movies, so Realm can store it and Android can
 * pass it in a parcel. Each construction, including rebuilding from a parcel, assigns a new random
 * UUID as the primary key, so the id is not carried through a parcel and every instance gets its
 * own key.
 */
package com.caltelix.nettv.nettvapp.ott.entity.movies;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.ArrayList;
import java.util.UUID;

public class RecentlyAdded extends RealmObject implements Parcelable {

    @SerializedName("movies")
    @Expose
    private RealmList<Movie> movies;

    /**
     * Generated in both constructors rather than read from JSON, so two instances hold distinct
     * keys in practice.
     */
    @PrimaryKey
    String id;

    public RecentlyAdded() {
        this.id = UUID.randomUUID().toString();
        this.movies = null;
    }

    public RealmList<Movie> getMovies() {
        return movies;
    }

    public void setMovies(RealmList<Movie> movies) {
        this.movies = movies;
    }

    /**
     * Rebuilds the list as a new unmanaged RealmList. createTypedArrayList returns null when a
     * null list was written, and then the list stays empty instead of null.
     */
    protected RecentlyAdded(Parcel in) {
        this.id = UUID.randomUUID().toString();
        this.movies = null;
        this.movies = new RealmList<Movie>();
        ArrayList<Movie> parceledMovies = in.createTypedArrayList(Movie.CREATOR);
        if (parceledMovies != null) {
            this.movies.addAll(parceledMovies);
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written as a typed list so that createTypedArrayList can read it back
        dest.writeTypedList(this.movies);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<RecentlyAdded> CREATOR = new Creator<RecentlyAdded>() {
        @Override
        public RecentlyAdded createFromParcel(Parcel source) {
            return new RecentlyAdded(source);
        }

        @Override
        public RecentlyAdded[] newArray(int size) {
            return new RecentlyAdded[size];
        }
    };
}
