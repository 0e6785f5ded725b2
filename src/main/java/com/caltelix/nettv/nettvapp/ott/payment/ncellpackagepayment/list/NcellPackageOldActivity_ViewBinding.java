/*
 * Binds the activity's three view fields to the views with the matching ids and sets them back to
 * null on unbind. The one-argument constructor searches the window's decor view, so the layout
 * must already be set when binding happens. findRequiredViewAsType throws if an id is missing or
 * the view has a different type.
 */
package com.caltelix.nettv.nettvapp.ott.payment.ncellpackagepayment.list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltelix.nettv.nettvapp.R;

public class NcellPackageOldActivity_ViewBinding implements Unbinder {
  private NcellPackageOldActivity target;

  @UiThread
  public NcellPackageOldActivity_ViewBinding(NcellPackageOldActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NcellPackageOldActivity_ViewBinding(NcellPackageOldActivity target, View source) {
    this.target = target;

    target.ham_menu = Utils.findRequiredViewAsType(source, R.id.ham_menu, "field 'ham_menu'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.package_progress = Utils.findRequiredViewAsType(source, R.id.package_progress, "field 'package_progress'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NcellPackageOldActivity target = this.target;
    // unbind may run only once; a second call throws because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ham_menu = null;
    target.recyclerView = null;
    target.package_progress = null;
  }
}
