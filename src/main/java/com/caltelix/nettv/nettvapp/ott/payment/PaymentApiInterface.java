/*
 * Declares the Retrofit endpoints for buying a movie, buying a channel, redeeming a scratch card
 * and topping up, along with the contracts each flow uses. A request goes from view to presenter
 * to interactor, and the interactor calls the endpoint. Results come back through the listener
 * into the presenter and then to the view, so listener and view declare matching callbacks. A
 * success payload and a failure payload share one method name and are told apart by overloading on
 * the argument type.
 */
package com.caltelix.nettv.nettvapp.ott.payment;

import com.caltelix.nettv.nettvapp.ott.entity.payment.RechargeCardFailureData;
import com.caltelix.nettv.nettvapp.ott.entity.payment.RechargeCardSuccessData;
import com.caltelix.nettv.nettvapp.ott.entity.payment.SingleChannelBuyFailureData;
import com.caltelix.nettv.nettvapp.ott.entity.payment.SingleChannelBuySucessData;
import com.caltelix.nettv.nettvapp.ott.entity.payment.SingleMovieBuyFailureData;
import com.caltelix.nettv.nettvapp.ott.entity.payment.SingleMovieBuySucessData;
import com.caltelix.nettv.nettvapp.ott.entity.payment.TopUpData;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Query;

/**
 * Each endpoint sends the caller's token string unchanged as the Authorization header, so it must
 * already be in the form the server expects. The fixed X-Requested-With header is added to each
 * request.
 */
public interface PaymentApiInterface {

    /**
     * Wrapping the body in Response lets the subscriber read the HTTP status and the error body,
     * instead of having non-2xx codes raised as errors.
     */
    @Headers("X-Requested-With:XMLHttpRequest")
    @GET("movies/purchase")
    Observable<Response<SingleMovieBuySucessData>> getBuyData(@Header("Authorization") String authToken, @Query("movieId") int movieId, @Query("type") String type);

    /**
     * Here duration is an int, while the presenter and interactor contracts take a String, so the
     * value has to be converted before this call.
     */
    @Headers("X-Requested-With:XMLHttpRequest")
    @GET("purchase/channel")
    Observable<Response<SingleChannelBuySucessData>> getSingleChannelBuyData(@Header("Authorization") String authToken, @Query("duration") int duration, @Query("channelId") int channelId, @Query("timeSpan") String timeSpan, @Query("type") String type);

    /**
     * The scratch-card number and device type are sent as plain query parameters, alongside the
     * token.
     */
    @Headers("X-Requested-With:XMLHttpRequest")
    @GET("scratch-card")
    Observable<Response<RechargeCardSuccessData>> getRechargeCardData(@Header("Authorization") String authToken, @Query("scratchCard") String scratchCardNumber, @Query("deviceType") String deviceType);

    /**
     * This one returns a plain Call of the raw body rather than an Observable, so nothing is sent
     * until the call is executed or enqueued, and the body arrives unparsed.
     */
    @Headers("X-Requested-With:XMLHttpRequest")
    @GET("topup")
    Call<ResponseBody> getTopUpData(@Header("Authorization") String authToken, @Query("device_id") String deviceId, @Query("package_id") String packageId);

    //TOPUP
    interface TopUpPresenter {
        /**
         * Takes the three strings that the top-up endpoint sends as the header, device_id and
         * package_id.
         */
        void getTopUpData(String authToken, String deviceId, String packageId);
    }

    interface TopUpInteractor {
        void getTopUpData(String authToken, String deviceId, String packageId);
    }

    interface TopUpListener {
        /**
         * The listener and view declare the same two callbacks, so a presenter can pass each
         * result straight through.
         */
        void onFinishedGettingTopUpData(TopUpData topUpData);
        void onErrorGettingTopUpData(String errorMsg);
    }

    interface TopUpView {
        void onFinishedGettingTopUpData(TopUpData topUpData);
        void onErrorGettingTopUpData(String errorMsg);
    }

    //PRESENTER

    //RECHARGE
    interface RechargeCardPresenter {
        void getRechargeCardData(String authToken, String scratchCardNumber, String deviceType);
    }

    //INTERACTOR

    //Recharge
    interface RechargeCardInteractor {
        void getRechargeCardData(String authToken, String scratchCardNumber, String deviceType);
    }


    //LISTENER

    //Recharge
    interface RechargeCardListener {
        /**
         * Two overloads share one name, and the static type of the argument decides which one
         * runs: the success payload or the failure payload.
         */
        void onFinishedGettingRechargeCardData(RechargeCardSuccessData rechargeCardSuccessData);
        void onFinishedGettingRechargeCardData(RechargeCardFailureData rechargeCardFailureData);
        /**
         * Receives a message ready to show, not an exception.
         */
        void onErrorGettingRechargeCardData(String errorMsg);
    }

    //VIEW

    //RECHARGE CARD
    interface RechargeCardView {
        void onFinishedGettingRechargeCardData(RechargeCardSuccessData rechargeCardSuccessData);
        void onFinishedGettingRechargeCardData(RechargeCardFailureData rechargeCardFailureData);
        void onErrorGettingRechargeCardData(String errorMsg);
    }


    //SINGLE MOVIE BUY
    interface SingleMovieBuyPresenter {
        /**
         * The arguments match the movie purchase endpoint one for one.
         */
        void getBuyData(String authToken, int movieId, String type);
    }

    //INTERACTOR
    interface SingleMovieBuyInteractor {
        void getBuyData(String authToken, int movieId, String type);
    }

    //LISTENER
    interface SingleMovieBuyListener{
        /**
         * The success callback also carries the type string sent with the request, so the receiver
         * knows which kind of purchase it answered.
         */
        void onFinishedGettingBuyData(SingleMovieBuySucessData computerVerificationSuccessData, String type);
        void onFinishedGettingBuyData(SingleMovieBuyFailureData computerVerificationFailureData);
        void onErrorGettingBuyData(String errorMsg);
    }

    //VIEW
    interface SingleMovieBuyView{
        void onFinishedGettingBuyData(SingleMovieBuySucessData computerVerificationSuccessData, String type);
        void onFinishedGettingBuyData(SingleMovieBuyFailureData computerVerificationFailureData);
        void onErrorGettingBuyData(String errorMsg);
    }


    //SINGLE CHANNEL BUY
    interface SingleChannelBuyPresenter {
        /**
         * Here duration is a String, but the endpoint takes an int. The channel data model
         * converts it with Integer.parseInt, so a value that is not a number throws before any
         * request is made.
         */
        void getBuyData(String authToken, String duration, int channelId, String timeSpan, String type);
    }

    //INTERACTOR
    interface SingleChannelBuyInteractor {
        void getBuyData(String authToken, String duration, int channelId, String timeSpan, String type);
    }

    //LISTENER
    interface SingleChannelBuyListener {
        /**
         * Like the movie flow, success echoes the request's type, and failure and error each have
         * their own callback.
         */
        void onFinishedGettingBuyData(SingleChannelBuySucessData computerVerificationSuccessData, String type);
        void onFinishedGettingBuyData(SingleChannelBuyFailureData computerVerificationFailureData);
        void onErrorGettingBuyData(String errorMsg);
    }

    //VIEW
    interface SingleChannelBuyView {
        void onFinishedGettingBuyData(SingleChannelBuySucessData computerVerificationSuccessData, String type);
        void onFinishedGettingBuyData(SingleChannelBuyFailureData computerVerificationFailureData);
        void onErrorGettingBuyData(String errorMsg);
    }




}
