package com.caltelix.nettv.nettvapp.ott.entity.smartcell;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * JSON body that asks for an OTP to be sent to a SmartCell number.
 */
public class SmartCellPhoneNumber {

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
