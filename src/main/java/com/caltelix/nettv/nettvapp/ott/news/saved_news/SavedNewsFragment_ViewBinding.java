/*
 * Attaches a SavedNewsFragment to its layout by finding the saved-news RecyclerView and the text
 * view by id and storing them in the fragment's fields; a missing view fails at bind time. unbind
 * clears both fields and may run only once, throwing IllegalStateException on a repeat.
 */
package com.caltelix.nettv.nettvapp.ott.news.saved_news;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltelix.nettv.nettvapp.R;

public class SavedNewsFragment_ViewBinding implements Unbinder {
  private SavedNewsFragment target;

  @UiThread
  public SavedNewsFragment_ViewBinding(SavedNewsFragment target, View source) {
    this.target = target;

    target.savedRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerSaved, "field 'savedRecyclerView'", RecyclerView.class);
    target.txtNullData = Utils.findRequiredViewAsType(source, R.id.textSaved, "field 'txtNullData'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SavedNewsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.savedRecyclerView = null;
    target.txtNullData = null;
  }
}
