/*
 * Holds the LiveData of a screen's latest notification requests. Each set or update method starts
 * a request through the shared NotificationDataModel and replaces the stored LiveData, so a caller
 * should observe the getter only after calling it; before any call the getters return null.
 */
package com.caltelix.nettv.nettvapp.ott.notification;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.LiveData;
import android.support.annotation.NonNull;

import com.caltelix.nettv.nettvapp.ott.entity.channels.FailedToLoadSuccess;
import com.caltelix.nettv.nettvapp.ott.entity.notification.NotificationResponse;

public class NotificationViewModel extends AndroidViewModel {
    private LiveData<NotificationResponse> notificationResponseLiveData;
    /**
     * Shared by the seen and click requests, so both update getters return whichever of those
     * requests ran last.
     */
    private LiveData<FailedToLoadSuccess> notificationUpdateResponseLiveData;
    public NotificationViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Page numbers start at 1, as the activity's first request shows.
     */
    public void setNotificationResponseLiveData(String auth, int page){
        notificationResponseLiveData = NotificationDataModel.getInstance().sendNotification(auth,page);
    }
    public void updateNotificationResponseLiveData(String auth){
        notificationUpdateResponseLiveData = NotificationDataModel.getInstance().updateNotification(auth);
    }

    public void updateNotificationClickLiveData(String auth, int id){
        notificationUpdateResponseLiveData = NotificationDataModel.getInstance().clickNotification(auth,id);
    }

    public LiveData<NotificationResponse> sendNotificationObservable(){
        return notificationResponseLiveData;
    }

    public LiveData<FailedToLoadSuccess> updateNotificationObservable(){
        return notificationUpdateResponseLiveData;
    }

    public LiveData<FailedToLoadSuccess> updateNotificationClickObservable(){
        return notificationUpdateResponseLiveData;
    }
}
