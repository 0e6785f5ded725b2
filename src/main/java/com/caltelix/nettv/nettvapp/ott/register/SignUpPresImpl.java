/*
 * Relays between the view and the data model. It passes form fields to the data model and forwards
 * each success or error callback unchanged to the view. Each presenter creates its own
 * SignUpDataModel with itself as listener, so one presenter drives one model.
 */
package com.caltelix.nettv.nettvapp.ott.register;

import com.caltelix.nettv.nettvapp.ott.entity.SignUp;

public class SignUpPresImpl implements SignUpAPIInterface.SignUpDataListener, SignUpAPIInterface.SignUpPresenter {

    SignUpAPIInterface.SignUpDataInteractor signUpDataInteractor;
    SignUpAPIInterface.SignUpView signUpView;

    public SignUpPresImpl(SignUpAPIInterface.SignUpView signUpView) {
        this.signUpView = signUpView;
        // Passing this from the constructor works because the model only stores the listener and
        // calls it later, when a request completes.
        this.signUpDataInteractor = new SignUpDataModel(this);

    }

    @Override
    public void getSignUpData(String firstname,
                                            String lastName,
                                            String email,
                                            String phone,
                                            String password,
                                            String cnfpassword) {
        signUpDataInteractor.getRegisterData(firstname,lastName,email,phone,password,cnfpassword);

    }

    @Override
    public void onFinishedGettingSignUpData(SignUp signUpData) {
        signUpView.onFinishedGettingRegisterData(signUpData);
    }

    @Override
    public void onErrorGettingSignUpData(String msg) {
        signUpView.onErrorGettingRegisterData(msg);
    }
}
