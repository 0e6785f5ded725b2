/*
 * Fetches the list of news categories and reports it, or an error message, to the
 * NewsCategoryListener given at construction. askNewsCategoryList takes no parameters. It
 * subscribes on the io scheduler and observes on the Android main thread, so the listener runs on
 * the main thread. Status codes and transport failures map to fixed strings in the same way as the
 * per-page news request in SelecteNewsModel.
 */
package com.caltelix.nettv.nettvapp.ott.news.news_category;

import com.google.gson.Gson;
import com.caltelix.nettv.nettvapp.common.ApiManager;
import com.caltelix.nettv.nettvapp.ott.entity.UserError;
import com.caltelix.nettv.nettvapp.ott.entity.news.NewsCategory;
import com.caltelix.nettv.nettvapp.ott.news.NewsApiInterface;

import io.reactivex.Observable;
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

public class NewsCategoryModel implements NewsApiInterface.NewCategoryInteractor {
    NewsApiInterface.NewsCategoryListener newsCategoryListener;

    public NewsCategoryModel(NewsApiInterface.NewsCategoryListener newsCategoryListener) {
        this.newsCategoryListener = newsCategoryListener;
    }

    @Override
    public void askNewsCategoryList() {

        Retrofit retrofit = ApiManager.getLocalAdapter();
        Timber.d("base url %s",ApiManager.getBaseUrl());
        NewsApiInterface apiInterface = retrofit.create(NewsApiInterface.class);
        // The whole Response is emitted, so non-200 statuses arrive in onNext with their code
        // rather than as errors.
        Observable<Response<NewsCategory>> ivrObservable = apiInterface.getNewsDataSource();
        ivrObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).unsubscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<NewsCategory>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Response<NewsCategory> verifyOTP) {
                        Gson gson = new Gson();
                        // Only exactly 200 passes the body on; for example 204 gets the fallback
                        // message.
                        if (verifyOTP.code() == 200) {
                            newsCategoryListener.takeNewsCategoryList(verifyOTP.body());
                        } else if ((verifyOTP.code() >= 401 && verifyOTP.code() <= 404)|| verifyOTP.code()== 422) {
                            try {
                                // Any failure reading or parsing the body, including a null
                                // errorBody, is caught and replaced by the generic server error
                                // text.
                                UserError errorUserModel = gson.fromJson(verifyOTP.errorBody().string(), UserError.class);
                                newsCategoryListener.onError(errorUserModel.getError());
                            } catch (Exception e) {
                                e.printStackTrace();
                                newsCategoryListener.onError("Error: Internal server error");                            }
                        } else if (verifyOTP.code() == 503 || verifyOTP.code() == 500) {
                            newsCategoryListener.onError("Error: Internal server error");
                        } else {
                            newsCategoryListener.onError("Error: Data could not be fetched");
                        }


                    }

                    @Override
                    public void onError(Throwable e) {
                        // There is no null check here: a null throwable fails every instanceof
                        // test and gets the last message.
                        if (e instanceof HttpException) {
                            newsCategoryListener.onError("No Internet Connection.");
                        } else if (e instanceof UnknownHostException) {
                            newsCategoryListener.onError("Couldn't connect to server.");
                        } else if (e instanceof SocketTimeoutException) {
                            newsCategoryListener.onError("Connection timed out.");
                        } else if (e instanceof ConnectException) {
                            newsCategoryListener.onError("Couldn't connect to server. Please check your network connection.");
                        } else {
                            newsCategoryListener.onError("Internal Server Error.");
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });


    }
}
