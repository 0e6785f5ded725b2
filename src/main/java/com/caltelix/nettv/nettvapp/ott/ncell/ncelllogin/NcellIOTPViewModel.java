/*
 * Holds the LiveData for one Ncell OTP verification: sendNcellOTP starts the request through the
 * NcellOTPDataModel singleton, and sendNcellOTPObservable returns its result.
 */
package com.caltelix.nettv.nettvapp.ott.ncell.ncelllogin;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.LiveData;
import android.support.annotation.NonNull;

import com.caltelix.nettv.nettvapp.ott.entity.User;
import com.caltelix.nettv.nettvapp.ott.entity.ncell.NcellOTP;

public class NcellIOTPViewModel extends AndroidViewModel {

    private LiveData<User> userLiveData;

    public NcellIOTPViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Each call replaces the held LiveData. Observers attached to an earlier result see nothing
     * from this request, and the getter returns null before the first call.
     */
    public void sendNcellOTP (NcellOTP ncellOTP) {
        userLiveData = NcellOTPDataModel.getInstance().sendNcellPhoneNumberForOTP(ncellOTP);
    }

    public LiveData<User> sendNcellOTPObservable () {
        return userLiveData;
    }
}
