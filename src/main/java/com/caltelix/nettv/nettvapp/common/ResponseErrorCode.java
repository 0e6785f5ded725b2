/*
 * Abstract base for responses parsed by Gson. It gives each subclass the ResponseCode and error
 * JSON fields with getters and setters.
 */
package com.caltelix.nettv.nettvapp.common;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public abstract class ResponseErrorCode {
    @SerializedName("ResponseCode")
    @Expose
    String ResponseCode;
    @SerializedName("error")
    @Expose
    String error;

    public String getResponseCode() {
        return ResponseCode;
    }

    public void setResponseCode(String responseCode) {
        ResponseCode = responseCode;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

}
