/*
 * Submits a recharge card PIN to the payment API and turns the result into one of three listener
 * callbacks. A 200 response gives success data, a 404 gives failure data parsed from the body, and
 * every other outcome gives a plain message. The request runs on the io scheduler, is retried on
 * error, and delivers results on the Android main thread. Status codes are mapped the same way as
 * in the premium purchase model, except that 404 has its own branch.
 */
package com.caltelix.nettv.nettvapp.ott.payment.rechargecard;

import android.util.Log;

import com.google.gson.Gson;
import com.caltelix.nettv.nettvapp.common.ApiManager;
import com.caltelix.nettv.nettvapp.ott.entity.UserError;
import com.caltelix.nettv.nettvapp.ott.entity.payment.RechargeCardFailureData;
import com.caltelix.nettv.nettvapp.ott.entity.payment.RechargeCardSuccessData;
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

public class RechargeCardDataModel implements PaymentApiInterface.RechargeCardInteractor {
    final String TAG = getClass().getSimpleName();
    /**
     * Receives every outcome; set once in the constructor and expected to be non-null before a
     * request is made.
     */
    PaymentApiInterface.RechargeCardListener rechargeCardListener;

    public RechargeCardDataModel(PaymentApiInterface.RechargeCardListener rechargeCardListener) {
        this.rechargeCardListener = rechargeCardListener;
    }

    /**
     * The token, PIN and device type are sent as given; this class does no validation of its own.
     */
    @Override
    public void getRechargeCardData(String AUTHORIZATION, String pinNumber, String deviceType) {
        Log.d(TAG, "getRechargeCardData: ");

        // retry(5) resubscribes up to five more times when the stream errors, so one call can send
        // up to 6 requests before onError runs. HTTP status codes arrive as Response values in
        // onNext, so a 404 or 500 is delivered once and is not retried.
        ApiManager.getAdapter().create(PaymentApiInterface.class)
                .getRechargeCardData(AUTHORIZATION, pinNumber, deviceType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .retry(5)
                .subscribe(new Observer<Response<RechargeCardSuccessData>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Response<RechargeCardSuccessData> response) {
                        Gson gson = new Gson();

                        // Only exactly 200 is success; other 2xx codes fall through to the final
                        // else.
                        if (response.code() == 200) {
                            Timber.d("onResponse: 200,");
                            RechargeCardSuccessData data = response.body();
                            rechargeCardListener.onFinishedGettingRechargeCardData(data);

                        } else if (response.code() == 404) {
                            Timber.d("onResponse: 404,");
                            // A 404 body is parsed as RechargeCardFailureData and sent through the
                            // overload for failure data, so the view shows the server's message.
                            // If reading or parsing throws, a fixed error message is sent instead.
                            try {
                                RechargeCardFailureData errorData = gson.fromJson(response.errorBody()
                                        .string(), RechargeCardFailureData.class);
                                rechargeCardListener.onFinishedGettingRechargeCardData(errorData);
                            } catch (Exception e) {
                                e.printStackTrace();
                                rechargeCardListener.onErrorGettingRechargeCardData("Error: Internal server error");
                            }

                        } else if ((response.code() >= 401 && response.code() <= 403) || response.code() == 422 || response.code() == 500) {
                            Timber.d("onResponse: 400-500,");
                            // The range here stops at 403 because 404 is handled above; these
                            // codes are expected to carry a UserError JSON body, with a fixed
                            // message if parsing fails.
                            try {
                                UserError error = gson.fromJson(response.errorBody()
                                        .string(), UserError.class);
                                rechargeCardListener.onErrorGettingRechargeCardData(error.getError());
                            } catch (Exception e) {
                                e.printStackTrace();
                                rechargeCardListener.onErrorGettingRechargeCardData("Error: Internal server error");
                            }

                        } else if (response.code() == 503) {
                            // 503 gets a fixed message without reading the body.
                            Timber.d("onResponse: 503,");
                            rechargeCardListener.onErrorGettingRechargeCardData("Error: Internal server error");
                        } else {
                            // Every remaining code, for example 400 or 502, ends up here.
                            Timber.d("onResponse: other");
                            rechargeCardListener.onErrorGettingRechargeCardData("Error: Data could not be fetched");
                        }
                    }

                    // Runs only after all retries have failed; each exception class maps to its
                    // own message, and any class not listed gets "Internal Server Error.".
                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof HttpException) {
                            //We had non-2XX http error
                            rechargeCardListener.onErrorGettingRechargeCardData("No Internet Connection.");
                        } else if (e instanceof UnknownHostException) {
                            rechargeCardListener.onErrorGettingRechargeCardData("Couldn't connect to server.");
                        } else if (e instanceof SocketTimeoutException) {
                            rechargeCardListener.onErrorGettingRechargeCardData("Connection timed out.");
                        } else if (e instanceof ConnectException) {
                            rechargeCardListener.onErrorGettingRechargeCardData("Couldn't connect to server. Please check your network connection.");
                        } else {
                            rechargeCardListener.onErrorGettingRechargeCardData("Internal Server Error.");
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
