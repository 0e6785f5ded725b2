/*
 * Presenter for the package list, sitting between the view and NcellPackageListDataModel. Requests
 * pass straight down to the data model, and its results come back here as listener calls that are
 * forwarded unchanged to the view.
 */
package com.caltelix.nettv.nettvapp.ott.payment.ncellpackagepayment.list;

import com.caltelix.nettv.nettvapp.ott.entity.payment.NcellPackageData;
import com.caltelix.nettv.nettvapp.ott.payment.ncellpackagepayment.NcellPackageApiInterface;

public class NcellPackageListPresImpl implements
        NcellPackageApiInterface.NcellPackageListener, NcellPackageApiInterface.NcellPackagePresenter {

    NcellPackageApiInterface.NcellPackageView packageView;
    NcellPackageApiInterface.NcellPackageInteractor packageDataModel;

    NcellPackageListPresImpl(NcellPackageApiInterface.NcellPackageView packageView) {
        this.packageView = packageView;
        // Passing this makes the presenter the data model's listener, so each result comes back
        // through the onFinished or onError method below.
        packageDataModel = new NcellPackageListDataModel(this);
    }


    @Override
    public void getNcellPackageData(String AUTHORIZATION) {
        packageDataModel.getNcellPackageData(AUTHORIZATION);
    }

    @Override
    public void onFinishedGettingNcellPackageData(NcellPackageData ncellPackageData) {
        packageView.onFinishedGettingNcellPackageData(ncellPackageData);
    }

    @Override
    public void onErrorGettingNcellPackageData(String message) {
        packageView.onErrorGettingNcellPackageData(message);
    }
}
