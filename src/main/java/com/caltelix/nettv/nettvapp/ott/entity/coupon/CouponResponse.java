/*
 * Gson target for the campaign reply: the data object maps to the nested Campaign with its title
 * and description. error and responseCode have setters, so a caller can record a failure.
 */
package com.caltelix.nettv.nettvapp.ott.entity.coupon;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The running coupon campaign. responseCode is not in the JSON; the data model sets it.
 */
public class CouponResponse {

    /**
     * Null when the reply has no data key.
     */
    @SerializedName("data")
    @Expose
    private Campaign data;
    @SerializedName("error")
    @Expose
    private String error;

    private String responseCode;

    public Campaign getData() {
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

    /**
     * Static, so Gson can build it without an enclosing CouponResponse instance.
     */
    public static class Campaign {

        @SerializedName("title")
        @Expose
        private String title;
        @SerializedName("description")
        @Expose
        private String description;

        public String getTitle() {
            return title;
        }

        public String getDescription() {
            return description;
        }
    }
}
