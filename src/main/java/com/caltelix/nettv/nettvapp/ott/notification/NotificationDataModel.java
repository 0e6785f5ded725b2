/*
 * Runs the three notification requests and hands each result to the caller as LiveData. Each
 * method builds a Retrofit service from ApiManager's adapter, runs the call on the io scheduler,
 * delivers on the main thread, and returns a new MutableLiveData at once, which gets its value
 * later from onNext or onError. onNext maps the HTTP status to an object carrying a responseCode
 * and error text; onError maps network failures to the code "SelfErrorCode" and a fixed message.
 * getInstance keeps one shared instance.
 */
package com.caltelix.nettv.nettvapp.ott.notification;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.caltelix.nettv.nettvapp.common.ApiManager;
import com.caltelix.nettv.nettvapp.ott.entity.channels.FailedToLoadSuccess;
import com.caltelix.nettv.nettvapp.ott.entity.notification.NotificationResponse;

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

public class NotificationDataModel {
    private static NotificationDataModel notificationDataModel;
    private static int objCount;
    /**
     * Replaced by each request method, so it holds only the latest service.
     */
    private NotificationApiInterface notificationApiInterface;
    final String TAG = getClass().getSimpleName();

    /**
     * Private so that instances come only from getInstance.
     */
    private NotificationDataModel() {
    }

    /**
     * Creates the instance on the first call and returns that same one afterwards.
     */
    public static NotificationDataModel getInstance() {
        if (notificationDataModel == null) {
            notificationDataModel = new NotificationDataModel();
        }

        return notificationDataModel;
    }

    /**
     * Starts fetching one page of notifications and returns a LiveData that later receives the
     * mapped result; the request runs whether or not anyone observes it.
     */
    public LiveData<NotificationResponse> sendNotification(String auth,int page) {
        final Retrofit retrofit = ApiManager.getAdapter();
        MutableLiveData<NotificationResponse> imagesModelMutableLiveData = new MutableLiveData<>();

        notificationApiInterface = retrofit.create(NotificationApiInterface.class);

        // The network call runs on an io thread and results come back on the main thread, which
        // LiveData.setValue requires.
        notificationApiInterface.sendNotification(auth,page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<NotificationResponse>>() {
                    // The Disposable is not kept, so the request runs to its end even after the
                    // caller stops observing.
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Response<NotificationResponse> response) {

                        NotificationResponse failedToLoad = null;
                        final Gson gson = new Gson();
                        // For error statuses body() is null, so the log shows "null" and the error
                        // body is read in the switch instead.
                        Timber.d("responsebody" + String.valueOf(response.body()));
                        Log.d(TAG, "onNext: ");
                        // 200 and the listed client-error codes build a value from the body; any
                        // other status, such as 500, gets the fixed server-error text.
                        switch (response.code()) {
                            case 200:
                                // The parsed body is used as is, with responseCode set to "200" so
                                // that the activity takes its success path.
                                failedToLoad = response.body();
                                failedToLoad.setResponseCode(String.valueOf(response.code()));
                                break;

                            case 401:
                            case 402:
                            case 403:
                            case 404:
                            case 422:
                                failedToLoad = null;
                                try {
                                    // Error bodies are parsed as a NotificationResponse so the
                                    // server's own error message fills getError. A body that
                                    // cannot be read or parsed gets the fixed server-error text.
                                    failedToLoad = gson.fromJson(response.errorBody().string(), NotificationResponse.class);
                                    if (failedToLoad != null) {
                                        failedToLoad.setResponseCode(String.valueOf(response.code()));
                                        // Writes the parsed error text back unchanged; a body
                                        // without an error field leaves it null.
                                        failedToLoad.setError(failedToLoad.getError());
                                    }
                                } catch (IOException | JsonParseException e) {
                                    e.printStackTrace();
                                }
                                // Example: a 404 whose body is HTML fails to parse with a
                                // JsonParseException, so the code "404" is kept with the fixed
                                // server-error text.
                                if (failedToLoad == null) {
                                    failedToLoad = new NotificationResponse();
                                    failedToLoad.setResponseCode(String.valueOf(response.code()));
                                    failedToLoad.setError("Error: Internal server error");
                                }

                                break;

                            // Example: a 400 gets "Error: Data could not be fetched", while a 503
                            // gets the server-error text, as a 500 does.
                            default:
                                failedToLoad = new NotificationResponse();
                                failedToLoad.setResponseCode(String.valueOf(response.code()));
                                failedToLoad.setError(response.code() == 500 || response.code() == 503
                                        ? "Error: Internal server error" : "Error: Data could not be fetched");
                        }
                        // This runs on the main thread because of observeOn, so setValue is
                        // allowed here.
                        imagesModelMutableLiveData.setValue(failedToLoad);

                    }

                    @Override
                    public void onError(Throwable e) {
                        // "SelfErrorCode" marks a failure that has no HTTP status, so the activity
                        // shows this message in its snackbar.
                        NotificationResponse failedToLoad = new NotificationResponse();
                        failedToLoad.setResponseCode("SelfErrorCode");
                        // The instanceof checks run in order and the first match picks the text;
                        // any other throwable gets "Internal Server Error."
                        if (e instanceof HttpException) {
                            failedToLoad.setError("No Internet Connection.");
                        } else if (e instanceof UnknownHostException) {
                            failedToLoad.setError("Couldn't connect to server.");
                        } else if (e instanceof SocketTimeoutException) {
                            failedToLoad.setError("Connection timed out.");
                        } else if (e instanceof ConnectException) {
                            failedToLoad.setError("Couldn't connect to server. Please check your network connection.");
                        } else {
                            failedToLoad.setError("Internal Server Error.");
                        }
                        imagesModelMutableLiveData.setValue(failedToLoad);

                    }

                    @Override
                    public void onComplete() {

                    }
                });

