/*
 * Declares the DVR Retrofit endpoints and four callback contracts that chain the screen together:
 * the view calls DvrPresenter, the presenter calls DvrDataInteractor, the data model reports
 * through DvrDataListener, and the presenter forwards to DvrView.
 */
package com.caltelix.nettv.nettvapp.ott.channels.dvr;

import com.caltelix.nettv.nettvapp.ott.entity.channels.Epg;
import com.caltelix.nettv.nettvapp.ott.entity.channels.Streaming;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Path;
import retrofit2.http.Url;

public interface DvrApiInterface {

    /**
     * The path is relative to the Retrofit base URL; wrapping the result in Response delivers
     * non-2xx statuses to onNext rather than onError.
     */
    @GET("dvr/{channel_id}/playable")
    @Headers("X-Requested-With:XMLHttpRequest")
    Observable<Response<Streaming>> getDvrUrl(@Header("Authorization") String Authorization,
                                                 @Path("channel_id") int channel_id);

    @GET
    @Headers("X-Requested-With:XMLHttpRequest")
    Observable<Response<List<Epg>>> getDvrEpg(@Url String epgUrl);



    interface DvrView {
        void setDvrPlaying(Streaming streaming);

        void setDvrEpg(List<Epg> epgs);

        void onError(String error);
    }

    interface DvrPresenter {
        void getDvrPlaying(String authorization,int channelId);

        void getDvrEpg(String epgUrl);
    }

    interface DvrDataInteractor {
        void askDvrPlaying(String authorization,int channelId);

        void askDvrEpg(String epgUrl);
    }

    interface DvrDataListener {
        void takeDvrPlaying(Streaming streaming);

        void takeDvrEpg(List<Epg> epgs);

        void onError(String error);
    }

}
