/*
 * Runs the ncell check request and turns each outcome into a call on the listener passed to the
 * constructor. The request runs on the IO scheduler, and results are observed on the main thread,
 * so listener callbacks run there. A 200 reply passes the body along with the caller's position.
 * Other replies and failures are reduced to a single message string.
 */
package com.caltelix.nettv.nettvapp.ott.networkheader.ncell;

import com.google.gson.Gson;
import com.caltelix.nettv.nettvapp.common.ApiManager;
import com.caltelix.nettv.nettvapp.ott.entity.NetworkHeaderResponse;
import com.caltelix.nettv.nettvapp.ott.entity.UserError;
import com.caltelix.nettv.nettvapp.ott.networkheader.NetworkHeaderApiInterface;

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
import retrofit2.Retrofit;

import timber.log.Timber;

public class NetworkNcellHeaderModel implements NetworkHeaderApiInterface.NetworkNcellHeaderInteractor {

    /**
     * Receives every result. It is set once in the constructor and used for all later requests.
     */
    NetworkHeaderApiInterface.NetworkNcellHeaderListener networkNcellHeaderListener;

    public NetworkNcellHeaderModel(NetworkHeaderApiInterface.NetworkNcellHeaderListener networkNcellHeaderListener) {
        this.networkNcellHeaderListener = networkNcellHeaderListener;
    }

    @Override
    public void networkNcellHeader(String authToken, int position) {
        // Uses ApiManager.getAdapter, so the relative path "ncell/check" resolves against that
        // adapter's base URL.
        Retrofit retrofit = ApiManager.getAdapter();
        final NetworkHeaderApiInterface networkHeaderApiInterface = retrofit.create(NetworkHeaderApiInterface.class);
        Observable<Response<NetworkHeaderResponse>> retroNcellNetwork = networkHeaderApiInterface.networkNcellHeader(authToken);
        // Disposal also happens on the IO scheduler, so a cancelled call is released off the main
        // thread.
        retroNcellNetwork.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<NetworkHeaderResponse>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Response<NetworkHeaderResponse> smartcellNetworkHeaderResponseResponse) {
                        Gson gson = new Gson();
                        Timber.d("responsebody" + String.valueOf(smartcellNetworkHeaderResponseResponse.body()));
                        if (smartcellNetworkHeaderResponseResponse.code() == 200) {
                            // Success carries the position back, but the error callbacks below do
                            // not.
                            networkNcellHeaderListener.successfulNetworkNcellHeader(smartcellNetworkHeaderResponseResponse.body(), position);
                        } else if ((smartcellNetworkHeaderResponseResponse.code() >= 401 && smartcellNetworkHeaderResponseResponse.code() <= 404
                                || smartcellNetworkHeaderResponseResponse.code() == 422)) {
                            try {


                                // Gson yields null for an empty error body, and error.getError()
                                // then throws. That exception, like a read or parse failure, is
                                // caught below and reported with the generic message.
                                UserError error = gson.fromJson(
                                        smartcellNetworkHeaderResponseResponse.errorBody().string(),
                                        UserError.class
                                );
                                networkNcellHeaderListener.networkNcellHeaderError(error.getError());
                            } catch (
                                    Exception ex) {
                                ex.printStackTrace();
                                networkNcellHeaderListener.networkNcellHeaderError("Error: Internal server error");
                            }


                        } else if (smartcellNetworkHeaderResponseResponse.code() == 503 || smartcellNetworkHeaderResponseResponse.code() == 500) {
                            networkNcellHeaderListener.networkNcellHeaderError("Error: Internal server error");
                        } else {
                            networkNcellHeaderListener.networkNcellHeaderError("Error: Data could not be fetched");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // The exception type is checked in this order, and the first match picks
                        // the fixed message the listener receives.
                        if (e instanceof HttpException) {
                            networkNcellHeaderListener.networkNcellHeaderError("No Internet Connection.");
                        } else if (e instanceof UnknownHostException) {
                            networkNcellHeaderListener.networkNcellHeaderError("Couldn't connect to server.");
                        } else if (e instanceof SocketTimeoutException) {
                            networkNcellHeaderListener.networkNcellHeaderError("Connection timed out.");
                        } else if (e instanceof ConnectException) {
                            networkNcellHeaderListener.networkNcellHeaderError("Couldn't connect to server. Please check your network connection.");
                        } else {
                            networkNcellHeaderListener.networkNcellHeaderError("Internal Server Error.");
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
