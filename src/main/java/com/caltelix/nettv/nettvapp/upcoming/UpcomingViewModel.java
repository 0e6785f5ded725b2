/*
 * Holds the upcoming-program LiveData obtained from the shared UpcomingDataModel.
 * sendUpcomingPrograms must run before observeUpcomingPrograms, which otherwise returns null.
 */
package com.caltelix.nettv.nettvapp.upcoming;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.LiveData;
import android.support.annotation.NonNull;

import com.caltelix.nettv.nettvapp.ott.entity.upcoming.UpcomingList;

public class UpcomingViewModel extends AndroidViewModel {

    private LiveData<UpcomingList> upcmingListLiveData;
    public UpcomingViewModel(@NonNull Application application) {
        super(application);
    }
    public void sendUpcomingPrograms(){
        // Each call replaces the held LiveData; observers attached to the earlier instance are not
        // moved to the new one.
        upcmingListLiveData=UpcomingDataModel.getInstance().sendUpcomingPrgrograms();
    }
    public LiveData<UpcomingList> observeUpcomingPrograms(){
        return upcmingListLiveData;
    }

}
