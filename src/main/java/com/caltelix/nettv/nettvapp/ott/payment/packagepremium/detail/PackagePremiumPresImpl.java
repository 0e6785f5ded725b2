/*
 * Sits between PackagePremiumFragment and PackagePremiumDataModel for the package lookup, passing
 * requests down and results up unchanged. The constructor creates the data model with this
 * presenter as its listener, so each instance serves the single view it was given. Success and
 * error callbacks are relayed to that stored view.
 */
package com.caltelix.nettv.nettvapp.ott.payment.packagepremium.detail;

import com.caltelix.nettv.nettvapp.ott.entity.payment.PackagePremiumData;
import com.caltelix.nettv.nettvapp.ott.payment.packagepremium.PackagePremiumApiInterface;

public class PackagePremiumPresImpl implements
        PackagePremiumApiInterface.PackagePremiumListener,
        PackagePremiumApiInterface.PackagePremiumPresenter{

    PackagePremiumApiInterface.PackagePremiumView packagePremiumView;
    PackagePremiumApiInterface.PackagePremiumInteractor packagePremiumDataModel;

    /**
     * Package-private, so only classes in this package, such as the fragment, can construct it.
     */
    PackagePremiumPresImpl(PackagePremiumApiInterface.PackagePremiumView packagePremiumView) {
        this.packagePremiumView = packagePremiumView;
        packagePremiumDataModel = new PackagePremiumDataModel(this);
    }

    @Override
    public void getPackagePremiumData(String authorization, String groupId, boolean channels, String only, boolean premium) {
        packagePremiumDataModel.getPackagePremiumData(authorization,groupId,channels,only,premium);
    }

    @Override
    public void onFinishedGettingPackagePremiumData(PackagePremiumData packagePremiumData) {
        packagePremiumView.onFinishedGettingPackagePremiumData(packagePremiumData);
    }

    @Override
    public void onErrorGettingPackagePremiumData(String message) {
        packagePremiumView.onErrorGettingPackagePremiumData(message);
    }
}
