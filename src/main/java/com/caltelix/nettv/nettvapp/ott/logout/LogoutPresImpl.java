/*
 * Sits between a logout view and LogoutModel: logout passes the authorization value to the model,
 * which is built with this presenter as its listener, and the model's success or error callback is
 * forwarded unchanged to the view.
 */
package com.caltelix.nettv.nettvapp.ott.logout;

import com.caltelix.nettv.nettvapp.ott.entity.LogoutResponse;

public class LogoutPresImpl implements LogoutApiInterface.LogoutPresenter, LogoutApiInterface.LogoutListener {

    private LogoutApiInterface.LogoutView logoutView;
    private LogoutApiInterface.LogoutInteractor logoutModel;

    public LogoutPresImpl(LogoutApiInterface.LogoutView logoutView) {
        this.logoutView = logoutView;
        logoutModel = new LogoutModel(this);
    }

    @Override
    public void logout(String Authorization) {
        logoutModel.logout(Authorization);
    }

    @Override
    public void successfulLogout(LogoutResponse logoutResponse) {
        logoutView.successfulLogout(logoutResponse);
    }

    @Override
    public void logoutError(String error) {
        logoutView.logoutError(error);
    }
}
