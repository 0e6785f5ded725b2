/*
 * Connects MoreFragment's nine @BindView fields to views in its inflated layout and clears them
 * again. The constructor, called through ButterKnife.bind, looks up each id under source and casts
 * it to the field's type. unbind sets every field back to null and drops the target.
 */
package com.caltelix.nettv.nettvapp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Each instance serves one bind, and unbind may run only once.
 */
public class MoreFragment_ViewBinding implements Unbinder {
  private MoreFragment target;

  @UiThread
  public MoreFragment_ViewBinding(MoreFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has another type; the quoted
    // field name is only used in that error message.
    target.recyclerMenuList = Utils.findRequiredViewAsType(source, R.id.menu_list, "field 'recyclerMenuList'", RecyclerView.class);
    target.btnRecharge = Utils.findRequiredViewAsType(source, R.id.recharge_btn, "field 'btnRecharge'", Button.class);
    target.circleImageView = Utils.findRequiredViewAsType(source, R.id.user_image, "field 'circleImageView'", CircleImageView.class);
    target.currentBalance = Utils.findRequiredViewAsType(source, R.id.currenct_balance, "field 'currentBalance'", TextView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    target.userEmail = Utils.findRequiredViewAsType(source, R.id.user_email, "field 'userEmail'", TextView.class);
    target.notificationNumber = Utils.findRequiredViewAsType(source, R.id.number_notification, "field 'notificationNumber'", TextView.class);
    target.frameNotification = Utils.findRequiredViewAsType(source, R.id.frame_notificaion, "field 'frameNotification'", FrameLayout.class);
    target.progressBarMore = Utils.findRequiredViewAsType(source, R.id.progress_more, "field 'progressBarMore'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoreFragment target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the fragment's references to views of a layout that is being torn
    // down.
    target.recyclerMenuList = null;
    target.btnRecharge = null;
    target.circleImageView = null;
    target.currentBalance = null;
    target.userName = null;
    target.userEmail = null;
    target.notificationNumber = null;
    target.frameNotification = null;
    target.progressBarMore = null;
  }
}
