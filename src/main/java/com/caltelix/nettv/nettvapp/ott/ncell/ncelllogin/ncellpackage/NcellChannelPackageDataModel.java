/*
 * Sends the Ncell channel-package requests through Retrofit and RxJava and turns every outcome
 * into one response object published on a LiveData. Each request method builds a fresh LiveData
 * and API proxy, starts the call on the io scheduler and returns the LiveData at once, before any
 * value arrives. The result comes later on the main thread. Success, HTTP errors and transport
 * failures all end up as the same entity type, with the outcome recorded as a string response
 * code: "200", the HTTP status as text, or "SelfErrorCode". The fragment's observers branch on
 * that code.
 */
package com.caltelix.nettv.nettvapp.ott.ncell.ncelllogin.ncellpackage;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.caltelix.nettv.nettvapp.common.ApiManager;
import com.caltelix.nettv.nettvapp.ott.entity.ncell.NcellChannelPackage;
import com.caltelix.nettv.nettvapp.ott.entity.ncell.NcellPackageSuccessResponse;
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

public class NcellChannelPackageDataModel {
    final String TAG = getClass().getSimpleName();
    private static int objCount;
    private static NcellChannelPackageDataModel ncellLoginWithNumberDataModel;
    Retrofit retrofit;
    /**
     * Reassigned by each request method with a new proxy from the Ncell adapter just before that
     * method uses it.
     */
    private NcellApiInterface ncellApiInterface;

    private NcellChannelPackageDataModel() {
    }

    /**
     * Builds the single instance on first use and returns that same object on every later call.
     */
    public static NcellChannelPackageDataModel getInstance() {
        if (ncellLoginWithNumberDataModel == null) {
            ncellLoginWithNumberDataModel = new NcellChannelPackageDataModel();
        }
        return ncellLoginWithNumberDataModel;
    }

