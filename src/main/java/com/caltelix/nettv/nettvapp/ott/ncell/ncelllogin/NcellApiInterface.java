/*
 * Declares the Retrofit endpoints for two mobile-operator flows, Ncell and SmartCell: sending a
 * phone number for an OTP, verifying that OTP to get a User, buying a package, listing Ncell
 * packages and unsubscribing. Every method returns an RxJava Observable of a Retrofit Response, so
 * any HTTP status, including 4xx and 5xx, arrives as a Response whose code the caller inspects. A
 * thrown error only reports a failed exchange. The data models in this package build the interface
 * from an ApiManager adapter and subscribe on an IO thread.
 */
package com.caltelix.nettv.nettvapp.ott.ncell.ncelllogin;

import com.caltelix.nettv.nettvapp.ott.entity.User;
import com.caltelix.nettv.nettvapp.ott.entity.ncell.NcellChannelPackage;
import com.caltelix.nettv.nettvapp.ott.entity.ncell.NcellOTP;
import com.caltelix.nettv.nettvapp.ott.entity.ncell.NcellPackageSuccessResponse;
import com.caltelix.nettv.nettvapp.ott.entity.ncell.NcellPhoneNumber;
import com.caltelix.nettv.nettvapp.ott.entity.ncell.NcellPhoneNumberResponse;
import com.caltelix.nettv.nettvapp.ott.entity.smartcell.SmartCellOTP;
import com.caltelix.nettv.nettvapp.ott.entity.smartcell.SmartCellPhoneNumber;
import com.caltelix.nettv.nettvapp.ott.entity.smartcell.SmartCellPhoneNumberResponse;

import io.reactivex.Observable;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface NcellApiInterface {

    /**
     * Sends the phone number as a JSON body. The reply carries only the OTP send result, not a
     * user.
     */
    @Headers("Content-Type:application/json")
    @POST("otp/ncell")
    Observable<Response<NcellPhoneNumberResponse>> sendNcellPhoneNumberForOTP (@Body NcellPhoneNumber phoneNumber);


    /**
     * Exchanges the phone number and code for a User. This call also sends an X-Requested-With
     * header, which the SmartCell verify call does not.
     */
    @Headers({"X-Requested-With:XMLHttpRequest", "Content-Type:application/json"})
    @POST("otp/ncell/verify")
    Observable<Response<User>> verifyNcellOTP (@Body NcellOTP ncellOTP);


    /**
     * Form-encoded purchase, so each argument goes out as a named field and the token is passed
     * unchanged as the Authorization header. The time span field name here uses an underscore.
     */
    @FormUrlEncoded
    @POST("api/v3/purchase/channel/package/ncell")
    Observable<Response<NcellPackageSuccessResponse>> buyNcellPackage (
            @Header("Authorization") String token,
            @Field("channelPackageId") int channelPackageId,
            @Field("time_span") String timeSpan,
            @Field("duration") String duration,
            @Field("code") String code,
            @Field("is_subscribed") String isSubscribed,
            @Field("phone") String phone);


    /**
     * Lists the Ncell channel packages for the user identified by the Authorization token.
     */
    @GET("api/v3/packages/ncell")
    @Headers("Content-Type:application/json")
    Observable<Response<NcellChannelPackage>> getChannelNcellPackage(@Header("Authorization") String token);


    /**
     * Cancels Ncell package subscriptions for a phone number, confirmed by an OTP code, and
     * answers with the same type as the OTP send call.
     */
    @FormUrlEncoded
    @POST("api/v3/unsubscribe/packages/ncell")
    Observable<Response<NcellPhoneNumberResponse>> unSubscribe (@Header("Authorization") String authToken,
                                                                     @Field("phone") String ncellNumber,
                                                                     @Field("code") String otpCode);

    /**
     * SmartCell counterpart of the Ncell OTP request, with its own request and response types.
     */
    @Headers("Content-Type:application/json")
    @POST("otp/smartcell")
    Observable<Response<SmartCellPhoneNumberResponse>> sendSmartCellPhoneNumberForOTP (@Body SmartCellPhoneNumber phoneNumber);


    /**
     * Returns the logged-in User for a correct SmartCell code.
     */
    @Headers("Content-Type:application/json")
    @POST("otp/smartcell/verify")
    Observable<Response<User>> verifySmartCellOTP (@Body SmartCellOTP smartCellOTP);


    /**
     * Same fields as the Ncell purchase except that the time span field name is written in camel
     * case, and the reply type is the SmartCell phone-number response.
     */
    @FormUrlEncoded
    @POST("api/v3/purchase/channel/package/smartcell")
    Observable<Response<SmartCellPhoneNumberResponse>> buySmartCellPackage (
            @Header("Authorization") String token,
            @Field("channelPackageId") int channelPackageId,
            @Field("timeSpan") String timeSpan,
            @Field("duration") String duration,
            @Field("code") String code,
            @Field("is_subscribed") String isSubscribed,
            @Field("phone") String phone);
}
