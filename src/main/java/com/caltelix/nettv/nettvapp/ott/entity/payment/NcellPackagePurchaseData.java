/*
 * Gson model for the reply to a package purchase, carrying the message and transaction id as text.
 */
package com.caltelix.nettv.nettvapp.ott.entity.payment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NcellPackagePurchaseData {

    @SerializedName("success_message")
    @Expose
    private String successMessage;
    @SerializedName("transaction_id")
    @Expose
    private String transactionId;

    public String getSuccessMessage() {
        return successMessage;
    }

    public void setSuccessMessage(String successMessage) {
        this.successMessage = successMessage;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

}
