/*
 * Fills and releases the four TextView fields of MoviePackageListRecyclerViewAdapter.ViewHolder by
 * view id, implementing ButterKnife's Unbinder. The constructor looks each view up in the source
 * view and assigns it to the target's field. unbind sets those fields back to null and may be
 * called only once.
 */
package com.caltelix.nettv.nettvapp.ott.adapter.purchaseitemlist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltelix.nettv.nettvapp.R;

public class MoviePackageListRecyclerViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MoviePackageListRecyclerViewAdapter.ViewHolder target;

  @UiThread
  public MoviePackageListRecyclerViewAdapter$ViewHolder_ViewBinding(
      MoviePackageListRecyclerViewAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent or the view is not a TextView; the quoted
    // field name appears in that error.
    target.itemSubscribe = Utils.findRequiredViewAsType(source, R.id.subscribe_package, "field 'itemSubscribe'", TextView.class);
    target.itemPrice = Utils.findRequiredViewAsType(source, R.id.pg_price, "field 'itemPrice'", TextView.class);
    target.itemText = Utils.findRequiredViewAsType(source, R.id.pg_text, "field 'itemText'", TextView.class);
    target.itemTxt = Utils.findRequiredViewAsType(source, R.id.text_pack, "field 'itemTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoviePackageListRecyclerViewAdapter.ViewHolder target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so later calls see the cleared state.
    this.target = null;

    target.itemSubscribe = null;
    target.itemPrice = null;
    target.itemText = null;
    target.itemTxt = null;
  }
}
