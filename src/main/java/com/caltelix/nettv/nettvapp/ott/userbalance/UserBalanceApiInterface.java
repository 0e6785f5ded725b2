/*
 * Declares the Retrofit call for the current user's balance and the interfaces that pass it
 * between view, presenter and interactor.
 */
package com.caltelix.nettv.nettvapp.ott.userbalance;

import com.caltelix.nettv.nettvapp.ott.entity.userbalance.UserBalance;

import io.reactivex.Observable;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;

/**
 * The signed-in user's wallet balance, plus its MVP contracts.
 */
public interface UserBalanceApiInterface {
    /**
     * Wrapping the body in Response lets callers read the HTTP status as well; the Authorization
     * header is supplied on each call.
     */
    @Headers({
            "X-Requested-With:XMLHttpRequest",
    })
    @GET("user/balance")
    Observable<Response<UserBalance>> getUserBalanceData(@Header("Authorization") String Authorization);

    //MVP

    interface UserBalanceView {
        void onFinishedGettingUserBalanceData(UserBalance userBalance);

        void onErrorGettingUserBalanceData(String error);
    }

    interface UserBalancePresenter {
        void getUserBalanceData(String Authorization);
    }

    interface UserBalanceInteractor {
        void getUserBalanceData(String Authorization);
    }

    /**
     * Has the same two callbacks as UserBalanceView.
     */
    interface UserBalanceListener {
        void onFinishedGettingUserBalanceData(UserBalance userBalance);

        void onErrorGettingUserBalanceData(String error);
    }
}
