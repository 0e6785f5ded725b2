/*
 * Fetches network-header data for a URL and reports the result to a listener, tagged with the
 * caller's position. The request runs on an IO thread and its callbacks arrive on the Android main
 * thread. HTTP status codes 200 and 203 count as success and any other status counts as failure.
 * Thrown errors are turned into fixed user-facing messages before they reach the listener.
 */
package com.caltelix.nettv.nettvapp.ott.networkheader;

import com.caltelix.nettv.nettvapp.common.ApiManager;
import com.caltelix.nettv.nettvapp.ott.entity.NetworkHeaderResponse;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.HttpException;
import retrofit2.Response;

/**
 * Interactor half of the network-header flow. It keeps no request state, so each call starts an
 * independent request.
 */
public class NetworkHeaderModel implements NetworkHeaderApiInterface.NetworkHeaderInteractor {

    /**
     * Gets every success and error callback. It is set once, by the constructor.
     */
    NetworkHeaderApiInterface.NetworkHeaderListener listener;

    public NetworkHeaderModel(NetworkHeaderApiInterface.NetworkHeaderListener listener) {
        this.listener = listener;
    }


    /**
     * position is not sent to the server. It is only passed back with a successful result, so the
     * caller can match the answer to the item that asked for it.
     */
    @Override
    public void networkHeader(String url, int position) {


        // A new API proxy is created on each call. subscribeOn(io) moves the network work off the
        // main thread, and observeOn(mainThread) makes the listener callbacks safe for touching
        // views.
        ApiManager.getAdapter().create(NetworkHeaderApiInterface.class)
                .networkHeader(url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<NetworkHeaderResponse>>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Response<NetworkHeaderResponse> response) {
                        // The status code alone picks the outcome. For example, 200 or 203 passes
                        // the body on, while 201, 204 or 404 all report "Internal Server Error.".
                        int response_code = response.code();
                        switch (response_code) {
                            case 200:
                                listener.successfulNetworkHeader(response.body(), position);
                                break;
                            case 203:
                                listener.successfulNetworkHeader(response.body(), position);
                                break;
                            default:
                                listener.networkHeaderError("Internal Server Error.");
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The stack trace goes to the log first. Then the exception type is mapped
                        // to one message, and that message is the only thing the listener
                        // receives.
                        e.printStackTrace();
                        if (e instanceof HttpException) {
                            //HTTP error
                            listener.networkHeaderError("No Internet Connection.");

                        } else if (e instanceof UnknownHostException) {
                            // UnknownHostException, SocketTimeoutException and ConnectException
                            // are not subclasses of one another, so the order of these branches
                            // does not change which message is chosen.
                            listener.networkHeaderError("Couldn't connect to server.");
                        } else if (e instanceof SocketTimeoutException) {
                            listener.networkHeaderError("Connection timed out.");
                        } else if (e instanceof ConnectException) {
                            listener.networkHeaderError("Couldn't connect to server. Please check your network connection.");
                        } else {
                            listener.networkHeaderError("Internal Server Error.");
                        }
                    }

                    // A Retrofit Observable emits one response and then completes, so once onNext
                    // has run there is nothing left to do here.
                    @Override
                    public void onComplete() {

                    }
                });


    }
}
