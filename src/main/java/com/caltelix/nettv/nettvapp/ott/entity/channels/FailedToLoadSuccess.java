/*
 * Holds the error text from a JSON reply in error. It sits beside a responseCode that has no Gson
 * annotation but has a setter, so code outside the class fills it.
 */
package com.caltelix.nettv.nettvapp.ott.entity.channels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FailedToLoadSuccess {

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
