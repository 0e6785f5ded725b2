/*
 * Keeps the LiveData of the latest unsubscribe request. unSubscribeNcell starts the request
 * through the shared data model, and unSubscribeNcellObservable returns the holder that request
 * fills.
 */
package com.caltelix.nettv.nettvapp.ott.ncell.ncelllogin.unsubscribe;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.LiveData;
import android.support.annotation.NonNull;

import com.caltelix.nettv.nettvapp.ott.entity.ncell.NcellPhoneNumberResponse;

public class NcellUnsubscibeViewModel extends AndroidViewModel {

    private LiveData<NcellPhoneNumberResponse> ncellPhoneNumberResponseLiveData;
    public NcellUnsubscibeViewModel(@NonNull Application application) {
        super(application);
    }

    public void unSubscribeNcell(String accessKay, String msisdn, String productSKU) {
        ncellPhoneNumberResponseLiveData = NcellUnsubscribeDataModel.getInstance().unSubscribe(accessKay,msisdn,productSKU);

    }

    /**
     * Null before the first unSubscribeNcell call. A new request replaces the holder, so an
     * observer attached earlier gets nothing from later requests.
     */
    public LiveData<NcellPhoneNumberResponse> unSubscribeNcellObservable() {
        return ncellPhoneNumberResponseLiveData;
    }
}
