/*
 * Passes a profile update from the screen to the data layer and brings the result back.
 * getUserUpdateData is forwarded to a UserInforModel built with this presenter as its listener,
 * and that model's success or error call is passed to the view unchanged.
 */
package com.caltelix.nettv.nettvapp.ott.settings.account;

import com.caltelix.nettv.nettvapp.ott.entity.UserSuccess;

public class UserInfoPresImpl implements UserInfoAPIInterface.UpdatedDataListener, UserInfoAPIInterface.UserUpdatedPresenter {
    UserInfoAPIInterface.UserInfoDataInteractor userInfoDataInteractor;
    UserInfoAPIInterface.UserInfoView userInfoView;

    public UserInfoPresImpl(UserInfoAPIInterface.UserInfoView userInfoView) {
        this.userInfoView = userInfoView;
        this.userInfoDataInteractor = new UserInforModel(this);

    }

    @Override
    public void onFinishedGettingUserUpdateData(UserSuccess userSuccess) {
        userInfoView.onFinishedGettingUserUpdatedData(userSuccess);
    }

    @Override
    public void onErrorGettingUserUpdateData(String message) {
        userInfoView.onErrorGettingUserUpdatedData(message);
    }

    @Override
    public void getUserUpdateData(String token, String firstname, String lastname, String phone) {
        userInfoDataInteractor.getUpdatedData(token, firstname, lastname, phone);
    }


}
