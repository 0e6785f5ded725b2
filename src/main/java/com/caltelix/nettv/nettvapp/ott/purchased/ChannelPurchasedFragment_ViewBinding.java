/*
 * Connects ChannelPurchasedFragment to its channel grid and error text by id, and clears both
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

public class ChannelPurchasedFragment_ViewBinding implements Unbinder {
  private ChannelPurchasedFragment target;

  @UiThread
  public ChannelPurchasedFragment_ViewBinding(ChannelPurchasedFragment target, View source) {
    this.target = target;

    // The lookup throws if the id is missing or the view has the wrong type, and the quoted field
    // name appears in that error.
    target.channelRecyclerView = Utils.findRequiredViewAsType(source, R.id.channel_recycler_view, "field 'channelRecyclerView'", RecyclerView.class);
    target.channelError = Utils.findRequiredViewAsType(source, R.id.channel_error, "field 'channelError'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChannelPurchasedFragment target = this.target;
    // A second unbind throws, because target is set to null on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.channelRecyclerView = null;
    target.channelError = null;
  }
}
