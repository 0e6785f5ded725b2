/*
 * Ad settings read by Gson from the "nitvAd" object of AdUnits: overlay, grid, banner and
 * interstitial entries and a priority, each from the JSON key named in its annotation. It mirrors
 * Admob field for field and adds the grid entry, reusing the same Overlay_, Banner_ and
 * Interstitial_ types.
 */
package com.caltelix.nettv.nettvapp.ott.entity.ads;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NitvAd {

    @SerializedName("overlay")
    @Expose
    private Overlay_ overlay;
    /**
     * Only this class carries a grid setting; Admob has none.
     */
    @SerializedName("grid")
    @Expose
    private Grid_ grid;
    @SerializedName("banner")
    @Expose
    private Banner_ banner;
    @SerializedName("interstitial")
    @Expose
    private Interstitial_ interstitial;
    /**
     * Boxed like Admob's priority, so an absent key gives null instead of 0.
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

    public Grid_ getGrid() {
        return grid;
    }

    public void setGrid(Grid_ grid) {
        this.grid = grid;
    }

    public Integer getPriority() {
        return priority;
    }

    public void setPriority(Integer priority) {
        this.priority = priority;
    }

}
