/*
 * Binds the notification screen's four views into its fields and clears them again. The
 * one-argument constructor uses the activity's window decor view as the root, so it must run after
 * setContentView. Each view is found by resource id and cast to its field's type, failing with an
 * IllegalStateException when missing, and unbind may run once and nulls every field.
 */
package com.caltelix.nettv.nettvapp.ott.notification;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltelix.nettv.nettvapp.R;

public class NotificationActivity_ViewBinding implements Unbinder {
  private NotificationActivity target;

  @UiThread
  public NotificationActivity_ViewBinding(NotificationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NotificationActivity_ViewBinding(NotificationActivity target, View source) {
    this.target = target;

    target.recyclerNotification = Utils.findRequiredViewAsType(source, R.id.recycler_notification, "field 'recyclerNotification'", RecyclerView.class);
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.back_btn, "field 'backBtn'", ImageView.class);
    target.notificationProgress = Utils.findRequiredViewAsType(source, R.id.notification_progress, "field 'notificationProgress'", ProgressBar.class);
    target.no_notification = Utils.findRequiredViewAsType(source, R.id.no_notification, "field 'no_notification'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotificationActivity target = this.target;
    // A second unbind fails here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerNotification = null;
    target.backBtn = null;
    target.notificationProgress = null;
    target.no_notification = null;
  }
}
