/*
 * Presenter for the channel playback screen. The get* calls go to the ChannelPlayingModel it
 * creates, which replies on the main thread through the take* and on*Error callbacks here. Each
 * reply is passed unchanged to the view. Stream and EPG have separate success and error paths, so
 * an EPG failure never appears as a play error.
 */
package com.caltelix.nettv.nettvapp.ott.channels.playing;

import com.caltelix.nettv.nettvapp.ott.channels.ChannelApiInterface;
import com.caltelix.nettv.nettvapp.ott.entity.channels.Epg;
import com.caltelix.nettv.nettvapp.ott.entity.channels.Streaming;

import java.util.List;

public class ChannelPlayingPresImpl implements ChannelApiInterface.ChannelPlayingListener, ChannelApiInterface.ChannelPlayingPres {

    ChannelApiInterface.ChannelPlayingView channelPlayingView;
    ChannelApiInterface.ChannelPlayingInteractor channelPlayingModel;

    public ChannelPlayingPresImpl(ChannelApiInterface.ChannelPlayingView channelPlayingView) {
        this.channelPlayingView = channelPlayingView;
        // The model keeps this presenter as its listener, and that is how every result reaches the
        // callbacks below.
        channelPlayingModel = new ChannelPlayingModel(this);
    }

    @Override
    public void takeChannelPlaying(Streaming channelPlaying) {
        channelPlayingView.setChannelPlaying(channelPlaying);
    }
    @Override
    public void takeChannelEpg(List<Epg> epgDatas) {
        channelPlayingView.setChannelEpg(epgDatas);
    }
    @Override
    public void onPlayError(String error) {
        channelPlayingView.onPlayError(error);
    }
    @Override
    public void onEpgError(String error) {
        channelPlayingView.onEpgError(error);
    }
    @Override
    public void getChannelPlaying(String token, int channelId, String type) {
        channelPlayingModel.askChannelPlaying(token, channelId, type);
    }
    @Override
    public void getChannelEpg(String channelId) {
        channelPlayingModel.askChannelEpg(channelId);
    }


}
