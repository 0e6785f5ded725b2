/*
 * News item that Gson fills from JSON, Realm stores keyed by guid, and a Parcel can carry. saved
 * has no JSON mapping and is set through setSaved. A second constructor copies a DataNewsRealm
 * field by field. writeToParcel and the Parcel constructor must write and read the nine fields in
 * one order.
 */
package com.caltelix.nettv.nettvapp.ott.entity.news;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class DataNews extends RealmObject implements Parcelable {

    /**
     * Realm's primary key: no two stored items may share a guid.
     */
    @PrimaryKey
    @SerializedName("guid")
    @Expose
    private String guid;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("category")
    @Expose
    private String category;
    @SerializedName("image")
    @Expose
    private String image;
    @SerializedName("link")
    @Expose
    private String link;
    @SerializedName("published_date")
    @Expose
    private String publishedDate;
    @SerializedName("source")
    @Expose
    private String source;

    /**
     * Has no JSON annotation; it is filled by setSaved, the copy constructor or a Parcel.
     */
    private boolean saved;

    /**
     * Realm needs this public no-argument constructor.
     */
    public DataNews() {
    }

    /** A cached (offline) item as the item that details and saving take. */
    public DataNews(DataNewsRealm news) {
        // Copies every field, saved included, so the new object holds its own values and no longer
        // reads from the cached row.
        this.guid = news.getGuid();
        this.title = news.getTitle();
        this.description = news.getDescription();
        this.category = news.getCategory();
        this.image = news.getImage();
        this.link = news.getLink();
        this.publishedDate = news.getPublishedDate();
        this.source = news.getSource();
        this.saved = news.getSaved();
    }

    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getPublishedDate() {
        return publishedDate;
    }

    public void setPublishedDate(String publishedDate) {
        this.publishedDate = publishedDate;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public boolean getSaved() {
        return saved;
    }

    public void setSaved(boolean saved) {
        this.saved = saved;
    }

    /**
     * Reads in the order writeToParcel writes: guid, title, description, category, image, link,
     * published date, source, then saved. A change to one side must also be made to the other.
     */
    protected DataNews(Parcel in) {
        this.guid = in.readString();
        this.title = in.readString();
        this.description = in.readString();
        this.category = in.readString();
        this.image = in.readString();
        this.link = in.readString();
        this.publishedDate = in.readString();
        this.source = in.readString();
        // saved travels as one byte; any nonzero byte reads back as true.
        this.saved = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.guid);
        dest.writeString(this.title);
        dest.writeString(this.description);
        dest.writeString(this.category);
        dest.writeString(this.image);
        dest.writeString(this.link);
        dest.writeString(this.publishedDate);
        dest.writeString(this.source);
        // Writes 1 for true and 0 for false, the byte that the Parcel constructor reads last.
        dest.writeByte(this.saved ? (byte) 1 : (byte) 0);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so the flag stays 0.
        return 0;
    }

    /**
     * Android finds this field by name to rebuild a DataNews from a Parcel; newArray sizes arrays
     * for lists of them.
     */
    public static final Creator<DataNews> CREATOR = new Creator<DataNews>() {
        @Override
        public DataNews createFromParcel(Parcel source) {
            return new DataNews(source);
        }

        @Override
        public DataNews[] newArray(int size) {
            return new DataNews[size];
        }
    };
}
