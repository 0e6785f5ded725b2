/*
 * Declares the form-encoded POST that asks the server to handle a forgotten password for one email
 * address, plus callback and request contracts for view, presenter, interactor and listener. Every
 * request method takes just the email, and every callback pair reports either a ForgetPassword
 * result or an error message.
 */
package com.caltelix.nettv.nettvapp.ott.login.forgetpassword;

import com.caltelix.nettv.nettvapp.ott.entity.ForgetPassword;

import io.reactivex.Observable;

import retrofit2.Response;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface ForgetPasswordApiInterface {
    /**
     * The email goes out under the form field name user_email, and the fixed X-Requested-With
     * header is sent with it.
     */
    @FormUrlEncoded
    @POST("api/v1/forgot/password")
    @Headers({"X-Requested-With:XMLHttpRequest"})
    Observable<Response<ForgetPassword>> getForgetPasswordData(
            @Field("user_email") String userEmail
    );


    interface ForgetPasswordView {

        void onFinishedGettingForgetPasswordData(ForgetPassword netTVUpdateModel);

        void onErrorGettingForgetPasswordData(String message);

    }

    interface ForgetPasswordPresenter {

        void getForgetPasswordUpdateData(String userEmail);

    }

    interface ForgetPasswordInteractor {


        void getForgetPasswordData(String userEmail);

    }

    interface ForgetPasswordListener {


        void onFinishedGettingForgetPasswordUpdateData(ForgetPassword netTVLoginModel);

        void onErrorGettingForgetPasswordUpdateData(String message);

    }
}
