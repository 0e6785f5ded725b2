/*
 * Ad settings read by Gson: overlay, banner and interstitial entries plus a priority, each taken
 * from the JSON key named in its annotation.
 */
package com.caltelix.nettv.nettvapp.ott.entity.ads;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Admob {

    /**
     * Unlike NitvAd, this class has no grid entry; the Overlay_, Banner_ and Interstitial_ types
     * are the same ones NitvAd uses.
     */
    @SerializedName("overlay")
    @Expose
    private Overlay_ overlay;
    @SerializedName("banner")
    @Expose
    private Banner_ banner;

    @SerializedName("interstitial")
    @Expose
    private Interstitial_ interstitial;
    /**
     * A boxed Integer, so a missing "priority" key leaves it null rather than 0, and unboxing that
     * null into an int throws a NullPointerException.
     */
    @SerializedName("priority")
    @Expose
    private Integer priority;

    public Banner_ getBanner() {
        return banner;
    }

    public void setBanner(Banner_ banner) {
        this.banner = banner;
    }

    public Interstitial_ getInterstitial() {
        return interstitial;
    }

    public void setInterstitial(Interstitial_ interstitial) {
        this.interstitial = interstitial;
    }

    public Overlay_ getOverlay() {
        return overlay;
    }

    public void setOverlay(Overlay_ overlay) {
        this.overlay = overlay;
    }

    public Integer getPriority() {
        return priority;
    }

    public void setPriority(Integer priority) {
        this.priority = priority;
    }

}
