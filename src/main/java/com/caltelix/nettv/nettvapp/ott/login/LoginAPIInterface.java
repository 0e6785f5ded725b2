/*
 * Declares the Retrofit endpoints for each sign-in route (username/password, Facebook, Ncell,
 * Smartcell, ISP, Barahi) and for the forgot-password code request, next to nested view,
 * presenter, interactor and listener contracts for each route. In the Barahi classes, a presenter
 * implements both its presenter and listener contracts and hands the arguments to an interactor
 * built with itself as listener. The interactor calls the endpoint declared here and reports back
 * through the listener, which forwards the result to the view. Each endpoint returns an Observable
 * of a Retrofit Response, so the caller can branch on the HTTP status and read the error body
 * itself.
 */
package com.caltelix.nettv.nettvapp.ott.login;

import com.caltelix.nettv.nettvapp.ott.entity.ForgetPassword;
import com.caltelix.nettv.nettvapp.ott.entity.User;

import io.reactivex.Observable;

import retrofit2.Response;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Retrofit turns only the annotated methods into HTTP calls; the nested interfaces are separate
 * plain Java types it does not touch.
 */
public interface LoginAPIInterface {

    //-----------------------------------------------------------------
    //  Login API View, Presenter, Interactor, DataListener
    //-----------------------------------------------------------------
    interface LoginView {
        void onFinishedGettingLoginData(User user);
        void onErrorGettingLoginData(String err_msg);
    }

    /**
     * Entry point for a username/password login; its six arguments follow the same order as
     * getNormalData, so an implementation can pass them straight through.
     */
    interface LoginPresenter {
        void getLoginUpdateData(String userName, String password, String fcmToken, String deviceModel, String deviceVersion, String os);
    }

    interface LoginDataInteractor {
        void getLoginData(String userName, String password, String fcmToken, String deviceModel, String deviceVersion, String os);
    }

    /**
     * Result side of the login flow: the interactor calls one of these two methods, and an
     * implementing presenter relays it to LoginView.
     */
    interface LoginDataListener {
        void onFinishedGettingLoginUpdateData(User user);
        void onErrorGettingLoginUpdateData(String error_msg);
    }

    @FormUrlEncoded
    @Headers({"X-Requested-With:XMLHttpRequest"})
    @POST("login")
    Observable<Response<User>> getNormalData(
            @Field("username") String userName,
            @Field("password") String password,
            @Field("firebaseToken") String fcmToken,
            @Field("device_model") String deviceModel,
            @Field("device_version") String deviceVersion,
            @Field("os") String os);

    //-----------------------------------------------------------------
    //  Facebook Login API View, Presenter, Interactor, DataListener
    //-----------------------------------------------------------------

    interface FacebookLoginView {
        void onFinishedGettingFacebookData(User user);
        void onErrorGettingFacebookData(String err_msg);
    }

    interface FacebookPresenter {
        /**
         * Nine positional String arguments with nothing to tell them apart, so a swapped pair such
         * as first_name and last_name still compiles; keep the order aligned with getFacebookData.
         */
        void getFacebookUpdateData(String user_name,
                                   String first_name,
                                   String last_name,
                                   String userEmail,
                                   String profile_image,
                                   String firebaseToken,
                                   String deviceModel,
                                   String deviceVersion,
                                   String os);
    }

    interface FacebookDataInteractor {
        void getFacebookData(String user_name,
                             String first_name,
                             String last_name,
                             String userEmail,
                             String profile_image,
                             String firebaseToken,
                             String deviceModel,
                             String deviceVersion,
                             String os);
    }

    interface FacebookDataListener {
        void onFinishedGettingFacebookUpdateData(User user);
        void onErrorGettingFacebookUpdateData(String err_msg);
    }

    /**
     * Sends user_name under the wire name userId and profile_image as avatar; the other profile
     * values go as firstName, lastName and email.
     */
    @FormUrlEncoded
    @Headers({"X-Requested-With:XMLHttpRequest"})
    @POST("facebook/login")
    Observable<Response<User>> getFacebookData(
            @Field("userId") String user_name,
            @Field("firstName") String first_name,
            @Field("lastName") String last_name,
            @Field("email") String userEmail,
            @Field("avatar") String profile_image,
            @Field("firebaseToken") String firebaseToken,
            @Field("device_model") String deviceModel,
            @Field("device_version") String deviceVersion,
            @Field("os") String os);

    //-----------------------------------------------------------------
    //  Ncell Login API View, Presenter, Interactor, DataListener
    //-----------------------------------------------------------------
    @Headers({"X-Requested-With:XMLHttpRequest"})
    @GET("login/ncell")
    Observable<Response<User>> getNcellData(@Query("firebaseToken") String fcmToken,
                                            @Query("device_model") String deviceModel,
                                            @Query("device_version") String deviceVersion,
                                            @Query("os") String os);


    /**
     * Ncell and Smartcell sign-in take no credentials from the user: their endpoints carry only
     * the push token and device details.
     */
    interface NcellView {
        void onFinishedGettingNcellData(User user);
        void onErrorGettingNcellData(String err_msg);
    }

    interface NcellPresenter {
        void getNcellUpdateData(String firebaseToken,
                                String deviceModel,
                                String deviceVersion,
                                String os);

    }

    interface NcellDataInteractor {
        void getNcellData(String firebaseToken,
                          String deviceModel,
                          String deviceVersion,
                          String os);

    }

    interface NcellDataListener {
        void onFinishedGettingNcellUpdateData(User user);
        void onErrorGettingNcellUpdateData(String err_msg);

    }


