/*
 * Holds the LiveData for a failed-to-load request so a screen can observe it across configuration
 * changes. The request method must run before the getter, which otherwise returns null.
 */
package com.caltelix.nettv.nettvapp.ott.channels.failed_to_load_record;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.LiveData;
import android.support.annotation.NonNull;

import com.caltelix.nettv.nettvapp.ott.entity.channels.FailedToLoadSuccess;

public class FailedToLoadViewModel extends AndroidViewModel {

    LiveData<FailedToLoadSuccess> failedToLoadSuccessLiveData;

    public FailedToLoadViewModel(@NonNull Application application) {
        super(application);
    }

    /*REQUESTS THE FAILED TO LOAD RECORD AND KEEPS ITS LIVEDATA*/
    public void sendNcellPhoneNumberForOTP(String authToken, int channelId, int objectId){
        // Each call replaces the stored LiveData, so observers attached to an earlier one see no
        // later results.
        failedToLoadSuccessLiveData=FailedToLoadDataModel.getInstance().failedToLoadSuccessLiveData(authToken,channelId, objectId);
    }

    /*RESULT OF THE LAST FAILED TO LOAD REQUEST*/
    public LiveData<FailedToLoadSuccess> failedToLoadSuccessLiveData(){
        return failedToLoadSuccessLiveData;
    }
}
