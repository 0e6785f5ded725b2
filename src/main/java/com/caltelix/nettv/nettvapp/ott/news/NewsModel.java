/*
 * Fetches the news list over HTTP with Retrofit and RxJava and reports the outcome to a
 * NewsListener, normally the presenter. Both request methods call the same getNewsData endpoint
 * for a user id. Network work runs on the IO scheduler and callbacks arrive on the Android main
 * thread. Each response is sorted by HTTP status into either a data callback or a user-facing
 * error string. The two methods differ only in which data callback they use and in how many
 * exception types they map to messages.
 */
package com.caltelix.nettv.nettvapp.ott.news;

import com.google.gson.Gson;
import com.caltelix.nettv.nettvapp.common.ApiManager;
import com.caltelix.nettv.nettvapp.ott.entity.UserError;
import com.caltelix.nettv.nettvapp.ott.entity.news.NewsData;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.HttpException;
import retrofit2.Response;
import retrofit2.Retrofit;

import timber.log.Timber;

public class NewsModel implements NewsApiInterface.NewsInteractor {

    /**
     * Receives every result and error from both requests; it is set once in the constructor and
     * never null-checked.
     */
    NewsApiInterface.NewsListener newsListener;

    public NewsModel(NewsApiInterface.NewsListener newsListener) {
        this.newsListener = newsListener;
    }

    @Override
    public void askNewsList(int user_id) {
        // A new service proxy is created from the shared local adapter on every call.
        Retrofit localAdapter = ApiManager.getLocalAdapter();
        Timber.d("base url %s", ApiManager.getBaseUrl());
        localAdapter.create(NewsApiInterface.class).getNewsData(user_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<NewsData>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Response<NewsData> newsData) {
                        Gson gson = new Gson();
                        UserError error;
                        // Only 200 counts as success; another 2xx code such as 201 falls through
                        // to the final "could not be fetched" branch.
                        if (newsData.code() == 200) {
                            newsListener.takeNewsList(newsData.body());
                        } else if (newsData.code() >= 401 && newsData.code() <= 404 || newsData.code() == 422) {
                            try {
                                // Any exception here, such as a null error body, unreadable JSON
                                // or a null parsed object, falls back to the generic
                                // internal-server-error message.
                                error = gson.fromJson(newsData.errorBody().string(), UserError.class);
                                newsListener.onError(error.getError());
                            } catch (Exception e) {
                                e.printStackTrace();
                                newsListener.onError("Error: Internal server error");
                            }
                        } else if (newsData.code() == 503 || newsData.code() == 500) {
                            newsListener.onError("Error: Internal server error");
                        } else {
                            newsListener.onError("Error: Data could not be fetched");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // Transport failures map to messages by exception type, checked in this
                        // order; any unlisted type gets "Internal Server Error.".
                        if (e instanceof HttpException) {
                            newsListener.onError("No Internet Connection.");
                        } else if (e instanceof UnknownHostException) {
                            newsListener.onError("Couldn't connect to server.");
                        } else if (e instanceof SocketTimeoutException) {
                            newsListener.onError("Connection timed out.");
                        } else if (e instanceof ConnectException) {
                            newsListener.onError("Couldn't connect to server. Please check your network connection.");
                        } else {
                            newsListener.onError("Internal Server Error.");
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void askPaginatedNewsList(int user_id) {
        Retrofit localAdapter = ApiManager.getLocalAdapter();
        Timber.d("base url %s", ApiManager.getBaseUrl());
        localAdapter.create(NewsApiInterface.class).getNewsData(user_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<NewsData>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Response<NewsData> newsData) {
                        Gson gson = new Gson();
                        UserError error;
                        if (newsData.code() == 200) {
                            newsListener.takePaginatedNewsList(newsData.body());
                        } else if (newsData.code() >= 401 && newsData.code() <= 404 || newsData.code() == 422) {
                            try {
                                error = gson.fromJson(newsData.errorBody().string(), UserError.class);
                                newsListener.onError(error.getError());
                            } catch (Exception e) {
                                e.printStackTrace();
                                newsListener.onError("Error: Internal server error");
                            }
                        } else if (newsData.code() == 503 || newsData.code() == 500) {
                            newsListener.onError("Error: Internal server error");
                        } else {
                            newsListener.onError("Error: Data could not be fetched");
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // Unlike askNewsList, there is no ConnectException branch here, so that
                        // exception falls through to "Internal Server Error.".
                        if (e instanceof HttpException) {
                            newsListener.onError("No Internet Connection.");
                        } else if (e instanceof UnknownHostException) {
                            newsListener.onError("Couldn't connect to server.");
                        } else if (e instanceof SocketTimeoutException) {
                            newsListener.onError("Connection timed out.");
                        } else {
                            newsListener.onError("Internal Server Error.");
                        }

                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }
}
