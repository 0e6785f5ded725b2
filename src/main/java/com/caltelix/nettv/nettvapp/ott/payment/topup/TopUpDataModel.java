/*
 * Requests top-up data for a package from the payment API and reports the outcome to the listener
 * given at construction. getTopUpData builds a Retrofit service from ApiManager's adapter and
 * enqueues an asynchronous call that returns the raw body. The callback then parses that body with
 * Gson: a 200 reply becomes a TopUpData sent to onFinishedGettingTopUpData, and any other status
 * or a failure becomes a short message sent to onErrorGettingTopUpData.
 */
package com.caltelix.nettv.nettvapp.ott.payment.topup;

import android.util.Log;

import com.google.gson.Gson;
import com.caltelix.nettv.nettvapp.common.ApiManager;
import com.caltelix.nettv.nettvapp.ott.entity.payment.TopUpData;
import com.caltelix.nettv.nettvapp.ott.payment.PaymentApiInterface;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public class TopUpDataModel implements PaymentApiInterface.TopUpInteractor {
    final String logTag = getClass().getSimpleName();

    PaymentApiInterface.TopUpListener listener;

    public TopUpDataModel(PaymentApiInterface.TopUpListener listener) {
        this.listener = listener;
    }

    @Override
    public void getTopUpData(String token, String device_id, String package_id) {
        Log.d(logTag, "getTopUpData: ");
        // A new service proxy is created on each request, and the result arrives later through the
        // callback rather than from this method.
        PaymentApiInterface apiInterface = ApiManager.getAdapter().create(PaymentApiInterface.class);

        Call<ResponseBody> call = apiInterface.getTopUpData(token, device_id, package_id);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                Log.d(logTag, "onResponse: ");
                Gson gson = new Gson();
                Log.d(logTag, "onResponse: " + String.valueOf(response.body()));
                String response_string = null;


                if (response != null && response.body() != null) {
                    Log.d(logTag, "onResponse: body not null and empty");
                    try {
                        // string() reads and consumes the whole body, so the text is kept here for
                        // the later parse; if an IOException occurs, the text stays null.
                        response_string = response.body().string();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

                // Only status 200 counts as success, so a 204 or a 404 reply both end in the error
                // branch with the same generic text.
                if(response.code()==200) {
                    Log.d(logTag, "onResponse: 200");
                    // If the body could not be read, response_string is null and Gson returns null
                    // for it, so the listener receives null.
                    TopUpData topUpData = gson.fromJson(response_string, TopUpData.class);
                    listener.onFinishedGettingTopUpData(topUpData);
                }else {
                    listener.onErrorGettingTopUpData("Internal Server Error.");
                }

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.d(logTag, "onFailure: ");
                // Each known failure type maps to one fixed message and anything else gets the
                // generic text; a null throwable reports nothing.
                if (t != null) {
                    if(t instanceof HttpException){
                        listener.onErrorGettingTopUpData("No Internet Connection.");
                    }else if(t instanceof UnknownHostException){
                        listener.onErrorGettingTopUpData("Couldn't connect to server.");
                    }else if(t instanceof SocketTimeoutException){
                        listener.onErrorGettingTopUpData("Connection timed out.");
                    }else if(t instanceof ConnectException){
                        listener.onErrorGettingTopUpData("Couldn't connect to server. Please check your network connection.");
                    } else{
                        listener.onErrorGettingTopUpData("Internal Server Error.");
                    }
                }
            }
        });
    }
}
