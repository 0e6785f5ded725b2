/*
 * Presenter joining a ChannelPackagePurchaseView to ChannelPackagePurchaseDataModel. A purchase
 * request goes from the view, through getChannelPackagePurchaseData, to the data model with every
 * argument unchanged. The model's success or error callback is then relayed to the view, with the
 * type string echoed back beside the purchase data.
 */
package com.caltelix.nettv.nettvapp.ott.payment.packagepayment.purchase;

import com.caltelix.nettv.nettvapp.ott.entity.payment.ChannelPackagePurchaseData;
import com.caltelix.nettv.nettvapp.ott.payment.packagepayment.PackageApiInterface;

public class ChannelPackagePurchasePresImpl implements PackageApiInterface.ChannelPackagePurchaseListener, PackageApiInterface.ChannelPackagePurchasePresenter {
    PackageApiInterface.ChannelPackagePurchaseView channelPackagePurchaseView;
    PackageApiInterface.ChannelPackagePurchaseInteractor channelPackagePurchaseDataModel;

    public ChannelPackagePurchasePresImpl(PackageApiInterface.ChannelPackagePurchaseView channelPackagePurchaseView) {
        this.channelPackagePurchaseView = channelPackagePurchaseView;
        // Handing this to the data model makes the presenter its listener. One data model is
        // created per presenter and reused for every request made through it.
        this.channelPackagePurchaseDataModel = new ChannelPackagePurchaseDataModel(this);
    }

    @Override
    public void getChannelPackagePurchaseData(String user_id, String package_id, String channel_id, String service_device_id, String type, String couponCode) {
        channelPackagePurchaseDataModel.getChannelPackagePurchaseData(user_id, package_id, channel_id, service_device_id, type, couponCode);
    }

    @Override
    public void onFinishedGettingChannelPackagePurchaseData(ChannelPackagePurchaseData channelPackagePurchaseData, String type) {
        channelPackagePurchaseView.onFinishedGettingChannelPackagePurchaseData(channelPackagePurchaseData, type);
    }

    @Override
    public void onErrorGettingChannelPackagePurchaseData(String error) {
        channelPackagePurchaseView.onErrorGettingChannelPackagePurchaseData(error);
    }
}
