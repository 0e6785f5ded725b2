/*
 * Connects TvShowsViewAllActivity's annotated view fields to views in its layout and clears them
 * again on unbind. Construction with just the activity searches its window's decor view; each
 * lookup requires the id to exist with the expected type.
 */
package com.caltelix.nettv.nettvapp.ott.tvshows.viewall;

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

public class TvShowsViewAllActivity_ViewBinding implements Unbinder {
  private TvShowsViewAllActivity target;

  @UiThread
  public TvShowsViewAllActivity_ViewBinding(TvShowsViewAllActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TvShowsViewAllActivity_ViewBinding(TvShowsViewAllActivity target, View source) {
    this.target = target;

    // Each lookup fails at once if the id is missing or the view has another type, so a layout
    // change shows up at bind time rather than as a null field later.
    target.back_button = Utils.findRequiredViewAsType(source, R.id.back_button, "field 'back_button'", ImageView.class);
    target.viewall_linear = Utils.findRequiredViewAsType(source, R.id.viewall_linear, "field 'viewall_linear'", LinearLayout.class);
    target.nameTextView = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'nameTextView'", TextView.class);
    target.viewAllListView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'viewAllListView'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.adFrame = Utils.findRequiredViewAsType(source, R.id.adFrame, "field 'adFrame'", FrameLayout.class);
    target.adLinlay = Utils.findRequiredViewAsType(source, R.id.gad_bottom, "field 'adLinlay'", LinearLayout.class);
    target.nitvAdImageView = Utils.findRequiredViewAsType(source, R.id.nitvAdImageView, "field 'nitvAdImageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TvShowsViewAllActivity target = this.target;
    // A second unbind throws, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field lets the views be collected even if the activity object lives on.
    target.back_button = null;
    target.viewall_linear = null;
    target.nameTextView = null;
    target.viewAllListView = null;
    target.progressBar = null;
    target.adFrame = null;
    target.adLinlay = null;
    target.nitvAdImageView = null;
  }
}
