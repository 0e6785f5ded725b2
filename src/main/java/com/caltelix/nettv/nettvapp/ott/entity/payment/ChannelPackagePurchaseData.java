/*
 * Holds the server's reply to a channel package purchase: which package, how it was bought, when
 * it expires, whether it is premium, a success value and the user's remaining balance, each read
 * by Gson from the snake_case key named beside it. paymentType carries no Gson annotations and has
 * package-private access; it is filled through its setter.
 */
package com.caltelix.nettv.nettvapp.ott.entity.payment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ChannelPackagePurchaseData {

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
     * Primitive booleans such as this and premium read false when the key is absent from the JSON.
     */
    @SerializedName("expiry_flag")
    @Expose
    private boolean expiryFlag;


    @SerializedName("time_span")
    @Expose
    private String time_span;

    @SerializedName("success")
    @Expose
    private String success;

    @SerializedName("premium")
    @Expose
    private boolean premium;

    /**
     * Package-private, so other classes in this package can also read it directly instead of
     * through getPaymentType.
     */
    String paymentType;

    /**
     * The balance is kept as the string the server sent; nothing here parses it as a number.
     */
    @SerializedName("user_balance")
    @Expose
    private String userBalance;

    public ChannelPackagePurchaseData() {
    }

    public String getTime_span() {
        return time_span;
    }

    public void setTime_span(String time_span) {
        this.time_span = time_span;
    }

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

    public String getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

}
