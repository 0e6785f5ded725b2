/*
 * Performs the Barahi login call and turns its outcome into either a stored, logged-in User or an
 * error message for the listener. The request runs on an IO thread and its callbacks on the
 * Android main thread, where each response first clears stored data and then branches on the HTTP
 * status. A Realm instance opened in the constructor is shared by the callbacks and closed on
 * completion or error. onNext reopens it if it was closed, so one model instance can serve
 * repeated calls.
 */
package com.caltelix.nettv.nettvapp.ott.login.barahi;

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

import javax.net.ssl.HttpsURLConnection;

import retrofit2.HttpException;
import retrofit2.Response;

import timber.log.Timber;

public class BarahiDataModel implements LoginAPIInterface.BarahiDataInteractor {
    private Realm realm;
    LoginAPIInterface.BarahiDataListener barahiDataListener;

    public BarahiDataModel(LoginAPIInterface.BarahiDataListener listener){
        this.barahiDataListener = listener;
        // Realm instances are tied to the thread that opened them, and the callbacks below run on
        // the main thread, so the model must be constructed on the main thread.
        realm = Realm.getDefaultInstance();
    }

    @Override
    public void getBarahiData(String userName, String password, String fcmToken) {

        // Builds a fresh service proxy on each call; subscribeOn moves the request off the
        // caller's thread and observeOn returns every callback to the main thread, where the
        // listener can touch views.
        ApiManager.getAdapter().create(LoginAPIInterface.class)
                .getBarahiData(userName, password, fcmToken)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<User>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Response<User> userResponse) {
                        // onComplete or onError of an earlier call may have closed the shared
                        // instance, so it is reopened before use.
                        if (realm.isClosed()) realm = Realm.getDefaultInstance();
                        // Runs before the status is checked, so a failed login also goes through
                        // clearDataLogout.
                        RealmDelete.clearDataLogout(realm);
                        Gson gson = new Gson();
                        Timber.d("responsebody" + userResponse.body());
                        // On 200 the body is marked logged in and tagged with LinkConfig.LOGIN_ISP
                        // as its user type. It is saved to Realm and only then passed to the
                        // listener.
                        if (userResponse.code() == HttpsURLConnection.HTTP_OK) {
                            User user = userResponse.body();
                            user.setLoggedin(true);
                            user.setUserType(LinkConfig.LOGIN_ISP);
                            RealmCreateOrUpdate.addUserInfo(user, realm);
                            barahiDataListener.onFinishedGettingBarahiData(user);

                        } else if ((userResponse.code() >= HttpsURLConnection.HTTP_UNAUTHORIZED && userResponse.code() <= HttpsURLConnection.HTTP_NOT_FOUND) || userResponse.code() == 422) {
                            // Reached for 401 through 404 or 422. For example, a 403 whose error
                            // body parses into UserError forwards its getError() text, and if
                            // reading or parsing the body throws, the internal-server-error
                            // message is sent instead. A 400 is below this range and falls to the
                            // last branch.
                            try {
                                UserError userError = gson.fromJson(userResponse.errorBody().string(), UserError.class);
                                barahiDataListener.onErrorGettingBarahiData(userError.getError());
                            } catch (Exception e) {
                                e.printStackTrace();
                                barahiDataListener.onErrorGettingBarahiData("Error: Internal server error");
                            }


                        } else if (userResponse.code() == HttpsURLConnection.HTTP_UNAVAILABLE || userResponse.code() == HttpsURLConnection.HTTP_INTERNAL_ERROR) {
                            // Reached only for 500 and 503; other 5xx codes such as 502 get the
                            // data-not-fetched message.
                            barahiDataListener.onErrorGettingBarahiData("Error: Internal server error");

                        } else {
                            barahiDataListener.onErrorGettingBarahiData("Error: Data could not be fetched");
                        }

                    }

                    @Override
                    public void onError(Throwable e) {

                        e.printStackTrace();
                        if (!realm.isClosed()) realm.close();
                        // Because the call yields Response<User>, HTTP status errors normally
                        // arrive in onNext; this chain maps exception types to messages, and
                        // anything unmatched becomes the internal-server-error text. Realm is
                        // already closed before the listener hears about the failure.
                        if (e instanceof HttpException)
                            barahiDataListener.onErrorGettingBarahiData("No Internet Connection.");
                        else if (e instanceof UnknownHostException) {
                            barahiDataListener.onErrorGettingBarahiData("Couldn't connect to server.");
                        } else if (e instanceof SocketTimeoutException) {
                            barahiDataListener.onErrorGettingBarahiData("Connection timed out.");
                        } else if (e instanceof ConnectException) {
                            barahiDataListener.onErrorGettingBarahiData("Couldn't connect to server. Please check your network connection.");
                        } else {
                            barahiDataListener.onErrorGettingBarahiData("Internal Server Error.");
                        }
                    }

                    @Override
                    public void onComplete() {
                        // Closes the shared realm after the single response; the next call reopens
                        // it in onNext.
                        if (!realm.isClosed()) realm.close();
                    }
                });
    }
}
