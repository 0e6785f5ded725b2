/*
 * Finds the four views of MultiLoginActivity by resource id and assigns them to its fields; unbind
 * nulls them again. The one-argument constructor searches the window's decor view. Each lookup
 * fails, naming the field, if the view is missing or has another type.
 */
package com.caltelix.nettv.nettvapp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MultiLoginActivity_ViewBinding implements Unbinder {
  private MultiLoginActivity target;

  @UiThread
  public MultiLoginActivity_ViewBinding(MultiLoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MultiLoginActivity_ViewBinding(MultiLoginActivity target, View source) {
    this.target = target;

    target.exit_multilogin_text = Utils.findRequiredViewAsType(source, R.id.exit_multilogin_text, "field 'exit_multilogin_text'", TextView.class);
    target.relogin = Utils.findRequiredViewAsType(source, R.id.relogin, "field 'relogin'", Button.class);
    target.exit = Utils.findRequiredViewAsType(source, R.id.exit, "field 'exit'", Button.class);
    target.multilogin_progress = Utils.findRequiredViewAsType(source, R.id.multilogin_progress, "field 'multilogin_progress'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MultiLoginActivity target = this.target;
    // unbind works once only: the first call sets target to null, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.exit_multilogin_text = null;
    target.relogin = null;
    target.exit = null;
    target.multilogin_progress = null;
  }
}
