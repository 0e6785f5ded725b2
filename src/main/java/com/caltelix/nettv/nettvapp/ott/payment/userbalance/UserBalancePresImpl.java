/*
 * Presenter that sits between a UserBalanceView and a UserBalanceDataModel. It forwards balance
 * requests to the model and relays the model's success and error callbacks to the view unchanged.
 */
package com.caltelix.nettv.nettvapp.ott.payment.userbalance;

import com.caltelix.nettv.nettvapp.ott.entity.payment.UserData;
import com.caltelix.nettv.nettvapp.ott.payment.PaymentApiInterface;

public class UserBalancePresImpl implements PaymentApiInterface.UserBalanceListener, PaymentApiInterface.UserBalancePresenter {
    PaymentApiInterface.UserBalanceView view;
    PaymentApiInterface.UserBalanceInteractor interactor;

    public UserBalancePresImpl(PaymentApiInterface.UserBalanceView view) {
        this.view = view;
        // The model is created with this presenter as its listener, which is how results find
        // their way back to the view.
        this.interactor = new UserBalanceDataModel(this);
    }

    @Override
    public void getUserBalanceData(String token, int customerID) {
        // No checks are done here; the token and customer ID reach the model exactly as given.
        interactor.getUserBalanceData(token, customerID);
    }

    @Override
    public void onFinishedGettingUserBalanceData(UserData userData) {
        view.onFinishedGettingUserBalanceData(userData);
    }

    @Override
    public void onErrorGettingUserBalanceData(String message) {
        view.onErrorGettingUserBalanceData(message);
    }
}
