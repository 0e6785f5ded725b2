/*
 * Puts the one RecyclerView of MovieListFragment's layout into its field and clears it again on
 * unbind.
 */
package com.caltelix.nettv.nettvapp.ott.movies.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltelix.nettv.nettvapp.R;

public class MovieListFragment_ViewBinding implements Unbinder {
  private MovieListFragment target;

  @UiThread
  public MovieListFragment_ViewBinding(MovieListFragment target, View source) {
    this.target = target;

    // Throws while binding if movie_list_recycler is missing or is not a RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.movie_list_recycler, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MovieListFragment target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
