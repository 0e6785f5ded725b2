/*
 * Presenter connecting a MoviePackagePurchaseView with MoviePackagePurchaseDataModel. Purchase
 * requests are passed to the data model with all six arguments unchanged, and the model's
 * callbacks are relayed to the view unchanged. pack_type and position return with the success
 * data, so the view gets back exactly what it sent.
 */
package com.caltelix.nettv.nettvapp.ott.payment.packagepayment.purchase;

import com.caltelix.nettv.nettvapp.ott.entity.payment.MoviePackagePurchaseData;
import com.caltelix.nettv.nettvapp.ott.payment.packagepayment.PackageApiInterface;

public class MoviePackagePurchasePresImpl implements PackageApiInterface.MoviePackagePurchaseListener, PackageApiInterface.MoviePackagePurchasePresenter {

    PackageApiInterface.MoviePackagePurchaseView moviePackagePurchaseView;
    PackageApiInterface.MoviePackagePurchaseInteractor moviePackagePurchaseDataModel;

    public MoviePackagePurchasePresImpl(PackageApiInterface.MoviePackagePurchaseView moviePackagePurchaseView) {
        this.moviePackagePurchaseView = moviePackagePurchaseView;
        // The data model is built here with this as its listener, so every request made through
        // this presenter reports back to the same view.
        this.moviePackagePurchaseDataModel = new MoviePackagePurchaseDataModel(this);
    }

    @Override
    public void getMoviePackagePurchaseData(String user_id, String package_id, String channel_id, String service_device_id, String pack_type, int position) {
        moviePackagePurchaseDataModel.getMoviePackagePurchaseData(user_id, package_id, channel_id, service_device_id, pack_type, position);
    }

    @Override
    public void onFinishedGettingMoviePackageData(MoviePackagePurchaseData packageData, String pack_type, int position) {
        moviePackagePurchaseView.onFinishedGettingMoviePackageData(packageData, pack_type, position);
    }

    @Override
    public void onErrorGettingMoviePackageBuyData(String error) {
        moviePackagePurchaseView.onErrorGettingMoviePackageBuyData(error);
    }
}
