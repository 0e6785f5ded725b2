/*
 * Presenter for ISP login that hands the entered credentials and device details to an ISPDataModel
 * and relays its outcome to the view. It passes itself to that model at construction, so a result
 * can come back through onFinishGettingData or onErrorGettingData. Those methods pass the user or
 * the message to the view unchanged.
 */
package com.caltelix.nettv.nettvapp.ott.login.isp;

import com.caltelix.nettv.nettvapp.ott.entity.User;
import com.caltelix.nettv.nettvapp.ott.login.LoginAPIInterface;

public class ISPPresImpl implements LoginAPIInterface.ISPLoginListner, LoginAPIInterface.ISPLoginPresenter {

    LoginAPIInterface.ISPloginView isPloginView;
    LoginAPIInterface.ISPloginInteractor isPloginInteractor;


    public ISPPresImpl(LoginAPIInterface.ISPloginView isPloginView) {
        this.isPloginView = isPloginView;
        isPloginInteractor = new ISPDataModel(this);
    }

    @Override
    public void onFinishGettingData(User user) {
        isPloginView.onFinishGettingISPData(user);
    }

    @Override
    public void onErrorGettingData(String errorMessage) {
        isPloginView.onErrorGettingISPData(errorMessage);
    }

    @Override
    public void setISPData(String original_uname, String pasword, String ISP_id,String device_id,String firebaseToken,String mac_address,String appVersion) {
        // Arguments reach the interactor in the same order they arrive here.
        isPloginInteractor.getISPData(original_uname, pasword, ISP_id,device_id,firebaseToken,mac_address,appVersion);
    }
}
