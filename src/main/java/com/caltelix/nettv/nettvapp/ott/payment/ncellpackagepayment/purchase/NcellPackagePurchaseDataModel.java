/*
 * Sends a purchase request for one package and reports the result to a listener on the main
 * thread. getNcellPackagePurchaseData builds a Retrofit call with the authorization header and
 * package id, then runs it on the IO scheduler. Each HTTP status, or a failure that has no
 * response, becomes a listener call: the parsed purchase data on 200, otherwise a message string.
 * Error responses with the listed codes are parsed into the same NcellPackagePurchaseData type as
 * a success, and their success-message text is reported as the error.
 */
package com.caltelix.nettv.nettvapp.ott.payment.ncellpackagepayment.purchase;

import android.util.Log;

import com.google.gson.Gson;
import com.caltelix.nettv.nettvapp.common.ApiManager;
import com.caltelix.nettv.nettvapp.ott.entity.payment.NcellPackagePurchaseData;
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

public class NcellPackagePurchaseDataModel implements NcellPackageApiInterface.NcellPackagePurchaseInteractor {

    final String TAG = getClass().getSimpleName();
    /**
     * Set once by the constructor. The purchase presenter passes itself, so every result goes back
     * through it.
     */
    NcellPackageApiInterface.NcellPackagePurchaseListener ncellPackagePurchaseListener;


    public NcellPackagePurchaseDataModel(NcellPackageApiInterface.NcellPackagePurchaseListener ncellPackagePurchaseListener) {
        this.ncellPackagePurchaseListener = ncellPackagePurchaseListener;
    }

    @Override
    public void getNcellPackagePurchaseData(String AUTHORIZATION, int packageId) {
        Log.d(TAG, "getNcellPackagePurchaseData: ");

        // A new service proxy is made on each call, and the request is sent only when subscribe
        // runs below; packageId is passed to the API call unchanged.
        Observable<Response<NcellPackagePurchaseData>> ncellPackagePurchaseDataCall = ApiManager.getAdapter()
                .create(NcellPackageApiInterface.class).getNcellPackagePurchaseData(AUTHORIZATION, packageId);

        // The request runs on the IO scheduler and its results are delivered on the main thread,
        // where the listener's view is updated.
        ncellPackagePurchaseDataCall.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<NcellPackagePurchaseData>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Response<NcellPackagePurchaseData> response) {
                        Gson gson = new Gson();

                        if (response.code() == 200) {
                            Timber.d("onResponse: 200,");

                            NcellPackagePurchaseData ncellPackagePurchaseData = response.body();

                            ncellPackagePurchaseListener.onFinishedGettingNcellPackagePurchaseData(ncellPackagePurchaseData);

                        } else if (response.code() >= 401 && response.code() <= 404 || response.code() == 422 || response.code() == 500) {

                            // Operator precedence groups this test as 401 to 404, or 422, or 500;
                            // a 400 or 405 reaches the final branch.
                            Timber.d("onResponse: 400-500,");

                            try {
                                // The error JSON is read into the success type, and its success
                                // message is reported as the error. A missing or unreadable body,
                                // bad JSON or a null result throws into the catch, which reports a
                                // fixed message.
                                NcellPackagePurchaseData ncellPackagePurchaseData = gson.fromJson(response.errorBody().string(), NcellPackagePurchaseData.class);
                                ncellPackagePurchaseListener.onErrorGettingNcellPackagePurchaseData(ncellPackagePurchaseData.getSuccessMessage());
                            } catch (Exception e) {
                                e.printStackTrace();
                                ncellPackagePurchaseListener.onErrorGettingNcellPackagePurchaseData("Error: Internal server error");
                            }


                        } else if (response.code() == 503) {
                            Timber.d("onResponse: 503,");
                            ncellPackagePurchaseListener.onErrorGettingNcellPackagePurchaseData("Error: Internal server error");

                        } else {
                            Timber.d("onResponse: other");
                            ncellPackagePurchaseListener.onErrorGettingNcellPackagePurchaseData("Error: Data could not be fetched");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only failures without an HTTP response arrive here. Each listed
                        // exception type maps to its own fixed message, and anything else gets the
                        // last one.
                        if (e instanceof HttpException) {
                            ncellPackagePurchaseListener.onErrorGettingNcellPackagePurchaseData("No Internet Connection.");
                        } else if (e instanceof UnknownHostException) {
                            ncellPackagePurchaseListener.onErrorGettingNcellPackagePurchaseData("Couldn't connect to server.");
                        } else if (e instanceof SocketTimeoutException) {
                            ncellPackagePurchaseListener.onErrorGettingNcellPackagePurchaseData("Connection timed out.");
                        } else if (e instanceof ConnectException) {
                            ncellPackagePurchaseListener.onErrorGettingNcellPackagePurchaseData("Couldn't connect to server. Please check your network connection.");
                        } else {
                            ncellPackagePurchaseListener.onErrorGettingNcellPackagePurchaseData("Internal Server Error.");
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
