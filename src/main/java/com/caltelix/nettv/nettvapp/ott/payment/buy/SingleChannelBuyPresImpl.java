/*
 * Connects a channel-purchase view to SingleChannelBuyDataModel. Requests pass straight to the
 * data model, and each of its three listener callbacks is forwarded unchanged to the view given in
 * the constructor.
 */
package com.caltelix.nettv.nettvapp.ott.payment.buy;

import com.caltelix.nettv.nettvapp.ott.entity.payment.SingleChannelBuyFailureData;
import com.caltelix.nettv.nettvapp.ott.entity.payment.SingleChannelBuySucessData;
import com.caltelix.nettv.nettvapp.ott.payment.PaymentApiInterface;

public class SingleChannelBuyPresImpl implements PaymentApiInterface.SingleChannelBuyListener, PaymentApiInterface.SingleChannelBuyPresenter{
    PaymentApiInterface.SingleChannelBuyView buyView;
    PaymentApiInterface.SingleChannelBuyInteractor buyDataModel;

    public SingleChannelBuyPresImpl(PaymentApiInterface.SingleChannelBuyView buyView) {
        this.buyView = buyView;
        // Each presenter owns its own data model and registers itself as that model's listener.
        buyDataModel = new SingleChannelBuyDataModel(this);
    }

    @Override
    public void getBuyData(String authToken, String duration, int channelId, String timeSpan, String type) {
        // duration is passed on as a String, and the data model parses it to an int.
        buyDataModel.getBuyData(authToken, duration, channelId, timeSpan, type);
    }

    @Override
    public void onFinishedGettingBuyData(SingleChannelBuySucessData singleChannelBuySucessData, String type) {
        buyView.onFinishedGettingBuyData(singleChannelBuySucessData, type);
    }

    @Override
    public void onFinishedGettingBuyData(SingleChannelBuyFailureData singleChannelBuyFailureData) {
        buyView.onFinishedGettingBuyData(singleChannelBuyFailureData);
    }

    @Override
    public void onErrorGettingBuyData(String errorMsg) {
        buyView.onErrorGettingBuyData(errorMsg);
    }
}
