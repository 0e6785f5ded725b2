/*
 * Sends a channel package purchase request through the default API adapter and reports the outcome
 * to a ChannelPackagePurchaseListener. The request runs on the RxJava io scheduler and its result
 * is observed on the Android main thread. In onNext, a 200 body is passed straight through, and
 * several error statuses are turned into the server's own message where one can be read, with
 * fixed text otherwise. onError maps connection failures to fixed messages. The caller's type
 * string is not sent to the server; it is handed back with a successful result.
 */
package com.caltelix.nettv.nettvapp.ott.payment.packagepayment.purchase;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.caltelix.nettv.nettvapp.common.ApiManager;
import com.caltelix.nettv.nettvapp.ott.entity.UserError;
import com.caltelix.nettv.nettvapp.ott.entity.payment.ChannelPackagePurchaseData;
import com.caltelix.nettv.nettvapp.ott.payment.packagepayment.PackageApiInterface;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.HttpException;
import retrofit2.Response;

import timber.log.Timber;

public class ChannelPackagePurchaseDataModel implements PackageApiInterface.ChannelPackagePurchaseInteractor {

    final String TAG = this.getClass().getSimpleName();
    /**
     * Receives every outcome; set once in the constructor.
     */
    PackageApiInterface.ChannelPackagePurchaseListener purchaseListener;

    public ChannelPackagePurchaseDataModel(PackageApiInterface.ChannelPackagePurchaseListener purchaseListener) {
        this.purchaseListener = purchaseListener;
    }

    /**
     * Fires the request and returns immediately. All ids and couponCode go to the service, while
     * type stays in the observer closure only so it can be returned beside the purchase data.
     */
    @Override
    public void getChannelPackagePurchaseData(String user_id, String package_id, String channel_id, String service_device_id, String type, String couponCode) {
        Log.d(TAG, "getChannelPackagePurchaseData: ");

        // Network work runs on io; callbacks run on the main thread, so the listener may update
        // views directly.
        ApiManager.getAdapter().create(PackageApiInterface.class).getChannelPackagePurchaseData(user_id, package_id, channel_id, service_device_id, couponCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<ChannelPackagePurchaseData>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    // Retrofit's converter has already turned the body into
                    // ChannelPackagePurchaseData, so the success path needs no manual parsing;
                    // Gson is used only for the error body.
                    @Override
                    public void onNext(Response<ChannelPackagePurchaseData> response) {
                        Gson gson = new Gson();
                        // Only exactly 200 is success, and the body is passed on as it is.
                        if (response.code() == 200) {

                            ChannelPackagePurchaseData channelPackagePurchaseData = response.body();
                            purchaseListener.onFinishedGettingChannelPackagePurchaseData(channelPackagePurchaseData, type);

                        } else if ((response.code() >= 401 && response.code() <= 404) || response.code() == 422 || response.code() == 500) {

                            // Covers 401-404, 422 and 500, but not 400. Unlike the movie data
                            // models, 500 here tries the server's error message before falling
                            // back.
                            Timber.d("onResponse: 400-500,");

                            // Reading and parsing sit in separate try blocks. An IOException
                            // leaves errorData null, Gson returns null for a null string, and the
                            // null check below then chooses the fallback text.
                            String errorData = null;
                            try {
                                errorData = response.errorBody().string();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }

                            UserError userError = null;
                            // JsonParseException also covers Gson's syntax errors, so malformed
                            // JSON leaves userError null instead of propagating.
                            try {
                                userError = gson.fromJson(errorData, UserError.class);
                            } catch (JsonParseException e) {
                                e.printStackTrace();
                            }

                            // an empty or unreadable error body yields no UserError
                            if (userError != null) {
                                purchaseListener.onErrorGettingChannelPackagePurchaseData(userError.getError());
                            } else {
                                purchaseListener.onErrorGettingChannelPackagePurchaseData("Error: " + "Internal server error");
                            }

                        } else if (response.code() == 503) {

                            // Only 503 reaches this fixed text, since 500 is handled in the branch
                            // above.
                            Timber.d("onResponse: 503,");

                            String message = "Error: " + "Internal server error";
                            purchaseListener.onErrorGettingChannelPackagePurchaseData(message);

                        } else {
                            // Reached for 400, for 2xx codes other than 200, and for any other
                            // unlisted status.
                            Timber.d("onResponse: other");
                            String error = "Error: Data could not be fetched";

                            purchaseListener.onErrorGettingChannelPackagePurchaseData(error);
                        }
                    }

                    // Reached when the call fails without an HTTP response or throws upstream.
                    // Each exception type gets one fixed message, and unmatched types become
                    // "Internal Server Error."
                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof HttpException) {
                            purchaseListener.onErrorGettingChannelPackagePurchaseData("No Internet Connection.");

                        } else if (e instanceof UnknownHostException) {
                            purchaseListener.onErrorGettingChannelPackagePurchaseData("Couldn't connect to server.");
                        } else if (e instanceof SocketTimeoutException) {
                            purchaseListener.onErrorGettingChannelPackagePurchaseData("Connection timed out.");
                        } else if (e instanceof ConnectException) {
                            purchaseListener.onErrorGettingChannelPackagePurchaseData("Couldn't connect to server. Please check your network connection.");
                        } else {
                            purchaseListener.onErrorGettingChannelPackagePurchaseData("Internal Server Error.");
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }
}
