/*
 * Declares the version-check GET request and the four callback contracts that carry its result
 * between layers. The presenter asks the interactor to fetch, the interactor reports to its data
 * listener, and the listener forwards the result to the view. The request sends platform and
 * version as query parameters, and the reply is wrapped in a Retrofit Response so the caller can
 * read its status code.
 */
package com.caltelix.nettv.nettvapp.ott.splash;

import com.caltelix.nettv.nettvapp.ott.entity.VersionCheck;

import io.reactivex.Observable;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface SplashScreenApiInterface {

    @GET("version-check")
    Observable<Response<VersionCheck>> getMainData(@Query("platform") String platform,
                                                  @Query("version") String gsonstring);

    interface VersionCheckView {
        void onFinishedGettingVersionCheckData(VersionCheck mainEntity);
        void onErrorGettingVersionCheckData(String errorMsg);
    }

    interface VersionCheckPresenter {
        void getVersionCheckData(String platform, String version);
    }

    interface VersionCheckDataListener {
        void onFinishedGettingVersionCheckData(VersionCheck mainEntity);
        void onErrorGettingVersionCheckData(String errorMsg);
    }

    interface VersionCheckDataInteractor {
        void getVersionCheckData(String platform, String version);
    }
}
