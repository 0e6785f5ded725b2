/*
 * Declares the profile-update HTTP call and the callback contracts that carry its request and
 * result between screen, presenter and data layer. The call posts first name, last name and
 * telephone as form fields to user/update, with the token in the Authorization header, and emits
 * the whole Retrofit response. The nested interfaces pass the same four values down to the data
 * layer. They pass a UserSuccess or an error message back up to the screen.
 */
package com.caltelix.nettv.nettvapp.ott.settings.account;

import com.caltelix.nettv.nettvapp.ott.entity.UserSuccess;

import io.reactivex.Observable;

import retrofit2.Response;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface UserInfoAPIInterface {

    @FormUrlEncoded
    @POST("user/update")
    Observable<Response<UserSuccess>> getUserInfo(@Header("Authorization") String token,
                                              @Field("first_name") String fname,
                                              @Field("last_name") String lname,
                                              @Field("telephone") String phone);

    interface UserInfoDataInteractor {
        void getUpdatedData(String token, String firstname, String lastname, String phone);
    }

    interface UserUpdatedPresenter {
        void getUserUpdateData(String token, String firstname, String lastname, String phone);
    }

    interface UpdatedDataListener {
        void onFinishedGettingUserUpdateData(UserSuccess UserSuccess);

        void onErrorGettingUserUpdateData(String message);

    }

    interface UserInfoView {
        void onFinishedGettingUserUpdatedData(UserSuccess UserSuccess);

        void onErrorGettingUserUpdatedData(String message);
    }
}
