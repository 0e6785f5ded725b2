/*
 * Gson target for one TV show entry: title, link, image, type and creation date, each kept as the
 * raw JSON string and exposed through getters.
 */
package com.caltelix.nettv.nettvapp.ott.entity.tvshows;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TvShow {

    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("tvshow_url")
    @Expose
    private String tvshowUrl;
    @SerializedName("tvshow_image")
    @Expose
    private String tvshowImage;
    @SerializedName("tvshow_type")
    @Expose
    private String tvshowType;
    /**
     * created_date stays a string; nothing here parses it, so its format is whatever the server
     * sends.
     */
    @SerializedName("created_date")
    @Expose
    private String createdDate;

    public String getTitle() {
        return title;
    }

    public String getTvshowUrl() {
        return tvshowUrl;
    }

    public String getTvshowImage() {
        return tvshowImage;
    }

    public String getTvshowType() {
        return tvshowType;
    }

    public String getCreatedDate() {
        return createdDate;
    }
}
