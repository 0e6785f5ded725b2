/*
 * Hands the view's smartcell request to a SmartcellDataModel that reports back to this presenter,
 * which passes the user or the error string straight to the view. The view reference is kept for
 * the presenter's whole lifetime, and no detach step exists.
 */
package com.caltelix.nettv.nettvapp.ott.login.smartcell;

import com.caltelix.nettv.nettvapp.ott.entity.User;
import com.caltelix.nettv.nettvapp.ott.login.LoginAPIInterface;

/**
 * This presenter relays interactor results to the view unchanged. It creates its own
 * SmartcellDataModel.
 */
public class SmartcellPresImpl implements LoginAPIInterface.SmartcellDataListener,
        LoginAPIInterface.SmartcellPresenter {
    LoginAPIInterface.SmartcellView smartcellView;
    LoginAPIInterface.SmartcellDataInteractor smartcellDataInteractor;

    public SmartcellPresImpl(LoginAPIInterface.SmartcellView smartcellView) {
        this.smartcellView=smartcellView;
        // Passing this as the listener makes both the success and the error callbacks come back
        // through the two methods below.
        smartcellDataInteractor=new SmartcellDataModel(this);
    }

    @Override
    public void getSmartcellUpdateData(String imsi, String phoneNumber, String deviceID, String authorization) {
        // The authorization string is forwarded exactly as received; no prefix is added here.
        smartcellDataInteractor.getSmartcellData(imsi,phoneNumber,deviceID,authorization);
    }

    @Override
    public void onFinishedGettingSmartcellUpdateData(User user) {
        smartcellView.onFinishedGettingSmartcellData(user);
    }

    @Override
    public void onErrorGettingSmartcellUpdateData(String errorMessage) {
        smartcellView.onErrorGettingSmartcellData(errorMessage);

    }
}
