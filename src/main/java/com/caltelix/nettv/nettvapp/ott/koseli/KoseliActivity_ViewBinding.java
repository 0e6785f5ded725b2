/*
 * Attaches the seven @BindView fields of KoseliActivity to views with matching ids and, through
 * unbind, detaches them again. Binding must run after the activity's content view is set, since
 * every lookup searches the given view tree.
 */
package com.caltelix.nettv.nettvapp.ott.koseli;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltelix.nettv.nettvapp.R;

public class KoseliActivity_ViewBinding implements Unbinder {
  private KoseliActivity target;

  @UiThread
  public KoseliActivity_ViewBinding(KoseliActivity target) {
    // With no source view given, the window's decor view is searched, which holds the activity's
    // whole layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KoseliActivity_ViewBinding(KoseliActivity target, View source) {
    this.target = target;

    // Each quoted string names the field in the error raised when an id is absent or of another
    // view type.
    target.editTextUserName = Utils.findRequiredViewAsType(source, R.id.editText_username, "field 'editTextUserName'", EditText.class);
    target.giftSpinner = Utils.findRequiredViewAsType(source, R.id.spinner_gift, "field 'giftSpinner'", Spinner.class);
    target.textPrice = Utils.findRequiredViewAsType(source, R.id.text_price, "field 'textPrice'", TextView.class);
    target.userBalance = Utils.findRequiredViewAsType(source, R.id.user_balance_txt, "field 'userBalance'", TextView.class);
    target.btnSendGift = Utils.findRequiredViewAsType(source, R.id.btn_send_gift, "field 'btnSendGift'", Button.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_common, "field 'toolbar'", Toolbar.class);
    target.progressGiftBar = Utils.findRequiredViewAsType(source, R.id.gift_progess, "field 'progressGiftBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KoseliActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws instead of clearing fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editTextUserName = null;
    target.giftSpinner = null;
    target.textPrice = null;
    target.userBalance = null;
    target.btnSendGift = null;
    target.toolbar = null;
    target.progressGiftBar = null;
  }
}
