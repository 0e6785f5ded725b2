/*
 * Gson target for one entry of the sent-gift list. It holds who received the gift, the full and
 * discounted amounts, and the time, expiry and creation strings, all read-only.
 */
package com.caltelix.nettv.nettvapp.ott.entity.koseli;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One sent gift. The amounts are primitives because the adapter compares them with ==.
 */
public class KoseliList {

    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("user_email")
    @Expose
    private String userEmail;
    @SerializedName("telephone")
    @Expose
    private String telephone;
    /**
     * time, expiry_date and created_at stay as raw strings; nothing here parses them.
     */
    @SerializedName("time")
    @Expose
    private String time;
    /**
     * Primitive, so a missing amount key leaves 0.0f instead of null.
     */
    @SerializedName("amount")
    @Expose
    private float amount;
    /**
     * Also defaults to 0.0f when discounted_amount is absent.
     */
    @SerializedName("discounted_amount")
    @Expose
    private float discountedAmount;
    @SerializedName("expiry_date")
    @Expose
    private String expiryDate;
    @SerializedName("created_at")
    @Expose
    private String createdAt;

    public String getName() {
        return name;
    }

    public String getUserEmail() {
        return userEmail;
    }

    public String getTelephone() {
        return telephone;
    }

    public String getTime() {
        return time;
    }

    public float getAmount() {
        return amount;
    }

    public float getDiscountedAmount() {
        return discountedAmount;
    }

    public String getExpiryDate() {
        return expiryDate;
    }

    public String getCreatedAt() {
        return createdAt;
    }
}
