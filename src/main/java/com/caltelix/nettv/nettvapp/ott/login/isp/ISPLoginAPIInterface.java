/*
 * Declares the ISP login POST, which sends a username, password, Firebase token and group id, and
 * emits the raw response. It also declares view, presenter, listener and interactor contracts. The
 * callbacks deliver a User, so whatever implements them must turn the raw body into one.
 */
package com.caltelix.nettv.nettvapp.ott.login.isp;

import com.caltelix.nettv.nettvapp.ott.entity.User;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface ISPLoginAPIInterface {
    /**
     * The leading slash makes Retrofit resolve this path from the host root, dropping any path
     * part of the base URL. The other login calls use relative paths. The body stays an unparsed
     * ResponseBody.
     */
    @FormUrlEncoded
    @POST("/api/v1/ispLogin")
    @Headers({"X-Requested-With:XMLHttpRequest"})
    Observable<Response<ResponseBody>> getISPMainData(
            @Field("username") String username, @Field("password") String password, @Field("firebaseToken") String firebaseToken, @Field("groupId") String groupId
    );


    interface ISPloginView {
        void onFinishGettingISPData(User netTVLoginModel);

        void onErrorGettingISPData(String message);

    }

    interface ISPLoginPresenter {

        void setISPData(String username, String password, String firebaseToken, String groupId);

    }

    interface ISPLoginListner {


        void onFinishGettingData(User netTVLoginModel);

        void onErrorGettingData(String message);
    }

    interface ISPloginInteractor {


        void getISPData(String username, String password, String firebaseToken, String groupId);


    }
}
