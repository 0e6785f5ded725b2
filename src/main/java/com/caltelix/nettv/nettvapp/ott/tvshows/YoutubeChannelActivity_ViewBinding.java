/*
 * Looks up the views of YoutubeChannelActivity by resource id, stores them in its fields, and
 * clears those fields again on unbind. Each lookup goes through Utils.findRequiredViewAsType,
 * which fails at bind time if a view is missing or has another type, so a layout change shows up
 * at once rather than as a later null.
 */
package com.caltelix.nettv.nettvapp.ott.tvshows;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltelix.nettv.nettvapp.R;

public class YoutubeChannelActivity_ViewBinding implements Unbinder {
  private YoutubeChannelActivity target;

  @UiThread
  public YoutubeChannelActivity_ViewBinding(YoutubeChannelActivity target) {
    // Binds against the window's decor view, which holds the whole activity layout, so the
    // activity's content must already be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YoutubeChannelActivity_ViewBinding(YoutubeChannelActivity target, View source) {
    this.target = target;

    target.mYoutubeChannelRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_you, "field 'mYoutubeChannelRecyclerView'", RecyclerView.class);
    target.mYoutubeChannelNameTextView = Utils.findRequiredViewAsType(source, R.id.ychannel_name, "field 'mYoutubeChannelNameTextView'", TextView.class);
    target.youtubeLinearLayout = Utils.findRequiredViewAsType(source, R.id.youtubeLinear, "field 'youtubeLinearLayout'", LinearLayout.class);
    target.youtubeProgressBar = Utils.findRequiredViewAsType(source, R.id.youtubeProgressBar, "field 'youtubeProgressBar'", ProgressBar.class);
    target.back_button = Utils.findRequiredViewAsType(source, R.id.back_button, "field 'back_button'", ImageView.class);
    target.adFrame = Utils.findRequiredViewAsType(source, R.id.adFrame, "field 'adFrame'", FrameLayout.class);
    target.adLinlay = Utils.findRequiredViewAsType(source, R.id.gad_bottom, "field 'adLinlay'", LinearLayout.class);
    target.nitvAdImageView = Utils.findRequiredViewAsType(source, R.id.nitvAdImageView, "field 'nitvAdImageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YoutubeChannelActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping target and then every field lets the activity's views be collected after unbinding;
    // any of these fields read afterwards is null.
    this.target = null;

    target.mYoutubeChannelRecyclerView = null;
    target.mYoutubeChannelNameTextView = null;
    target.youtubeLinearLayout = null;
    target.youtubeProgressBar = null;
    target.back_button = null;
    target.adFrame = null;
    target.adLinlay = null;
    target.nitvAdImageView = null;
  }
}
