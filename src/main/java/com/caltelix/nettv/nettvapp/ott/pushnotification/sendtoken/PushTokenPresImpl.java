/*
 * Presenter that links a PushTokenView to a PushTokenModel. It forwards token update requests to
 * the model and hands the model's success or error callbacks to the view unchanged.
 */
package com.caltelix.nettv.nettvapp.ott.pushnotification.sendtoken;

import com.caltelix.nettv.nettvapp.ott.entity.pushnotification.PushToken;

public class PushTokenPresImpl implements PushNotificationApiInterface.PushTokenDataListener, PushNotificationApiInterface.PushTokenPresenter  {

    private PushNotificationApiInterface.PushTokenView PushTokenView;
    private PushNotificationApiInterface.PushTokenDataInteractor PushTokenDataInteractor;

    public PushTokenPresImpl(PushNotificationApiInterface.PushTokenView PushTokenView) {
        this.PushTokenView = PushTokenView;
        // The model receives this presenter as its listener, so the model's callbacks come back
        // through the two methods below.
        this.PushTokenDataInteractor = new PushTokenModel(this);
    }

    @Override
    public void onFinishedGettingPushTokenUpdateData(PushToken pushToken) {
        PushTokenView.onFinishedGettingPushTokenData(pushToken);
    }

    @Override
    public void onErrorGettingPushTokenUpdateData(String message) {
        PushTokenView.onErrorGettingPushTokenData(message);
    }

    @Override
    public void getPushTokenUpdateData(String authorization, String token) {
        // The first argument is sent as the request's Authorization header, even though the
        // interface declares it as customerId; the token is sent as the form field.
        PushTokenDataInteractor.getPushTokenData(authorization, token);
    }
}
