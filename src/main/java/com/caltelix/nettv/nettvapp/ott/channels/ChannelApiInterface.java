/*
 * Declares the Retrofit endpoints for channel categories, banners, featured channels, stream
 * links, failure reports, EPG and ad units. Each returns an RxJava Observable of a Retrofit
 * Response, so callers can check the HTTP status as well as the body. ChannelPres and
 * ChannelInteractor declare parallel request methods, and ChannelListener and ChannelView declare
 * parallel result callbacks. The ChannelPlaying interfaces repeat this pattern for one channel's
 * stream and EPG.
 */
package com.caltelix.nettv.nettvapp.ott.channels;

import com.caltelix.nettv.nettvapp.ott.entity.ads.AdUnits;
import com.caltelix.nettv.nettvapp.ott.entity.channels.ChannelBanners;
import com.caltelix.nettv.nettvapp.ott.entity.channels.ChannelFeatured;
import com.caltelix.nettv.nettvapp.ott.entity.channels.ChannelsData;
import com.caltelix.nettv.nettvapp.ott.entity.channels.Epg;
import com.caltelix.nettv.nettvapp.ott.entity.channels.FailedToLoadSuccess;
import com.caltelix.nettv.nettvapp.ott.entity.channels.Streaming;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.Response;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface ChannelApiInterface {
    /**
     * apitoken is sent as the Authorization header exactly as given. Retrofit leaves a null query
     * value out of the URL.
     */
    @Headers("X-Requested-With:XMLHttpRequest")
    @GET("users/channel-categories")
    Observable<Response<List<ChannelsData>>> getChannelData(
            @Header("Authorization")String apitoken,
            @Query("with")String channels);

    @Headers("X-Requested-With:XMLHttpRequest")
    @GET("banners")
    Observable<Response<ChannelBanners>> getBanners(
            @Header("Authorization")String apitoken,
            @Query("with")String banner);

    @Headers("X-Requested-With:XMLHttpRequest")
    @GET("users/feature-channels")
    Observable<Response<ChannelFeatured>> getChannelFeatured(
            @Header("Authorization")String apitoken);

    /**
     * channelId fills the {channel_id} path segment, and pack is sent as the with query.
     */
    @Headers("X-Requested-With:XMLHttpRequest")
    @GET("channels/{channel_id}/playable")
    Observable<Response<Streaming>> getStreamUrl(
            @Header("Authorization")String apitoken,
            @Path("channel_id")int channelId,
            @Query("with")String pack);

    @FormUrlEncoded
    @Headers("X-Requested-With:XMLHttpRequest")
    @POST("api/v3/failed/channel")
    Observable<Response<FailedToLoadSuccess>> getFailedToLoad(
            @Header("Authorization") String apitoken,
            @Field("channel_id") int channelId,
            @Field("os") String os,
            @Field("type")  int type
    );

    @Headers("X-Requested-With:XMLHttpRequest")
    @GET
    Observable<Response<List<Epg>>> getChannelEpg(
            @Url String link

    );
    /**
     * Unlike the other endpoints, this request omits the X-Requested-With header.
     */
    @GET("users/admob")
    Observable<Response<AdUnits>> getDefaultAdUnits(
            @Header("Authorization")String apitoken);


    /**
     * Interfaces nested in an interface are implicitly public and static, so these contracts can
     * be implemented without any ChannelApiInterface instance.
     */
    interface ChannelPlayingPres {
        void getChannelPlaying(String token, int channelId, String oms);
        void getChannelEpg(String epgUrl);
    }

    interface ChannelPlayingInteractor {
        void askChannelPlaying(String token, int channelId, String oms);
        void askChannelEpg(String epgUrl);
    }

    interface ChannelPlayingView {
        void setChannelPlaying(Streaming channelPlaying);
        void setChannelEpg(List<Epg> channelEpgs);
        void onPlayError(String error);
        void onEpgError(String error);
    }

    /**
     * Signatures match ChannelPlayingView one for one, with take methods in place of set methods.
     */
    interface ChannelPlayingListener {
        void takeChannelPlaying(Streaming channelPlaying);
        void takeChannelEpg(List<Epg> channelEpgs);
        void onPlayError(String link);
        void onEpgError(String message);
    }

    interface ChannelPres {
        void getChannelList(String accessToken, String channelLink);
        void getBanners(String accessToken, String banners);
        void getChannelFeatured(String accessToken);

    }

    interface ChannelInteractor {
        void askChannelList(String accessToken, String channelLink);
        void askBanners(String accessToken, String banners);
        void askChannelFeatured(String accessToken);
    }

    interface ChannelView {
        void setChannelList(List<ChannelsData> channels);
        void setBanners(ChannelBanners banners);
        void setChannelFeatured(ChannelFeatured featuredChannels);
        void onError(String error);
    }

    /**
     * Mirrors ChannelView one for one, with take methods in place of set methods.
     */
    interface ChannelListener {
        void takeChannelList(List<ChannelsData> channels);
        void takeBanners(ChannelBanners banners);
        void takeChannelFeatured(ChannelFeatured featuredChannels);
        void onError(String message);
    }

    /**
     * Single callback with no arguments or result.
     */
    interface UpdateChannelData {
        void getUpdate();
    }
}
