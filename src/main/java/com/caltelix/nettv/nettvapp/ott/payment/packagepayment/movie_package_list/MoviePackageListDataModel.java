/*
 * Fetches one movie package's data through the v3.1 API adapter and reports the outcome to a
 * MoviePackageListener. The request runs on the RxJava io scheduler, and its result is delivered
 * on the Android main thread. There, onNext picks a branch by HTTP status: a 200 body is parsed by
 * hand into MoviePackageData, and other statuses become an error string. onError turns
 * connection-level failures into fixed messages. Each outcome is passed on through the listener's
 * finished or error callback.
 */
package com.caltelix.nettv.nettvapp.ott.payment.packagepayment.movie_package_list;

import android.util.Log;

import com.google.gson.Gson;
import com.caltelix.nettv.nettvapp.common.ApiManager;
import com.caltelix.nettv.nettvapp.ott.entity.UserError;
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

public class MoviePackageListDataModel implements PackageApiInterface.MoviePackageInteractor {
    /**
     * Holds the runtime simple class name and serves only as the tag for the Log.d call.
     */
    final String TAG = this.getClass().getSimpleName();

    /**
     * Set once by the constructor; all results and error texts go out through it from main-thread
     * callbacks.
     */
    PackageApiInterface.MoviePackageListener packageListener;

    public MoviePackageListDataModel(PackageApiInterface.MoviePackageListener packageListener) {
        this.packageListener = packageListener;
    }

    /**
     * Starts an asynchronous request and returns at once, so the caller must wait for a listener
     * callback. packageId is passed to the service unchanged.
     */
    @Override
    public void getMoviePackageData(String packageId) {


        Log.d(TAG, "getPackageData: ");


        // subscribeOn moves the network call off the caller's thread onto io. observeOn runs
        // onNext and onError on the main thread, so the listener may update views. unsubscribeOn
        // keeps disposal work on io.
        ApiManager.getAdapter_V3_1().create(PackageApiInterface.class).getMoviePackageData(packageId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<ResponseBody>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    // Because the stream carries a Retrofit Response, non-2xx statuses arrive here
                    // rather than in onError, and the status code alone picks the branch.
                    @Override
                    public void onNext(Response<ResponseBody> response) {
                        Gson gson = new Gson();
                        // Only exactly 200 counts as success; another 2xx such as 201 falls
                        // through to the last branch.
                        if (response.code() == 200) {

                            Timber.d("onResponse: 200,");
                            try {
                                // string() reads and closes the body, so it can be read only once.
                                // A read or parse failure is caught, printed and reported to the listener.
                                MoviePackageData packageData = gson.fromJson(response.body().string(), MoviePackageData.class);


                                packageListener.onFinishedGettingMoviePackageData(packageData);
                            } catch (Exception e) {
                                e.printStackTrace();
                                packageListener.onErrorGettingMoviePackageData("Error: Data could not be fetched");
                            }


                        } else if ((response.code() >= 401 && response.code() <= 404) || response.code() == 422) {

                            // Reached for 401, 402, 403, 404 and 422; 400 is outside the range and
                            // ends in the last branch. The server's error body is parsed into
                            // UserError and its message is shown.
                            Timber.d("onResponse: 400-500,");
                            // A null errorBody, a parse failure or a body that parses to null all
                            // throw inside this block, and the catch then sends the fixed
                            // internal-server-error text.
                            try {
                                UserError userError = gson.fromJson(response.errorBody().string(), UserError.class);

                                packageListener.onErrorGettingMoviePackageData(userError.getError());
                            } catch (Exception e) {
                                e.printStackTrace();
                                packageListener.onErrorGettingMoviePackageData("Error: " + "Internal server error");
                            }


                        } else if (response.code() == 503 || response.code() == 500) {

                            // 500 and 503 never read the body and always give the same fixed text.
                            Timber.d("onResponse: 503,");

                            String message = "Error: " + "Internal server error";
                            packageListener.onErrorGettingMoviePackageData(message);

                        } else {
                            // Catches every status not matched above, for example 400, 405 or 201.
                            Timber.d("onResponse: other,");
                            String error = "Error: Data could not be fetched";

                            packageListener.onErrorGettingMoviePackageData(error);
                        }
                    }

                    // Reached when no HTTP response was produced, or an exception was thrown
                    // upstream. Each exception type is checked in turn and mapped to one fixed
                    // message, and any unmatched type ends as "Internal Server Error."
                    @Override
                    public void onError(Throwable e) {

                        if (e instanceof HttpException) {
                            packageListener.onErrorGettingMoviePackageData("No Internet Connection.");

                        } else if (e instanceof UnknownHostException) {
                            packageListener.onErrorGettingMoviePackageData("Couldn't connect to server.");
                        } else if (e instanceof SocketTimeoutException) {
                            packageListener.onErrorGettingMoviePackageData("Connection timed out.");
                        } else if (e instanceof ConnectException) {
                            packageListener.onErrorGettingMoviePackageData("Couldn't connect to server. Please check your network connection.");
                        } else {
                            packageListener.onErrorGettingMoviePackageData("Internal Server Error.");
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });


    }


}
