/*
 * Fetches the Ncell package list over the network and reports the result to a listener on the main
 * thread. getNcellPackageData builds a Retrofit call from ApiManager's adapter, runs it on the IO
 * scheduler and hands it to an observer. The observer turns each emitted HTTP status, or a failure
 * that has no response, into a listener call: the parsed data on success, otherwise a message
 * string. The listener is fixed at construction and is the only state kept between calls.
 */
package com.caltelix.nettv.nettvapp.ott.payment.ncellpackagepayment.list;

import android.util.Log;

import com.google.gson.Gson;
import com.caltelix.nettv.nettvapp.common.ApiManager;
import com.caltelix.nettv.nettvapp.ott.entity.UserError;
import com.caltelix.nettv.nettvapp.ott.entity.payment.NcellPackageData;
import com.caltelix.nettv.nettvapp.ott.payment.ncellpackagepayment.NcellPackageApiInterface;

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

import timber.log.Timber;

public class NcellPackageListDataModel implements NcellPackageApiInterface.NcellPackageInteractor {

    /**
     * Log tag taken from the runtime class name, so a subclass logs under its own name.
     */
    final String TAG = getClass().getSimpleName();
    /**
     * Receives every result. The presenter passes itself here, so results travel back to the view
     * through it.
     */
    NcellPackageApiInterface.NcellPackageListener packageListener;

    public NcellPackageListDataModel(NcellPackageApiInterface.NcellPackageListener packageListener) {
        this.packageListener = packageListener;
    }

    @Override
    public void getNcellPackageData(String AUTHORIZATION) {
        Log.d(TAG, "getNcellPackageData: ");
        // A new service proxy is created from the shared adapter on every call, and the request is
        // not sent until subscribe runs below.
        Observable<Response<NcellPackageData>> ncellPackageDataCall = ApiManager.getAdapter()
                .create(NcellPackageApiInterface.class).getNcellPackageData(AUTHORIZATION);
        // Network work runs on the IO scheduler, and observeOn moves onNext and onError onto the
        // Android main thread, where the listener's view updates must happen.
        ncellPackageDataCall.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<NcellPackageData>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Response<NcellPackageData> response) {
                        Gson gson = new Gson();

                        if (response.code() == 200) {
                            Timber.d("onResponse: 200,");

                            NcellPackageData ncellPackageData = response.body();

                            packageListener.onFinishedGettingNcellPackageData(ncellPackageData);

                        } else if (response.code() >= 401 && response.code() <= 404 || response.code() == 422 || response.code() == 500) {

                            // && binds tighter than ||, so this branch takes 401 to 404, 422 and
                            // 500; a 400 or 405 goes to the final branch.
                            Timber.d("onResponse: 400-500,");

                            try {
                                // The error body is read as UserError JSON. An absent or
                                // unreadable body, bad JSON or a null parse result throws into the
                                // catch, which sends the generic message instead.
                                UserError userError = gson.fromJson(response.errorBody().string(), UserError.class);
                                packageListener.onErrorGettingNcellPackageData(userError.getError());
                            } catch (Exception e) {
                                e.printStackTrace();
                                packageListener.onErrorGettingNcellPackageData("Error: Internal server error");
                            }

                        } else if (response.code() == 503) {
                            Timber.d("onResponse: 503,");
                            packageListener.onErrorGettingNcellPackageData("Error: Internal server error");

                        } else {
                            Timber.d("onResponse: other");
                            packageListener.onErrorGettingNcellPackageData("Error: Data could not be fetched");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Reached for failures that produced no HTTP response, such as a DNS
                        // failure, a refused connection or a read timeout. Each listed exception
                        // type gets its own fixed message, and anything unmatched gets the last
                        // one.
                        if (e instanceof HttpException) {
                            packageListener.onErrorGettingNcellPackageData("No Internet Connection.");
                        } else if (e instanceof UnknownHostException) {
                            packageListener.onErrorGettingNcellPackageData("Couldn't connect to server.");
                        } else if (e instanceof SocketTimeoutException) {
                            packageListener.onErrorGettingNcellPackageData("Connection timed out.");
                        } else if (e instanceof ConnectException) {
                            packageListener.onErrorGettingNcellPackageData("Couldn't connect to server. Please check your network connection.");
                        } else {
                            packageListener.onErrorGettingNcellPackageData("Internal Server Error.");
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
