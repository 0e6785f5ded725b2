/*
 * Connects a TV-show view to the model: the view's calls go down to the interactor, and the
 * interactor's results come back through this object, acting as listener, and pass straight to the
 * view.
 */
package com.caltelix.nettv.nettvapp.ott.tvshows.main;

import com.caltelix.nettv.nettvapp.ott.entity.tvshows.TvShowBanners;
import com.caltelix.nettv.nettvapp.ott.entity.tvshows.TvShowData;
import com.caltelix.nettv.nettvapp.ott.tvshows.TvShowsApiInterface;

public class TvShowPresImpl implements TvShowsApiInterface.TvShowListener, TvShowsApiInterface.TvShowPresentor {
    TvShowsApiInterface.TvShowView tvShowView;
    TvShowsApiInterface.TvShowInteractor tvShowInteractor;

    public TvShowPresImpl(TvShowsApiInterface.TvShowView tvShowView) {
        this.tvShowView = tvShowView;
        // The model is created here with this presenter as its listener, so each presenter owns
        // one model and receives that model's callbacks on the main thread.
        tvShowInteractor = new TvShowModel(this);

    }

    @Override
    public void getBanners(String AUTHORIZATION,String banner_type) {
          tvShowInteractor.askBanners(AUTHORIZATION,banner_type);
    }


    @Override
    public void takeBanners(TvShowBanners tvShowBanners) {
        tvShowView.setBanners(tvShowBanners);
    }

    @Override
    public void getTvShowData(String AUTHORIZATION) {
        tvShowInteractor.requestTvShowDataWithModel(AUTHORIZATION);
    }

    @Override
    public void onTvShowDataFetched(TvShowData tvShowData) {
        tvShowView.setTvShowDataToView(tvShowData);
    }

    @Override
    public void onErrorOccured(String errMsg) {
        tvShowView.onErrorOccured(errMsg);
    }
}
