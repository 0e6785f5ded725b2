/*
 * Holds one channel category (id, title, description and its channels). Gson fills it from JSON
 * keys such as category_id, Realm stores it keyed by the category id, and Android components pass
 * it as a Parcel. writeToParcel and the Parcel constructor must keep the same field order: the id
 * as a boxed value, then title, description and the typed channel list.
 */
package com.caltelix.nettv.nettvapp.ott.entity.channels;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class ChannelsData extends RealmObject implements Parcelable {

    /**
     * Realm primary key: two categories with the same id map to the same stored row.
     */
    @PrimaryKey
    @SerializedName("category_id")
    @Expose
    private int categoryId;
    @SerializedName("category_title")
    @Expose
    private String categoryTitle;
    @SerializedName("category_desc")
    @Expose
    private String categoryDesc;
    @SerializedName("channels")
    @Expose
    private RealmList<Channel> channels = null;

    public ChannelsData() {
        channels = null;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryTitle() {
        return categoryTitle;
    }

    public void setCategoryTitle(String categoryTitle) {
        this.categoryTitle = categoryTitle;
    }

    public String getCategoryDesc() {
        return categoryDesc;
    }

    public void setCategoryDesc(String categoryDesc) {
        this.categoryDesc = categoryDesc;
    }

    public RealmList<Channel> getChannels() {
        return channels;
    }

    public void setChannels(RealmList<Channel> channels) {
        this.channels = channels;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue boxes the int into a tagged Integer, which the constructor reads back with
        // readValue and unboxes by cast.
        dest.writeValue(categoryId);
        dest.writeString(categoryTitle);
        dest.writeString(categoryDesc);
        // A null list is written as a count of -1, which lets the reader tell it apart from an
        // empty list.
        dest.writeTypedList(channels);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    protected ChannelsData(Parcel in) {

        this.channels = null;

        this.categoryId = (int) in.readValue(int.class.getClassLoader());
        this.categoryTitle = in.readString();
        this.categoryDesc = in.readString();

        // createTypedArrayList returns null for a list written as null, so channels then stays
        // null; otherwise the entries are copied into a new RealmList to match the field type.
        ArrayList<Channel> list = in.createTypedArrayList(Channel.CREATOR);
        if (list != null) {
            this.channels = new RealmList<Channel>();
            this.channels.addAll(list);
        }
    }

    public static final Creator<ChannelsData> CREATOR = new Creator<ChannelsData>() {
        @Override
        public ChannelsData createFromParcel(Parcel source) {
            return new ChannelsData(source);
        }

        @Override
        public ChannelsData[] newArray(int size) {
            return new ChannelsData[size];
        }
    };
}
