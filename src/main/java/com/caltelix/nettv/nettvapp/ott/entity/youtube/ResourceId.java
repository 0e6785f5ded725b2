/*
 * Carries the videoId string nested under a snippet's resourceId object in an items entry.
 */
package com.caltelix.nettv.nettvapp.ott.entity.youtube;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ResourceId {

    @SerializedName("videoId")
    @Expose
    private String videoId;

    public String getVideoId() {
        return videoId;
    }
}
