/*
 * Binds fourteen views of a MainActivity to its fields by looking each up by id in a source view,
 * and sets those fields back to null on unbind. The one-argument constructor uses the activity
 * window's decor view as the source and delegates to the two-argument constructor. The binding
 * keeps the target until unbind, which drops it first, so a second unbind fails rather than
 * running twice.
 */
package com.caltelix.nettv.nettvapp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.BottomNavigationView;
import android.support.design.widget.NavigationView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind, and used by unbind to detect a repeated
   * call.
   */
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // The decor view is the root of the whole window, so every id below must exist somewhere in
    // the activity's inflated layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception if the id is absent from source or the view is not of
    // the given class, and the quoted text names the field in that message; binding stops at the
    // first failure, leaving later fields unset.
    target.navigationView = Utils.findRequiredViewAsType(source, R.id.nav_view, "field 'navigationView'", NavigationView.class);
    target.adFrame = Utils.findRequiredViewAsType(source, R.id.adFrame, "field 'adFrame'", FrameLayout.class);
    target.adLinlay = Utils.findRequiredViewAsType(source, R.id.gad_bottom, "field 'adLinlay'", LinearLayout.class);
    target.nitvAdImageView = Utils.findRequiredViewAsType(source, R.id.nitvAdImageView, "field 'nitvAdImageView'", ImageView.class);
    target.nav_profile = Utils.findRequiredViewAsType(source, R.id.nav_profile, "field 'nav_profile'", CircleImageView.class);
    target.nav_name = Utils.findRequiredViewAsType(source, R.id.nav_name, "field 'nav_name'", TextView.class);
    target.nav_email = Utils.findRequiredViewAsType(source, R.id.nav_email, "field 'nav_email'", TextView.class);
    target.nav_balance = Utils.findRequiredViewAsType(source, R.id.nav_balance, "field 'nav_balance'", TextView.class);
    target.linearHeader = Utils.findRequiredViewAsType(source, R.id.nav_header, "field 'linearHeader'", LinearLayout.class);
    target.linearOffer = Utils.findRequiredViewAsType(source, R.id.linear_offer_msg, "field 'linearOffer'", LinearLayout.class);
    target.relativeLayoutNav_balance = Utils.findRequiredViewAsType(source, R.id.relative_nav_balance, "field 'relativeLayoutNav_balance'", RelativeLayout.class);
    target.txtOffer = Utils.findRequiredViewAsType(source, R.id.txt_offer_msg, "field 'txtOffer'", TextView.class);
    target.main_progress = Utils.findRequiredViewAsType(source, R.id.main_progress, "field 'main_progress'", ProgressBar.class);
    target.bottomNavigationView = Utils.findRequiredViewAsType(source, R.id.bottom_navigaion, "field 'bottomNavigationView'", BottomNavigationView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second call finds the reference already cleared and throws instead of nulling the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so even a later failure cannot leave
    // the binding usable.
    this.target = null;

    target.navigationView = null;
    target.adFrame = null;
    target.adLinlay = null;
    target.nitvAdImageView = null;
    target.nav_profile = null;
    target.nav_name = null;
    target.nav_email = null;
    target.nav_balance = null;
    target.linearHeader = null;
    target.linearOffer = null;
    target.relativeLayoutNav_balance = null;
    target.txtOffer = null;
    target.main_progress = null;
    target.bottomNavigationView = null;
  }
}
