/*
 * Holds the two LiveData results of the password reset flow for a screen. checkCode and
 * resetPassword each start a request and replace their matching field with a new LiveData. So each
 * getter returns null until its request has been started, and it must be called again after each
 * new request to observe that request's result.
 */
package com.caltelix.nettv.nettvapp.ott.forget_password;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.LiveData;
import android.support.annotation.NonNull;

import com.caltelix.nettv.nettvapp.ott.entity.ResetPassword;
import com.caltelix.nettv.nettvapp.ott.entity.ncell.NcellPhoneNumberResponse;

public class ForgetPasswordViewModel extends AndroidViewModel {
    private LiveData<ResetPassword> checkPasswordResetCode;
    private LiveData<NcellPhoneNumberResponse> resetPasswordResetCode;

    public ForgetPasswordViewModel(@NonNull Application application) {
        super(application);
    }

    public void checkCode(String userEmail, String passwordRestCode) {
        // Replaces the previous LiveData, so an observer on the earlier one receives nothing from
        // this request.
        checkPasswordResetCode = ForgetPasswordDataModel.getInstance().sendCodeForcheck(userEmail, passwordRestCode);
    }


    public void resetPassword(String userEmail, String passwordResetCode, String password, String passwordConfirmation) {
        // Replaces the previous LiveData as well; read resetPasswordRestCodeObservable after this
        // call.
        resetPasswordResetCode = ForgetPasswordDataModel.getInstance().resetPassword(userEmail, passwordResetCode, password, passwordConfirmation);
    }


    public LiveData<ResetPassword> sendPasswordRestCodeObservable() {
        return checkPasswordResetCode;
    }

    public LiveData<NcellPhoneNumberResponse> resetPasswordRestCodeObservable() {
        return resetPasswordResetCode;
    }


}
