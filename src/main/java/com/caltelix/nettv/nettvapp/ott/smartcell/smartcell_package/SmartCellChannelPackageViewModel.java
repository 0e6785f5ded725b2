/*
 * Holds the LiveData for an account's Smart Cell channel package list, fetched through the shared
 * SmartCellChannelPackageDataModel.
 */
package com.caltelix.nettv.nettvapp.ott.smartcell.smartcell_package;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.LiveData;
import android.support.annotation.NonNull;

import com.caltelix.nettv.nettvapp.ott.entity.ncell.NcellChannelPackage;

public class SmartCellChannelPackageViewModel extends AndroidViewModel {
    private LiveData<NcellChannelPackage> userLiveData;
    public SmartCellChannelPackageViewModel(@NonNull Application application) {
        super(application);
    }
    /**
     * Each call issues a new request and replaces the held LiveData.
     */
    public void sendChannelPackage(String nccelluuid){
        userLiveData = SmartCellChannelPackageDataModel.getInstance().smartCellChannelPackageLiveData(nccelluuid);
    }

    /**
     * Returns null before sendChannelPackage has run, so observe only after sending.
     */
    public LiveData<NcellChannelPackage> sendSmartCellChanllePackageObservable(){
        return userLiveData;
    }
}
