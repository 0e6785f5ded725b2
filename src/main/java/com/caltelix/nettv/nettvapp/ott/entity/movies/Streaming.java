/*
 * Plain Gson model for one stream entry, holding a link string and an integer server type from the
 * JSON keys link and server_type, with no storage or parceling.
 */
package com.caltelix.nettv.nettvapp.ott.entity.movies;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Streaming {

    @SerializedName("link")
    @Expose
    private String link;
    @SerializedName("server_type")
    @Expose
    private int serverType;

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public int getServerType() {
        return serverType;
    }

    public void setServerType(int serverType) {
        this.serverType = serverType;
    }

}
