/*
 * Connects the four view fields of RechargeCardActivity to their layout views and later clears
 * them. The one-argument constructor searches the activity window's decor view, and the
 * two-argument one searches any given root view. Each lookup throws an exception naming the field
 * if the id is missing or the view has the wrong type. unbind sets the fields to null and works
 * only once; a second call throws IllegalStateException.
 */
package com.caltelix.nettv.nettvapp.ott.payment.rechargecard;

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

public class RechargeCardActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null means the bindings have already been cleared.
   */
  private RechargeCardActivity target;

  @UiThread
  public RechargeCardActivity_ViewBinding(RechargeCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RechargeCardActivity_ViewBinding(RechargeCardActivity target, View source) {
    this.target = target;

    target.back_rechargecard = Utils.findRequiredViewAsType(source, R.id.back_rechargecard, "field 'back_rechargecard'", RelativeLayout.class);
    target.pinNumberET = Utils.findRequiredViewAsType(source, R.id.pin_number_et, "field 'pinNumberET'", EditText.class);
    target.submitBtn = Utils.findRequiredViewAsType(source, R.id.submit_button, "field 'submitBtn'", Button.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RechargeCardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back_rechargecard = null;
    target.pinNumberET = null;
    target.submitBtn = null;
    target.progress = null;
  }
}
