/*
 * Finds the WebView and ProgressBar of AdsWebViewActivity by resource id and assigns them to its
 * fields. unbind nulls those fields, so the activity no longer holds the views.
 */
package com.caltelix.nettv.nettvapp.ott;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltelix.nettv.nettvapp.R;

public class AdsWebViewActivity_ViewBinding implements Unbinder {
  private AdsWebViewActivity target;

  @UiThread
  public AdsWebViewActivity_ViewBinding(AdsWebViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdsWebViewActivity_ViewBinding(AdsWebViewActivity target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    // The field progressBar is filled from the view with id progress_web. The two names differ, so
    // renaming either one means changing this line.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_web, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdsWebViewActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.progressBar = null;
  }
}
