/*
 * Declares the Retrofit GET "logout" call, which takes the caller's Authorization header, along
 * with the view, presenter, interactor and listener contracts that carry its result. The listener
 * has the same two callbacks as the view, so a presenter can forward them one-to-one.
 */
package com.caltelix.nettv.nettvapp.ott.logout;

import com.caltelix.nettv.nettvapp.ott.entity.LogoutResponse;

import io.reactivex.Observable;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;

public interface LogoutApiInterface {
    /**
     * The same X-Requested-With header is sent on every logout request.
     */
    @Headers({
            "X-Requested-With:XMLHttpRequest",
    })
    @GET("logout")
    Observable<Response<LogoutResponse>> logout(@Header("Authorization") String Authorization);

    //MVP

    interface LogoutView{

        void  successfulLogout(LogoutResponse logoutResponse);
        void  logoutError(String error);

    }


    interface LogoutPresenter{

        void logout(String Authorization);

    }


    interface LogoutInteractor{

        void logout(String Authorization);

    }


    interface LogoutListener{
        void  successfulLogout(LogoutResponse logoutResponse);
        void  logoutError(String error);


    }

}
