/*
 * Runs the two password reset requests and turns each result into a response object published
 * through LiveData. A lazily created single instance builds the Retrofit proxy on each call,
 * subscribes on an I/O thread and delivers on the main thread. Both methods share one status
 * mapping. On 200 the body is kept. On 401 to 404 and on 422 the error body is parsed into the
 * same type. Transport failures produce an object whose response code is SelfErrorCode and whose
 * error text names the kind of failure. Callers tell these cases apart by the response code
 * string.
 */
package com.caltelix.nettv.nettvapp.ott.forget_password;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.caltelix.nettv.nettvapp.common.ApiManager;
import com.caltelix.nettv.nettvapp.ott.entity.ResetPassword;
import com.caltelix.nettv.nettvapp.ott.entity.ncell.NcellPhoneNumberResponse;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.HttpException;
import retrofit2.Response;
import retrofit2.Retrofit;

import timber.log.Timber;

public class ForgetPasswordDataModel {
    private static ForgetPasswordDataModel forgetPasswordDataModel;
    private ForgetPasswordApiInterface forgetPasswordApiInterface;
    final String TAG = getClass().getSimpleName();

    private static int objCount = 0;

    private ForgetPasswordDataModel() {

    }

    /**
     * Creates the instance on the first call and returns that same instance on every later call.
     */
    public static ForgetPasswordDataModel getInstance() {
        if (forgetPasswordDataModel == null) {
            forgetPasswordDataModel = new ForgetPasswordDataModel();
        }
        return forgetPasswordDataModel;
    }


