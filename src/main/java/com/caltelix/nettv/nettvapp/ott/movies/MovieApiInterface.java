/*
 * Declares the Retrofit movie endpoints: the main listing, banners, paged category listings, the
 * playable stream for a movie, and movie detail. It also declares the MVP contracts for three
 * flows: the main movie screen, playback, and the paged view-all screen. In each flow the view,
 * listener, presenter and interactor pair up, and the listener repeats the view's callbacks so a
 * presenter can forward them. Every call returns Observable<Response<...>>, so HTTP error statuses
 * reach the subscriber as a Response rather than as an error.
 */
package com.caltelix.nettv.nettvapp.ott.movies;

import com.caltelix.nettv.nettvapp.ott.entity.movies.MovieBannerData;
import com.caltelix.nettv.nettvapp.ott.entity.movies.MovieMainData;
import com.caltelix.nettv.nettvapp.ott.entity.movies.MovieViewAllData;
import com.caltelix.nettv.nettvapp.ott.entity.movies.SingleMovieData;
import com.caltelix.nettv.nettvapp.ott.entity.movies.Streaming;
import com.caltelix.nettv.nettvapp.ott.entity.movies.StreamingFailure;

import io.reactivex.Observable;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface MovieApiInterface {

    /**
     * Every endpoint except singleMovie sends X-Requested-With; singleMovie sends a JSON
     * Content-Type header instead.
     */
    @Headers({
            "X-Requested-With:XMLHttpRequest",
    })
    @GET("movies/all")
    Observable<Response<MovieMainData>> getMovieData(@Header("Authorization") String authToken);

    /**
     * The with value is sent as a query parameter; a null value leaves it out of the URL, as
     * Retrofit does for null query values.
     */
    @Headers({
            "X-Requested-With:XMLHttpRequest",
    })
    @GET("banners")
    Observable<Response<MovieBannerData>> getMovieBanners(@Header("Authorization") String authToken,
                                                          @Query("with") String with);


    /**
     * Pages are chosen by the page query parameter; the view-all screen starts at 1 and asks for
     * higher numbers as the list scrolls.
     */
    @Headers({
            "X-Requested-With:XMLHttpRequest",
    })
    @GET("movies/all/category")
    Observable<Response<MovieViewAllData>> getCategoryData(@Header("Authorization") String authToken,
                                                                       @Query("category_id") int category,
                                                                       @Query("page") int page,
                                                                       @Query("with") String with);

    /**
     * The movie_id argument is substituted into the URL path, so a movie id of 42 requests
     * movies/42/playable.
     */
    @Headers({
            "X-Requested-With:XMLHttpRequest"
    })
    @GET("movies/{movie_id}/playable")
    Observable<Response<Streaming>> getStreamUrl(@Header("Authorization") String authToken,
                                                 @Path("movie_id") int movie_id,
                                                 @Query("with") String with);

    @Headers({
            "Content-Type:application/json",
    })
    @GET("movie/detail/{movie-id}")
    Observable<Response<SingleMovieData>> singleMovie(@Header("Authorization") String authToken,
                                                  @Path("movie-id") int movie_id);


    //MVP

    interface MovieView {
        void onFinishedGettingMovieData(MovieMainData movies);

        void onFinishedGettingMovieBannerData(MovieBannerData banners);

        void onErrorGettingMovieData(String errorMessage);

        void onErrorGettingMovieBannerData(String errorMessage);
    }


    interface MoviePresenter {
        void getMovieData(String auth_token);
        void getMovieBannerData(String auth_token, String with);

    }


    interface MovieInteractor {
        void getMovieData(String authToken);

        void getMovieBannerData(String authToken, String with);

    }


    interface MovieListener {
        void onFinishedGettingMovieData(MovieMainData movies);

        void onErrorGettingMovieData(String errorMessage);

        void onFinishedGettingMovieBannerData(MovieBannerData banners);

        void onErrorGettingMovieBannerData(String errorMessage);

    }


    /**
     * @ Movie Play
     */

    interface MoviePlayView {
        /**
         * Overloaded on its argument type, so the caller's static type chooses between the success
         * payload and the failure payload; a null literal would be ambiguous.
         */
        void onFinishedGettingMoviePlayData(Streaming movieStreams);

        void onFinishedGettingMoviePlayData(StreamingFailure movieStreamsFailure);

        void onErrorGettingMoviePlayData(String errorMessage);

    }

    interface MoviePlayPresenter {
        /**
         * watchToEarn is passed through as a string; nothing here constrains its values.
         */
        void getMoviePlayData(String authorization, int movieId, String watchToEarn);

    }

    interface MoviePlayInteractor {
        void getMoviePlayData(String authorization, int movieId, String watchToEarn);

    }

    interface MoviePlayListener {
        void onFinishedGettingMoviePlayData(Streaming movieStreams);

        void onFinishedGettingMoviePlayData(StreamingFailure movieStreamsFailure);

        void onErrorGettingMoviePlayData(String errorMessage);

    }


    /**
     * View All
     */

    interface MovieViewAllView {

        /**
         * The page number is echoed back with the data; the view-all activity treats page 1 as a
         * fresh list and any other page as an append.
         */
        void onFinishedGettingMovieViewAllData(MovieViewAllData movieViewAll, int page);

        void onErrorGettingMovieViewAllData(String errorMessage);

    }

    interface MovieViewAllPresenter {
        /**
         * The view-all activity calls this with q set to 1 for the first load and 2 for
         * scroll-triggered loads, and with viewAll set to "viewAll".
         */
        void getMoviePlayData(String authorization, int category, int page, int q, String viewAll, String purchaseType);

    }

    interface MovieViewAllInteractor {
        void getMoviePlayData(String authorization, int category, int page, int q, String viewAll, String purchaseType);

    }

    interface MovieViewAllListener {
        void onFinishedGettingMovieViewAllData(MovieViewAllData movieViewAllData, int page);

        void onErrorGettingMovieViewAllData(String errorMessage);

    }


}
