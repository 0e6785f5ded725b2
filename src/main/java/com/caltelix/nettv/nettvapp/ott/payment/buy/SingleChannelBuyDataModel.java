/*
 * Sends one single-channel purchase request and turns its result into exactly one callback on the
 * listener given at construction. The request runs on the IO scheduler, and results are delivered
 * on the Android main thread. The HTTP status picks the callback. A 200 passes the body as
 * success, and a 203 parses a failure payload. The listed client and server codes are parsed into
 * a message from the error body. Any other status or transport failure becomes a fixed message.
 */
package com.caltelix.nettv.nettvapp.ott.payment.buy;

import android.util.Log;

import com.google.gson.Gson;
import com.caltelix.nettv.nettvapp.common.ApiManager;
import com.caltelix.nettv.nettvapp.ott.entity.UserError;
import com.caltelix.nettv.nettvapp.ott.entity.payment.SingleChannelBuyFailureData;
import com.caltelix.nettv.nettvapp.ott.entity.payment.SingleChannelBuySucessData;
import com.caltelix.nettv.nettvapp.ott.payment.PaymentApiInterface;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.HttpException;
import retrofit2.Response;

import timber.log.Timber;

public class SingleChannelBuyDataModel implements PaymentApiInterface.SingleChannelBuyInteractor {
    final String TAG = getClass().getSimpleName();
    /**
     * Receives every outcome. It is set once in the constructor and never checked for null.
     */
    PaymentApiInterface.SingleChannelBuyListener buyListener;

    public SingleChannelBuyDataModel(PaymentApiInterface.SingleChannelBuyListener buyListener) {
        this.buyListener = buyListener;
    }

    @Override
    public void getBuyData(String authToken, String duration, final int channelId, final String timeSpan, final String type) {
        Log.d(TAG, "getBuyData: ");

                // A service proxy is created from ApiManager's adapter on each call, and
                // subscribing at the end starts the request.
                ApiManager.getAdapter().create(PaymentApiInterface.class).
                        getSingleChannelBuyData(authToken, Integer.parseInt(duration), channelId, timeSpan, type).
                        subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .unsubscribeOn(Schedulers.io())
                        .subscribe(new Observer<Response<SingleChannelBuySucessData>>() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onNext(Response<SingleChannelBuySucessData> singleChannelBuySucessDataResponse) {
                                // A new Gson is made for each response, and only the 203 and
                                // error-code branches use it.
                                Gson gson = new Gson();
                                // The codes are tested in order, and exactly one listener callback
                                // runs for each response.
                                if (singleChannelBuySucessDataResponse.code() == 200) {
                                    Timber.d("onResponse: 200,");
                                    SingleChannelBuySucessData singleChannelBuySucessData = singleChannelBuySucessDataResponse.body();
                                    // type is the value captured from the call's arguments, and it
                                    // is echoed back unchanged.
                                    buyListener.onFinishedGettingBuyData(singleChannelBuySucessData, type);

                                } else if (singleChannelBuySucessDataResponse.code() == 203) {
                                    Timber.d("onResponse: 203,");
                                    try {
                                        // Any exception while reading or parsing the body lands in
                                        // the catch, which reports the generic server-error
                                        // message instead of a failure payload.
                                        SingleChannelBuyFailureData userError = gson.fromJson(singleChannelBuySucessDataResponse.body().toString(), SingleChannelBuyFailureData.class);
                                        buyListener.onFinishedGettingBuyData(userError);
                                    } catch (Exception exception) {
                                        exception.printStackTrace();
                                        buyListener.onErrorGettingBuyData("Error: Internal server error");
                                    }
                                } else if (singleChannelBuySucessDataResponse.code() >= 401 && singleChannelBuySucessDataResponse.code() <= 404 || singleChannelBuySucessDataResponse.code() == 422 || singleChannelBuySucessDataResponse.code() == 500) {
                                    Timber.d("onResponse: 400-500,");
                                    try {
                                        // The error body is read once as a string, and its error
                                        // field becomes the message. A body that is not this JSON,
                                        // or that parses to null, ends in the catch with the
                                        // generic text.
                                        UserError userError = gson.fromJson(singleChannelBuySucessDataResponse.errorBody().string(), UserError.class);
                                        buyListener.onErrorGettingBuyData(userError.getError());
                                    } catch (Exception exception) {
                                        exception.printStackTrace();
                                        buyListener.onErrorGettingBuyData("Error: Internal server error");
                                    }
                                } else if (singleChannelBuySucessDataResponse.code() == 503) {
                                    // A 503 skips body parsing and reports the server-error text
                                    // directly.
                                    Timber.d("onResponse: 503,");
                                    buyListener.onErrorGettingBuyData("Error: Internal server error");
                                } else {
                                    // This covers every remaining status, for example 201, 204,
                                    // 3xx codes, 400 and 501.
                                    Timber.d("onResponse: other");
                                    buyListener.onErrorGettingBuyData("Error: Data could not be fetched");
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                // Only failures of the request itself arrive here, because
                                // wrapping the body in Response delivers HTTP statuses through
                                // onNext. Each exception type maps to its own fixed message.
                                if (e instanceof HttpException) {
                                    buyListener.onErrorGettingBuyData("No Internet Connection.");
                                } else if (e instanceof UnknownHostException) {
                                    buyListener.onErrorGettingBuyData("Couldn't connect to server.");
                                } else if (e instanceof SocketTimeoutException) {
                                    buyListener.onErrorGettingBuyData("Connection timed out.");
                                } else if (e instanceof ConnectException) {
                                    buyListener.onErrorGettingBuyData("Couldn't connect to server. Please check your network connection.");
                                } else {
                                    // Any throwable not matched above gets this generic message.
                                    buyListener.onErrorGettingBuyData("Internal Server Error.");
                                }
                            }

                            @Override
                            public void onComplete() {

                            }
                        });
    }
}
