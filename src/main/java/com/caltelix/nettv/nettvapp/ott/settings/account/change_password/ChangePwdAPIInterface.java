/*
 * Declares the Retrofit POST for changing a password together with the four MVP contracts around
 * it. Control runs presenter to interactor to the HTTP call, then back through the listener to the
 * view.
 */
package com.caltelix.nettv.nettvapp.ott.settings.account.change_password;

import com.caltelix.nettv.nettvapp.ott.entity.ChangePassword;

import io.reactivex.Observable;

import retrofit2.Response;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface ChangePwdAPIInterface {

    /**
     * Sends the three password fields form-encoded; the first argument goes verbatim into the
     * Authorization header, since nothing is prepended here.
     */
    @FormUrlEncoded
    @Headers("X-Requested-With:XMLHttpRequest")
    @POST("user/changePassword")
    Observable<Response<ChangePassword>> getData(@Header("Authorization") String atuthorization,
                                                 @Field("old_password") String old_password,
                                                 @Field("password") String password,
                                                 @Field("password_confirmation") String password_confirmation);


    /**
     * Implemented by the screen; receives results already on the main thread.
     */
    interface ChangePwdView{
        void onFinishedGettingChangeData(ChangePassword changePassword);
        void onErrorGettingChangeData(String message);
    }

    interface ChangePwdPresenter{

        void setPasswordData(String user_id, String old_password, String password, String password_confirmation);

    }

    interface ChangePwdInteractor{

        void getPasswordData(String user_id, String old_password, String password, String password_confirmation);

    }

    /**
     * Implemented by the presenter; its method names differ from the view's, so implementers must
     * match this spelling exactly.
     */
    interface ChangePwdListner{

        void onFnishGettingChangedData(ChangePassword changePassword);

        void onErrorGettingChangedData(String message);
    }

}
