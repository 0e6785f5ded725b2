/*
 * Sends the eSewa verification POST and turns its result into a listener callback. The request
 * runs on the IO scheduler and results are delivered on the Android main thread. Thrown errors are
 * retried before the exception type is mapped to a message. Received responses are sorted by
 * status code: 200 passes the body on, 404 tries to read a server message, and every other code
 * gets a fixed text.
 */
package com.caltelix.nettv.nettvapp.ott.paymentverification.esewaverification;

import com.google.gson.Gson;
import com.caltelix.nettv.nettvapp.common.ApiManager;
import com.caltelix.nettv.nettvapp.ott.entity.esewa.EsewaError;
import com.caltelix.nettv.nettvapp.ott.entity.esewa.EsewaVerificationAndBalanceUpdateData;
import com.caltelix.nettv.nettvapp.ott.paymentverification.VerificationApiInterface;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.HttpException;
import retrofit2.Response;

import timber.log.Timber;

public class EsewaVerificationDataModel implements VerificationApiInterface.EsewaVerificationAndBalanceUpdateInteractor {
    VerificationApiInterface.EsewaVerificationAndBalanceUpdateListener esewaVerificationAndBalanceUpdateListener;

    public EsewaVerificationDataModel(VerificationApiInterface.EsewaVerificationAndBalanceUpdateListener esewaVerificationAndBalanceUpdateListener) {
        this.esewaVerificationAndBalanceUpdateListener = esewaVerificationAndBalanceUpdateListener;
    }
    @Override
    public void getEsewaVerificationAndBalanceUpdateData(String token, String productId, String amount, String referenceId) {
    Timber.d("getEsewaVerificationAndBalanceUpdateData");
    // Builds the service from the shared adapter on each call. The relative path resolves against
    // that adapter's base URL.
    Observable<Response<EsewaVerificationAndBalanceUpdateData>> esewaVerificationAndBalanceUpdateDataObservable =
            ApiManager.getAdapter().create(VerificationApiInterface.class).getEsewaVerificationAndBalanceUpdateData(token,productId,amount,referenceId);
    // retry(10) resubscribes after a thrown error up to ten more times, so the POST can be sent up
    // to eleven times before onError runs. Non-2xx responses arrive through onNext and are never
    // retried.
    esewaVerificationAndBalanceUpdateDataObservable.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).unsubscribeOn(Schedulers.io()).retry(10).subscribe(new Observer<Response<EsewaVerificationAndBalanceUpdateData>>() {
        @Override
        public void onSubscribe(Disposable d) {

        }

        @Override
        public void onNext(Response<EsewaVerificationAndBalanceUpdateData> esewaVerificationAndBalanceUpdateDataResponse) {
            Gson gson = new Gson();
            Timber.d("responsebody" + esewaVerificationAndBalanceUpdateDataResponse.body());
            // Only exactly 200 counts as success. For example, a 201 falls through to the last
            // else and gets the generic message.
            if (esewaVerificationAndBalanceUpdateDataResponse.code() == 200) {
                esewaVerificationAndBalanceUpdateListener.onFinishedEsewaVerificationAndBalanceUpdateData(esewaVerificationAndBalanceUpdateDataResponse.body());
            }
            else if (esewaVerificationAndBalanceUpdateDataResponse.code() == 404) {
                String responseErrorString = null;
                try {
                    // Reading the error body consumes it. If reading fails, the string stays null
                    // and Gson returns null for it, so the generic message is sent below.
                    responseErrorString = esewaVerificationAndBalanceUpdateDataResponse.errorBody().string();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                EsewaError error = null;
                try {
                    error = gson.fromJson(responseErrorString, EsewaError.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The server's own message is used only when the JSON parsed and contains a nested
                // error object.
                if (error != null && error.getError() != null) {
                    esewaVerificationAndBalanceUpdateListener.onErrorEsewaVerificationAndBalanceUpdateData(error.getError().getMessage());
                } else {
                    esewaVerificationAndBalanceUpdateListener.onErrorEsewaVerificationAndBalanceUpdateData("Error: Data could not be fetched");
                }
            }
            //For 401 to 403, 422 and 500
            else if ((esewaVerificationAndBalanceUpdateDataResponse.code() >= 401 && esewaVerificationAndBalanceUpdateDataResponse.code() <= 403) ||
                    esewaVerificationAndBalanceUpdateDataResponse.code() == 422 || esewaVerificationAndBalanceUpdateDataResponse.code() == 500) {
                esewaVerificationAndBalanceUpdateListener.onErrorEsewaVerificationAndBalanceUpdateData("Error: Data could not be fetched");
            }
            //For 503
            else if (esewaVerificationAndBalanceUpdateDataResponse.code() == 503) {
                // 503 is the only code that gets this distinct message.
                esewaVerificationAndBalanceUpdateListener.onErrorEsewaVerificationAndBalanceUpdateData("Error: Internal server error");
            } else {
                esewaVerificationAndBalanceUpdateListener.onErrorEsewaVerificationAndBalanceUpdateData("Error: Data could not be fetched");
            }
        }

        @Override
        public void onError(Throwable e) {
            // Reached only after all retries have failed. Each exception type gets its own
            // message.
            if (e instanceof HttpException) {
                esewaVerificationAndBalanceUpdateListener.onErrorEsewaVerificationAndBalanceUpdateData("No Internet Connection.");
            } else if (e instanceof UnknownHostException) {
                esewaVerificationAndBalanceUpdateListener.onErrorEsewaVerificationAndBalanceUpdateData("Couldn't connect to server.");
            } else if (e instanceof SocketTimeoutException) {
                esewaVerificationAndBalanceUpdateListener.onErrorEsewaVerificationAndBalanceUpdateData("Connection timed out.");
            } else if (e instanceof ConnectException) {
                esewaVerificationAndBalanceUpdateListener.onErrorEsewaVerificationAndBalanceUpdateData("Couldn't connect to server. Please check your network connection.");
            } else {
                // Any other throwable, such as a failure converting the response body, gets this
                // catch-all text.
                esewaVerificationAndBalanceUpdateListener.onErrorEsewaVerificationAndBalanceUpdateData("Internal Server Error.");
            }
        }

        @Override
        public void onComplete() {

        }
    });
}
}
