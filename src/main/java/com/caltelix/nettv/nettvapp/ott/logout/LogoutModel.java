/*
 * Sends the logout request through the default adapter and turns the outcome into exactly one
 * listener call per response. Work runs on IO, results arrive on the main thread, and disposal
 * also runs on IO. A 200 response hands the parsed LogoutResponse to successfulLogout. Other
 * statuses and network exceptions go to logoutError; for most 4xx statuses the message is the
 * server's own error text.
 */
package com.caltelix.nettv.nettvapp.ott.logout;

import com.google.gson.Gson;
import com.caltelix.nettv.nettvapp.common.ApiManager;
import com.caltelix.nettv.nettvapp.ott.entity.LogoutResponse;
import com.caltelix.nettv.nettvapp.ott.entity.UserError;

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

public class LogoutModel implements LogoutApiInterface.LogoutInteractor {


    /**
     * Set once in the constructor; it is the only receiver of the logout result.
     */
    LogoutApiInterface.LogoutListener logoutListener;


    public LogoutModel(LogoutApiInterface.LogoutListener logoutListener) {
        this.logoutListener = logoutListener;
    }


    @Override
    public void logout(String Authorization) {




        // Uses the default adapter, not the v3.1 adapter that the smartcell request uses, so the
        // two calls may resolve against different base configurations.
        ApiManager.getAdapter().create(LogoutApiInterface.class).logout(Authorization)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<LogoutResponse>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Response<LogoutResponse> response) {
                        Gson gson = new Gson();
                        Timber.d("responsebody" + response.body());

                        // Only exactly 200 counts as success; a 204, for example, ends in the
                        // final else branch.
                        if (response.code() == 200) {
                            logoutListener.successfulLogout(response.body());

                        } else if ((response.code() >= 401 && response.code() <= 404) || response.code() == 422) {

                            // For 401–404 and 422 the message is the error field parsed from the
                            // body as a UserError. Here 409 is not in the list, so it reports
                            // "Error: Data could not be fetched". If reading or parsing the body
                            // throws, the internal server error text is used instead.
                            try {
                                UserError apiError = gson.fromJson(response.errorBody().string(), UserError.class);
                                logoutListener.logoutError(apiError.getError());

                            } catch (Exception e) {
                                e.printStackTrace();
                                logoutListener.logoutError("Error: Internal server error");
                            }

                        } else if (response.code() == 503 || response.code() == 500) {
                            // 500 and 503 ignore the body and report a fixed message.
                            logoutListener.logoutError("Error: Internal server error");

                        } else {
                            logoutListener.logoutError("Error: Data could not be fetched");
                        }
                    }

                    // Since the result is wrapped in Response, HTTP statuses do not reach this
                    // method; the exception type alone picks the message, and anything unmatched
                    // becomes "Internal Server Error.".
                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if (e instanceof HttpException) {
                            logoutListener.logoutError("No Internet Connection.");
                        } else if (e instanceof UnknownHostException) {

                            logoutListener.logoutError("Couldn't connect to server.");
                        } else if (e instanceof SocketTimeoutException) {

                            logoutListener.logoutError("Connection timed out.");
                        } else if (e instanceof ConnectException) {
                            logoutListener.logoutError("Couldn't connect to server. Please check your network connection.");
                        } else {
                            logoutListener.logoutError("Internal Server Error.");
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });


    }
}
