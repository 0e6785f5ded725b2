/*
 * Gson target for the reply about one movie: data holds the Movie. A caller can set error and
 * responseCode, since responseCode has no JSON mapping.
 */
package com.caltelix.nettv.nettvapp.ott.entity.movies;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SingleMovieData {

    /**
     * Null when the reply has no data key.
     */
    @SerializedName("data")
    @Expose
    private Movie data;
    @SerializedName("error")
    @Expose
    private String error;

    private String responseCode;

    public Movie getData() {
        return data;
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
