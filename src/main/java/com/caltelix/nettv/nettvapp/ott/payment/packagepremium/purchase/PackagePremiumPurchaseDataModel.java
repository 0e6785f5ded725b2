/*
 * Sends a premium package purchase request through the Retrofit service built by ApiManager and
 * turns the outcome into one of two listener callbacks. The listener given to the constructor
 * receives either the parsed purchase data with the payment type that was requested, or a readable
 * error message. The network call runs on the RxJava io scheduler and results are delivered on the
 * Android main thread, so the listener may update views directly. Each call creates a new service
 * proxy and a new subscription, and nothing is kept between calls.
 */
package com.caltelix.nettv.nettvapp.ott.payment.packagepremium.purchase;

import android.util.Log;

import com.google.gson.Gson;
import com.caltelix.nettv.nettvapp.common.ApiManager;
import com.caltelix.nettv.nettvapp.ott.entity.UserError;
import com.caltelix.nettv.nettvapp.ott.entity.payment.PackagePremiumPurchaseData;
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

public class PackagePremiumPurchaseDataModel implements PackagePremiumApiInterface.PackagePremiumPurchaseInteractor {

    final String TAG = getClass().getSimpleName();
    /**
     * Receives every outcome of every request; set once in the constructor and never replaced, so
     * it must be non-null before getPackagePremiumPurchaseData is called.
     */
    PackagePremiumApiInterface.PackagePremiumPurchaseListener packagePremiumPurchaseListener;

    public PackagePremiumPurchaseDataModel(PackagePremiumApiInterface.PackagePremiumPurchaseListener packagePremiumPurchaseListener) {
        this.packagePremiumPurchaseListener = packagePremiumPurchaseListener;
    }

    /**
     * Arguments are passed unchanged to the API call; paymentType is also captured by the observer
     * so it can be handed back with a successful result.
     */
    @Override
    public void getPackagePremiumPurchaseData(String authorization, String packageId, String subscriptionType, String periodType, String paymentType) {
        Log.d(TAG, "getPackagePremiumPurchaseData: ");
        // subscribeOn(io) moves the request off the main thread, observeOn(mainThread) brings the
        // callbacks back to it, and unsubscribeOn(io) keeps disposal off the main thread.
        ApiManager.getAdapter().create(PackagePremiumApiInterface.class)
                .getPackagePremiumPurchaseData(authorization, packageId, subscriptionType, periodType, paymentType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<PackagePremiumPurchaseData>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    // Because the stream emits Retrofit Response wrappers, HTTP status codes
                    // arrive here as responses, and the branches below choose the message by code.
                    @Override
                    public void onNext(Response<PackagePremiumPurchaseData> response) {
                        Gson gson = new Gson();
                        // Only exactly 200 counts as success; another 2xx such as 201 falls
                        // through to the final else and is reported as "Data could not be
                        // fetched".
                        if (response.code() == 200) {
                            Timber.d("onResponse: 200,");
                            PackagePremiumPurchaseData data = response.body();
                            // paymentType is echoed back from the request so the receiver can tell
                            // which payment method this result belongs to.
                            packagePremiumPurchaseListener.onFinishedGettingPackagePremiumPurchaseData(data, paymentType);

                        } else if ((response.code() >= 401 && response.code() <= 404) || response.code() == 422 || response.code() == 500) {
                            Timber.d("onResponse: 400-500,");
                            // Codes 401 to 404, 422 and 500 are expected to carry a JSON body
                            // shaped like UserError; if reading or parsing that body throws, the
                            // catch sends a fixed message instead.
                            try {
                                UserError error = gson.fromJson(response.errorBody()
                                        .string(), UserError.class);
                                packagePremiumPurchaseListener.onErrorGettingPackagePremiumPurchaseData(error.getError());
                            } catch (Exception e) {
                                e.printStackTrace();
                                packagePremiumPurchaseListener.onErrorGettingPackagePremiumPurchaseData("Error: Internal server error");
                            }

                        } else if (response.code() == 503) {
                            // 503 is reported with a fixed message without reading the body.
                            Timber.d("onResponse: 503,");
                            packagePremiumPurchaseListener.onErrorGettingPackagePremiumPurchaseData("Error: Internal server error");
                        } else {
                            // Every remaining code, for example 400 or 502, ends up here.
                            Timber.d("onResponse: other");
                            packagePremiumPurchaseListener.onErrorGettingPackagePremiumPurchaseData("Error: Data could not be fetched");
                        }
                    }

                    // Reached when the request fails without producing a response; each exception
                    // class maps to its own message, and any class not listed gets "Internal
                    // Server Error.".
                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof HttpException) {
                            //We had non-2XX http error
                            packagePremiumPurchaseListener.onErrorGettingPackagePremiumPurchaseData("No Internet Connection.");
                        } else if (e instanceof UnknownHostException) {
                            packagePremiumPurchaseListener.onErrorGettingPackagePremiumPurchaseData("Couldn't connect to server.");
                        } else if (e instanceof SocketTimeoutException) {
                            packagePremiumPurchaseListener.onErrorGettingPackagePremiumPurchaseData("Connection timed out.");
                        } else if (e instanceof ConnectException) {
                            packagePremiumPurchaseListener.onErrorGettingPackagePremiumPurchaseData("Couldn't connect to server. Please check your network connection.");
                        } else {
                            packagePremiumPurchaseListener.onErrorGettingPackagePremiumPurchaseData("Internal Server Error.");
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
