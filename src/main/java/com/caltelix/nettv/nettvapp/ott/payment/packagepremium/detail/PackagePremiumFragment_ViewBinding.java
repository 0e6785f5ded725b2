/*
 * Connects the fragment's view fields to the inflated layout and releases them again. The
 * constructor looks up each id in the source view and assigns it with a type check. A lookup fails
 * with a message naming the field when the view is absent or of the wrong class. unbind clears the
 * same fields and can run only once per binding.
 */
package com.caltelix.nettv.nettvapp.ott.payment.packagepremium.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltelix.nettv.nettvapp.R;

public class PackagePremiumFragment_ViewBinding implements Unbinder {
  private PackagePremiumFragment target;

  @UiThread
  public PackagePremiumFragment_ViewBinding(PackagePremiumFragment target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing, so the layout must contain all twelve views. The
    // quoted field name is used only in that error message.
    target.ham_menu = Utils.findRequiredViewAsType(source, R.id.ham_menu, "field 'ham_menu'", ImageView.class);
    target.relativePremium = Utils.findRequiredViewAsType(source, R.id.relativePremium, "field 'relativePremium'", RelativeLayout.class);
    target.packageName = Utils.findRequiredViewAsType(source, R.id.packageName, "field 'packageName'", TextView.class);
    target.type1 = Utils.findRequiredViewAsType(source, R.id.type1, "field 'type1'", TextView.class);
    target.type2 = Utils.findRequiredViewAsType(source, R.id.type2, "field 'type2'", TextView.class);
    target.type3 = Utils.findRequiredViewAsType(source, R.id.type3, "field 'type3'", TextView.class);
    target.price1 = Utils.findRequiredViewAsType(source, R.id.price1, "field 'price1'", TextView.class);
    target.price2 = Utils.findRequiredViewAsType(source, R.id.price2, "field 'price2'", TextView.class);
    target.price3 = Utils.findRequiredViewAsType(source, R.id.price3, "field 'price3'", TextView.class);
    target.expiryCheckText = Utils.findRequiredViewAsType(source, R.id.expiryCheckText, "field 'expiryCheckText'", TextView.class);
    target.buy_premium = Utils.findRequiredViewAsType(source, R.id.buy_premium, "field 'buy_premium'", Button.class);
    target.progress_prem = Utils.findRequiredViewAsType(source, R.id.progress_prem, "field 'progress_prem'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PackagePremiumFragment target = this.target;
    // target is set to null before the fields are cleared, so a second unbind call fails this
    // check instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the fragment's references to views from the released layout.
    target.ham_menu = null;
    target.relativePremium = null;
    target.packageName = null;
    target.type1 = null;
    target.type2 = null;
    target.type3 = null;
    target.price1 = null;
    target.price2 = null;
    target.price3 = null;
    target.expiryCheckText = null;
    target.buy_premium = null;
    target.progress_prem = null;
  }
}
