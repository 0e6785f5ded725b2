/*
 * Holds the LiveData for one Smart Cell channel package purchase, made through the shared
 * SmartCellChannelPackageDataModel.
 */
package com.caltelix.nettv.nettvapp.ott.smartcell.smartcell_package;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.LiveData;
import android.support.annotation.NonNull;

import com.caltelix.nettv.nettvapp.ott.entity.ncell.NcellPackageSuccessResponse;

public class SmartCellChannelPackageBuyViewModel extends AndroidViewModel {
    private LiveData<NcellPackageSuccessResponse> ncellPackageSuccessResponseLiveData;
    public SmartCellChannelPackageBuyViewModel(@NonNull Application application) {
        super(application);
    }
    /**
     * Starts a purchase and replaces the held LiveData with that request's result, so observers of
     * an earlier LiveData never see later purchases.
     */
    public void sendNcellChannelPackage(String accountId , int packageId, String ncelllUid, String availableBalance, String devicePlatform,String productCode, String sessionToken){
        ncellPackageSuccessResponseLiveData = SmartCellChannelPackageDataModel.getInstance().smartCellChannelPackageSuccessLiveData(accountId,packageId,
                ncelllUid,availableBalance,devicePlatform,productCode,sessionToken);
    }

    /**
     * Returns null until sendNcellChannelPackage has run, so call that first.
     */
    public LiveData<NcellPackageSuccessResponse> sendNcellChanllePackageSuccessObservable(){
        return ncellPackageSuccessResponseLiveData;
    }
}
