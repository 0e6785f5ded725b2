/*
 * Requests the wallet balance through the shared Retrofit adapter and reports back to the listener
 * given at construction, which UserBalancePresImpl supplies as itself. The network call runs on an
 * IO thread and the callbacks run on the Android main thread. A reply with any status code reaches
 * onNext and is sorted by code. A failure with no reply reaches onError and is mapped by exception
 * type to a fixed message. Both paths end in either onFinishedGettingUserBalanceData or
 * onErrorGettingUserBalanceData.
 */
package com.caltelix.nettv.nettvapp.ott.userbalance;

import com.google.gson.Gson;
import com.caltelix.nettv.nettvapp.common.ApiManager;
import com.caltelix.nettv.nettvapp.ott.entity.UserError;
import com.caltelix.nettv.nettvapp.ott.entity.userbalance.UserBalance;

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

/**
 * Fetches the wallet balance; 200 gives the parsed UserBalance, anything else one error string.
 */
public class UserBalanceModel implements UserBalanceApiInterface.UserBalanceInteractor {

    /**
     * Set once by the constructor. Because of observeOn below, it is always called on the main
     * thread, so its methods may touch views.
     */
    private UserBalanceApiInterface.UserBalanceListener userBalanceListener;

    /**
     * Package-private, so the model is built by its presenter in this package.
     */
    UserBalanceModel(UserBalanceApiInterface.UserBalanceListener userBalanceListener) {
        this.userBalanceListener = userBalanceListener;
    }

    @Override
    public void getUserBalanceData(String Authorization) {
        // Builds a new service proxy on every call. subscribeOn moves the request off the main
        // thread, and observeOn brings every callback back onto it.
        ApiManager.getAdapter().create(UserBalanceApiInterface.class).getUserBalanceData(Authorization)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<UserBalance>>() {
                    // The Disposable is not kept, so nothing here cancels the request once it has
                    // started.
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Response<UserBalance> response) {
                        // Retrofit gives a null body() for a non-2xx reply, so such replies log
                        // "responsebodynull".
                        Timber.d("responsebody" + response.body());
                        // Only exactly 200 counts as success; another 2xx code such as 204 falls
                        // through to the last branch and reports "Data could not be fetched".
                        if (response.code() == 200) {
                            userBalanceListener.onFinishedGettingUserBalanceData(response.body());
                        } else if ((response.code() >= 401 && response.code() <= 404) || response.code() == 422) {
                            // For 401 to 404 and for 422, the error body is read as JSON into
                            // UserError, and its getError() text is passed on as the message.
                            try {
                                UserError apiError = new Gson().fromJson(response.errorBody().string(), UserError.class);
                                userBalanceListener.onErrorGettingUserBalanceData(apiError.getError());
                            } catch (Exception e) {
                                // Reached when the error body is missing, is not the expected
                                // JSON, or is empty. An empty body makes fromJson return null, so
                                // the getError call throws and the generic server message is sent
                                // instead.
                                e.printStackTrace();
                                userBalanceListener.onErrorGettingUserBalanceData("Error: Internal server error");
                            }
                        } else if (response.code() == 503 || response.code() == 500) {
                            // Only 500 and 503 get the server message; other codes such as 400 or
                            // 502 get the generic fetch message below.
                            userBalanceListener.onErrorGettingUserBalanceData("Error: Internal server error");
                        } else {
                            userBalanceListener.onErrorGettingUserBalanceData("Error: Data could not be fetched");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // The checks run in order, and the first type that matches picks the
                        // message; any other Throwable gets "Internal Server Error.".
                        if (e instanceof HttpException) {
                            userBalanceListener.onErrorGettingUserBalanceData("No Internet Connection.");
                        } else if (e instanceof UnknownHostException) {
                            userBalanceListener.onErrorGettingUserBalanceData("Couldn't connect to server.");
                        } else if (e instanceof SocketTimeoutException) {
                            userBalanceListener.onErrorGettingUserBalanceData("Connection timed out.");
                        } else if (e instanceof ConnectException) {
                            userBalanceListener.onErrorGettingUserBalanceData("Couldn't connect to server. Please check your network connection.");
                        } else {
                            userBalanceListener.onErrorGettingUserBalanceData("Internal Server Error.");
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
