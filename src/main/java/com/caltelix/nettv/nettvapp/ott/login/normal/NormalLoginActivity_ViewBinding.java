/*
 * Fills the activity's view fields from the inflated layout and clears them again on unbind. The
 * one-argument constructor uses the window's decor view as the root, and each lookup needs the
 * view to exist with the stated type. unbind may run at most once, because it nulls the target
 * first and a second call then throws.
 */
package com.caltelix.nettv.nettvapp.ott.login.normal;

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

public class NormalLoginActivity_ViewBinding implements Unbinder {
  private NormalLoginActivity target;

  @UiThread
  public NormalLoginActivity_ViewBinding(NormalLoginActivity target) {
    // The decor view as root covers every view inside the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NormalLoginActivity_ViewBinding(NormalLoginActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type; the
    // string names the field in that error message.
    target.loginBtn = Utils.findRequiredViewAsType(source, R.id.login_dbtn_send, "field 'loginBtn'", Button.class);
    target.et_username = Utils.findRequiredViewAsType(source, R.id.edit_userName, "field 'et_username'", EditText.class);
    target.et_password = Utils.findRequiredViewAsType(source, R.id.edit__login_password, "field 'et_password'", EditText.class);
    target.loginProgress = Utils.findRequiredViewAsType(source, R.id.login_progress, "field 'loginProgress'", ProgressBar.class);
    target.signup = Utils.findRequiredViewAsType(source, R.id.login_sign_up, "field 'signup'", TextView.class);
    target.ham_menu = Utils.findRequiredViewAsType(source, R.id.ham_menu, "field 'ham_menu'", ImageView.class);
    target.txt_forget = Utils.findRequiredViewAsType(source, R.id.txt_forget, "field 'txt_forget'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NormalLoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so the check above makes any later unbind fail.
    this.target = null;

    target.loginBtn = null;
    target.et_username = null;
    target.et_password = null;
    target.loginProgress = null;
    target.signup = null;
    target.ham_menu = null;
    target.txt_forget = null;
  }
}
