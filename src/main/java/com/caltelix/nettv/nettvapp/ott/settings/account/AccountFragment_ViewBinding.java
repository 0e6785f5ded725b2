/*
 * Wires an AccountFragment's list and progress views to its fields by finding each id under a
 * given root view, and sets them back to null on unbind. A lookup throws if the id is missing or
 * has another view type, and the message names the field.
 */
package com.caltelix.nettv.nettvapp.ott.settings.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltelix.nettv.nettvapp.R;

public class AccountFragment_ViewBinding implements Unbinder {
  private AccountFragment target;

  @UiThread
  public AccountFragment_ViewBinding(AccountFragment target, View source) {
    this.target = target;

    target.listAccount = Utils.findRequiredViewAsType(source, R.id.list_account, "field 'listAccount'", ListView.class);
    target.account_progress = Utils.findRequiredViewAsType(source, R.id.account_progress, "field 'account_progress'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountFragment target = this.target;
    // The target is cleared before the fields, so a second unbind fails here instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listAccount = null;
    target.account_progress = null;
  }
}
