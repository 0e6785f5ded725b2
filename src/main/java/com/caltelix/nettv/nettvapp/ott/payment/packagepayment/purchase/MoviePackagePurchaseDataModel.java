/*
 * Requests a movie package purchase through the default API adapter and reports back to a
 * MoviePackagePurchaseListener. The call runs on the RxJava io scheduler and its result is
 * observed on the Android main thread. In onNext, a 200 body is forwarded together with the
 * caller's pack_type and position, and selected error statuses become a server or fixed message.
 * onError maps connection failures to fixed messages.
 */
package com.caltelix.nettv.nettvapp.ott.payment.packagepayment.purchase;

import android.util.Log;

import com.google.gson.Gson;
import com.caltelix.nettv.nettvapp.common.ApiManager;
import com.caltelix.nettv.nettvapp.ott.entity.UserError;
import com.caltelix.nettv.nettvapp.ott.entity.payment.MoviePackagePurchaseData;
import com.caltelix.nettv.nettvapp.ott.payment.packagepayment.PackageApiInterface;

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

public class MoviePackagePurchaseDataModel implements PackageApiInterface.MoviePackagePurchaseInteractor {
    final String TAG = this.getClass().getSimpleName();

    /**
     * Receives every outcome; assigned once in the constructor.
     */
    PackageApiInterface.MoviePackagePurchaseListener purchaseListener;

    public MoviePackagePurchaseDataModel(PackageApiInterface.MoviePackagePurchaseListener purchaseListener) {
        this.purchaseListener = purchaseListener;
    }

    /**
     * pack_type is sent to the server and also echoed back on success. position is never sent; it
     * only travels through the observer closure, so a position of 3 comes back as 3 with the data.
     */
    @Override
    public void getMoviePackagePurchaseData(String user_id, String package_id, String channel_id, String service_device_id, String pack_type, int position) {

        Log.d(TAG, "getMoviePackagePurchaseData: ");

        // The call itself runs on io and its callbacks on the main thread, so the listener can
        // touch views.
        ApiManager.getAdapter().create(PackageApiInterface.class).getMoviePackagePurchaseData(user_id, package_id, channel_id, service_device_id, pack_type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<MoviePackagePurchaseData>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    // Error statuses arrive here as Responses, not in onError, so the status code
                    // decides the outcome.
                    @Override
                    public void onNext(Response<MoviePackagePurchaseData> response) {

                        Gson gson = new Gson();
                        // The body is already a MoviePackagePurchaseData from Retrofit's
                        // converter. Only this branch passes pack_type and position on; the error
                        // callbacks carry just a message.
                        if (response.code() == 200) {
                            Timber.d("onResponse: 200,");

                            MoviePackagePurchaseData packageData = response.body();

                            purchaseListener.onFinishedGettingMoviePackageData(packageData, pack_type, position);

                        } else if ((response.code() >= 401 && response.code() <= 404) || response.code() == 422) {

                            // Handles 401-404 and 422 by reading the server's message. If
                            // errorBody is null, unreadable or parses to null, the resulting
                            // exception is caught and the fixed internal-server-error text is sent
                            // instead.
                            Timber.d("onResponse: 400-500,");
                            try {
                                UserError userError = gson.fromJson(response.errorBody().string(), UserError.class);

                                purchaseListener.onErrorGettingMoviePackageBuyData(userError.getError());
                            } catch (Exception e) {
                                e.printStackTrace();
                                purchaseListener.onErrorGettingMoviePackageBuyData("Error: " + "Internal server error");
                            }


                        } else if (response.code() == 503 || response.code() == 500) {

                            // 500 and 503 share one fixed message and never read the body.
                            Timber.d("onResponse: 503,");

                            String message = "Error: " + "Internal server error";
                            purchaseListener.onErrorGettingMoviePackageBuyData(message);

                        } else {
                            // Any other status, such as 400, 405 or a non-200 2xx, gets the
                            // generic text.
                            Timber.d("onResponse: other,");
                            String error = "Error: Data could not be fetched";

                            purchaseListener.onErrorGettingMoviePackageBuyData(error);
                        }
                    }

                    // Reached when no HTTP response was produced or an exception was thrown
                    // upstream. The exception types are tested in order, each with one fixed
                    // message, and anything else becomes "Internal Server Error."
                    @Override
                    public void onError(Throwable e) {

                        if (e instanceof HttpException) {
                            purchaseListener.onErrorGettingMoviePackageBuyData("No Internet Connection.");

                        } else if (e instanceof UnknownHostException) {
                            purchaseListener.onErrorGettingMoviePackageBuyData("Couldn't connect to server.");
                        } else if (e instanceof SocketTimeoutException) {
                            purchaseListener.onErrorGettingMoviePackageBuyData("Connection timed out.");
                        } else if (e instanceof ConnectException) {
                            purchaseListener.onErrorGettingMoviePackageBuyData("Couldn't connect to server. Please check your network connection.");
                        } else {
                            purchaseListener.onErrorGettingMoviePackageBuyData("Internal Server Error.");
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }
}
