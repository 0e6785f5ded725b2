/*
 * Sends one movie search request per call and turns its outcome into listener callbacks. The
 * request runs on the IO scheduler and results are observed on the Android main thread. As a
 * result, the listener, and through the presenter the activity, is called on the UI thread. Status
 * 200 passes the parsed body on and 204 is reported as no results. Selected client errors and
 * server errors become messages, and transport failures are mapped to fixed messages by exception
 * type.
 */
package com.caltelix.nettv.nettvapp.ott.movies.search;

import android.util.Log;

import com.google.gson.Gson;
import com.caltelix.nettv.nettvapp.common.ApiManager;
import com.caltelix.nettv.nettvapp.ott.entity.UserError;
import com.caltelix.nettv.nettvapp.ott.entity.search.SearchFailureData;
import com.caltelix.nettv.nettvapp.ott.entity.search.SearchSucessData;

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

public class SearchDataModel implements SearchApiInterface.SearchDataInteractor {

    SearchApiInterface.SearchDataListener searchDataListener;
    final String TAG = getClass().getSimpleName();

    public SearchDataModel(SearchApiInterface.SearchDataListener searchDataListener) {
        this.searchDataListener = searchDataListener;
    }

    @Override
    public void searchForMovie(String AUTHORIZATION, String query) {
        Log.d(TAG, "searchForMovie: data" + query);
        // A new service proxy is created from ApiManager.getAdapter_V3_1() on every search.
        SearchApiInterface searchApiInterface = ApiManager.getAdapter_V3_1().create(SearchApiInterface.class);
        searchApiInterface.searchForMovie(AUTHORIZATION, query)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<SearchSucessData>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Response<SearchSucessData> response) {
                        String errorString = null;
                        Gson gson = new Gson();
                        if (response.code() == 200) {
                            Timber.d("onResponse: 200,");
                            SearchSucessData searchSucessData = response.body();
                            searchDataListener.onFinishedSearching(searchSucessData);
                        } else if (response.code() == 204) {
                            // A 204 is reported through the failure callback. The error body text
                            // is parsed with Gson into SearchFailureData. If reading the body
                            // throws, the trace is printed and errorStr stays null.
                            String errorStr = null;
                            try {
                                errorStr = response.errorBody().string();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            SearchFailureData searchFailureData = gson.fromJson(errorStr, SearchFailureData.class);
                            searchDataListener.onFinishedSearching(searchFailureData);
                        } else if (response.code() >= 401 && response.code() <= 404 || response.code() == 422) {
                            Timber.d("onResponse: 400-500,");
                            try {
                                String errorStr = response.errorBody().string();
                                errorString = gson.fromJson(errorStr, UserError.class).getError();
                                searchDataListener.onErrorSearching(errorString);
                            } catch (Exception e) {
                                e.printStackTrace();
                                searchDataListener.onErrorSearching("Error: Internal server error");
                            }
                        } else if (response.code() == 503 || response.code() == 500) {
                            Timber.d("onResponse: 503,");
                            searchDataListener.onErrorSearching("Error: Internal server error");
                        } else {
                            Timber.d("onResponse: other,");
                            searchDataListener.onErrorSearching("Error: Data could not be fetched");
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Checks run in order, and the first matching type picks the message. Any
                        // other throwable gets the generic message.
                        if (t instanceof HttpException) {
                            searchDataListener.onErrorSearching("No Internet Connection.");
                        } else if (t instanceof UnknownHostException) {
                            searchDataListener.onErrorSearching("Couldn't connect to server.");
                        } else if (t instanceof SocketTimeoutException) {
                            searchDataListener.onErrorSearching("Connection timed out.");
                        } else if (t instanceof ConnectException) {
                            searchDataListener.onErrorSearching("Couldn't connect to server. Please check your network connection.");
                        } else {
                            searchDataListener.onErrorSearching("Internal Server Error.");
                        }
                    }


                    @Override
                    public void onComplete() {

                    }
                });
    }

}
