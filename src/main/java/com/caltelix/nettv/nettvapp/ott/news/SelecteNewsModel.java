/*
 * Fetches one page of news for a list of category names and reports the outcome to the
 * SelectedNewsListener given at construction. askSelectedNewsList builds the API interface and
 * subscribes to its observable on the io scheduler. Results are observed on the Android main
 * thread, so the listener's takeNewsCategoryList and onError run where views can be touched. Each
 * call starts its own request, and the model keeps no state besides the listener.
 */
package com.caltelix.nettv.nettvapp.ott.news;

import com.google.gson.Gson;
import com.caltelix.nettv.nettvapp.common.ApiManager;
import com.caltelix.nettv.nettvapp.ott.entity.UserError;
import com.caltelix.nettv.nettvapp.ott.entity.news.NewsData;

import io.reactivex.Observable;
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
import retrofit2.Retrofit;

import timber.log.Timber;

public class SelecteNewsModel implements NewsApiInterface.SelectedNewsInteractor {

    /**
     * Receives each success body or error message; set in the constructor.
     */
    NewsApiInterface.SelectedNewsListener selectedNewsListener;

    public SelecteNewsModel(NewsApiInterface.SelectedNewsListener selectedNewsListener) {
        this.selectedNewsListener = selectedNewsListener;
    }

    @Override
    public void askSelectedNewsList(List<String> categories, int pageNo) {

        Retrofit retrofit =   ApiManager.getLocalAdapter() ;
        Timber.d("base url %s",ApiManager.getBaseUrl());
        NewsApiInterface apiInterface = retrofit.create(NewsApiInterface.class);
        // The page number and category list go straight to the endpoint; an empty list is sent as
        // it is, with no check here.
        Observable<Response<NewsData>> ivrObservable = apiInterface.getSelectedNews(pageNo, categories);
        // Network work runs on io and callbacks on the main thread; unsubscribeOn moves disposal
        // back to io.
        ivrObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).unsubscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<NewsData>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }
                    @Override
                    public void onNext(Response<NewsData> verifyOTP) {
                        Gson gson = new Gson();
                        // The stream emits the whole Response, so HTTP status codes arrive here
                        // rather than in onError. Only exactly 200 is a success, so a 201 or 204
                        // reaches the last branch.
                        if (verifyOTP.code() == 200) {
                            selectedNewsListener.takeNewsCategoryList(verifyOTP.body());
                        } else if ((verifyOTP.code() >= 401 && verifyOTP.code() <= 404)|| verifyOTP.code()== 422) {
                            try {
                                // A null error body, an unreadable stream or malformed JSON throws
                                // here and is caught below, which sends the generic server error
                                // text instead.
                                UserError errorUserModel = gson.fromJson(verifyOTP.errorBody().string(), UserError.class);
                                selectedNewsListener.onError(errorUserModel.getError());
                            } catch (Exception e) {
                                e.printStackTrace();
                                selectedNewsListener.onError("Error: Internal server error");                            }
                        } else if (verifyOTP.code() == 503 || verifyOTP.code() == 500) {
                            selectedNewsListener.onError("Error: Internal server error");
                        } else {
                            selectedNewsListener.onError("Error: Data could not be fetched");
                        }


                    }
                    @Override
                    public void onError(Throwable e) {
                        // A null throwable produces no callback, so the listener then hears
                        // nothing.
                        if (e != null) {
                            // Each transport failure type maps to a fixed message. These four
                            // classes do not extend one another, so the order of the checks does
                            // not change which message is sent.
                            if (e instanceof HttpException) {
                                selectedNewsListener.onError("No Internet Connection.");
                            } else if (e instanceof UnknownHostException) {
                                selectedNewsListener.onError("Couldn't connect to server.");
                            } else if (e instanceof SocketTimeoutException) {
                                selectedNewsListener.onError("Connection timed out.");
                            } else if (e instanceof ConnectException) {
                                selectedNewsListener.onError("Couldn't connect to server. Please check your network connection.");
                            } else {
                                selectedNewsListener.onError("Internal Server Error.");
                            }
                        }
                    }
                    @Override
                    public void onComplete() {
                    }
                });
    }

}
