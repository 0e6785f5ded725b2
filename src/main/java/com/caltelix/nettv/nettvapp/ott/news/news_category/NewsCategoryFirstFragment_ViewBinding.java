/*
 * Attaches the four views that NewsCategoryFirstFragment needs to its annotated fields, and
 * detaches them again. The constructor looks up each id in the inflated view and casts the result,
 * failing if a view is missing or is of another type. unbind sets the fields back to null.
 */
package com.caltelix.nettv.nettvapp.ott.news.news_category;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltelix.nettv.nettvapp.R;

public class NewsCategoryFirstFragment_ViewBinding implements Unbinder {
  private NewsCategoryFirstFragment target;

  @UiThread
  public NewsCategoryFirstFragment_ViewBinding(NewsCategoryFirstFragment target, View source) {
    this.target = target;

    // Runs on the UI thread after inflation, as the fragment does right after inflating its
    // layout.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.relativeLayout, "field 'relativeLayout'", RelativeLayout.class);
    target.category_progess = Utils.findRequiredViewAsType(source, R.id.category_progess, "field 'category_progess'", ProgressBar.class);
    target.textSource = Utils.findRequiredViewAsType(source, R.id.txtSource, "field 'textSource'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsCategoryFirstFragment target = this.target;
    // A second unbind throws, because the first call cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.relativeLayout = null;
    target.category_progess = null;
    target.textSource = null;
  }
}
