/*
 * Holds the package LiveData for a screen. sendChannelPackage asks the data model's shared
 * instance for a LiveData for the given id and stores it. The getter then hands out whatever the
 * last call stored.
 */
package com.caltelix.nettv.nettvapp.ott.ncell.ncelllogin.ncellpackage;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.LiveData;
import android.support.annotation.NonNull;

import com.caltelix.nettv.nettvapp.ott.entity.ncell.NcellChannelPackage;

public class NcellChannelPackageViewModel extends AndroidViewModel {
    private LiveData<NcellChannelPackage> userLiveData;
    public NcellChannelPackageViewModel(@NonNull Application application) {
        super(application);
    }
   public void sendChannelPackage(String pakageId) {
        userLiveData = NcellChannelPackageDataModel.getInstance().ncellChannelPackageLiveData(pakageId);
    }
    /**
     * Returns null until sendChannelPackage has run. Each call replaces the field, so observers
     * must observe again after every request.
     */
    public LiveData<NcellChannelPackage> sendNcellChanllePackageObservable() {
        return userLiveData;
    }

}
