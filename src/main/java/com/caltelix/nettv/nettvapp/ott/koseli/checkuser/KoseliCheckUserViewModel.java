/*
 * Gives the UI a handle on the user check: sendKoseli starts the request through the shared data
 * model and keeps the LiveData it returns, and sendKoseliObservable hands that LiveData out.
 */
package com.caltelix.nettv.nettvapp.ott.koseli.checkuser;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.LiveData;
import android.support.annotation.NonNull;

import com.caltelix.nettv.nettvapp.ott.entity.koseli.KoseliData;

public class KoseliCheckUserViewModel extends AndroidViewModel {

    private LiveData<KoseliData> successResponseLiveData;

    public KoseliCheckUserViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Each call replaces the stored LiveData, so observers of an earlier one never see later
     * results.
     */
    public void sendKoseli(String userId) {

        successResponseLiveData = KoseliCheckUserDataModel.getInstance().sendKoseli(userId);
    }

    /**
     * Returns null until sendKoseli has been called at least once.
     */
    public LiveData<KoseliData> sendKoseliObservable() {
        return successResponseLiveData;
    }
}
