/*
 * Gson model of one stream source: a link from the "link" key and an integer server type from
 * "server_type".
 */
package com.caltelix.nettv.nettvapp.ott.entity.channels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Streaming {

    @SerializedName("link")
    @Expose
    private String link;

    /**
     * Because this is a primitive int, a missing server_type key leaves it 0.
     */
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
