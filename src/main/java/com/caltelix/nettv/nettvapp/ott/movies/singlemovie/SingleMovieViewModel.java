/*
 * Holds the LiveData for one movie-detail request. setNotificationResponseLiveData starts a
 * request through the shared data model and stores the LiveData it returns, and
 * sendNotificationObservable returns that LiveData. The setter must run first, or the getter
 * returns null; each later call replaces the stored LiveData.
 */
package com.caltelix.nettv.nettvapp.ott.movies.singlemovie;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.LiveData;
import android.support.annotation.NonNull;

import com.caltelix.nettv.nettvapp.ott.entity.movies.SingleMovieData;

public class SingleMovieViewModel extends AndroidViewModel {

    private LiveData<SingleMovieData> singleMovieDataLiveData;

    public SingleMovieViewModel(@NonNull Application application) {
        super(application);
    }

    public void setNotificationResponseLiveData(String AUTHORIZATION, int movieId) {
        singleMovieDataLiveData= SingleMovieDataModel.getInstance().sendNotification(AUTHORIZATION,
                movieId);
    }

    public LiveData<SingleMovieData> sendNotificationObservable() {
        return singleMovieDataLiveData;
    }
}
