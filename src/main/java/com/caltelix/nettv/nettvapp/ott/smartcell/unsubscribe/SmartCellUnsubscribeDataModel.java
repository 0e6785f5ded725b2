/*
 * Sends a Smart Cell unsubscribe request for an account and turns the reply into an
 * NcellPhoneNumberResponse delivered through LiveData. The call runs on an IO thread and its
 * results arrive on the main thread. There, onNext maps the HTTP status and onError maps transport
 * failures. Both paths use "SelfErrorCode" for any failure that is not one of the listed HTTP
 * error codes.
 */
package com.caltelix.nettv.nettvapp.ott.smartcell.unsubscribe;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.caltelix.nettv.nettvapp.common.ApiManager;
import com.caltelix.nettv.nettvapp.ott.entity.ncell.NcellPhoneNumberResponse;
import com.caltelix.nettv.nettvapp.ott.smartcell.SmartCellAPI;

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

public class SmartCellUnsubscribeDataModel {
    final String TAG = getClass().getSimpleName();
    private static int objCount;
    private static SmartCellUnsubscribeDataModel ncellLoginWithNumberDataModel;

    private SmartCellAPI smartCellAPI;

    Retrofit retrofit;

    private SmartCellUnsubscribeDataModel() {
    }

    /**
     * Creates the single shared instance lazily on the first call.
     */
    public static SmartCellUnsubscribeDataModel getInstance() {
        if (ncellLoginWithNumberDataModel == null)
        {
            ncellLoginWithNumberDataModel = new  SmartCellUnsubscribeDataModel();
        }
        return ncellLoginWithNumberDataModel;
    }

    /**
     * Returns a new LiveData for each call, set at most once. The three arguments go unchanged to
     * unSubscribeSmartCell on the Ncell mock adapter.
     */
    public LiveData<NcellPhoneNumberResponse> unSubscribe(String accountid , String subscribedServices, String devicePlatform) {
        Retrofit adapter = ApiManager.getNcellMockAdapter();
        MutableLiveData<NcellPhoneNumberResponse> data = new MutableLiveData<>();
        smartCellAPI = adapter.create(SmartCellAPI.class);
        smartCellAPI.unSubscribeSmartCell(accountid,subscribedServices,devicePlatform)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<NcellPhoneNumberResponse>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Response<NcellPhoneNumberResponse> ncellPhoneNumberResponseResponse) {
                        Gson gsonObject = new Gson();
                        Timber.d("responsebody" + String.valueOf(ncellPhoneNumberResponseResponse.body()));
                        NcellPhoneNumberResponse ncellPhoneNumberResponse = null;
                        Log.d(TAG, "onNext: ");
                        // On 200 the body is used and stamped "200".
                        if (ncellPhoneNumberResponseResponse.code() == 200) {
                            ncellPhoneNumberResponse = ncellPhoneNumberResponseResponse.body();
                            ncellPhoneNumberResponse.setResponseCode(String.valueOf(ncellPhoneNumberResponseResponse.code()));
                        } else if (ncellPhoneNumberResponseResponse.code() >= 401 && ncellPhoneNumberResponseResponse.code() <= 404
                                || ncellPhoneNumberResponseResponse.code() == 422 || ncellPhoneNumberResponseResponse.code() == 415) {
                            // This branch is reached for 401 through 404, 415 or 422, because &&
                            // binds tighter than ||. The error body is parsed and stamped with the
                            // status, e.g. 422 gives "422", and a blank response is used when the
                            // body is empty.
                            try {
                                //Http error occured
                                ncellPhoneNumberResponse = gsonObject.fromJson(ncellPhoneNumberResponseResponse.errorBody().string(), NcellPhoneNumberResponse.class);
                                if (ncellPhoneNumberResponse == null) {
                                    ncellPhoneNumberResponse = new NcellPhoneNumberResponse();
                                }
                                ncellPhoneNumberResponse.setResponseCode(String.valueOf(ncellPhoneNumberResponseResponse.code()));
                                ncellPhoneNumberResponse.setError(ncellPhoneNumberResponse.getError());
                            } catch (IOException | JsonSyntaxException e) {
                                e.printStackTrace();
                            }
                        } else {
                            // Every other status, e.g. 500 or 409, is reported with code
                            // "SelfErrorCode" and the generic server error text. Observers
                            // therefore cannot tell it apart from an onError failure by the code
                            // alone.
                            ncellPhoneNumberResponse = new NcellPhoneNumberResponse();
                            ncellPhoneNumberResponse.setResponseCode("SelfErrorCode");
                            ncellPhoneNumberResponse.setError("Internal Server Error.");
                        }

                        // When the error body cannot be read, the value stays null and observers
                        // receive null.
                        data.setValue(ncellPhoneNumberResponse);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport failures get "SelfErrorCode" and a message chosen by the first
                        // matching exception type in this order; unmatched types get the generic
                        // text.
                        NcellPhoneNumberResponse user = new NcellPhoneNumberResponse();
                        user.setResponseCode("SelfErrorCode");
                        if (e instanceof HttpException) {
                            user.setError("No Internet Connection.");
                        } else if (e instanceof UnknownHostException) {
                            user.setError("Couldn't connect to server.");
                        } else if (e instanceof SocketTimeoutException) {
                            user.setError("Connection timed out.");
                        } else if (e instanceof ConnectException) {
                            user.setError("Couldn't connect to server. Please check your network connection.");
                        } else {
                            user.setError("Internal Server Error.");
                        }
                        // setValue is allowed here because observeOn puts this callback on the
                        // main thread.
                        data.setValue(user);
                    }

                    @Override
                    public void onComplete() {

                    }
                });

        return data;
    }
}
