/*
 * Top-level response holding a list of channel packages, together with a response code and an
 * error string. Only the package list goes into a parcel: it is written with writeTypedList and
 * rebuilt through ChannelPackagesItem.CREATOR. responseCode and error are set only by Gson or by
 * the setters.
 */
package com.caltelix.nettv.nettvapp.ott.entity.ncell;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NcellChannelPackage implements Parcelable {

    /**
     * The JSON key channelPackage is singular, although it fills a list.
     */
    @SerializedName("channelPackage")
    private List<ChannelPackagesItem> channelPackages;

    String responseCode;
    @SerializedName("error")
    String error;

    public String getResponseCode() {
        return responseCode;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setChannelPackages(List<ChannelPackagesItem> channelPackages){
        this.channelPackages = channelPackages;
    }

    public List<ChannelPackagesItem> getChannelPackages(){
        return channelPackages;
    }

    @Override
    public String toString(){
        return
                "NcellChannelPackage{" +
                        "channelPackages = '" + channelPackages + '\'' +
                        "}";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.channelPackages);
    }

    public NcellChannelPackage() {
    }

    /**
     * Yields null when the writer stored a null list, so callers of getChannelPackages may receive
     * null.
     */
    protected NcellChannelPackage(Parcel in) {
        this.channelPackages = in.createTypedArrayList(ChannelPackagesItem.CREATOR);
    }

    public static final Parcelable.Creator<NcellChannelPackage> CREATOR = new Parcelable.Creator<NcellChannelPackage>() {
        @Override
        public NcellChannelPackage createFromParcel(Parcel source) {
            return new NcellChannelPackage(source);
        }

        @Override
        public NcellChannelPackage[] newArray(int size) {
            return new NcellChannelPackage[size];
        }
    };
}
