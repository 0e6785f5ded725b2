/*
 * Binds and clears the four views that ChannelPackageFragment marks with @BindView, finding each
 * one by id in the inflated layout.
 */
package com.caltelix.nettv.nettvapp.ott.payment.packagepayment.list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltelix.nettv.nettvapp.R;

public class ChannelPackageFragment_ViewBinding implements Unbinder {
  private ChannelPackageFragment target;

  /**
   * Each lookup throws if the id is missing from the layout or the view is not of the expected
   * type, and the message names the field.
   */
  @UiThread
  public ChannelPackageFragment_ViewBinding(ChannelPackageFragment target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.package_progress = Utils.findRequiredViewAsType(source, R.id.package_progress, "field 'package_progress'", ProgressBar.class);
    target.noPackageAvailable = Utils.findRequiredViewAsType(source, R.id.no_package_available, "field 'noPackageAvailable'", TextView.class);
  }

  /**
   * Drops the fragment's references to its views; a second call throws because target is already
   * null.
   */
  @Override
  @CallSuper
  public void unbind() {
    ChannelPackageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.recyclerView = null;
    target.package_progress = null;
    target.noPackageAvailable = null;
  }
}
