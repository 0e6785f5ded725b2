/*
 * Holds the server's reply to a movie package purchase, read from JSON by Gson: each annotated
 * field takes the value of the JSON key named in its @SerializedName. Callers then read the result
 * through the getters. Keys absent from the reply leave String fields null and boolean fields
 * false. paymentType has no JSON mapping and must be set by the caller.
 */
package com.caltelix.nettv.nettvapp.ott.entity.payment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MoviePackagePurchaseData {

    @SerializedName("time_span")
    @Expose
    private String time_span;

    /**
     * The success value stays as the raw JSON text, not a boolean, so callers check its content
     * themselves.
     */
    @SerializedName("success")
    @Expose
    private String success;

    /**
     * The balance is kept as text; any arithmetic on it needs the caller to parse it first.
     */
    @SerializedName("user_balance")
    @Expose
    private String userBalance;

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
     * If expiry_flag is absent from the JSON, or is JSON null, this primitive keeps its default of
     * false.
     */
    @SerializedName("expiry_flag")
    @Expose
    private boolean expiryFlag;

    public String getTime_span() {
        return time_span;
    }

    public void setTime_span(String time_span) {
        this.time_span = time_span;
    }

    /**
     * Being declared after the accessors does not change mapping; Gson binds fields by name and
     * annotation, not by position.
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
