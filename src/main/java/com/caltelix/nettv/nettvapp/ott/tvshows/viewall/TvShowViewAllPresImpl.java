/*
 * Presenter for the category listing screen: it forwards the view's first-page and next-page
 * requests to the model and routes the model's two success callbacks and its errors, unchanged, to
 * the matching view methods.
 */
package com.caltelix.nettv.nettvapp.ott.tvshows.viewall;

import com.caltelix.nettv.nettvapp.ott.entity.tvshows.TvShowViewAllData;
import com.caltelix.nettv.nettvapp.ott.tvshows.TvShowsApiInterface;

public class TvShowViewAllPresImpl implements TvShowsApiInterface.TvShowViewAllListener,TvShowsApiInterface.TvShowViewAllPresentor{
    TvShowsApiInterface.TvShowViewAllView tvShowViewAllView;
    TvShowsApiInterface.TvShowViewAllInteractor tvShowViewAllInteractor;

    public TvShowViewAllPresImpl(TvShowsApiInterface.TvShowViewAllView tvShowViewAllView) {
        this.tvShowViewAllView = tvShowViewAllView;
        // Creates its own model with this presenter as listener, which is how takeViewAll,
        // takePaginatedViewAll and onErrorOccured get called.
        tvShowViewAllInteractor = new TvShowViewAllModel(this);
    }

    @Override
    public void takeViewAll(TvShowViewAllData tvShowViewAllData) {
        tvShowViewAllView.setViewAll(tvShowViewAllData);
    }

    /**
     * Kept separate from takeViewAll so the view can append a page instead of replacing the list.
     */
    @Override
    public void takePaginatedViewAll(TvShowViewAllData tvShowViewAllData) {
        tvShowViewAllView.setPaginatedViewAll(tvShowViewAllData);
    }

    @Override
    public void getViewAll(String AUTHORIZATION, int category_id,int page) {
        tvShowViewAllInteractor.askViewAll(AUTHORIZATION,category_id,page);
    }

    @Override
    public void getPaginatedViewAll(String AUTHORIZATION, int category_id,int page) {
        tvShowViewAllInteractor.askPaginatedViewAll(AUTHORIZATION,category_id,page);
    }

    @Override
    public void onErrorOccured(String errMsg) {
       tvShowViewAllView.onErrorOccured(errMsg);
    }
}
