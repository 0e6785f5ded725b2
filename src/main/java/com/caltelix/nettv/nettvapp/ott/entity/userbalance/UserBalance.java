/*
 * Gson target for one balance value read from the JSON key user_balance; if the key is absent the
 * value stays 0.
 */
package com.caltelix.nettv.nettvapp.ott.entity.userbalance;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserBalance {

    @SerializedName("user_balance")
    @Expose
    private float userBalance;

    public float getUserBalance() {
        return userBalance;
    }

    public void setUserBalance(float userBalance) {
        this.userBalance = userBalance;
    }
}
