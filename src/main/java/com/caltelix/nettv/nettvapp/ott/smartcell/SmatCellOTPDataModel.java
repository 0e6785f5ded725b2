/*
 * Sends a SmartCellOTP to verifySmartCellOTP on the v3.1 API and turns the reply into a User
 * delivered through LiveData. Callers take the shared instance from getInstance and call
 * sendNcellPhoneNumberForOTP, which opens a Realm, runs the request on an IO thread and handles
 * the reply on the main thread. On HTTP 200 the old login data is cleared before the new user is
 * saved and set. Other codes and transport failures produce a User that carries only a response
 * code and error text.
 */
package com.caltelix.nettv.nettvapp.ott.smartcell;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.caltelix.nettv.nettvapp.common.ApiManager;
import com.caltelix.nettv.nettvapp.ott.entity.User;
import com.caltelix.nettv.nettvapp.ott.entity.smartcell.SmartCellOTP;
import com.caltelix.nettv.nettvapp.ott.ncell.ncelllogin.NcellApiInterface;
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

public class SmatCellOTPDataModel {
    final String TAG = getClass().getSimpleName();
    private static int objCount;
    private static SmatCellOTPDataModel ncellLoginWithNumberDataModel;
    /**
     * The response callbacks read this field when they run, not when the request starts. Each call
     * closes the previous instance and opens a new one, so a reply that arrives after a later call
     * uses the newer Realm.
     */
    private Realm realm;

    private NcellApiInterface ncellApiInterface;

    Retrofit retrofit;

    private SmatCellOTPDataModel() {
    }

    /**
     * Creates the shared instance lazily on the first call and returns that same instance
     * afterwards.
     */
    public static SmatCellOTPDataModel getInstance() {
        if (ncellLoginWithNumberDataModel == null) {
            ncellLoginWithNumberDataModel = new SmatCellOTPDataModel();
        }
        return ncellLoginWithNumberDataModel;
    }

    /**
     * Returns a new LiveData for each call, and that LiveData receives at most one User for its
     * request.
     */
    public LiveData<User> sendNcellPhoneNumberForOTP(SmartCellOTP smartCellOTP) {
        if (realm != null && !realm.isClosed()) {
            realm.close();
        }
        realm = Realm.getDefaultInstance();
        Retrofit adapter = ApiManager.getAdapter_V3_1();
        MutableLiveData<User> data = new MutableLiveData<>();
        ncellApiInterface = adapter.create(NcellApiInterface.class);
        // Results come back on the main thread, which LiveData.setValue requires. This also keeps
        // Realm use on that thread when the method itself is called there.
        ncellApiInterface.verifySmartCellOTP(smartCellOTP)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<User>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Response<User> userResponse) {

                        Gson gson = new Gson();
                        User user = new User();
                        // On 200 the body becomes the user, marked logged in, tagged
                        // LOGIN_SMARTCELL and stamped "200", then written to Realm and set.
                        if (userResponse.code() == 200) {
                            //Logged-in successfully..
                            // Clear data of all other logins from realm DB...
                            RealmDelete.clearDataLogout(realm);
                            user = userResponse.body();
                            user.setLoggedin(true);
                            user.setUserType(LinkConfig.LOGIN_SMARTCELL);
                            user.setResponseCode(String.valueOf(userResponse.code()));
                            RealmCreateOrUpdate.addUserInfo(user, realm);
                            data.setValue(user);
                        } else if (userResponse.code() == 500) {
                            // A 500 reply yields a blank User with code "500" and a fixed message;
                            // the body is not read.
                            user.setResponseCode("500");
                            user.setError("Error: Internal server error");
                            data.setValue(user);
                        } else {
                            // Any other code, e.g. 401, parses the error body as a User stamped
                            // "401", and an empty body is replaced by a blank User. If reading or
                            // parsing throws, the trace is printed and no value is set.
                            try {
                                //HTTP error occured
                                user = gson.fromJson(userResponse.errorBody().string(), User.class);
                                if (user == null) {
                                    user = new User();
                                }
                                user.setResponseCode(String.valueOf(userResponse.code()));
                                data.setValue(user);
                            } catch (IOException | JsonSyntaxException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Exception types are tested in this order and the first match picks the
                        // message; any other type gets the generic text.
                        User user = new User();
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
                        data.setValue(user);
                    }

                    @Override
                    public void onComplete() {

                    }
                });

        return data;
    }
}
