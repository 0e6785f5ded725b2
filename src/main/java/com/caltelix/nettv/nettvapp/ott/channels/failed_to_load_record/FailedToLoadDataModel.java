/*
 * Sends a failed-to-load report for a channel to the server and exposes the outcome as LiveData. A
 * caller gets the single shared instance from getInstance, then calls failedToLoadSuccessLiveData,
 * which returns an empty LiveData at once and fills it later on the main thread. Success bodies,
 * parsed error bodies and locally built network errors all arrive as a FailedToLoadSuccess whose
 * response code tells them apart; an error body that can't be read arrives as null.
 */
package com.caltelix.nettv.nettvapp.ott.channels.failed_to_load_record;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.caltelix.nettv.nettvapp.common.ApiManager;
import com.caltelix.nettv.nettvapp.ott.channels.ChannelApiInterface;
import com.caltelix.nettv.nettvapp.ott.entity.channels.FailedToLoadSuccess;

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

public class FailedToLoadDataModel {

    final String TAG  = getClass().getSimpleName();
    /**
     * Shared instance, created lazily by getInstance on its first call and reused by every later
     * call.
     */
    private static FailedToLoadDataModel failedToLoadDataModel;
    /**
     * Replaced by a fresh Retrofit proxy on every request, so it only holds the proxy from the
     * latest call.
     */
    private ChannelApiInterface channelApiInterface;

    /**
     * Private so that getInstance is the only way to obtain an instance.
     */
    private FailedToLoadDataModel(){
    }

    //SINGLETON INITIALIZER
    public static FailedToLoadDataModel getInstance(){
        if (failedToLoadDataModel == null){
            failedToLoadDataModel=new FailedToLoadDataModel();
        }

        return failedToLoadDataModel;
    }


    //FAILED TO LOAD API CALL
    public LiveData<FailedToLoadSuccess> failedToLoadSuccessLiveData(String authToken, int channelId, int objectId){

        Retrofit retrofit= ApiManager.getNcellMockAdapter();
        // A new LiveData per request, so each caller observes only the result of its own call.
        final MutableLiveData<FailedToLoadSuccess> failedToLoadSuccessLiveData= new MutableLiveData<>();
        channelApiInterface=retrofit.create(ChannelApiInterface.class);
        // The platform argument is fixed to "android"; the request runs on the IO scheduler and
        // results are delivered on the main thread, which setValue below requires.
        channelApiInterface.getFailedToLoad(authToken,channelId,"android", objectId )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<FailedToLoadSuccess>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    // Because the stream emits Response objects, non-2xx replies also land here
                    // rather than in onError, and the status code picks the branch.
                    @Override
                    public void onNext(Response<FailedToLoadSuccess> failedToLoadSuccessResponse) {
                        FailedToLoadSuccess failedToLoadSuccess=null;
                        Gson gson = new Gson();

                        Timber.d("responsebody" + String.valueOf(failedToLoadSuccessResponse.body()));
                        Log.d(TAG, "onNext: ");

                        if (failedToLoadSuccessResponse.code() == 200) {
                            failedToLoadSuccess=failedToLoadSuccessResponse.body();
                            // Stores the status as a string, so a success carries "200".
                            failedToLoadSuccess.setResponseCode(String.valueOf(failedToLoadSuccessResponse.code()));


                        } else {

                            try {

                                // For any other status the error body is parsed as the same type;
                                // a missing body yields null, and if reading or parsing throws,
                                // the value stays at the null set above.
                                failedToLoadSuccess = failedToLoadSuccessResponse.errorBody() == null ? null : gson.fromJson(failedToLoadSuccessResponse.errorBody().string(), FailedToLoadSuccess.class);
                                if (failedToLoadSuccess != null) {
                                    failedToLoadSuccess.setResponseCode(String.valueOf(failedToLoadSuccessResponse.code()));
                                    failedToLoadSuccess.setResponseCode(String.valueOf(failedToLoadSuccessResponse.code()));
                                }

                            } catch (IOException | JsonSyntaxException e) {
                                e.printStackTrace();

                            }

                        }
                        // Called once per response, so observers must handle null, as when a 500
                        // reply has no JSON body.
                        failedToLoadSuccessLiveData.setValue(failedToLoadSuccess);
                    }

                    @Override
                    public void onError(Throwable e) {
                        FailedToLoadSuccess failedToLoadSuccess=new FailedToLoadSuccess();
                        // "SelfErrorCode" marks errors built on the device, as opposed to ones
                        // that carry an HTTP status.
                        failedToLoadSuccess.setResponseCode("SelfErrorCode");

                        // Each failure type maps to a fixed user-facing message, and anything
                        // unmatched falls to the generic message in the last branch.
                        if (e instanceof HttpException) {
                            failedToLoadSuccess.setError("No Internet Connection.");
                        } else if (e instanceof UnknownHostException) {
                            failedToLoadSuccess.setError("Couldn't connect to server.");
                        } else if (e instanceof SocketTimeoutException) {
                            failedToLoadSuccess.setError("Connection timed out.");
                        } else if (e instanceof ConnectException) {
                            failedToLoadSuccess.setError("Couldn't connect to server. Please check your network connection.");
                        } else {
                            failedToLoadSuccess.setError("Internal Server Error.");
                        }

                        failedToLoadSuccessLiveData.setValue(failedToLoadSuccess);

                    }

                    @Override
                    public void onComplete() {

                    }
                });


        return failedToLoadSuccessLiveData;
    }

}
