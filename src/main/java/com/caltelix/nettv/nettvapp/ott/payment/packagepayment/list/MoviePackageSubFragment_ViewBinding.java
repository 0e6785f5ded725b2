/*
 * Connects a movie package page fragment to its ten views: the name, two type labels, two price
 * labels, the buy and upgrade buttons, the expiry row and its date, and the progress bar. It is
 * the counterpart of the @BindView fields in MoviePackageSubFragment, filled in the constructor
 * and cleared in unbind().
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

public class MoviePackageSubFragment_ViewBinding implements Unbinder {
  private MoviePackageSubFragment target;

  @UiThread
  public MoviePackageSubFragment_ViewBinding(MoviePackageSubFragment target, View source) {
    this.target = target;

    target.packageName = Utils.findRequiredViewAsType(source, R.id.package_name_tv, "field 'packageName'", TextView.class);
    target.type1 = Utils.findRequiredViewAsType(source, R.id.type1, "field 'type1'", TextView.class);
    target.type2 = Utils.findRequiredViewAsType(source, R.id.type2, "field 'type2'", TextView.class);
    target.price1 = Utils.findRequiredViewAsType(source, R.id.price1, "field 'price1'", TextView.class);
    target.price2 = Utils.findRequiredViewAsType(source, R.id.price2, "field 'price2'", TextView.class);
    target.buyBtn = Utils.findRequiredViewAsType(source, R.id.buy, "field 'buyBtn'", Button.class);
    target.expiryDateLL = Utils.findRequiredViewAsType(source, R.id.expiry_date_ll, "field 'expiryDateLL'", LinearLayout.class);
    target.expiryDate = Utils.findRequiredViewAsType(source, R.id.expiry_date, "field 'expiryDate'", TextView.class);
    target.upgradeExpiredBtn = Utils.findRequiredViewAsType(source, R.id.upgrade_expired, "field 'upgradeExpiredBtn'", Button.class);
    target.package_progress = Utils.findRequiredViewAsType(source, R.id.package_progress, "field 'package_progress'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoviePackageSubFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.packageName = null;
    target.type1 = null;
    target.type2 = null;
    target.price1 = null;
    target.price2 = null;
    target.buyBtn = null;
    target.expiryDateLL = null;
    target.expiryDate = null;
    target.upgradeExpiredBtn = null;
    target.package_progress = null;
  }
}
