/*
 * Sends the user's first, middle and last name through a Retrofit service built from ApiManager's
 * adapter, and reports the outcome to the UpdatedDataListener given at construction. The request
 * runs on the IO scheduler and results arrive on the Android main thread, so the listener may
 * update views directly. HTTP status codes from onNext and exceptions from onError are both turned
 * into either the success callback with the parsed body or the error callback with a message
 * string. Each call to getUpdatedData builds a fresh service and subscription and keeps no handle
 * to it.
 */
package com.caltelix.nettv.nettvapp.ott.settings.account;

import com.google.gson.Gson;
import com.caltelix.nettv.nettvapp.common.ApiManager;
import com.caltelix.nettv.nettvapp.ott.entity.UserError;
import com.caltelix.nettv.nettvapp.ott.entity.UserSuccess;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.HttpException;
import retrofit2.Response;

public class UserInforModel implements UserInfoAPIInterface.UserInfoDataInteractor {

    /**
     * Set only in the constructor and called on the main thread for every outcome, so it must be
     * non-null before getUpdatedData runs.
     */
    UserInfoAPIInterface.UpdatedDataListener updatedDataListener;

    public UserInforModel(UserInfoAPIInterface.UpdatedDataListener updatedDataListener) {
        this.updatedDataListener = updatedDataListener;
    }

    @Override
    public void getUpdatedData(String user_id, String fname, String mname, String lname) {
        // A new service proxy is created on every call; its base URL and converters come from the
        // shared adapter.
        UserInfoAPIInterface userInfoAPIInterface = ApiManager.getAdapter().create(UserInfoAPIInterface.class);
        Observable<Response<UserSuccess>> observable = userInfoAPIInterface.getUserInfo(user_id, fname,
                mname, lname);
        // subscribeOn(io) keeps the network call off the main thread, and observeOn(mainThread)
        // moves the listener callbacks back onto it.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<UserSuccess>>() {


                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Response<UserSuccess> userSuccessResponse) {
                        UserError userError;
                        Gson gson = new Gson();
                        // Only exactly 200 counts as success; 201 or 204 fall through to the last
                        // branch.
                        if (userSuccessResponse.code() == 200) {
                            updatedDataListener.onFinishedGettingUserUpdateData(userSuccessResponse.body());
                        } else if (userSuccessResponse.code() >= 401 && userSuccessResponse.code() <= 404 ||
                                userSuccessResponse.code() == 422) {
                            // The condition groups as (401..404) or 422 because && binds tighter
                            // than ||, so 403 is parsed here while 400 skips to the final else.
                            try {
                                userError = gson.fromJson(userSuccessResponse.errorBody().string(),
                                        UserError.class);
                                updatedDataListener.onErrorGettingUserUpdateData(userError.getError());
                            } catch(Exception e) {
                                // Reached when the error body is missing, unreadable or not valid
                                // UserError JSON, including an empty body that Gson turns into
                                // null.
                                e.printStackTrace();
                                updatedDataListener.onErrorGettingUserUpdateData("Error: Internal server error");
                            }
                        }

                        else if (userSuccessResponse.code() == 503 || userSuccessResponse.code() == 500) {
                            // Only 500 and 503 get this message; 502 or 504 go to the generic
                            // branch.
                            updatedDataListener.onErrorGettingUserUpdateData("Error: Internal server error");

                        }

                        else {
                            // Catches every remaining code, such as 400, 3xx or any 2xx other than
                            // 200.
                            updatedDataListener.onErrorGettingUserUpdateData("Error: Data could not be fetched");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A null throwable produces no callback at all.
                        if(e != null) {
                            if(e instanceof HttpException){
                                updatedDataListener.onErrorGettingUserUpdateData("No Internet Connection.");
                            }else if (e instanceof UnknownHostException){
                                updatedDataListener.onErrorGettingUserUpdateData("Couldn't connect to server.");
                            }else if (e instanceof SocketTimeoutException){
                                updatedDataListener.onErrorGettingUserUpdateData("Connection timed out.");
                            }else if(e instanceof ConnectException){
                                updatedDataListener.onErrorGettingUserUpdateData("Couldn't connect to server. Please check your network connection.");
                            }else{
                                updatedDataListener.onErrorGettingUserUpdateData("Internal Server Error.");
                            }
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
