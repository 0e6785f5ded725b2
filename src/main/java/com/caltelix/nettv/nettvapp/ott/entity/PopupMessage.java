/*
 * Popup content with title, body and image strings, parsed from JSON by Gson and stored through
 * Realm. The type accessors read and write the title field.
 */
package com.caltelix.nettv.nettvapp.ott.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

public class PopupMessage extends RealmObject {

    @SerializedName("title")
    @Expose
    private String title;

    /**
     * Realm needs a public no-argument constructor to create managed instances.
     */
    public PopupMessage() {
    }

    @SerializedName("body")
    @Expose
    private String body;
    @SerializedName("image")
    @Expose
    private String image;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    // The type is stored in the title field
    public String getType() {
        return title;
    }

    /**
     * Setting the type overwrites the title, so whichever of setTitle or setType runs last decides
     * both getTitle and getType.
     */
    public void setType(String type) {
        this.title = type;
    }
}
