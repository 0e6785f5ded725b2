/*
 * Declares Retrofit endpoints that return RxJava Observables wrapping the full HTTP Response, so
 * callers can check the status code before using the body. Every call marks itself as an
 * XMLHttpRequest, and the caller supplies the Authorization header value.
 */
package com.caltelix.nettv.nettvapp.ott.pushnotification.play;

import com.caltelix.nettv.nettvapp.ott.entity.channels.ChannelsData;
import com.caltelix.nettv.nettvapp.ott.entity.movies.MovieData;
import com.caltelix.nettv.nettvapp.ott.entity.movies.MovieViewAllData;
import com.caltelix.nettv.nettvapp.ott.entity.news.DataNews;
import com.caltelix.nettv.nettvapp.ott.entity.pushnotification.PushPlayChannel;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface PushPlayApiInterface {

    @Headers("X-Requested-With:XMLHttpRequest")
    @GET("users/channel-categories")
    Observable<Response<List<ChannelsData>>> getChannelData(
            @Header("Authorization") String token,
            @Query("with") String channel
    );

    @Headers("X-Requested-With:XMLHttpRequest")
    @GET("movies")
    Observable<Response<MovieData>> getMovieData(
            @Header("Authorization") String token
    );

    /**
     * Both query values are sent as strings, and Retrofit leaves a parameter out of the URL when
     * its value is null.
     */
    @Headers("X-Requested-With:XMLHttpRequest")
    @GET("users/categories/movie")
    Observable<Response<MovieViewAllData>> getPushPlayMovie(
            @Header("Authorization") String token,
            @Query("category_id") String category_id, @Query("page") String page

    );

    /**
     * No path is fixed here: the caller passes the URL, and Retrofit uses it in place of a
     * relative path.
     */
    @Headers("X-Requested-With:XMLHttpRequest")
    @GET
    Observable<Response<DataNews>> getPushNewsData(
            @Header("Authorization") String token,
            @Url String url
    );

    /**
     * Uses the same path as getChannelData, but filters by a categoryId query and parses the body
     * as a single PushPlayChannel instead of a list.
     */
    @Headers("X-Requested-With:XMLHttpRequest")
    @GET("users/channel-categories")
    Observable<Response<PushPlayChannel>> getPushPlayChannel(
            @Header("Authorization") String token,
            @Query("categoryId") String categoryId
    );


}
