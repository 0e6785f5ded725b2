/*
 * Lets a screen start the menu click request and then observe its result. sendClickData returns
 * null until the send method has run, and each send replaces the held LiveData, so an observer
 * attached to an earlier one sees no later results.
 */
package com.caltelix.nettv.nettvapp.ott.footer_menu_click;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.LiveData;
import android.support.annotation.NonNull;

import com.caltelix.nettv.nettvapp.ott.entity.ForgetPassword;

public class MenuClickViewModel extends AndroidViewModel {
    private LiveData<ForgetPassword> menuClickLiveData;

    public MenuClickViewModel(@NonNull Application application) {
        super(application);
    }

    public void sendNcellPhoneNumberForOTP(String jwtToken, MenuClick menuClick) {
        menuClickLiveData = MenuClickDataModel.getInstance().sendMenuClickData(jwtToken, menuClick);
    }


    public LiveData<ForgetPassword> sendClickData() {
        return menuClickLiveData;
    }


}
