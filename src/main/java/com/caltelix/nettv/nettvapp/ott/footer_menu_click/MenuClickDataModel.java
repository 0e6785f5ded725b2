/*
 * Posts a menu click to the server and hands the outcome to the UI as LiveData. A lazily created
 * single instance builds the API proxy from ApiManager's Retrofit adapter on each call, runs the
 * request on an I/O thread and delivers the result on the main thread. Each call returns a fresh
 * MutableLiveData that receives the parsed body on status 200 and null on any other status.
 */
package com.caltelix.nettv.nettvapp.ott.footer_menu_click;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.util.Log;

import com.google.gson.Gson;
import com.caltelix.nettv.nettvapp.common.ApiManager;
import com.caltelix.nettv.nettvapp.ott.entity.ForgetPassword;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;

import retrofit2.Response;
import retrofit2.Retrofit;

import timber.log.Timber;

public class MenuClickDataModel {
    private static MenuClickDataModel menuClickDataModel;
    private FooterClickApiInterface ncellApiInterface;
    final String TAG = getClass().getSimpleName();

    private static int objCount = 0;

    private MenuClickDataModel() {

    }

    /**
     * Creates the instance on the first call and returns that same instance on every later call.
     */
    public static MenuClickDataModel getInstance() {
        if (menuClickDataModel == null) {
            menuClickDataModel = new MenuClickDataModel();
        }
        return menuClickDataModel;
    }


    /**
     * Returns at once, before the request finishes. The value is set later on the main thread, so
     * callers must observe the returned LiveData instead of reading its value right away.
     */
    public LiveData<ForgetPassword> sendMenuClickData(String jwtToken, MenuClick menuClick) {
        Retrofit retrofit = ApiManager.getAdapter();
        final MutableLiveData<ForgetPassword> sendMenuClickData = new MutableLiveData<>();
        ncellApiInterface = retrofit.create(FooterClickApiInterface.class);

        ncellApiInterface.updateFooterMenuClick(jwtToken, menuClick).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<ForgetPassword>>() {

                    // Belongs to this one-shot observer, so it is still null when onNext sees a
                    // status other than 200.
                    ForgetPassword requestSentValue = null;

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Response<ForgetPassword> responseBodyResponse) {
                        Gson gson = new Gson();
                        Timber.d("responsebody" + responseBodyResponse.body());
                        Log.d(TAG, "onNext: ");

                        //Accepted response Code
                        if (responseBodyResponse.code() == 200)
                            requestSentValue = responseBodyResponse.body();
                        else if (((responseBodyResponse.code() >= 401) && (responseBodyResponse.code() <= 404)) || (responseBodyResponse.code() == 422)) {
                            try {
                                // Error body is read but not used
                                responseBodyResponse.errorBody().string();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }


                        //Always set the value of live data
                        sendMenuClickData.setValue(requestSentValue);
                    }

                    // A transport failure is only printed, and the returned LiveData is never
                    // given a value, so its observers are not notified.
                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
        return sendMenuClickData;
    }
}
