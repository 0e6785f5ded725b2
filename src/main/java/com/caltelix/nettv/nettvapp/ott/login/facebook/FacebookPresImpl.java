/*
 * Acts as the presenter for Facebook login. It forwards the view's request to a FacebookDataModel
 * that it creates with itself as the model's listener, and relays the model's success or error
 * result to the view unchanged. Both view callbacks start in the model's observer, which delivers
 * them on the Android main thread.
 */
package com.caltelix.nettv.nettvapp.ott.login.facebook;

import com.caltelix.nettv.nettvapp.ott.entity.User;
import com.caltelix.nettv.nettvapp.ott.login.LoginAPIInterface;

public class FacebookPresImpl implements LoginAPIInterface.FacebookDataListener,LoginAPIInterface.FacebookPresenter {

    LoginAPIInterface.FacebookLoginView facebookLoginView;
    LoginAPIInterface.FacebookDataInteractor facebookDataInteractor;

    public FacebookPresImpl(LoginAPIInterface.FacebookLoginView facebookLoginView) {
        this.facebookLoginView = facebookLoginView;
        // Passing this makes the model's success and error callbacks land in the two listener
        // methods below.
        this.facebookDataInteractor = new FacebookDataModel(this);
    }

    @Override
    public void onFinishedGettingFacebookUpdateData(User user) {
        facebookLoginView.onFinishedGettingFacebookData(user);
    }

    @Override
    public void onErrorGettingFacebookUpdateData(String message) {
        facebookLoginView.onErrorGettingFacebookData(message);
    }

    @Override
    public void getFacebookUpdateData(String facebookId, String accessToken, String email, String firstName,
                                      String lastName, String gender, String dob, String firebaseToken,
                                      String mobileModel) {
        facebookDataInteractor.getFacebookData(facebookId, accessToken, email, firstName,
                lastName, gender, dob, firebaseToken, mobileModel);
    }
}
