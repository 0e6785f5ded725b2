/*
 * Retrofit declaration of a GET to "upcoming-programs" whose raw Response, wrapping an
 * UpcomingList, is emitted by an RxJava Observable.
 */
package com.caltelix.nettv.nettvapp.upcoming;

import com.caltelix.nettv.nettvapp.ott.entity.upcoming.UpcomingList;

import io.reactivex.Observable;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Headers;

public interface UpcomingApiInterface {


    @GET("upcoming-programs")
    @Headers("Content-Type:application/json")
    Observable<Response<UpcomingList>> sendUpcomingPrograms();
}