        return imagesModelMutableLiveData;
    }

    /**
     * Calls the seen endpoint and maps the result as sendNotification does, but into a
     * FailedToLoadSuccess. There is no default case, so any status outside 200 and the listed
     * client errors, such as 500, posts null, and so does a client error whose body cannot be
     * parsed.
     */
    public LiveData<FailedToLoadSuccess> updateNotification(String auth) {
        final Retrofit retrofit = ApiManager.getAdapter();
        MutableLiveData<FailedToLoadSuccess> imagesModelMutableLiveData = new MutableLiveData<>();

        notificationApiInterface = retrofit.create(NotificationApiInterface.class);

        // Same threading as sendNotification: an io thread for the call and the main thread for
        // setValue.
        notificationApiInterface.updateNotification(auth)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<FailedToLoadSuccess>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Response<FailedToLoadSuccess> response) {

                        // Starts as null and stays null for any status the switch does not list.
                        FailedToLoadSuccess failedToLoad = null;
                        final Gson gson = new Gson();
                        Timber.d("responsebody" + String.valueOf(response.body()));
                        Log.d(TAG, "onNext: ");
                        switch (response.code()) {
                            case 200:
                                failedToLoad = response.body();
                                failedToLoad.setResponseCode(String.valueOf(response.code()));
                                break;

                            case 401:
                            case 402:
                            case 403:
                            case 404:
                            case 422:
                                failedToLoad = null;
                                try {
                                    // Client-error bodies are parsed as FailedToLoadSuccess to
                                    // pick up the server's error text; a read or parse failure
                                    // leaves the value null.
                                    failedToLoad = gson.fromJson(response.errorBody().string(), FailedToLoadSuccess.class);
                                    if (failedToLoad != null) {
                                        failedToLoad.setResponseCode(String.valueOf(response.code()));
                                        failedToLoad.setError(failedToLoad.getError());
                                    }
                                } catch (IOException | JsonParseException e) {
                                    e.printStackTrace();
                                }

                                break;
                        }
                        // Posts whatever the switch produced, null included.
                        imagesModelMutableLiveData.setValue(failedToLoad);

                    }

                    @Override
                    public void onError(Throwable e) {
                        FailedToLoadSuccess failedToLoad = new FailedToLoadSuccess();
                        // Network failures get the same code and messages as in sendNotification.
                        failedToLoad.setResponseCode("SelfErrorCode");
                        if (e instanceof HttpException) {
                            failedToLoad.setError("No Internet Connection.");
                        } else if (e instanceof UnknownHostException) {
                            failedToLoad.setError("Couldn't connect to server.");
                        } else if (e instanceof SocketTimeoutException) {
                            failedToLoad.setError("Connection timed out.");
                        } else if (e instanceof ConnectException) {
                            failedToLoad.setError("Couldn't connect to server. Please check your network connection.");
                        } else {
                            failedToLoad.setError("Internal Server Error.");
                        }
                        imagesModelMutableLiveData.setValue(failedToLoad);

                    }

                    @Override
                    public void onComplete() {

                    }
                });

        return imagesModelMutableLiveData;
    }

    /**
     * Calls the click endpoint for one notification id and maps the result the same way as
     * updateNotification, including null for unlisted statuses and for client-error bodies that
     * cannot be parsed.
     */
    public LiveData<FailedToLoadSuccess> clickNotification(String auth,int id) {
        final Retrofit retrofit = ApiManager.getAdapter();
        MutableLiveData<FailedToLoadSuccess> imagesModelMutableLiveData = new MutableLiveData<>();

        notificationApiInterface = retrofit.create(NotificationApiInterface.class);

        notificationApiInterface.clickNotification(auth,id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<FailedToLoadSuccess>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Response<FailedToLoadSuccess> response) {

                        FailedToLoadSuccess failedToLoad = null;
                        final Gson gson = new Gson();
                        Timber.d("responsebody" + String.valueOf(response.body()));
                        Log.d(TAG, "onNext: ");
                        switch (response.code()) {
                            case 200:
                                failedToLoad = response.body();
                                failedToLoad.setResponseCode(String.valueOf(response.code()));
                                break;

                            case 401:
                            case 402:
                            case 403:
                            case 404:
                            case 422:
                                failedToLoad = null;
                                try {
                                    // Same parsing as in updateNotification; the code is set only
                                    // when parsing returns an object.
                                    failedToLoad = gson.fromJson(response.errorBody().string(), FailedToLoadSuccess.class);
                                    if (failedToLoad != null) {
                                        failedToLoad.setResponseCode(String.valueOf(response.code()));
                                        failedToLoad.setError(failedToLoad.getError());
                                    }
                                } catch (IOException | JsonParseException e) {
                                    e.printStackTrace();
                                }

                                break;
                        }
                        // A null value reaches observers as null, so they must check it before
                        // reading the code.
                        imagesModelMutableLiveData.setValue(failedToLoad);

                    }

                    @Override
                    public void onError(Throwable e) {
                        FailedToLoadSuccess failedToLoad = new FailedToLoadSuccess();
                        failedToLoad.setResponseCode("SelfErrorCode");
                        if (e instanceof HttpException) {
                            failedToLoad.setError("No Internet Connection.");
                        } else if (e instanceof UnknownHostException) {
                            failedToLoad.setError("Couldn't connect to server.");
                        } else if (e instanceof SocketTimeoutException) {
                            failedToLoad.setError("Connection timed out.");
                        } else if (e instanceof ConnectException) {
                            failedToLoad.setError("Couldn't connect to server. Please check your network connection.");
                        } else {
                            failedToLoad.setError("Internal Server Error.");
                        }
                        // Network failures are reported with "SelfErrorCode" and a fixed message,
                        // never as null.
                        imagesModelMutableLiveData.setValue(failedToLoad);

                    }

                    @Override
                    public void onComplete() {

                    }
                });

        return imagesModelMutableLiveData;
    }


}
