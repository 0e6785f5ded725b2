/*
 * Fills CouponActivity's @BindView fields by looking up each id under a root view, and clears them
 * again on unbind. With the one-argument constructor the root is the window's decor view. Each
 * lookup fails at once if the view is missing or of another type, and names the field in the
 * message. unbind can succeed only once.
 */
package com.caltelix.nettv.nettvapp.ott.coupon;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltelix.nettv.nettvapp.R;

public class CouponActivity_ViewBinding implements Unbinder {
    private CouponActivity target;

    @UiThread
    public CouponActivity_ViewBinding(CouponActivity target) {
        // Uses the decor view as root, so setContentView must already have run for the ids to be
        // found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CouponActivity_ViewBinding(CouponActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view has a different type,
        // using the quoted field name in the message.
        target.hamImage = Utils.findRequiredViewAsType(source, R.id.ham_menu_coupon, "field 'hamImage'", ImageView.class);
        target.titleOffer = Utils.findRequiredViewAsType(source, R.id.title_offer, "field 'titleOffer'", TextView.class);
        target.offerDescription = Utils.findRequiredViewAsType(source, R.id.offer_description, "field 'offerDescription'", TextView.class);
        target.btnReddemOffer = Utils.findRequiredViewAsType(source, R.id.btn_redeem_offer, "field 'btnReddemOffer'", Button.class);
        target.editCoupon = Utils.findRequiredViewAsType(source, R.id.coupon_edittext, "field 'editCoupon'", EditText.class);
        target.notificationNumber= Utils.findRequiredViewAsType(source, R.id.number_notification, "field 'notificationNumber'", TextView.class);
        target.frameNotification= Utils.findRequiredViewAsType(source, R.id.frame_notificaion, "field 'frameNotification'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CouponActivity target = this.target;
        // A second unbind throws; clearing target first also drops this binding's reference to the
        // activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field releases the activity's references to its views.
        target.hamImage = null;
        target.titleOffer = null;
        target.offerDescription = null;
        target.btnReddemOffer = null;
        target.editCoupon = null;
        target.notificationNumber = null;
        target.frameNotification = null;
    }

}
