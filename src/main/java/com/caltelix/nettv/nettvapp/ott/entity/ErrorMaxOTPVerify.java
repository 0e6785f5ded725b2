/*
 * Gson-mapped error payload carrying a message string and a Provider object, with both fields
 * marked @Expose so serializers limited to exposed fields still read them.
 */
package com.caltelix.nettv.nettvapp.ott.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.caltelix.nettv.nettvapp.ott.entity.youtube.Provider;

public class ErrorMaxOTPVerify {

    @SerializedName("error")
    @Expose
    private String error;
    /**
     * Stays null when the JSON has no provider key.
     */
    @SerializedName("provider")
    @Expose
    private Provider provider;

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    public Provider getProvider() {
        return provider;
    }

    public void setProvider(Provider provider) {
        this.provider = provider;
    }
}
