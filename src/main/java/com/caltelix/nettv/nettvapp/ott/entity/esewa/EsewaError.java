/*
 * Gson target for a nested eSewa error: the outer error object maps to Error, whose message holds
 * the text.
 */
package com.caltelix.nettv.nettvapp.ott.entity.esewa;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Error body of a failed eSewa verification: {"error":{"message":"..."}}.
 */
public class EsewaError {

    @SerializedName("error")
    @Expose
    private Error error;

    public Error getError() {
        return error;
    }

    /**
     * Within this file, Error means this class and hides java.lang.Error.
     */
    public static class Error {

        @SerializedName("message")
        @Expose
        private String message;

        public String getMessage() {
            return message;
        }
    }
}
