/*
 * Lets the UI send a gift: sendKoseliList starts the send through the shared data model and stores
 * the resulting LiveData, and sendKoseliListObservable returns it.
 */
package com.caltelix.nettv.nettvapp.ott.koseli.sendgift;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.LiveData;
import android.support.annotation.NonNull;

import com.caltelix.nettv.nettvapp.ott.entity.koseli.KoseliSentData;

public class KoseliSendGiftViewModel extends AndroidViewModel {

    private LiveData<KoseliSentData> successResponseLiveData;

    public KoseliSendGiftViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Forwards all eight arguments unchanged. Each call replaces the stored LiveData, so observers
     * of an earlier call do not see this call's result.
     */
    public void sendKoseliList(String senderId, String recipientId, String koseliGiftId, int type,
                               String quantity, int libicoin, String graphData, int balance) {

        successResponseLiveData = KoseliSendGiftDataModel.getInstance().sendKoseliSendGift(senderId, recipientId,
                koseliGiftId, type, quantity, libicoin, graphData, balance);
    }

    /**
     * Returns null until sendKoseliList has run at least once.
     */
    public LiveData<KoseliSentData> sendKoseliListObservable() {
        return successResponseLiveData;
    }
}
