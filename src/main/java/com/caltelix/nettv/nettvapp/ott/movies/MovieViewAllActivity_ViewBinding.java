/*
 * Binds five views of MovieViewAllActivity by resource id into its fields and clears them again on
 * unbind; the activity's field names and types must match the ones assigned here.
 */
package com.caltelix.nettv.nettvapp.ott.movies;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltelix.nettv.nettvapp.R;

public class MovieViewAllActivity_ViewBinding implements Unbinder {
  private MovieViewAllActivity target;

  @UiThread
  public MovieViewAllActivity_ViewBinding(MovieViewAllActivity target) {
    // Looks views up in the window's decor view, so the activity's content view must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MovieViewAllActivity_ViewBinding(MovieViewAllActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if the id is absent or the view
    // has another type.
    target.backMovie = Utils.findRequiredViewAsType(source, R.id.view_back_movie, "field 'backMovie'", ImageView.class);
    target.viewAllTitle = Utils.findRequiredViewAsType(source, R.id.viewAllTitle, "field 'viewAllTitle'", TextView.class);
    target.recyclerAll = Utils.findRequiredViewAsType(source, R.id.recycler_view_all, "field 'recyclerAll'", RecyclerView.class);
    target.relative_back = Utils.findRequiredViewAsType(source, R.id.relative_back, "field 'relative_back'", RelativeLayout.class);
    target.progressBarMovie = Utils.findRequiredViewAsType(source, R.id.progress_view_movie, "field 'progressBarMovie'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MovieViewAllActivity target = this.target;
    // A second unbind call fails this check, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backMovie = null;
    target.viewAllTitle = null;
    target.recyclerAll = null;
    target.relative_back = null;
    target.progressBarMovie = null;
  }
}
