/*
 * Sends one movie purchase request and reports its result through exactly one callback on the
 * listener given at construction. Network work runs on the IO scheduler, and callbacks arrive on
 * the Android main thread. The HTTP status decides the result. A 200 is success with the body, and
 * a 203 is parsed into a failure payload. Selected 4xx codes and 500 give a message from the error
 * body. Other statuses and transport failures give fixed texts.
 */
package com.caltelix.nettv.nettvapp.ott.payment.buy;

import android.util.Log;

import com.google.gson.Gson;
import com.caltelix.nettv.nettvapp.common.ApiManager;
import com.caltelix.nettv.nettvapp.ott.entity.UserError;
import com.caltelix.nettv.nettvapp.ott.entity.payment.SingleMovieBuyFailureData;
import com.caltelix.nettv.nettvapp.ott.entity.payment.SingleMovieBuySucessData;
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

public class SingleMovieBuyDataModel implements PaymentApiInterface.SingleMovieBuyInteractor {
    final String TAG = getClass().getSimpleName();
    /**
     * Receives every outcome of a request. It is set only in the constructor.
     */
    PaymentApiInterface.SingleMovieBuyListener buyListener;

    public SingleMovieBuyDataModel(PaymentApiInterface.SingleMovieBuyListener buyListener) {
        this.buyListener = buyListener;
    }

    @Override
    public void getBuyData(String authToken, final int movieId, final String type) {
        Log.d(TAG, "getBuyData: ");

        // A new service proxy is built on each call, and subscribing at the end starts the request
        // at once.
        ApiManager.getAdapter().create(PaymentApiInterface.class).
                getBuyData(authToken, movieId, type).
                subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<SingleMovieBuySucessData>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Response<SingleMovieBuySucessData> singleMovieBuySucessDataResponse) {
                        // This Gson is used only when a body needs parsing, in the 203 and error
                        // branches.
                        Gson gson = new Gson();
                        if (singleMovieBuySucessDataResponse.code() == 200) {
                            Timber.d("onResponse: 200,");
                            SingleMovieBuySucessData singleMovieBuySucessData = singleMovieBuySucessDataResponse.body();
                            // The type captured from the arguments goes back with the body, so the
                            // receiver can tell purchase kinds apart.
                            buyListener.onFinishedGettingBuyData(singleMovieBuySucessData, type);
                        } else if (singleMovieBuySucessDataResponse.code() == 203) {
                            Timber.d("onResponse: 203,");
                            try {
                                // If reading or parsing fails, the catch sends the generic
                                // server-error message instead.
                                SingleMovieBuyFailureData userError = gson.fromJson(singleMovieBuySucessDataResponse.body().toString(), SingleMovieBuyFailureData.class);
                                buyListener.onFinishedGettingBuyData(userError);
                            } catch (Exception exception) {
                                exception.printStackTrace();
                                buyListener.onErrorGettingBuyData("Error: Internal server error");
                            }
                        } else if (singleMovieBuySucessDataResponse.code() >= 401 && singleMovieBuySucessDataResponse.code() <= 404 || singleMovieBuySucessDataResponse.code() == 422 || singleMovieBuySucessDataResponse.code() == 500) {
                            Timber.d("onResponse: 400-500,");
                            try {
                                // The error body is read as a string and parsed into UserError,
                                // whose error text is passed on. Bad JSON or a null result is
                                // caught and replaced with the generic message.
                                UserError userError = gson.fromJson(singleMovieBuySucessDataResponse.errorBody().string(), UserError.class);
                                buyListener.onErrorGettingBuyData(userError.getError());
                            } catch (Exception exception) {
                                exception.printStackTrace();
                                buyListener.onErrorGettingBuyData("Error: Internal server error");
                            }
                        } else if (singleMovieBuySucessDataResponse.code() == 503) {
                            // A 503 is answered with the fixed server-error text, without reading
                            // the body.
                            Timber.d("onResponse: 503,");
                            buyListener.onErrorGettingBuyData("Error: Internal server error");
                        } else {
                            // Any status not handled above, such as 201 or 400, ends here.
                            Timber.d("onResponse: other");
                            buyListener.onErrorGettingBuyData("Error: Data could not be fetched");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // HTTP statuses never arrive here, because Response wrapping delivers them
                        // through onNext. This method maps only request-level exceptions to fixed
                        // messages.
                        if (e instanceof HttpException) {
                            buyListener.onErrorGettingBuyData("No Internet Connection.");
                        } else if (e instanceof UnknownHostException) {
                            buyListener.onErrorGettingBuyData("Couldn't connect to server.");
                        } else if (e instanceof SocketTimeoutException) {
                            buyListener.onErrorGettingBuyData("Connection timed out.");
                        } else if (e instanceof ConnectException) {
                            buyListener.onErrorGettingBuyData("Couldn't connect to server. Please check your network connection.");
                        } else {
                            buyListener.onErrorGettingBuyData("Internal Server Error.");
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
