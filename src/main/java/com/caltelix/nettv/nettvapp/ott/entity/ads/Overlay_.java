/*
 * Gson target for an overlay ad entry with the same shape as the banner and interstitial entries:
 * a name and a status flag.
 */
package com.caltelix.nettv.nettvapp.ott.entity.ads;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Overlay_ {

    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("status")
    @Expose
    private boolean status;

    public String getName() {
        return name;
    }

    public boolean getStatus() {
        return status;
    }
}
