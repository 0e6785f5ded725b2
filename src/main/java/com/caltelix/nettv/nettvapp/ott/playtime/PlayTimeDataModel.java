/*
 * Sends a play-time report through a single shared instance and hands the outcome back as
 * LiveData. Each sendPlayTime call builds the API from the ApiManager adapter, subscribes on the
 * IO scheduler and delivers on the main thread. Every path ends with a PlayVideoResponse that
 * carries a response code and, on failure, an error message. An HTTP 200 gives the parsed body.
 * Any other status gives the parsed error body, or a fallback built from the code alone. Transport
 * failures are tagged with "SelfErrorCode" instead of a numeric status.
 */
package com.caltelix.nettv.nettvapp.ott.playtime;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.caltelix.nettv.nettvapp.common.ApiManager;
import com.caltelix.nettv.nettvapp.ott.entity.playtime.PlayVideo;
import com.caltelix.nettv.nettvapp.ott.entity.playtime.PlayVideoResponse;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.HttpException;
import retrofit2.Response;
import retrofit2.Retrofit;

import timber.log.Timber;

public class PlayTimeDataModel {

    final String TAG = getClass().getSimpleName();
    private static int objCount;

    private static PlayTimeDataModel playTimeDataModel;

    /**
     * The instance is created on the first call, and every later call returns that same instance.
     */
    public static PlayTimeDataModel getInstance() {
        if (playTimeDataModel == null) {
            playTimeDataModel = new PlayTimeDataModel();
        }
        return playTimeDataModel;
    }

    private PlayTimeDataModel() {
    }

    private PlayTimeApiInterface playTimeApiInterface;

    /**
     * Returns at once with an empty LiveData, which is set exactly once when the request finishes
     * or fails. Each call gets its own LiveData, so an observer sees only the result of the
     * request that produced it.
     */
    public LiveData<PlayVideoResponse> sendPlayTime(String authorization, PlayVideo playVideo) {
        Retrofit retrofitAdapter = ApiManager.getAdapter();
        final MutableLiveData<PlayVideoResponse> successResponseLiveData = new MutableLiveData<>();
        // The interface field is replaced on every call, so it always holds the proxy built for
        // the most recent request.
        playTimeApiInterface = retrofitAdapter.create(PlayTimeApiInterface.class);
        // observeOn(mainThread) is required because the callbacks use setValue, which
        // MutableLiveData accepts only on the main thread.
        playTimeApiInterface.getPlayTime(authorization, playVideo).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<PlayVideoResponse>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Response<PlayVideoResponse> response) {
                        Gson gson = new Gson();
                        PlayVideoResponse successResponse = null;
                        Timber.d("responsebody" + response.body());
                        Timber.e(TAG, "onNext: ");
                        // Only exactly 200 counts as success. Any other code, for example 401,
                        // takes the error-body branch.
                        if (response.code() == 200) {
                            successResponse = response.body();
                            successResponse.setResponseCode(String.valueOf(response.code()));
                        } else {
                            try {
                                // Reads the server's error JSON into the same response type, so
                                // the UI can handle success and failure through one type. A read
                                // or parse failure drops into the catch below.
                                successResponse = gson.fromJson(response.errorBody().string(), PlayVideoResponse.class);
                                successResponse.setResponseCode(String.valueOf(response.code()));
                            } catch (Exception e) {
                                e.printStackTrace();
                                // The fallback still records the real HTTP status, for example
                                // "500", so callers can tell it apart from transport errors.
                                successResponse = new PlayVideoResponse();
                                successResponse.setResponseCode(String.valueOf(response.code()));
                                successResponse.setError("Error: Data could not be fetched");
                            }
                        }
                        successResponseLiveData.setValue(successResponse);
                    }

                    @Override
                    public void onError(Throwable e) {
                        PlayVideoResponse response = new PlayVideoResponse();
                        // This non-numeric code lets observers tell a request that never got an
                        // HTTP reply from a server-side status.
                        response.setResponseCode("SelfErrorCode");
                        e.printStackTrace();
                        // The message depends on the exception type. UnknownHostException and
                        // SocketTimeoutException get their own texts, and anything unmatched falls
                        // to the internal-server-error text.
                        if (e instanceof HttpException) {
                            response.setError("Error: Data could not be fetched");
                        } else if (e instanceof UnknownHostException) {
                            response.setError("Could not connect to server");
                        } else if (e instanceof SocketTimeoutException) {
                            response.setError("TIME OUT Please check you connection.");
                        } else if (e instanceof ConnectException) {
                            response.setError("Error: Data could not be fetched");
                        } else {
                            response.setError("Error: Internal server error");
                        }
                        successResponseLiveData.setValue(response);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
        return successResponseLiveData;
    }
}
