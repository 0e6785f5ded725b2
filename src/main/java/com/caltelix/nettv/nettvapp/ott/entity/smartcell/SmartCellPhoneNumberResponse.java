package com.caltelix.nettv.nettvapp.ott.entity.smartcell;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply to a SmartCell OTP request. responseCode is not in the JSON; the data model sets it.
 */
public class SmartCellPhoneNumberResponse {

    @SerializedName("error")
    @Expose
    private String error;

    private String responseCode;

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
