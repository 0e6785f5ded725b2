/*
 * Gson model for a package reply: subscription state, error text, response code, user balance,
 * purchase type, premium flag, success string, expiry date and flag, and package id. It is neither
 * stored in Realm nor parceled, so its values come only from JSON or from the setters.
 */
package com.caltelix.nettv.nettvapp.ott.entity.ncell;

import com.google.gson.annotations.SerializedName;

public class NcellPackageSuccessResponse {

    /**
     * Filled from the JSON key is_subscribed.
     */
    @SerializedName("is_subscribed")
    boolean subscribe;

    @SerializedName("error")
    String error;

    public boolean isSubscribe() {
        return subscribe;
    }

    public void setSubscribe(boolean subscribe) {
        this.subscribe = subscribe;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    String responseCode;

    public String getResponseCode() {
        return responseCode;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    /**
     * Parsed from user_balance as a float. setUserBalance takes an int, which is widened to float
     * on assignment.
     */
    @SerializedName("user_balance")
    private float userBalance;

    @SerializedName("purchase_type")
    private String purchaseType;

    @SerializedName("premium")
    private boolean premium;

    @SerializedName("success")
    private String success;

    @SerializedName("expiry_date")
    private String expiryDate;

    /**
     * Boolean read from the key expiry, kept apart from the expiryDate text.
     */
    @SerializedName("expiry")
    private boolean expiryFlag;

    @SerializedName("package_id")
    private int packageId;

    public void setUserBalance(int userBalance) {
        this.userBalance = userBalance;
    }

    public float getUserBalance() {
        return userBalance;
    }

    public void setPurchaseType(String purchaseType) {
        this.purchaseType = purchaseType;
    }

    public String getPurchaseType() {
        return purchaseType;
    }

    public void setPremium(boolean premium) {
        this.premium = premium;
    }

    public boolean isPremium() {
        return premium;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

    public String getSuccess() {
        return success;
    }

    public void setExpiryDate(String expiryDate) {
        this.expiryDate = expiryDate;
    }

    public String getExpiryDate() {
        return expiryDate;
    }

    public void setExpiryFlag(boolean expiryFlag) {
        this.expiryFlag = expiryFlag;
    }

    public boolean isExpiryFlag() {
        return expiryFlag;
    }

    public void setPackageId(int packageId) {
        this.packageId = packageId;
    }

    public int getPackageId() {
        return packageId;
    }

    /**
     * Debug text covering the balance, purchase, expiry and package fields; subscribe, error and
     * responseCode are not included.
     */
    @Override
    public String toString() {
        return
                "NcellPackageSuccessResponse{" +
                        "user_balance = '" + userBalance + '\'' +
                        ",purchase_type = '" + purchaseType + '\'' +
                        ",premium = '" + premium + '\'' +
                        ",success = '" + success + '\'' +
                        ",expiry_date = '" + expiryDate + '\'' +
                        ",expiry_flag = '" + expiryFlag + '\'' +
                        ",package_id = '" + packageId + '\'' +
                        "}";
    }
}
