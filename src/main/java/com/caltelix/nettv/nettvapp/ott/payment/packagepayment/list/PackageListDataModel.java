/*
 * Fetches channel or movie package data over the package API and reports the outcome to a listener
 * on the main thread. The request runs on an io thread. A 200 body is parsed with Gson into
 * ChannelPackageData or MoviePackageData, depending on the channels flag. Other status codes and
 * transport failures are turned into short error strings for onErrorGettingPackageData. No state
 * beyond the listener is kept and the subscription is not held, so each call starts an independent
 * request.
 */
package com.caltelix.nettv.nettvapp.ott.payment.packagepayment.list;

import android.util.Log;

import com.google.gson.Gson;
import com.caltelix.nettv.nettvapp.common.ApiManager;
import com.caltelix.nettv.nettvapp.ott.entity.UserError;
import com.caltelix.nettv.nettvapp.ott.entity.payment.ChannelPackageData;
import com.caltelix.nettv.nettvapp.ott.entity.payment.MoviePackageData;
import com.caltelix.nettv.nettvapp.ott.payment.packagepayment.PackageApiInterface;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import okhttp3.ResponseBody;

import retrofit2.HttpException;
import retrofit2.Response;

import timber.log.Timber;

public class PackageListDataModel implements PackageApiInterface.PackageInteractor {

    final String TAG = getClass().getSimpleName();
    /**
     * Receives every result and error message; set once by the constructor.
     */
    PackageApiInterface.PackageListener packageListener;

    public PackageListDataModel(PackageApiInterface.PackageListener packageListener) {
        this.packageListener = packageListener;
    }

    @Override
    public void getPackageData(String userLoginToken, String packagePath, boolean showPk, boolean channels, String languageId) {
        Log.d(TAG, "getPackageData: ");
        // The network call is subscribed on Schedulers.io() and observed on the main thread, so
        // listener callbacks run on the UI thread and may touch views.
        ApiManager.getAdapter().create(PackageApiInterface.class)
                .getPackageData(userLoginToken, packagePath, showPk, channels, languageId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<ResponseBody>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Response<ResponseBody> responseBodyResponse) {

                        Gson gson = new Gson();
                        // If response code of the HTTP Request is 200 (Success)
                        if (responseBodyResponse.code() == 200) {
                            Timber.d("onResponse: 200,");
                            try {
                                // The body is read fully into a string; a null body, a read
                                // failure or a Gson parse failure all end in the catch and the
                                // generic fetch error.
                                String response = responseBodyResponse.body().string();
                                // The same channels flag sent in the request picks the class the
                                // body is parsed into, so the listener overload called matches the
                                // requested kind.
                                if (channels) {
                                    ChannelPackageData channelPackageData = gson.fromJson(response, ChannelPackageData.class);
                                    packageListener.onFinishedGettingPackageData(channelPackageData);
                                } else {
                                    MoviePackageData moviePackageData = gson.fromJson(response, MoviePackageData.class);
                                    packageListener.onFinishedGettingPackageData(moviePackageData);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                packageListener.onErrorGettingPackageData("Error: Data could not be fetched");
                            }
                        }
                        // if response code was between 401-404 and 422, there was error in request
                        else if ((responseBodyResponse.code() >= 401 && responseBodyResponse.code() <= 404) || (responseBodyResponse.code() == 422)) {
                            Timber.d("onResponse: 400-500,");
                            UserError loginServerError;
                            try {
                                // An empty error body makes Gson return null, so getError throws
                                // and the catch sends the internal server error text instead.
                                loginServerError = gson.fromJson(responseBodyResponse.errorBody().string(), UserError.class);
                                String loginError = loginServerError.getError();

                                // Pass the server's error message to the listener
                                packageListener.onErrorGettingPackageData(loginError);

                            } catch (Exception e) {
                                e.printStackTrace();
                                packageListener.onErrorGettingPackageData("Error: Internal server error");
                            }
                        }
                        //503 is for Service Unavailable, 500 is for Internal Server Error
                        else if (responseBodyResponse.code() == 503 || responseBodyResponse.code() == 500) {
                            Timber.d("onResponse: 503,");
                            packageListener.onErrorGettingPackageData("Error: Internal server error");
                        }
                        //Any other HTTP Request code
                        else {
                            Timber.d("onResponse: other,");
                            packageListener.onErrorGettingPackageData("Error: Data could not be fetched");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures before any response is received are mapped by exception type to
                        // a message, and the listener gets exactly one message per error.
                        if (e instanceof HttpException) {
                            packageListener.onErrorGettingPackageData("No Internet Connection.");
                        } else if (e instanceof UnknownHostException) {

                            packageListener.onErrorGettingPackageData("Couldn't connect to server.");
                        } else if (e instanceof SocketTimeoutException) {

                            packageListener.onErrorGettingPackageData("Connection timed out.");
                        } else if (e instanceof ConnectException) {

                            packageListener.onErrorGettingPackageData("Couldn't connect to server. Please check your network connection.");
                        }
                        // something else, unknown
                        else {
                            packageListener.onErrorGettingPackageData("Internal Server Error.");
                        }
                    }

                    // Empty because every outcome has already been reported from onNext or
                    // onError.
                    @Override
                    public void onComplete() {

                    }
                });
    }
}
