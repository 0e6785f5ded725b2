/*
 * Carries one ad as three strings: the url that is requested when the ad is clicked, the image
 * link, and the action link that opens. Being Parcelable lets it travel in a Bundle or an Intent.
 */
package com.caltelix.nitvadnetwork.nitvad;

import android.os.Parcel;
import android.os.Parcelable;

public class NitvAds implements Parcelable{
    String url;
    String ad;
    String action;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getAd() {
        return ad;
    }

    public void setAd(String ad) {
        this.ad = ad;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in the Parcel constructor, or the fields are
        // swapped when the ad is restored.
        dest.writeString(this.url);
        dest.writeString(this.ad);
        dest.writeString(this.action);

    }
    public NitvAds(){}
    protected NitvAds(Parcel in){
        this.url=in.readString();
        this.ad=in.readString();
        this.action=in.readString();
    }
    /**
     * Android looks up this static CREATOR to rebuild ads from a Parcel; newArray supplies typed
     * arrays for lists of ads.
     */
    public static final Creator<NitvAds> CREATOR = new Creator<NitvAds>() {
        @Override
        public NitvAds createFromParcel(Parcel source) {
            return new NitvAds(source);
        }

        @Override
        public NitvAds[] newArray(int size) {
            return new NitvAds[size];
        }
    };
}
