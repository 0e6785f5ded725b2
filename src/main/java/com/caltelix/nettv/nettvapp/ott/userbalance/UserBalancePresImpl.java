/*
 * Sits between a balance view and UserBalanceModel. It forwards the view's request to the model
 * and passes the model's two outcomes to the view unchanged. Because it registers itself as the
 * model's listener, results reach the view on the main thread, where the model delivers them.
 */
package com.caltelix.nettv.nettvapp.ott.userbalance;

import com.caltelix.nettv.nettvapp.ott.entity.userbalance.UserBalance;

public class UserBalancePresImpl implements UserBalanceApiInterface.UserBalancePresenter, UserBalanceApiInterface.UserBalanceListener {

    private UserBalanceApiInterface.UserBalanceView userBalanceView;
    private UserBalanceApiInterface.UserBalanceInteractor userBalanceModel;

    public UserBalancePresImpl(UserBalanceApiInterface.UserBalanceView userBalanceView) {
        this.userBalanceView = userBalanceView;
        // Created here rather than passed in, so each presenter owns one model that is bound to
        // it.
        userBalanceModel = new UserBalanceModel(this);
    }

    @Override
    public void getUserBalanceData(String Authorization) {
        userBalanceModel.getUserBalanceData(Authorization);
    }

    @Override
    public void onFinishedGettingUserBalanceData(UserBalance userBalance) {
        userBalanceView.onFinishedGettingUserBalanceData(userBalance);
    }

    @Override
    public void onErrorGettingUserBalanceData(String error) {
        userBalanceView.onErrorGettingUserBalanceData(error);
    }
}
