/*
 * Declares the Retrofit endpoints for listing and buying channel and movie packages, plus the
 * presenter, interactor, view and listener contracts that carry each request and its result
 * between layers. Each Presenter method has an Interactor method with the same signature, and each
 * View has a Listener with the same result and error callbacks. The listing endpoints return raw
 * ResponseBody objects that the caller must parse. Both purchase endpoints return typed bodies, so
 * the Retrofit instance needs a converter that can build those types. Every call sends the
 * X-Requested-With header and the Authorization value passed in.
 */
package com.caltelix.nettv.nettvapp.ott.payment.packagepayment;

import com.caltelix.nettv.nettvapp.ott.entity.payment.ChannelPackageData;
import com.caltelix.nettv.nettvapp.ott.entity.payment.ChannelPackagePurchaseData;
import com.caltelix.nettv.nettvapp.ott.entity.payment.MoviePackageData;
import com.caltelix.nettv.nettvapp.ott.entity.payment.MoviePackagePurchaseData;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Query;

public interface PackageApiInterface {
    /**
     * Sends groupId, movies, channels and only as query parameters to GET packages; Retrofit
     * writes the booleans as true or false in the query string.
     */
    @Headers("X-Requested-With:XMLHttpRequest")
    @GET("packages")
    Observable<Response<ResponseBody>> getPackageData(
            @Header("Authorization") String AUTHORIZATION,
            @Query("groupId") String groupId,
            @Query("movies") boolean movies,
            @Query("channels")boolean channels,
            @Query("only") String only
    );

    /**
     * Uses the same path, headers and query parameters as getPackageData, so the same arguments
     * build the same request; only the method name differs.
     */
    @Headers("X-Requested-With:XMLHttpRequest")
    @GET("packages")
    Observable<Response<ResponseBody>> getNcellPackageData(
            @Header("Authorization") String AUTHORIZATION,
            @Query("groupId") String groupId,
            @Query("movies") boolean movies,
            @Query("channels")boolean channels,
            @Query("only") String only
    );

    @Headers("X-Requested-With:XMLHttpRequest")
    @GET("movies/package")
    Observable<Response<ResponseBody>> getMoviePackageData(
            @Header("Authorization") String AUTHORIZATION
    );

    /**
     * The coupon travels as a query parameter of this GET; Retrofit leaves out any query parameter
     * whose value is null.
     */
    @Headers("X-Requested-With:XMLHttpRequest")
    @GET("purchase/channelPackage")
    Observable<Response<ChannelPackagePurchaseData>> getChannelPackagePurchaseData(
            @Header("Authorization") String AUTHORIZATION,
            @Query("channelPackageId") String channelPackageId,
            @Query("duration") String duration,
            @Query("timeSpan") String timeSpan,
            @Query("coupon") String coupon
    );

    /**
     * The first String argument is sent under the moviePackageId key, whatever its Java name; type
     * is the one query field not shared with the channel purchase call.
     */
    @Headers("X-Requested-With:XMLHttpRequest")
    @GET("movies/purchase/package")
    Observable<Response<MoviePackagePurchaseData>> getMoviePackagePurchaseData(
            @Header("Authorization") String AUTHORIZATION,
            @Query("moviePackageId") String channelPackageId,
            @Query("duration") String duration,
            @Query("timeSpan") String timeSpan,
            @Query("type") String type
    );

    interface PackagePresenter{
        void getPackageData(String authorization, String code,boolean movies,boolean channels, String only);
    }

    interface PackageInteractor{
        void getPackageData(String authorization, String code,boolean movies,boolean channels, String only);
    }

    /**
     * Both PackageView and PackageListener overload onFinishedGettingPackageData by argument type,
     * so the static type of the parsed result picks either the channel handler or the movie
     * handler.
     */
    interface PackageView{
        void onFinishedGettingPackageData(ChannelPackageData channelPackageData);
        void onFinishedGettingPackageData(MoviePackageData moviePackageData);
        void onErrorGettingPackageData(String errorMessage);
    }

    interface PackageListener{
        void onFinishedGettingPackageData(ChannelPackageData channelPackageData);
        void onFinishedGettingPackageData(MoviePackageData moviePackageData);
        void onErrorGettingPackageData(String errorMessage);
    }

    /**
     * paymentType has no query slot in getChannelPackagePurchaseData; the finish callbacks below
     * take a paymentType back together with the result.
     */
    interface ChannelPackagePurchasePresenter{
        void getChannelPackagePurchaseData(String authorization,String packageId,String duration,String timeSpan,String coupon, String paymentType);
    }

    interface ChannelPackagePurchaseInteractor{
        void getChannelPackagePurchaseData(String authorization,String packageId,String duration,String timeSpan,String coupon, String paymentType);
    }

    interface ChannelPackagePurchaseView{
        void onFinishedGettingChannelPackagePurchaseData(ChannelPackagePurchaseData channelPackagePurchaseData, String paymentType);
        void onErrorGettingChannelPackagePurchaseData(String errorMessage);
    }

    interface ChannelPackagePurchaseListener{
        void onFinishedGettingChannelPackagePurchaseData(ChannelPackagePurchaseData channelPackagePurchaseData, String paymentType);
        void onErrorGettingChannelPackagePurchaseData(String errorMessage);
    }

    interface MoviePackagePresenter{
        void getMoviePackageData(String authorization);
    }

    interface MoviePackageInteractor{
        void getMoviePackageData(String authorization);
    }

    interface MoviePackageView{
        void onFinishedGettingMoviePackageData(MoviePackageData moviePackageData);
        void onErrorGettingMoviePackageData(String errorMessage);
    }

    interface MoviePackageListener{
        void onFinishedGettingMoviePackageData(MoviePackageData moviePackageData);
        void onErrorGettingMoviePackageData(String errorMessage);
    }

    /**
     * paymentType and the int purchaseType likewise have no query slot of their own and reappear
     * in the finish callbacks; the HTTP call takes a String type instead.
     */
    interface MoviePackagePurchasePresenter{
        void getMoviePackagePurchaseData(String authorization,String packageId,String duration,String timeSpan,String paymentType,int purchaseType);
    }

    interface MoviePackagePurchaseInteractor{
        void getMoviePackagePurchaseData(String authorization,String packageId,String duration,String timeSpan,String paymentType,int purchaseType);
    }

    interface MoviePackagePurchaseView{
        /**
         * Shares the name onFinishedGettingMoviePackageData with MoviePackageView but takes
         * different parameters, so a class implementing both gets two overloads.
         */
        void onFinishedGettingMoviePackageData(MoviePackagePurchaseData channelPackagePurchaseData, String paymentType,int purchaseType);
        void onErrorGettingMoviePackageBuyData(String errorMessage);
    }

    interface MoviePackagePurchaseListener{
        void onFinishedGettingMoviePackageData(MoviePackagePurchaseData moviePackagePurchaseData, String paymentType,int purchaseType);
        void onErrorGettingMoviePackageBuyData(String errorMessage);
    }

}
