/*
 * Presenter between the splash view and the data model. It creates its own SplashScreenDataModel
 * with itself as the listener, passes fetch requests down to it, and relays both the success and
 * the error callbacks up to the view unchanged.
 */
package com.caltelix.nettv.nettvapp.ott.splash;

import com.caltelix.nettv.nettvapp.ott.entity.VersionCheck;

public class SplashScreenPresImpl implements SplashScreenApiInterface.VersionCheckDataListener, SplashScreenApiInterface.VersionCheckPresenter {
    private SplashScreenApiInterface.VersionCheckView versionCheckView;
    private SplashScreenApiInterface.VersionCheckDataInteractor versionCheckDataInteractor;

    public SplashScreenPresImpl(SplashScreenApiInterface.VersionCheckView versionCheckView) {
        this.versionCheckView = versionCheckView;
        // Passing this routes the model's callbacks back to this presenter. Building the model
        // also opens a Realm instance on the current thread.
        this.versionCheckDataInteractor = new SplashScreenDataModel(this);
    }
    @Override
    public void getVersionCheckData(String platform, String version) {
        versionCheckDataInteractor.getVersionCheckData(platform, version);
    }

    @Override
    public void onFinishedGettingVersionCheckData(VersionCheck mainEntity) {
        versionCheckView.onFinishedGettingVersionCheckData(mainEntity);
    }

    @Override
    public void onErrorGettingVersionCheckData(String errorMsg) {
        versionCheckView.onErrorGettingVersionCheckData(errorMsg);
    }
}
