/*
 * Keeps the latest package-coupon LiveData. The setter forwards all five arguments to
 * CouponPackageDataModel and stores the returned LiveData, which the getter returns; it is null
 * until the setter has run.
 */
package com.caltelix.nettv.nettvapp.ott.coupon.coupon_package;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.LiveData;
import android.support.annotation.NonNull;

import com.caltelix.nettv.nettvapp.ott.entity.coupon.CouponPackageResponse;

public class CouponPackageViewModel extends AndroidViewModel {

    public CouponPackageViewModel(@NonNull Application application) {
        super(application);
    }

    private LiveData<CouponPackageResponse> couponPackageResponseLiveData;

    public void setCouponResponseLiveData(String authtoken, String coupon, int packId, String userId, String couponAttach) {
        // Each call replaces the stored LiveData, so observers must attach after calling this to
        // receive the new result.
        couponPackageResponseLiveData = CouponPackageDataModel.getInstance().sendPackageCoupon(authtoken, coupon, packId, userId, couponAttach);
    }

    public LiveData<CouponPackageResponse> couponResponseLiveData() {
        return couponPackageResponseLiveData;
    }

}
