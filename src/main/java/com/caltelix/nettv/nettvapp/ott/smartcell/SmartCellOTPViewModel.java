/*
 * Holds the LiveData<User> from submitting a login code. sendSmartCellOTP passes the request to
 * the shared SmatCellOTPDataModel and stores the returned LiveData, which
 * sendSmartCellOTPObservable returns. That getter returns null before the first send, and each
 * send replaces the stored LiveData.
 */
package com.caltelix.nettv.nettvapp.ott.smartcell;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.LiveData;
import android.support.annotation.NonNull;

import com.caltelix.nettv.nettvapp.ott.entity.User;
import com.caltelix.nettv.nettvapp.ott.entity.smartcell.SmartCellOTP;

public class SmartCellOTPViewModel extends AndroidViewModel {

    private LiveData<User> userLiveData;

    public SmartCellOTPViewModel(@NonNull Application application) {
        super(application);
    }

    public void sendSmartCellOTP(SmartCellOTP ncellOTP) {
        userLiveData = SmatCellOTPDataModel.getInstance().sendNcellPhoneNumberForOTP(ncellOTP);
    }

    public LiveData<User> sendSmartCellOTPObservable() {
        return userLiveData;
    }
}
