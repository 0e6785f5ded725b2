/*
 * Connects a login view to a LoginDataModel. The view's credentials and device details are
 * forwarded unchanged to the model, and the model's saved user or error string is forwarded
 * unchanged back to the view. The presenter registers itself as the model's listener when
 * constructed, so each presenter owns one model.
 */
package com.caltelix.nettv.nettvapp.ott.login.normal;

import com.caltelix.nettv.nettvapp.ott.entity.User;
import com.caltelix.nettv.nettvapp.ott.login.LoginAPIInterface;

public class LoginPresImpl implements LoginAPIInterface.LoginDataListener
        , LoginAPIInterface.LoginPresenter{

    LoginAPIInterface.LoginView loginView;
    LoginAPIInterface.LoginDataInteractor loginDataInteractor;

    public LoginPresImpl(LoginAPIInterface.LoginView loginView) {
        this.loginView=loginView;
        loginDataInteractor = new LoginDataModel(this);
    }

    @Override
    public void getLoginUpdateData(String email, String password, String deviceId, String macAddress, String currentVersion, String devices) {
        loginDataInteractor.getLoginData(email,password,deviceId,macAddress,currentVersion,devices);
    }

    @Override
    public void onFinishedGettingLoginUpdateData(User user) {
        loginView.onFinishedGettingLoginData(user);
    }

    @Override
    public void onErrorGettingLoginUpdateData(String error) {
        loginView.onErrorGettingLoginData(error);
    }
}
