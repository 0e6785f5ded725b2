/*
 * Binds TvShowFragment's annotated view fields to the views of its inflated layout by resource id,
 * and clears them on unbind. The only constructor takes the fragment's root view as source,
 * matching ButterKnife.bind(this, view) in onCreateView. Each lookup fails at bind time if the id
 * is absent or the view has another type.
 */
package com.caltelix.nettv.nettvapp.ott.tvshows.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltelix.nettv.nettvapp.R;
import com.caltelix.nettv.nettvapp.ott.utils.AutoScrollViewPager;

import me.relex.circleindicator.CircleIndicator;

public class TvShowFragment_ViewBinding implements Unbinder {
  private TvShowFragment target;

  @UiThread
  public TvShowFragment_ViewBinding(TvShowFragment target, View source) {
    // The target is kept so unbind knows whose fields to clear.
    this.target = target;

    target.slider = Utils.findRequiredViewAsType(source, R.id.tvshowslider, "field 'slider'", AutoScrollViewPager.class);
    target.circleIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'circleIndicator'", CircleIndicator.class);
    target.tvShowRecyclerView = Utils.findRequiredViewAsType(source, R.id.tvShowRecycler, "field 'tvShowRecyclerView'", RecyclerView.class);
    target.recentRecyclerView = Utils.findRequiredViewAsType(source, R.id.recentRecycler, "field 'recentRecyclerView'", RecyclerView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
    target.contraintLayout = Utils.findRequiredViewAsType(source, R.id.contraintLayout, "field 'contraintLayout'", CoordinatorLayout.class);
    target.mMenuTextView = Utils.findRequiredViewAsType(source, R.id.title_menu, "field 'mMenuTextView'", TextView.class);
    target.notificationNumber = Utils.findRequiredViewAsType(source, R.id.number_notification, "field 'notificationNumber'", TextView.class);
    target.frameNotification = Utils.findRequiredViewAsType(source, R.id.frame_notificaion, "field 'frameNotification'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TvShowFragment target = this.target;
    // A repeated unbind finds target null and throws, so each binding is released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // After unbind every bound field is null, so fragment code that runs later must not touch
    // these views.
    this.target = null;

    target.slider = null;
    target.circleIndicator = null;
    target.tvShowRecyclerView = null;
    target.recentRecyclerView = null;
    target.mProgressBar = null;
    target.contraintLayout = null;
    target.mMenuTextView = null;
    target.notificationNumber = null;
    target.frameNotification = null;
  }
}
