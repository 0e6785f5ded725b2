/*
 * Declares the Retrofit calls used by the gift feature: sending a gift, looking up a recipient and
 * listing sent gifts. Each call returns an RxJava Observable of a Retrofit Response, so callers
 * see the HTTP status as well as the parsed body.
 */
package com.caltelix.nettv.nettvapp.ott.koseli;

import com.caltelix.nettv.nettvapp.ott.entity.koseli.KoseliData;
import com.caltelix.nettv.nettvapp.ott.entity.koseli.KoseliListData;
import com.caltelix.nettv.nettvapp.ott.entity.koseli.KoseliSentData;

import io.reactivex.Observable;

import retrofit2.Response;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface KoseliApiInterface {

    /**
     * Form-encoded POST whose fields carry the recipient email, type, package, time span,
     * duration, coupon code and subscription flag, authorised by the header token.
     */
    @FormUrlEncoded
    @POST("koseli/send")
    Observable<Response<KoseliSentData>> getSendGift(@Header("Authorization") String token,
                                                     @Field("email") String email,
                                                     @Field("type") String type,
                                                     @Field("package_id") int package_id,
                                                     @Field("time_span") String time_span,
                                                     @Field("duration") int duration,
                                                     @Field("coupon") String coupon,
                                                     @Field("is_subscribed") int is_subscribed);


    /**
     * The lookup sends only the search text, with no Authorization header.
     */
    @GET("koseli/user")
    Observable<Response<KoseliData>> getUserCheckedData(@Query("search") String username);

    @GET("koseli/gift/sent")
    Observable<Response<KoseliListData>> getSentGift(@Header("Authorization") String token);
}
