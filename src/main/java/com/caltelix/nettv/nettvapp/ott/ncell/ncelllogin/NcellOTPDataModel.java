/*
 * Verifies an Ncell OTP and, on success, swaps the locally stored login for the returned user. The
 * reply comes back as a User posted to a LiveData. A 200 clears the old Realm login data, marks
 * the user as a logged-in Ncell user and saves it. Error statuses and transport failures post a
 * User that carries only a response code and an error message, and they leave Realm untouched.
 */
package com.caltelix.nettv.nettvapp.ott.ncell.ncelllogin;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.caltelix.nettv.nettvapp.common.ApiManager;
import com.caltelix.nettv.nettvapp.ott.entity.User;
import com.caltelix.nettv.nettvapp.ott.entity.ncell.NcellOTP;
import com.caltelix.nettv.nettvapp.ott.realmoperations.RealmCreateOrUpdate;
import com.caltelix.nettv.nettvapp.ott.realmoperations.RealmDelete;
import com.caltelix.nettv.nettvapp.ott.utils.LinkConfig;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.HttpException;
import retrofit2.Response;
import retrofit2.Retrofit;

import timber.log.Timber;

public class NcellOTPDataModel {

    private NcellApiInterface ncellApiInterface;
    final String TAG = getClass().getSimpleName();
    /**
     * The single shared instance, created lazily by getInstance.
     */
    private static NcellOTPDataModel ncellLoginWithNumberDataModel;
    private static int objCount;
    /**
     * A Realm instance reused across calls and reopened when missing or closed. It is opened on
     * the calling thread and then used in onNext on the main thread, so the verify call must be
     * made from the main thread.
     */
    private Realm realm;
    Retrofit retrofit;

    private NcellOTPDataModel () {

    }

    public static NcellOTPDataModel getInstance () {
        if (ncellLoginWithNumberDataModel == null) {
            ncellLoginWithNumberDataModel = new NcellOTPDataModel();
        }
        return ncellLoginWithNumberDataModel;
    }

    /**
     * Despite its name, this sends the OTP to the verify endpoint. Each call returns a new
     * LiveData that receives one User.
     */
    public LiveData<User> sendNcellPhoneNumberForOTP (NcellOTP ncellOTP) {

        if (realm == null || realm.isClosed()) {
            realm = Realm.getDefaultInstance();
        }

        Retrofit retrofit = ApiManager.getAdapter_V3_1();
        final MutableLiveData<User> data = new MutableLiveData<>();
        ncellApiInterface = retrofit.create(NcellApiInterface.class);
        ncellApiInterface.verifyNcellOTP(ncellOTP)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<User>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Response<User> ncellOTPResponseResponse) {

                        Gson gson = new Gson();

                        Timber.d("responsebody"+ String.valueOf(ncellOTPResponseResponse.body()));
                        Log.d(TAG, "onNext: ");
                        User ncellOTPResponse = null;
                        // The order matters. Clearing after addUserInfo would delete the user just
                        // saved.
                        if (ncellOTPResponseResponse.code() == 200) {
                            // Local login data is cleared only once the code is accepted.
                            RealmDelete.clearDataLogout(realm);
                            ncellOTPResponse = ncellOTPResponseResponse.body();
                            // The user is marked logged in and typed as an Ncell login before
                            // saving, so screens reading Realm can tell it apart from SmartCell
                            // users, as NcellPackageActivity does.
                            ncellOTPResponse.setLoggedin(true);
                            ncellOTPResponse.setUserType(LinkConfig.LOGIN_NCELL);
                            ncellOTPResponse.setResponseCode(String.valueOf(ncellOTPResponseResponse.code()));
                            RealmCreateOrUpdate.addUserInfo(ncellOTPResponse, realm);


                        }
                        else if ( ncellOTPResponseResponse.code() >= 401 && ncellOTPResponseResponse.code() <=404 ) {

                            try {
                                ncellOTPResponse = gson.fromJson(ncellOTPResponseResponse.errorBody().string(), User.class);
                                if (ncellOTPResponse == null) {
                                    ncellOTPResponse = new User();
                                }
                                ncellOTPResponse.setResponseCode(String.valueOf(ncellOTPResponseResponse.code()));
                                ncellOTPResponse.setError(ncellOTPResponse.getError());
                            } catch (IOException | JsonSyntaxException e) {
                                e.printStackTrace();
                            }
                        }
                        else if ( ncellOTPResponseResponse.code() == 422 ) {
                            try {
                                ncellOTPResponse = gson.fromJson(ncellOTPResponseResponse.errorBody().string(), User.class);
                                if (ncellOTPResponse == null) {
                                    ncellOTPResponse = new User();
                                }
                                ncellOTPResponse.setResponseCode(String.valueOf(ncellOTPResponseResponse.code()));
                                ncellOTPResponse.setError(ncellOTPResponse.getError());
                            } catch (IOException | JsonSyntaxException e) {
                                e.printStackTrace();
                            }
                        }
                        else {
                            // Any other status, for example 400 or 500, posts "SelfErrorCode" with
                            // a generic message and keeps local data as it was.
                            ncellOTPResponse = new User();
                            ncellOTPResponse.setResponseCode("SelfErrorCode");
                            ncellOTPResponse.setError("Internal Server Error.");
                        }
                        // An error body that cannot be read posts null.
                        data.setValue(ncellOTPResponse);
                    }

                    @Override
                    public void onError(Throwable e) {
                        User ncellOTPResponse = new User();
                        ncellOTPResponse.setResponseCode("SelfErrorCode");

                        if(e instanceof HttpException){
                            ncellOTPResponse.setError("No Internet Connection.");
                        } else if (e instanceof UnknownHostException){
                            ncellOTPResponse.setError("Couldn't connect to server.");
                        } else if(e instanceof SocketTimeoutException){
                            ncellOTPResponse.setError("Connection timed out.");
                        } else if(e instanceof ConnectException){
                            ncellOTPResponse.setError("Couldn't connect to server. Please check your network connection.");
                        } else {
                            ncellOTPResponse.setError("Internal Server Error.");
                        }
                        data.setValue(ncellOTPResponse);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
        return data;
    }

}
