package com.caltelix.nettv.nettvapp.ott.payment.topup;

import com.caltelix.nettv.nettvapp.ott.entity.payment.TopUpData;
import com.caltelix.nettv.nettvapp.ott.payment.PaymentApiInterface;

/**
 * Relays between view and interactor; the interactor is created here with this presenter as its
 * listener, so results always return through it.
 */
public class TopUpPresImpl implements PaymentApiInterface.TopUpListener, PaymentApiInterface.TopUpPresenter {
    PaymentApiInterface.TopUpView view;
    PaymentApiInterface.TopUpInteractor interactor;

    public TopUpPresImpl(PaymentApiInterface.TopUpView view) {
        this.view = view;
        this.interactor = new TopUpDataModel(this);
    }

    /**
     * The second argument reaches the request as device_id.
     */
    @Override
    public void getTopUpData(String authorization, String email, String package_id) {
        interactor.getTopUpData(authorization, email, package_id);
    }

    @Override
    public void onFinishedGettingTopUpData(TopUpData topUpData) {
        view.onFinishedGettingTopUpData(topUpData);
    }

    @Override
    public void onErrorGettingTopUpData(String message) {
        view.onErrorGettingTopUpData(message);
    }
}
