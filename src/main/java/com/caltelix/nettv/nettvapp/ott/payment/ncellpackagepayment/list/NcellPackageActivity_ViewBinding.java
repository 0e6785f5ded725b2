/*
 * Binds the three views that NcellPackageActivity declares, looking each one up by id from a
 * source view and checking its type. unbind clears those references again. Binding must happen
 * once, before the views are used, and unbind may be called only once afterwards.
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

/**
 * Keeps the bound activity only until unbind. A null target marks the bindings as cleared.
 */
public class NcellPackageActivity_ViewBinding implements Unbinder {
  private NcellPackageActivity target;

  @UiThread
  public NcellPackageActivity_ViewBinding(NcellPackageActivity target) {
    // Uses the window's decor view as the source, so the layout must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NcellPackageActivity_ViewBinding(NcellPackageActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the source or the view is not of the
    // stated type. The quoted field name appears in that error.
    target.ham_menu = Utils.findRequiredViewAsType(source, R.id.ham_menu, "field 'ham_menu'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.package_progress = Utils.findRequiredViewAsType(source, R.id.package_progress, "field 'package_progress'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NcellPackageActivity target = this.target;
    // A second unbind fails here, because the first call set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are nulled, so the activity's views are released
    // even though the local reference is still used below.
    this.target = null;

    target.ham_menu = null;
    target.recyclerView = null;
    target.package_progress = null;
  }
}
