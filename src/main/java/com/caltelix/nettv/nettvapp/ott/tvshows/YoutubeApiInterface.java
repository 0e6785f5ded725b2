/*
 * Declares Retrofit calls to the YouTube Data API v3 playlistItems and playlists endpoints, plus
 * the interactor, presenter, listener and view contracts that carry their results to a screen.
 * Every argument, maxResults included, goes out as a string query parameter, and the caller passes
 * the API key on each request. Channel playlists have separate first-page and next-page callbacks,
 * and featured playlist items have their own callback, so a view can tell which request a result
 * answers.
 */
package com.caltelix.nettv.nettvapp.ott.tvshows;

import com.google.gson.JsonElement;
import com.caltelix.nettv.nettvapp.ott.entity.youtube.FeaturedPlaylist;
import com.caltelix.nettv.nettvapp.ott.entity.youtube.Video;
import com.caltelix.nettv.nettvapp.ott.entity.youtube.YoutubePlaylist;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface YoutubeApiInterface {

    /**
     * Lists the items of one playlist; part selects which resource parts are returned.
     */
    @GET("youtube/v3/playlistItems")
    Observable<Response<FeaturedPlaylist>> getYoutubeFeaturedPlaylist(@Query("part") String part,
                                                                      @Query("playlistId") String playlistId,
                                                                      @Query("maxResults") String maxResults,
                                                                      @Query("key") String key);



    /**
     * Same request as the one above, but it returns the parsed JSON tree directly instead of an
     * Observable of the Response, so no HTTP status reaches the caller.
     */
    @GET("youtube/v3/playlistItems")
    JsonElement getYoutubeFeaturedPlaylistJsonElement(@Query("part") String part,
                                                                      @Query("playlistId") String playlistId,
                                                                      @Query("maxResults") String maxResults,
                                                                      @Query("key") String key);


    /**
     * Lists a channel's playlists. pageToken selects a page, fields trims the response and order
     * sets the sort, and all of them are passed through unchanged.
     */
    @GET("youtube/v3/playlists")
    Observable<Response<YoutubePlaylist>> getYoutubePlaylist(@Query("part") String part,
                                                             @Query("channelId") String channelId,
                                                             @Query("maxResults") String maxResults,
                                                             @Query("pageToken") String pageToken,
                                                             @Query("fields") String fields,
                                                             @Query("order") String order,
                                                             @Query("key") String key);

    interface YoutubeInteractor{
        /**
         * YoutubeChannelActivity calls the presenter counterpart with "10", an empty token,
         * "items" and position 0.
         */
        void sendYoutubeDataToPresenter(String channelId, String maxResults, String pageToken, String fields, int position);
        void sendPlaylistDataToPresenter(String playlistId, String maxResults);
    }

    interface YoutubePresenter {
        void sendYoutubeData(String channelId, String maxResults, String pageToken, String fields, int position);
        void sendPlaylistdata(String playlistId, String maxResults);
        void onItemClick(List<Video> items, int position);
    }

    interface YoutubeListener {
        void onYoutubeDataFetched(YoutubePlaylist videoDataResponse);
        void onPlaylistDataFetched(FeaturedPlaylist response);
        void onErrorOccured(String s);
        void onNextPageYoutubeDataFetched(YoutubePlaylist videoDataResponse);
    }

    interface YoutubeView {
        void setYoutubeDataToList(YoutubePlaylist videoDataResponse);
        void setPlaylistDataToList(FeaturedPlaylist response);
        void errorMessage(String err);
        void setNextPageYoutubeDataToList(YoutubePlaylist videoDataResponse);
    }
}
