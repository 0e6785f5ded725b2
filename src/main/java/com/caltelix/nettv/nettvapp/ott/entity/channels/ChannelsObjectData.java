/*
 * A plain, non-Realm form of a channel category whose channels are kept as a list of untyped
 * objects and carried between Android components as a Parcel. writeToParcel writes the id, title,
 * description and list, and the Parcel constructor reads them back in that order through CREATOR.
 */
package com.caltelix.nettv.nettvapp.ott.entity.channels;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class ChannelsObjectData implements Parcelable {
    private int categoryId;
    private String categoryTitle;
    private String categoryDesc;
    /**
     * Every element must be a type Parcel.writeValue accepts, such as a Parcelable Channel, or
     * writeToParcel throws.
     */
    private List<Object> channels = null;

    public ChannelsObjectData() {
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

    public List<Object> getChannels() {
        return channels;
    }

    public void setChannels(List<Object> channels) {
        this.channels = channels;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields must be read back in this exact order and with matching types: int, two strings,
        // then the list.
        dest.writeInt(this.categoryId);
        dest.writeString(this.categoryTitle);
        dest.writeString(this.categoryDesc);
        dest.writeList(this.channels);
    }

    protected ChannelsObjectData(Parcel in) {
        this.categoryId = in.readInt();
        this.categoryTitle = in.readString();
        this.categoryDesc = in.readString();
        // readList appends into the list it is given, so the list is created first. A list written
        // as null (count -1) reads back empty rather than null. The Channel class loader lets
        // Parcelable elements be rebuilt.
        channels = new ArrayList<>();
        in.readList(this.channels, Channel.class.getClassLoader());
    }

    public static final Creator<ChannelsObjectData> CREATOR = new Creator<ChannelsObjectData>() {
        @Override
        public ChannelsObjectData createFromParcel(Parcel source) {
            return new ChannelsObjectData(source);
        }

        @Override
        public ChannelsObjectData[] newArray(int size) {
            return new ChannelsObjectData[size];
        }
    };
}
