/*
 * Declares the Retrofit search endpoint together with the contracts linking the search screen, its
 * presenter and the data model. A query goes from the view to SearchPresenter and then to
 * SearchDataInteractor. Results come back through SearchDataListener, whose three callbacks match
 * SearchView's so the presenter can forward them unchanged.
 */
package com.caltelix.nettv.nettvapp.ott.movies.search;

import com.caltelix.nettv.nettvapp.ott.entity.search.SearchFailureData;
import com.caltelix.nettv.nettvapp.ott.entity.search.SearchSucessData;

import io.reactivex.Observable;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Query;

public interface SearchApiInterface {
    @Headers("X-Requested-With:XMLHttpRequest")
    @GET("movies/all/search")
    Observable<Response<SearchSucessData>> searchForMovie(@Header("Authorization") String authorization,
                                                          @Query("search") String query);

    interface SearchView {

        void onFinishedSearching(SearchSucessData searchSucessData);

        void onFinishedSearching(SearchFailureData searchFailureData);

        void onErrorSearching(String message);
    }

    interface SearchPresenter {
        void searchForMovie(String AUTHORIZATION, String query);
    }

    interface SearchDataInteractor {
        void searchForMovie(String AUTHORIZATION, String query);
    }

    interface SearchDataListener {

        void onFinishedSearching(SearchSucessData searchSucessData);

        void onFinishedSearching(SearchFailureData searchFailureData);

        void onErrorSearching(String message);
    }

}
