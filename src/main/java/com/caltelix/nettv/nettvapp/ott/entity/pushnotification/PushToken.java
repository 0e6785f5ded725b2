/*
 * Gson target for a reply carrying a single "response" string, exposed through its only getter.
 */
package com.caltelix.nettv.nettvapp.ott.entity.pushnotification;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PushToken {

    @SerializedName("response")
    @Expose
    private String response;

    public String getResponse() {
        return response;
    }
}
