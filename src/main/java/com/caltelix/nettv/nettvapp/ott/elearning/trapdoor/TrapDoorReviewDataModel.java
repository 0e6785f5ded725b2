/*
 * Fetches review data for one piece of content through the shared adapter from ApiManager and
 * reports the outcome to a listener given at construction. The request is subscribed on the IO
 * scheduler and its results are observed on the Android main thread, so listener callbacks run on
 * the UI thread. A 200 response passes its parsed body to the success callback. Every other
 * status, and every transport failure, becomes one message string passed to the error callback.
 * The class keeps no state between calls except the listener.
 */
package com.caltelix.nettv.nettvapp.ott.elearning.trapdoor;

import com.google.gson.Gson;
import com.caltelix.nettv.nettvapp.common.ApiManager;
import com.caltelix.nettv.nettvapp.ott.elearning.ELearningApiInterface;
import com.caltelix.nettv.nettvapp.ott.entity.UserError;
import com.caltelix.nettv.nettvapp.ott.entity.elearning.SuccessTrapDoor;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.HttpException;
import retrofit2.Response;

public class TrapDoorReviewDataModel implements ELearningApiInterface.TrapDoorCounReviewtInteractor {
    final String TAG = getClass().getSimpleName();
    /**
     * Receives the success or error callback for every request this model starts; it is set once
     * in the constructor and never replaced.
     */
    ELearningApiInterface.TrapDoorCountReviewListener tutorialsAndClassesListener;

    public TrapDoorReviewDataModel(ELearningApiInterface.TrapDoorCountReviewListener tutorialsAndClassesListener) {
        this.tutorialsAndClassesListener = tutorialsAndClassesListener;
    }

    @Override
    public void getTrapDoorCountReviewData(String accessToken, int contentId, String contentType) {

        ApiManager
                .getAdapter()
                .create(ELearningApiInterface.class)
                .getTrapDoorReview(accessToken, contentId, ""+contentType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<SuccessTrapDoor>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Response<SuccessTrapDoor> response) {
                        // A new Gson instance is made per response; it is used only to parse error
                        // bodies.
                        Gson gson = new Gson();
                        // Only exactly 200 counts as success, so another 2xx such as 204 falls
                        // through to the final branch and reports "Data could not be fetched".
                        if (response.code() == 200) {
                            SuccessTrapDoor trapDoor = response.body();
                            tutorialsAndClassesListener.onFinishedGettingTrapDoorCountReviewData(trapDoor);

                        } else if ((response.code() >= 401 && response.code() <= 404) || response.code() == 422) {
                            // For 401 to 404 and 422 the error body is parsed as UserError so the
                            // server's own message reaches the listener; a missing or unparsable
                            // body lands in the catch and reports the generic server error
                            // instead.
                            try {
                                UserError errorEntity = gson.fromJson(response.errorBody().string(), UserError.class);
                                tutorialsAndClassesListener.onErrorGettingTrapDoorCountReviewData(errorEntity.getError());
                            } catch (Exception e) {
                                e.printStackTrace();
                                tutorialsAndClassesListener.onErrorGettingTrapDoorCountReviewData("Error: Internal server error");
                            }
                        } else if (response.code() == 503 || response.code() == 500 ) {
                            // 500 and 503 report a fixed message without reading the body; other
                            // 5xx codes, such as 502, reach the final branch.
                            tutorialsAndClassesListener.onErrorGettingTrapDoorCountReviewData("Error: Internal server error");
                        } else {
                            tutorialsAndClassesListener.onErrorGettingTrapDoorCountReviewData("Error: Data could not be fetched");
                        }

                    }

                    @Override
                        public void onError(Throwable e) {
                            // Failures that never produced a Response arrive here and are mapped
                            // by exception type; anything unmatched, such as a parsing failure,
                            // gets the last message.
                            if (e instanceof HttpException) {
                                tutorialsAndClassesListener.onErrorGettingTrapDoorCountReviewData("No Internet Connection.");
                            } else if (e instanceof UnknownHostException) {
                                tutorialsAndClassesListener.onErrorGettingTrapDoorCountReviewData("Couldn't connect to server.");
                            } else if (e instanceof SocketTimeoutException) {
                                tutorialsAndClassesListener.onErrorGettingTrapDoorCountReviewData("Connection timed out.");
                            } else if (e instanceof ConnectException) {
                                tutorialsAndClassesListener.onErrorGettingTrapDoorCountReviewData("Couldn't connect to server. Please check your network connection.");
                            } else {
                                tutorialsAndClassesListener.onErrorGettingTrapDoorCountReviewData("Internal Server Error.");
                            }
                        }

                    @Override
                    public void onComplete() {

                    }
                });

    }
}
