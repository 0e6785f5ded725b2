/*
 * Connects the channel package sub-fragment's view fields to the views inside a given root, and
 * later disconnects them. The constructor looks up each id in source and stores the typed view in
 * the matching fragment field. unbind sets every one of those fields back to null and drops the
 * stored fragment. Construct it once per created view and call unbind once, before the view is
 * discarded, because a second call throws.
 */
package com.caltelix.nettv.nettvapp.ott.package_new_design;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltelix.nettv.nettvapp.R;

public class ChannelPackageNewSubFragment_ViewBinding implements Unbinder {
  /**
   * Kept so that unbind can clear the same fragment's fields; null after unbind, which marks the
   * bindings as cleared.
   */
  private ChannelPackageNewSubFragment target;

  /**
   * Every field is looked up with the required variant, so a missing id or a view of the wrong
   * class fails here with an exception whose message names the field, instead of leaving a null
   * field for later code.
   */
  @UiThread
  public ChannelPackageNewSubFragment_ViewBinding(ChannelPackageNewSubFragment target,
      View source) {
    this.target = target;

    // Field names and ids do not always match, e.g. package_name comes from R.id.package_names and
    // subscribe_day from R.id.subscribe_day_package, so check the id and not the field name when
    // the layout changes.
    target.package_name = Utils.findRequiredViewAsType(source, R.id.package_names, "field 'package_name'", TextView.class);
    target.package_description = Utils.findRequiredViewAsType(source, R.id.package_description, "field 'package_description'", TextView.class);
    target.subscribe_day = Utils.findRequiredViewAsType(source, R.id.subscribe_day_package, "field 'subscribe_day'", TextView.class);
    target.subscribe_week = Utils.findRequiredViewAsType(source, R.id.txt_subscribe_week, "field 'subscribe_week'", TextView.class);
    target.subscribe_month = Utils.findRequiredViewAsType(source, R.id.txt_subscribe_month, "field 'subscribe_month'", TextView.class);
    target.priceDay = Utils.findRequiredViewAsType(source, R.id.pg_price_day, "field 'priceDay'", TextView.class);
    target.priceWeek = Utils.findRequiredViewAsType(source, R.id.pg_price_week, "field 'priceWeek'", TextView.class);
    target.priceMonth = Utils.findRequiredViewAsType(source, R.id.pg_price_month, "field 'priceMonth'", TextView.class);
    target.textDay = Utils.findRequiredViewAsType(source, R.id.pg_text_day, "field 'textDay'", TextView.class);
    target.textWeek = Utils.findRequiredViewAsType(source, R.id.pg_text_week, "field 'textWeek'", TextView.class);
    target.textMonth = Utils.findRequiredViewAsType(source, R.id.pg_text_month, "field 'textMonth'", TextView.class);
    target.txtDay = Utils.findRequiredViewAsType(source, R.id.text_daily_pack, "field 'txtDay'", TextView.class);
    target.txtWeek = Utils.findRequiredViewAsType(source, R.id.text_two_week, "field 'txtWeek'", TextView.class);
    target.txtMonth = Utils.findRequiredViewAsType(source, R.id.text_month_pack, "field 'txtMonth'", TextView.class);
    target.expiryDate = Utils.findRequiredViewAsType(source, R.id.pg_expiry_date, "field 'expiryDate'", TextView.class);
    target.pgSaveWeek = Utils.findRequiredViewAsType(source, R.id.pg_save_week, "field 'pgSaveWeek'", TextView.class);
    target.pgSaveMonth = Utils.findRequiredViewAsType(source, R.id.pg_save_month, "field 'pgSaveMonth'", TextView.class);
    // The containers below are typed as LinearLayout, so the layout must use that class (or a
    // subclass) for these ids, or the cast check fails.
    target.linearLayoutExpiry = Utils.findRequiredViewAsType(source, R.id.linear_expiry_date, "field 'linearLayoutExpiry'", LinearLayout.class);
    target.linearSubscribe = Utils.findRequiredViewAsType(source, R.id.linear_subscribe, "field 'linearSubscribe'", LinearLayout.class);
    target.txtMessageSubscribe = Utils.findRequiredViewAsType(source, R.id.txt_message_subscribe, "field 'txtMessageSubscribe'", TextView.class);
    target.txtPackageRenewal = Utils.findRequiredViewAsType(source, R.id.package_text_renewal, "field 'txtPackageRenewal'", TextView.class);
    // The renewal switch must be a SwitchCompat in the layout, not a plain Switch, for this type
    // check to pass.
    target.packageSwitchButton = Utils.findRequiredViewAsType(source, R.id.package_switchButton, "field 'packageSwitchButton'", SwitchCompat.class);
    target.packageBuyDay = Utils.findRequiredViewAsType(source, R.id.package_buy_day, "field 'packageBuyDay'", LinearLayout.class);
    target.btnViewChannel = Utils.findRequiredViewAsType(source, R.id.btn_view_channel, "field 'btnViewChannel'", Button.class);
    // btnGift is bound from R.id.btn_git; renaming that id in the layout requires changing this
    // line too.
    target.btnGift = Utils.findRequiredViewAsType(source, R.id.btn_git, "field 'btnGift'", Button.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.package_progess, "field 'progressBar'", ProgressBar.class);
  }

  /**
   * Releases the view references so the fragment no longer holds the views after its view is gone.
   */
  @Override
  @CallSuper
  public void unbind() {
    ChannelPackageNewSubFragment target = this.target;
    // A second unbind on the same binding throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding forgets the fragment before the fields are cleared, so even if clearing were
    // interrupted, a later call would still report that the bindings are already cleared.
    this.target = null;

    target.package_name = null;
    target.package_description = null;
    target.subscribe_day = null;
    target.subscribe_week = null;
    target.subscribe_month = null;
    target.priceDay = null;
    target.priceWeek = null;
    target.priceMonth = null;
    target.textDay = null;
    target.textWeek = null;
    target.textMonth = null;
    target.txtDay = null;
    target.txtWeek = null;
    target.txtMonth = null;
    target.expiryDate = null;
    target.pgSaveWeek = null;
    target.pgSaveMonth = null;
    target.linearLayoutExpiry = null;
    target.linearSubscribe = null;
    target.txtMessageSubscribe = null;
    target.txtPackageRenewal = null;
    target.packageSwitchButton = null;
    target.packageBuyDay = null;
    target.btnViewChannel = null;
    target.btnGift = null;
    target.progressBar = null;
  }
}
