/*
 * Connects ChannelsBottomSheetDialogFragment to its package-name text and channel grid by id, and
 * nulls both on unbind.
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

public class ChannelsBottomSheetDialogFragment_ViewBinding implements Unbinder {
  private ChannelsBottomSheetDialogFragment target;

  @UiThread
  public ChannelsBottomSheetDialogFragment_ViewBinding(ChannelsBottomSheetDialogFragment target,
      View source) {
    this.target = target;

    target.packageName = Utils.findRequiredViewAsType(source, R.id.channels_package_name, "field 'packageName'", TextView.class);
    // Each lookup throws if the id is missing from the sheet layout or has another view type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.channels_recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChannelsBottomSheetDialogFragment target = this.target;
    // Unbinding twice throws, because the stored target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.packageName = null;
    target.recyclerView = null;
  }
}
