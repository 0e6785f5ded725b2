package com.caltelix.nettv.nettvapp.ott.entity.payment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of a single channel purchase that the server declined with 203.
 */
public class SingleChannelBuyFailureData {

    @SerializedName("error")
    @Expose
    private String error;

    public String getError() {
        return error;
    }
}
