/*
 * Connects the UI to the sent-gift list: sendKoseliList starts a request through the shared data
 * model and keeps the returned LiveData, which sendKoseliListObservable exposes.
 */
package com.caltelix.nettv.nettvapp.ott.koseli.list;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.LiveData;
import android.support.annotation.NonNull;

import com.caltelix.nettv.nettvapp.ott.entity.koseli.KoseliListData;

public class KoseliListViewModel extends AndroidViewModel {

    private LiveData<KoseliListData> successResponseLiveData;

    public KoseliListViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Every call swaps in a fresh LiveData, so observers must attach to the new one to see its
     * result.
     */
    public void sendKoseliList(String userId) {

        successResponseLiveData = KoseliListDataModel.getInstance().sendKoseliList(userId);
    }

    /**
     * Returns null until sendKoseliList has been called.
     */
    public LiveData<KoseliListData> sendKoseliListObservable() {
        return successResponseLiveData;
    }

}
