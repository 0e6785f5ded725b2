/*
 * Requests the network header for one smartcell id through Retrofit and turns the outcome into one
 * callback on the listener given at construction. The request runs on the io scheduler and results
 * are delivered on the Android main thread, so listener methods run on the UI thread. Status 200
 * hands the body and the caller's position to successfulNetworkSmartcellHeader. Any other status,
 * and any thrown failure, ends in networkSmartcellHeaderError with a fixed or server-supplied
 * message.
 */
package com.caltelix.nettv.nettvapp.ott.networkheader.smartcell;

import com.google.gson.Gson;
import com.caltelix.nettv.nettvapp.common.ApiManager;
import com.caltelix.nettv.nettvapp.ott.entity.NetworkHeaderResponse;
import com.caltelix.nettv.nettvapp.ott.entity.UserError;
import com.caltelix.nettv.nettvapp.ott.networkheader.NetworkHeaderApiInterface;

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

public class NetworkSmartcellHeaderModel implements NetworkHeaderApiInterface.NetworkSmartcellHeaderInteractor {
    /**
     * Receives every result. It is set once in the constructor and used from the main-thread
     * callbacks below.
     */
    NetworkHeaderApiInterface.NetworkSmartcellHeaderListener networkSmartcellHeaderListener;

    public NetworkSmartcellHeaderModel(NetworkHeaderApiInterface.NetworkSmartcellHeaderListener networkSmartcellHeaderListener) {
        this.networkSmartcellHeaderListener = networkSmartcellHeaderListener;
    }

    /**
     * The position is not part of the request. It is carried through the closure and handed back
     * on success so the caller can match the response to the item that asked for it, but no error
     * callback carries it.
     */
    @Override
    public void networkSmartcellHeader(String smartcellId, final int position) {
        // A fresh API proxy is created from the shared adapter on each call.
        Retrofit retrofit = ApiManager.getAdapter();
        NetworkHeaderApiInterface apiInterface = retrofit.create(NetworkHeaderApiInterface.class);
        apiInterface.networkSmartcellHeader(smartcellId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<NetworkHeaderResponse>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Response<NetworkHeaderResponse> NetworkHeaderResponseResponse) {
                        // parses the error body when the request fails
                        Gson gson = new Gson();
                        Timber.d("responsebody" + String.valueOf(NetworkHeaderResponseResponse.body()));
                        // Only an exact 200 counts as success. Another 2xx such as 204 falls
                        // through to the last branch and reports that data could not be fetched.
                        if (NetworkHeaderResponseResponse.code() == 200){
                            networkSmartcellHeaderListener.successfulNetworkSmartcellHeader(NetworkHeaderResponseResponse.body(), position);
                        } else if ( (NetworkHeaderResponseResponse.code() >= 401 && NetworkHeaderResponseResponse.code() <= 404) || NetworkHeaderResponseResponse.code() == 422){
                            // these error codes carry a UserError body with the message
                            try {
                                // The error body is read as JSON shaped as UserError. If the body
                                // is missing, empty or not parseable, for example a 404 whose body
                                // is an HTML page, the catch below reports the generic server
                                // error instead.
                                UserError result = gson.fromJson(NetworkHeaderResponseResponse.errorBody().string(), UserError.class);
                                networkSmartcellHeaderListener.networkSmartcellHeaderError(result.getError());
                            } catch (Exception e ){
                                e.printStackTrace();
                                networkSmartcellHeaderListener.networkSmartcellHeaderError("Error: Internal server error");
                            }
                        } else if (NetworkHeaderResponseResponse.code() == 503 || NetworkHeaderResponseResponse.code() == 500){
                            // if server error code
                            networkSmartcellHeaderListener.networkSmartcellHeaderError("Error: Internal server error");
                        } else {
                            // Reached for every status not listed above, such as 400, 405 or 502.
                            networkSmartcellHeaderListener.networkSmartcellHeaderError("Error: Data could not be fetched");
                        }
                    }

                    // Because the stream emits Response wrappers, HTTP status codes are handled in
                    // onNext. This path covers failures thrown before any response exists, each
                    // mapped by exception type to a fixed message, with anything unmatched
                    // reported as an internal server error.
                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if (e instanceof HttpException) {
                            networkSmartcellHeaderListener.networkSmartcellHeaderError("No Internet Connection.");
                        } else if (e instanceof UnknownHostException) {
                            networkSmartcellHeaderListener.networkSmartcellHeaderError("Couldn't connect to server.");
                        } else if ( e instanceof SocketTimeoutException){
                            networkSmartcellHeaderListener.networkSmartcellHeaderError("Connection timed out.");
                        } else if( e instanceof ConnectException){
                            networkSmartcellHeaderListener.networkSmartcellHeaderError("Couldn't connect to server. Please check your network connection.");
                        } else {
                            networkSmartcellHeaderListener.networkSmartcellHeaderError("Internal Server Error.");
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
