/*
 * Groups two ad configurations from a response: the "nitvAd" object maps to NitvAd and "admob"
 * maps to Admob, and either one stays null when its key is missing.
 */
package com.caltelix.nettv.nettvapp.ott.entity.ads;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AdUnits {

    @SerializedName("nitvAd")
    @Expose
    private NitvAd nitvAd;
    @SerializedName("admob")
    @Expose
    private Admob admob;

    public NitvAd getNitvAd() {
        return nitvAd;
    }

    public void setNitvAd(NitvAd nitvAd) {
        this.nitvAd = nitvAd;
    }

    public Admob getAdmob() {
        return admob;
    }

    public void setAdmob(Admob admob) {
        this.admob = admob;
    }

}
