/*
 * Keeps the LiveData for one Ncell phone-number OTP request, delegating the call to the
 * NcellLoginWithNumberDataModel singleton.
 */
package com.caltelix.nettv.nettvapp.ott.ncell.ncelllogin;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.LiveData;
import android.support.annotation.NonNull;

import com.caltelix.nettv.nettvapp.ott.entity.ncell.NcellPhoneNumber;
import com.caltelix.nettv.nettvapp.ott.entity.ncell.NcellPhoneNumberResponse;

public class NcellLoginWithNumberViewModel extends AndroidViewModel {

    private LiveData<NcellPhoneNumberResponse> ncellPhoneNumberResponseLiveData;

    public NcellLoginWithNumberViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Replaces the held LiveData on each call, so the screen should observe the value returned
     * afterwards. Before the first call the getter below returns null.
     */
    public void sendNcellPhoneNumberForOTP (NcellPhoneNumber ncellPhoneNumber) {
        ncellPhoneNumberResponseLiveData = NcellLoginWithNumberDataModel.getInstance().sendNcellPhoneNumberForOTP(ncellPhoneNumber);
    }

    public LiveData<NcellPhoneNumberResponse> sendNcellPhoneNumberObservable () {
        return ncellPhoneNumberResponseLiveData;
    }


}
