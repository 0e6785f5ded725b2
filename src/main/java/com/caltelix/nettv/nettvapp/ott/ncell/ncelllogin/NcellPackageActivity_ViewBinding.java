/*
 * Connects NcellPackageActivity's view fields to the views in its layout by id and clears them
 * again. Binding looks up each of the four ids in the source view, and unbind nulls the same
 * fields once.
 */
package com.caltelix.nettv.nettvapp.ott.ncell.ncelllogin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltelix.nettv.nettvapp.R;
import com.caltelix.nettv.nettvapp.ott.utils.CustomViewPager;

public class NcellPackageActivity_ViewBinding implements Unbinder {
  private NcellPackageActivity target;

  @UiThread
  public NcellPackageActivity_ViewBinding(NcellPackageActivity target) {
    // With only the activity given, the window's decor view is the root for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NcellPackageActivity_ViewBinding(NcellPackageActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type, so the layout must
    // contain all four.
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.back_btn, "field 'backBtn'", ImageView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", CustomViewPager.class);
    target.packageName = Utils.findRequiredViewAsType(source, R.id.package_name, "field 'packageName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NcellPackageActivity target = this.target;
    // A second unbind throws, since the target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backBtn = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.packageName = null;
  }
}
