/*
 * Gson target for an error reply, mapping its error key to a read-only field.
 */
package com.caltelix.nettv.nettvapp.ott.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserError {

    @SerializedName("error")
    @Expose
    private String error;

    public String getError() {
        return error;
    }
}