    /**
     * Returns an empty LiveData at once. It is set once, later, either from onNext with the mapped
     * response or from onError with a built error object.
     */
    public LiveData<ResetPassword> sendCodeForcheck(String userEmail, String passwordResetCode) {
        Retrofit retrofit = ApiManager.getAdapter();
        final MutableLiveData<ResetPassword> passwordRestCode = new MutableLiveData<>();
        // The proxy is created anew on every call and stored in a field that resetPassword also
        // overwrites.
        forgetPasswordApiInterface = retrofit.create(ForgetPasswordApiInterface.class);

        forgetPasswordApiInterface.checkCode(userEmail, passwordResetCode).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<ResetPassword>>() {

                    // Remains null for statuses outside 200, 401–404 and 422. Observers then
                    // receive that null.
                    ResetPassword requestSentValue = null;

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Response<ResetPassword> responseBodyResponse) {
                        Gson gson = new Gson();
                        Timber.d("responsebody" + responseBodyResponse.body());
                        Log.d(TAG, "onNext: ");


                        if (responseBodyResponse.code() == 200) {
                            // On 200 the body is used directly and stamped with the code, so the
                            // screen can tell success from the error cases by a response code of
                            // "200".
                            requestSentValue = responseBodyResponse.body();
                            requestSentValue.setResponseCode(String.valueOf(responseBodyResponse.code()));
                        } else if (((responseBodyResponse.code() >= 401) && (responseBodyResponse.code() <= 404)) || (responseBodyResponse.code() == 422)) {
                            // For 401 to 404 and 422 the server's error JSON is parsed into the
                            // same type; a 422 whose JSON holds an error message becomes an object
                            // with response code "422" and that message in error.
                            try {
                                requestSentValue = gson.fromJson(responseBodyResponse.errorBody().string(), ResetPassword.class);
                                if (requestSentValue != null) {
                                    requestSentValue.setResponseCode(String.valueOf(responseBodyResponse.code()));
                                    requestSentValue.setError(requestSentValue.getError());
                                }
                            } catch (IOException | JsonSyntaxException e) {
                                // A failed read or malformed JSON is only printed; the null check
                                // below then supplies a fallback object.
                                e.printStackTrace();
                            }
                            // Also covers an empty error body, for which Gson returns null, so
                            // observers of these statuses always get an object that carries the
                            // status code and a generic error text.
                            if (requestSentValue == null) {
                                requestSentValue = new ResetPassword();
                                requestSentValue.setResponseCode(String.valueOf(responseBodyResponse.code()));
                                requestSentValue.setError("Error: Internal server error");
                            }
                        }
                        // Runs on the main thread because of observeOn, so setValue is allowed
                        // here.
                        passwordRestCode.setValue(requestSentValue);
                    }

                    @Override
                    public void onError(Throwable e) {

                        // SelfErrorCode takes the place of a status number. The instanceof chain
                        // below picks the message by exception type; a SocketTimeoutException, for
                        // example, gives Connection timed out.
                        ResetPassword errorResetPassword = new ResetPassword();
                        errorResetPassword.setResponseCode("SelfErrorCode");

                        if ((e instanceof HttpException)) {
                            errorResetPassword.setError("No Internet Connection.");
                        } else if (e instanceof UnknownHostException) {
                            errorResetPassword.setError("Couldn't connect to server.");
                        } else if (e instanceof SocketTimeoutException) {
                            errorResetPassword.setError("Connection timed out.");
                        } else if (e instanceof ConnectException) {
                            errorResetPassword.setError("Couldn't connect to server. Please check your network connection.");
                        } else {
                            // Any exception type not matched above gets this generic message.
                            errorResetPassword.setError("Internal Server Error.");
                        }
                        passwordRestCode.setValue(errorResetPassword);

                    }

                    @Override
                    public void onComplete() {

                    }
                });
        return passwordRestCode;
    }


    /**
     * Follows the same flow as sendCodeForcheck for the reset request, sending the four values as
     * form fields and publishing the reset response type.
     */
    public LiveData<NcellPhoneNumberResponse> resetPassword(String userEmail, String passwordResetCode, String password, String passwordConfirmation) {
        Retrofit retrofit = ApiManager.getAdapter();
        final MutableLiveData<NcellPhoneNumberResponse> resetPassword = new MutableLiveData<>();
        forgetPasswordApiInterface = retrofit.create(ForgetPasswordApiInterface.class);

        forgetPasswordApiInterface.passwordReset(userEmail, passwordResetCode, password, passwordConfirmation).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<NcellPhoneNumberResponse>>() {

                    // Null for other statuses, and that null is what observers receive.
                    NcellPhoneNumberResponse requestSentValue = null;

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Response<NcellPhoneNumberResponse> responseBodyResponse) {
                        Gson gson = new Gson();
                        Timber.d("responsebody" + responseBodyResponse.body());
                        Log.d(TAG, "onNext: ");


                        if (responseBodyResponse.code() == 200) {
                            requestSentValue = responseBodyResponse.body();
                            // Stamps "200" so observers can tell success from a parsed error
                            // response.
                            requestSentValue.setResponseCode(String.valueOf(responseBodyResponse.code()));
                        } else if (((responseBodyResponse.code() >= 401) && (responseBodyResponse.code() <= 404)) || (responseBodyResponse.code() == 422)) {
                            try {
                                // A 404, for example, becomes an object with response code "404"
                                // and the error text from the server's JSON, if that JSON parses.
                                requestSentValue = gson.fromJson(responseBodyResponse.errorBody().string(), NcellPhoneNumberResponse.class);
                                if (requestSentValue != null) {
                                    requestSentValue.setResponseCode(String.valueOf(responseBodyResponse.code()));
                                    requestSentValue.setError(requestSentValue.getError());
                                }
                            } catch (IOException | JsonSyntaxException e) {
                                e.printStackTrace();
                            }
                            // Catches a failed parse or an empty error body, so each of these
                            // statuses still yields an object with its code and a generic error
                            // text.
                            if (requestSentValue == null) {
                                requestSentValue = new NcellPhoneNumberResponse();
                                requestSentValue.setResponseCode(String.valueOf(responseBodyResponse.code()));
                                requestSentValue.setError("Error: Internal server error");
                            }
                        }
                        resetPassword.setValue(requestSentValue);
                    }

                    @Override
                    public void onError(Throwable e) {

                        NcellPhoneNumberResponse errorResetPassword = new NcellPhoneNumberResponse();
                        // Uses the same marker code and the same message selection as the code
                        // check, so one screen can handle both the same way.
                        errorResetPassword.setResponseCode("SelfErrorCode");

                        if ((e instanceof HttpException)) {
                            errorResetPassword.setError("No Internet Connection.");
                        } else if (e instanceof UnknownHostException) {
                            errorResetPassword.setError("Couldn't connect to server.");
                        } else if (e instanceof SocketTimeoutException) {
                            errorResetPassword.setError("Connection timed out.");
                        } else if (e instanceof ConnectException) {
                            errorResetPassword.setError("Couldn't connect to server. Please check your network connection.");
                        } else {
                            errorResetPassword.setError("Internal Server Error.");
                        }
                        resetPassword.setValue(errorResetPassword);

                    }

                    @Override
                    public void onComplete() {

                    }
                });
        return resetPassword;
    }

}
