/*
 * Holds the LiveData of a phone-number login request. sendNcellPhoneNumberForOTP starts the
 * request through the shared data model and stores its LiveData, and
 * sendNcellPhoneNumberObservable returns it.
 */
package com.caltelix.nettv.nettvapp.ott.smartcell;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.LiveData;
import android.support.annotation.NonNull;

import com.caltelix.nettv.nettvapp.ott.entity.smartcell.SmartCellPhoneNumber;
import com.caltelix.nettv.nettvapp.ott.entity.smartcell.SmartCellPhoneNumberResponse;

public class SmartCellLoginWithNumberViewModel  extends AndroidViewModel {

    private LiveData<SmartCellPhoneNumberResponse> ncellPhoneNumberResponseLiveData;

    public SmartCellLoginWithNumberViewModel(@NonNull Application application) {
        super(application);
    }

    public void sendNcellPhoneNumberForOTP(SmartCellPhoneNumber ncellPhoneNumber) {
        ncellPhoneNumberResponseLiveData = SmartCellLoginWithNumberDataModel.getInstance().sendNcellPhoneNumberForOTP(ncellPhoneNumber);
    }

    /**
     * Returns null before the first send, and after each new send it returns that send's LiveData.
     */
    public LiveData<SmartCellPhoneNumberResponse> sendNcellPhoneNumberObservable() {
        return ncellPhoneNumberResponseLiveData;
    }

}
