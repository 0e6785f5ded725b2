/*
 * Sends a phone number to the Ncell OTP endpoint and turns the reply into a single
 * NcellPhoneNumberResponse posted to a LiveData. Successful replies use the parsed body. Replies
 * with status 401 to 404 or 422 use the error body parsed as JSON. Any other status, or a
 * transport failure, gets a locally built response with a readable message. The caller gets the
 * LiveData at once and observes it for the one value.
 */
package com.caltelix.nettv.nettvapp.ott.ncell.ncelllogin;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.caltelix.nettv.nettvapp.common.ApiManager;
import com.caltelix.nettv.nettvapp.ott.entity.ncell.NcellPhoneNumber;
import com.caltelix.nettv.nettvapp.ott.entity.ncell.NcellPhoneNumberResponse;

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

public class NcellLoginWithNumberDataModel {

    private NcellApiInterface ncellApiInterface;
    final String TAG = getClass().getSimpleName();
    /**
     * One instance per process, created on the first getInstance call and handed out on every
     * later call.
     */
    private static NcellLoginWithNumberDataModel ncellLoginWithNumberDataModel;
    private static int objCount;

    private NcellLoginWithNumberDataModel () {

    }

    public static NcellLoginWithNumberDataModel getInstance () {
        if (ncellLoginWithNumberDataModel == null) {
            ncellLoginWithNumberDataModel = new NcellLoginWithNumberDataModel();
        }
        return ncellLoginWithNumberDataModel;
    }

    /**
     * Every call makes a new MutableLiveData and a new subscription, so results of separate calls
     * never mix. The interface field is overwritten each time.
     */
    public LiveData<NcellPhoneNumberResponse> sendNcellPhoneNumberForOTP (NcellPhoneNumber ncellPhoneNumber) {

        Retrofit retrofit = ApiManager.getAdapter_V3_1();
        final MutableLiveData<NcellPhoneNumberResponse> data = new MutableLiveData<>();
        ncellApiInterface = retrofit.create(NcellApiInterface.class);
        // The request runs on the IO scheduler and the callbacks run on the Android main thread.
        // This is what lets onNext and onError call setValue, which LiveData only accepts on the
        // main thread.
        ncellApiInterface.sendNcellPhoneNumberForOTP(ncellPhoneNumber)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<NcellPhoneNumberResponse>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Response<NcellPhoneNumberResponse> ncellPhoneNumberResponse) {

                        Gson gson = new Gson();

                        Timber.d("responsebody"+ String.valueOf(ncellPhoneNumberResponse.body()));
                        Log.d(TAG, "onNext: ");
                        NcellPhoneNumberResponse ncellPhoneNumberResponse1 = null;
                        // Any other status posts "SelfErrorCode"; an error body that cannot be
                        // read posts null.
                        if (ncellPhoneNumberResponse.code() == 200) {
                            ncellPhoneNumberResponse1 = ncellPhoneNumberResponse.body();
                            ncellPhoneNumberResponse1.setResponseCode(String.valueOf(ncellPhoneNumberResponse.code()));
                        }

                        else if ( ncellPhoneNumberResponse.code() >= 401 && ncellPhoneNumberResponse.code() <=404 ) {

                            try {
                                ncellPhoneNumberResponse1 = gson.fromJson(ncellPhoneNumberResponse.errorBody().string(), NcellPhoneNumberResponse.class);
                                if (ncellPhoneNumberResponse1 == null) {
                                    ncellPhoneNumberResponse1 = new NcellPhoneNumberResponse();
                                }
                                ncellPhoneNumberResponse1.setResponseCode(String.valueOf(ncellPhoneNumberResponse.code()));
                                ncellPhoneNumberResponse1.setError(ncellPhoneNumberResponse1.getError());
                            } catch (IOException | JsonSyntaxException e) {
                                e.printStackTrace();
                            }
                        }
                        else if ( ncellPhoneNumberResponse.code() == 422 ) {
                            try {
                                ncellPhoneNumberResponse1 = gson.fromJson(ncellPhoneNumberResponse.errorBody().string(), NcellPhoneNumberResponse.class);
                                if (ncellPhoneNumberResponse1 == null) {
                                    ncellPhoneNumberResponse1 = new NcellPhoneNumberResponse();
                                }
                                ncellPhoneNumberResponse1.setResponseCode(String.valueOf(ncellPhoneNumberResponse.code()));
                                ncellPhoneNumberResponse1.setError(ncellPhoneNumberResponse1.getError());
                            } catch (IOException | JsonSyntaxException e) {
                                e.printStackTrace();
                            }
                        }
                        else {
                            // A 400 also lands here, since the earlier range starts at 401, as
                            // does a 500. Both post "Internal Server Error." rather than the
                            // server's text.
                            ncellPhoneNumberResponse1 = new NcellPhoneNumberResponse();
                            ncellPhoneNumberResponse1.setResponseCode("SelfErrorCode");
                            ncellPhoneNumberResponse1.setError("Internal Server Error.");
                        }
                        // Exactly one value is posted per reply.
                        data.setValue(ncellPhoneNumberResponse1);
                    }

                    @Override
                    public void onError(Throwable e) {
                        NcellPhoneNumberResponse ncellPhoneNumberResponse = new NcellPhoneNumberResponse();
                        ncellPhoneNumberResponse.setResponseCode("SelfErrorCode");

                        if(e instanceof HttpException){
                            ncellPhoneNumberResponse.setError("No Internet Connection.");
                        } else if (e instanceof UnknownHostException){
                            ncellPhoneNumberResponse.setError("Couldn't connect to server.");
                        } else if(e instanceof SocketTimeoutException){
                            ncellPhoneNumberResponse.setError("Connection timed out.");
                        } else if(e instanceof ConnectException){
                            ncellPhoneNumberResponse.setError("Couldn't connect to server. Please check your network connection.");
                        } else {
                            ncellPhoneNumberResponse.setError("Internal Server Error.");
                        }
                        data.setValue(ncellPhoneNumberResponse);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
        // Returned before the request finishes; its value is set later from the main thread.
        return data;
    }

}
