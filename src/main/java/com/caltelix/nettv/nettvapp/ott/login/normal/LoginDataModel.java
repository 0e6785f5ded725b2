/*
 * Logs a user in with username and password against the v3.1 API and, on a 200 response, replaces
 * the stored session data with the returned user. The user is marked logged in and typed as ISP or
 * normal login from its user group. Its popup message is written to Realm in a transaction and
 * read back before the user is saved and passed to the listener. The request runs on an IO thread
 * with callbacks on the main thread, where the model's Realm instance is used and closed. Failed
 * statuses and thrown errors each become one message string for the listener's error callback.
 */
package com.caltelix.nettv.nettvapp.ott.login.normal;

import com.google.gson.Gson;
import com.caltelix.nettv.nettvapp.common.ApiManager;
import com.caltelix.nettv.nettvapp.ott.entity.PopupMessage;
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

public class LoginDataModel implements LoginAPIInterface.LoginDataInteractor{


    LoginAPIInterface.LoginDataListener loginDataListener;
    /**
     * Opened in the constructor and closed in onError or onComplete. It is reopened on a success
     * if already closed, so the same model can serve another login attempt.
     */
    private Realm realm;


    public LoginDataModel(LoginAPIInterface.LoginDataListener loginDataListener) {
        this.loginDataListener = loginDataListener;
        realm = Realm.getDefaultInstance();
    }

    @Override
    public void getLoginData(String username, String password, String deviceId, String macAddress, String currentVersion, String devices) {
        // A new service proxy is created per call. Results come back on the main thread, so Realm
        // use and listener callbacks share that thread.
        ApiManager.getAdapter_V3_1().create(LoginAPIInterface.class)
                .getNormalData(username, password, deviceId, macAddress, currentVersion, devices)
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
                        if (userResponse.code() == 200) {
                            if (realm.isClosed()) realm = Realm.getDefaultInstance();
                            // Clearing runs before the writes below so it cannot remove the popup
                            // or user stored from this response.
                            RealmDelete.clearDataLogout(realm);
                            final User user = userResponse.body();
                            user.setLoggedin(true);
                            // User group "8" selects the ISP login type, and any other value, such
                            // as "1", selects the normal login type.
                            if (user.getUserGroup().equals("8")) {
                                user.setUserType(LinkConfig.LOGIN_ISP);
                            } else {
                                user.setUserType(LinkConfig.LOGIN_NORMAL);
                            }

                            // Realm writes must run inside a transaction, so the popup is built
                            // there as a new object. When the response popup has no title, all
                            // four fields are set to empty strings.
                            realm.executeTransaction(new Realm.Transaction() {
                                @Override
                                public void execute(Realm realm) {
                                    PopupMessage popupMessage = new PopupMessage();
                                    if(user.getPopupMessage().getTitle() != null) {
                                        Timber.e("PopUp New");
                                        popupMessage.setTitle(user.getPopupMessage().getTitle());
                                        popupMessage.setBody(user.getPopupMessage().getBody());
                                        popupMessage.setImage(user.getPopupMessage().getImage());
                                    }else {
                                        Timber.e("PopUp Old");
                                        popupMessage.setTitle("");
                                        popupMessage.setBody("");
                                        popupMessage.setImage("");
                                        popupMessage.setType("");
                                    }
                                    realm.insertOrUpdate(popupMessage);
                                }
                            });

                            // The popup attached to the user is the first PopupMessage found in
                            // Realm after the transaction, not the object built inside it, so the
                            // user is saved pointing at a stored record.
                            user.setPopupMessage(realm.where(PopupMessage.class).findFirst());
                            RealmCreateOrUpdate.addUserInfo(user,realm);
                            loginDataListener.onFinishedGettingLoginUpdateData(user);

                        } else if (userResponse.code() >= 401 && userResponse.code() <= 404 || userResponse.code() == 422) {
                            UserError userError;
                            try {
                                userError = gson.fromJson(userResponse.errorBody().string(), UserError.class);
                                loginDataListener.onErrorGettingLoginUpdateData(userError.getError());
                            } catch (Exception e) {
                                e.printStackTrace();
                                loginDataListener.onErrorGettingLoginUpdateData("Error: Internal server error");
                            }

                        } else if (userResponse.code() == 503 || userResponse.code() == 500) {
                            loginDataListener.onErrorGettingLoginUpdateData("Error: Internal server error");
                        } else {
                            // Any status not matched above, for example 400 or 409, gets this
                            // message.
                            loginDataListener.onErrorGettingLoginUpdateData("Error: Data could not be fetched");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // onComplete does not follow onError, so the Realm must be closed here
                        // too.
                        if (!realm.isClosed()) realm.close();
                        // Exception types are checked in order and mapped to fixed messages, and
                        // unmatched types get the generic one.
                        if (e instanceof HttpException) {
                            loginDataListener.onErrorGettingLoginUpdateData("No Internet Connection.");

                        } else if (e instanceof UnknownHostException) {
                            loginDataListener.onErrorGettingLoginUpdateData("Couldn't connect to server.");
                        } else if (e instanceof SocketTimeoutException) {
                            loginDataListener.onErrorGettingLoginUpdateData("Connection timed out.");
                        } else if (e instanceof ConnectException) {
                            loginDataListener.onErrorGettingLoginUpdateData("Couldn't connect to server. Please check your network connection.");
                        } else {
                            loginDataListener.onErrorGettingLoginUpdateData("Internal Server Error.");
                        }
                    }

                    @Override
                    public void onComplete() {
                        // Closes the Realm once the single response has been handled, and the
                        // check avoids closing an instance that is already closed.
                        if (!realm.isClosed()) realm.close();

                    }
                });
    }
}
