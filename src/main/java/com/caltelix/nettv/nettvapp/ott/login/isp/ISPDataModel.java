/*
 * Sends ISP credentials and device details to the version 3.1 API. On a 200 reply, it clears
 * stored session data and saves the returned user as a logged-in ISP user before notifying the
 * listener. The request runs on the IO scheduler, with results on the Android main thread, where
 * the shared Realm field is used. Statuses other than 200 and transport failures are turned into
 * error strings. The Realm opened in the constructor is closed by onComplete or onError and
 * reopened in onNext if it is found closed.
 */
package com.caltelix.nettv.nettvapp.ott.login.isp;

import com.google.gson.Gson;
import com.caltelix.nettv.nettvapp.common.ApiManager;
import com.caltelix.nettv.nettvapp.ott.entity.User;
import com.caltelix.nettv.nettvapp.ott.entity.UserError;
import com.caltelix.nettv.nettvapp.ott.login.LoginAPIInterface;
import com.caltelix.nettv.nettvapp.ott.realmoperations.RealmCreateOrUpdate;
import com.caltelix.nettv.nettvapp.ott.realmoperations.RealmDelete;
import com.caltelix.nettv.nettvapp.ott.utils.LinkConfig;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.HttpException;
import retrofit2.Response;

import timber.log.Timber;

public class ISPDataModel implements LoginAPIInterface.ISPloginInteractor {

    /**
     * Shared by all subscriptions from this instance; its open or closed state persists between
     * getISPData calls.
     */
    Realm realm;
    LoginAPIInterface.ISPLoginListner loginListner;


    public ISPDataModel(LoginAPIInterface.ISPLoginListner loginListner) {
        this.loginListner = loginListner;
        this.realm = Realm.getDefaultInstance();
    }


    @Override
    public void getISPData(String providerName, String code, String firebaseToken, String ispSelected, String deviceModel,
                           String osVersion, String platform) {
        // The seven arguments are forwarded in the same order to the API call: credentials first,
        // then the firebase token, the selected ISP group, and the device fields.
        Observable<Response<User>> call = ApiManager.getAdapter_V3_1().create(LoginAPIInterface.class).getIspData(
                providerName,code,firebaseToken,ispSelected, deviceModel, osVersion, platform);

        call.subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<User>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Response<User> response) {
                        Gson gson = new Gson();
                        Timber.d("responsebody" + response.body());

                        // Only exactly 200 leads to the user being saved; every other code is
                        // reported as an error.
                        if (response.code() == 200){
                            // Needed when a previous request's onComplete or onError has already
                            // closed the Realm.
                            if (realm.isClosed()) realm = Realm.getDefaultInstance();
                            // Clearing comes first, so the new user is written after any previous
                            // session data is removed.
                            RealmDelete.clearDataLogout(realm);
                            final User user = response.body();
                            user.setLoggedin(true);
                            // Marks the stored user as an ISP login; ISPLogin later uses the
                            // logged-in flag to decide where to redirect.
                            user.setUserType(LinkConfig.LOGIN_ISP);

                            // The user is saved before the listener is notified, so anything the
                            // listener reads from Realm already includes it.
                            RealmCreateOrUpdate.addUserInfo(user, realm);
                            loginListner.onFinishGettingData(user);
                        }

                        else if (response.code() >= 401 && response.code() <= 404 || response.code() == 422) {
                            try {
                                // If the error body cannot be read or parsed as UserError, the
                                // catch falls back to the generic server error text.
                                UserError error = gson.fromJson(response.errorBody().string(), UserError.class);
                                loginListner.onErrorGettingData(error.getError());
                            } catch (Exception e) {
                                e.printStackTrace();
                                loginListner.onErrorGettingData("Error: Internal server error");
                            }
                        }
                        else if(response.code() == 503 || response.code() == 500){
                            loginListner.onErrorGettingData("Error: Internal server error");
                        }
                        else{
                            // Any remaining status, for example 400 or 429, gets this message.
                            loginListner.onErrorGettingData("Error: Data could not be fetched");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // The Realm is closed before the listener is told of the failure; the
                        // checks below run in order, and the first matching exception type chooses
                        // the text.
                        if (!realm.isClosed()) realm.close();
                        if (e instanceof HttpException){
                            loginListner.onErrorGettingData("No Internet Connection.");
                        }
                        else if (e instanceof UnknownHostException) {
                            loginListner.onErrorGettingData("Couldn't connect to server.");
                        }
                        else if (e instanceof SocketTimeoutException){
                            loginListner.onErrorGettingData("Connection timed out.");
                        }
                        else if (e instanceof ConnectException){
                            loginListner.onErrorGettingData("Couldn't connect to server. Please check your network " +
                                    "connection.");
                        }
                        else {
                            loginListner.onErrorGettingData("Internal Server Error.");
                        }
                    }

                    @Override
                    public void onComplete() {
                        // Closes the Realm after a normal completion, which follows onNext.
                        if (!realm.isClosed()) realm.close();

                    }
                });
    }
}
