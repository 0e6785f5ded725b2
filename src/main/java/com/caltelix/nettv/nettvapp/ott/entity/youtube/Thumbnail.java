/*
 * One thumbnail image, reduced to its url string; Thumbnails holds the medium-sized one.
 */
package com.caltelix.nettv.nettvapp.ott.entity.youtube;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Thumbnail {

    @SerializedName("url")
    @Expose
    private String url;

    public String getUrl() {
        return url;
    }
}
