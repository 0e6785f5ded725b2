/*
 * Declares the contact-form POST endpoint and the four callback contracts that link the screen,
 * presenter and model. The screen passes the five form values to the presenter, which forwards
 * them to the interactor. The interactor posts them and reports back through the listener, and the
 * presenter relays that result to the view.
 */
package com.caltelix.nettv.nettvapp.ott.settings.about;

import com.caltelix.nettv.nettvapp.ott.entity.SignUp;

import io.reactivex.Observable;

import retrofit2.Response;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ContactAPIInteface {

    /**
     * Sends the five values as form-encoded fields to this path. Wrapping the reply in Response
     * lets the caller read the HTTP status code itself instead of receiving only the parsed body.
     */
    @FormUrlEncoded
    @POST("/api/v1/contact-us")
    Observable<Response<SignUp>> getList(@Field("name") String name,
                                              @Field("email") String email,
                                              @Field("subject") String subject,
                                              @Field("phone") String  phone,
                                              @Field("message") String message);

    interface ContactView {

        void onFinishGettingContactData(SignUp signUp);

        void onErrorGettingContactData(String message);
    }

    interface ContactIntreactor {
        void setContactData(String name,String email,String subject,String phone,String message);
    }

    interface ContactListener {
        void onFinishedGettingData(SignUp signUp);

        void onErrorGettingData(String message);
    }

    interface ContactPresenter {
        void getContactData(String name,String email,String subject,String phone,String message);
    }
}
