/*
 * Declares the Retrofit endpoint that posts a push token as a form field with an Authorization
 * header. It also holds the view, presenter, interactor and listener contracts that carry a
 * request from a screen to PushTokenModel and carry the result back.
 */
package com.caltelix.nettv.nettvapp.ott.pushnotification.sendtoken;

import com.caltelix.nettv.nettvapp.ott.entity.pushnotification.PushToken;

import io.reactivex.Observable;

import retrofit2.Response;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface PushNotificationApiInterface {

    /**
     * Because the result is wrapped in Response, non-2xx replies reach the subscriber's onNext
     * with their status code instead of arriving as errors.
     */
    @Headers({"X-Requested-With:XMLHttpRequest"})
    @FormUrlEncoded
    @POST("api/v1/notification/generate")
    public Observable<Response<PushToken>> getPushToken(
            @Header("Authorization") String authorization,
            @Field("token") String token);


    interface PushTokenView{
        void onFinishedGettingPushTokenData(PushToken pushToken);
        void onErrorGettingPushTokenData(String message);
    }

    interface PushTokenPresenter {
        void getPushTokenUpdateData(String customerId, String token);
    }

    /**
     * Implemented by PushTokenModel, whose results come back through PushTokenDataListener.
     */
    interface PushTokenDataInteractor{
        void getPushTokenData(String authorization, String token);
    }

    interface PushTokenDataListener{
        void onFinishedGettingPushTokenUpdateData(PushToken pushToken);
        void onErrorGettingPushTokenUpdateData(String message);
    }

}
