/*
 * Connects a channel package sub-fragment to the twelve views it uses: three type labels and three
 * price labels, the package name, the buy and upgrade buttons, the expiry row and its date, and a
 * progress bar. The constructor fills the target's fields from the inflated layout, and unbind()
 * clears them again.
 */
package com.caltelix.nettv.nettvapp.ott.payment.packagepayment.list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltelix.nettv.nettvapp.R;

public class ChannelPackageSubFragment_ViewBinding implements Unbinder {
  private ChannelPackageSubFragment target;

  @UiThread
  public ChannelPackageSubFragment_ViewBinding(ChannelPackageSubFragment target, View source) {
    this.target = target;

    target.packageName = Utils.findRequiredViewAsType(source, R.id.package_name_tv, "field 'packageName'", TextView.class);
    target.type1 = Utils.findRequiredViewAsType(source, R.id.type1, "field 'type1'", TextView.class);
    target.type2 = Utils.findRequiredViewAsType(source, R.id.type2, "field 'type2'", TextView.class);
    target.type3 = Utils.findRequiredViewAsType(source, R.id.type3, "field 'type3'", TextView.class);
    target.price1 = Utils.findRequiredViewAsType(source, R.id.price1, "field 'price1'", TextView.class);
    target.price2 = Utils.findRequiredViewAsType(source, R.id.price2, "field 'price2'", TextView.class);
    target.price3 = Utils.findRequiredViewAsType(source, R.id.price3, "field 'price3'", TextView.class);
    target.buyBtn = Utils.findRequiredViewAsType(source, R.id.buy, "field 'buyBtn'", Button.class);
    target.expiryDateLL = Utils.findRequiredViewAsType(source, R.id.expiry_date_ll, "field 'expiryDateLL'", LinearLayout.class);
    target.expiryDate = Utils.findRequiredViewAsType(source, R.id.expiry_date, "field 'expiryDate'", TextView.class);
    target.upgradeExpiredBtn = Utils.findRequiredViewAsType(source, R.id.upgrade_expired, "field 'upgradeExpiredBtn'", Button.class);
    target.package_progress = Utils.findRequiredViewAsType(source, R.id.package_progress, "field 'package_progress'", ProgressBar.class);
  }

  /**
   * Runs once for each binding. The target is read into a local and this.target is set to null, so
   * a second call reaches the null check and throws. After that, all twelve fields on the fragment
   * are set back to null so they no longer hold the views.
   */
  @Override
  @CallSuper
  public void unbind() {
    ChannelPackageSubFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.packageName = null;
    target.type1 = null;
    target.type2 = null;
    target.type3 = null;
    target.price1 = null;
    target.price2 = null;
    target.price3 = null;
    target.buyBtn = null;
    target.expiryDateLL = null;
    target.expiryDate = null;
    target.upgradeExpiredBtn = null;
    target.package_progress = null;
  }
}
