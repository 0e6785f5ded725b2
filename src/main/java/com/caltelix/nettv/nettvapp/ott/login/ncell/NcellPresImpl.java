/*
 * Connects an Ncell view to an NcellDataModel. A request from the view is passed straight to the
 * model, and the model's user or error string is passed straight back to the view. The presenter
 * makes itself the model's listener in its constructor, so each presenter owns one model.
 */
package com.caltelix.nettv.nettvapp.ott.login.ncell;

import com.caltelix.nettv.nettvapp.ott.entity.User;
import com.caltelix.nettv.nettvapp.ott.login.LoginAPIInterface;

public class NcellPresImpl implements LoginAPIInterface.NcellDataListener
        , LoginAPIInterface.NcellPresenter{

    LoginAPIInterface.NcellView ncellView;
    LoginAPIInterface.NcellDataInteractor ncellDataInteractor;

    public NcellPresImpl(LoginAPIInterface.NcellView ncellView) {
        this.ncellView=ncellView;
        ncellDataInteractor = new NcellDataModel(this);
    }

    @Override
    public void getNcellUpdateData(String deviceId, String macAddress, String currentVersion, String devices) {
        ncellDataInteractor.getNcellData(deviceId,macAddress,currentVersion,devices);
    }

    @Override
    public void onFinishedGettingNcellUpdateData(User user) {
        ncellView.onFinishedGettingNcellData(user);
    }

    @Override
    public void onErrorGettingNcellUpdateData(String error) {
        ncellView.onErrorGettingNcellData(error);
    }
}
