/*
 * Presenter for package purchase, sitting between the view and NcellPackagePurchaseDataModel.
 * getNcellPackagePurchaseData passes the header and package id straight down, and the data model's
 * two callbacks return here and are forwarded unchanged to the view. It keeps no state beyond
 * these two references.
 */
package com.caltelix.nettv.nettvapp.ott.payment.ncellpackagepayment.purchase;

import com.caltelix.nettv.nettvapp.ott.entity.payment.NcellPackagePurchaseData;
import com.caltelix.nettv.nettvapp.ott.payment.ncellpackagepayment.NcellPackageApiInterface;

public class NcellPackagePurchasePresImpl implements NcellPackageApiInterface.NcellPackagePurchaseListener, NcellPackageApiInterface.NcellPackagePurchasePresenter {

    NcellPackageApiInterface.NcellPackagePurchaseInteractor ncellPackagePurchaseDataModel;
    NcellPackageApiInterface.NcellPackagePurchaseView ncellPackagePurchaseView;

    public NcellPackagePurchasePresImpl(NcellPackageApiInterface.NcellPackagePurchaseView ncellPackagePurchaseView) {
        this.ncellPackagePurchaseView = ncellPackagePurchaseView;
        // Registers this presenter as the data model's listener, so purchase results come back
        // through the two methods below.
        ncellPackagePurchaseDataModel = new NcellPackagePurchaseDataModel(this);
    }

    @Override
    public void getNcellPackagePurchaseData(String AUTHORIZATION, int packageId) {
        ncellPackagePurchaseDataModel.getNcellPackagePurchaseData(AUTHORIZATION, packageId);
    }

    @Override
    public void onFinishedGettingNcellPackagePurchaseData(NcellPackagePurchaseData ncellPackagePurchaseData) {
        ncellPackagePurchaseView.onFinishedGettingNcellPackagePurchaseData(ncellPackagePurchaseData);
    }

    @Override
    public void onErrorGettingNcellPackagePurchaseData(String message) {
        ncellPackagePurchaseView.onErrorGettingNcellPackagePurchaseData(message);
    }
}
