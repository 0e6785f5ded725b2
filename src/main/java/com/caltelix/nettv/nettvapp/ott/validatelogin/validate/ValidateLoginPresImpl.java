/*
 * Connects a login-validation view to ValidateLoginModel. It forwards the token request to the
 * model and, as the model's listener, passes success or error back to the view unchanged. The
 * model is created in the constructor with this object as its listener, so the view has to be
 * supplied before any request is made.
 */
package com.caltelix.nettv.nettvapp.ott.validatelogin.validate;

import com.caltelix.nettv.nettvapp.ott.entity.User;
import com.caltelix.nettv.nettvapp.ott.validatelogin.ValidateLoginApiInterface;

public class ValidateLoginPresImpl implements ValidateLoginApiInterface.ValidateLoginListener,ValidateLoginApiInterface.ValidateLoginPresenter {

    private ValidateLoginApiInterface.ValidateLoginView validateLoginView;
    private ValidateLoginApiInterface.ValidateLoginInteractor validateLoginDataModel;

    public ValidateLoginPresImpl(ValidateLoginApiInterface.ValidateLoginView validateLoginView) {
        this.validateLoginView = validateLoginView;
        // The model keeps this reference and calls back into the two listener methods below.
        validateLoginDataModel=new ValidateLoginModel(this);
    }

    @Override
    public void getValidateLoginData(String AUTHORIZATION) {
        validateLoginDataModel.getValidateLoginData(AUTHORIZATION);
    }

    @Override
    public void onFinishedGettingValidateLoginData(User user) {
        validateLoginView.onFinishedGettingValidateLoginData(user);

    }

    @Override
    public void onErrorGettingValidateLoginData(String errorMessage) {
        validateLoginView.onErrorGettingValidateLoginData(errorMessage);

    }

}
