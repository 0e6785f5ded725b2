/*
 * Asks the server, through the default API adapter, to start a password reset for an email address
 * and reports the outcome to a listener. The request runs on the IO scheduler and the reply
 * arrives on the Android main thread. A 200 reply passes the parsed ForgetPassword body on, while
 * any other status or a transport failure becomes one error string. Unlike the login models, it
 * neither reads nor writes local Realm data.
 */
package com.caltelix.nettv.nettvapp.ott.login.forgetpassword;

import com.google.gson.Gson;
import com.caltelix.nettv.nettvapp.common.ApiManager;
import com.caltelix.nettv.nettvapp.ott.entity.ForgetPassword;
import com.caltelix.nettv.nettvapp.ott.entity.UserError;
import com.caltelix.nettv.nettvapp.ott.login.LoginAPIInterface;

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

import timber.log.Timber;

public class ForgetPasswordModel implements LoginAPIInterface.ForgetPasswordInteractor {

    LoginAPIInterface.ForgetPasswordListener forgetPasswordListener;

    public ForgetPasswordModel(LoginAPIInterface.ForgetPasswordListener forgetPasswordListener){
        this.forgetPasswordListener = forgetPasswordListener;
    }

    @Override
    public void getForgetPasswordData(String email) {
        // Uses getAdapter() rather than the getAdapter_V3_1() used by the Facebook and ISP login
        // models.
        Observable<Response<ForgetPassword>> call = ApiManager.getAdapter().create(LoginAPIInterface.class).getForgetPasswordData(
                email);

        call.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<ForgetPassword>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Response<ForgetPassword> response) {
                        Gson gson = new Gson();
                        Timber.d("responsebody" + response.body());
                        // The body is passed to the listener as it is, with no check for null.
                        if (response.code() == 200){
                            forgetPasswordListener.onFinishedGettingForgetPasswordUpdateData(response.body());
                        }
                        else if (response.code() >= 401 && response.code() <= 404 || response.code() == 422) {
                            try {
                                // Reading or parsing the error body can throw; any such failure is
                                // reported with the generic server error text instead.
                                UserError error = gson.fromJson(response.errorBody().string(), UserError.class);
                                forgetPasswordListener.onErrorGettingForgetPasswordUpdateData(error.getError());
                            } catch (Exception e) {
                                e.printStackTrace();
                                forgetPasswordListener.onErrorGettingForgetPasswordUpdateData("Error: Internal server error");
                            }
                        }
                        else if(response.code() == 503 || response.code() == 500){
                            forgetPasswordListener.onErrorGettingForgetPasswordUpdateData("Error: Internal server error");
                        }
                        else{
                            // Any status not handled above, such as 400 or 409, gets this message.
                            forgetPasswordListener.onErrorGettingForgetPasswordUpdateData("Error: Data could not be fetched");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Reached only when no Response was produced; the exception type, checked
                        // in order, selects the message.
                        e.printStackTrace();
                        if (e instanceof HttpException){
                            forgetPasswordListener.onErrorGettingForgetPasswordUpdateData("No Internet Connection.");
                        }
                        else if (e instanceof UnknownHostException) {
                            forgetPasswordListener.onErrorGettingForgetPasswordUpdateData("Couldn't connect to server.");
                        }
                        else if (e instanceof SocketTimeoutException){
                            forgetPasswordListener.onErrorGettingForgetPasswordUpdateData("Connection timed out.");
                        }
                        else if (e instanceof ConnectException){
                            forgetPasswordListener.onErrorGettingForgetPasswordUpdateData("Couldn't connect to server. Please check your network " +
                                    "connection.");
                        }
                        else {
                            forgetPasswordListener.onErrorGettingForgetPasswordUpdateData("Internal Server Error.");
                        }
                    }

                    // No resources are held, so completion needs no cleanup.
                    @Override
                    public void onComplete() {

                    }
                });
    }
}
