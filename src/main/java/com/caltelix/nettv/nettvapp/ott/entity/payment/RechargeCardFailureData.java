package com.caltelix.nettv.nettvapp.ott.entity.payment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 404 body of a refused recharge card; message says why.
 */
public class RechargeCardFailureData {

    @SerializedName("message")
    @Expose
    private String message;

    public String getMessage() {
        return message;
    }
}
