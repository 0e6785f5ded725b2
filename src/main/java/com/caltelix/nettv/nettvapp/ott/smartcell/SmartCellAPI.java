/*
 * Declares three Retrofit calls for Smartcell channel packages: listing packages, buying one, and
 * unsubscribing a phone number. Each takes the Authorization header value as its first argument
 * and returns an Observable of the raw Response, so callers must check the status code themselves.
 */
package com.caltelix.nettv.nettvapp.ott.smartcell;

import com.caltelix.nettv.nettvapp.ott.entity.ncell.NcellChannelPackage;
import com.caltelix.nettv.nettvapp.ott.entity.ncell.NcellPackageSuccessResponse;
import com.caltelix.nettv.nettvapp.ott.entity.ncell.NcellPhoneNumberResponse;

import io.reactivex.Observable;

import retrofit2.Response;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface SmartCellAPI {

    @GET("api/v3/packages/smartcell")
    Observable<Response<NcellChannelPackage>> getChannelSmartCellPackage(
            @Header("Authorization") String authorization
    );

    /**
     * Java parameter names differ from the form fields: timespam is sent as timeSpan, value as
     * duration, paymentMethod as code, status as is_subscribed and num as phone.
     */
    @FormUrlEncoded
    @POST("api/v3/purchase/channel/package/smartcell")
    Observable<Response<NcellPackageSuccessResponse>> buySmartCellPackage(
            @Header("Authorization") String authorization,
            @Field("channelPackageId") int channelPackageId,
            @Field("timeSpan") String timespam,
            @Field("duration") String value,
            @Field("code") String paymentMethod,
            @Field("is_subscribed") String status,
            @Field("phone") String num
    );

    /**
     * Sends the phone number and code as form fields in a POST.
     */
    @FormUrlEncoded
    @POST("api/v3/unsubscribe/packages/smartcell")
    Observable<Response<NcellPhoneNumberResponse>> unSubscribeSmartCell(
            @Header("Authorization") String authorization,
            @Field("phone") String phoneNum,
            @Field("code") String code
    );
}