    //-----------------------------------------------------------------
    //  Smartcell Login API View, Presenter, Interactor, DataListener
    //-----------------------------------------------------------------

    interface SmartcellView {
        void onFinishedGettingSmartcellData(User user);
        void onErrorGettingSmartcellData(String err_msg);
    }

    interface SmartcellPresenter {
        void getSmartcellUpdateData(String firebaseToken,
                                    String deviceModel,
                                    String deviceVersion,
                                    String os);
    }

    interface SmartcellDataInteractor {
        void getSmartcellData(String firebaseToken,
                              String deviceModel,
                              String deviceVersion,
                              String os);
    }

    interface SmartcellDataListener {
        void onFinishedGettingSmartcellUpdateData(User user);
        void onErrorGettingSmartcellUpdateData(String err_msg);
    }

    /**
     * Unlike the form POSTs, this GET, like getNcellData above, puts its four values in the URL
     * query string; a null value is left out of the query.
     */
    @Headers({"X-Requested-With:XMLHttpRequest"})
    @GET("login/smartcell")
    Observable<Response<User>> getSmartcellData(
            @Query("firebaseToken") String firebaseToken,
            @Query("device_model") String deviceModel,
            @Query("device_version") String deviceVersion,
            @Query("os") String os
    );

    //-----------------------------------------------------------------
    //  ISP Login API View, Presenter, Interactor, DataListener
    //-----------------------------------------------------------------
    interface ISPloginView {
        void onFinishGettingISPData(User user);
        void onErrorGettingISPData(String err_msg);
    }

    interface ISPLoginPresenter {
        /**
         * The ispid argument sits between fcmToken and deviceModel here and in getISPData, and is
         * sent to the server as groupId.
         */
        void setISPData(String username,
                        String password,
                        String fcmToken,
                        String ispid,
                        String deviceModel,
                        String deviceVersion,
                        String os);
    }

    interface ISPloginInteractor {
        void getISPData(String username,
                        String password,
                        String fcmToken,
                        String ispid,
                        String deviceModel,
                        String deviceVersion,
                        String os);
    }

    interface ISPLoginListner {
        void onFinishGettingData(User user);
        void onErrorGettingData(String err_msg);
    }

    /**
     * The credential parameters are named topayUserEmail and topayPassword here but are sent as
     * username and password, the same wire names getNormalData uses; only the path and the added
     * groupId differ.
     */
    @FormUrlEncoded
    @Headers({"X-Requested-With:XMLHttpRequest"})
    @POST("ispLogin")
    Observable<Response<User>> getIspData(
            @Field("username") String topayUserEmail,
            @Field("password") String topayPassword,
            @Field("firebaseToken") String firebaseToken,
            @Field("groupId") String ispId,
            @Field("device_model") String deviceModel,
            @Field("device_version") String deviceVersion,
            @Field("os") String os);


    //-----------------------------------------------------------------
    //  Barahi Login API View, Presenter, Interactor, DataListener
    //-----------------------------------------------------------------
    interface BarahiView {
       void onFinishedGettingBarahiData(User user);
       void onErrorGettingBarahiData(String err_msg);
    }

    interface BarahiPresenter {

        /**
         * Barahi takes only credentials and the push token; unlike the other sign-in routes, no
         * device model, version or OS is sent.
         */
        void getBarahiData(String username,
                           String password,
                           String firebaseToken);
    }

    /**
     * Same signature as BarahiPresenter.getBarahiData, so BarahiPresImpl forwards the call
     * unchanged.
     */
    interface BarahiDataInteractor {
        void getBarahiData(String username,
                           String password,
                           String firebaseToken);
    }

    /**
     * Method names mirror BarahiView exactly, so the presenter relays each callback with a
     * one-to-one call.
     */
    interface BarahiDataListener {
        void onFinishedGettingBarahiData(User user);
        void onErrorGettingBarahiData(String err_msg);
    }

    /**
     * Posts to barahi/login; a non-2xx status is still delivered as a Response, which
     * BarahiDataModel inspects by its code.
     */
    @FormUrlEncoded
    @Headers({"X-Requested-With:XMLHttpRequest"})
    @POST("barahi/login")
    Observable<Response<User>> getBarahiData(
            @Field("username") String barahi_user_name,
            @Field("password") String password,
            @Field("firebaseToken") String firebaseToken);


    //-----------------------------------------------------------------
    //  Forget Password API View, Presenter, Interactor, DataListener
    //-----------------------------------------------------------------

    interface ForgetPasswordView {
        /**
         * Receives the ForgetPassword entity parsed from the password/forgot/code response, not a
         * User.
         */
        void onFinishedGettingForgetPasswordData(ForgetPassword forgetPassword);
        void onErrorGettingForgetPasswordData(String err_msg);
    }

    interface ForgetPasswordPresenter {
        void getForgetPasswordUpdateData(String email);
    }

    interface ForgetPasswordInteractor {
        void getForgetPasswordData(String email);
    }

    interface ForgetPasswordListener {
        void onFinishedGettingForgetPasswordUpdateData(ForgetPassword forgetPassword);
        void onErrorGettingForgetPasswordUpdateData(String err_msg);
    }

    /**
     * Sends only the address, under the form field user_email.
     */
    @FormUrlEncoded
    @Headers({"X-Requested-With:XMLHttpRequest"})
    @POST("password/forgot/code")
    Observable<Response<ForgetPassword>> getForgetPasswordData(
            @Field("user_email") String email);


}
