/*
 * Performs the change-password request and turns its outcome into one call on ChangePwdListner.
 * getPasswordData builds the service from ApiManager's adapter, runs the POST on the IO scheduler
 * and delivers results on the main thread. Status 200 passes the parsed ChangePassword body on,
 * while 401–404 and 422 pass the message read from the server's UserError body. Other codes and
 * network exceptions become fixed message strings. The listener, set at construction, is the only
 * state.
 */
package com.caltelix.nettv.nettvapp.ott.settings.account.change_password;

import com.google.gson.Gson;
import com.caltelix.nettv.nettvapp.common.ApiManager;
import com.caltelix.nettv.nettvapp.ott.entity.ChangePassword;
import com.caltelix.nettv.nettvapp.ott.entity.UserError;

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

public class ChangePwdModel implements ChangePwdAPIInterface.ChangePwdInteractor {

    /**
     * Usually the presenter; every branch below reports to it.
     */
    ChangePwdAPIInterface.ChangePwdListner changePwdListner;

    public ChangePwdModel(ChangePwdAPIInterface.ChangePwdListner changePwdListner) {
        this.changePwdListner = changePwdListner;
    }


    @Override
    public void getPasswordData(String user_id, String old_password, String password, String password_confirmation) {

        // Each call creates a new service proxy from the shared adapter.
        ChangePwdAPIInterface changePwdAPIInterface = ApiManager.getAdapter().create(ChangePwdAPIInterface.class);
        // user_id is passed as getData's authorization argument, so it must carry the
        // Authorization header value.
        Observable<Response<ChangePassword>> changePasswordObservable = changePwdAPIInterface.getData(user_id, old_password,
                password, password_confirmation);
        // The request runs on an IO thread and the listener is called on the main thread.
        changePasswordObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<ChangePassword>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Response<ChangePassword> changePasswordResponse) {
                        UserError userError;
                        Gson gson = new Gson();
                        // Only exactly 200 is success; any other 2xx reaches the final else.
                        if(changePasswordResponse.code() == 200){
                            changePwdListner.onFnishGettingChangedData(changePasswordResponse.body());
                        }else if(changePasswordResponse.code() >= 401 && changePasswordResponse.code() <= 404 ||
                                changePasswordResponse.code() == 422){
                            // For a code of 422, or 401 through 404, the error body is read and
                            // parsed as UserError, and its message is shown as is.
                            try {
                                userError = gson.fromJson(changePasswordResponse.errorBody().string(),
                                        UserError.class);
                                changePwdListner.onErrorGettingChangedData(userError.getError());
                            } catch(Exception e) {
                                // Covers a null or unreadable error body and JSON that does not
                                // parse into UserError.
                                e.printStackTrace();
                                changePwdListner.onErrorGettingChangedData("Error: Internal server error");
                            }
                        }else if(changePasswordResponse.code() == 503 || changePasswordResponse.code() == 500){
                            // Only 500 and 503 are matched; other 5xx codes get the generic
                            // message.
                            changePwdListner.onErrorGettingChangedData("Error: Internal server error");
                        }else{
                            // Catches every other code, such as 400 or 3xx.
                            changePwdListner.onErrorGettingChangedData("Error: Data could not be fetched");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if(e instanceof HttpException){
                            changePwdListner.onErrorGettingChangedData("No Internet Connection.");
                        }else if (e instanceof UnknownHostException){
                            changePwdListner.onErrorGettingChangedData("Couldn't connect to server.");
                        }else if (e instanceof SocketTimeoutException){
                            changePwdListner.onErrorGettingChangedData("Connection timed out.");
                        }else if(e instanceof ConnectException){
                            changePwdListner.onErrorGettingChangedData("Couldn't connect to server. Please check your network connection.");
                        }else{
                            changePwdListner.onErrorGettingChangedData("Internal Server Error.");
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }
}
