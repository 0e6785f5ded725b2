/*
 * Connects MoviePackagePurchasedFragment's pager, grid, progress bar and error text to their views
 * by id, and clears all four fields on unbind.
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

public class MoviePackagePurchasedFragment_ViewBinding implements Unbinder {
  private MoviePackagePurchasedFragment target;

  /**
   * Each view is looked up in source and cast to its field's type. A missing id or a view of
   * another type throws with the field name in the message, so the layout must provide all four
   * views.
   */
  @UiThread
  public MoviePackagePurchasedFragment_ViewBinding(MoviePackagePurchasedFragment target,
      View source) {
    this.target = target;

    target.moviePackageViewpager = Utils.findRequiredViewAsType(source, R.id.movie_package_viewpager, "field 'moviePackageViewpager'", ViewPager.class);
    target.moviePackageRecyclerView = Utils.findRequiredViewAsType(source, R.id.movie_package_recycler_view, "field 'moviePackageRecyclerView'", RecyclerView.class);
    target.moviePackageProgress = Utils.findRequiredViewAsType(source, R.id.movie_package_progress, "field 'moviePackageProgress'", ProgressBar.class);
    target.moviePackageError = Utils.findRequiredViewAsType(source, R.id.movie_package_error, "field 'moviePackageError'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoviePackagePurchasedFragment target = this.target;
    // target is set to null on the first unbind, so calling unbind again throws instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.moviePackageViewpager = null;
    target.moviePackageRecyclerView = null;
    target.moviePackageProgress = null;
    target.moviePackageError = null;
  }
}
