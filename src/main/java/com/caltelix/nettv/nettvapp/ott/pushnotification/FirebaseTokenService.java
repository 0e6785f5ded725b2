/*
 * Receives instance ID token refreshes and reads the new token, which is only logged at debug
 * level and is not stored or sent anywhere.
 */
package com.caltelix.nettv.nettvapp.ott.pushnotification;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

import timber.log.Timber;

public class FirebaseTokenService extends FirebaseInstanceIdService {

    @Override
    public void onTokenRefresh() {
        // Get updated InstanceID token.
        String refreshedToken = FirebaseInstanceId.getInstance().getToken();
        Timber.d("Refreshed token: %s", refreshedToken);
    }
}
