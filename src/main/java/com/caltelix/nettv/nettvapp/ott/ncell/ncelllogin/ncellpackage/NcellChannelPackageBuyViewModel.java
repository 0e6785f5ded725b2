/*
 * Holds the result of buying a channel package: sendNcellChannelPackage asks the shared
 * NcellChannelPackageDataModel to submit the purchase and keeps the LiveData it returns, and
 * sendNcellChanllePackageSuccessObservable hands that same LiveData to the screen.
 */
package com.caltelix.nettv.nettvapp.ott.ncell.ncelllogin.ncellpackage;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.LiveData;
import android.support.annotation.NonNull;

import com.caltelix.nettv.nettvapp.ott.entity.ncell.NcellPackageSuccessResponse;

public class NcellChannelPackageBuyViewModel extends AndroidViewModel {
    private LiveData<NcellPackageSuccessResponse> ncellPackageSuccessResponseLiveData;

    public NcellChannelPackageBuyViewModel(@NonNull Application application) {
        super(application);
    }



    public void sendNcellChannelPackage(String token,int id,String cardPin,String refID,String phoneNumber,String email,String catviewAcc){
        ncellPackageSuccessResponseLiveData = NcellChannelPackageDataModel.getInstance().ncellChannelPackageSuccessLiveData(token,id,cardPin,refID,phoneNumber,email,catviewAcc);
    }

    /**
     * Returns null until sendNcellChannelPackage has run, and each send swaps in a new LiveData,
     * so observe only after sending.
     */
    public LiveData<NcellPackageSuccessResponse> sendNcellChanllePackageSuccessObservable(){
        return ncellPackageSuccessResponseLiveData;
    }
}
