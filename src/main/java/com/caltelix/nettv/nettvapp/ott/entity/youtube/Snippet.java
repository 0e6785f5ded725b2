/*
 * Descriptive part of an Item: publish time and title as raw strings, plus a Thumbnails object and
 * a ResourceId; a video id is reached as item.getSnippet().getResourceId().getVideoId(), and each
 * step may be null.
 */
package com.caltelix.nettv.nettvapp.ott.entity.youtube;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Snippet {

    @SerializedName("publishedAt")
    @Expose
    private String publishedAt;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("thumbnails")
    @Expose
    private Thumbnails thumbnails;
    @SerializedName("resourceId")
    @Expose
    private ResourceId resourceId;

    public String getPublishedAt() {
        return publishedAt;
    }

    public String getTitle() {
        return title;
    }

    public Thumbnails getThumbnails() {
        return thumbnails;
    }

    public ResourceId getResourceId() {
        return resourceId;
    }
}
