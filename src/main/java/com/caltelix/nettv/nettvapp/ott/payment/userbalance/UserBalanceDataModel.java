/*
 * Fetches a customer's balance data from the payment API and passes the outcome to the listener
 * given at construction. getUserBalanceData sends the token and numeric customer ID through a
 * Retrofit call that returns the raw body, and the callback turns that body into UserData with
 * Gson. A 200 status becomes onFinishedGettingUserBalanceData; any other status, or a failure,
 * becomes a fixed message through onErrorGettingUserBalanceData.
 */
package com.caltelix.nettv.nettvapp.ott.payment.userbalance;

import android.util.Log;

import com.google.gson.Gson;
import com.caltelix.nettv.nettvapp.common.ApiManager;
import com.caltelix.nettv.nettvapp.ott.entity.payment.UserData;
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

public class UserBalanceDataModel implements PaymentApiInterface.UserBalanceInteractor {
    final String logTag = getClass().getSimpleName();

    PaymentApiInterface.UserBalanceListener listener;

    public UserBalanceDataModel(PaymentApiInterface.UserBalanceListener listener) {
        this.listener = listener;
    }

    @Override
    public void getUserBalanceData(String token, int customerID) {
        Log.d(logTag, "getUserBalanceData: ");
        // The service is rebuilt from ApiManager's adapter for every request; enqueue runs the
        // call off the caller and answers through the callback below.
        PaymentApiInterface apiInterface = ApiManager.getAdapter().create(PaymentApiInterface.class);

        Call<ResponseBody> call = apiInterface.getUserBalanceData(token, customerID);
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
                        // The body can be read only once, so its text is stored before the status
                        // check; a read error leaves it null.
                        response_string = response.body().string();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

                // Any status other than exactly 200 is treated as an error; for example, a 500
                // reply yields "Internal Server Error." whatever the body says.
                if(response.code()==200) {
                    Log.d(logTag, "onResponse: 200");
                    // A null string from a failed read makes Gson return null, which is then
                    // passed to the listener as the balance data.
                    UserData radiusUserData = gson.fromJson(response_string, UserData.class);
                    listener.onFinishedGettingUserBalanceData(radiusUserData);
                }else {
                    listener.onErrorGettingUserBalanceData("Internal Server Error.");
                }

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.d(logTag, "onFailure: ");
                // Unknown host, timeout and refused connection each get their own message; a
                // throwable of any other type gets the generic text.
                if (t != null) {
                    if(t instanceof HttpException){
                        listener.onErrorGettingUserBalanceData("No Internet Connection.");
                    }else if(t instanceof UnknownHostException){
                        listener.onErrorGettingUserBalanceData("Couldn't connect to server.");
                    }else if(t instanceof SocketTimeoutException){
                        listener.onErrorGettingUserBalanceData("Connection timed out.");
                    }else if(t instanceof ConnectException){
                        listener.onErrorGettingUserBalanceData("Couldn't connect to server. Please check your network connection.");
                    } else{
                        listener.onErrorGettingUserBalanceData("Internal Server Error.");
                    }
                }
            }
        });
    }
}
