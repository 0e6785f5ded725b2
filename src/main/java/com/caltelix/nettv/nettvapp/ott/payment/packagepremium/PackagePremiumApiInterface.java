/*
 * Declares the contracts for two request flows, loading a premium package and buying one, each
 * split into presenter, interactor, view and listener roles, together with the two Retrofit GET
 * endpoints they call. A presenter forwards the request to an interactor. The interactor calls the
 * endpoint and reports to a listener, and the listener side relays either the parsed data or an
 * error message to the view. The purchase callbacks also carry a payment type string alongside the
 * parsed response.
 */
package com.caltelix.nettv.nettvapp.ott.payment.packagepremium;

import com.caltelix.nettv.nettvapp.ott.entity.payment.PackagePremiumData;
import com.caltelix.nettv.nettvapp.ott.entity.payment.PackagePremiumPurchaseData;

import io.reactivex.Observable;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Query;

public interface PackagePremiumApiInterface {

    interface PackagePremiumPresenter{
        void getPackagePremiumData(String authorization, String groupId, boolean channels, String only, boolean premium);
    }

    interface PackagePremiumInteractor{
        void getPackagePremiumData(String authorization, String groupId, boolean channels, String only, boolean premium);
    }

    interface PackagePremiumView {
        void onFinishedGettingPackagePremiumData(PackagePremiumData packagePremiumData);
        void onErrorGettingPackagePremiumData(String message);
    }

    interface PackagePremiumListener {
        void onFinishedGettingPackagePremiumData(PackagePremiumData packagePremiumData);
        void onErrorGettingPackagePremiumData(String message);
    }

    /**
     * Retrofit builds the query as packages?groupId=..&channels=..&only=..&premium=..; the
     * booleans go out as true or false text. A null groupId or only is left out of the query. The
     * Authorization value is sent exactly as passed, so callers must include the scheme prefix
     * themselves.
     */
    @Headers("X-Requested-With:XMLHttpRequest")
    @GET("packages")
    Observable<Response<PackagePremiumData>> getPackagePremiumData(
            @Header("Authorization") String authorization,
            @Query("groupId") String groupId,
            @Query("channels") boolean channels,
            @Query("only") String only,
            @Query("premium") boolean premium
    );




    //purchase premium
    interface PackagePremiumPurchaseView {
        void onFinishedGettingPackagePremiumPurchaseData(PackagePremiumPurchaseData packagePremiumPurchaseData, String paymentType);
        void onErrorGettingPackagePremiumPurchaseData(String message);
    }

    interface PackagePremiumPurchasePresenter{
        void getPackagePremiumPurchaseData(String authorization, String channelPackageId, String duration, String timeSpan, String type);
    }

    interface PackagePremiumPurchaseInteractor{
        void getPackagePremiumPurchaseData(String authorization, String channelPackageId, String duration, String timeSpan, String type);
    }

    interface PackagePremiumPurchaseListener{
        void onFinishedGettingPackagePremiumPurchaseData(PackagePremiumPurchaseData packagePremiumPurchaseData, String paymentType);
        void onErrorGettingPackagePremiumPurchaseData(String message);
    }


    /**
     * All four purchase values go out as query strings on purchase/channelPackage. Wrapping the
     * body in Response means non-2xx status codes reach the subscriber's onNext instead of being
     * raised as errors.
     */
    @Headers("X-Requested-With:XMLHttpRequest")
    @GET("purchase/channelPackage")
    Observable<Response<PackagePremiumPurchaseData>> getPackagePremiumPurchaseData(
            @Header("Authorization") String authorization,
            @Query("channelPackageId") String channelPackageId,
            @Query("duration") String duration,
            @Query("timeSpan") String timeSpan,
            @Query("type") String type
    );
}
