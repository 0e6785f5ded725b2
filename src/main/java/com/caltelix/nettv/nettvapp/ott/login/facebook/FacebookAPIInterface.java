/*
 * Declares the Retrofit call that sends a Facebook user's profile fields and a Firebase token as a
 * form-encoded POST, and emits the HTTP response wrapped around a User. Four nested contracts sit
 * beside it: success/error callback pairs for a view and a listener, and request methods for a
 * presenter and an interactor. The presenter and interactor methods take the same six values as
 * the POST's form fields.
 */
package com.caltelix.nettv.nettvapp.ott.login.facebook;

import com.caltelix.nettv.nettvapp.ott.entity.User;

import io.reactivex.Observable;

import retrofit2.Response;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface FacebookAPIInterface {
    /**
     * Each argument becomes a form field named by its annotation, and every call also sends the
     * fixed X-Requested-With header. Because the result is wrapped in Response, the status code
     * and the body can both be read.
     */
    @FormUrlEncoded
    @POST("api/v1/facebook/login")
    @Headers({"X-Requested-With:XMLHttpRequest"})
    Observable<Response<User>> getMainData(
            @Field("userId") String userId, @Field("firstName") String firstName, @Field("lastName") String lastName, @Field("email") String email, @Field("avatar") String avatar, @Field("firebaseToken") String firebaseToken
    );


    interface FacebookLoginView {

        void onFinishedGettingFacebookData(User netTVUpdateModel);

        void onErrorGettingFacebookData(String message);

    }

    interface FacebookPresenter {

        void getFacebookUpdateData(String userId, String firstName, String lastName, String email, String avatar, String firebaseToken);

    }

    interface FacebookDataInteractor {


        void getFacebookData(String userId, String firstName, String lastName, String email, String avatar, String firebaseToken);

    }

    interface FacebookDataListener {


        void onFinishedGettingFacebookUpdateData(User netTVLoginModel);

        void onErrorGettingFacebookUpdateData(String message);

    }
}
