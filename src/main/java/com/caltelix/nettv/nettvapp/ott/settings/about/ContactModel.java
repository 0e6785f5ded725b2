/*
 * Performs the contact-form request and turns its outcome into either a parsed reply or a
 * user-facing message for the listener given at construction. Each call to setContactData builds a
 * fresh API from the shared adapter and runs the request on the io scheduler. Results are
 * delivered on the main thread, so listener callbacks can touch views directly.
 */
package com.caltelix.nettv.nettvapp.ott.settings.about;

import com.caltelix.nettv.nettvapp.common.ApiManager;
import com.caltelix.nettv.nettvapp.ott.entity.SignUp;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.HttpException;
import retrofit2.Response;

public class ContactModel implements ContactAPIInteface.ContactIntreactor {

    /**
     * Receives the outcome of each request. It is used without a null check, so the constructor
     * argument must be non-null.
     */
    ContactAPIInteface.ContactListener listener;

    public ContactModel(ContactAPIInteface.ContactListener listener) {
        this.listener = listener;
    }

    @Override
    public void setContactData(String name,String email,String subject,String phone,String message) {

        ContactAPIInteface mAPIInterface = ApiManager.getAdapter().create(ContactAPIInteface.class);
        mAPIInterface.getList(name,email,subject,phone,message)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<SignUp>>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Response<SignUp> response) {

                        // Only status 200 counts as success. Any other code, such as 201 or 404,
                        // is reported with the generic server error message, and the body is not
                        // read.
                        if (response.code() == 200) {
                            listener.onFinishedGettingData(response.body());

                        } else {
                            listener.onErrorGettingData("Internal Server Error.");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // Each exception type maps to its own message, and the types are checked
                        // in this order. Any other exception, including a failure to parse the
                        // reply, falls through to the generic message.
                        if (e instanceof HttpException) {
                            listener.onErrorGettingData("No Internet Connection.");
                        } else if (e instanceof UnknownHostException) {
                            listener.onErrorGettingData("Couldn't connect to server.");
                        } else if (e instanceof SocketTimeoutException) {
                            listener.onErrorGettingData("Connection timed out.");
                        } else if (e instanceof ConnectException) {
                            listener.onErrorGettingData("Couldn't connect to server. Please check your network connection.");
                        } else {
                            listener.onErrorGettingData("Internal Server Error.");
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
