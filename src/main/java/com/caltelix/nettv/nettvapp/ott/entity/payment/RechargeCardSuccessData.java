package com.caltelix.nettv.nettvapp.ott.entity.payment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply to a recharge card top-up, also posted on the EventBus so screens show the new balance.
 */
public class RechargeCardSuccessData {

    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Kept as a String, as User stores it.
     */
    @SerializedName("user_balance")
    @Expose
    private String userBalance;

    public String getMessage() {
        return message;
    }

    public String getUserBalance() {
        return userBalance;
    }
}
