/*
 * Gson target for a failed streaming reply that carries only an error message.
 */
package com.caltelix.nettv.nettvapp.ott.entity.movies;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StreamingFailure {

    @SerializedName("error")
    @Expose
    private String error;

    public String getError() {
        return error;
    }
}
