/*
 * Declares one Retrofit POST to menu/click that sends a MenuClick as a JSON body, with the token
 * in the Authorization header, and emits the raw Response.
 */
package com.caltelix.nettv.nettvapp.ott.footer_menu_click;

import com.caltelix.nettv.nettvapp.ott.entity.ForgetPassword;

import io.reactivex.Observable;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface FooterClickApiInterface {
    @Headers({"Content-Type:application/json"})
    @POST("menu/click")
    Observable<Response<ForgetPassword>> updateFooterMenuClick(@Header("Authorization") String jwtToken, @Body MenuClick menuClickedJson);
}
