/*
 * Keeps only the "medium" entry of a thumbnails object; Gson ignores any other sizes in the JSON.
 */
package com.caltelix.nettv.nettvapp.ott.entity.youtube;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Thumbnails {

    @SerializedName("medium")
    @Expose
    private Thumbnail medium;

    public Thumbnail getMedium() {
        return medium;
    }
}
