/*
 * Binds seven views from a MoviesPackageActivity layout to the activity's fields, then clears them
 * again. The one-argument constructor searches under the window's decor view, and the two-argument
 * one searches under any root it is given. Call unbind after construction and only once, because a
 * second call finds the target cleared and throws.
 */
package com.caltelix.nettv.nettvapp.ott.package_new_design.movies;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltelix.nettv.nettvapp.R;

public class MoviesPackageActivity_ViewBinding implements Unbinder {
  private MoviesPackageActivity target;

  @UiThread
  public MoviesPackageActivity_ViewBinding(MoviesPackageActivity target) {
    // This constructor needs the activity's content view to be set already, because every lookup
    // below runs against the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoviesPackageActivity_ViewBinding(MoviesPackageActivity target, View source) {
    // Keeps the activity for unbind, and the field's being non-null also marks the bindings as
    // live.
    this.target = target;

    // Each lookup is required, so Utils throws if the id is absent under source or the view has
    // another type. The quoted field name appears in the message, so a layout that drops one of
    // these ids fails here at bind time.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.package_progress, "field 'progressBar'", ProgressBar.class);
    target.no_package_available = Utils.findRequiredViewAsType(source, R.id.no_package_available, "field 'no_package_available'", TextView.class);
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.package_back_btn, "field 'backBtn'", ImageView.class);
    target.notificationNumber = Utils.findRequiredViewAsType(source, R.id.number_notification, "field 'notificationNumber'", TextView.class);
    target.frameNotification = Utils.findRequiredViewAsType(source, R.id.frame_notificaion, "field 'frameNotification'", FrameLayout.class);
    target.subscription_recycler = Utils.findRequiredViewAsType(source, R.id.subscription_recycler, "field 'subscription_recycler'", RecyclerView.class);
    target.btnViewChannel = Utils.findRequiredViewAsType(source, R.id.btn_view_channel, "field 'btnViewChannel'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoviesPackageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields so that a repeated call hits the check above.
    this.target = null;

    // Nulling every bound field stops the activity from holding these views after unbinding.
    target.progressBar = null;
    target.no_package_available = null;
    target.backBtn = null;
    target.notificationNumber = null;
    target.frameNotification = null;
    target.subscription_recycler = null;
    target.btnViewChannel = null;
  }
}
