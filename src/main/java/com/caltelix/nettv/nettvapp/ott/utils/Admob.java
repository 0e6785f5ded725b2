/*
 * Gson model for the admob block, holding its priority plus banner and interstitial settings. All
 * three fields are object types, so each is null when the JSON omits it. Callers reading priority
 * must handle null before unboxing it to an int.
 */
package com.caltelix.nettv.nettvapp.ott.utils;

import com.caltelix.nettv.nettvapp.ott.entity.ads.Banner_;
import com.caltelix.nettv.nettvapp.ott.entity.ads.Interstitial_;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Admob {

    @SerializedName("priority")
    @Expose
    private Integer priority;
    @SerializedName("banner")
    @Expose
    private Banner_ banner;
    @SerializedName("interstitial")
    @Expose
    private Interstitial_ interstitial;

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

    public Integer getPriority() {
        return priority;
    }

    public void setPriority(Integer priority) {
        this.priority = priority;
    }

}
