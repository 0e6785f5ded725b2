/*
 * Requests the count data with an authorization header and turns each outcome into one call on a
 * count listener. The service comes from ApiManager's general adapter, the call runs on the IO
 * scheduler and results are observed on the main thread. Status codes split into success, client
 * errors whose JSON body carries the message, two server errors, and all others, each with its own
 * text. Transport exceptions map to fixed messages by class.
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

public class TrapDoorCountDataModel implements ELearningApiInterface.TrapDoorCountInteractor {
    final String TAG = getClass().getSimpleName();
    /**
     * Every branch of onNext and onError below makes exactly one call on this listener.
     */
    ELearningApiInterface.TrapDoorCountListener tutorialsAndClassesListener;

    public TrapDoorCountDataModel(ELearningApiInterface.TrapDoorCountListener tutorialsAndClassesListener) {
        this.tutorialsAndClassesListener = tutorialsAndClassesListener;
    }

    @Override
    public void getTrapDoorCountData(final String authorization) {
        ApiManager.getAdapter().create(ELearningApiInterface.class).getTrapDoor(authorization).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).unsubscribeOn(Schedulers.io()).subscribe(new Observer<Response<SuccessTrapDoor>>() {

            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(Response<SuccessTrapDoor> etvResponse) {
                // Used only to parse error bodies; a new instance is made for each response.
                Gson gson = new Gson();

                if (etvResponse.code() == 200) {
                    SuccessTrapDoor posts = etvResponse.body();
                    tutorialsAndClassesListener.onFinishedGettingTrapDoorCountData(posts);

                } else if (etvResponse.code() >= 401 && etvResponse.code() <= 404 || etvResponse.code() == 422) {

                    try {
                        // The error body is parsed as UserError and its error text forwarded;
                        // unreadable or unexpected bodies land in the catch.
                        UserError error = gson.fromJson(etvResponse.errorBody().string(), UserError.class);
                        tutorialsAndClassesListener.onErrorGettingTrapDoorCountData(error.getError());
                    } catch (Exception e) {
                        e.printStackTrace();
                        tutorialsAndClassesListener.onErrorGettingTrapDoorCountData("Error: Internal server error");
                    }
                } else if (etvResponse.code() == 503 || etvResponse.code() == 500) {
                    tutorialsAndClassesListener.onErrorGettingTrapDoorCountData("Error: Internal server error");
                }else {
                    tutorialsAndClassesListener.onErrorGettingTrapDoorCountData("Error: Data could not be fetched");
                }

            }

            @Override
            public void onError(Throwable e) {

                // Checked in order, with a final branch for any other throwable, so each failure
                // produces one message.
                if (e instanceof HttpException) {

                    tutorialsAndClassesListener.onErrorGettingTrapDoorCountData("No Internet Connection.");

                } else if (e instanceof UnknownHostException) {

                    tutorialsAndClassesListener.onErrorGettingTrapDoorCountData("Couldn't connect to server.");

                } else if (e instanceof SocketTimeoutException) {

                    tutorialsAndClassesListener.onErrorGettingTrapDoorCountData("Connection timed out.");

                } else if (e instanceof ConnectException) {

                    //No network handler
                    tutorialsAndClassesListener.onErrorGettingTrapDoorCountData("Couldn't connect to server. Please check your network connection.");

                } else {

                    tutorialsAndClassesListener.onErrorGettingTrapDoorCountData("Internal Server Error.");

                }
            }

            @Override
            public void onComplete() {


            }
        });

    }
}
