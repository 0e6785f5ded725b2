/*
 * Connects a movie-purchase view to SingleMovieBuyDataModel. Requests go to the model, and the
 * model's success, failure and error callbacks are passed unchanged to the view supplied in the
 * constructor.
 */
package com.caltelix.nettv.nettvapp.ott.payment.buy;

import com.caltelix.nettv.nettvapp.ott.entity.payment.SingleMovieBuyFailureData;
import com.caltelix.nettv.nettvapp.ott.entity.payment.SingleMovieBuySucessData;
import com.caltelix.nettv.nettvapp.ott.payment.PaymentApiInterface;

public class SingleMovieBuyPresImpl implements PaymentApiInterface.SingleMovieBuyListener, PaymentApiInterface.SingleMovieBuyPresenter{
    PaymentApiInterface.SingleMovieBuyView buyView;
    PaymentApiInterface.SingleMovieBuyInteractor buyDataModel;

    public SingleMovieBuyPresImpl(PaymentApiInterface.SingleMovieBuyView buyView) {
        this.buyView = buyView;
        // The presenter builds its own data model and makes itself the listener, so results come
        // back here first.
        buyDataModel = new SingleMovieBuyDataModel(this);
    }

    @Override
    public void getBuyData(String authToken, int movieId, String type) {
        // Arguments are forwarded as received, with no checks.
        buyDataModel.getBuyData(authToken, movieId, type);
    }

    @Override
    public void onFinishedGettingBuyData(SingleMovieBuySucessData singleMovieBuySucessData, String type) {
        buyView.onFinishedGettingBuyData(singleMovieBuySucessData,type);
    }

    @Override
    public void onFinishedGettingBuyData(SingleMovieBuyFailureData singleMovieBuyFailureData) {
        buyView.onFinishedGettingBuyData(singleMovieBuyFailureData);
    }

    @Override
    public void onErrorGettingBuyData(String errorMsg) {
        buyView.onErrorGettingBuyData(errorMsg);
    }
}
