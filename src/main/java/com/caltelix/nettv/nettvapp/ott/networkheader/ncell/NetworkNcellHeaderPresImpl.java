/*
 * Connects a view to the ncell check. The presenter builds its own NetworkNcellHeaderModel with
 * itself as the listener and forwards each request to it. Success and error callbacks are passed
 * straight on to the view, on the main thread where the model delivers them.
 */
package com.caltelix.nettv.nettvapp.ott.networkheader.ncell;

import com.caltelix.nettv.nettvapp.ott.entity.NetworkHeaderResponse;
import com.caltelix.nettv.nettvapp.ott.networkheader.NetworkHeaderApiInterface;

public class NetworkNcellHeaderPresImpl implements NetworkHeaderApiInterface.NetworkNcellHeaderListener, NetworkHeaderApiInterface.NetworkNcellHeaderPresenter {

    NetworkHeaderApiInterface.NetworkNcellHeaderView networkNcellHeaderView;

    NetworkHeaderApiInterface.NetworkNcellHeaderInteractor networkNcellHeaderInteractor;

    public NetworkNcellHeaderPresImpl(NetworkHeaderApiInterface.NetworkNcellHeaderView networkNcellHeaderView) {
        this.networkNcellHeaderView = networkNcellHeaderView;
        // The model reports back to this object, which relays each result to the view given here.
        networkNcellHeaderInteractor = new NetworkNcellHeaderModel(this);
    }

    @Override
    public void networkNcellHeader(String authToken, int position) {
        networkNcellHeaderInteractor.networkNcellHeader(authToken, position);
    }

    @Override
    public void successfulNetworkNcellHeader(NetworkHeaderResponse networkHeaderResponse, int position) {
        networkNcellHeaderView.successfulNetworkNcellHeader(networkHeaderResponse, position);
    }

    @Override
    public void networkNcellHeaderError(String status) {
        networkNcellHeaderView.networkNcellHeaderError(status);
    }
}
