/*
 * Fetches the Ncell login user from the v3.1 API for a device and, on a 200 response, clears
 * stored logout data, marks the returned user as logged in with the Ncell login type and saves it
 * to Realm before handing it to the listener. The network call runs on an IO thread and its result
 * is delivered on the Android main thread, where the model's Realm instance is used and later
 * closed. Every other outcome, whether an HTTP status or a thrown error, becomes one message
 * string passed to the listener's error callback.
 */
package com.caltelix.nettv.nettvapp.ott.login.ncell;

import com.google.gson.Gson;
import com.caltelix.nettv.nettvapp.common.ApiManager;
import com.caltelix.nettv.nettvapp.ott.entity.User;
import com.caltelix.nettv.nettvapp.ott.entity.UserError;
import com.caltelix.nettv.nettvapp.ott.login.LoginAPIInterface;
import com.caltelix.nettv.nettvapp.ott.realmoperations.RealmCreateOrUpdate;
import com.caltelix.nettv.nettvapp.ott.realmoperations.RealmDelete;
import com.caltelix.nettv.nettvapp.ott.utils.LinkConfig;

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

public class NcellDataModel implements LoginAPIInterface.NcellDataInteractor{


    /**
     * Receives either the saved user or an error string, and it is the only way results leave this
     * model.
     */
    LoginAPIInterface.NcellDataListener ncellDataListener;
    /**
     * Opened in the constructor and closed by onError or onComplete. It is reopened in onNext if
     * an earlier call already closed it, so one model can serve repeated calls.
     */
    private Realm realm;

    public NcellDataModel(LoginAPIInterface.NcellDataListener ncellDataListener) {
        this.ncellDataListener = ncellDataListener;
        realm = Realm.getDefaultInstance();
    }

    @Override
    public void getNcellData(final String deviceId, final String macAddress, String currentVersion, String devices) {
        // The service proxy is built fresh on each call. subscribeOn moves the HTTP work off the
        // caller's thread, and observeOn brings every callback back to the main thread, where the
        // Realm writes and listener updates happen.
        ApiManager.getAdapter_V3_1().create(LoginAPIInterface.class)
                .getNcellData(deviceId, macAddress, currentVersion, devices)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<User>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Response<User> userResponse) {
                        Gson gson = new Gson();
                        Timber.d("responsebody" + String.valueOf(userResponse.body()));
                        // Only a 200 counts as success, and only then is the body changed and
                        // stored.
                        if (userResponse.code() == 200) {
                            if (realm.isClosed()) {
                                realm = Realm.getDefaultInstance();
                            }
                            // Clearing runs before the write below so it cannot remove the user
                            // saved from this response.
                            RealmDelete.clearDataLogout(realm);
                            User user = userResponse.body();
                            user.setLoggedin(true);
                            user.setUserType(LinkConfig.LOGIN_NCELL);
                            RealmCreateOrUpdate.addUserInfo(user,realm);
                            ncellDataListener.onFinishedGettingNcellUpdateData(user);

                        } else if (userResponse.code() > 401 && userResponse.code() <= 404 || userResponse.code() == 422) {
                            UserError userError;
                            try {
                                userError = gson.fromJson(userResponse.errorBody().string(), UserError.class);
                                ncellDataListener.onErrorGettingNcellUpdateData(userError.getError());
                            } catch (Exception e) {
                                e.printStackTrace();
                                ncellDataListener.onErrorGettingNcellUpdateData("Error: Internal server error");
                            }
                        }
                        else if (userResponse.code() == 409 || userResponse.code() == 401) {
                            // Both 409 and 401 are reported as the literal string "409", so the
                            // listener receives a code value here rather than a readable message.
                            ncellDataListener.onErrorGettingNcellUpdateData("409");
                        }
                        else if (userResponse.code() == 503 || userResponse.code() == 500) {
                            ncellDataListener.onErrorGettingNcellUpdateData("Error: Internal server error");
                        }
                        else {
                            // Every status not matched above, such as 400 or 405, ends here.
                            ncellDataListener.onErrorGettingNcellUpdateData("Error: Data could not be fetched");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // onComplete is not called after onError, so the Realm has to be closed
                        // here as well.
                        if (!realm.isClosed()) {
                            realm.close();
                        }
                        // Thrown errors are checked by exception type in this order and mapped to
                        // fixed messages, and any unmatched type gets the generic message.
                        if (e instanceof HttpException) {
                            ncellDataListener.onErrorGettingNcellUpdateData("No Internet Connection.");

                        } else if (e instanceof UnknownHostException) {
                            ncellDataListener.onErrorGettingNcellUpdateData("Couldn't connect to server.");
                        } else if (e instanceof SocketTimeoutException) {
                            ncellDataListener.onErrorGettingNcellUpdateData("Connection timed out.");
                        } else if (e instanceof ConnectException) {
                            ncellDataListener.onErrorGettingNcellUpdateData("Couldn't connect to server. Please check your network connection.");
                        } else {
                            ncellDataListener.onErrorGettingNcellUpdateData("Internal Server Error.");
                        }
                    }

                    @Override
                    public void onComplete() {
                        // The isClosed check skips the close when the instance is already closed.
                        if (!realm.isClosed()) {
                            realm.close();
                        }
                    }
                });
    }
}
