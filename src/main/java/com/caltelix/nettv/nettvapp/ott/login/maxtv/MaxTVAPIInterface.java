/*
 * Retrofit declarations for the MaxTV login calls: sending and verifying a one-time code for a
 * mobile number, checking a box id, setting a password with a code, and logging in with a password
 * and box id. Each method returns an Observable of the whole Response, so statuses outside 2xx
 * arrive as normal replies for the caller to inspect.
 */
package com.caltelix.nettv.nettvapp.ott.login.maxtv;

import com.caltelix.nettv.nettvapp.ott.entity.User;
import com.caltelix.nettv.nettvapp.ott.entity.maxlogin.MaxBoxIdValidate;
import com.caltelix.nettv.nettvapp.ott.entity.maxlogin.MaxOTPVerify;
import com.caltelix.nettv.nettvapp.ott.entity.ncell.NcellPhoneNumberResponse;

import io.reactivex.Observable;

import retrofit2.Response;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface MaxTVAPIInterface {

    @FormUrlEncoded
    @POST("otp/maxtv")
    Observable<Response<NcellPhoneNumberResponse>> maxTVOTP(@Field("to") String mobileNumber, @Field
            ("type") String otptype);

    /**
     * The code goes out as an int here but as a String in userResponse.
     */
    @FormUrlEncoded
    @POST("otp/maxtv/verify")
    Observable<Response<MaxOTPVerify>> verifyMaxOTP(@Field("to") String mobileNumber
            , @Field("code") int code
            , @Field
            ("type") String otptype);

    /**
     * The box id is sent as the boxId query parameter, not as a form field.
     */
    @GET("validate/box/maxtv")
    Observable<Response<MaxBoxIdValidate>> getBoxId(@Query("boxId") String boxId);

    @FormUrlEncoded
    @POST("otp/maxtv/password/set")
    Observable<Response<User>> userResponse(@Field("password") String password, @Field("code") String
            code,@Field("firebaseToken") String firebaseToken);

    @FormUrlEncoded
    @POST("login/maxtv")
    Observable<Response<User>> userMaxtvLogin(@Field("password") String password,
                                              @Field("boxId") String boxId,
                                              @Field("firebaseToken") String firebase);

}
