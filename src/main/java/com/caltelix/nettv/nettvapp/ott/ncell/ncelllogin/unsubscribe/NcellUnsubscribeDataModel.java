/*
 * Sends an unsubscribe request and reports its outcome through a LiveData that is returned at once
 * and filled later. Each call builds the API from ApiManager.getNcellMockAdapter and runs the
 * request on the IO scheduler. Results are delivered on the main thread, where the HTTP reply or
 * the failure becomes an NcellPhoneNumberResponse carrying a response code, and that object is set
 * as the LiveData's value. The shared instance holds no result state, so parallel calls do not mix
 * their results.
 */
package com.caltelix.nettv.nettvapp.ott.ncell.ncelllogin.unsubscribe;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.caltelix.nettv.nettvapp.common.ApiManager;
import com.caltelix.nettv.nettvapp.ott.entity.ncell.NcellPhoneNumberResponse;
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

public class NcellUnsubscribeDataModel {

    final String TAG = getClass().getSimpleName();

    Retrofit retrofit;
    private NcellApiInterface ncellApiInterface;
    private static int objCount = 0;
    private static NcellUnsubscribeDataModel ncellLoginWithNumberDataModel = null;
    private NcellUnsubscribeDataModel() {
    }
    /**
     * Creates the instance on the first call and returns that same instance afterwards.
     */
    public static NcellUnsubscribeDataModel getInstance(){
        if (ncellLoginWithNumberDataModel ==null){
            ncellLoginWithNumberDataModel = new NcellUnsubscribeDataModel();
        }
        return ncellLoginWithNumberDataModel;
    }

    /**
     * Returns a new MutableLiveData on every call, so each request has its own result holder.
     */
    public LiveData<NcellPhoneNumberResponse> unSubscribe(String key, String msisdn, String productSKU) {
        Retrofit retrofit = ApiManager.getNcellMockAdapter();

        MutableLiveData<NcellPhoneNumberResponse> unSubscriptionResponseData= new MutableLiveData<>();

        // The interface field is overwritten on each call with a proxy built from the adapter just
        // fetched.
        ncellApiInterface = retrofit.create(NcellApiInterface.class);

        // Results are delivered on the main thread because MutableLiveData.setValue must be called
        // there.
        ncellApiInterface.unSubscribe(key,msisdn,productSKU)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<NcellPhoneNumberResponse>>() {
                               @Override
                               public void onSubscribe(Disposable d) {
                               }

                               @Override
                               public void onNext(Response<NcellPhoneNumberResponse> ncellPhoneNumberResponseResponse) {
                                   NcellPhoneNumberResponse ncellPhoneNumberResponse = null;
                                   Gson gson = new Gson();
                                   Timber.d("responsebody" + String.valueOf(ncellPhoneNumberResponseResponse.body()));
                                   Log.d(TAG, "onNext: ");

                                   // Only 200 counts as success. The body is used as it is and
                                   // tagged with the code "200".
                                   if (ncellPhoneNumberResponseResponse.code() == 200) {
                                       ncellPhoneNumberResponse = ncellPhoneNumberResponseResponse.body();
                                       ncellPhoneNumberResponse.setResponseCode(String.valueOf(ncellPhoneNumberResponseResponse.code()));
                                   } else if (ncellPhoneNumberResponseResponse.code() >= 401 && ncellPhoneNumberResponseResponse.code() <= 404
                                           || ncellPhoneNumberResponseResponse.code() == 422
                                           || ncellPhoneNumberResponseResponse.code() == 415) {
                                       // For 401 to 404, 415 and 422, the JSON error body is
                                       // parsed into the same response type. An error body that
                                       // cannot be read posts null.
                                       try {
                                           ncellPhoneNumberResponse = gson.fromJson(ncellPhoneNumberResponseResponse.errorBody().string(), NcellPhoneNumberResponse.class);
                                           // Gson returns null for an empty error body. A blank
                                           // response is used instead so the code can still be set
                                           // on it.
                                           if (ncellPhoneNumberResponse == null) {
                                               ncellPhoneNumberResponse = new NcellPhoneNumberResponse();
                                           }
                                           ncellPhoneNumberResponse.setResponseCode(String.valueOf(ncellPhoneNumberResponseResponse.code()));
                                           ncellPhoneNumberResponse.setError(ncellPhoneNumberResponse.getError());
                                       } catch (IOException | JsonSyntaxException e) {
                                           e.printStackTrace();
                                       }
                                   } else {
                                       // Any other code, for example 500 or 409, gets the fixed
                                       // code "SelfErrorCode" and a generic message, and its body
                                       // is not read.
                                       ncellPhoneNumberResponse = new NcellPhoneNumberResponse();
                                       ncellPhoneNumberResponse.setResponseCode("SelfErrorCode");
                                       ncellPhoneNumberResponse.setError("Internal Server Error.");
                                   }
                                   // The value is set once per reply. For example, a 401 whose
                                   // body parses arrives with code "401" and the body's error
                                   // field.
                                   unSubscriptionResponseData.setValue(ncellPhoneNumberResponse);
                               }

                               @Override
                               public void onError(Throwable e) {
                                   // Failures with no HTTP reply also carry "SelfErrorCode", so
                                   // callers tell them apart from server replies only through the
                                   // message. The exception type is checked in the order below,
                                   // and the first match picks the message.
                                   NcellPhoneNumberResponse ncellPhoneNumberResponse = new NcellPhoneNumberResponse();
                                   ncellPhoneNumberResponse.setResponseCode("SelfErrorCode");
                                   if (e instanceof HttpException) {
                                       ncellPhoneNumberResponse.setError("No Internet Connection.");
                                   } else if (e instanceof UnknownHostException) {
                                       ncellPhoneNumberResponse.setError("Couldn't connect to server.");
                                   } else if (e instanceof SocketTimeoutException) {
                                       ncellPhoneNumberResponse.setError("Connection timed out.");
                                   } else if (e instanceof ConnectException) {
                                       ncellPhoneNumberResponse.setError("Couldn't connect to server. Please check your network connection.");
                                   } else {
                                       ncellPhoneNumberResponse.setError("Internal Server Error.");
                                   }

                                   unSubscriptionResponseData.setValue(ncellPhoneNumberResponse);
                               }

                               @Override
                               public void onComplete() {

                               }
                           }

                );
        return unSubscriptionResponseData;
    }
}
