/*
 * Groups a movie section's categories and its recently added block, which Gson maps from JSON,
 * stores in Realm, and sends through a Parcel. The parcel holds the categories, then
 * recentlyAdded, then sectionType. The id is never written, so each object rebuilt from a parcel
 * receives a new random key.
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

public class MovieData extends RealmObject implements Parcelable {

    @SerializedName("categories")
    @Expose
    private RealmList<Category> categories;

    @SerializedName("recently_added")
    @Expose
    private RecentlyAdded recentlyAdded;

    @PrimaryKey
    String id;

    /**
     * Has no Gson annotation, so it is set through setSectionType rather than from JSON, and it is
     * the last value in the parcel.
     */
    private String sectionType;

    public MovieData() {
        id = UUID.randomUUID().toString();
        categories = null;
    }

    public RealmList<Category> getCategories() {
        return categories;
    }

    public void setCategories(RealmList<Category> categories) {
        this.categories = categories;
    }

    public RecentlyAdded getRecentlyAdded() {
        return recentlyAdded;
    }

    public void setRecentlyAdded(RecentlyAdded recentlyAdded) {
        this.recentlyAdded = recentlyAdded;
    }

    public String getSectionType() {
        return sectionType;
    }

    public void setSectionType(String sectionType) {
        this.sectionType = sectionType;
    }

    protected MovieData(Parcel in) {
        // The parcel does not contain the id, so the rebuilt copy gets a new UUID and does not
        // keep the sender's key.
        id = UUID.randomUUID().toString();
        categories = null;
        // A null list written by writeTypedList reads back as null, so categories stays null; an
        // empty list reads back as an empty RealmList.
        ArrayList<Category> parcelledCategories = in.createTypedArrayList(Category.CREATOR);
        if (parcelledCategories != null) {
            categories = new RealmList<>();
            this.categories.addAll(parcelledCategories);
        }
        // The RecentlyAdded class loader is passed so the nested Parcelable can be found and
        // rebuilt.
        this.recentlyAdded = in.readParcelable(RecentlyAdded.class.getClassLoader());
        this.sectionType = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order is categories, recentlyAdded, sectionType, matching the reads in the Parcel
        // constructor.
        dest.writeTypedList(this.categories);
        dest.writeParcelable(this.recentlyAdded, flags);
        dest.writeString(this.sectionType);
    }

    public static final Creator<MovieData> CREATOR = new Creator<MovieData>() {
        @Override
        public MovieData createFromParcel(Parcel source) {
            return new MovieData(source);
        }

        @Override
        public MovieData[] newArray(int size) {
            return new MovieData[size];
        }
    };
}
