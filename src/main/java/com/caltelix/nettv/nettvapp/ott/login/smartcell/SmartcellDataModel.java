/*
 * Asks the v3.1 API for the smartcell user, with the request on the IO scheduler and every
 * listener call on the Android main thread. A 200 response wipes the stored session data, saves
 * the returned user flagged as logged in with the smartcell login type, and then hands that user
 * to the listener. Other HTTP statuses and network exceptions become fixed message strings sent to
 * the listener's error callback.
 */
package com.caltelix.nettv.nettvapp.ott.login.smartcell;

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

/**
 * Fetches the smartcell user and reports the outcome to the listener given at construction. The
 * Realm here is the default instance, opened for each successful response and closed once the
 * user is saved.
 */
public class SmartcellDataModel implements LoginAPIInterface.SmartcellDataInteractor {
    /**
     * Receives every outcome of the request; it is set once in the constructor and is the only
     * route results take out of this class.
     */
    LoginAPIInterface.SmartcellDataListener smartcellDataListener;
    /**
     * Holds a Realm only while a 200 response is being saved; the finally block closes it, so it
     * is not usable outside that block.
     */
    private Realm realm;

    public SmartcellDataModel(LoginAPIInterface.SmartcellDataListener smartcellDataListener) {
        this.smartcellDataListener=smartcellDataListener;
    }

    @Override
    public void getSmartcellData(String imsi, String phoneNumber, String deviceID, String authToken) {
         // A new service proxy is created from the v3.1 adapter on each call. Because the result
         // type is Response<User>, HTTP error statuses arrive in onNext as a Response rather than
         // in onError.
         ApiManager.getAdapter_V3_1().create(LoginAPIInterface.class)
                .getSmartcellData(imsi,phoneNumber,deviceID,authToken)
                 .subscribeOn(Schedulers.io())
                 .observeOn(AndroidSchedulers.mainThread())
                 .subscribe( new Observer<Response<User>>() {
                     // The Disposable is not stored, so nothing in this class can cancel a request
                     // once it has started.
                     @Override
                     public void onSubscribe(Disposable d) {

                     }

                     @Override
                     public void onNext(Response<User> userResponse) {
                         Gson gson=new Gson();
                         // the body carries the user's token, so only the status code is logged
                         Timber.d("responsecode"+ userResponse.code());

                         // Only exactly 200 counts as success. Any other 2xx status falls through
                         // to the final else; for example, 201 reports "Error: Data could not be
                         // fetched".
                         if (userResponse.code()==200){
                             realm=Realm.getDefaultInstance();
                             User user;
                             try {
                                 // The logout clean-up runs before the new user is added, so it
                                 // acts on whatever an earlier session stored and not on the user
                                 // being saved.
                                 RealmDelete.clearDataLogout(realm);
                                 user = userResponse.body();
                                 // The logged-in flag and the smartcell user type are set before
                                 // addUserInfo, so they are persisted together with the rest of
                                 // the user.
                                 user.setLoggedin(true);
                                 user.setUserType(LinkConfig.LOGIN_SMARTCELL);
                                 RealmCreateOrUpdate.addUserInfo(user, realm);
                             } finally {
                                 // Closing in finally releases the Realm even if clearing or
                                 // saving throws.
                                 realm.close();
                             }

                             // Runs only after the Realm is closed, and passes the same User
                             // object that was saved.
                             smartcellDataListener.onFinishedGettingSmartcellUpdateData(user);

                         }else if ((userResponse.code()>=401 && userResponse.code()<=404) || userResponse.code()==422 || userResponse.code()==409 ){


                             // For 401–404, 409 and 422 the reported message is just the status
                             // code as text, so 403 becomes "403". The error body is still parsed
                             // first, and if reading or parsing it throws, the internal server
                             // error text is reported instead.
                             try {
                                 UserError apiError = gson.fromJson(userResponse.errorBody().string(), UserError.class);
                                 smartcellDataListener.onErrorGettingSmartcellUpdateData(userResponse.code()+"");

                             }catch (Exception e){
                                 e.printStackTrace();
                                 smartcellDataListener.onErrorGettingSmartcellUpdateData("Error: Internal server error");
                             }

                         }else if (userResponse.code()==503 || userResponse.code()==500){
                             // Both 500 and 503 map to the same fixed text, whatever the body
                             // contains.
                             smartcellDataListener.onErrorGettingSmartcellUpdateData("Error: Internal server error");

                         }else {
                             // Catches every status not matched above, for example 302, 405 or
                             // 408.
                             smartcellDataListener.onErrorGettingSmartcellUpdateData("Error: Data could not be fetched");
                         }
                     }

                     @Override
                     public void onError(Throwable e) {
                         e.printStackTrace();
                         if (e!=null) {
                             // These are transport-level failures, each mapped by exception type
                             // to its own message. Checking stops at the first match, and any
                             // unmatched type is reported as "Internal Server Error.".
                             if (e instanceof HttpException) {
                                 smartcellDataListener.onErrorGettingSmartcellUpdateData("No Internet Connection.");
                             } else if (e instanceof UnknownHostException) {

                                 smartcellDataListener.onErrorGettingSmartcellUpdateData("Couldn't connect to server.");
                             } else if (e instanceof SocketTimeoutException) {

                                 smartcellDataListener.onErrorGettingSmartcellUpdateData("Connection timed out.");
                             }  else if (e instanceof ConnectException) {
                                 smartcellDataListener.onErrorGettingSmartcellUpdateData("Couldn't connect to server. Please check your network connection.");
                             }
                             else {
                                 smartcellDataListener.onErrorGettingSmartcellUpdateData("Internal Server Error.");
                             }
                         }

                     }

                     @Override
                     public void onComplete() {

                     }
                 });

    }
}
