/*
 * Sends the registration request and turns its outcome into one listener call per emitted response
 * or error. Each call builds the service from the ApiManager adapter. The request runs on the IO
 * scheduler and results are observed on the Android main thread, so listener and view updates
 * happen on the UI thread. Status 201 counts as success. 401 to 404 and 422 read a server message
 * from the error body, 500 and 503 give a fixed message, and any other code gives a generic one.
 * Network exceptions are mapped to messages by type.
 */
package com.caltelix.nettv.nettvapp.ott.register;

import com.google.gson.Gson;
import com.caltelix.nettv.nettvapp.common.ApiManager;
import com.caltelix.nettv.nettvapp.ott.entity.SignUp;
import com.caltelix.nettv.nettvapp.ott.entity.UserError;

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

public class SignUpDataModel implements SignUpAPIInterface.SignUpDataInteractor {

    /**
     * Set once in the constructor. Every outcome of every request goes to this one listener.
     */
    SignUpAPIInterface.SignUpDataListener signUpDataListener;

    public SignUpDataModel(SignUpAPIInterface.SignUpDataListener signUpDataListener) {
        this.signUpDataListener = signUpDataListener;
    }


    @Override
    public void getRegisterData(String firstName, String lastName, String email, String phone, String password, String cnfpassword) {



                ApiManager.getAdapter().create(SignUpAPIInterface.class)
                .getRegisterData(firstName,lastName,email,phone,password,cnfpassword)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<Response<SignUp>>() {
                                       @Override
                                       public void onSubscribe(Disposable d) {

                                       }

                                       @Override
                                       public void onNext(Response<SignUp> signupdata) {
                                            Gson gson = new Gson();
                                           Timber.d("responsebody" + signupdata.body());

                                           // Only 201 counts as success. For example, a 200 reply
                                           // falls through to "Error: Data could not be fetched".
                                           if (signupdata.code() == 201)
                                               signUpDataListener.onFinishedGettingSignUpData(signupdata.body());
                                           else if ( (signupdata.code() >= 401 && signupdata.code() <= 404) || signupdata.code() == 422 )  {
                                               try {
                                                   // The error body is read once as a string and parsed
                                                   // as UserError, and its error text is passed on. For
                                                   // example, a 422 with a JSON error message shows
                                                   // that message. If the body is absent or not
                                                   // parseable, the catch below sends the internal
                                                   // server error text instead.
                                                   UserError userError = gson.fromJson(signupdata.errorBody().string(), UserError.class);
                                                   signUpDataListener.onErrorGettingSignUpData(userError.getError());
                                               } catch (Exception e) {
                                                   e.printStackTrace();
                                                   signUpDataListener.onErrorGettingSignUpData("Error: Internal server error");
                                               }

                                           }
                                           else if (signupdata.code() == 503 || signupdata.code() == 500) {
                                               signUpDataListener.onErrorGettingSignUpData("Error: Internal server error");
                                           }

                                           else
                                               signUpDataListener.onErrorGettingSignUpData("Error: Data could not be fetched");

                                       }

                                       @Override
                                       public void onError(Throwable e) {
                                            e.printStackTrace();
                                           // The instanceof checks run in order, and the first
                                           // match picks the message. Any exception type not
                                           // listed gets "Internal Server Error.".
                                           if (e instanceof HttpException) {
                                               signUpDataListener.onErrorGettingSignUpData("No Internet Connection.");
                                           }else if(e instanceof UnknownHostException){
                                               signUpDataListener.onErrorGettingSignUpData("Couldn't connect to server.");
                                           }else if(e instanceof SocketTimeoutException){
                                               signUpDataListener.onErrorGettingSignUpData("Connection timed out.");
                                           }else if(e instanceof ConnectException){
                                               signUpDataListener.onErrorGettingSignUpData("Couldn't connect to server. Please check your network connection.");
                                           }else{
                                               signUpDataListener.onErrorGettingSignUpData("Internal Server Error.");
                                           }

                                       }

                                       @Override
                                       public void onComplete() {

                                       }
                                   });

    }
}
