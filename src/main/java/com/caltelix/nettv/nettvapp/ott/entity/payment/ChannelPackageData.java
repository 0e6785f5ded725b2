/*
 * Wraps the list of ChannelPackage entries found under the channelPackage JSON key and lets that
 * list be passed between Android components as a Parcelable.
 */
package com.caltelix.nettv.nettvapp.ott.entity.payment;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ChannelPackageData implements Parcelable {

    @SerializedName("channelPackage")
    @Expose
    private List<ChannelPackage> channelPackage = null;


    /**
     * readList appends to the list it is given, so a fresh ArrayList is made first. Each element
     * is rebuilt with ChannelPackage's class loader, which must be able to find its CREATOR.
     */
    protected ChannelPackageData(Parcel in) {
        channelPackage=new ArrayList<>();
        in.readList(channelPackage,ChannelPackage.class.getClassLoader());
    }

    public static final Creator<ChannelPackageData> CREATOR = new Creator<ChannelPackageData>() {
        @Override
        public ChannelPackageData createFromParcel(Parcel in) {
            return new ChannelPackageData(in);
        }

        @Override
        public ChannelPackageData[] newArray(int size) {
            return new ChannelPackageData[size];
        }
    };

    public ChannelPackageData() {
    }

    public List<ChannelPackage> getChannelPackage() {
        return channelPackage;
    }

    public void setChannelPackage(List<ChannelPackage> channelPackage) {
        this.channelPackage = channelPackage;
    }


    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // writeList writes each element by value, so every ChannelPackage goes out with its class
        // name and its own writeToParcel, matching the readList call in the Parcel constructor.
        parcel.writeList(channelPackage);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
