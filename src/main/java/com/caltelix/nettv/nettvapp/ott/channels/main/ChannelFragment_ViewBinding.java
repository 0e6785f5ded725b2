/*
 * Connects ChannelFragment's view fields to the views in its inflated layout and clears them
 * again. The constructor looks up each id inside the given root view and assigns the cast result
 * straight into the fragment's fields, so those fields must not be private; unbind then nulls the
 * same fields and can be called once.
 */
package com.caltelix.nettv.nettvapp.ott.channels.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltelix.nettv.nettvapp.R;
import com.caltelix.nettv.nettvapp.ott.utils.AutoScrollViewPager;

import me.relex.circleindicator.CircleIndicator;

public class ChannelFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; set to null by unbind, which is how a second unbind is detected.
   */
  private ChannelFragment target;

  /**
   * Must run on the main thread, like all view access.
   */
  @UiThread
  public ChannelFragment_ViewBinding(ChannelFragment target, View source) {
    this.target = target;

    // Each lookup searches only within source; if an id is absent or the view has a different type
    // it throws, and the quoted field description names the failing field in the message.
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBarLayout'", AppBarLayout.class);
    target.pullToRefresh = Utils.findRequiredViewAsType(source, R.id.pullToRefresh, "field 'pullToRefresh'", SwipeRefreshLayout.class);
    target.channelslider = Utils.findRequiredViewAsType(source, R.id.channelslider, "field 'channelslider'", AutoScrollViewPager.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", CircleIndicator.class);
    target.mMenuTextView = Utils.findRequiredViewAsType(source, R.id.title_menu, "field 'mMenuTextView'", TextView.class);
    target.searchListView = Utils.findRequiredViewAsType(source, R.id.search_listview, "field 'searchListView'", ListView.class);
    target.channelRecyclerView = Utils.findRequiredViewAsType(source, R.id.channel_recycler_view, "field 'channelRecyclerView'", RecyclerView.class);
    target.channel_categories_tablayout = Utils.findRequiredViewAsType(source, R.id.channel_categories, "field 'channel_categories_tablayout'", TabLayout.class);
    target.channel_list_viewpager = Utils.findRequiredViewAsType(source, R.id.channel_list, "field 'channel_list_viewpager'", ViewPager.class);
    target.searchOverlayRelative = Utils.findRequiredViewAsType(source, R.id.search_overlay_relative, "field 'searchOverlayRelative'", RelativeLayout.class);
    target.mUpdatingTextView = Utils.findRequiredViewAsType(source, R.id.txt_updating_message, "field 'mUpdatingTextView'", TextView.class);
    target.notificationNumber = Utils.findRequiredViewAsType(source, R.id.number_notification, "field 'notificationNumber'", TextView.class);
    target.frameNotification = Utils.findRequiredViewAsType(source, R.id.frame_notificaion, "field 'frameNotification'", FrameLayout.class);
    target.searchViewTour = Utils.findRequiredViewAsType(source, R.id.search_product_tour, "field 'searchViewTour'", SearchView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChannelFragment target = this.target;
    // A second call fails at this check instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so the binding no longer keeps the
    // fragment reachable.
    this.target = null;

    // Clears every field set in the constructor so the fragment holds no views once unbound;
    // reading these fields afterwards gives null.
    target.appBarLayout = null;
    target.pullToRefresh = null;
    target.channelslider = null;
    target.indicator = null;
    target.mMenuTextView = null;
    target.searchListView = null;
    target.channelRecyclerView = null;
    target.channel_categories_tablayout = null;
    target.channel_list_viewpager = null;
    target.searchOverlayRelative = null;
    target.mUpdatingTextView = null;
    target.notificationNumber = null;
    target.frameNotification = null;
    target.searchViewTour = null;
  }
}
