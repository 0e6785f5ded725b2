/*
 * Holds the reply to buying one channel, read from JSON by Gson. It carries the outcome text, the
 * balance, the channel id, the purchase type and expiry details. paymentType has no JSON mapping
 * and is set by the caller.
 */
package com.caltelix.nettv.nettvapp.ott.entity.payment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SingleChannelBuySucessData {

    @SerializedName("success")
    @Expose
    private String success;

    @SerializedName("user_balance")
    @Expose
    private String userBalance;

    /**
     * As a primitive, channelId stays 0 when the key is missing from the reply.
     */
    @SerializedName("channel_id")
    @Expose
    private int channelId;

    @SerializedName("purchase_type")
    @Expose
    private String purchaseType;

    @SerializedName("expiry_date")
    @Expose
    private String expiryDate;

    /**
     * A missing or null expiry_flag leaves this false.
     */
    @SerializedName("expiry_flag")
    @Expose
    private boolean expiryFlag;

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

    public int getChannelId() {
        return channelId;
    }

    public void setChannelId(int channelId) {
        this.channelId = channelId;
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

    String paymentType;

    public String getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

}
