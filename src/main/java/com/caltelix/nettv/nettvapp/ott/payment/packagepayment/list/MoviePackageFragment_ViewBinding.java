/*
 * Connects the movie package list fragment to its pager, movie grid, progress bar and "no package
 * available" text. The constructor fills the fields and unbind() clears them.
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

public class MoviePackageFragment_ViewBinding implements Unbinder {
  private MoviePackageFragment target;

  @UiThread
  public MoviePackageFragment_ViewBinding(MoviePackageFragment target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.package_progress, "field 'progressBar'", ProgressBar.class);
    target.noPackageAvailable = Utils.findRequiredViewAsType(source, R.id.no_package_available, "field 'noPackageAvailable'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoviePackageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.recyclerView = null;
    target.progressBar = null;
    target.noPackageAvailable = null;
  }
}
