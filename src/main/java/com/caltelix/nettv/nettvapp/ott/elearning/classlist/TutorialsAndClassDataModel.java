/*
 * Fetches the class list from the e-learning server and reports the outcome to a listener. Each
 * request creates a service from ApiManager's e-learning adapter and subscribes to the call on the
 * IO scheduler. Results are delivered on the main thread. A result is a success only when the HTTP
 * code is 200 and the body's type is success. HTTP errors and transport failures are turned into
 * fixed, readable messages.
 */
package com.caltelix.nettv.nettvapp.ott.elearning.classlist;

import com.caltelix.nettv.nettvapp.common.ApiManager;
import com.caltelix.nettv.nettvapp.ott.elearning.ELearningApiInterface;
import com.caltelix.nettv.nettvapp.ott.entity.elearning.tutorailsandclassesdata.ELearningTutorialsAndClassesData;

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

public class TutorialsAndClassDataModel implements ELearningApiInterface.TutorialsAndClassesInteractor {

    final String TAG = getClass().getSimpleName();
    /**
     * The listener receives every outcome. TutorialsAndClassPresImpl passes itself in here.
     */
    ELearningApiInterface.TutorialsAndClassesListener tutorialsAndClassesListener;


    public TutorialsAndClassDataModel(ELearningApiInterface.TutorialsAndClassesListener tutorialsAndClassesListener) {
        this.tutorialsAndClassesListener = tutorialsAndClassesListener;
    }

    @Override
    public void getTutorialsAndClassesData(String apikey,String apipassword) {
        // A fresh service instance is created on each call, from the adapter that ApiManager
        // provides.
        Observable<Response<ELearningTutorialsAndClassesData>> responseObservable = ApiManager.getELearningAdapter().create(ELearningApiInterface.class).getTutorialsAndClassesData(apikey,apipassword);
        // The network call runs on Schedulers.io(), and callbacks are delivered on the main
        // thread, so the listener chain can touch views directly.
        responseObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).unsubscribeOn(Schedulers.io()).subscribe(new Observer<Response<ELearningTutorialsAndClassesData>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Response<ELearningTutorialsAndClassesData> eLearningTutorialsAndClassesDataResponse) {
                // Only 200 counts as a reply with content. Any other code, such as 404 or 500,
                // reports the same internal server error text.
                if (eLearningTutorialsAndClassesDataResponse.code() == 200) {
                    ELearningTutorialsAndClassesData eLearningTutorialsAndClassesData = eLearningTutorialsAndClassesDataResponse.body();
                    // The body's type field decides the outcome: success goes to the finished
                    // callback and error goes to the error callback. Any other type value leads to
                    // no callback at all.
                    if (eLearningTutorialsAndClassesData.getType().equals("success")) {
                        tutorialsAndClassesListener.onFinishedGettingTutorialsAndClassesData(eLearningTutorialsAndClassesData);
                    } else if (eLearningTutorialsAndClassesData.getType().equals("error")) {
                        tutorialsAndClassesListener.onErrorGettingTutorialsAndClassesData("Error: Internal server error");
                    }
                } else {
                    tutorialsAndClassesListener.onErrorGettingTutorialsAndClassesData("Error: Internal server error");
                }
            }

            @Override
            public void onError(Throwable e) {
                // The message is chosen by exception class. A DNS lookup failure, for example,
                // raises UnknownHostException and gives "Couldn't connect to server.". Any
                // exception not listed falls through to the generic text.
                if (e instanceof HttpException) {
                    tutorialsAndClassesListener.onErrorGettingTutorialsAndClassesData("No Internet Connection.");
                } else if (e instanceof UnknownHostException) {
                    tutorialsAndClassesListener.onErrorGettingTutorialsAndClassesData("Couldn't connect to server.");
                } else if (e instanceof SocketTimeoutException) {
                    tutorialsAndClassesListener.onErrorGettingTutorialsAndClassesData("Connection timed out.");
                } else if (e instanceof ConnectException) {
                    tutorialsAndClassesListener.onErrorGettingTutorialsAndClassesData("Couldn't connect to server. Please check your network connection.");
                } else{
                    tutorialsAndClassesListener.onErrorGettingTutorialsAndClassesData("Internal Server Error.");
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }


}
