/*
 * Connects MoviePurchasedFragment's grid and error text to their views by id, and clears both
 * fields on unbind.
 */
package com.caltelix.nettv.nettvapp.ott.purchased;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltelix.nettv.nettvapp.R;

public class MoviePurchasedFragment_ViewBinding implements Unbinder {
  private MoviePurchasedFragment target;

  /**
   * Throws, naming the field, if source lacks either view or the view has another type.
   */
  @UiThread
  public MoviePurchasedFragment_ViewBinding(MoviePurchasedFragment target, View source) {
    this.target = target;

    target.movieRecyclerView = Utils.findRequiredViewAsType(source, R.id.movie_recycler_view, "field 'movieRecyclerView'", RecyclerView.class);
    target.movieError = Utils.findRequiredViewAsType(source, R.id.movie_error, "field 'movieError'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoviePurchasedFragment target = this.target;
    // Unbinding twice throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.movieRecyclerView = null;
    target.movieError = null;
  }
}
