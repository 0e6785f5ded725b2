/*
 * Holds three MovieData sections that Gson maps from the "youtube", "mnm" and "nettv_original"
 * keys. The object is stored in Realm under a random UUID key. Unlike MovieData, it writes its id
 * into the parcel and reads it back, so a rebuilt copy keeps the same key. Each section is written
 * as a nested Parcelable, so its own categories and recently added data travel through MovieData's
 * parcel code.
 */
package com.caltelix.nettv.nettvapp.ott.entity.movies;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.UUID;

public class MovieMainCategoryData extends RealmObject implements Parcelable {

    @SerializedName("youtube")
    @Expose
    private MovieData youtube;

    @SerializedName("mnm")
    @Expose
    private MovieData mnm;

    @SerializedName("nettv_original")
    @Expose
    private MovieData nettvOriginal;

    @PrimaryKey
    String id;

    public MovieMainCategoryData() {
        // Each new instance, including one built by Gson, gets its own random primary key.
        id = UUID.randomUUID().toString();
    }

    public MovieData getMnm() {
        return mnm;
    }

    public void setMnm(MovieData mnm) {
        this.mnm = mnm;
    }

    public MovieData getNettvOriginal() {
        return nettvOriginal;
    }

    public void setNettvOriginal(MovieData nettvOriginal) {
        this.nettvOriginal = nettvOriginal;
    }

    public MovieData getYoutube() {
        return youtube;
    }

    public void setYoutube(MovieData youtube) {
        this.youtube = youtube;
    }

    protected MovieMainCategoryData(Parcel in) {
        id = UUID.randomUUID().toString();
        // The id read from the parcel replaces the UUID set just above, so the sender's key
        // carries over.
        this.id = in.readString();
        // Reads mnm, nettvOriginal, then youtube; this differs from the field declaration order
        // but matches the writes in writeToParcel.
        this.mnm = in.readParcelable(MovieData.class.getClassLoader());
        this.nettvOriginal = in.readParcelable(MovieData.class.getClassLoader());
        this.youtube = in.readParcelable(MovieData.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The id goes first so the Parcel constructor can read it before the three sections.
        dest.writeString(this.id);
        dest.writeParcelable(this.mnm, flags);
        dest.writeParcelable(this.nettvOriginal, flags);
        dest.writeParcelable(this.youtube, flags);
    }

    public static final Creator<MovieMainCategoryData> CREATOR = new Creator<MovieMainCategoryData>() {
        @Override
        public MovieMainCategoryData createFromParcel(Parcel source) {
            return new MovieMainCategoryData(source);
        }

        @Override
        public MovieMainCategoryData[] newArray(int size) {
            return new MovieMainCategoryData[size];
        }
    };
}
