package com.caltelix.nettv.nettvapp.ott.entity.coupon;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply to redeeming a campaign coupon. responseCode is not in the JSON; the data model sets it.
 */
public class CouponRedeemData {

    @SerializedName("data")
    @Expose
    private CouponRedeemResponse data;
    @SerializedName("error")
    @Expose
    private String error;

    private String responseCode;

    public CouponRedeemResponse getData() {
        return data;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    public String getResponseCode() {
        return responseCode;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }
}
