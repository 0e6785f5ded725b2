/*
 * Looks up the four views of MaxTVLoginActivity by ID, stores them in its fields, and sets those
 * fields back to null on unbind.
 */
package com.caltelix.nettv.nettvapp.ott.login.maxtv;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltelix.nettv.nettvapp.R;

public class MaxTVLoginActivity_ViewBinding implements Unbinder {
  private MaxTVLoginActivity target;

  @UiThread
  public MaxTVLoginActivity_ViewBinding(MaxTVLoginActivity target) {
    // Uses the window's decor view as the root for the lookups, so setContentView must already
    // have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MaxTVLoginActivity_ViewBinding(MaxTVLoginActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the ID is absent or has the wrong view type, and its
    // message names the field.
    target.editMaxText = Utils.findRequiredViewAsType(source, R.id.edit_maxID, "field 'editMaxText'", EditText.class);
    target.hamBack = Utils.findRequiredViewAsType(source, R.id.ham_back, "field 'hamBack'", ImageView.class);
    target.maxBtnSubmit = Utils.findRequiredViewAsType(source, R.id.login_max_btn, "field 'maxBtnSubmit'", Button.class);
    target.progessMaxTv = Utils.findRequiredViewAsType(source, R.id.progess_max_tv, "field 'progessMaxTv'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MaxTVLoginActivity target = this.target;
    // The first unbind clears target, so any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editMaxText = null;
    target.hamBack = null;
    target.maxBtnSubmit = null;
    target.progessMaxTv = null;
  }
}
