/*
 * Assigns each view field of SignUpActivity by looking up its id under a root view, and nulls the
 * same fields on unbind. Construction performs all lookups at once, and unbind may run only once
 * per binding.
 */
package com.caltelix.nettv.nettvapp.ott.register;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltelix.nettv.nettvapp.R;
import com.caltelix.nettv.nettvapp.ott.utils.PrefixEditText;

public class SignUpActivity_ViewBinding implements Unbinder {
  private SignUpActivity target;

  @UiThread
  public SignUpActivity_ViewBinding(SignUpActivity target) {
    // Uses the window's decor view as the root, so the whole activity layout is searched for the
    // ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignUpActivity_ViewBinding(SignUpActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception that quotes the given field description if the id is
    // missing or the view has a different type. For example, a layout without R.id.fullName stops
    // binding here.
    target.fullName = Utils.findRequiredViewAsType(source, R.id.fullName, "field 'fullName'", EditText.class);
    target.emailAdd = Utils.findRequiredViewAsType(source, R.id.email, "field 'emailAdd'", EditText.class);
    // Bound as PrefixEditText, so the layout view with id phone_nos must be of that type for the
    // lookup to succeed.
    target.phoneNo = Utils.findRequiredViewAsType(source, R.id.phone_nos, "field 'phoneNo'", PrefixEditText.class);
    target.password = Utils.findRequiredViewAsType(source, R.id.password, "field 'password'", EditText.class);
    target.retype_password = Utils.findRequiredViewAsType(source, R.id.retypePassword, "field 'retype_password'", EditText.class);
    target.registerBtn = Utils.findRequiredViewAsType(source, R.id.register_Button, "field 'registerBtn'", Button.class);
    target.cancelBtn = Utils.findRequiredViewAsType(source, R.id.sign_in, "field 'cancelBtn'", TextView.class);
    target.registrationLayout = Utils.findRequiredViewAsType(source, R.id.registration, "field 'registrationLayout'", LinearLayout.class);
    target.registerProgress = Utils.findRequiredViewAsType(source, R.id.registerProgress, "field 'registerProgress'", ProgressBar.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkbox_terms, "field 'checkBox'", CheckBox.class);
    target.ham_menu = Utils.findRequiredViewAsType(source, R.id.ham_menu, "field 'ham_menu'", ImageView.class);
    target.textTerms = Utils.findRequiredViewAsType(source, R.id.textTerms, "field 'textTerms'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignUpActivity target = this.target;
    // A second unbind finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before nulling the fields keeps the activity from being held by this
    // binding afterwards.
    this.target = null;

    target.fullName = null;
    target.emailAdd = null;
    target.phoneNo = null;
    target.password = null;
    target.retype_password = null;
    target.registerBtn = null;
    target.cancelBtn = null;
    target.registrationLayout = null;
    target.registerProgress = null;
    target.checkBox = null;
    target.ham_menu = null;
    target.textTerms = null;
  }
}
