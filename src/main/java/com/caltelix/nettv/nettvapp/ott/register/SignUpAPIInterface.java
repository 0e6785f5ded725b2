/*
 * Declares the registration request and the callback contracts that tie the sign-up screen,
 * presenter and data model together. The view calls SignUpPresenter.getSignUpData, the presenter
 * calls SignUpDataInteractor.getRegisterData, and the interactor sends the POST below. It reports
 * the outcome through SignUpDataListener, which the presenter forwards to SignUpView.
 */
package com.caltelix.nettv.nettvapp.ott.register;

import com.caltelix.nettv.nettvapp.ott.entity.SignUp;

import io.reactivex.Observable;

import retrofit2.Response;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface SignUpAPIInterface {

    /**
     * The six fields are sent form-encoded to the "register" path. The reply is wrapped in
     * Response, so non-2xx replies reach the subscriber with their status code and error body
     * instead of only a parsed body.
     */
    @Headers("X-Requested-With:XMLHttpRequest")
    @FormUrlEncoded
    @POST("register")
    Observable<Response<SignUp>> getRegisterData(@Field("first_name") String firstName,
                                          @Field("last_name") String lastName,
                                          @Field("user_email") String email,
                                          @Field("telephone") String phone,
                                          @Field("password") String password,
                                          @Field("password_confirmation") String confpassword);

    public interface SignUpDataInteractor {
        void getRegisterData(String firstName,
                                       String lastName,
                                       String email,
                                       String phone,
                                       String password,
                                       String confPassword);
    }

    public interface SignUpPresenter {
        void getSignUpData(String firstName,
                                     String lastName,
                                     String email,
                                     String phone,
                                     String password,
                                     String confPassword);
    }

    /**
     * The data model calls exactly one of these per emitted response or error. It passes either
     * the parsed body or a ready-to-show message.
     */
    public interface SignUpDataListener {
        void onFinishedGettingSignUpData(SignUp signUpData);

        void onErrorGettingSignUpData(String msg);
    }

    public interface SignUpView {
        void onFinishedGettingRegisterData(SignUp signUpData);

        void onErrorGettingRegisterData(String msg);
    }
}
