/*
 * Binds the five annotated views of CouponFragment by id from the inflated layout, and nulls them
 * again on unbind.
 */
package com.caltelix.nettv.nettvapp.ott.coupon;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltelix.nettv.nettvapp.R;

public class CouponFragment_ViewBinding implements Unbinder {
  private CouponFragment target;

  @UiThread
  public CouponFragment_ViewBinding(CouponFragment target, View source) {
    this.target = target;

    // Each lookup fails with the quoted field description if the id is missing from the layout or
    // has an incompatible view type.
    target.hamImage = Utils.findRequiredViewAsType(source, R.id.ham_menu_coupon, "field 'hamImage'", ImageView.class);
    target.titleOffer = Utils.findRequiredViewAsType(source, R.id.title_offer, "field 'titleOffer'", TextView.class);
    target.offerDescription = Utils.findRequiredViewAsType(source, R.id.offer_description, "field 'offerDescription'", TextView.class);
    target.btnReddemOffer = Utils.findRequiredViewAsType(source, R.id.btn_redeem_offer, "field 'btnReddemOffer'", Button.class);
    target.editCoupon = Utils.findRequiredViewAsType(source, R.id.coupon_edittext, "field 'editCoupon'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponFragment target = this.target;
    // Unbinding works once: the target is cleared first, so a second call throws instead of
    // touching the fragment again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hamImage = null;
    target.titleOffer = null;
    target.offerDescription = null;
    target.btnReddemOffer = null;
    target.editCoupon = null;
  }
}
