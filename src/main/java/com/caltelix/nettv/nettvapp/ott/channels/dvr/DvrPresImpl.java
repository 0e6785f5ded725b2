/*
 * Relays between the DVR screen and DvrDataModel: requests from the view go straight to the data
 * model, and results return through the DvrDataListener methods to the view unchanged.
 */
package com.caltelix.nettv.nettvapp.ott.channels.dvr;

import com.caltelix.nettv.nettvapp.ott.entity.channels.Epg;
import com.caltelix.nettv.nettvapp.ott.entity.channels.Streaming;

import java.util.List;

public class DvrPresImpl implements  DvrApiInterface.DvrDataListener, DvrApiInterface.DvrPresenter{

    DvrApiInterface.DvrView dvrView;
    DvrApiInterface.DvrDataInteractor dvrDataModel;

    DvrPresImpl(DvrApiInterface.DvrView dvrView){
        this.dvrView=dvrView;
        // The data model reports to this presenter, which is how results reach dvrView.
        dvrDataModel=new DvrDataModel(this);
    }

    @Override
    public void getDvrPlaying(String authorization,int channelId) {
        dvrDataModel.askDvrPlaying(authorization,channelId);
    }

    @Override
    public void getDvrEpg(String epgUrl) {
        dvrDataModel.askDvrEpg(epgUrl);
    }

    @Override
    public void takeDvrPlaying(Streaming streaming) {
        dvrView.setDvrPlaying(streaming);
    }

    @Override
    public void takeDvrEpg(List<Epg> epgs) {
        dvrView.setDvrEpg(epgs);
    }

    @Override
    public void onError(String error) {
        dvrView.onError(error);
    }
}
