/*
 * Presenter that sits between a channel screen's view and a ChannelModel. The get* methods pass
 * the token and their other argument unchanged to the model it creates. The take* and onError
 * methods, the ChannelListener side, hand each result or error message straight to the view
 * without changing it.
 */
package com.caltelix.nettv.nettvapp.ott.channels.main;

import com.caltelix.nettv.nettvapp.ott.channels.ChannelApiInterface;
import com.caltelix.nettv.nettvapp.ott.entity.channels.ChannelBanners;
import com.caltelix.nettv.nettvapp.ott.entity.channels.ChannelFeatured;
import com.caltelix.nettv.nettvapp.ott.entity.channels.ChannelsData;

import java.util.List;

public class ChannelPresImpl implements ChannelApiInterface.ChannelListener, ChannelApiInterface.ChannelPres {
    ChannelApiInterface.ChannelView channelView;
    ChannelApiInterface.ChannelInteractor channelModel;

    public ChannelPresImpl(ChannelApiInterface.ChannelView channelView) {
        this.channelView = channelView;
        // The model is created here and handed this presenter as its ChannelListener, so each
        // presenter owns exactly one model.
        channelModel = new ChannelModel(this);
    }
    @Override
    public void getBanners(String token, String type) {
        channelModel.askBanners(token, type);
    }

    @Override
    public void getChannelFeatured(String token) {
        channelModel.askChannelFeatured(token);
    }

    @Override
    public void getChannelList(String token, String token_category) {
        channelModel.askChannelList(token, token_category);
    }

    @Override
    public void takeBanners(ChannelBanners channelBanners) {
        channelView.setBanners(channelBanners);
    }

    @Override
    public void takeChannelFeatured(ChannelFeatured channelFeatured) {
        channelView.setChannelFeatured(channelFeatured);
    }

    @Override
    public void takeChannelList(List<ChannelsData> channelsDatas) {
        channelView.setChannelList(channelsDatas);
    }

    @Override
    public void onError(String error) {
        channelView.onError(error);
    }
}
