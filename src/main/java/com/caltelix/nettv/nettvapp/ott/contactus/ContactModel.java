/*
 * Sends a contact form to the server's contact-us endpoint and turns the outcome into either a
 * success object or one readable error string for the listener given at construction. The request
 * runs on the IO scheduler and its result is delivered on the Android main thread, so the listener
 * may update views directly. Because the call returns a Retrofit Response, HTTP error statuses
 * arrive in onNext and are mapped there by status code, while onError sees failures such as
 * timeouts or unresolved hosts.
 */
package com.caltelix.nettv.nettvapp.ott.contactus;

import com.google.gson.Gson;
import com.caltelix.nettv.nettvapp.common.ApiManager;
import com.caltelix.nettv.nettvapp.ott.entity.UserError;
import com.caltelix.nettv.nettvapp.ott.entity.UserSuccess;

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
    ContactAPIInteface.ContactListener contactListener;

    public ContactModel(ContactAPIInteface.ContactListener listener) {
        this.contactListener = listener;
    }

    @Override
    public void setContactData(String name, String email, String subject, String phone, String message) {
        // A fresh service proxy is built from the shared adapter on every submission.
        ContactAPIInteface userAPIInteface = ApiManager.getAdapter().create(ContactAPIInteface.class);

        userAPIInteface.getList(name, email, subject, phone, message)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<UserSuccess>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Response<UserSuccess> response) {
                        Gson gson = new Gson();
                        // Only exactly 200 counts as success; another 2xx code such as 201 falls
                        // through to the generic "could not be fetched" message.
                        if (response.code() == 200) {
                            contactListener.onFinishedGettingData(response.body());

                        } else if (response.code() >= 401 && response.code() <= 404 || response.code() == 422) {
                            // Reached for 401 to 404 and for 422, since && groups before ||; the
                            // error body is read as JSON into UserError, and a missing body or
                            // unparsable JSON lands in the catch with a fixed server-error
                            // message.
                            try {
                                UserError userError = gson.fromJson(response.errorBody().string(), UserError.class);
                                contactListener.onErrorGettingData(userError.getError());
                            } catch (Exception e) {
                                e.printStackTrace();
                                contactListener.onErrorGettingData("Error: Internal server error");
                            }
                        } else if (response.code() == 503 || response.code() == 500) {
                            contactListener.onErrorGettingData("Error: Internal server error");
                        } else {
                            contactListener.onErrorGettingData("Error: Data could not be fetched");
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // Each exception type maps to its own user message, checked in this order;
                        // any other Throwable gets the generic message.
                        if (e instanceof HttpException) {
                            contactListener.onErrorGettingData("No Internet Connection.");
                        } else if (e instanceof UnknownHostException) {
                            contactListener.onErrorGettingData("Couldn't connect to server.");
                        } else if (e instanceof SocketTimeoutException) {
                            contactListener.onErrorGettingData("Connection timed out.");
                        } else if (e instanceof ConnectException) {
                            contactListener.onErrorGettingData("Couldn't connect to server. Please check your network connection.");
                        } else {
                            contactListener.onErrorGettingData("Internal Server Error.");
                        }

                    }

                    @Override
                    public void onComplete() {


                    }
                });
    }
}
