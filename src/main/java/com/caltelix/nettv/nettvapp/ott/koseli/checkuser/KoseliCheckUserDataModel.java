/*
 * Checks one user id against the Koseli API and returns the outcome as LiveData. A shared instance
 * builds the Retrofit service on each call. It runs the request on the io scheduler and delivers
 * the result on the main thread. Each response or failure sets one value on the returned LiveData.
 * That value is the parsed body on status 200, the parsed error body on any other status, or a
 * locally built error object when no response arrives.
 */
package com.caltelix.nettv.nettvapp.ott.koseli.checkuser;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.caltelix.nettv.nettvapp.common.ApiManager;
import com.caltelix.nettv.nettvapp.ott.entity.koseli.KoseliData;
import com.caltelix.nettv.nettvapp.ott.koseli.KoseliApiInterface;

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

public class KoseliCheckUserDataModel {

    final String TAG = getClass().getSimpleName();

    private static KoseliCheckUserDataModel koseliCheckUserDataModel;
    private KoseliApiInterface koseliApiInterface;

    private static int objCount;

    private KoseliCheckUserDataModel() {

    }

    /**
     * Creates the instance on the first call and returns that same instance on every later call.
     * The constructor is private, so this is the only way to get one.
     */
    public static KoseliCheckUserDataModel getInstance() {
        if (koseliCheckUserDataModel == null) {
            koseliCheckUserDataModel = new KoseliCheckUserDataModel();
        }
        return koseliCheckUserDataModel;
    }


    /**
     * Returns at once with an empty LiveData whose value is set later on the main thread. Callers
     * must observe it rather than read getValue straight away.
     */
    public LiveData<KoseliData> sendKoseli (String userId){
        Retrofit retrofit = ApiManager.getAdapter_V3_1();
        // A one-element array lets the anonymous observer store the result, because a local
        // variable captured by an inner class must be effectively final.
        final KoseliData[] koseliData = new KoseliData[1];
        MutableLiveData<KoseliData> data = new MutableLiveData<>();
        koseliApiInterface = retrofit.create(KoseliApiInterface.class);
        Observable<Response<KoseliData>> koseliResponseObservable = koseliApiInterface.getUserCheckedData(userId);
        // subscribeOn(io) keeps the network call off the main thread. observeOn(mainThread) is
        // required because LiveData.setValue must be called on the main thread.
        koseliResponseObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Response<KoseliData>>() {
            @Override
            public void onNext(Response<KoseliData> koseliDataResponse) {

                Gson gson = new Gson();
                KoseliData errorResponse = null;
                Timber.d( "responsebody" + String.valueOf(koseliDataResponse.body()));
                Timber.e(TAG, "onNext: " );

                // Only exactly 200 counts as success. A 404, for example, takes the else branch,
                // and its error JSON is parsed into a KoseliData with response code "404".
                if (koseliDataResponse.code() == 200) {

                    koseliData [0] = koseliDataResponse.body();
                    koseliData [0].setResponseCode(String.valueOf(koseliDataResponse.code()));
                }else {
                    // the parsed error body is delivered to observers
                    try {
                        errorResponse = gson.fromJson(koseliDataResponse.errorBody().string(),KoseliData.class);
                        koseliData[0] = errorResponse;
                        errorResponse.setResponseCode(String.valueOf(koseliDataResponse.code()));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                data.setValue(koseliData[0]);
            }

            @Override
            public void onError(Throwable e) {

                // "SelfErrorCode" marks a failure raised on the device, such as no connection, as
                // distinct from a numeric status string coming from the server.
                KoseliData errorDate = new KoseliData();
                errorDate.setResponseCode("SelfErrorCode");
                e.printStackTrace();
                // The message is picked by exception type. A SocketTimeoutException gives the
                // time-out text, and any type not listed here gets the internal server error text.
                if (e instanceof HttpException) {
                    errorDate.setError("Error: Data could not be fetched");
                } else if (e instanceof UnknownHostException) {
                    errorDate.setError("Could not connect to server");
                } else if (e instanceof SocketTimeoutException) {
                    errorDate.setError("TIME OUT Please check you connection.");
                } else if (e instanceof ConnectException) {
                    errorDate.setError("Error: Data could not be fetched");
                } else {
                    errorDate.setError("Error: Internal server error");
                }

                data.setValue(errorDate);
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onSubscribe(Disposable d) {

            }
        });
        return data;
    }
}
