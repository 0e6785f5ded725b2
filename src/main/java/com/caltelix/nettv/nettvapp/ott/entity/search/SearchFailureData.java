/*
 * Gson target for a failed search reply; the "error" string is read through getError.
 */
package com.caltelix.nettv.nettvapp.ott.entity.search;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SearchFailureData {

    @SerializedName("error")
    @Expose
    private String error;

    public String getError() {
        return error;
    }
}
