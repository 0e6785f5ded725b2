/*
 * Fetches the version-check reply on an IO thread. When the reply succeeds, it merges the reply
 * into the locally stored VersionCheck record in an asynchronous Realm transaction and then tells
 * the listener. The Realm instance is opened in the constructor and used from callbacks that
 * observeOn moves to the main thread. Refresh flags are worked out only on the stored record by
 * comparing timestamps. The listener always receives the server body, and it receives it even when
 * the local write fails. Transport failures are turned into fixed user-facing messages.
 */
package com.caltelix.nettv.nettvapp.ott.splash;

import com.caltelix.nettv.nettvapp.common.ApiManager;
import com.caltelix.nettv.nettvapp.ott.entity.VersionCheck;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.HttpException;
import retrofit2.Response;

public class SplashScreenDataModel implements SplashScreenApiInterface.VersionCheckDataInteractor  {
    SplashScreenApiInterface.VersionCheckDataListener versionCheckDataListener;
    final String TAG = getClass().getSimpleName();
    Realm realm;

    public SplashScreenDataModel(SplashScreenApiInterface.VersionCheckDataListener versionCheckDataListener) {
        this.versionCheckDataListener = versionCheckDataListener;
        // getDefaultInstance opens an instance bound to the calling thread.
        // executeTransactionAsync below is called from the main thread through observeOn, so this
        // model has to be constructed on the main thread as well.
        realm = Realm.getDefaultInstance();
    }
    @Override
    public void getVersionCheckData(String platform, String version) {
        // A service is created for each request. The call runs on the IO scheduler, and its
        // callbacks are delivered on the Android main thread.
        ApiManager.getAdapter().create(SplashScreenApiInterface.class)
                .getMainData(platform, version)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<VersionCheck>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(final Response<VersionCheck> response) {
                        // Only HTTP 200 with a true server status reaches the local merge. Any
                        // other code, or a false status, reports the generic message "error".
                        if (response.code() == 200) {
                            if (response.body().isServerStatus()) {
                                // The transaction body runs on a Realm background thread with its
                                // own instance, which is the parameter that shadows the field. The
                                // success or error callback then runs back on the calling thread.
                                realm.executeTransactionAsync(new Realm.Transaction() {
                                    @Override
                                    public void execute(Realm realm) {
                                        // Only the first stored VersionCheck is read, so one
                                        // record is kept. When no record exists, the whole reply
                                        // is stored as it is and none of the update flags below
                                        // are set.
                                        VersionCheck version = realm.where(VersionCheck.class).findFirst();
                                        if (version == null) {
                                            realm.insertOrUpdate(response.body());
                                        }
                                        else {
                                            // Flag each data set for refresh when its server timestamp changed
                                            if (version.getChannel_updated_at() != response.body().getChannel_updated_at()) {
                                                // The new timestamp is saved together with the flag,
                                                // so a later reply that carries the same timestamp
                                                // clears the flag again.
                                                version.setUpdateChannelData(true);
                                                version.setChannel_updated_at(response.body().getChannel_updated_at());
                                            } else {
                                                version.setUpdateChannelData(false);
                                            }
                                            if (version.getMovie_updated_at() != response.body().getMovie_updated_at()) {
                                                version.setUpdateMovieData(true);
                                                version.setMovie_updated_at(response.body().getMovie_updated_at());
                                            } else {
                                                version.setUpdateMovieData(false);
                                            }
                                            // One banner timestamp drives both the channel and the
                                            // movie banner flags, so a change marks both for
                                            // refresh.
                                            if (version.getBanner_updated_at() != response.body().getBanner_updated_at()) {
                                                version.setUpdateBannerDataChannel(true);
                                                version.setUpdateBannerDataMovie(true);
                                                version.setBanner_updated_at(response.body().getBanner_updated_at());
                                            } else {
                                                version.setUpdateBannerDataChannel(false);
                                                version.setUpdateBannerDataMovie(false);
                                            }

                                            // These four fields are copied from every reply,
                                            // whatever the timestamps are.
                                            version.setGeoAccess(response.body().getGeoAccess());
                                            version.setUpdateRequired(response.body().getUpdateRequired());
                                            version.setForceUpdate(response.body().getForceUpdate());
                                            version.setSupportPhoneNumber(response.body().getSupportPhoneNumber());
                                            realm.insertOrUpdate(version);
                                        }

                                    }
                                }, new Realm.Transaction.OnSuccess() {
                                    @Override
                                    public void onSuccess() {
                                        // The listener receives the network body, not the merged
                                        // record that holds the refresh flags.
                                        versionCheckDataListener.onFinishedGettingVersionCheckData(response.body());
                                    }
                                }, new Realm.Transaction.OnError() {
                                    @Override
                                    public void onError(Throwable error) {
                                        // A failed local write is reported in the same way as a
                                        // success, so the splash flow still continues with the
                                        // server data.
                                        versionCheckDataListener.onFinishedGettingVersionCheckData(response.body());
                                    }
                                });

                            } else
                                versionCheckDataListener.onErrorGettingVersionCheckData("error");
                        } else {
                            versionCheckDataListener.onErrorGettingVersionCheckData("error");
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures are mapped to messages by exception type in this order. An HTTP
                        // error status is shown as "No Internet Connection.", and anything that
                        // matches no type is shown as "Internal Server Error.".
                        if (e instanceof HttpException) {
                            versionCheckDataListener.onErrorGettingVersionCheckData("No Internet Connection.");
                        } else if (e instanceof UnknownHostException) {
                            versionCheckDataListener.onErrorGettingVersionCheckData("Couldn't connect to server.");
                        } else if (e instanceof SocketTimeoutException) {
                            versionCheckDataListener.onErrorGettingVersionCheckData("Connection timed out.");
                        } else if (e instanceof ConnectException) {
                            versionCheckDataListener.onErrorGettingVersionCheckData("Couldn't connect to server. Please check your network connection.");
                        } else {
                            versionCheckDataListener.onErrorGettingVersionCheckData("Internal Server Error.");
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
