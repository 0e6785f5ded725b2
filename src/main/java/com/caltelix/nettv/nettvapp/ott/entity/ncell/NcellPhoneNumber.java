package com.caltelix.nettv.nettvapp.ott.entity.ncell;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * JSON body that asks for an OTP to be sent to an Ncell number.
 */
public class NcellPhoneNumber {

    @SerializedName("phone")
    @Expose
    private String phone;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
