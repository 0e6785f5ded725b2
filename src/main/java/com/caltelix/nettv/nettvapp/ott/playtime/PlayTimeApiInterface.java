/*
 * Declares the Retrofit call that POSTs a PlayVideo as JSON to content-usage with an Authorization
 * header. It emits the whole Response, so callers can read the status code and the error body.
 */
package com.caltelix.nettv.nettvapp.ott.playtime;

import com.caltelix.nettv.nettvapp.ott.entity.playtime.PlayVideo;
import com.caltelix.nettv.nettvapp.ott.entity.playtime.PlayVideoResponse;

import io.reactivex.Observable;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface PlayTimeApiInterface {
    @Headers("Content-Type:application/json")
    @POST("content-usage")
    Observable<Response<PlayVideoResponse>> getPlayTime(@Header("Authorization")String authorization, @Body PlayVideo playVideo);
}
