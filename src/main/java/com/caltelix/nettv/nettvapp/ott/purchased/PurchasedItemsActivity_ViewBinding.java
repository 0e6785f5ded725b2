/*
 * Fills the activity's view fields from its layout and clears them again. ButterKnife.bind in the
 * activity's onCreate reaches this class; each field is looked up by id and checked against its
 * expected type, failing at once if the view is missing or of another type. unbind nulls every
 * field and may be called only once.
 */
package com.caltelix.nettv.nettvapp.ott.purchased;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltelix.nettv.nettvapp.R;
import com.caltelix.nettv.nettvapp.ott.utils.CustomViewPager;

public class PurchasedItemsActivity_ViewBinding implements Unbinder {
    private PurchasedItemsActivity target;

    @UiThread
    public PurchasedItemsActivity_ViewBinding(PurchasedItemsActivity target) {
        // The decor view holds the whole window, so this must run after setContentView for the ids
        // to be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PurchasedItemsActivity_ViewBinding(PurchasedItemsActivity target, View source) {
        this.target = target;

        // The quoted field text is used in the exception message when the id is absent or the view
        // has a different class.
        target.ham_menu = Utils.findRequiredViewAsType(source, R.id.ham_menu, "field 'ham_menu'", ImageView.class);
        target.purchasedTabs = Utils.findRequiredViewAsType(source, R.id.purchasedTabs, "field 'purchasedTabs'", TabLayout.class);
        target.purchasedViewpager = Utils.findRequiredViewAsType(source, R.id.purchasedViewpager, "field 'purchasedViewpager'", CustomViewPager.class);
        target.purchasedProgress = Utils.findRequiredViewAsType(source, R.id.purchasedProgress, "field 'purchasedProgress'", ProgressBar.class);
        target.adFrame = Utils.findRequiredViewAsType(source, R.id.adFrame, "field 'adFrame'", FrameLayout.class);
        // The field adLinlay is bound to the id gad_bottom; the names differ, so a layout change
        // must keep that id.
        target.adLinlay = Utils.findRequiredViewAsType(source, R.id.gad_bottom, "field 'adLinlay'", LinearLayout.class);
        target.nitvAdImageView = Utils.findRequiredViewAsType(source, R.id.nitvAdImageView, "field 'nitvAdImageView'", ImageView.class);
        target.notificationNumber = Utils.findRequiredViewAsType(source, R.id.number_notification, "field 'notificationNumber'", TextView.class);
        // The id is spelled frame_notificaion in the layout and must stay so for this lookup to
        // succeed.
        target.frameNotification = Utils.findRequiredViewAsType(source, R.id.frame_notificaion, "field 'frameNotification'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PurchasedItemsActivity target = this.target;
        // A second unbind throws, since target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields lets a repeated call be detected.
        this.target = null;

        // Nulling the fields drops the activity's references to its views.
        target.ham_menu = null;
        target.purchasedTabs = null;
        target.purchasedViewpager = null;
        target.purchasedProgress = null;
        target.adFrame = null;
        target.adLinlay = null;
        target.nitvAdImageView = null;
        target.notificationNumber = null;
        target.frameNotification = null;
    }
}
