/*
 * Sits between a SearchView and the SearchDataModel it creates. Search requests are passed down
 * unchanged, and each of the three result callbacks is passed back up to the view unchanged. It
 * holds no state besides these two references.
 */
package com.caltelix.nettv.nettvapp.ott.movies.search;

import com.caltelix.nettv.nettvapp.ott.entity.search.SearchFailureData;
import com.caltelix.nettv.nettvapp.ott.entity.search.SearchSucessData;

public class SearchPresImpl implements SearchApiInterface.SearchDataListener, SearchApiInterface.SearchPresenter {

    SearchApiInterface.SearchView searchView;
    SearchApiInterface.SearchDataInteractor searchDataInteractor;

    public SearchPresImpl(SearchApiInterface.SearchView searchView) {
        this.searchView = searchView;
        // Passing this makes the presenter the model's listener, so every result the model reports
        // comes back through the methods below.
        searchDataInteractor = new SearchDataModel(this);
    }


    @Override
    public void searchForMovie(String AUTHORIZATION, String query) {
        searchDataInteractor.searchForMovie(AUTHORIZATION, query);
    }

    @Override
    public void onFinishedSearching(SearchSucessData searchSucessData) {
        searchView.onFinishedSearching(searchSucessData);
    }

    @Override
    public void onFinishedSearching(SearchFailureData searchFailureData) {
        searchView.onFinishedSearching(searchFailureData);
    }

    @Override
    public void onErrorSearching(String message) {
        searchView.onErrorSearching(message);
    }


}
