/*
 * Declares a Retrofit POST to "esewa/verify" that sends form fields, together with the MVP
 * contracts for eSewa verification. A view calls the presenter, the presenter hands the call to
 * the interactor, and the interactor reports back through the listener, which the presenter
 * forwards to the view. Presenter and interactor take the same four strings; view and listener
 * share the same pair of success and error callbacks.
 */
package com.caltelix.nettv.nettvapp.ott.paymentverification;

import com.caltelix.nettv.nettvapp.ott.entity.esewa.EsewaVerificationAndBalanceUpdateData;

import io.reactivex.Observable;

import retrofit2.Response;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface VerificationApiInterface {
    /**
     * Every call sends the fixed X-Requested-With header, while the Authorization value is passed
     * per call. Wrapping the body in Response means non-2xx status codes still arrive as normal
     * values with their codes, not as stream errors.
     */
    @Headers("X-Requested-With:XMLHttpRequest")
    @FormUrlEncoded
    @POST("esewa/verify")
    Observable<Response<EsewaVerificationAndBalanceUpdateData>>getEsewaVerificationAndBalanceUpdateData(@Header("Authorization") String token,
                                                                                       @Field("productId") String productId,
                                                                                       @Field("amount") String amount,
                                                                                       @Field("referenceId") String referenceId);

    /**
     * Implemented by EsewaVerificationPresImpl, which hands the call unchanged to the interactor.
     */
    interface EsewaVerificationAndBalanceUpdatePresenter{
        void getEsewaVerificationAndBalanceUpdateData(String token, String productId,String amount,String referenceId);
    }
    /**
     * Implemented by EsewaVerificationDataModel, which makes the actual network call.
     */
    interface EsewaVerificationAndBalanceUpdateInteractor{
        void getEsewaVerificationAndBalanceUpdateData(String token, String productId,String amount,String referenceId);
    }

    /**
     * Gets either the parsed verification data or a readable error message for each request.
     */
    interface EsewaVerificationAndBalanceUpdateView {
        void onFinishedEsewaVerificationAndBalanceUpdateData(EsewaVerificationAndBalanceUpdateData esewaVerificationAndBalanceUpdateData);

        void onErrorEsewaVerificationAndBalanceUpdateData(String message);
    }
    /**
     * Callback used by the interactor. EsewaVerificationPresImpl implements it and relays it to
     * the view.
     */
    interface EsewaVerificationAndBalanceUpdateListener{
        void onFinishedEsewaVerificationAndBalanceUpdateData(EsewaVerificationAndBalanceUpdateData esewaVerificationAndBalanceUpdateData);

        void onErrorEsewaVerificationAndBalanceUpdateData(String message);
    }
}
