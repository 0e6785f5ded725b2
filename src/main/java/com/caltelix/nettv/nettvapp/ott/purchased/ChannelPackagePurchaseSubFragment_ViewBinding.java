/*
 * Connects ChannelPackagePurchaseSubFragment to its three TextViews in the inflated layout by id,
 * and detaches them again on unbind.
 */
package com.caltelix.nettv.nettvapp.ott.purchased;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltelix.nettv.nettvapp.R;

public class ChannelPackagePurchaseSubFragment_ViewBinding implements Unbinder {
  private ChannelPackagePurchaseSubFragment target;

  @UiThread
  public ChannelPackagePurchaseSubFragment_ViewBinding(ChannelPackagePurchaseSubFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type. The quoted
    // field name appears in that error message.
    target.title_channel = Utils.findRequiredViewAsType(source, R.id.title_channel, "field 'title_channel'", TextView.class);
    target.description_channel = Utils.findRequiredViewAsType(source, R.id.description_channel, "field 'description_channel'", TextView.class);
    target.expiry_channel = Utils.findRequiredViewAsType(source, R.id.expiry_channel, "field 'expiry_channel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChannelPackagePurchaseSubFragment target = this.target;
    // A second unbind throws, because the first one has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_channel = null;
    target.description_channel = null;
    target.expiry_channel = null;
  }
}
