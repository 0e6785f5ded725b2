/*
 * Binds the views of one package card to fields of NcellChannelPackageSubFragment and clears them
 * again. The constructor looks up each view under the given root by its id and stores it, already
 * cast, in the fragment's matching field. unbind later sets the same twelve fields to null so the
 * fragment keeps no views. One binding serves one inflated view and can be unbound once.
 */
package com.caltelix.nettv.nettvapp.ott.ncell.ncelllogin.ncellpackage;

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

public class NcellChannelPackageSubFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled. It is set to null by unbind, which is how a second
   * unbind is detected.
   */
  private NcellChannelPackageSubFragment target;

  @UiThread
  public NcellChannelPackageSubFragment_ViewBinding(NcellChannelPackageSubFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent under source or the view has another type,
    // and the quoted field name goes into that message. A layout that drops or retypes one of
    // these ids therefore fails at bind time, not on first use.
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

  @Override
  @CallSuper
  public void unbind() {
    NcellChannelPackageSubFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding is marked spent before the fields are cleared.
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
