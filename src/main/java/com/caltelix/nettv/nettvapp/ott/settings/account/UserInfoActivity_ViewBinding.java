/*
 * Binds UserInfoActivity's nine annotated view fields by finding each id under a root view and
 * casting it to the field's type, and sets them back to null on unbind. A missing id or a wrong
 * view type throws, and the message names the field. unbind may run once per binding.
 */
package com.caltelix.nettv.nettvapp.ott.settings.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltelix.nettv.nettvapp.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class UserInfoActivity_ViewBinding implements Unbinder {
  private UserInfoActivity target;

  @UiThread
  public UserInfoActivity_ViewBinding(UserInfoActivity target) {
    // Uses the window's decor view as the root, which contains the whole window including the
    // content set by setContentView, so it must run after that call.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserInfoActivity_ViewBinding(UserInfoActivity target, View source) {
    this.target = target;

    target.profileImage = Utils.findRequiredViewAsType(source, R.id.profile_image, "field 'profileImage'", CircleImageView.class);
    target.backImage = Utils.findRequiredViewAsType(source, R.id.user_info_back, "field 'backImage'", ImageView.class);
    target.fullName = Utils.findRequiredViewAsType(source, R.id.txt_full_name, "field 'fullName'", TextView.class);
    target.emailId = Utils.findRequiredViewAsType(source, R.id.edt_email, "field 'emailId'", TextView.class);
    target.phoneNo = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'phoneNo'", TextView.class);
    target.user_name = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'user_name'", TextView.class);
    target.linearLayoutEdit = Utils.findRequiredViewAsType(source, R.id.linearLayoutEditProfile, "field 'linearLayoutEdit'", LinearLayout.class);
    target.linearLayoutChangePsd = Utils.findRequiredViewAsType(source, R.id.linearLayoutChangePassword, "field 'linearLayoutChangePsd'", LinearLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_user_info, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserInfoActivity target = this.target;
    // The target is cleared before the fields are nulled, so a second unbind fails with this
    // exception instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.profileImage = null;
    target.backImage = null;
    target.fullName = null;
    target.emailId = null;
    target.phoneNo = null;
    target.user_name = null;
    target.linearLayoutEdit = null;
    target.linearLayoutChangePsd = null;
    target.progressBar = null;
  }
}
