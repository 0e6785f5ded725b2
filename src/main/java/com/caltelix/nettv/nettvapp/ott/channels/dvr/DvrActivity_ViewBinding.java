/*
 * Sets and clears DvrActivity's @BindView fields. ButterKnife.bind(this) in DvrActivity creates an
 * instance of this class, which finds each view by ID under the window's decor view and assigns it
 * to the matching field; unbind later sets every field back to null and may run only once.
 */
package com.caltelix.nettv.nettvapp.ott.channels.dvr;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltelix.nettv.nettvapp.R;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class DvrActivity_ViewBinding implements Unbinder {
  /**
   * Kept only until unbind; null means the bindings are already cleared.
   */
  private DvrActivity target;

  /**
   * Searches from the decor view, so every ID must be in the activity's content when binding runs.
   */
  @UiThread
  public DvrActivity_ViewBinding(DvrActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DvrActivity_ViewBinding(DvrActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field if the view is missing or of
    // another type, so a layout change that drops or retypes one of these views breaks onCreate.
    target.playerRl = Utils.findRequiredViewAsType(source, R.id.player_rl, "field 'playerRl'", RelativeLayout.class);
    target.reloadRL = Utils.findRequiredViewAsType(source, R.id.reload_rl, "field 'reloadRL'", RelativeLayout.class);
    target.reloadImgView = Utils.findRequiredViewAsType(source, R.id.reload_imgview, "field 'reloadImgView'", ImageView.class);
    target.epgDVRFL = Utils.findRequiredViewAsType(source, R.id.epgDvr_fl, "field 'epgDVRFL'", FrameLayout.class);
    target.stickyListHeadersListView = Utils.findRequiredViewAsType(source, R.id.dvr_list, "field 'stickyListHeadersListView'", StickyListHeadersListView.class);
    target.outputTextView = Utils.findRequiredViewAsType(source, R.id.output, "field 'outputTextView'", TextView.class);
    target.channelIcon = Utils.findRequiredViewAsType(source, R.id.channel_imgView, "field 'channelIcon'", ImageView.class);
    target.channelNameTextView = Utils.findRequiredViewAsType(source, R.id.channel_name_txt, "field 'channelNameTextView'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressBar'", ProgressBar.class);
    target.dvrNotFound = Utils.findRequiredViewAsType(source, R.id.dvr_not_found_tv, "field 'dvrNotFound'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DvrActivity target = this.target;
    // A second unbind call fails at once instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.playerRl = null;
    target.reloadRL = null;
    target.reloadImgView = null;
    target.epgDVRFL = null;
    target.stickyListHeadersListView = null;
    target.outputTextView = null;
    target.channelIcon = null;
    target.channelNameTextView = null;
    target.progressBar = null;
    target.dvrNotFound = null;
  }
}
