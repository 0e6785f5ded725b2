/*
 * Runs the auto-login request and turns every outcome into a single listener callback. The
 * listener gets the User on success, or an error string on failure. Network work runs on the IO
 * scheduler and results arrive on the Android main thread, so listener code can touch views.
 */
package com.caltelix.nettv.nettvapp.ott.validatelogin.auto;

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
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.HttpException;
import retrofit2.Response;

import timber.log.Timber;

public class AutoLoginModel implements ValidateLoginApiInterface.AutoLoginInteractor {

    /**
     * Holds the runtime simple class name and is used as the Timber log tag.
     */
    private final String TAG = this.getClass().getSimpleName();

    /**
     * Receives exactly one callback per completed request, either success or error.
     */
    private ValidateLoginApiInterface.AutoLoginListener validateLoginListener;

    /**
     * Package-private, so only code in this package, such as the presenter, constructs it.
     */
    AutoLoginModel(ValidateLoginApiInterface.AutoLoginListener validateLoginListener) {
        this.validateLoginListener = validateLoginListener;
    }

    @Override
    public void getAutoLoginData(String token, String param) {
        Timber.tag(TAG).d("getAutoLoginData: ");
        // Each call builds a new service from the v3.1 adapter and subscribes straight away.
        ApiManager.getAdapter_V3_1().create(ValidateLoginApiInterface.class)
                .getAutoLoginData(token, param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<User>>() {

                    @Override
                    public void onNext(Response<User> userResponse) {
                        final Gson gson = new Gson();
                        Timber.d("responsebody" + String.valueOf(userResponse.body()));
                        // Only 200 counts as success; the body, which Retrofit may return as null,
                        // is passed through unchanged.
                        if( userResponse.code() == 200 ){
                            validateLoginListener.onFinishedGettingAutoLoginData(userResponse.body());
                        }else if (userResponse.code() >= 401 && userResponse.code() <= 404 || userResponse.code() == 422) {
                            try {
                                // The server's error text is read from the error body as JSON.
                                UserError userError = gson.fromJson(userResponse.errorBody() .string(), UserError.class);
                                validateLoginListener.onErrorGettingAutoLoginData(userError.getError());
                            } catch (Exception e) {
                                e.printStackTrace();
                                // A failed parse or read of the error body falls back to a generic
                                // message.
                                validateLoginListener.onErrorGettingAutoLoginData("Error: Internal server error");
                            }
                        } else if (userResponse.code() == 503 || userResponse.code() == 500)
                            validateLoginListener.onErrorGettingAutoLoginData("Error: Internal server error");
                        else
                            validateLoginListener.onErrorGettingAutoLoginData("Error: Data could not be fetched");
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Reached when no response could be turned into a Response, for example
                        // when the connection fails. Each exception type maps to its own message,
                        // and HttpException is checked first.
                        e.printStackTrace();
                        if (e instanceof HttpException)
                            validateLoginListener.onErrorGettingAutoLoginData("No Internet Connection.");
                        else if(e instanceof UnknownHostException)
                            validateLoginListener.onErrorGettingAutoLoginData("Couldn't connect to server.");
                        else if(e instanceof SocketTimeoutException)
                            validateLoginListener.onErrorGettingAutoLoginData("Connection timed out.");
                        else if(e instanceof ConnectException)
                            validateLoginListener.onErrorGettingAutoLoginData("Couldn't connect to server. Please check your network connection.");
                        else
                            validateLoginListener.onErrorGettingAutoLoginData("Internal Server Error.");

                    }

                    // The Disposable is not kept, so nothing in this class cancels the request.
                    @Override
                    public void onSubscribe(Disposable d) {}
                    @Override
                    public void onComplete() {}

                });
    }
}
