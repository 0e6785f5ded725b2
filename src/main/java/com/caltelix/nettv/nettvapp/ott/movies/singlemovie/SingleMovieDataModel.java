/*
 * Fetches the details of one movie over Retrofit and RxJava and hands the outcome to callers
 * through LiveData. The request runs on the io scheduler and its result is delivered on the
 * Android main thread. onNext turns HTTP 200 into the response body, turns 401 to 404 and 422 into
 * a SingleMovieData parsed from the error body, and turns any other code into a generic error.
 * onError turns the exception type into a message and tags it with the response code
 * "SelfErrorCode". Each call returns a fresh LiveData from one lazily created shared instance.
 */
package com.caltelix.nettv.nettvapp.ott.movies.singlemovie;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.util.Log;

import com.google.gson.Gson;
import com.caltelix.nettv.nettvapp.common.ApiManager;
import com.caltelix.nettv.nettvapp.ott.entity.movies.SingleMovieData;
import com.caltelix.nettv.nettvapp.ott.movies.MovieApiInterface;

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
import retrofit2.Retrofit;

import timber.log.Timber;

public class SingleMovieDataModel {

    /**
     * Taken from the runtime class name and used only as the Log tag.
     */
    final String TAG = getClass().getSimpleName();
    private MovieApiInterface movieApiInterface;
    /**
     * Holds the single instance that getInstance hands out.
     */
    private static SingleMovieDataModel notificationDataModel;
    private static int objCount = 0;

    private SingleMovieDataModel() {
        // Exists only to defeat instantiation.
    }
    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static SingleMovieDataModel getInstance() {
        if(notificationDataModel == null) {
            notificationDataModel = new SingleMovieDataModel();
        }
        return notificationDataModel;
    }



    /**
     * Returns at once with an empty LiveData; its value is set later from onNext or onError, so
     * observers must wait for the change rather than read it now.
     */
    public LiveData<SingleMovieData> sendNotification(String AUTHORIZATION, int movieId) {
        Retrofit adapter_V3_1 = ApiManager.getAdapter_V3_1();
        final MutableLiveData<SingleMovieData> data = new MutableLiveData<>();
        // Rebuilt on every call from the current V3_1 Retrofit adapter.
        movieApiInterface = adapter_V3_1.create(MovieApiInterface.class);

        // The network call runs on the io scheduler and the callbacks run on the main thread,
        // which MutableLiveData.setValue requires.
        movieApiInterface.singleMovie(AUTHORIZATION, movieId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<SingleMovieData>>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Response<SingleMovieData> response) {
                        // Only used to parse error bodies.
                        Gson gson = new Gson();
                        SingleMovieData singleMovieData = null;

                        Timber.d( "responsebody"+ response.body());

                        Log.d(TAG, "onNext: ");

                        // On 200 the body is used as is and stamped with the code as text, for
                        // example "200".
                        if(response.code()==200) {
                            singleMovieData = response.body();
                            singleMovieData.setResponseCode(String.valueOf(response.code()));
                        }
                        else if((response.code()>=401)&&(response.code()<=404)||(response.code()==422)) {

                            try {

                                // Parses the error JSON into the same type, so a 404 yields a
                                // SingleMovieData whose error comes from the server and whose
                                // response code is "404".
                                singleMovieData = gson.fromJson(response.errorBody().string(), SingleMovieData.class);
                                // Gson returns null for an empty body, so an empty object is made
                                // to carry the code.
                                if (singleMovieData == null) {
                                    singleMovieData = new SingleMovieData();
                                }
                                singleMovieData.setResponseCode(String.valueOf(response.code()));

                                String error = singleMovieData.getError();

                                singleMovieData.setError(error);

                            } catch (IOException e) {
                                // If reading the body fails, singleMovieData stays null and
                                // observers receive null.
                                e.printStackTrace();
                            }

                        }
                        else {
                            // Covers every other code, for example 400 or 500, with a fixed
                            // message.
                            singleMovieData = new SingleMovieData();
                            singleMovieData.setResponseCode(String.valueOf(response.code()));

                            singleMovieData.setError("Error: Internal server error");
                        }
                        data.setValue(singleMovieData);
                    }


                    @Override
                    public void onError(Throwable e) {

                        SingleMovieData singleMovieData = new SingleMovieData();
                        // This marker separates transport failures from real HTTP codes for
                        // whoever reads responseCode.
                        singleMovieData.setResponseCode("SelfErrorCode");

                        // Each exception type gets its own message, and any other throwable falls
                        // through to the generic one.
                        if (e instanceof HttpException) {
                            singleMovieData.setError("No Internet Connection.");
                        } else if (e instanceof UnknownHostException) {
                            singleMovieData.setError("Couldn't connect to server.");
                        } else if (e instanceof SocketTimeoutException) {
                            singleMovieData.setError("Connection timed out.");
                        } else if (e instanceof ConnectException) {
                            singleMovieData.setError("Couldn't connect to server. Please check your network connection.");
                        } else {
                            singleMovieData.setError("Internal Server Error.");
                        }

                        data.setValue(singleMovieData);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
        // Returned before the request completes.
        return data;
    }


}