    /**
     * Fetches the channel package list for token. The returned LiveData receives one value when
     * the call ends: the parsed body, a parsed error body, a placeholder carrying an error
     * message, or null.
     */
    public LiveData<NcellChannelPackage> ncellChannelPackageLiveData(String token) {
        Retrofit ncellMockAdapter = ApiManager.getNcellMockAdapter();
        final MutableLiveData<NcellChannelPackage> liveData = new MutableLiveData<>();
        ncellApiInterface = ncellMockAdapter.create(NcellApiInterface.class);
        // subscribeOn moves the network work onto the io scheduler, and observeOn delivers onNext
        // and onError on the main thread, where the screen reads the LiveData.
        ncellApiInterface.getChannelNcellPackage(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<NcellChannelPackage>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Response<NcellChannelPackage> ncellChannelPackageResponse) {
                        Gson gson = new Gson();
                        Timber.d("responsebody" + String.valueOf(ncellChannelPackageResponse.body()));
                        Log.d(TAG, "onNext: ");
                        NcellChannelPackage ncellChannelPackage = null;
                        // Only status 200 counts as success; every other code, 201 included, takes
                        // the error-body path. For example, a 404 whose error body is JSON is
                        // parsed into the entity and tagged "404".
                        if (ncellChannelPackageResponse.code() == 200) {
                            ncellChannelPackage = ncellChannelPackageResponse.body();
                            ncellChannelPackage.setResponseCode(String.valueOf(ncellChannelPackageResponse.code()));
                        } else {
                            try {
                                // Gson returns null for an empty error body, so a fresh entity is
                                // created and still carries the status code.
                                ncellChannelPackage = gson.fromJson(ncellChannelPackageResponse.errorBody().string(), NcellChannelPackage.class);
                                if (ncellChannelPackage == null) {
                                    ncellChannelPackage = new NcellChannelPackage();
                                }
                                ncellChannelPackage.setResponseCode(String.valueOf(ncellChannelPackageResponse.code()));
                            } catch (IOException | JsonSyntaxException e) {
                                e.printStackTrace();
                            }
                        }
                        // postValue queues the value for the main thread, so observers see it on a
                        // later pass of the main loop.
                        liveData.postValue(ncellChannelPackage);
                    }

                    @Override
                    public void onError(Throwable e) {
                        NcellChannelPackage ncellChannelPackage = new NcellChannelPackage();
                        // "SelfErrorCode" marks failures with no HTTP response, so observers show
                        // the error instead of waiting.
                        ncellChannelPackage.setResponseCode("SelfErrorCode");
                        // Maps the failure type to a user message. For example, a
                        // SocketTimeoutException becomes "Connection timed out.", and any type not
                        // matched here becomes "Internal Server Error.".
                        if (e instanceof HttpException) {
                            ncellChannelPackage.setError("No Internet Connection.");
                        } else if (e instanceof UnknownHostException) {
                            ncellChannelPackage.setError("Couldn't connect to server.");
                        } else if (e instanceof SocketTimeoutException) {
                            ncellChannelPackage.setError("Connection timed out.");
                        } else if (e instanceof ConnectException) {
                            ncellChannelPackage.setError("Couldn't connect to server. Please check your network connection.");
                        } else {
                            ncellChannelPackage.setError("Internal Server Error.");
                        }
                        liveData.postValue(ncellChannelPackage);
                    }

                    @Override
                    public void onComplete() {

                    }
                });

        return liveData;
    }

    /**
     * Submits a package purchase with the given card pin, reference, contact details and account,
     * and returns a LiveData that receives one NcellPackageSuccessResponse when the call ends.
     */
    public LiveData<NcellPackageSuccessResponse> ncellChannelPackageSuccessLiveData(String token, int id, String cardPin, String refID, String phoneNumber, String email, String catviewAcc) {
        Retrofit ncellMockAdapter = ApiManager.getNcellMockAdapter();
        final MutableLiveData<NcellPackageSuccessResponse> liveData = new MutableLiveData<>();
        ncellApiInterface = ncellMockAdapter.create(NcellApiInterface.class);
        ncellApiInterface.buyNcellPackage(token, id, cardPin, refID, phoneNumber, email, catviewAcc)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<NcellPackageSuccessResponse>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }


                    @Override
                    public void onNext(Response<NcellPackageSuccessResponse> ncellPackagePaymentResponse) {
                        Gson gson = new Gson();
                        Timber.d("responsebody" + String.valueOf(ncellPackagePaymentResponse.body()));
                        Log.d(TAG, "onNext: ");
                        NcellPackageSuccessResponse ncellPackageData = null;
                        // A 200 response uses the body as is and tags it "200".
                        if (ncellPackagePaymentResponse.code() == 200) {
                            ncellPackageData = ncellPackagePaymentResponse.body();
                            ncellPackageData.setResponseCode(String.valueOf(ncellPackagePaymentResponse.code()));

                        } else if (ncellPackagePaymentResponse.code() == 500) {
                            ncellPackageData = new NcellPackageSuccessResponse();
                            ncellPackageData.setResponseCode(String.valueOf(ncellPackagePaymentResponse.code()));

                        } else if (ncellPackagePaymentResponse.code() >= 401 && ncellPackagePaymentResponse.code() <= 404 || ncellPackagePaymentResponse.code() == 422) {
                            try {
                                ncellPackageData = gson.fromJson(ncellPackagePaymentResponse.errorBody().string(), NcellPackageSuccessResponse.class);
                                // An empty error body makes Gson return null, so a blank object is
                                // created to carry the code.
                                if (ncellPackageData == null) {
                                    ncellPackageData = new NcellPackageSuccessResponse();
                                }
                                ncellPackageData.setResponseCode(String.valueOf(ncellPackagePaymentResponse.code()));
                                ncellPackageData.setError(ncellPackageData.getError());

                            } catch (IOException | JsonSyntaxException e) {
                                e.printStackTrace();
                            }

                        } else {
                            ncellPackageData = new NcellPackageSuccessResponse();
                            ncellPackageData.setError("Error: Data could not be fetched");

                        }

                        // setValue is used directly because observeOn has already put this
                        // callback on the main thread, so observers are updated immediately.
                        liveData.setValue(ncellPackageData);
                    }

                    // Uses the same failure-to-message mapping as the list request and tags the
                    // result "SelfErrorCode".
                    @Override
                    public void onError(Throwable e) {
                        NcellPackageSuccessResponse ncellPackageListResponse = new NcellPackageSuccessResponse();
                        ncellPackageListResponse.setResponseCode("SelfErrorCode");
                        if (e instanceof HttpException) {
                            ncellPackageListResponse.setError("No Internet Connection.");

                        } else if (e instanceof UnknownHostException) {
                            ncellPackageListResponse.setError("Couldn't connect to server.");

                        } else if (e instanceof SocketTimeoutException) {
                            ncellPackageListResponse.setError("Connection timed out.");

                        } else if (e instanceof ConnectException) {
                            ncellPackageListResponse.setError("Couldn't connect to server. Please check your network connection.");

                        } else {
                            ncellPackageListResponse.setError("Internal Server Error.");

                        }
                        liveData.setValue(ncellPackageListResponse);
                    }

                    @Override
                    public void onComplete() {

                    }
                });

        return liveData;
    }
}
