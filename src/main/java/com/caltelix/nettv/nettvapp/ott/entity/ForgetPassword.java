/*
 * Gson target for the forgot-password reply; only the message key is mapped, and it is read
 * through its getter.
 */
package com.caltelix.nettv.nettvapp.ott.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ForgetPassword {

    @SerializedName("message")
    @Expose
    private String message;

    public String getMessage() {
        return message;
    }
}
