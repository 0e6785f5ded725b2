/*
 * Presenter that forwards a package request from the view to a PackageListDataModel it creates
 * itself, and relays that model's results and error messages back to the view unchanged.
 */
package com.caltelix.nettv.nettvapp.ott.payment.packagepayment.list;

import com.caltelix.nettv.nettvapp.ott.entity.payment.ChannelPackageData;
import com.caltelix.nettv.nettvapp.ott.entity.payment.MoviePackageData;
import com.caltelix.nettv.nettvapp.ott.payment.packagepayment.PackageApiInterface;

public class PackageListPresImpl implements PackageApiInterface.PackageListener, PackageApiInterface.PackagePresenter {
    PackageApiInterface.PackageView packageView;
    PackageApiInterface.PackageInteractor packageDataModel;

    public PackageListPresImpl(PackageApiInterface.PackageView packageView) {
        this.packageView = packageView;
        // The model is given this presenter as its listener, so results come back through the
        // callbacks below.
        this.packageDataModel = new PackageListDataModel(this);
    }

    @Override
    public void getPackageData(String userLoginToken, String packagePath, boolean showPk, boolean channels, String languageId) {
        packageDataModel.getPackageData(userLoginToken, packagePath, showPk, channels, languageId);
    }

    /**
     * The two overloads differ only by data type; the model picks which one to call, based on the
     * channels flag.
     */
    @Override
    public void onFinishedGettingPackageData(ChannelPackageData channelPackageData) {
        packageView.onFinishedGettingPackageData(channelPackageData);
    }

    @Override
    public void onFinishedGettingPackageData(MoviePackageData moviePackageData) {
        packageView.onFinishedGettingPackageData(moviePackageData);
    }

    @Override
    public void onErrorGettingPackageData(String message) {
        packageView.onErrorGettingPackageData(message);
    }
}
