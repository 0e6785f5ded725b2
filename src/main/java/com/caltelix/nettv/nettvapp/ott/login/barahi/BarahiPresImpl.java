/*
 * Relays the Barahi login between the view and BarahiDataModel: getBarahiData passes the arguments
 * to the model, and the model's success or error callback is forwarded unchanged to the view.
 */
package com.caltelix.nettv.nettvapp.ott.login.barahi;

import com.caltelix.nettv.nettvapp.ott.entity.User;
import com.caltelix.nettv.nettvapp.ott.login.LoginAPIInterface;

public class BarahiPresImpl implements LoginAPIInterface.BarahiDataListener, LoginAPIInterface.BarahiPresenter {

    LoginAPIInterface.BarahiView barahiView;
    LoginAPIInterface.BarahiDataInteractor barahiDataInteractor;

    public BarahiPresImpl(LoginAPIInterface.BarahiView barahiView) {
        this.barahiView = barahiView;
        // The model receives this presenter as its listener, and its constructor opens a Realm
        // instance, so this presenter must be created on the main thread.
        barahiDataInteractor = new BarahiDataModel(this);
    }

    @Override
    public void getBarahiData(String userName, String password, String fcmToken) {
        barahiDataInteractor.getBarahiData(userName, password, fcmToken);
    }

    @Override
    public void onFinishedGettingBarahiData(User user) {
        barahiView.onFinishedGettingBarahiData(user);
    }

    @Override
    public void onErrorGettingBarahiData(String err_msg) {
        barahiView.onErrorGettingBarahiData(err_msg);
    }
}
