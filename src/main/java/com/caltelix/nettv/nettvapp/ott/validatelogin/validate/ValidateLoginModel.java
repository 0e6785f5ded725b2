/*
 * Sends a token to the login-validation endpoint and reports the outcome to the listener given to
 * the constructor. getValidateLoginData builds the call from ApiManager's V3.1 adapter, runs the
 * request on the io scheduler and delivers the result on the Android main thread, so listener
 * methods can touch the UI. A 200 reply passes the parsed User on. Other statuses and transport
 * exceptions become an error string: either fixed text or the server's own error message.
 */
package com.caltelix.nettv.nettvapp.ott.validatelogin.validate;

import com.google.gson.Gson;
import com.caltelix.nettv.nettvapp.common.ApiManager;
import com.caltelix.nettv.nettvapp.ott.entity.User;
import com.caltelix.nettv.nettvapp.ott.entity.UserError;
import com.caltelix.nettv.nettvapp.ott.validatelogin.ValidateLoginApiInterface;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.HttpException;
import retrofit2.Response;

import timber.log.Timber;

public class ValidateLoginModel implements ValidateLoginApiInterface.ValidateLoginInteractor{

    /**
     * Log tag from the runtime class name, used with Timber when a request starts.
     */
    private final String TAG=getClass().getSimpleName();
    /**
     * Receives every outcome; set once in the constructor and never replaced.
     */
    private ValidateLoginApiInterface.ValidateLoginListener validateLoginListener;

    /**
     * Package-private; ValidateLoginPresImpl creates it and passes itself as the listener.
     */
    ValidateLoginModel(ValidateLoginApiInterface.ValidateLoginListener validateLoginListener){
        this.validateLoginListener=validateLoginListener;
    }

    /**
     * The token string goes to the interface method unchanged; any header prefix must already be
     * part of it.
     */
    @Override
    public void getValidateLoginData(String AUTHORIZATION) {

        Timber.tag(TAG).d("getValidateLoginData: ");
        // Because the call is typed as Response<User>, non-2xx statuses arrive in onNext with
        // their code rather than as an exception in onError.
        ApiManager
                .getAdapter_V3_1()
                .create(ValidateLoginApiInterface.class)
                .getValidateLoginData(AUTHORIZATION)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<User>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Response<User> responseBody) {
                        // Used only to parse the error body in the 402, 403 and 422 branch.
                        Gson gson = new Gson();
                        Timber.d("responsebody"+responseBody.body());

                        // Each reply lands in exactly one branch, and each branch makes one
                        // listener call.
                        if (responseBody.code()==HttpURLConnection.HTTP_OK){
                            validateLoginListener.onFinishedGettingValidateLoginData(responseBody.body());
                        }else if ((responseBody.code()>=HttpURLConnection.HTTP_PAYMENT_REQUIRED && responseBody.code()<HttpURLConnection.HTTP_NOT_FOUND) || responseBody.code()==422){
                            // Reached for 402, 403 and 422 only: HTTP_PAYMENT_REQUIRED is 402 and
                            // the bound HTTP_NOT_FOUND (404) is excluded. For example, a 403 body
                            // is parsed as UserError and its getError() text is forwarded as the
                            // message.
                            try {
                                UserError error = gson.fromJson(responseBody.errorBody().string(), UserError.class);
                                validateLoginListener.onErrorGettingValidateLoginData(error.getError());

                            } catch (Exception e) {
                                // handle failure to read error
                                e.printStackTrace();
                                // Any failure here falls back to the generic message, including a
                                // missing errorBody or a body that Gson turns into null (which
                                // makes error.getError() throw).
                                validateLoginListener.onErrorGettingValidateLoginData("Error: Internal server error");
                            }
                        }else if (responseBody.code()==HttpURLConnection.HTTP_UNAVAILABLE || responseBody.code()==HttpURLConnection.HTTP_INTERNAL_ERROR){
                            // 500 and 503 get the same text as an unreadable error body.
                            validateLoginListener.onErrorGettingValidateLoginData("Error: Internal server error");
                        }else if (responseBody.code()==HttpURLConnection.HTTP_BAD_REQUEST || responseBody.code()==HttpURLConnection.HTTP_UNAUTHORIZED){
                            // 400 and 401 send the literal "cleardata" instead of display text, so
                            // a receiver can only tell this case apart by that exact string.
                            validateLoginListener.onErrorGettingValidateLoginData("cleardata");

                        }else {
                            // Every other status ends up here, for example 404, 302 or 502.
                            validateLoginListener.onErrorGettingValidateLoginData("Error: Data could not be fetched");
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Maps transport exceptions to messages by type. None of the four checked
                        // types extends another, so the order of the checks does not change which
                        // message is chosen.
                        e.printStackTrace();
                        if (e instanceof HttpException) {
                            validateLoginListener.onErrorGettingValidateLoginData("No Internet Connection.");
                        } else if (e instanceof UnknownHostException) {
                            validateLoginListener.onErrorGettingValidateLoginData("Couldn't connect to server.");
                        } else if (e instanceof SocketTimeoutException) {
                            validateLoginListener.onErrorGettingValidateLoginData("Connection timed out.");
                        } else if (e instanceof ConnectException) {
                            validateLoginListener.onErrorGettingValidateLoginData("Couldn't connect to server. Please check your network connection.");
                        } else {
                            validateLoginListener.onErrorGettingValidateLoginData("Internal Server Error.");
                        }

                    }

                    @Override
                    public void onComplete() {

                    }
                });




    }
}
