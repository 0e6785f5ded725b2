/*
 * Presenter that sits between a MoviePackageView and MoviePackageListDataModel. Requests go down
 * to the data model unchanged, and the model's result and error callbacks are forwarded unchanged
 * to the view.
 */
package com.caltelix.nettv.nettvapp.ott.payment.packagepayment.movie_package_list;

import com.caltelix.nettv.nettvapp.ott.entity.payment.MoviePackageData;
import com.caltelix.nettv.nettvapp.ott.payment.packagepayment.PackageApiInterface;

public class MoviePackageListPresImpl implements PackageApiInterface.MoviePackageListener, PackageApiInterface.MoviePackagePresenter {


    PackageApiInterface.MoviePackageView packageView;
    PackageApiInterface.MoviePackageInteractor packageDataModel;

    public MoviePackageListPresImpl(PackageApiInterface.MoviePackageView packageView) {
        this.packageView = packageView;
        // Passing this makes the presenter the data model's listener, so results come back through
        // the two callbacks below.
        this.packageDataModel = new MoviePackageListDataModel(this);
    }

    @Override
    public void getMoviePackageData(String packageId) {
        packageDataModel.getMoviePackageData(packageId);
    }

    @Override
    public void onFinishedGettingMoviePackageData(MoviePackageData packageData) {
        packageView.onFinishedGettingMoviePackageData(packageData);
    }

    @Override
    public void onErrorGettingMoviePackageData(String error) {
        packageView.onErrorGettingMoviePackageData(error);
    }
}
