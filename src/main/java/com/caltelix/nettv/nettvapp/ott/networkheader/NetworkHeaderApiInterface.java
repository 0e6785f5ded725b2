/*
 * Declares Retrofit endpoints for the smartcell and ncell check paths and for any caller-given
 * URL, together with a listener, view, interactor and presenter contract for each. The two check
 * endpoints send a GET to a path relative to the adapter's base URL, with an Authorization header
 * and a fixed X-Requested-With header. The third fetches the given URL and adds no headers. In
 * each contract the presenter hands the request to an interactor, the interactor calls the
 * endpoint and reports to the listener, and the view receives the same two callbacks. The position
 * argument passes through unchanged so a result can be matched to the caller's item.
 */
package com.caltelix.nettv.nettvapp.ott.networkheader;

import com.caltelix.nettv.nettvapp.ott.entity.NetworkHeaderResponse;

import io.reactivex.Observable;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Url;

public interface NetworkHeaderApiInterface {
    /**
     * Returning Response rather than the bare body makes non-2xx replies arrive in onNext, with
     * their error body still readable, instead of as errors.
     */
    @Headers("X-Requested-With:XMLHttpRequest")
    @GET("smartcell/check")
    Observable<Response<NetworkHeaderResponse>> networkSmartcellHeader(@Header("Authorization") String authorization);

    interface NetworkSmartcellHeaderListener {
        void successfulNetworkSmartcellHeader(NetworkHeaderResponse networkHeaderResponse, int position);

        void networkSmartcellHeaderError(String status);
    }

    interface NetworkSmartcellHeaderView {
        void successfulNetworkSmartcellHeader(NetworkHeaderResponse networkHeaderResponse, int position);

        void networkSmartcellHeaderError(String status);
    }

    interface NetworkSmartcellHeaderInteractor {
        /**
         * Matches the presenter's signature so a presenter can forward calls unchanged.
         */
        void networkSmartcellHeader(String authToken, int position);
    }

    interface NetworkSmartcellHeaderPresenter {
        void networkSmartcellHeader(String authToken, int position);
    }

    @Headers("X-Requested-With:XMLHttpRequest")
    @GET("ncell/check")
    Observable<Response<NetworkHeaderResponse>> networkNcellHeader(@Header("Authorization") String authorization);

    interface NetworkNcellHeaderListener {
        void successfulNetworkNcellHeader(NetworkHeaderResponse networkHeaderResponse, int position);
        void networkNcellHeaderError(String status);
    }

    interface NetworkNcellHeaderView {
        void successfulNetworkNcellHeader(NetworkHeaderResponse networkHeaderResponse, int position);
        void networkNcellHeaderError(String status);
    }

    interface NetworkNcellHeaderInteractor {
        void networkNcellHeader(String authToken, int position);
    }

    interface NetworkNcellHeaderPresenter {
        void networkNcellHeader(String authToken, int position);
    }

    /**
     * With a bare GET and a Url parameter, the string given replaces the request path. A full URL
     * also replaces the base URL.
     */
    @GET
    Observable<Response<NetworkHeaderResponse>> networkHeader(@Url String url);

    interface NetworkHeaderListener {
        void successfulNetworkHeader(NetworkHeaderResponse networkHeaderResponse, int position);
        void networkHeaderError(String status);
    }

    interface NetworkHeaderView {
        void successfulNetworkHeader(NetworkHeaderResponse networkHeaderResponse, int position);
        void networkHeaderError(String status);
    }

    interface NetworkHeaderInteractor {
        void networkHeader(String url, int position);
    }

    interface NetworkHeaderPresenter {
        void networkHeader(String url, int position);
    }
}
