/*
 * Fetches TV-show banners and TV-show page data over the REST API and reports each outcome to the
 * one listener supplied at construction. Both request methods build a service from the shared
 * Retrofit adapter, run the call on an IO thread and deliver results on the Android main thread,
 * so listener callbacks may touch views. Each response is sorted by HTTP status into either a
 * success callback or onErrorOccured with a message. Transport failures go through onError to the
 * same error callback. The two methods share only the listener field and may be called in any
 * order.
 */
package com.caltelix.nettv.nettvapp.ott.tvshows.main;

import com.google.gson.Gson;
import com.caltelix.nettv.nettvapp.common.ApiManager;
import com.caltelix.nettv.nettvapp.ott.entity.UserError;
import com.caltelix.nettv.nettvapp.ott.entity.tvshows.TvShowBanners;
import com.caltelix.nettv.nettvapp.ott.entity.tvshows.TvShowData;
import com.caltelix.nettv.nettvapp.ott.tvshows.TvShowsApiInterface;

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

public class TvShowModel implements TvShowsApiInterface.TvShowInteractor{
    /**
     * Receives every result and error from both requests; it is set once in the constructor and
     * never replaced, so it must not be null by the time a request completes.
     */
    TvShowsApiInterface.TvShowListener tvShowListener;

    public TvShowModel(TvShowsApiInterface.TvShowListener tvShowListener) {
        this.tvShowListener = tvShowListener;
    }

    /**
     * Starts an asynchronous banner request and returns at once, before any result exists; both
     * arguments go unchanged to getBanners, and the outcome arrives later through takeBanners or
     * onErrorOccured.
     */
    @Override
    public void askBanners(String AUTHORIZATION,String banner_type) {


        ApiManager.getAdapter()
                .create(TvShowsApiInterface.class)
                .getBanners(AUTHORIZATION,banner_type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<TvShowBanners>>() {
                    // The Disposable is not kept, so nothing in this class cancels the request
                    // once it has started.
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    // Because the call returns a Retrofit Response wrapper, non-2xx statuses
                    // arrive here rather than in onError, so this branch chain does the status
                    // sorting; only exactly 200 counts as success, so a 201 or 204 ends in "Data
                    // could not be fetched".
                    @Override
                    public void onNext(Response<TvShowBanners> catLanguageModelResponse) {
                        Gson gson = new Gson();
                        // String.valueOf turns a null body, as on error statuses, into the text
                        // null instead of throwing.
                        Timber.d("responsebody"+String.valueOf(catLanguageModelResponse.body()));
                        if (catLanguageModelResponse.code() == 200) {
                            tvShowListener.takeBanners(catLanguageModelResponse.body());
                        } else if (catLanguageModelResponse.code() >= 401 && catLanguageModelResponse.code() <= 404) {
                            // For 401 through 404 the server's JSON error body is parsed into
                            // UserError and its message is forwarded; reading errorBody() consumes
                            // the stream, so it can be read only once here.
                            try {
                                UserError error = gson.fromJson(
                                        catLanguageModelResponse.errorBody().string(), UserError.class);
                                tvShowListener.onErrorOccured(error.getError());
                            } catch (Exception e) {
                                e.printStackTrace();
                                tvShowListener.onErrorOccured("Error: Internal server error");
                            }
                        } else if (catLanguageModelResponse.code() == 422) {
                            // A 422 gets the same UserError parsing as 401 to 404, in a branch of
                            // its own.
                            try {
                                UserError error = gson.fromJson(
                                        catLanguageModelResponse.errorBody().string(), UserError.class);
                                tvShowListener.onErrorOccured(error.getError());
                            } catch (Exception e) {
                                e.printStackTrace();
                                tvShowListener.onErrorOccured("Error: Internal server error");
                            }
                        } else if (catLanguageModelResponse.code() == 503 || catLanguageModelResponse.code() == 500) {
                            // A 500 or 503 skips body parsing; any other unmatched status, such as
                            // 400 or 405, falls to the final branch.
                            tvShowListener.onErrorOccured("Error: Internal server error");
                        } else {
                            tvShowListener.onErrorOccured( "Error: Data could not be fetched");
                        }
                    }

                    // Reached for failures that produce no Response, such as a failed host lookup,
                    // a refused connection or a timeout; each exception type is checked in order
                    // and mapped to one fixed message, and anything unmatched gets the generic
                    // server message.
                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();

                        if (e instanceof HttpException) {

                            tvShowListener.onErrorOccured("No Internet Connection.");
                        } else if (e instanceof UnknownHostException) {
                            tvShowListener.onErrorOccured("Couldn't connect to server.");

                        } else if (e instanceof SocketTimeoutException) {
                            tvShowListener.onErrorOccured("Connection timed out.");
                        } else if(e instanceof ConnectException){

                            tvShowListener.onErrorOccured("Couldn't connect to server. Please check your network connection.");
                        } else{
                            tvShowListener.onErrorOccured("Internal Server Error.");
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * Same pipeline and status handling as askBanners, but it fetches page data with only the
     * authorization value and reports success through onTvShowDataFetched instead of takeBanners.
     */
    @Override
    public void requestTvShowDataWithModel(String AUTHORIZATION) {

        ApiManager.getAdapter()
                .create(TvShowsApiInterface.class)
                .getTvShowData(AUTHORIZATION)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<TvShowData>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Response<TvShowData> catLanguageModelResponse) {
                        Gson gson = new Gson();
                        Timber.d("responsebody"+String.valueOf(catLanguageModelResponse.body()));
                        if (catLanguageModelResponse.code() == 200) {
                            tvShowListener.onTvShowDataFetched(catLanguageModelResponse.body());
                        } else if (catLanguageModelResponse.code() >= 401 && catLanguageModelResponse.code() <= 404) {
                            try {
                                UserError error = gson.fromJson(
                                        catLanguageModelResponse.errorBody().string(), UserError.class);
                                tvShowListener.onErrorOccured(error.getError());
                            } catch (Exception e) {
                                e.printStackTrace();
                                tvShowListener.onErrorOccured("Error: Internal server error");
                            }
                        } else if (catLanguageModelResponse.code() == 422) {
                            try {
                                UserError error = gson.fromJson(
                                        catLanguageModelResponse.errorBody().string(), UserError.class);
                                tvShowListener.onErrorOccured(error.getError());
                            } catch (Exception e) {
                                e.printStackTrace();
                                tvShowListener.onErrorOccured("Error: Internal server error");
                            }
                        } else if (catLanguageModelResponse.code() == 503 || catLanguageModelResponse.code() == 500) {
                            tvShowListener.onErrorOccured("Error: Internal server error");
                        } else {
                            tvShowListener.onErrorOccured("Error: Data could not be fetched");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();

                        if (e instanceof HttpException) {

                            tvShowListener.onErrorOccured("No Internet Connection.");
                        } else if (e instanceof UnknownHostException) {
                            tvShowListener.onErrorOccured("Couldn't connect to server.");

                        } else if (e instanceof SocketTimeoutException) {
                            tvShowListener.onErrorOccured("Connection timed out.");
                        } else if(e instanceof ConnectException){

                            tvShowListener.onErrorOccured("Couldn't connect to server. Please check your network connection.");
                        } else{
                            tvShowListener.onErrorOccured("Internal Server Error.");
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }
}
