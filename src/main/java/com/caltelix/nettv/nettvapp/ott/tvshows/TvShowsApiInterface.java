/*
 * Declares the Retrofit endpoints for TV show lists, banners and paged view-all data, plus the
 * contracts that pass those results between screens and network code. Each endpoint sends the
 * X-Requested-With header and takes the Authorization value from the caller. Each returns an
 * Observable of the full Response, so callers can read the HTTP status as well as the body. The
 * nested interfaces come in pairs: request methods (presenter, interactor) and result callbacks
 * (listener, view).
 */
package com.caltelix.nettv.nettvapp.ott.tvshows;

import com.caltelix.nettv.nettvapp.ott.entity.tvshows.TvShowBanners;
import com.caltelix.nettv.nettvapp.ott.entity.tvshows.TvShowData;
import com.caltelix.nettv.nettvapp.ott.entity.tvshows.TvShowViewAllData;

import io.reactivex.Observable;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Query;

public interface TvShowsApiInterface {
    @Headers({
            "X-Requested-With:XMLHttpRequest"
    })
    //method to get data from server
    @GET("tvshows")
    Observable<Response<TvShowData>> getTvShowData(final @Header("Authorization") String AUTHORIZATION);

    @Headers({
            "X-Requested-With:XMLHttpRequest"
    })
    //method to get data from server
    @GET("banners")
    Observable<Response<TvShowBanners>> getBanners(final @Header("Authorization") String AUTHORIZATION, final @Query("with") String with);

    @Headers({
            "X-Requested-With:XMLHttpRequest"
    })
    //method to get data from server
    @GET("tvshows/all")
    Observable<Response<TvShowViewAllData>> getTvShowViewAllData(final @Header("Authorization") String AUTHORIZATION,
                                                                final @Query("category") int category,
                                                                final @Query("page") int page);

    interface TvShowPresentor {
        void getTvShowData(String AUTHORIZATION);
        void getBanners(String AUTHORIZATION, String with);

    }

    interface TvShowView {
        void setBanners(TvShowBanners response);
        void setTvShowDataToView(TvShowData body);
        void onErrorOccured(String err);
    }

    interface TvShowInteractor {
        void requestTvShowDataWithModel(String AUTHORIZATION);
        void askBanners(String AUTHORIZATION, String with);
    }

    interface TvShowListener {
        void onTvShowDataFetched(TvShowData body);
        void takeBanners(TvShowBanners response);
        void onErrorOccured(String s);
    }




    interface TvShowViewAllPresentor {
        void getViewAll(String AUTHORIZATION,int category,int page);
        /**
         * Separate methods for the first page and later pages deliver their results to separate
         * callbacks, setViewAll and setPaginatedViewAll.
         */
        void getPaginatedViewAll(String AUTHORIZATION,int category,int page);
    }

    interface TvShowViewAllView {
        void setViewAll(TvShowViewAllData response);
        void setPaginatedViewAll(TvShowViewAllData response);

        void onErrorOccured(String err);
    }

    interface TvShowViewAllInteractor {
        void askViewAll(String AUTHORIZATION,int category,int page);
        void askPaginatedViewAll(String AUTHORIZATION,int category,int page);
    }

    interface TvShowViewAllListener {
        void takeViewAll(TvShowViewAllData response);
        void takePaginatedViewAll(TvShowViewAllData response);
        void onErrorOccured(String s);
    }
}
