/*
 * Acts as the presenter for the forgot-password screen. It hands the view's email to a
 * ForgetPasswordModel created with this presenter as its listener, and passes the model's result
 * or error message straight back to the view.
 */
package com.caltelix.nettv.nettvapp.ott.login.forgetpassword;

import com.caltelix.nettv.nettvapp.ott.entity.ForgetPassword;
import com.caltelix.nettv.nettvapp.ott.login.LoginAPIInterface;

public class ForgetPasswordPresImpl implements LoginAPIInterface.ForgetPasswordListener,
        LoginAPIInterface.ForgetPasswordPresenter {

    LoginAPIInterface.ForgetPasswordView forgetPasswordView;
    LoginAPIInterface.ForgetPasswordInteractor forgetPasswordInteractor;

    public ForgetPasswordPresImpl(LoginAPIInterface.ForgetPasswordView forgetPasswordView){
        this.forgetPasswordView = forgetPasswordView;
        // Registering this as the listener closes the loop between the model and the two callback
        // methods below.
        this.forgetPasswordInteractor = new ForgetPasswordModel(this);
    }

    @Override
    public void getForgetPasswordUpdateData(String email) {
        forgetPasswordInteractor.getForgetPasswordData(email);
    }

    @Override
    public void onFinishedGettingForgetPasswordUpdateData(ForgetPassword message) {
        forgetPasswordView.onFinishedGettingForgetPasswordData(message);
    }

    @Override
    public void onErrorGettingForgetPasswordUpdateData(String message) {
        forgetPasswordView.onErrorGettingForgetPasswordData(message);
    }
}
