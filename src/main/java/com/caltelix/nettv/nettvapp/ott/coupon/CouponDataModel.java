/*
 * Performs the coupon network calls and turns every outcome into one response object published
 * through LiveData. sendCoupon and redeemCoupon each build the Retrofit service from ApiManager's
 * adapter, run the request on the io scheduler and deliver on the main thread. Each returns a new
 * MutableLiveData at once, which receives the outcome later. Outcomes are normalised into the
 * object's responseCode string: "200" on success, the numeric code for 401–404 and 422 with the
 * server error body parsed, and "SelfErrorCode" with a fixed message for any other status or a
 * transport failure.
 */
package com.caltelix.nettv.nettvapp.ott.coupon;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.caltelix.nettv.nettvapp.common.ApiManager;
import com.caltelix.nettv.nettvapp.ott.entity.coupon.CouponRedeemData;
import com.caltelix.nettv.nettvapp.ott.entity.coupon.CouponResponse;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.HttpException;
import retrofit2.Response;
import retrofit2.Retrofit;

import timber.log.Timber;

public class CouponDataModel {

    /**
     * Created on the first getInstance call and reused after that.
     */
    private static CouponDataModel couponDataModel =null;
    private static int objCount;
    final String TAG= this.getClass().getSimpleName();
    /**
     * Replaced on every request by a new service built from the adapter.
     */
    private CouponAPiInterface couponAPiInterface;


    private CouponDataModel() {
    }

    public static CouponDataModel getInstance() {
        // To ensure only one instance is created
        if(couponDataModel ==null){
            couponDataModel =new CouponDataModel();
        }

        return couponDataModel;
    }


    public  LiveData<CouponResponse> sendCoupon(final String Authorization) {
        Retrofit retrofit = ApiManager.getAdapter();

        // Each call gets its own LiveData, so its observers see only that request's result.
        final MutableLiveData<CouponResponse> data = new MutableLiveData<>();

        couponAPiInterface = retrofit.create(CouponAPiInterface.class);
       // subscribeOn keeps the network call off the main thread; observeOn brings callbacks back
       // to it, which LiveData.setValue requires.
       couponAPiInterface.getCoupon(Authorization)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<CouponResponse>>() {
                    // The Disposable is not kept, so the request is not cancelled when the caller
                    // goes away.
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Response<CouponResponse> response) {
                        Gson gson = new Gson();
                        CouponResponse dataObj= null;
                        Timber.d("responsebody"+response.body());

                        Log.d(TAG, "onNext: ");

                        // Only exactly 200 counts as success; the body is used as is, with
                        // responseCode set to "200" for the activity to compare against.
                        if(response.code()==200) {
                            dataObj = response.body();
                            dataObj.setResponseCode(String.valueOf(response.code()));
                        }
                        else if((response.code()>=401 && response.code()<=404)||response.code()==422){

                            try {
                                dataObj = gson.fromJson(response.errorBody().string(), CouponResponse.class);
                                if (dataObj == null) {
                                    dataObj = new CouponResponse();
                                }
                                dataObj.setResponseCode(String.valueOf(response.code()));
                                dataObj.setError(dataObj.getError());

                            } catch (IOException | JsonSyntaxException e) {
                                e.printStackTrace();
                            }

                        }
                        else {
                            // Any other status, e.g. 201 or 500, becomes "SelfErrorCode" with a
                            // generic message.
                            dataObj = new CouponResponse();
                            dataObj.setResponseCode("SelfErrorCode");
                            dataObj.setError("Internal Server Error.");
                        }


                        data.setValue(dataObj);
                    }

                    @Override
                    public void onError(Throwable e) {
                        CouponResponse dataObj = new CouponResponse();

                        dataObj.setResponseCode("SelfErrorCode");
                        if(e instanceof HttpException){
                            dataObj.setError("No Internet Connection.");

                        } else if(e instanceof UnknownHostException){
                            dataObj.setError("Couldn't connect to server.");

                        } else if(e instanceof SocketTimeoutException){
                            dataObj.setError("Connection timed out.");

                        }else if(e instanceof ConnectException){
                            dataObj.setError("Couldn't connect to server. Please check your network connection.");

                        }else{
                            dataObj.setError("Internal Server Error.");

                        }
                        data.setValue(dataObj);

                    }

                    @Override
                    public void onComplete() {

                    }
                });

        return data;
    }

    /**
     * Mirrors sendCoupon for the redeem endpoint, sending the coupon as a form field, with the
     * same status mapping and error messages.
     */
    public  LiveData<CouponRedeemData> redeemCoupon(final String Authorization, String coupon) {
        Retrofit retrofit = ApiManager.getAdapter();

        final MutableLiveData<CouponRedeemData> data = new MutableLiveData<>();

        couponAPiInterface = retrofit.create(CouponAPiInterface.class);
        couponAPiInterface.getRedeemData(Authorization,coupon)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<CouponRedeemData>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Response<CouponRedeemData> response) {
                        Gson gson = new Gson();
                        CouponRedeemData dataObj= null;
                        Timber.d("responsebody"+response.body());

                        Log.d(TAG, "onNext: ");

                        if(response.code()==200) {
                            dataObj = response.body();
                            dataObj.setResponseCode(String.valueOf(response.code()));
                        }
                        else if((response.code()>=401 && response.code()<=404)||response.code()==422){

                            try {
                                dataObj = gson.fromJson(response.errorBody().string(), CouponRedeemData.class);
                                if (dataObj == null) {
                                    dataObj = new CouponRedeemData();
                                }
                                dataObj.setResponseCode(String.valueOf(response.code()));
                                dataObj.setError(dataObj.getError());

                            } catch (IOException | JsonSyntaxException e) {
                                e.printStackTrace();
                            }

                        }
                        else {
                            // Any status other than 200, 401–404 or 422 is reported as a local
                            // error.
                            dataObj = new CouponRedeemData();
                            dataObj.setResponseCode("SelfErrorCode");
                            dataObj.setError("Internal Server Error.");
                        }
                        data.setValue(dataObj);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Same exception-to-message mapping as in sendCoupon.
                        CouponRedeemData dataObj = new CouponRedeemData();

                        dataObj.setResponseCode("SelfErrorCode");
                        if(e instanceof HttpException){
                            dataObj.setError("No Internet Connection.");

                        } else if(e instanceof UnknownHostException){
                            dataObj.setError("Couldn't connect to server.");

                        } else if(e instanceof SocketTimeoutException){
                            dataObj.setError("Connection timed out.");

                        }else if(e instanceof ConnectException){
                            dataObj.setError("Couldn't connect to server. Please check your network connection.");

                        }else{
                            dataObj.setError("Internal Server Error.");

                        }
                        data.setValue(dataObj);

                    }

                    @Override
                    public void onComplete() {

                    }
                });

        return data;
    }


}
