/*
 * Fills the four bound view fields of an EsewaActivity from its layout and clears them again.
 * findRequiredViewAsType looks up each id in the source view and casts the view to the field's
 * type. unbind drops the target before nulling the fields, so it can run only once.
 */
package com.caltelix.nettv.nettvapp.ott.payment.esewa;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltelix.nettv.nettvapp.R;

public class EsewaActivity_ViewBinding implements Unbinder {
  private EsewaActivity target;

  @UiThread
  public EsewaActivity_ViewBinding(EsewaActivity target) {
    // Without an explicit source, views are searched in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EsewaActivity_ViewBinding(EsewaActivity target, View source) {
    this.target = target;

    target.back_esewa = Utils.findRequiredViewAsType(source, R.id.back_esewa, "field 'back_esewa'", RelativeLayout.class);
    target.payBtn = Utils.findRequiredViewAsType(source, R.id.pay_btn, "field 'payBtn'", Button.class);
    target.topupAmountET = Utils.findRequiredViewAsType(source, R.id.topup_amount, "field 'topupAmountET'", EditText.class);
    target.esewaProgress = Utils.findRequiredViewAsType(source, R.id.esewa_progress, "field 'esewaProgress'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EsewaActivity target = this.target;
    // A second unbind finds the target already null and throws instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back_esewa = null;
    target.payBtn = null;
    target.topupAmountET = null;
    target.esewaProgress = null;
  }
}
