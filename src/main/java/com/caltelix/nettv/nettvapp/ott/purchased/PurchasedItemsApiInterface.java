package com.caltelix.nettv.nettvapp.ott.purchased;

import com.caltelix.nettv.nettvapp.ott.entity.purchaseditems.PurchasedItems;

import io.reactivex.Observable;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;

/**
 * The Interface PurchasedItemsApiInterface.
 */
public interface PurchasedItemsApiInterface {

    /**
     * Gets the purchased items data.
     *
     * @param Authorization the authorization header value
     * @return the purchased items data
     */
    @Headers("X-Requested-With:XMLHttpRequest")
    @GET("purchases/list")
    Observable<Response<PurchasedItems>> getPurchasedItemsData(@Header("Authorization") String Authorization);

    /**
     * The Interface PurchasedItemsView.
     */
    interface PurchasedItemsView {

        /**
         * On finished getting purchased items.
         *
         * @param purchasedItems the purchased items
         */
        void onFinishedGettingPurchasedItems(PurchasedItems purchasedItems);

        /**
         * On error getting purchased items.
         *
         * @param msg the msg
         */
        void onErrorGettingPurchasedItems(String msg);
    }

    /**
     * The Interface PurchasedItemsPresenter.
     */
    interface PurchasedItemsPresenter {

        /**
         * Gets the purchased items.
         *
         * @param AUTHORIZATION the authorization header value
         */
        void getPurchasedItems(String AUTHORIZATION);
    }

    /**
     * The Interface PurchasedItemsListener.
     */
    interface PurchasedItemsListener {

        /**
         * On finished getting purchased items.
         *
         * @param purchasedItems the purchased items
         */
        void onFinishedGettingPurchasedItems(PurchasedItems purchasedItems);

        /**
         * On error getting purchased items.
         *
         * @param msg the msg
         */
        void onErrorGettingPurchasedItems(String msg);
    }

    /**
     * The Interface PurchasedItemsInteractor.
     */
    interface PurchasedItemsInteractor {

        /**
         * Gets the purchased items.
         *
         * @param AUTHORIZATION the authorization header value
         */
        void getPurchasedItems(String AUTHORIZATION);
    }
}
