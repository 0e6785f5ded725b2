/*
 * Fetches data for one video, given a video id and provider, through the e-learning adapter from
 * ApiManager and reports to a VideoListener given at construction. The request runs on the IO
 * scheduler and results are delivered on the Android main thread. A 200 response is then checked
 * by the type field in its body, so the server can signal failure inside a successful HTTP reply.
 * Every other status and every transport failure become a message string for the error callback.
 */
package com.caltelix.nettv.nettvapp.ott.elearning.videolist;

import com.caltelix.nettv.nettvapp.common.ApiManager;
import com.caltelix.nettv.nettvapp.ott.elearning.ELearningApiInterface;
import com.caltelix.nettv.nettvapp.ott.entity.elearning.videolistdata.VideoData;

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

public class VideoDataModel implements ELearningApiInterface.VideoInteractor {

    ELearningApiInterface.VideoListener videoListener;

    public VideoDataModel(ELearningApiInterface.VideoListener videoListener) {
        this.videoListener = videoListener;
    }

    @Override
    public void getVideoData(String accessToken, String videoId, String provider) {
        ApiManager.getELearningAdapter().create(ELearningApiInterface.class)
                .getVideoData(accessToken, videoId, provider)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<VideoData>>(){
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Response<VideoData> response) {
                        Timber.d("onNext");

                        // Any status other than 200, including other 2xx codes, gets the same
                        // generic message, and the error body is not read.
                        if(response.code() == 200){

                            VideoData responseBody = response.body();
                            // The body's type string decides the outcome: "success" delivers the
                            // body and "error" reports a generic message. For any other value
                            // neither callback runs, so the listener hears nothing for that
                            // response.
                            if(responseBody.getType().equals("success")){
                                videoListener.onFinishedGettingVideoData(responseBody);
                            } else if(responseBody.getType().equals("error")){
                                videoListener.onErrorGettingVideoData("Error: Internal server error");
                            }
                        } else {
                            videoListener.onErrorGettingVideoData("Error: Internal server error");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Exception types map to messages the same way as in the trap-door data
                        // model; anything unmatched gets the last message.
                        if(e instanceof HttpException){
                            videoListener.onErrorGettingVideoData("No Internet Connection.");
                        } else if(e instanceof UnknownHostException){
                            videoListener.onErrorGettingVideoData("Couldn't connect to server.");
                        } else if(e instanceof SocketTimeoutException){
                            videoListener.onErrorGettingVideoData("Connection timed out.");
                        } else if(e instanceof ConnectException){
                            videoListener.onErrorGettingVideoData("Couldn't connect to server. Please check your network connection.");

                        }else{
                            videoListener.onErrorGettingVideoData("Internal Server Error.");
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
