/*
 * Binds the top-news fragment's six views from its inflated layout and clears them again. The
 * constructor looks up each view by resource id under the given root and casts it to its field's
 * type, so the fields can be used as soon as construction returns. unbind may run once; it nulls
 * every field so the fragment holds no views after its layout is gone.
 */
package com.caltelix.nettv.nettvapp.ott.news.top_news;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltelix.nettv.nettvapp.R;
import com.caltelix.nettv.nettvapp.ott.utils.AutoScrollViewPager;

import me.relex.circleindicator.CircleIndicator;

public class TopNewsFragment_ViewBinding implements Unbinder {
  private TopNewsFragment target;

  @UiThread
  public TopNewsFragment_ViewBinding(TopNewsFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an IllegalStateException naming the field when the id is
    // absent or the view has another type, so a layout change fails here and not at first use.
    target.pullToRefresh = Utils.findRequiredViewAsType(source, R.id.pullToRefresh, "field 'pullToRefresh'", SwipeRefreshLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBarLayout'", AppBarLayout.class);
    target.newsslider = Utils.findRequiredViewAsType(source, R.id.autoScrollNews, "field 'newsslider'", AutoScrollViewPager.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", CircleIndicator.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerViewNews, "field 'recyclerView'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.news_progress, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopNewsFragment target = this.target;
    // A second unbind reaches this check because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pullToRefresh = null;
    target.appBarLayout = null;
    target.newsslider = null;
    target.indicator = null;
    target.recyclerView = null;
    target.progressBar = null;
  }
}
