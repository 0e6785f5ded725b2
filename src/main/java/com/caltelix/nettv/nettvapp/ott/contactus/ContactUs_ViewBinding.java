/*
 * Binds the notification badge and its frame of ContactUs by looking them up by id in the source
 * view and assigning them to the activity's fields; unbind clears both. The one-argument
 * constructor uses the window's decor view as source, and findRequiredViewAsType fails when an id
 * is absent or of the wrong type.
 */
package com.caltelix.nettv.nettvapp.ott.contactus;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltelix.nettv.nettvapp.R;

public class ContactUs_ViewBinding implements Unbinder {
  private ContactUs target;

  @UiThread
  public ContactUs_ViewBinding(ContactUs target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContactUs_ViewBinding(ContactUs target, View source) {
    this.target = target;

    target.notificationNumber = Utils.findRequiredViewAsType(source, R.id.number_notification, "field 'notificationNumber'", TextView.class);
    target.frameNotification = Utils.findRequiredViewAsType(source, R.id.frame_notificaion, "field 'frameNotification'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactUs target = this.target;
    // A second unbind throws because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.notificationNumber = null;
    target.frameNotification = null;
  }
}
