/*
 * Declares a parameterless GET for Ncell login that emits the raw response, together with view,
 * presenter, interactor and listener contracts. Those contracts hand back a User on success or a
 * message on failure.
 */
package com.caltelix.nettv.nettvapp.ott.login.ncell;

import com.caltelix.nettv.nettvapp.ott.entity.User;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Headers;

public interface NcellAPIInterface {
    /**
     * No arguments are sent. Only the fixed header goes out with the GET, and the raw body is left
     * for the caller to parse.
     */
    @GET("api/v1/ncell/login")
    @Headers({"X-Requested-With:XMLHttpRequest"})
    Observable<Response<ResponseBody>> getMainData(

    );


    interface NcellView {

        void onFinishedGettingNcellData(User netTVUpdateModel);

        void onErrorGettingNcellData(String message);

    }

    interface NcellPresenter {

        void getNcellUpdateData();

    }

    interface NcellDataInteractor {


        void getNcellData();

    }

    interface NcellDataListener {


        void onFinishedGettingNcellUpdateData(User netTVLoginModel);

        void onErrorGettingNcellUpdateData(String message);

    }
}
