/*
 * A presenter that connects an auto-login view to the network model. It creates the model with
 * itself as the listener. It sends requests down to the model and passes success or error results
 * up to the view without changing them.
 */
package com.caltelix.nettv.nettvapp.ott.validatelogin.auto;

import com.caltelix.nettv.nettvapp.ott.entity.User;
import com.caltelix.nettv.nettvapp.ott.validatelogin.ValidateLoginApiInterface;

public class AutoLoginPresImpl implements ValidateLoginApiInterface.AutoLoginListener,
        ValidateLoginApiInterface.AutoLoginPresenter {
    private ValidateLoginApiInterface.AutoLoginView autoLoginView;
    private ValidateLoginApiInterface.AutoLoginInteractor autoLoginDataModel;

    public AutoLoginPresImpl(ValidateLoginApiInterface.AutoLoginView autoLoginView) {
        this.autoLoginView = autoLoginView;
        // Passing this makes the model's callbacks come back to the listener methods below.
        this.autoLoginDataModel = new AutoLoginModel(this);
    }

    @Override
    public void getAutoLoginData(String token, String param) {
        this.autoLoginDataModel.getAutoLoginData(token, param);
    }

    @Override
    public void onFinishedGettingAutoLoginData(User user) {
        // The user, which may be null, goes to the view without being checked.
        this.autoLoginView.onFinishedGettingAutoLoginData(user);
    }

    @Override
    public void onErrorGettingAutoLoginData(String errorMessage) {
        // The model's error text reaches the view unchanged.
        this.autoLoginView.onErrorGettingAutoLoginData(errorMessage);
    }
}
