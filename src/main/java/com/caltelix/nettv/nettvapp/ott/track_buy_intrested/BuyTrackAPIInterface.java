/*
 * Declares the form-encoded POST that reports a click on a buy button. It sends the authorization
 * header, with product id, product type and duration as form fields. The reply is parsed as
 * FailedToLoadSuccess inside a Retrofit Response, so callers can read both the status code and the
 * error body.
 */
package com.caltelix.nettv.nettvapp.ott.track_buy_intrested;

import com.caltelix.nettv.nettvapp.ott.entity.channels.FailedToLoadSuccess;

import io.reactivex.Observable;

import retrofit2.Response;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface BuyTrackAPIInterface {
    @FormUrlEncoded
    @POST("reporting/clicked/button/buy")
    Observable<Response<FailedToLoadSuccess>> getChannelNcellPackage(@Header("Authorization")String authKey,
                                                                     @Field("product_id") int product_id,
                                                                     @Field("product_type") String product_type,
                                                                     @Field("duration") String duration);
}
