/*
 * Request body holding the phone number, the code and device details; callers fill it through
 * setters, and Gson writes each field under its serialized name.
 */
package com.caltelix.nettv.nettvapp.ott.entity.smartcell;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * JSON body that verifies the OTP sent to a SmartCell number. Fields left unset are not sent.
 */
public class SmartCellOTP {

    /**
     * Serialized as phone_number and only settable, since it has no getter; code is the one field
     * that can be read back, through getCode.
     */
    @SerializedName("phone_number")
    @Expose
    private String phone_number;
    @SerializedName("code")
    @Expose
    private String code;
    @SerializedName("device_model")
    @Expose
    private String deviceModel;
    @SerializedName("device_version")
    @Expose
    private String deviceVersion;
    @SerializedName("os")
    @Expose
    private String os;
    /**
     * Sent under the key firebaseToken, in camel case, unlike the other snake-case keys.
     */
    @SerializedName("firebaseToken")
    @Expose
    private String firebaseToken;

    public void setPhone_number(String phone_number) {
        this.phone_number = phone_number;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public void setDeviceVersion(String deviceVersion) {
        this.deviceVersion = deviceVersion;
    }

    public void setOs(String os) {
        this.os = os;
    }

    public void setFirebaseToken(String firebaseToken) {
        this.firebaseToken = firebaseToken;
    }
}
