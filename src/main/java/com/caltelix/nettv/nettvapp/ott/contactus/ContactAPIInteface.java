package com.caltelix.nettv.nettvapp.ott.contactus;

import com.caltelix.nettv.nettvapp.ott.entity.UserSuccess;

import io.reactivex.Observable;

import retrofit2.Response;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ContactAPIInteface {

    /**
     * Form-encoded POST of the five contact fields; the Response wrapper hands non-2xx replies to
     * onNext with their status code and error body.
     */
    @FormUrlEncoded
    @POST("contact-us")
    Observable<Response<UserSuccess>> getList(@Field("name") String name, @Field("email") String email,
                                              @Field("subject") String subject, @Field("phone") String phone,
                                              @Field("message") String message);

    //listener from model to presenter
    interface ContactListener {
        /**
         * Called with the parsed body only after an HTTP 200.
         */
        void onFinishedGettingData(UserSuccess userSuccess);

        /**
         * Receives a ready-to-show message for both HTTP errors and network failures.
         */
        void onErrorGettingData(String error);
    }

    //listener from presenter to view
    interface ContactView {
        void onFinishGettingContactData(UserSuccess userSuccess);

        void onErrorGettingContactData(String message);
    }

    //interactor has responsibility to send the data to the server
    interface ContactIntreactor {
        void setContactData(String name, String email, String subject, String phone, String message);
    }

    //presenter has reponsibilty to talk to interactor and activity

    interface ContactPresenter {
        void getContactData(String name, String email, String subject, String phone, String message);
    }
}
