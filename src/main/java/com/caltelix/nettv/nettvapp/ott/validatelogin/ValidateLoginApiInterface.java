/*
 * Retrofit declarations for the validateLogin GET endpoint, which is sent with an Authorization
 * header value. Nested contracts split each flow into view, presenter, interactor and listener.
 * The view calls the presenter, the presenter calls the interactor, and the interactor reports to
 * the listener, which is the presenter, and that passes results back to the view.
 */
package com.caltelix.nettv.nettvapp.ott.validatelogin;

import com.caltelix.nettv.nettvapp.ott.entity.User;

import io.reactivex.Observable;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Query;

public interface ValidateLoginApiInterface {

    /**
     * The response is wrapped in a Response, so subscribers can read the status code and error
     * body.
     */
    @Headers("X-Requested-With:XMLHttpRequest")
    @GET("validateLogin")
    Observable<Response<User>> getValidateLoginData(@Header("Authorization") String token);

    /**
     * Same endpoint as above, with an extra "param" query parameter added.
     */
    @Headers("X-Requested-With:XMLHttpRequest")
    @GET("validateLogin")
    Observable<Response<User>> getAutoLoginData(@Header("Authorization") String token,
                                                 @Query("param") String param);

    interface ValidateLoginListener {
        void onFinishedGettingValidateLoginData(User user);
        void onErrorGettingValidateLoginData(String errorMessage);
    }

    interface ValidateLoginView {
        void onFinishedGettingValidateLoginData(User user);
        void onErrorGettingValidateLoginData(String errorMessage);
    }

    interface ValidateLoginInteractor {
        void getValidateLoginData(String token);
    }

    interface ValidateLoginPresenter {
        void getValidateLoginData(String token);
    }

    /**
     * Callbacks for the auto-login result, which the model calls once per request.
     */
    interface AutoLoginListener {
        void onFinishedGettingAutoLoginData(User user);
        void onErrorGettingAutoLoginData(String errorMessage);
    }

    interface AutoLoginView {
        void onFinishedGettingAutoLoginData(User user);
        void onErrorGettingAutoLoginData(String errorMessage);
    }

    interface AutoLoginInteractor {
        void getAutoLoginData(String token, String param);
    }

    interface AutoLoginPresenter {
        void getAutoLoginData(String token, String param);
    }


}
