/*
 * Exposes play-time reporting to the UI by forwarding each sendPlayTime call to the shared
 * PlayTimeDataModel. It keeps the LiveData from the latest call, so observe it only after sending.
 * Each call replaces that LiveData, and observers of an earlier one never see later results.
 */
package com.caltelix.nettv.nettvapp.ott.playtime;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.LiveData;
import android.support.annotation.NonNull;

import com.caltelix.nettv.nettvapp.ott.entity.playtime.PlayVideo;
import com.caltelix.nettv.nettvapp.ott.entity.playtime.PlayVideoResponse;

public class PlayTimeViewModel extends AndroidViewModel {

    private LiveData<PlayVideoResponse> successResponseLiveData;

    public PlayTimeViewModel(@NonNull Application application) {
        super(application);
    }

    public void sendPlayTime(String authorization, PlayVideo playVideo) {
        successResponseLiveData = PlayTimeDataModel.getInstance().sendPlayTime(authorization, playVideo);
    }

    /**
     * Returns null until sendPlayTime has been called at least once.
     */
    public LiveData<PlayVideoResponse> sendPlayTimeObservable() {
        return successResponseLiveData;
    }
}
