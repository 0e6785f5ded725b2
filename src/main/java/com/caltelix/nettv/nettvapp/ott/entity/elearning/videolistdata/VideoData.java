package com.caltelix.nettv.nettvapp.ott.entity.elearning.videolistdata;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Video of one subject. type is "success" or "error"; on success message holds the stream URL.
 */
public class VideoData {

    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("message")
    @Expose
    private String message;

    public String getType() {
        return type;
    }

    public String getMessage() {
        return message;
    }
}
