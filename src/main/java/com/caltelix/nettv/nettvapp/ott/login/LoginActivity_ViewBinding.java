/*
 * Binds LoginActivity's view fields to views from its layout and clears them again on unbind. The
 * one-argument constructor searches under the window's decor view. The two-argument one does the
 * lookups, and each lookup must find a view of the given type under source or it throws, naming
 * the field. unbind nulls the same ten fields and works once per binding.
 */
package com.caltelix.nettv.nettvapp.ott.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltelix.nettv.nettvapp.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // The decor view is the window's root, so this constructor is usable only after the activity's
    // content view has been set; before that the required lookups find nothing.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    // The field name is passed as text so that a missing or wrongly typed view produces an error
    // naming that field.
    target.fbLoginBtn = Utils.findRequiredViewAsType(source, R.id.login_facebook, "field 'fbLoginBtn'", ImageView.class);
    target.signUpBtn = Utils.findRequiredViewAsType(source, R.id.sign_up_btn, "field 'signUpBtn'", TextView.class);
    target.loginNcellBtn = Utils.findRequiredViewAsType(source, R.id.login_ncell, "field 'loginNcellBtn'", ImageView.class);
    target.loginSmartcellBtn = Utils.findRequiredViewAsType(source, R.id.login_smartcell, "field 'loginSmartcellBtn'", ImageView.class);
    target.progressBar_login = Utils.findRequiredViewAsType(source, R.id.progress_login, "field 'progressBar_login'", ProgressBar.class);
    target.loginWithISp = Utils.findRequiredViewAsType(source, R.id.login_isp, "field 'loginWithISp'", TextView.class);
    target.login_terms = Utils.findRequiredViewAsType(source, R.id.login_terms, "field 'login_terms'", TextView.class);
    target.login_privacy = Utils.findRequiredViewAsType(source, R.id.login_privacy, "field 'login_privacy'", TextView.class);
    target.sign_in_txt = Utils.findRequiredViewAsType(source, R.id.sign_in_txt, "field 'sign_in_txt'", TextView.class);
    target.skip_login = Utils.findRequiredViewAsType(source, R.id.skip_login, "field 'skip_login'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // Because target is cleared just below, a second unbind fails here instead of nulling the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fbLoginBtn = null;
    target.signUpBtn = null;
    target.loginNcellBtn = null;
    target.loginSmartcellBtn = null;
    target.progressBar_login = null;
    target.loginWithISp = null;
    target.login_terms = null;
    target.login_privacy = null;
    target.sign_in_txt = null;
    target.skip_login = null;
  }
}
