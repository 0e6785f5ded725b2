/*
 * Holds one LiveData per request kind for the login activity. Each send method replaces its field
 * with a new LiveData obtained from the MaxTVDataModel instance, and each observe method returns
 * whatever the most recent send stored. A caller must therefore send before observing; until then
 * the getter returns null. A repeated send leaves observers of the old LiveData attached to the
 * old one.
 */
package com.caltelix.nettv.nettvapp.ott.login.maxtv;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.LiveData;
import android.support.annotation.NonNull;

import com.caltelix.nettv.nettvapp.ott.entity.User;
import com.caltelix.nettv.nettvapp.ott.entity.maxlogin.MaxBoxIdValidate;
import com.caltelix.nettv.nettvapp.ott.entity.maxlogin.MaxOTPVerify;
import com.caltelix.nettv.nettvapp.ott.entity.ncell.NcellPhoneNumberResponse;

public class MaxTVViewModel extends AndroidViewModel {

    private LiveData<MaxBoxIdValidate> maxBoxIdValidateLiveData;
    private LiveData<NcellPhoneNumberResponse> maxTVOTP;
    private LiveData<MaxOTPVerify> maxOTPVerify;
    private LiveData<User> maxUser;


    public MaxTVViewModel(@NonNull Application application) {
        super(application);
    }

    public void sendMaxBoxid(String maxId) {
        maxBoxIdValidateLiveData = MaxTVDataModel.getInstance().getBoxIdResponse(maxId);
    }

    public void sendOTPVerify(String maxId, int otp, String type) {
        maxOTPVerify = MaxTVDataModel.getInstance().verifyMaxOTP(maxId, otp, type);
    }

    public void sendOTP(String phoneNo, String type) {
        maxTVOTP = MaxTVDataModel.getInstance().maxTVOTP(phoneNo, type);
    }

    public void sendUserData(String password, String otp, String token) {
        // sendUserData and sendMaxUserData both write maxUser, so observeMaxUser returns the
        // result of whichever of the two ran last.
        maxUser = MaxTVDataModel.getInstance().maxUser(password, otp, token);
    }


    public void sendMaxUserData(String password, String maxID, String token)
    {
        maxUser = MaxTVDataModel.getInstance().maxUserOld(password, maxID , token);
    }

    public LiveData<MaxBoxIdValidate> observeMaxID() {
        return maxBoxIdValidateLiveData;
    }

    public LiveData<MaxOTPVerify> observeOTPVerify() {
        return maxOTPVerify;
    }

    public LiveData<NcellPhoneNumberResponse> observeMaxOTP() {
        return maxTVOTP;
    }

    public LiveData<User> observeMaxUser() {
        return maxUser;
    }





}
