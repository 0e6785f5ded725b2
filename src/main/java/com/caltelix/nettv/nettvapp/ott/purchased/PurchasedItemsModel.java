/*
 * Fetches the user's purchases list and reports the outcome to a listener, in practice
 * PurchasedItemsPresImpl. getPurchasedItems builds the Retrofit service from ApiManager, runs the
 * request on the io scheduler and delivers results on the Android main thread, so listener
 * callbacks may touch views. A status of 200 passes the body on as success; any other status, and
 * any failure, becomes a short message given to onErrorGettingPurchasedItems.
 */
package com.caltelix.nettv.nettvapp.ott.purchased;

import com.caltelix.nettv.nettvapp.common.ApiManager;
import com.caltelix.nettv.nettvapp.ott.entity.purchaseditems.PurchasedItems;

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
 * The Class PurchasedItemsModel.
 */
public class PurchasedItemsModel implements PurchasedItemsApiInterface.PurchasedItemsInteractor {

    /**
     * The purchased items listener.
     */
    PurchasedItemsApiInterface.PurchasedItemsListener purchasedItemsListener;

    /**
     * Instantiates a new purchased items model.
     *
     * @param purchasedItemsListener the purchased items listener
     */
    public PurchasedItemsModel(PurchasedItemsApiInterface.PurchasedItemsListener purchasedItemsListener) {
        // The listener receives every result of every call this model makes.
        this.purchasedItemsListener = purchasedItemsListener;
    }

    /**
     * Gets the purchased items.
     *
     * @param AUTHORIZATION the authorization header value
     */
    @Override
    public void getPurchasedItems(String AUTHORIZATION) {

        // A new service proxy is created on each call; the header value is passed through
        // unchanged.
        ApiManager.getAdapter().create(PurchasedItemsApiInterface.class).getPurchasedItemsData(AUTHORIZATION)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<PurchasedItems>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Response<PurchasedItems> value) {
                        // Because the call returns a Response wrapper, non-success statuses arrive
                        // here rather than in onError; only exactly 200 counts, so e.g. 204 or 500
                        // both give "Internal Server Error.".
                        if (value.code() == 200) {
                            purchasedItemsListener.onFinishedGettingPurchasedItems(value.body());
                        } else {
                            purchasedItemsListener.onErrorGettingPurchasedItems("Internal Server Error.");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                        // Each failure class gets its own message; any type not matched below
                        // falls through to the generic one.
                        e.printStackTrace();
                        if (e instanceof HttpException) {
                            purchasedItemsListener.onErrorGettingPurchasedItems("No Internet Connection.");
                        } else if (e instanceof UnknownHostException) {
                            purchasedItemsListener.onErrorGettingPurchasedItems("Couldn't connect to server.");
                        } else if (e instanceof SocketTimeoutException) {
                            purchasedItemsListener.onErrorGettingPurchasedItems("Connection timed out.");
                        } else if (e instanceof ConnectException) {
                            purchasedItemsListener.onErrorGettingPurchasedItems("Couldn't connect to server. " +
                                    "Please check your network connection.");
                        } else {
                            purchasedItemsListener.onErrorGettingPurchasedItems("Internal Server Error.");
                        }
                    }

                    // Nothing is left to do on completion because the result was already delivered
                    // in onNext.
                    @Override
                    public void onComplete() {

                    }
                });

    }
}
