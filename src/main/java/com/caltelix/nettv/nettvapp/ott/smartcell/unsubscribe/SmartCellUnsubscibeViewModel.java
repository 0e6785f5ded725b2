/*
 * Holds the LiveData for a Smart Cell unsubscribe request made through the shared
 * SmartCellUnsubscribeDataModel.
 */
package com.caltelix.nettv.nettvapp.ott.smartcell.unsubscribe;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.LiveData;
import android.support.annotation.NonNull;

import com.caltelix.nettv.nettvapp.ott.entity.ncell.NcellPhoneNumberResponse;

public class SmartCellUnsubscibeViewModel extends AndroidViewModel {
    private LiveData<NcellPhoneNumberResponse> ncellPhoneNumberResponseLiveData;
    public SmartCellUnsubscibeViewModel(@NonNull Application application) {
        super(application);
    }
    /**
     * Each call sends a new request and swaps in its LiveData, so observers must attach after
     * calling.
     */
    public void unSubscribeNcell(String accountId , String subscribedServices, String devicePlatform){
        ncellPhoneNumberResponseLiveData = SmartCellUnsubscribeDataModel.getInstance().unSubscribe(accountId,subscribedServices,devicePlatform);
    }

    /**
     * Returns null until unSubscribeNcell has been called.
     */
    public LiveData<NcellPhoneNumberResponse> unSubscribeNcellObservable(){
        return ncellPhoneNumberResponseLiveData;
    }
}
