package com.caltelix.nettv.nettvapp.ott.entity.koseli;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The gifts the user has sent. responseCode is not in the JSON; the data model sets it.
 */
public class KoseliListData {

    @SerializedName("data")
    @Expose
    private List<KoseliList> data;
    @SerializedName("error")
    @Expose
    private String error;

    private String responseCode;

    public List<KoseliList> getData() {
        return data;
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
