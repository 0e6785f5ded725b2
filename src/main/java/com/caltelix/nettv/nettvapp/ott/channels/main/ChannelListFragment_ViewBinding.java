/*
 * Binds and unbinds ChannelListFragment's recycler and progress bar fields in the same way as
 * ChannelFragment_ViewBinding: the constructor looks up the two ids in the given root and throws
 * if either is missing or of another type, and unbind nulls both fields and rejects a second call.
 */
package com.caltelix.nettv.nettvapp.ott.channels.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltelix.nettv.nettvapp.R;

public class ChannelListFragment_ViewBinding implements Unbinder {
  private ChannelListFragment target;

  @UiThread
  public ChannelListFragment_ViewBinding(ChannelListFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.channel_list_recycler, "field 'recyclerView'", RecyclerView.class);
    target.channel_list_progress = Utils.findRequiredViewAsType(source, R.id.channel_list_progress, "field 'channel_list_progress'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChannelListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.channel_list_progress = null;
  }
}
