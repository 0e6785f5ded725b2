/*
 * Connects the change-password view to ChangePwdModel. setPasswordData forwards the four values
 * unchanged to the model, and the model's success and error callbacks are passed one-to-one to the
 * view.
 */
package com.caltelix.nettv.nettvapp.ott.settings.account.change_password;

import com.caltelix.nettv.nettvapp.ott.entity.ChangePassword;

public class ChangePwdPresImpl implements ChangePwdAPIInterface.ChangePwdListner, ChangePwdAPIInterface.ChangePwdPresenter {

    ChangePwdAPIInterface.ChangePwdView changePwdView;
    ChangePwdAPIInterface.ChangePwdInteractor changePwdInteractor;

    public ChangePwdPresImpl(ChangePwdAPIInterface.ChangePwdView changePwdView){
        this.changePwdView = changePwdView;
        // The presenter creates its own model and registers itself as the model's listener.
        changePwdInteractor = new ChangePwdModel(this);
    }

    @Override
    public void onFnishGettingChangedData(ChangePassword changePassword) {
        changePwdView.onFinishedGettingChangeData(changePassword);
    }

    @Override
    public void onErrorGettingChangedData(String message) {
        changePwdView.onErrorGettingChangeData(message);
    }


    @Override
    public void setPasswordData(String user_id, String old_password, String password, String password_confirmation) {
        // Returns at once; the result reaches the view later through the listener methods above.
        changePwdInteractor.getPasswordData(user_id, old_password, password, password_confirmation);
    }
}
