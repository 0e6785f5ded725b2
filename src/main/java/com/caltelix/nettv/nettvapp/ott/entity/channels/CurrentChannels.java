/*
 * Pairs a list of Channel objects with an int position; it has no Gson annotations and is filled
 * through its setters.
 */
package com.caltelix.nettv.nettvapp.ott.entity.channels;

import java.util.ArrayList;

public class CurrentChannels {

    private int position;
    private ArrayList<Channel> channelArrayList;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * Returns the stored list itself, so changes made through it show up in this holder.
     */
    public ArrayList<Channel> getChannelArrayList() {
        return channelArrayList;
    }

    public void setChannelArrayList(ArrayList<Channel> channelArrayList) {
        this.channelArrayList = channelArrayList;
    }
}
