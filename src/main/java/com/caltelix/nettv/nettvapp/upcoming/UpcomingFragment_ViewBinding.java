/*
 * Finds each view that UpcomingFragment marks with BindView by its id in the inflated layout and
 * assigns it to the matching field; unbind clears the fields again. findRequiredViewAsType throws
 * if a view is missing or has the wrong type, naming the field in the message.
 */
package com.caltelix.nettv.nettvapp.upcoming;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltelix.nettv.nettvapp.R;

public class UpcomingFragment_ViewBinding implements Unbinder {
  private UpcomingFragment target;

  @UiThread
  public UpcomingFragment_ViewBinding(UpcomingFragment target, View source) {
    this.target = target;

    target.pullToRefresh = Utils.findRequiredViewAsType(source, R.id.pullToRefresh, "field 'pullToRefresh'", SwipeRefreshLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'viewPager'", ViewPager.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_upcoming, "field 'progressBar'", ProgressBar.class);
    target.notificationNumber = Utils.findRequiredViewAsType(source, R.id.number_notification, "field 'notificationNumber'", TextView.class);
    target.noDataTextView = Utils.findRequiredViewAsType(source, R.id.no_data_texts, "field 'noDataTextView'", TextView.class);
    target.frameNotification = Utils.findRequiredViewAsType(source, R.id.frame_notificaion, "field 'frameNotification'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpcomingFragment target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind these fields are null, so later view access in the fragment would fail.
    target.pullToRefresh = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.progressBar = null;
    target.notificationNumber = null;
    target.noDataTextView = null;
    target.frameNotification = null;
  }
}
