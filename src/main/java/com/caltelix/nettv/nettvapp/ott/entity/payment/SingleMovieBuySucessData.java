/*
 * Holds the reply to buying one movie, read from JSON by Gson. It carries the outcome text, the
 * balance, the movie id, the purchase type and expiry details. categoryId and paymentType have no
 * JSON mapping and are filled through their setters by the caller.
 */
package com.caltelix.nettv.nettvapp.ott.entity.payment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SingleMovieBuySucessData {


    @SerializedName("success")
    @Expose
    private String success;

    @SerializedName("user_balance")
    @Expose
    private String userBalance;

    /**
     * A missing movie_id key leaves this at 0.
     */
    @SerializedName("movie_id")
    @Expose
    private int movieId;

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

    private int categoryId;

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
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

    public int getMovieId() {
        return movieId;
    }

    public void setMovieId(int movieId) {
        this.movieId = movieId;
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

    /**
     * This field has no Gson annotations either; it stays null until setPaymentType is called.
     */
    String paymentType;

    public String getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

}
