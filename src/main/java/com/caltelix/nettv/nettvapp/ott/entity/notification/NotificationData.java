/*
 * Holds one notification entry as both a Gson-mapped JSON object and a Realm row, so the same
 * instance can be parsed from a server response and then stored locally. Each annotated field maps
 * to the snake_case JSON key named in its @SerializedName, and id doubles as the Realm primary
 * key. pageReceivedNotification is the one field with no Gson annotations, so it is filled through
 * its setter rather than from a named JSON key.
 */
package com.caltelix.nettv.nettvapp.ott.entity.notification;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class NotificationData extends RealmObject {

    /**
     * Realm primary key: at most one stored NotificationData carries a given id, so saving a
     * parsed entry whose id already exists targets that row.
     */
    @PrimaryKey
    @SerializedName("id")
    @Expose
    private Integer id;
    /**
     * Boxed Boolean, like the other wrapped fields here, stays null when the JSON omits the key,
     * so callers that unbox it must check for null first.
     */
    @SerializedName("is_pinned")
    @Expose
    private Boolean isPinned;
    @SerializedName("is_new")
    @Expose
    private Boolean isNew;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("redirect")
    @Expose
    private String redirect;
    @SerializedName("item_id")
    @Expose
    private Integer item_id;
    @SerializedName("image")
    @Expose
    private String image;
    @SerializedName("datetime")
    @Expose
    private String datetime;

    private int pageReceivedNotification;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Boolean getPinned() {
        return isPinned;
    }

    public void setPinned(Boolean pinned) {
        isPinned = pinned;
    }

    public Boolean getNew() {
        return isNew;
    }

    public void setNew(Boolean aNew) {
        isNew = aNew;
    }

    public int getPageReceivedNotification() {
        return pageReceivedNotification;
    }

    public void setPageReceivedNotification(int pageReceivedNotification) {
        this.pageReceivedNotification = pageReceivedNotification;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getRedirect() {
        return redirect;
    }

    public void setRedirect(String redirect) {
        this.redirect = redirect;
    }

    public Integer getItem_id() {
        return item_id;
    }

    public void setItem_id(Integer item_id) {
        this.item_id = item_id;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    /**
     * Reads and writes the same isPinned field as getPinned and setPinned, so either pair can be
     * used.
     */
    public Boolean getIsPinned() {
        return isPinned;
    }

    public void setIsPinned(Boolean isPinned) {
        this.isPinned = isPinned;
    }

    public String getDatetime() {
        return datetime;
    }

    public void setDatetime(String datetime) {
        this.datetime = datetime;
    }

}
