/*
 * Presenter between RechargeCardActivity and RechargeCardDataModel. It passes the token, PIN and
 * device type unchanged to the data model it creates with itself as listener. It then forwards
 * each of the three callbacks, for success data, failure data and an error message, to the
 * same-named method on the view.
 */
package com.caltelix.nettv.nettvapp.ott.payment.rechargecard;

import com.caltelix.nettv.nettvapp.ott.entity.payment.RechargeCardFailureData;
import com.caltelix.nettv.nettvapp.ott.entity.payment.RechargeCardSuccessData;
import com.caltelix.nettv.nettvapp.ott.payment.PaymentApiInterface;

public class RechargeCardPresImpl implements PaymentApiInterface.RechargeCardListener, PaymentApiInterface.RechargeCardPresenter {

    PaymentApiInterface.RechargeCardView rechargeCardView;
    PaymentApiInterface.RechargeCardInteractor rechargeCardDataModel;

    public RechargeCardPresImpl(PaymentApiInterface.RechargeCardView rechargeCardView) {
        this.rechargeCardView = rechargeCardView;
        this.rechargeCardDataModel = new RechargeCardDataModel(this);
    }

    @Override
    public void getRechargeCardData(String AUTHORIZATION, String pinNumber, String deviceType) {
        rechargeCardDataModel.getRechargeCardData(AUTHORIZATION, pinNumber, deviceType);
    }

    @Override
    public void onFinishedGettingRechargeCardData(RechargeCardSuccessData data) {
        rechargeCardView.onFinishedGettingRechargeCardData(data);
    }

    /**
     * Overloads are chosen by the argument's static type, so failure data reaches the view's
     * failure overload rather than its success one.
     */
    @Override
    public void onFinishedGettingRechargeCardData(RechargeCardFailureData data) {
        rechargeCardView.onFinishedGettingRechargeCardData(data);
    }

    @Override
    public void onErrorGettingRechargeCardData(String message) {
        rechargeCardView.onErrorGettingRechargeCardData(message);
    }
}
