/*
 * Fetches a class's subject data over the network and reports the outcome to a listener.
 * getSubjectData builds the service from the e-learning adapter, runs the call on the IO scheduler
 * and observes results on the Android main thread, so listener callbacks may touch views. A 200
 * response is handed on only when its body type is "success"; an "error" type or any other status
 * becomes a fixed server-error message. Transport failures are turned into user-facing strings
 * chosen by exception class.
 */
package com.caltelix.nettv.nettvapp.ott.elearning.singleclass;

import com.caltelix.nettv.nettvapp.common.ApiManager;
import com.caltelix.nettv.nettvapp.ott.elearning.ELearningApiInterface;
import com.caltelix.nettv.nettvapp.ott.entity.elearning.subjectdata.ELearningSubjectData;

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

public class ClassDataModel implements ELearningApiInterface.SubjectInteractor {
    ELearningApiInterface.SubjectListener subjectListener;

    public ClassDataModel(ELearningApiInterface.SubjectListener subjectListener) {
        this.subjectListener = subjectListener;
    }

    @Override
    public void getSubjectData(String key, String code, String classId) {
        // The empty onSubscribe keeps no Disposable, so nothing here can cancel the call once it
        // starts.
        ApiManager.getELearningAdapter().create(ELearningApiInterface.class).getSubjectData(key, code, classId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).unsubscribeOn(Schedulers.io()).subscribe(new Observer<Response<ELearningSubjectData>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Response<ELearningSubjectData> elearningSubjectDataResponse) {
                Timber.d("onNext");
                // Only exactly 200 takes this branch; e.g. a 201 goes to the else branch below.
                if (elearningSubjectDataResponse.code()==200){
                    ELearningSubjectData data = elearningSubjectDataResponse.body();
                    if (data.getType().equals("success")){
                        subjectListener.onFinishedGettingSubjectsData(data);
                    }else if (data.getType().equals("error")){
                        subjectListener.onErrorGettingSubjectData("Error: Internal server error");
                    }
                } else {
                    subjectListener.onErrorGettingSubjectData("Error: Internal server error");
                }
            }

            @Override
            public void onError(Throwable e) {

                // Branches are tested in order and the last one catches every other throwable, so
                // each failure yields exactly one message.
                if (e instanceof HttpException) {

                    subjectListener.onErrorGettingSubjectData("No Internet Connection.");

                } else if (e instanceof UnknownHostException) {

                    subjectListener.onErrorGettingSubjectData("Couldn't connect to server.");

                } else if (e instanceof SocketTimeoutException) {

                    subjectListener.onErrorGettingSubjectData("Connection timed out.");

                } else if (e instanceof ConnectException) {

                    //No network handler
                    subjectListener.onErrorGettingSubjectData("Couldn't connect to server. Please check your network connection.");

                } else {

                    subjectListener.onErrorGettingSubjectData("Internal Server Error.");

                }

            }

            @Override
            public void onComplete() {

            }
        });
    }
}
