/*
 * Binds the views of TvShowsActivity by looking up each layout id and storing the found view in
 * the matching activity field, and clears those fields again on unbind. The one-argument
 * constructor searches the window's decor view, while the two-argument one searches any given
 * root. A missing or wrongly typed view makes the lookup throw, with the field named in the
 * message.
 */
package com.caltelix.nettv.nettvapp.ott.tvshows;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltelix.nettv.nettvapp.R;
import com.caltelix.nettv.nettvapp.ott.utils.AutoScrollViewPager;

import me.relex.circleindicator.CircleIndicator;

public class TvShowsActivity_ViewBinding implements Unbinder {
  private TvShowsActivity target;

  @UiThread
  public TvShowsActivity_ViewBinding(TvShowsActivity target) {
    // Uses the decor view, so setContentView must already have run when binding from an activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TvShowsActivity_ViewBinding(TvShowsActivity target, View source) {
    this.target = target;

    target.slider = Utils.findRequiredViewAsType(source, R.id.tvshowslider, "field 'slider'", AutoScrollViewPager.class);
    target.circleIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'circleIndicator'", CircleIndicator.class);
    target.tvShowRecyclerView = Utils.findRequiredViewAsType(source, R.id.tvShowRecycler, "field 'tvShowRecyclerView'", RecyclerView.class);
    target.recentRecyclerView = Utils.findRequiredViewAsType(source, R.id.recentRecycler, "field 'recentRecyclerView'", RecyclerView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
    target.contraintLayout = Utils.findRequiredViewAsType(source, R.id.contraintLayout, "field 'contraintLayout'", CoordinatorLayout.class);
    target.mMenuImageView = Utils.findRequiredViewAsType(source, R.id.ham_menu, "field 'mMenuImageView'", ImageView.class);
    target.mMenuTextView = Utils.findRequiredViewAsType(source, R.id.title_menu, "field 'mMenuTextView'", TextView.class);
    target.notificationNumber = Utils.findRequiredViewAsType(source, R.id.number_notification, "field 'notificationNumber'", TextView.class);
    target.frameNotification = Utils.findRequiredViewAsType(source, R.id.frame_notificaion, "field 'frameNotification'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TvShowsActivity target = this.target;
    // A second unbind call throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to the views so they are not held after
    // unbinding. Any later use of these fields throws NullPointerException.
    target.slider = null;
    target.circleIndicator = null;
    target.tvShowRecyclerView = null;
    target.recentRecyclerView = null;
    target.mProgressBar = null;
    target.contraintLayout = null;
    target.mMenuImageView = null;
    target.mMenuTextView = null;
    target.notificationNumber = null;
    target.frameNotification = null;
  }
}
