/*
 * Loads one page of a category's TV-show listing over the REST API and reports the outcome to a
 * listener given at construction. The two request methods hit the same endpoint with the same
 * arguments and differ only in their success callback: takeViewAll for the first load, which ends
 * up replacing the list, and takePaginatedViewAll for later pages, which are appended. Both run
 * the call on an IO thread, deliver on the main thread, and sort responses by HTTP status into
 * success or a message sent to onErrorOccured.
 */
package com.caltelix.nettv.nettvapp.ott.tvshows.viewall;

import com.google.gson.Gson;
import com.caltelix.nettv.nettvapp.common.ApiManager;
import com.caltelix.nettv.nettvapp.ott.entity.UserError;
import com.caltelix.nettv.nettvapp.ott.entity.tvshows.TvShowViewAllData;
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

public class TvShowViewAllModel implements TvShowsApiInterface.TvShowViewAllInteractor{
    /**
     * The only receiver of results from both methods; it is assigned once in the constructor.
     */
    TvShowsApiInterface.TvShowViewAllListener tvShowViewAllListener;

    public TvShowViewAllModel( TvShowsApiInterface.TvShowViewAllListener tvShowViewAllListener) {
        this.tvShowViewAllListener = tvShowViewAllListener;
    }

    /**
     * Requests page number page of category category_id; the activity in this package calls this
     * once, with page 1, when it is created.
     */
    @Override
    public void askViewAll(String AUTHORIZATION, int category_id,int page) {

        ApiManager.getAdapter()
                .create(TvShowsApiInterface.class)
                .getTvShowViewAllData(AUTHORIZATION,category_id,page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<TvShowViewAllData>>() {
                    // No Disposable is kept; the request runs to completion regardless of what the
                    // caller does meanwhile.
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    // Non-2xx statuses arrive here as a Response rather than as an error; only
                    // exactly 200 is success, and its body goes to the callback that starts a
                    // fresh list.
                    @Override
                    public void onNext(Response<TvShowViewAllData> viewAllModelResponse) {
                        Gson gson = new Gson();
                        Timber.d("responsebody"+String.valueOf(viewAllModelResponse.body()));
                        if (viewAllModelResponse.code() == 200) {
                            tvShowViewAllListener.takeViewAll(viewAllModelResponse.body());
                        } else if (viewAllModelResponse.code() >= 401 && viewAllModelResponse.code() <= 404) {
                            // For 401 through 404 the JSON error body is parsed into UserError and
                            // its message forwarded; errorBody() can be read only once.
                            try {
                                UserError error = gson.fromJson(
                                        viewAllModelResponse.errorBody().string(), UserError.class);
                                tvShowViewAllListener.onErrorOccured(error.getError());
                            } catch (Exception e) {
                                e.printStackTrace();
                                tvShowViewAllListener.onErrorOccured("Error: Internal server error");
                            }
                        } else if (viewAllModelResponse.code() == 422) {
                            try {
                                UserError error = gson.fromJson(
                                        viewAllModelResponse.errorBody().string(), UserError.class);
                                tvShowViewAllListener.onErrorOccured(error.getError());
                            } catch (Exception e) {
                                e.printStackTrace();
                                tvShowViewAllListener.onErrorOccured("Error: Internal server error");
                            }
                        } else if (viewAllModelResponse.code() == 503 || viewAllModelResponse.code() == 500) {
                            // A 500 or 503 skips body parsing; other unmatched codes such as 400
                            // go to the last branch.
                            tvShowViewAllListener.onErrorOccured("Error: Internal server error");
                        } else {
                            tvShowViewAllListener.onErrorOccured( "Error: Data could not be fetched");
                        }
                    }

                    // Handles failures that produce no Response; this method checks only
                    // HttpException, UnknownHostException and SocketTimeoutException, so a
                    // ConnectException here gets "Internal Server Error." whereas
                    // askPaginatedViewAll gives it its own message.
                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();

                        if (e instanceof HttpException) {

                            tvShowViewAllListener.onErrorOccured("No Internet Connection.");
                        } else if (e instanceof UnknownHostException) {
                            tvShowViewAllListener.onErrorOccured("Couldn't connect to server.");

                        } else if (e instanceof SocketTimeoutException) {
                            tvShowViewAllListener.onErrorOccured("Connection timed out.");
                        }else{
                            tvShowViewAllListener.onErrorOccured("Internal Server Error.");
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * Fetches a later page for the same category; the activity calls this from its scroll listener
     * with the page number it wants next, and success goes to takePaginatedViewAll so the items
     * are appended rather than replacing the list.
     */
    @Override
    public void askPaginatedViewAll(String AUTHORIZATION, int category_id,int page) {

        ApiManager.getAdapter()
                .create(TvShowsApiInterface.class)
                .getTvShowViewAllData(AUTHORIZATION,category_id,page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<TvShowViewAllData>>() {
                    // No Disposable is kept; the page request runs to completion regardless of the
                    // caller.
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Response<TvShowViewAllData> viewAllModelResponse) {
                        Gson gson = new Gson();
                        Timber.d("responsebody"+String.valueOf(viewAllModelResponse.body()));
                        if (viewAllModelResponse.code() == 200) {
                            // Success hands the new page to the appending callback; the error
                            // handling below matches askViewAll's.
                            tvShowViewAllListener.takePaginatedViewAll(viewAllModelResponse.body());
                        } else if (viewAllModelResponse.code() >= 401 && viewAllModelResponse.code() <= 404) {
                            try {
                                UserError error = gson.fromJson(
                                        viewAllModelResponse.errorBody().string(), UserError.class);
                                tvShowViewAllListener.onErrorOccured(error.getError());
                            } catch (Exception e) {
                                e.printStackTrace();
                                tvShowViewAllListener.onErrorOccured("Error: Internal server error");
                            }
                        } else if (viewAllModelResponse.code() == 422) {
                            try {
                                UserError error = gson.fromJson(
                                        viewAllModelResponse.errorBody().string(), UserError.class);
                                tvShowViewAllListener.onErrorOccured(error.getError());
                            } catch (Exception e) {
                                // As above, any failure to read or parse the error body produces
                                // the generic server message.
                                e.printStackTrace();
                                tvShowViewAllListener.onErrorOccured("Error: Internal server error");
                            }
                        } else if (viewAllModelResponse.code() == 503 || viewAllModelResponse.code() == 500) {
                            tvShowViewAllListener.onErrorOccured("Error: Internal server error");
                        } else {
                            tvShowViewAllListener.onErrorOccured( "Error: Data could not be fetched");
                        }
                    }

                    // Same exception mapping as askViewAll, plus a ConnectException branch whose
                    // message points to the network connection.
                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();

                        if (e instanceof HttpException) {

                            tvShowViewAllListener.onErrorOccured("No Internet Connection.");
                        } else if (e instanceof UnknownHostException) {
                            tvShowViewAllListener.onErrorOccured("Couldn't connect to server.");

                        } else if (e instanceof SocketTimeoutException) {
                            tvShowViewAllListener.onErrorOccured("Connection timed out.");
                        } else if(e instanceof ConnectException){
                            tvShowViewAllListener.onErrorOccured("Couldn't connect to server. Please check your network connection.");
                        }else{
                            tvShowViewAllListener.onErrorOccured("Internal Server Error.");
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }
}
