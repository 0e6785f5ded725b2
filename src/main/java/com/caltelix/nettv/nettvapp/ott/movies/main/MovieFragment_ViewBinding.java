/*
 * Puts the movie home screen's views into MovieFragment's fields. The constructor looks up each
 * one by id under the root view the caller passes, and unbind nulls the same fields. No click
 * listeners are attached, so clearing the fields is all unbind has to undo. A second unbind
 * throws.
 */
package com.caltelix.nettv.nettvapp.ott.movies.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltelix.nettv.nettvapp.R;
import com.caltelix.nettv.nettvapp.ott.utils.AutoScrollViewPager;

import me.relex.circleindicator.CircleIndicator;

public class MovieFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses the null to reject a repeated call.
   */
  private MovieFragment target;

  /**
   * Every lookup is required: a missing id, or a view of another class, throws while binding and
   * names the field. The fragment therefore never receives a null view from here, and its fields
   * are valid only after this returns.
   */
  @UiThread
  public MovieFragment_ViewBinding(MovieFragment target, View source) {
    this.target = target;

    // The layout must supply an AutoScrollViewPager and a CircleIndicator for these ids; a view of
    // any other class fails the type check.
    target.movieslider = Utils.findRequiredViewAsType(source, R.id.movieslider, "field 'movieslider'", AutoScrollViewPager.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", CircleIndicator.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBarLayout'", AppBarLayout.class);
    target.moviesCategoriesTab = Utils.findRequiredViewAsType(source, R.id.movie_categories, "field 'moviesCategoriesTab'", TabLayout.class);
    target.movieCategoryViewAll = Utils.findRequiredViewAsType(source, R.id.movie_categories_view_all, "field 'movieCategoryViewAll'", TextView.class);
    target.movieListViewPager = Utils.findRequiredViewAsType(source, R.id.movie_categories_detail_list, "field 'movieListViewPager'", ViewPager.class);
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinator_layout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.pullToRefresh = Utils.findRequiredViewAsType(source, R.id.pullToRefresh, "field 'pullToRefresh'", SwipeRefreshLayout.class);
    target.searchOverlayRelative = Utils.findRequiredViewAsType(source, R.id.search_overlay_relative, "field 'searchOverlayRelative'", RelativeLayout.class);
    target.searchListView = Utils.findRequiredViewAsType(source, R.id.search_listview, "field 'searchListView'", ListView.class);
    target.mMoviePackageUpdate = Utils.findRequiredViewAsType(source, R.id.txt_movie_updating_message, "field 'mMoviePackageUpdate'", TextView.class);
    target.tabAndViewPagerRL = Utils.findRequiredViewAsType(source, R.id.tab_and_viewpager_rl, "field 'tabAndViewPagerRL'", RelativeLayout.class);
    target.frameNotification = Utils.findRequiredViewAsType(source, R.id.frame_notificaion, "field 'frameNotification'", FrameLayout.class);
    target.notificationNumber = Utils.findRequiredViewAsType(source, R.id.number_notification, "field 'notificationNumber'", TextView.class);
    target.parentLayout = Utils.findRequiredViewAsType(source, R.id.parent_layout, "field 'parentLayout'", RelativeLayout.class);
    // The movie list and the continue-watching list are separate RecyclerViews. Both ids must
    // exist in the layout even when a section has nothing to show, since no lookup here is
    // optional.
    target.recyclerViewList = Utils.findRequiredViewAsType(source, R.id.movie_list, "field 'recyclerViewList'", RecyclerView.class);
    target.movieContinueWatchingRecyclerView = Utils.findRequiredViewAsType(source, R.id.movie_continue_watching_recycler_view, "field 'movieContinueWatchingRecyclerView'", RecyclerView.class);
    target.continueWatchingRL = Utils.findRequiredViewAsType(source, R.id.continue_watching_rl, "field 'continueWatchingRL'", RelativeLayout.class);
  }

  /**
   * Clears all nineteen fields so the fragment holds no views once its view is gone. Calling it
   * again throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    MovieFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.movieslider = null;
    target.indicator = null;
    target.appBarLayout = null;
    target.moviesCategoriesTab = null;
    target.movieCategoryViewAll = null;
    target.movieListViewPager = null;
    target.coordinatorLayout = null;
    target.progressBar = null;
    target.pullToRefresh = null;
    target.searchOverlayRelative = null;
    target.searchListView = null;
    target.mMoviePackageUpdate = null;
    target.tabAndViewPagerRL = null;
    target.frameNotification = null;
    target.notificationNumber = null;
    target.parentLayout = null;
    target.recyclerViewList = null;
    target.movieContinueWatchingRecyclerView = null;
    target.continueWatchingRL = null;
  }
}
