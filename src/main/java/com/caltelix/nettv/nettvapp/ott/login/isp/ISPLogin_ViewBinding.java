/*
 * Binds the six view fields of an ISPLogin screen to views found by id under a root view, and sets
 * them back to null on unbind. The one-argument constructor uses the window's decor view as that
 * root. unbind works only once, because it drops the held target before clearing the fields.
 */
package com.caltelix.nettv.nettvapp.ott.login.isp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltelix.nettv.nettvapp.R;

public class ISPLogin_ViewBinding implements Unbinder {
  private ISPLogin target;

  @UiThread
  public ISPLogin_ViewBinding(ISPLogin target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ISPLogin_ViewBinding(ISPLogin target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type, and the message
    // names the field.
    target.user_name = Utils.findRequiredViewAsType(source, R.id.isp_edit_userName, "field 'user_name'", EditText.class);
    target.password = Utils.findRequiredViewAsType(source, R.id.isp_edit__login_password, "field 'password'", EditText.class);
    target.isp_send_button = Utils.findRequiredViewAsType(source, R.id.login_isp_btn, "field 'isp_send_button'", Button.class);
    target.progressBarISP = Utils.findRequiredViewAsType(source, R.id.isp_login_progress, "field 'progressBarISP'", ProgressBar.class);
    target.backImage = Utils.findRequiredViewAsType(source, R.id.back_image, "field 'backImage'", ImageView.class);
    target.sologonISP = Utils.findRequiredViewAsType(source, R.id.isp_slogon, "field 'sologonISP'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ISPLogin target = this.target;
    // The target is cleared first, so a second unbind throws instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.user_name = null;
    target.password = null;
    target.isp_send_button = null;
    target.progressBarISP = null;
    target.backImage = null;
    target.sologonISP = null;
  }
}
