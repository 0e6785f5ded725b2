/*
 * Gson-mapped response holding a boolean network flag and a packages string.
 */
package com.caltelix.nettv.nettvapp.ott.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NetworkHeaderResponse {

    @SerializedName("network")
    @Expose
    private boolean network;
    @SerializedName("packages")
    @Expose
    private String packages;

    public boolean getNetwork() {
        return network;
    }

    public void setNetwork(boolean network) {
        this.network = network;
    }

    public String getPackages() {
        return packages;
    }

    public void setPackages(String packages) {
        this.packages = packages;
    }
}
