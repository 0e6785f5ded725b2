/*
 * Butter Knife binding for the news fragment's seven view fields. It looks each one up under the
 * fragment's inflated view and clears them all in unbind(). It attaches no listeners; NewsFragment
 * sets its own in onCreateView.
 */
package com.caltelix.nettv.nettvapp.ott.news;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltelix.nettv.nettvapp.R;

public class NewsFragment_ViewBinding implements Unbinder {
  private NewsFragment target;

  @UiThread
  public NewsFragment_ViewBinding(NewsFragment target, View source) {
    this.target = target;

    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.fragment_container, "field 'frameLayout'", FrameLayout.class);
    target.newsProgressBar = Utils.findRequiredViewAsType(source, R.id.news_progress, "field 'newsProgressBar'", ProgressBar.class);
    target.btn_navigation_one = Utils.findRequiredViewAsType(source, R.id.btn_navigation_one, "field 'btn_navigation_one'", Button.class);
    target.imgbtn_navigation_two = Utils.findRequiredViewAsType(source, R.id.imgbtn_navigation_two, "field 'imgbtn_navigation_two'", Button.class);
    target.btn_navigation_three = Utils.findRequiredViewAsType(source, R.id.btn_navigation_three, "field 'btn_navigation_three'", Button.class);
    target.notificationNumber = Utils.findRequiredViewAsType(source, R.id.number_notification, "field 'notificationNumber'", TextView.class);
    target.frameNotification = Utils.findRequiredViewAsType(source, R.id.frame_notificaion, "field 'frameNotification'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.frameLayout = null;
    target.newsProgressBar = null;
    target.btn_navigation_one = null;
    target.imgbtn_navigation_two = null;
    target.btn_navigation_three = null;
    target.notificationNumber = null;
    target.frameNotification = null;
  }
}
