/*
 * Declares the two form-encoded Retrofit POSTs of the password reset flow. One checks a reset code
 * for an email; the other submits the new password and its confirmation together with that code.
 * Both emit the raw Response.
 */
package com.caltelix.nettv.nettvapp.ott.forget_password;

import com.caltelix.nettv.nettvapp.ott.entity.ResetPassword;
import com.caltelix.nettv.nettvapp.ott.entity.ncell.NcellPhoneNumberResponse;

import io.reactivex.Observable;

import retrofit2.Response;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ForgetPasswordApiInterface {
    @FormUrlEncoded
    @POST("password/forgot/code/check")
    Observable<Response<ResetPassword>> checkCode(@Field("user_email") String numberField, @Field("code") String userPassword);

    @FormUrlEncoded
    @POST("password/reset")
    Observable<Response<NcellPhoneNumberResponse>> passwordReset(
            @Field("user_email") String userEmail,
            @Field("reset_code") String resetCode,
            @Field("password") String password,
            @Field("password_confirmation") String passwordConfirmation
    );

}
