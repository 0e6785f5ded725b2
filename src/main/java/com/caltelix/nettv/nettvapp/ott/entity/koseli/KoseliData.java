package com.caltelix.nettv.nettvapp.ott.entity.koseli;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply to looking up the gift recipient. responseCode is not in the JSON; the data model sets it.
 */
public class KoseliData {

    @SerializedName("data")
    @Expose
    private Recipient data;
    @SerializedName("error")
    @Expose
    private String error;

    private String responseCode;

    public Recipient getData() {
        return data;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    public String getResponseCode() {
        return responseCode;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    public static class Recipient {

        @SerializedName("first_name")
        @Expose
        private String firstName;
        /**
         * Null when the user has no last name; the caller then shows the first name alone.
         */
        @SerializedName("last_name")
        @Expose
        private String lastName;
        @SerializedName("user_email")
        @Expose
        private String userEmail;
        @SerializedName("telephone")
        @Expose
        private String telephone;

        public String getFirstName() {
            return firstName;
        }

        public String getLastName() {
            return lastName;
        }

        public String getUserEmail() {
            return userEmail;
        }

        public String getTelephone() {
            return telephone;
        }
    }
}
