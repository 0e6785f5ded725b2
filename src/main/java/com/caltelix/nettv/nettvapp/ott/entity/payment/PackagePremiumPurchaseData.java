/*
 * Holds the reply to a premium package purchase, read from JSON by Gson. It covers the outcome
 * text, the balance, the package, the purchase type and expiry details. Missing keys leave the
 * Strings null and the booleans false. paymentType is filled by the caller rather than mapped from
 * JSON.
 */
package com.caltelix.nettv.nettvapp.ott.entity.payment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PackagePremiumPurchaseData {

    /**
     * The outcome is kept as JSON text rather than a boolean, so callers interpret its content.
     */
    @SerializedName("success")
    @Expose
    private String success;

    @SerializedName("user_balance")
    @Expose
    private String userBalance;

    /**
     * Here the package id is a String, while PackagePremium holds package_id as an int, so
     * comparing them needs a conversion.
     */
    @SerializedName("package_id")
    @Expose
    private String packageId;

    @SerializedName("purchase_type")
    @Expose
    private String purchaseType;

    @SerializedName("expiry_date")
    @Expose
    private String expiryDate;

    /**
     * A missing or null expiry_flag leaves this primitive false.
     */
    @SerializedName("expiry_flag")
    @Expose
    private boolean expiryFlag;

    /**
     * A missing or null premium key also leaves this false.
     */
    @SerializedName("premium")
    @Expose
    private boolean premium;



    public String getSuccess() {
        return success;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

    public String getUserBalance() {
        return userBalance;
    }

    public void setUserBalance(String userBalance) {
        this.userBalance = userBalance;
    }

    public String getPackageId() {
        return packageId;
    }

    public void setPackageId(String packageId) {
        this.packageId = packageId;
    }

    public String getPurchaseType() {
        return purchaseType;
    }

    public void setPurchaseType(String purchaseType) {
        this.purchaseType = purchaseType;
    }

    public String getExpiryDate() {
        return expiryDate;
    }

    public void setExpiryDate(String expiryDate) {
        this.expiryDate = expiryDate;
    }

    public boolean getExpiryFlag() {
        return expiryFlag;
    }

    public void setExpiryFlag(boolean expiryFlag) {
        this.expiryFlag = expiryFlag;
    }

    public boolean getPremium() {
        return premium;
    }

    public void setPremium(boolean premium) {
        this.premium = premium;
    }

    String paymentType;

    public String getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }
}
