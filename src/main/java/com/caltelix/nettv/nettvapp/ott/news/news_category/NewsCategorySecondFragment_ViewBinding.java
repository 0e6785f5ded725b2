/*
 * Connects a NewsCategorySecondFragment to its inflated layout. The constructor finds the
 * recycler, the submit button and the progress bar by id, stores them in the fragment's fields and
 * sends clicks on the button to onSaveClick. unbind undoes this once, clearing the fields and the
 * click listener; a second call throws IllegalStateException.
 */
package com.caltelix.nettv.nettvapp.ott.news.news_category;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltelix.nettv.nettvapp.R;

public class NewsCategorySecondFragment_ViewBinding implements Unbinder {
  private NewsCategorySecondFragment target;

  /**
   * Kept here so unbind can remove the click listener after the fragment's own bSave field has
   * been cleared.
   */
  private View bSubmitView;

  @UiThread
  public NewsCategorySecondFragment_ViewBinding(final NewsCategorySecondFragment target,
      View source) {
    this.target = target;

    View view;
    target.recyclerNewsSource = Utils.findRequiredViewAsType(source, R.id.recyclerNewsSource, "field 'recyclerNewsSource'", RecyclerView.class);
    // One lookup serves both the bSave field and the click handler, so the error text names both
    // bindings that need this view.
    view = Utils.findRequiredView(source, R.id.bSubmit, "field 'bSave' and method 'onSaveClick'");
    target.bSave = Utils.castView(view, R.id.bSubmit, "field 'bSave'", Button.class);
    bSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveClick();
      }
    });
    target.progressBarSecond = Utils.findRequiredViewAsType(source, R.id.progressCategorySecond, "field 'progressBarSecond'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsCategorySecondFragment target = this.target;
    // target is nulled before the fields are cleared, so a repeated unbind fails at once instead
    // of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerNewsSource = null;
    target.bSave = null;
    target.progressBarSecond = null;

    bSubmitView.setOnClickListener(null);
    bSubmitView = null;
  }
}
