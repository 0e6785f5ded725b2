/*
 * Forwards smartcell header requests from the view to the model and passes the model's results
 * back to the view unchanged. It is both the caller of the model and the model's listener.
 */
package com.caltelix.nettv.nettvapp.ott.networkheader.smartcell;

import com.caltelix.nettv.nettvapp.ott.entity.NetworkHeaderResponse;
import com.caltelix.nettv.nettvapp.ott.networkheader.NetworkHeaderApiInterface;

public class NetworkSmartcellHeaderPresImpl implements NetworkHeaderApiInterface.NetworkSmartcellHeaderListener, NetworkHeaderApiInterface.NetworkSmartcellHeaderPresenter {
    NetworkHeaderApiInterface.NetworkSmartcellHeaderView networkSmartcellHeaderView;
    NetworkHeaderApiInterface.NetworkSmartcellHeaderInteractor networkSmartcellHeaderInteractor;

    public NetworkSmartcellHeaderPresImpl(NetworkHeaderApiInterface.NetworkSmartcellHeaderView networkSmartcellHeaderView) {
        this.networkSmartcellHeaderView = networkSmartcellHeaderView;
        // The model is created with this as its listener, so the view field must be set first
        // because results are relayed straight to it.
        networkSmartcellHeaderInteractor = new NetworkSmartcellHeaderModel(this);
    }

    @Override
    public void networkSmartcellHeader(String smartcellId, int position) {
        networkSmartcellHeaderInteractor.networkSmartcellHeader(smartcellId, position);
    }

    @Override
    public void successfulNetworkSmartcellHeader(NetworkHeaderResponse response, int position) {
        networkSmartcellHeaderView.successfulNetworkSmartcellHeader(response, position);
    }

    @Override
    public void networkSmartcellHeaderError(String errorMessage) {
        networkSmartcellHeaderView.networkSmartcellHeaderError(errorMessage);
    }
}
