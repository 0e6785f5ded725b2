/*
 * Connects KoseliFragment's list, progress bar and empty-message fields to their views by id, and
 * clears them again on unbind.
 */
package com.caltelix.nettv.nettvapp.ott.purchased;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltelix.nettv.nettvapp.R;

public class KoseliFragment_ViewBinding implements Unbinder {
  private KoseliFragment target;

  /**
   * Each view is looked up by id in source and cast to its field's type. A missing view or a view
   * of the wrong type throws, and the message names the field.
   */
  @UiThread
  public KoseliFragment_ViewBinding(KoseliFragment target, View source) {
    this.target = target;

    target.recyclerViewKoseliList = Utils.findRequiredViewAsType(source, R.id.recyler_koseli_list, "field 'recyclerViewKoseliList'", RecyclerView.class);
    target.progressKoselist = Utils.findRequiredViewAsType(source, R.id.progress_bar_koselist, "field 'progressKoselist'", ProgressBar.class);
    target.noKoseli = Utils.findRequiredViewAsType(source, R.id.no_koseli, "field 'noKoseli'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KoseliFragment target = this.target;
    // target is set to null on the first unbind, so a second call throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewKoseliList = null;
    target.progressKoselist = null;
    target.noKoseli = null;
  }
}
