/*
 * Sends a package coupon redeem request through Retrofit and RxJava and reports the outcome as
 * LiveData. The request runs on the io scheduler and results are delivered on the main thread,
 * which is why setValue is safe in the callbacks. Status 200 passes the body through, codes 401 to
 * 404 and 422 parse the error body with Gson, and thrown failures become a response marked
 * "SelfErrorCode" with a message chosen by exception type. Each call returns its own fresh
 * MutableLiveData.
 */
package com.caltelix.nettv.nettvapp.ott.coupon.coupon_package;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.caltelix.nettv.nettvapp.common.ApiManager;
import com.caltelix.nettv.nettvapp.ott.coupon.CouponAPiInterface;
import com.caltelix.nettv.nettvapp.ott.entity.coupon.CouponPackageResponse;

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

public class CouponPackageDataModel {
    /**
     * Created lazily on the first getInstance call and reused after that.
     */
    private static CouponPackageDataModel couponPackageDataModel;
    private CouponAPiInterface couponAPiInterface;
    private static int objCount;

    private CouponPackageDataModel() {
    }

    final String TAG = this.getClass().getSimpleName();

    public static CouponPackageDataModel getInstance() {
        if (couponPackageDataModel == null) {
            couponPackageDataModel = new CouponPackageDataModel();
        }
        return couponPackageDataModel;
    }

    public LiveData<CouponPackageResponse> sendPackageCoupon(String authToken, String coupon, int packId, String userId, String couponTo) {
        Retrofit retrofit = ApiManager.getAdapter();
        final MutableLiveData<CouponPackageResponse> mutableLiveData = new MutableLiveData<>();
        // A new API proxy is created on every call and overwrites this field.
        couponAPiInterface = retrofit.create(CouponAPiInterface.class);
        couponAPiInterface.getRedeemPackageData(authToken, coupon, packId, userId, couponTo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<CouponPackageResponse>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Response<CouponPackageResponse> issueResource) {
                        CouponPackageResponse couponPackageResponse = null;
                        Gson gson = new Gson();
                        Timber.d("responsebody" + issueResource.body());
                        Log.d(TAG, "onNext: ");
                        // The numeric status is stored back as a string, such as "200", because
                        // callers compare response codes as strings.
                        if (issueResource.code() == 200) {
                            couponPackageResponse = issueResource.body();
                            couponPackageResponse.setResponseCode(String.valueOf(issueResource.code()));
                        } else if (issueResource.code() >= 401 && issueResource.code() <= 404 || issueResource.code() == 422) {
                            try {
                                // The error body is expected to hold JSON of the same shape as a
                                // success response, including an error field.
                                couponPackageResponse = gson.fromJson(issueResource.errorBody().string(), CouponPackageResponse.class);
                                if (couponPackageResponse != null) {
                                    couponPackageResponse.setResponseCode(String.valueOf(issueResource.code()));
                                    couponPackageResponse.setError(couponPackageResponse.getError());
                                }

                            } catch (IOException | JsonParseException e) {
                                e.printStackTrace();
                            }
                            // Fallback for an unreadable or unparsable error body. For example, a
                            // 422 with a non-JSON body gives code "422" and the generic internal
                            // server error message.
                            if (couponPackageResponse == null) {
                                couponPackageResponse = new CouponPackageResponse();
                                couponPackageResponse.setResponseCode(String.valueOf(issueResource.code()));
                                couponPackageResponse.setError("Error: Internal server error");
                            }
                        }
                        // Any status not handled above leaves the value null, and null is what
                        // gets posted.
                        mutableLiveData.setValue(couponPackageResponse);
                    }

                    @Override
                    public void onError(Throwable e) {
                        CouponPackageResponse couponPackageResponse = new CouponPackageResponse();
                        // "SelfErrorCode" sets failures thrown before any HTTP response apart from
                        // real server status codes.
                        couponPackageResponse.setResponseCode("SelfErrorCode");
                        // Checks run in order and the first matching type picks the message; any
                        // other throwable gets the generic text.
                        if (e instanceof HttpException) {
                            couponPackageResponse.setError("No Internet Connection.");
                        } else if (e instanceof UnknownHostException) {
                            couponPackageResponse.setError("Couldn't connect to server.");
                        } else if (e instanceof SocketTimeoutException) {
                            couponPackageResponse.setError("Connection timed out.");
                        } else if (e instanceof ConnectException) {
                            couponPackageResponse.setError("Couldn't connect to server. Please check your network connection.");
                        } else {
                            couponPackageResponse.setError("Internal Server Error.");
                        }
                        mutableLiveData.setValue(couponPackageResponse);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
        // Returned right away, before the request finishes, and the result is set on it later.
        return mutableLiveData;
    }
}
