/*
 * Runs the two DVR network calls and turns each outcome into a listener callback. Each call builds
 * the service from ApiManager's Retrofit adapter, runs the request on the IO scheduler and
 * delivers the result on the Android main thread, so the listener, and through it the activity,
 * can update views directly. Both methods map status codes and transport exceptions to the same
 * fixed set of messages.
 */
package com.caltelix.nettv.nettvapp.ott.channels.dvr;

import com.google.gson.Gson;
import com.caltelix.nettv.nettvapp.common.ApiManager;
import com.caltelix.nettv.nettvapp.ott.entity.UserError;
import com.caltelix.nettv.nettvapp.ott.entity.channels.Epg;
import com.caltelix.nettv.nettvapp.ott.entity.channels.Streaming;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.List;

import retrofit2.HttpException;
import retrofit2.Response;

import timber.log.Timber;

public class DvrDataModel implements DvrApiInterface.DvrDataInteractor {
    final String TAG = this.getClass().getSimpleName();

    /**
     * Set once at construction; every outcome of both requests goes to it.
     */
    DvrApiInterface.DvrDataListener dvrDataListener;

    public DvrDataModel(DvrApiInterface.DvrDataListener dvrDataListener) {
        this.dvrDataListener = dvrDataListener;
    }

    /**
     * Returns at once; the outcome reaches the listener later through takeDvrPlaying or onError.
     */
    @Override
    public void askDvrPlaying(String authorization,int channelId) {
        ApiManager
                .getAdapter()
                .create(DvrApiInterface.class)
                .getDvrUrl(authorization,channelId)
                .subscribeOn(Schedulers.io())
                 .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Streaming>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Response<Streaming> streamingResponse) {
                        UserError userError;
                        Gson gson = new Gson();
                        Timber.d("responsebody" + streamingResponse.body());
                        if (streamingResponse.code() == 200) {
                            dvrDataListener.takeDvrPlaying(streamingResponse.body());

                        } else if (streamingResponse.code() >= 401 && streamingResponse.code() <= 404 || streamingResponse.code() == 422) {
                            // && binds tighter than ||, so this branch matches 401 to 404 or 422:
                            // 403 and 422 come here, while 400 and 405 do not.
                            try {
                                // Expects a JSON error body shaped like UserError; a missing body
                                // or JSON that Gson cannot parse ends in the catch with the
                                // generic message.
                                userError = gson.fromJson(streamingResponse.errorBody().string(), UserError.class);
                                dvrDataListener.onError(userError.getError());
                            } catch (Exception e) {
                                e.printStackTrace();
                                dvrDataListener.onError("Error: Internal server error");
                            }
                        } else if (streamingResponse.code() == 503 || streamingResponse.code() == 500) {
                            // 500 and 503 share one message; other codes such as 502, and success
                            // codes other than 200 such as 201, get the generic fetch failure.
                            dvrDataListener.onError("Error: Internal server error");

                        } else {
                            dvrDataListener.onError("Error: Data could not be fetched");
                        }

                    }

                    // Reached for transport failures rather than HTTP statuses. Each exception
                    // type maps to its own message, and any other type gets the last one.
                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if (e instanceof HttpException) {
                            dvrDataListener.onError("No Internet Connection.");
                        } else if (e instanceof UnknownHostException) {
                            dvrDataListener.onError("Couldn't connect to server.");
                        } else if (e instanceof SocketTimeoutException) {
                            dvrDataListener.onError("Connection timed out.");
                        } else if (e instanceof ConnectException) {
                            dvrDataListener.onError("Couldn't connect to server. Please check your network connection.");
                        } else {
                            dvrDataListener.onError("Internal Server Error.");
                        }

                    }

                    // Nothing to do here: onNext has already reported the single response.
                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * Same flow and message mapping as askDvrPlaying, but for the guide list; the URL is used as
     * given, so it must already be complete with its query string.
     */
    @Override
    public void askDvrEpg(String epgUrl) {
        ApiManager
                .getAdapter()
                .create(DvrApiInterface.class)
                .getDvrEpg(epgUrl)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<List<Epg>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Response<List<Epg>> listResponse) {
                        UserError userError;
                        Gson gson = new Gson();
                        Timber.d("responsebody" + listResponse.body());
                        // A 200 list is passed on even when empty; DvrActivity shows its not-found
                        // text in that case.
                        if (listResponse.code() == 200) {
                            dvrDataListener.takeDvrEpg(listResponse.body());

                        } else if (listResponse.code() >= 401 && listResponse.code() <= 404 || listResponse.code() == 422) {
                            try {
                                userError = gson.fromJson(listResponse.errorBody().string(), UserError.class);
                                dvrDataListener.onError(userError.getError());
                            } catch (Exception e) {
                                e.printStackTrace();
                                dvrDataListener.onError("Error: Internal server error");
                            }
                        } else if (listResponse.code() == 503 || listResponse.code() == 500) {
                            dvrDataListener.onError("Error: Internal server error");

                        } else {
                            dvrDataListener.onError("Error: Data could not be fetched");
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if (e instanceof HttpException) {
                            dvrDataListener.onError("No Internet Connection.");
                        } else if (e instanceof UnknownHostException) {
                            dvrDataListener.onError("Couldn't connect to server.");
                        } else if (e instanceof SocketTimeoutException) {
                            dvrDataListener.onError("Connection timed out.");
                        } else if (e instanceof ConnectException) {
                            dvrDataListener.onError("Couldn't connect to server. Please check your network connection.");
                        } else {
                            dvrDataListener.onError("Internal Server Error.");
                        }

                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }
}
