package com.caltelix.nettv.nettvapp.ott.entity.ncell;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply shared by the OTP request, unsubscribe and password reset calls. responseCode is not in
 * the JSON; the data models set it.
 */
public class NcellPhoneNumberResponse {

    @SerializedName("success")
    @Expose
    private String success;
    @SerializedName("error")
    @Expose
    private String error;

    private String responseCode;

    public String getSuccess() {
        return success;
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
