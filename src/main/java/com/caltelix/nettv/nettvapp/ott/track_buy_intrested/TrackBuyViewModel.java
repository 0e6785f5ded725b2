/*
 * Android ViewModel that starts a buy-click report and exposes its LiveData result. sendTrackBuy
 * must run before sendTrackBuyObservable, which returns null until then. Each call replaces the
 * held LiveData, so observers attached to an earlier one see only that earlier reply.
 */
package com.caltelix.nettv.nettvapp.ott.track_buy_intrested;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.LiveData;
import android.support.annotation.NonNull;

import com.caltelix.nettv.nettvapp.ott.entity.channels.FailedToLoadSuccess;

public class TrackBuyViewModel extends AndroidViewModel {
    private LiveData<FailedToLoadSuccess> toLoadSuccessLiveData;

    public TrackBuyViewModel(@NonNull Application application) {
        super(application);
    }

    public void sendTrackBuy(String header, int product_id, String productType, String duration){
        toLoadSuccessLiveData = TrackBuyDataModel.getInstance().sendTrackData(
                header,product_id,productType,duration
        );
    }

    public LiveData<FailedToLoadSuccess> sendTrackBuyObservable(){
        return toLoadSuccessLiveData;
    }
}
