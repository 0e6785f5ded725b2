/*
 * Holds the two LiveData results for the coupon screen. Each setter replaces its field with a new
 * LiveData from the CouponDataModel singleton, and each getter returns whatever was last set,
 * which is null before the first call.
 */
package com.caltelix.nettv.nettvapp.ott.coupon;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.LiveData;
import android.support.annotation.NonNull;

import com.caltelix.nettv.nettvapp.ott.entity.coupon.CouponRedeemData;
import com.caltelix.nettv.nettvapp.ott.entity.coupon.CouponResponse;

public class CouponViewModel extends AndroidViewModel {
    public CouponViewModel(@NonNull Application application) {
        super(application);
    }

    private LiveData<CouponResponse> couponResponseLiveData;
    private LiveData<CouponRedeemData> couponRedeemDataLiveData;

    public void setCouponResponseLiveData(String authKey) {
        couponResponseLiveData = CouponDataModel.getInstance().sendCoupon(authKey);
    }

    public void setRedeemCoupon(String authKey, String coupon) {
        // Each call swaps in a new LiveData, so observers still attached to the previous one
        // receive nothing from this request.
        couponRedeemDataLiveData = CouponDataModel.getInstance().redeemCoupon(authKey, coupon);

    }


    public LiveData<CouponResponse> couponResponseLiveData() {
        return couponResponseLiveData;
    }

    public LiveData<CouponRedeemData> couponRedemLiveData() {
        return couponRedeemDataLiveData;
    }

}
