/*
 * Presenter between the premium purchase view and PackagePremiumPurchaseDataModel. A request from
 * the view goes unchanged to the data model, and the data model's two callbacks come back here and
 * are passed straight to the view. The presenter builds its own data model with itself as
 * listener, so each presenter owns exactly one model, and view callbacks run on the main thread
 * the model delivers on.
 */
package com.caltelix.nettv.nettvapp.ott.payment.packagepremium.purchase;

import com.caltelix.nettv.nettvapp.ott.entity.payment.PackagePremiumPurchaseData;
import com.caltelix.nettv.nettvapp.ott.payment.packagepremium.PackagePremiumApiInterface;

public class PackagePremiumPurchasePresImpl implements PackagePremiumApiInterface.PackagePremiumPurchaseListener, PackagePremiumApiInterface.PackagePremiumPurchasePresenter {

    PackagePremiumApiInterface.PackagePremiumPurchaseView packagePremiumPurchaseView;
    PackagePremiumApiInterface.PackagePremiumPurchaseInteractor packagePremiumPurchaseDataModel;

    public PackagePremiumPurchasePresImpl(PackagePremiumApiInterface.PackagePremiumPurchaseView packagePremiumPurchaseView) {
        this.packagePremiumPurchaseView = packagePremiumPurchaseView;
        // Passing this during construction is acceptable because the model only stores the
        // reference; no callback can come before a request is made.
        this.packagePremiumPurchaseDataModel = new PackagePremiumPurchaseDataModel(this);
    }

    @Override
    public void getPackagePremiumPurchaseData(String authorization, String packageId, String subscriptionType, String periodType, String paymentType) {
        packagePremiumPurchaseDataModel.getPackagePremiumPurchaseData(authorization, packageId, subscriptionType, periodType, paymentType);
    }

    @Override
    public void onFinishedGettingPackagePremiumPurchaseData(PackagePremiumPurchaseData data, String paymentType) {
        // paymentType is the value given with the original request, passed through so the view can
        // continue the matching payment flow.
        packagePremiumPurchaseView.onFinishedGettingPackagePremiumPurchaseData(data, paymentType);
    }

    @Override
    public void onErrorGettingPackagePremiumPurchaseData(String message) {
        packagePremiumPurchaseView.onErrorGettingPackagePremiumPurchaseData(message);
    }

}
