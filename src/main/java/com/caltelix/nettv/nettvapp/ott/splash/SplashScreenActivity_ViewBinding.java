/*
 * Binds the splash activity's version TextView and splash ProgressBar to its fields through
 * ButterKnife view lookups, and clears both fields on unbind. The one-argument constructor
 * searches the activity window's decor view. Unbind may run only once, because the second call
 * finds the target already null and throws.
 */
package com.caltelix.nettv.nettvapp.ott.splash;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltelix.nettv.nettvapp.R;

public class SplashScreenActivity_ViewBinding implements Unbinder {
  private SplashScreenActivity target;

  @UiThread
  public SplashScreenActivity_ViewBinding(SplashScreenActivity target) {
    // The decor view is the root of the whole window, so any view set by setContentView can be
    // found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SplashScreenActivity_ViewBinding(SplashScreenActivity target, View source) {
    this.target = target;

    target.versionTxt = Utils.findRequiredViewAsType(source, R.id.version, "field 'versionTxt'", TextView.class);
    target.progress_splash = Utils.findRequiredViewAsType(source, R.id.progress_splash, "field 'progress_splash'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashScreenActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.versionTxt = null;
    target.progress_splash = null;
  }
}
