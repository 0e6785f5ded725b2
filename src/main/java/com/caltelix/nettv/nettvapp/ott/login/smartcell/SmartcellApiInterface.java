/*
 * Declares the parameterless Smartcell login GET, which emits the raw response. Beside it are
 * view, presenter, interactor and listener contracts whose callbacks yield a User on success or a
 * message on failure.
 */
package com.caltelix.nettv.nettvapp.ott.login.smartcell;

import com.caltelix.nettv.nettvapp.ott.entity.User;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Headers;

public interface SmartcellApiInterface {
    /**
     * Carries no parameters. Only the fixed header is sent, and the body comes back unparsed.
     */
    @GET("api/v1/smartcell/login")
    @Headers({"X-Requested-With:XMLHttpRequest"})
    Observable<Response<ResponseBody>> getMainData(

    );


    interface SmartcellView {

        void onFinishedGettingSmartcellData(User netTVUpdateModel);

        void onErrorGettingSmartcellData(String message);

    }

    interface SmartcellPresenter {

        void getSmartcellUpdateData();

    }

    interface SmartcellDataInteractor {


        void getSmartcellData();

    }

    interface SmartcellDataListener {


        void onFinishedGettingSmartcellUpdateData(User netTVLoginModel);

        void onErrorGettingSmartcellUpdateData(String message);

    }
}
