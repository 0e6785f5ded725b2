/*
 * Wraps one page of notifications from the server: the data list and paginator come from JSON,
 * while error and responseCode carry no Gson annotations and are set by app code. The no-arg
 * constructor starts error and responseCode as empty strings, so readers get "" rather than null
 * until a setter runs.
 */
package com.caltelix.nettv.nettvapp.ott.entity.notification;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;

import java.util.List;

public class NotificationResponse extends RealmObject {

    @SerializedName("data")
    @Expose
    private RealmList<NotificationData> data;
    @SerializedName("paginator")
    @Expose
    private Paginator paginator;
    private String error, responseCode;

    public NotificationResponse() {
        this.data = null;
        this.error = "";
        this.responseCode = "";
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

    public Paginator getPaginator() {
        return paginator;
    }

    public void setPaginator(Paginator paginator) {
        this.paginator = paginator;
    }

    /**
     * Returns the stored RealmList itself as a List, so it is null until Gson or setData supplies
     * one, and changes to it change this response's list.
     */
    public List<NotificationData> getData() {
        return data;
    }

    public void setData(RealmList<NotificationData> data) {
        this.data = data;
    }

}
