/*
 * Sends a push token to the notification endpoint and reports the result to the listener given at
 * construction. getPushTokenData builds the API from ApiManager's adapter and subscribes to an
 * Observable that makes the request on the IO scheduler and delivers results on the Android main
 * thread. A 200 reply passes its PushToken body to the success callback; other statuses and stream
 * errors become messages for the error callback.
 */
package com.caltelix.nettv.nettvapp.ott.pushnotification.sendtoken;

import com.caltelix.nettv.nettvapp.common.ApiManager;
import com.caltelix.nettv.nettvapp.ott.entity.pushnotification.PushToken;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.HttpException;
import retrofit2.Response;

public class PushTokenModel implements PushNotificationApiInterface.PushTokenDataInteractor{

    private PushNotificationApiInterface.PushTokenDataListener pushTokenDataListener;

    public PushTokenModel(PushNotificationApiInterface.PushTokenDataListener pushTokenDataListener) {
        this.pushTokenDataListener = pushTokenDataListener;
    }

    @Override
    public void getPushTokenData(String authorization, String token) {
        PushNotificationApiInterface API = ApiManager.getAdapter().create(PushNotificationApiInterface.class);

        // subscribeOn moves the network work off the caller's thread, and observeOn ensures that
        // the listener methods run on the main thread.
        Observable<Response<PushToken>> mObservable = API.getPushToken(authorization, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

        mObservable.subscribe(new Observer<Response<PushToken>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Response<PushToken> pushTokenResponse) {
                // For a non-200 reply that still has a parsed body, such as a 201, the server's
                // own getResponse() text is passed on as the error message.
                if (pushTokenResponse.code() == 200)
                    pushTokenDataListener.onFinishedGettingPushTokenUpdateData(pushTokenResponse.body());
                else
                    // error responses usually carry no parsed body
                    pushTokenDataListener.onErrorGettingPushTokenUpdateData(pushTokenResponse.body() != null
                            ? pushTokenResponse.body().getResponse() : "Internal Server Error.");
            }

            // This is reached for failures that produce no Response, such as network errors; each
            // known type maps to a fixed message.
            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                if(e instanceof HttpException){
                    pushTokenDataListener.onErrorGettingPushTokenUpdateData("No Internet Connection.");
                }else if(e instanceof UnknownHostException){
                    pushTokenDataListener.onErrorGettingPushTokenUpdateData("Couldn't connect to server.");
                }else if(e instanceof SocketTimeoutException){
                    pushTokenDataListener.onErrorGettingPushTokenUpdateData("Connection timed out.");
                }else if(e instanceof ConnectException){
                    pushTokenDataListener.onErrorGettingPushTokenUpdateData("Couldn't connect to server. Please check your network connection.");
                }else{
                    pushTokenDataListener.onErrorGettingPushTokenUpdateData("Internal Server Error.");
                }
            }

            // The request emits a single Response, and all of the handling takes place in onNext,
            // so completion needs no action.
            @Override
            public void onComplete() {

            }
        });
    }
}
