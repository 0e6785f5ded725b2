/*
 * Declares the username/password login POST, which also sends a Firebase token and emits the raw
 * response body. It comes with view, presenter, interactor and listener contracts that take the
 * same three values and report a User or an error message.
 */
package com.caltelix.nettv.nettvapp.ott.login.normal;

import com.caltelix.nettv.nettvapp.ott.entity.User;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface LoginAPIInterface {
    /**
     * The three arguments are sent as form fields, with the X-Requested-With header added. Parsing
     * the returned ResponseBody into a User is left to the implementers.
     */
    @FormUrlEncoded
    @POST("api/v1/login")
    @Headers({"X-Requested-With:XMLHttpRequest"})
    Observable<Response<ResponseBody>> getMainData(
            @Field("username") String username,
            @Field("password") String password,
            @Field("firebaseToken") String firebaseToken
    );


    interface LoginView {

        void onFinishedGettingLoginData(User netTVUpdateModel);

        void onErrorGettingLoginData(String message);

    }

    interface LoginPresenter {

        void getLoginUpdateData(String username,
                                String password,
                                String firebaseToken);

    }

    interface LoginDataInteractor {


        void getLoginData(String username, String password, String firebaseToken);

    }

    interface LoginDataListener {


        void onFinishedGettingLoginUpdateData(User netTVLoginModel);

        void onErrorGettingLoginUpdateData(String message);

    }
}
