/*
 * Holds the channel player's state in a fragment that setRetainInstance(true) keeps across
 * configuration changes: current channel, link, playback position, category and channel lists,
 * current channels and pager position. Values set before recreation can be read back from the same
 * instance afterwards. Nothing is saved to the Bundle, so process death loses them.
 */
package com.caltelix.nettv.nettvapp.ott.channels;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import com.caltelix.nettv.nettvapp.ott.entity.channels.Channel;
import com.caltelix.nettv.nettvapp.ott.entity.channels.ChannelsData;
import com.caltelix.nettv.nettvapp.ott.entity.channels.CurrentChannels;

import java.util.List;

/**
 * Nothing added here may hold the activity, its context or its views, since this instance outlives
 * them.
 */
public class ChannelRetainFragment extends Fragment {
    private Channel currentChannel;
    private String channelLink;
    /**
     * Defaults to 0, as does viewPagerPos. The object fields stay null until they are set.
     */
    private long videoPosition;
    private List<ChannelsData> channelCategories;
    private List<Channel> channelList;
    private CurrentChannels currentChannels;
    private int viewPagerPos;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this same object when the activity is recreated, so the fields below carry over.
        setRetainInstance(true);
    }

    public String getChannelLink() {
        return channelLink;
    }

    public void setChannelLink(String channelLink) {
        this.channelLink = channelLink;
    }

    public long getVideoPosition() {
        return videoPosition;
    }

    public void setVideoPosition(long videoPosition) {
        this.videoPosition = videoPosition;
    }

    public Channel getCurrentChannel() {
        return currentChannel;
    }

    public void setCurrentChannel(Channel currentChannel) {
        this.currentChannel = currentChannel;
    }

    /**
     * Lists are stored and returned by reference, not copied, so edits made through a getter
     * change the retained state.
     */
    public List<ChannelsData> getChannelCategories() {
        return channelCategories;
    }

    public void setChannelCategories(List<ChannelsData> channelCategories) {
        this.channelCategories = channelCategories;
    }

    public List<Channel> getChannelList() {
        return channelList;
    }

    public void setChannelList(List<Channel> channelList) {
        this.channelList = channelList;
    }

    public CurrentChannels getCurrentChannels() {
        return currentChannels;
    }

    public void setCurrentChannels(CurrentChannels currentChannels) {
        this.currentChannels = currentChannels;
    }

    public int getViewPagerPos() {
        return viewPagerPos;
    }

    public void setViewPagerPos(int viewPagerPos) {
        this.viewPagerPos = viewPagerPos;
    }
}
