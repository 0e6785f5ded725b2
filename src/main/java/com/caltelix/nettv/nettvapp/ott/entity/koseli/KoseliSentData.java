package com.caltelix.nettv.nettvapp.ott.entity.koseli;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply to sending a gift, with the sender's balance after paying. responseCode is not in the
 * JSON; the data model sets it.
 */
public class KoseliSentData {

    @SerializedName("success")
    @Expose
    private String success;
    @SerializedName("user_balance")
    @Expose
    private float userBalance;
    @SerializedName("error")
    @Expose
    private String error;

    private String responseCode;

    public String getSuccess() {
        return success;
    }

    public float getUserBalance() {
        return userBalance;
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
