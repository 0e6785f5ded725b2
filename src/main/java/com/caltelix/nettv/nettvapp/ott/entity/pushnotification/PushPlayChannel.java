/*
 * Gson target for a push payload whose "channels" array becomes a list of Channel objects, null
 * when the key is absent.
 */
package com.caltelix.nettv.nettvapp.ott.entity.pushnotification;

import com.caltelix.nettv.nettvapp.ott.entity.channels.Channel;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PushPlayChannel {

    @SerializedName("channels")
    @Expose
    private List<Channel> channels;

    public List<Channel> getChannels() {
        return channels;
    }
}
