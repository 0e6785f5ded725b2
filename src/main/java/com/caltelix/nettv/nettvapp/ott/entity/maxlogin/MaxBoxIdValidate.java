package com.caltelix.nettv.nettvapp.ott.entity.maxlogin;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.caltelix.nettv.nettvapp.ott.entity.youtube.Provider;

/**
 * Reply to validating a MaxTV box id: whether the box is new and the contacts on record. A 499
 * reply carries the error and the provider to contact instead. resposeCode is not in the JSON;
 * the data model sets it.
 */
public class MaxBoxIdValidate {

    @SerializedName("is_new")
    @Expose
    private boolean isNew;
    @SerializedName("phone")
    @Expose
    private String phone;
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("operator_name")
    @Expose
    private String operatorName;
    @SerializedName("operator_phone")
    @Expose
    private String operatorPhone;
    @SerializedName("provider")
    @Expose
    private Provider provider;
    @SerializedName("error")
    @Expose
    private String error;

    private String resposeCode;

    public boolean isNew() {
        return isNew;
    }

    public String getPhone() {
        return phone;
    }

    public String getEmail() {
        return email;
    }

    public String getOperatorName() {
        return operatorName;
    }

    public String getOperatorPhone() {
        return operatorPhone;
    }

    public Provider getProvider() {
        return provider;
    }

    public void setProvider(Provider provider) {
        this.provider = provider;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    public String getResposeCode() {
        return resposeCode;
    }

    public void setResposeCode(String resposeCode) {
        this.resposeCode = resposeCode;
    }
}
