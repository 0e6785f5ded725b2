/*
 * Sends Facebook login details to the version 3.1 API and, on a 200 reply, replaces locally stored
 * session data with the returned user, marked as logged in through Facebook. The request runs on
 * the IO scheduler and its result comes back on the Android main thread, which is where the shared
 * Realm field is used. Every reply status and every transport failure is turned into a call to the
 * listener passed to the constructor: the user on success, or an error string. The Realm field is
 * opened in the constructor, closed when the stream completes or fails, and reopened in onNext if
 * it is found closed.
 */
package com.caltelix.nettv.nettvapp.ott.login.facebook;

import com.google.gson.Gson;
import com.caltelix.nettv.nettvapp.common.ApiManager;
import com.caltelix.nettv.nettvapp.ott.entity.PopupMessage;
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

public class FacebookDataModel implements LoginAPIInterface.FacebookDataInteractor {


    /**
     * Opened in the constructor and closed by onComplete or onError, so a second getFacebookData
     * call on the same instance depends on the reopen check in onNext.
     */
    private Realm realm;

    LoginAPIInterface.FacebookDataListener facebookDataListener;

    public FacebookDataModel(LoginAPIInterface.FacebookDataListener facebookDataListener) {
        this.facebookDataListener = facebookDataListener;
        realm = Realm.getDefaultInstance();
    }

    @Override
    public void getFacebookData(String facebookId, String accessToken, String email, String firstName,
                                String lastName, String gender, String dob, String firebaseToken,
                                String mobileModel) {


        // A fresh service is created from the v3.1 adapter on each call; the Disposable given to
        // onSubscribe is ignored, so nothing here keeps a handle to cancel the request.
        Observable<Response<User>> call = ApiManager.getAdapter_V3_1().create(LoginAPIInterface.class).getFacebookData(facebookId, accessToken,
                email,firstName, lastName, gender, dob, firebaseToken, mobileModel);

        call.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<User>>()  {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Response<User> response) {
                        Gson gson = new Gson();
                        Timber.d("responsebody" + response.body());
                        // Only exactly 200 counts as success; other 2xx codes such as 201 fall
                        // through to the final else branch.
                        if (response.code() == 200){
                            // Reopens the Realm if an earlier subscription's onComplete or onError
                            // already closed it.
                            if (realm.isClosed()) realm = Realm.getDefaultInstance();
                            // Stored data is cleared through RealmDelete before the new user is
                            // saved, so the clearing runs before, not after, the fresh records are
                            // written.
                            RealmDelete.clearDataLogout(realm);

                            final User user = response.body();
                            user.setLoggedin(true);
                            user.setUserType(LinkConfig.LOGIN_FACEBOOK);

                            // The popup is written in its own transaction before addUserInfo, so
                            // it can be read back from Realm on the next step.
                            realm.executeTransaction(new Realm.Transaction() {
                                @Override
                                public void execute(Realm realm) {
                                    PopupMessage mPopup = new PopupMessage();

                                    // Only the title is tested for null, and getPopupMessage()
                                    // itself is expected to be non-null: with a title, title, body
                                    // and image are copied and type is left unset; with a null
                                    // title, all four fields are set to empty strings.
                                    if (user.getPopupMessage().getTitle()!=null){

                                        mPopup.setTitle(user.getPopupMessage().getTitle());
                                        mPopup.setBody(user.getPopupMessage().getBody());
                                        mPopup.setImage(user.getPopupMessage().getImage());

                                    }
                                    else {

                                        mPopup.setTitle("");
                                        mPopup.setBody("");
                                        mPopup.setImage("");
                                        mPopup.setType("");
                                    }

                                    realm.insertOrUpdate(mPopup);
                                }
                            });

                            // The user is linked to the first PopupMessage read back from Realm,
                            // not to the unmanaged mPopup object built above.
                            user.setPopupMessage(realm.where(PopupMessage.class).findFirst());
                            RealmCreateOrUpdate.addUserInfo(user, realm);

                            // The listener is called only after addUserInfo returns, so the
                            // presenter and view see the user already stored.
                            facebookDataListener.onFinishedGettingFacebookUpdateData(user);
                        }
                        else if (response.code() >= 401 && response.code() <= 404 || response.code() == 422) {
                            try {
                                // The error body is read as a string and parsed as UserError; any
                                // failure while reading or parsing falls back to the generic
                                // server error message.
                                UserError error = gson.fromJson(response.errorBody().string(), UserError.class);
                                facebookDataListener.onErrorGettingFacebookUpdateData(error.getError());
                            } catch (Exception e) {
                                e.printStackTrace();
                                facebookDataListener.onErrorGettingFacebookUpdateData("Error: Internal server error");
                            }
                        }
                        else if(response.code() == 503 || response.code() == 500){
                            facebookDataListener.onErrorGettingFacebookUpdateData("Error: Internal server error");
                        }
                        else{
                            // Any other status, such as 301, 400 or 418, ends here.
                            facebookDataListener.onErrorGettingFacebookUpdateData("Error: Data could not be fetched");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The Realm is closed before the message is chosen; the exception types
                        // are checked in order and the first match picks the text.
                        if (!realm.isClosed()) realm.close();
                        if (e instanceof HttpException){
                            facebookDataListener.onErrorGettingFacebookUpdateData("No Internet Connection.");
                        }
                        else if (e instanceof UnknownHostException) {
                            facebookDataListener.onErrorGettingFacebookUpdateData("Couldn't connect to server.");
                        }
                        else if (e instanceof SocketTimeoutException){
                            facebookDataListener.onErrorGettingFacebookUpdateData("Connection timed out.");
                        }
                        else if (e instanceof ConnectException){
                            facebookDataListener.onErrorGettingFacebookUpdateData("Couldn't connect to server. Please check your network " +
                                    "connection.");
                        }
                        else {
                            facebookDataListener.onErrorGettingFacebookUpdateData("Internal Server Error.");
                        }
                    }

                    @Override
                    public void onComplete() {
                        // Runs after onNext on the normal path, so the Realm stays open through
                        // the whole success branch.
                        if (!realm.isClosed()) realm.close();

                    }
                });
        

    }
}
