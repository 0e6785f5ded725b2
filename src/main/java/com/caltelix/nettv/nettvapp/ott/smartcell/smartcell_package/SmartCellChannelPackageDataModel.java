/*
 * Fetches an account's Smart Cell channel packages and submits package purchases over the Ncell
 * mock Retrofit adapter, turning each reply into a LiveData value. Both methods follow one
 * pattern: build a service from the adapter, run the call on an IO thread, observe on the main
 * thread, then map the HTTP status or transport failure into the response's code and error fields.
 * The list fetch publishes with postValue, and the purchase uses setValue, which is allowed
 * because its callbacks run on the main thread. The service field is rebuilt on every request.
 */
package com.caltelix.nettv.nettvapp.ott.smartcell.smartcell_package;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.caltelix.nettv.nettvapp.common.ApiManager;
import com.caltelix.nettv.nettvapp.ott.entity.ncell.NcellChannelPackage;
import com.caltelix.nettv.nettvapp.ott.entity.ncell.NcellPackageSuccessResponse;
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

public class SmartCellChannelPackageDataModel {
    final String TAG = getClass().getSimpleName();
    private static int objCount;
    private static SmartCellChannelPackageDataModel smartCellChannelPackageDataModel;
    /**
     * Reassigned on each request; the callbacks never read it.
     */
    private SmartCellAPI smartCellAPI;

    Retrofit retrofit;

    private SmartCellChannelPackageDataModel() {
    }

    /**
     * Creates the shared instance on first use and returns the same one after that.
     */
    public static SmartCellChannelPackageDataModel getInstance() {
        if (smartCellChannelPackageDataModel == null) {
            smartCellChannelPackageDataModel = new SmartCellChannelPackageDataModel();
        }
        return smartCellChannelPackageDataModel;
    }

    /**
     * Gives at most one value per call. A network failure posts a value marked "SelfErrorCode".
     */
    public LiveData<NcellChannelPackage> smartCellChannelPackageLiveData(String accountId) {
        // This is the same mock adapter used by the purchase and unsubscribe requests.
        Retrofit adapter = ApiManager.getNcellMockAdapter();
        MutableLiveData<NcellChannelPackage> data = new MutableLiveData<>();
        smartCellAPI = adapter.create(SmartCellAPI.class);
        smartCellAPI.getChannelSmartCellPackage(accountId)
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
                        NcellChannelPackage ncellChannelPackage = null;
                        Log.d(TAG, "onNext: ");
                        // On 200 the body is used as is and stamped "200".
                        if(ncellChannelPackageResponse.code()==200){
                            ncellChannelPackage = ncellChannelPackageResponse.body();
                            ncellChannelPackage.setResponseCode(String.valueOf(ncellChannelPackageResponse.code()));
                        }else {
                            // For any other code the error body is parsed into the same type and
                            // stamped with the status, e.g. 404 gives "404". An empty body, or a
                            // read or parse exception, leaves the value null, and that null is
                            // still posted below.
                            try {
                                //Http error occured
                                ncellChannelPackage = gson.fromJson(ncellChannelPackageResponse.errorBody().string(), NcellChannelPackage.class);
                                if (ncellChannelPackage != null) {
                                    ncellChannelPackage.setResponseCode(String.valueOf(ncellChannelPackageResponse.code()));
                                }

                            } catch (IOException | JsonSyntaxException e) {
                                e.printStackTrace();
                            }
                        }

                        // postValue queues the update for the main thread and works from any
                        // thread; a null value reaches observers as null.
                        data.postValue(ncellChannelPackage);
                    }

                    @Override
                    public void onError(Throwable e) {
                        NcellChannelPackage ncellChannelPackage = new NcellChannelPackage();
                        // "SelfErrorCode" marks failures with no HTTP response, so observers show
                        // the error instead of waiting.
                        ncellChannelPackage.setResponseCode("SelfErrorCode");
                        // Exception types are tested in this order and the first match picks the
                        // message; HttpException is checked before the socket-level types.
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
                        data.postValue(ncellChannelPackage);
                    }

