/*
 * Gson target for the reply to applying a coupon to a package. message, the saved amount and the
 * discounted price come from JSON. error and responseCode also have setters, so a caller can fill
 * them when the call fails.
 */
package com.caltelix.nettv.nettvapp.ott.entity.coupon;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply to applying a coupon to a package price. responseCode is not in the JSON; the data model
 * sets it.
 */
public class CouponPackageResponse {

    @SerializedName("message")
    @Expose
    private String message;
    /**
     * A primitive float, so a reply without saved_amount leaves 0.0f rather than null.
     */
    @SerializedName("saved_amount")
    @Expose
    private float savedAmount;
    /**
     * Also defaults to 0.0f when the key is absent, which looks the same as a real zero price.
     */
    @SerializedName("price_after_discount")
    @Expose
    private float priceAfterDiscount;
    @SerializedName("error")
    @Expose
    private String error;

    private String responseCode;

    public String getMessage() {
        return message;
    }

    public float getSavedAmount() {
        return savedAmount;
    }

    public float getPriceAfterDiscount() {
        return priceAfterDiscount;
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
