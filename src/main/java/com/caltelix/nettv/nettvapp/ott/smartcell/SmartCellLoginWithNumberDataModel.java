/*
 * Sends a phone number to the server to ask for a login code and turns every outcome into one
 * SmartCellPhoneNumberResponse delivered through LiveData. The call runs on the RxJava io
 * scheduler and its result arrives on the main thread. The returned LiveData therefore starts
 * empty and receives one value later: the parsed body on HTTP 200, the parsed error body for any
 * other status, or a locally built response with code "SelfErrorCode" when the request fails. One
 * shared instance is kept through getInstance.
 */
package com.caltelix.nettv.nettvapp.ott.smartcell;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.caltelix.nettv.nettvapp.common.ApiManager;
import com.caltelix.nettv.nettvapp.ott.entity.smartcell.SmartCellPhoneNumber;
import com.caltelix.nettv.nettvapp.ott.entity.smartcell.SmartCellPhoneNumberResponse;
import com.caltelix.nettv.nettvapp.ott.ncell.ncelllogin.NcellApiInterface;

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

public class SmartCellLoginWithNumberDataModel {

    final String TAG = getClass().getSimpleName();
    Retrofit retrofit;
    private NcellApiInterface ncellApiInterface;
    private static SmartCellLoginWithNumberDataModel smartCellLoginWithNumberDataModel;
    private static int objCount = 0;


    private SmartCellLoginWithNumberDataModel() {
    }

    /**
     * Creates the shared instance on the first call. The check is not synchronized, so callers on
     * a single thread always get the same instance.
     */
    public static SmartCellLoginWithNumberDataModel getInstance() {
        if (smartCellLoginWithNumberDataModel == null)
            smartCellLoginWithNumberDataModel = new SmartCellLoginWithNumberDataModel();
        return smartCellLoginWithNumberDataModel;
    }

    /**
     * Returns the LiveData at once; it holds a value only after the request finishes. Each call
     * makes a new MutableLiveData and a new API proxy, so every request delivers to its own
     * LiveData.
     */
    public LiveData<SmartCellPhoneNumberResponse> sendNcellPhoneNumberForOTP(SmartCellPhoneNumber smartCellPhoneNumber) {
        Retrofit adapter = ApiManager.getAdapter_V3_1();
        MutableLiveData<SmartCellPhoneNumberResponse> data = new MutableLiveData();
        ncellApiInterface = adapter.create(NcellApiInterface.class);
        // subscribeOn runs the network call on the io pool. observeOn runs onNext and onError on
        // the main thread, which setValue requires.
        ncellApiInterface.sendSmartCellPhoneNumberForOTP(smartCellPhoneNumber)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<SmartCellPhoneNumberResponse>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Response<SmartCellPhoneNumberResponse> responseBodyResponse) {
                        SmartCellPhoneNumberResponse smartCellPhoneNumberResponse = null;
                        Gson gson = new Gson();
                        Timber.d("responsebody" + responseBodyResponse.body());
                        Log.d(TAG, "onNext: ");

                        // Only 200 counts as success, so a 201, for example, goes through the
                        // error-body path. The HTTP code is stored as text, such as "200".
                        if (responseBodyResponse.code() == 200) {
                            smartCellPhoneNumberResponse = responseBodyResponse.body();
                            smartCellPhoneNumberResponse.setResponseCode(responseBodyResponse.code() + "");

                        } else {

                            try {
                                // Any other status is parsed from the error body with Gson. If
                                // reading or parsing fails, the exception is printed and the value
                                // stays null.
                                smartCellPhoneNumberResponse = gson.fromJson(responseBodyResponse.errorBody().string(), SmartCellPhoneNumberResponse.class);
                                if (smartCellPhoneNumberResponse != null)
                                    smartCellPhoneNumberResponse.setResponseCode(responseBodyResponse.code() + "");
                            } catch (IOException | JsonParseException e) {
                                e.printStackTrace();
                            }
                        }


                        // The value is null when the error body could not be read or parsed, so
                        // observers must handle a null response.
                        data.setValue(smartCellPhoneNumberResponse);
                    }

                    @Override
                    public void onError(Throwable e) {

                        // A failed request gets response code "SelfErrorCode", so observers can
                        // tell it apart from a server reply. The message depends on the type of
                        // the exception.
                        SmartCellPhoneNumberResponse authResponse = new SmartCellPhoneNumberResponse();
                        authResponse.setResponseCode("SelfErrorCode");
                        if (e instanceof HttpException) {
                            authResponse.setError("No Internet Connection.");
                            // http exception handling

                        } else if (e instanceof UnknownHostException) {
                            // no internet connection exception handling
                            authResponse.setError("Couldn't connect to server.");

                        } else if (e instanceof SocketTimeoutException) {
                            // connectiton timed out
                            authResponse.setError("Connection timed out.");


                        } else if (e instanceof ConnectException) {
                            // couldn't connect to server
                            authResponse.setError("Couldn't connect to server. Please check your network connection.");

                        } else {
                            // Other exception
                            authResponse.setError("Internal Server Error.");

                        }

                        data.setValue(authResponse);
                    }

                    @Override
                    public void onComplete() {

                    }
                });

        return data;
    }

}