                    @Override
                    public void onComplete() {

                    }
                });

        return data;
    }

    /**
     * Passes all seven values straight to buySmartCellPackage and returns a new LiveData that is
     * set at most once with the mapped response.
     */
    public LiveData<NcellPackageSuccessResponse> smartCellChannelPackageSuccessLiveData(String accountId , int packageId, String ncelllUid, String availableBalance, String devicePlatform, String productCode, String sessionToken) {
        Retrofit adapter = ApiManager.getNcellMockAdapter();
        MutableLiveData<NcellPackageSuccessResponse> data = new MutableLiveData<>();
        smartCellAPI = adapter.create(SmartCellAPI.class);
        smartCellAPI.buySmartCellPackage(accountId,packageId,ncelllUid,availableBalance,devicePlatform,productCode,sessionToken)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<NcellPackageSuccessResponse>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Response<NcellPackageSuccessResponse> successResponse) {
                        Gson gson = new Gson();
                        Timber.d("responsebody" + String.valueOf(successResponse.body()));
                        NcellPackageSuccessResponse ncellChannelPackageSuccessResponse = null;
                        Log.d(TAG, "onNext: ");
                        // Worked mapping: 200 uses the body stamped "200"; 500 gives an empty
                        // response with code "500" and no error text; 403 parses the error body.
                        // 409 gives an empty response with only the "Error: Data could not be
                        // fetched" message and no response code set.
                        if (successResponse.code() == 200) {
                            ncellChannelPackageSuccessResponse = successResponse.body();
                            ncellChannelPackageSuccessResponse.setResponseCode(String.valueOf(successResponse.code()));
                        } else if (successResponse.code() == 500) {
                            ncellChannelPackageSuccessResponse = new NcellPackageSuccessResponse();
                            ncellChannelPackageSuccessResponse.setResponseCode(String.valueOf(successResponse.code()));
                        } else if (successResponse.code() >= 401 && successResponse.code() <= 404 || successResponse.code() == 422) {
                            try {
                                ncellChannelPackageSuccessResponse = gson.fromJson(successResponse.errorBody().string(), NcellPackageSuccessResponse.class);
                                // An empty error body parses to null, so a blank response is used
                                // to carry the status code.
                                if (ncellChannelPackageSuccessResponse == null) {
                                    ncellChannelPackageSuccessResponse = new NcellPackageSuccessResponse();
                                }
                                ncellChannelPackageSuccessResponse.setResponseCode(String.valueOf(successResponse.code()));
                                ncellChannelPackageSuccessResponse.setError(ncellChannelPackageSuccessResponse.getError());
                            } catch (IOException | JsonSyntaxException e) {
                                e.printStackTrace();
                            }
                        } else {
                            ncellChannelPackageSuccessResponse = new NcellPackageSuccessResponse();
                            ncellChannelPackageSuccessResponse.setError("Error: Data could not be fetched");
                        }
                        // setValue needs the main thread, which observeOn above provides.
                        data.setValue(ncellChannelPackageSuccessResponse);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures with no HTTP reply get "SelfErrorCode" and the same
                        // exception-to-message mapping as the list fetch.
                        NcellPackageSuccessResponse ncellPackageSuccessResponse = new NcellPackageSuccessResponse();
                        ncellPackageSuccessResponse.setResponseCode("SelfErrorCode");
                        if (e instanceof HttpException) {
                            ncellPackageSuccessResponse.setError("No Internet Connection.");
                        } else if (e instanceof UnknownHostException) {
                            ncellPackageSuccessResponse.setError("Couldn't connect to server.");
                        } else if (e instanceof SocketTimeoutException) {
                            ncellPackageSuccessResponse.setError("Connection timed out.");
                        } else if (e instanceof ConnectException) {
                            ncellPackageSuccessResponse.setError("Couldn't connect to server. Please check your network connection.");
                        } else {
                            ncellPackageSuccessResponse.setError("Internal Server Error.");
                        }
                        data.setValue(ncellPackageSuccessResponse);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
        return data;
    }
}
