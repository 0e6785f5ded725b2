/*
 * Retrofit endpoint definitions for the coupon feature: fetching the current campaign, redeeming a
 * campaign coupon, and redeeming a coupon against a package. Each call sends the caller-built
 * Authorization header. Each also emits the whole Response, so a non-2xx status reaches onNext
 * with its code and error body rather than becoming an error.
 */
package com.caltelix.nettv.nettvapp.ott.coupon;

import com.caltelix.nettv.nettvapp.ott.entity.coupon.CouponPackageResponse;
import com.caltelix.nettv.nettvapp.ott.entity.coupon.CouponRedeemData;
import com.caltelix.nettv.nettvapp.ott.entity.coupon.CouponResponse;

import io.reactivex.Observable;

import retrofit2.Response;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface CouponAPiInterface {

    @GET("coupons/campaign")
    Observable<Response<CouponResponse>> getCoupon(@Header("Authorization") String Authorization);

    /**
     * Form-encoded POST, so the code travels in the body as the coupon field.
     */
    @FormUrlEncoded
    @POST("coupons/redeem/campaign")
    Observable<Response<CouponRedeemData>> getRedeemData(@Header("Authorization") String Authorization,
                                                         @Field("coupon") String coupon);

    /**
     * package_id is sent as a decimal integer; type and is_subscribe are sent as the given
     * strings.
     */
    @FormUrlEncoded
    @POST("coupons/redeem/package")
    Observable<Response<CouponPackageResponse>> getRedeemPackageData(@Header("Authorization") String Authorization,
                                                                            @Field("coupon") String coupon,
                                                                            @Field("package_id") int packageId,
                                                                            @Field("type") String pkgType,
                                                                            @Field("is_subscribe") String susbscribtFlag);

}
