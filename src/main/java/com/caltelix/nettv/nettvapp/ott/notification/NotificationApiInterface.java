/*
 * Retrofit endpoints for notifications: fetch one page, mark them seen, and record a click. Each
 * sends the caller's Authorization value and emits the whole Response, so the caller reads the
 * status code and error body itself.
 */
package com.caltelix.nettv.nettvapp.ott.notification;

import com.caltelix.nettv.nettvapp.ott.entity.channels.FailedToLoadSuccess;
import com.caltelix.nettv.nettvapp.ott.entity.notification.NotificationResponse;

import io.reactivex.Observable;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Query;

public interface NotificationApiInterface {

    @GET("notifications")
    @Headers("Content-Type:application/json")
    Observable<Response<NotificationResponse>> sendNotification(@Header("Authorization") String auth,@Query("page") int page);

    @GET("notifications/seen")
    @Headers("Content-Type:application/json")
    Observable<Response<FailedToLoadSuccess>> updateNotification(@Header("Authorization") String auth);

    /**
     * The clicked notification's id goes in the id query parameter.
     */
    @GET("notifications/click")
    @Headers("Content-Type:application/json")
    Observable<Response<FailedToLoadSuccess>> clickNotification(@Header("Authorization") String auth,@Query("id") int id);

}
