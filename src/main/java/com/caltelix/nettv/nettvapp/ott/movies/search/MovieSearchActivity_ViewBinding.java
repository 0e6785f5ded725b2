/*
 * Copies seven views from the activity's layout into its fields by view id and clears them again
 * on unbind. Each lookup requires the view to exist with the given type. Otherwise ButterKnife
 * throws, naming the quoted field in its message.
 */
package com.caltelix.nettv.nettvapp.ott.movies.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltelix.nettv.nettvapp.R;

public class MovieSearchActivity_ViewBinding implements Unbinder {
  private MovieSearchActivity target;

  @UiThread
  public MovieSearchActivity_ViewBinding(MovieSearchActivity target) {
    // Uses the window's decor view as the root to search from, so setContentView must already have
    // run before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MovieSearchActivity_ViewBinding(MovieSearchActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.noMoviesFoundTv = Utils.findRequiredViewAsType(source, R.id.no_movies_found_tv, "field 'noMoviesFoundTv'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.back_btn, "field 'backBtn'", ImageView.class);
    target.searchResultTv = Utils.findRequiredViewAsType(source, R.id.search_result_tv, "field 'searchResultTv'", TextView.class);
    target.adLinlay = Utils.findRequiredViewAsType(source, R.id.gad_bottom, "field 'adLinlay'", LinearLayout.class);
    target.nitvAdImageView = Utils.findRequiredViewAsType(source, R.id.nitvAdImageView, "field 'nitvAdImageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MovieSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.noMoviesFoundTv = null;
    target.progressBar = null;
    target.backBtn = null;
    target.searchResultTv = null;
    target.adLinlay = null;
    target.nitvAdImageView = null;
  }
}
