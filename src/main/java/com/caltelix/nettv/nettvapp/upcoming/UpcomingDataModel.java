/*
 * Fetches the upcoming-programs list and publishes an UpcomingList into a new LiveData on success,
 * on an error status and on a transport failure alike. getInstance returns one shared instance.
 * Each sendUpcomingPrgrograms call creates a new service and a new MutableLiveData, starts the
 * request on the io scheduler and returns the LiveData before any value is set. The value is set
 * on the main thread. Callers tell outcomes apart by the response code string stored on the list:
 * "200" on success, the numeric status on an HTTP error, and "SelfErrorCode" when no status was
 * received.
 */
package com.caltelix.nettv.nettvapp.upcoming;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.util.Log;

import com.google.gson.Gson;
import com.caltelix.nettv.nettvapp.common.ApiManager;
import com.caltelix.nettv.nettvapp.ott.entity.upcoming.UpcomingList;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.HttpException;
import retrofit2.Response;
import retrofit2.Retrofit;

import timber.log.Timber;

public class UpcomingDataModel {

    /**
     * Holds the shared instance; created lazily by getInstance.
     */
    private static UpcomingDataModel upcomingDataModel=null;
    private static int objCount;

    private UpcomingApiInterface upcomingApiInterface;

    final String TAG=getClass().getSimpleName();

    //singleton class
    private UpcomingDataModel() {
    }

    /**
     * The first call creates the instance, and every later call returns that same object.
     */
    public static UpcomingDataModel getInstance(){

        if (upcomingDataModel==null) {
            upcomingDataModel= new UpcomingDataModel();
        }

        return upcomingDataModel;
    }

    /**
     * Each call returns its own LiveData, so an observer of an earlier result does not receive
     * values from later calls.
     */
    public LiveData<UpcomingList> sendUpcomingPrgrograms() {

        Retrofit retrofit= ApiManager.getAdapter();
        final MutableLiveData<UpcomingList> updatedData = new MutableLiveData<>();


        // Overwritten on every call with a new service built from the current adapter.
        upcomingApiInterface= retrofit.create(UpcomingApiInterface.class);

        upcomingApiInterface.sendUpcomingPrograms()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<UpcomingList>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Response<UpcomingList> listResponse) {
                        UpcomingList upcomingList;
                        Gson gson = new Gson();
                        Timber.d("responsebody"+listResponse.body());
                        Log.d(TAG, "onNext: ");

                        // The status code is copied into the list as a string in every HTTP
                        // branch, so observers can check for "200".
                        if (listResponse.code()==HttpURLConnection.HTTP_OK){

                            upcomingList = listResponse.body();
                            upcomingList.setResponseCode(String.valueOf(listResponse.code()));


                        }
                        else if ((listResponse.code()>=HttpURLConnection.HTTP_UNAUTHORIZED && listResponse.code()<=HttpURLConnection.HTTP_NOT_FOUND)|| listResponse.code()==422){
                           // Reached for 401 through 404 inclusive and for 422. For example, a 403
                           // error body is parsed as UpcomingList so the server's error text is
                           // kept, and "403" is stored as the code.
                           upcomingList = null;
                            try {
                                upcomingList = gson.fromJson(listResponse.errorBody().string(), UpcomingList.class);
                                upcomingList.setResponseCode(String.valueOf(listResponse.code()));
                                String error = upcomingList.getError();
                                upcomingList.setError(error);
                            } catch (IOException | RuntimeException e) {
                                e.printStackTrace();
                            }
                            // Gson returns null for an empty body, and a read or parse exception
                            // leaves the null assigned above. Either way a fresh list with the
                            // generic message is built, so this branch never publishes null.
                            if (upcomingList == null) {
                                upcomingList = new UpcomingList();
                                upcomingList.setResponseCode(String.valueOf(listResponse.code()));
                                upcomingList.setError("Error: Internal server error");
                            }
                        }else {
                            // Any other status, for example 400, 500 or 503, gets the generic
                            // message together with its real code.
                            upcomingList = new UpcomingList();
                            upcomingList.setResponseCode(String.valueOf(listResponse.code()));
                            upcomingList.setError("Error: Internal server error");
                        }
                        // setValue is allowed here because observeOn moved this callback to the
                        // main thread.
                        updatedData.setValue(upcomingList);

                    }

                    @Override
                    public void onError(Throwable e) {
                        UpcomingList upcomingList = new UpcomingList();
                        // Marks a failure where no HTTP status exists. Because it is never "200",
                        // the fragment shows the error text.
                        upcomingList.setResponseCode("SelfErrorCode");
                        if (e instanceof HttpException) {
                            upcomingList.setError("No Internet Connection.");
                        } else if (e instanceof UnknownHostException) {
                            upcomingList.setError("Couldn't connect to server.");

                        } else if (e instanceof SocketTimeoutException) {
                            upcomingList.setError("Connection timed out.");
                        } else if (e instanceof ConnectException) {
                            upcomingList.setError("Couldn't connect to server. Please check your network connection.");
                        } else {
                            upcomingList.setError("Internal Server Error.");
                        }
                        updatedData.setValue(upcomingList);
                    }

                    @Override
                    public void onComplete() {

                    }
                });

        // Returned at once; the value arrives later from onNext or onError.
        return updatedData;
    }
}
