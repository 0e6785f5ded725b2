package com.caltelix.nettv.nettvapp.ott.entity.esewa;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Proof of payment that the eSewa SDK returns as JSON. Only the transaction reference is read.
 */
public class EsewaSuccess {

    @SerializedName("transactionDetails")
    @Expose
    private TransactionDetails transactionDetails;

    public TransactionDetails getTransactionDetails() {
        return transactionDetails;
    }

    public static class TransactionDetails {

        @SerializedName("referenceId")
        @Expose
        private String referenceId;

        public String getReferenceId() {
            return referenceId;
        }
    }
}
