/*
 * Connects ChannelPackagePurchasedFragment to its pager, channel grid, progress bar and error text
 * by id, and releases them on unbind.
 */
package com.caltelix.nettv.nettvapp.ott.purchased;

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

public class ChannelPackagePurchasedFragment_ViewBinding implements Unbinder {
  private ChannelPackagePurchasedFragment target;

  @UiThread
  public ChannelPackagePurchasedFragment_ViewBinding(ChannelPackagePurchasedFragment target,
      View source) {
    this.target = target;

    // Each lookup throws if its id is absent from the inflated layout or the view is not of the
    // given class. The binding therefore fails at once instead of leaving a null field.
    target.channelPackageViewpager = Utils.findRequiredViewAsType(source, R.id.channel_package_viewpager, "field 'channelPackageViewpager'", ViewPager.class);
    target.channelPackageRecyclerView = Utils.findRequiredViewAsType(source, R.id.channel_package_recycler_view, "field 'channelPackageRecyclerView'", RecyclerView.class);
    target.channelPackageProgress = Utils.findRequiredViewAsType(source, R.id.channel_package_progress, "field 'channelPackageProgress'", ProgressBar.class);
    target.channelPackageError = Utils.findRequiredViewAsType(source, R.id.channel_package_error, "field 'channelPackageError'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChannelPackagePurchasedFragment target = this.target;
    // Unbinding twice throws. The stored target is cleared first, and then the four view fields on
    // the fragment are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.channelPackageViewpager = null;
    target.channelPackageRecyclerView = null;
    target.channelPackageProgress = null;
    target.channelPackageError = null;
  }
}
