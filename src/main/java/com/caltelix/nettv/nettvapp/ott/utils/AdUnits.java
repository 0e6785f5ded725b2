/*
 * Holds the two ad-network configurations that Gson reads from JSON, one under the nitvAd key and
 * one under admob. Either field stays null when its key is absent.
 */
package com.caltelix.nettv.nettvapp.ott.utils;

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
