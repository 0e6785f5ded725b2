/*
 * Performs the premium package lookup over the network and turns each outcome into a single
 * listener callback carrying either the parsed data or a user-facing message.
 * getPackagePremiumData builds a Retrofit service from the shared ApiManager adapter. It runs the
 * request on the IO scheduler and delivers the result on the Android main thread, so the listener
 * can update views directly. HTTP status codes are sorted in onNext, and transport failures in
 * onError.
 */
package com.caltelix.nettv.nettvapp.ott.payment.packagepremium.detail;

import android.util.Log;

import com.google.gson.Gson;
import com.caltelix.nettv.nettvapp.common.ApiManager;
import com.caltelix.nettv.nettvapp.ott.entity.UserError;
import com.caltelix.nettv.nettvapp.ott.entity.payment.PackagePremiumData;
import com.caltelix.nettv.nettvapp.ott.payment.packagepremium.PackagePremiumApiInterface;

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

public class PackagePremiumDataModel implements PackagePremiumApiInterface.PackagePremiumInteractor{
    /**
     * The listener passed to the constructor; it receives every result this model produces.
     */
    PackagePremiumApiInterface.PackagePremiumListener packagePremiumListener;
    final String TAG = this.getClass().getSimpleName();

    public PackagePremiumDataModel(PackagePremiumApiInterface.PackagePremiumListener packagePremiumListener) {
        this.packagePremiumListener = packagePremiumListener;
    }

    @Override
    public void getPackagePremiumData(String authorization, String groupId, boolean channels, String only, boolean premium) {

        Log.d(TAG, "getPackagePremiumData: ");
        // A service proxy is created from the shared adapter on every call rather than kept in a
        // field.
        PackagePremiumApiInterface packagePremiumApiInterface = ApiManager.getAdapter().create(PackagePremiumApiInterface.class);

        // subscribeOn moves the network call off the caller's thread. observeOn switches back to
        // the main thread before onNext or onError run, which the fragment's view updates depend
        // on.
        packagePremiumApiInterface.getPackagePremiumData(authorization,groupId,channels,only,premium)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<PackagePremiumData>>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Response<PackagePremiumData> value) {
                        Gson gson = new Gson();
                        // Only status 200 counts as success. Any other 2xx, such as 201 or 204,
                        // falls to the final else and reports that data could not be fetched.
                        if (value.code() == 200) {
                            Timber.d("onResponse: " + 200 + ",");
                            PackagePremiumData packagePremiumData = value.body();
                            packagePremiumListener.onFinishedGettingPackagePremiumData(packagePremiumData);

                        } else if ((value.code() >= 401 && value.code() <= 404) || value.code() == 422 || value.code() == 500) {
                            Timber.d("onResponse: " + 400 + "-" + 500 + ",");

                            try {
                                // For 401 to 404, 422 and 500, the error body is read as JSON
                                // shaped like UserError, and its error text is what the user sees.
                                // A read or parse failure lands in the catch, and so does an empty
                                // body, which makes fromJson return null.
                                UserError error = gson.fromJson(value.errorBody().string(), UserError.class);
                                packagePremiumListener.onErrorGettingPackagePremiumData(error.getError());

                            } catch (Exception e1) {
                                e1.printStackTrace();
                                // The fallback text keeps the listener called once even when the
                                // error body cannot be used.
                                packagePremiumListener.onErrorGettingPackagePremiumData("Error: Internal server error");
                            }

                        } else if (value.code() == 503) {
                            // 503 skips body parsing and reports the same fixed text as the parse
                            // fallback above.
                            Timber.d("onResponse: " + 503 + ",");
                            packagePremiumListener.onErrorGettingPackagePremiumData("Error: Internal server error");

                        } else {
                            // Any code not matched above ends here, for example 400 or 502.
                            Timber.d("onResponse: other");
                            packagePremiumListener.onErrorGettingPackagePremiumData("Error: Data could not be fetched");

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // HTTP error codes reach onNext through the Response wrapper, so this
                        // branch handles failures such as DNS, timeout and connection errors. Each
                        // listed exception type maps to its own message, and any other type gets
                        // the generic one.
                        if (e instanceof HttpException) {
                            packagePremiumListener.onErrorGettingPackagePremiumData("No Internet Connection.");
                        } else if (e instanceof UnknownHostException) {
                            packagePremiumListener.onErrorGettingPackagePremiumData("Couldn't connect to server.");
                        } else if (e instanceof SocketTimeoutException) {
                            packagePremiumListener.onErrorGettingPackagePremiumData("Connection timed out.");
                        } else if (e instanceof ConnectException) {
                            packagePremiumListener.onErrorGettingPackagePremiumData("Couldn't connect to server. Please check your network connection.");
                        } else {
                            packagePremiumListener.onErrorGettingPackagePremiumData("Internal Server Error.");
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
