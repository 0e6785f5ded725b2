/*
 * Holds a change-password reply that Gson reads from JSON, mapping the message and token keys;
 * both fields are read-only after parsing.
 */
package com.caltelix.nettv.nettvapp.ott.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ChangePassword {

    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("token")
    @Expose
    private String token;

    public String getMessage() {
        return message;
    }

    public String getToken() {
        return token;
    }
}
