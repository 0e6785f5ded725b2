/*
 * Presenter that links a network-header view to its model. Requests are passed to the model, and
 * the model's results and errors are handed straight back to the view unchanged.
 */
package com.caltelix.nettv.nettvapp.ott.networkheader;

import com.caltelix.nettv.nettvapp.ott.entity.NetworkHeaderResponse;

/**
 * Acts as presenter toward the view and as listener toward the model, so it sits on both sides of
 * the same exchange.
 */
public class NetworkHeaderPresImpl implements NetworkHeaderApiInterface.NetworkHeaderListener, NetworkHeaderApiInterface.NetworkHeaderPresenter {
    NetworkHeaderApiInterface.NetworkHeaderInteractor interactor;
    NetworkHeaderApiInterface.NetworkHeaderView view;


    public NetworkHeaderPresImpl(NetworkHeaderApiInterface.NetworkHeaderView view) {
        this.view = view;
        // The model is given this object as its listener, which is how results come back through
        // successfulNetworkHeader and networkHeaderError.
        interactor = new NetworkHeaderModel(this);
    }

    @Override
    public void networkHeader(String url, int position) {
        interactor.networkHeader(url, position);
    }

    @Override
    public void successfulNetworkHeader(NetworkHeaderResponse networkHeaderResponse, int position) {
        view.successfulNetworkHeader(networkHeaderResponse, position);
    }

    @Override
    public void networkHeaderError(String message) {
        view.networkHeaderError(message);
    }




}
