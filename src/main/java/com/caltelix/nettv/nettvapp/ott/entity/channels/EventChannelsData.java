/*
 * Wraps a list of channel categories so the whole set can be passed around as one object.
 */
package com.caltelix.nettv.nettvapp.ott.entity.channels;

import java.util.List;

public class EventChannelsData {

    private List<ChannelsData> channelsData;

    public List<ChannelsData> getChannelsData() {
        return channelsData;
    }

    public void setChannelsData(List<ChannelsData> channelsData) {
        this.channelsData = channelsData;
    }

}
