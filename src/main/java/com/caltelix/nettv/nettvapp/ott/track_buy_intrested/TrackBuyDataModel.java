/*
 * Sends a buy-click report through a shared singleton and returns a LiveData that later receives
 * one FailedToLoadSuccess. The request runs on the IO scheduler, and the result is set on the main
 * thread. A 200 reply yields its body. Another status yields the parsed error body, or null if
 * that body cannot be read. A transport failure yields a locally built object whose response code
 * is SelfErrorCode.
 */
package com.caltelix.nettv.nettvapp.ott.track_buy_intrested;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.caltelix.nettv.nettvapp.common.ApiManager;
import com.caltelix.nettv.nettvapp.ott.entity.channels.FailedToLoadSuccess;

import io.reactivex.Observable;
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

public class TrackBuyDataModel {
    private static TrackBuyDataModel trackBuyDataModel;
    private BuyTrackAPIInterface buyTrackAPIInterface;

    private TrackBuyDataModel(){
    }

    /**
     * The instance is created on the first call and reused afterwards. The only thing it keeps
     * between requests is the last created service.
     */
    public static TrackBuyDataModel getInstance(){
        if (trackBuyDataModel == null){
            trackBuyDataModel = new TrackBuyDataModel();
        }
        return trackBuyDataModel;
    }

    public LiveData<FailedToLoadSuccess> sendTrackData(String token, int product_id, String product_type, String duration){
        Retrofit retrofitAdapter = ApiManager.getAdapter();
        // A new LiveData is made for each call and returned before the request finishes, so the
        // caller must observe it to get the result.
        MutableLiveData<FailedToLoadSuccess> mutableLiveData = new MutableLiveData<>();
        buyTrackAPIInterface = retrofitAdapter.create(BuyTrackAPIInterface.class);
        Observable<Response<FailedToLoadSuccess>> responseObservable = buyTrackAPIInterface.getChannelNcellPackage(
                token,product_id,product_type,duration
        );

        responseObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<FailedToLoadSuccess>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Response<FailedToLoadSuccess> failedToLoadSuccessResponse) {
                        FailedToLoadSuccess failedToLoadSuccess = null;
                        Gson gson = new Gson();
                        Timber.d("responsebody" + String.valueOf(failedToLoadSuccessResponse.body()));
                        Log.d("Fabric", "onNext: ");
                        if (failedToLoadSuccessResponse.code() == 200) {
                            failedToLoadSuccess = failedToLoadSuccessResponse.body();
                            // The status code is stored as text, so a success carries "200" in its
                            // response code.
                            failedToLoadSuccess.setResponseCode(String.valueOf(failedToLoadSuccessResponse.code()));
                        }else{
                            try {
                                // Non-200 replies are decoded from the error body into the same
                                // type. If reading or parsing fails, the exception is only printed
                                // and null is posted.
                                failedToLoadSuccess = gson.fromJson(failedToLoadSuccessResponse.errorBody().string(),FailedToLoadSuccess.class);
                                if (failedToLoadSuccess != null) {
                                    failedToLoadSuccess.setResponseCode(String.valueOf(failedToLoadSuccessResponse.code()));
                                }
                            } catch (IOException | JsonSyntaxException e) {
                                e.printStackTrace();
                            }
                        }

                        // setValue is allowed here because observeOn delivers this callback on the
                        // main thread.
                        mutableLiveData.setValue(failedToLoadSuccess);
                    }

                    @Override
                    public void onError(Throwable e) {
                        FailedToLoadSuccess error = new FailedToLoadSuccess();
                        // SelfErrorCode marks failures raised before any server reply, as opposed
                        // to the numeric codes set in onNext.
                        error.setResponseCode("SelfErrorCode");
                        if (e instanceof HttpException) {

                            error.setError("No Internet Connection.");

                        } else if (e instanceof UnknownHostException) {
                            error.setError("Couldn't connect to server.");
                        } else if (e instanceof SocketTimeoutException) {
                            error.setError("Connection timed out.");
                        } else if (e instanceof ConnectException) {
                            error.setError("Couldn't connect to server. Please check your network connection.");
                        } else {
                            error.setError("Internal Server Error.");
                        }
                        mutableLiveData.setValue(error);
                    }

                    @Override
                    public void onComplete() {

                    }
                });

        return mutableLiveData;
    }
}
