/*
 * Binds the package activity's seven view fields to views in its window and clears them again. The
 * one-argument constructor uses the window's decor view as the root, so the lookup covers whatever
 * setContentView installed; that is why onCreate binds only after setting the layout. unbind nulls
 * every field and throws if called again.
 */
package com.caltelix.nettv.nettvapp.ott.package_new_design;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltelix.nettv.nettvapp.R;

import me.relex.circleindicator.CircleIndicator;

public class PackageNewDesignActivity_ViewBinding implements Unbinder {
  private PackageNewDesignActivity target;

  @UiThread
  public PackageNewDesignActivity_ViewBinding(PackageNewDesignActivity target) {
    // The decor view contains the content layout, so every id below is found from this root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PackageNewDesignActivity_ViewBinding(PackageNewDesignActivity target, View source) {
    this.target = target;

    // Each lookup is required, so a missing id or a different view class fails at bind time with
    // the field named in the message.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.package_progress, "field 'progressBar'", ProgressBar.class);
    target.no_package_available = Utils.findRequiredViewAsType(source, R.id.no_package_available, "field 'no_package_available'", TextView.class);
    target.view_pager_package = Utils.findRequiredViewAsType(source, R.id.view_pager_package, "field 'view_pager_package'", ViewPager.class);
    target.packgeIndicator = Utils.findRequiredViewAsType(source, R.id.package_indicator, "field 'packgeIndicator'", CircleIndicator.class);
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.package_back_btn, "field 'backBtn'", ImageView.class);
    target.notificationNumber = Utils.findRequiredViewAsType(source, R.id.number_notification, "field 'notificationNumber'", TextView.class);
    target.frameNotification = Utils.findRequiredViewAsType(source, R.id.frame_notificaion, "field 'frameNotification'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PackageNewDesignActivity target = this.target;
    // A repeated unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.no_package_available = null;
    target.view_pager_package = null;
    target.packgeIndicator = null;
    target.backBtn = null;
    target.notificationNumber = null;
    target.frameNotification = null;
  }
}
