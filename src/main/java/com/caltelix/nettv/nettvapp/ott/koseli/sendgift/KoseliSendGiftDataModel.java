/*
 * Sends one gift from a sender to a recipient through the Koseli API and returns the outcome as
 * LiveData. The request arguments pass unchanged to the service call. The request runs on the io
 * scheduler, and the result is delivered on the main thread. Each response or failure sets one
 * value on the returned LiveData. That value is the parsed body on status 200, the parsed error
 * body on any other status, or a locally built error object when the request fails.
 */
package com.caltelix.nettv.nettvapp.ott.koseli.sendgift;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.caltelix.nettv.nettvapp.common.ApiManager;
import com.caltelix.nettv.nettvapp.ott.entity.koseli.KoseliSentData;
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

public class KoseliSendGiftDataModel {

    final String TAG = getClass().getSimpleName();

    private static KoseliSendGiftDataModel koseliSendGiftDataModel;
    private KoseliApiInterface koseliApiInterface;

    private static int objCount;

    private KoseliSendGiftDataModel() {

    }

    /**
     * Lazily creates the single instance on the first call and reuses it for every later call. The
     * constructor is private, so no other instance can exist.
     */
    public static KoseliSendGiftDataModel getInstance() {
        if (koseliSendGiftDataModel == null) {
            koseliSendGiftDataModel = new KoseliSendGiftDataModel();
        }
        return koseliSendGiftDataModel;
    }

    /**
     * All eight arguments go to getSendGift in the same order, with no checks here. The returned
     * LiveData starts empty and receives one value later on the main thread.
     */
    public LiveData<KoseliSentData> sendKoseliSendGift (String senderId, String recipientId, String koseliGiftId, int type,
                                                       String quantity, int libicoin, String graphData, int balance) {

        Retrofit retrofit = ApiManager.getAdapter_V3_1();
        // Holder array so the anonymous observer can assign the result, because captured locals
        // must be effectively final.
        final KoseliSentData[] sentGiftData = new KoseliSentData[1];
        MutableLiveData<KoseliSentData> data = new MutableLiveData<>();
        // The service is recreated from the adapter on every call, which overwrites the field each
        // time.
        koseliApiInterface = retrofit.create(KoseliApiInterface.class);
        Observable<Response<KoseliSentData>> sentKoseliResponseObservable = koseliApiInterface.getSendGift(senderId,
                recipientId, koseliGiftId, type, quantity, libicoin, graphData, balance);
        // The network work happens on io. Results are observed on the main thread because
        // LiveData.setValue requires it.
        sentKoseliResponseObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Response<KoseliSentData>>() {
            @Override
            public void onNext(Response<KoseliSentData> koseliListDataResponse) {

                Gson gson = new Gson();
                KoseliSentData errorResponse = null;
                Timber.d( "responsebody" + String.valueOf(koseliListDataResponse.body()));
                Timber.e(TAG, "onNext: " );

                // Only status 200 is treated as success. A 400, for example, goes to the else
                // branch, and its error JSON is parsed into a KoseliSentData with response code
                // "400".
                if (koseliListDataResponse.code() == 200) {

                    sentGiftData [0] = koseliListDataResponse.body();
                    sentGiftData [0].setResponseCode(String.valueOf(koseliListDataResponse.code()));
                }else {
                    // the parsed error body is delivered to observers
                    try {
                        errorResponse = gson.fromJson(koseliListDataResponse.errorBody().string(),KoseliSentData.class);
                        sentGiftData[0] = errorResponse;
                        errorResponse.setResponseCode(String.valueOf(koseliListDataResponse.code()));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                data.setValue(sentGiftData[0]);
            }

            @Override
            public void onError(Throwable e) {

                // Used when the request produced no response. "SelfErrorCode" tells these
                // device-side failures apart from server status codes.
                KoseliSentData errorDate = new KoseliSentData();
                errorDate.setResponseCode("SelfErrorCode");
                e.printStackTrace();
                // The message follows the exception type. A ConnectException gets the same text as
                // an HttpException, and anything unlisted gets the internal server error text.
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
