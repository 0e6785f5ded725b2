/*
 * Connects the title, description and expiry TextViews of MoviePackagePurchaseSubFragment, and
 * clears them on unbind.
 */
package com.caltelix.nettv.nettvapp.ott.purchased;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltelix.nettv.nettvapp.R;

public class MoviePackagePurchaseSubFragment_ViewBinding implements Unbinder {
  private MoviePackagePurchaseSubFragment target;

  /**
   * Each lookup throws, naming the field, if source has no view with that id or the view is not a
   * TextView.
   */
  @UiThread
  public MoviePackagePurchaseSubFragment_ViewBinding(MoviePackagePurchaseSubFragment target,
      View source) {
    this.target = target;

    target.title_movie = Utils.findRequiredViewAsType(source, R.id.title_movie, "field 'title_movie'", TextView.class);
    target.description_movie = Utils.findRequiredViewAsType(source, R.id.description_movie, "field 'description_movie'", TextView.class);
    target.expiry_movie = Utils.findRequiredViewAsType(source, R.id.expiry_movie, "field 'expiry_movie'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoviePackagePurchaseSubFragment target = this.target;
    // This guards against unbinding twice, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_movie = null;
    target.description_movie = null;
    target.expiry_movie = null;
  }
}
