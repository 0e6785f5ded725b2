/*
 * Connects the fragment's four view fields to views found by id in the inflated layout and clears
 * them again on unbind. The constructor fills viewPager, recyclerView, package_progress and
 * noPackageAvailable from source. Utils.findRequiredViewAsType throws if a view is absent or of
 * the wrong type.
 */
package com.caltelix.nettv.nettvapp.ott.ncell.ncelllogin.ncellpackage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltelix.nettv.nettvapp.R;

public class NcellChannelPackageFragment_ViewBinding implements Unbinder {
    private NcellChannelPackageFragment target;

    @UiThread
    public NcellChannelPackageFragment_ViewBinding(NcellChannelPackageFragment target, View source) {
        this.target = target;

        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.package_progress = Utils.findRequiredViewAsType(source, R.id.package_progress, "field 'package_progress'", ProgressBar.class);
        target.noPackageAvailable = Utils.findRequiredViewAsType(source, R.id.no_package_available, "field 'noPackageAvailable'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NcellChannelPackageFragment target = this.target;
        // Works once only: the target reference is dropped before the fields are nulled, so a
        // second call finds it null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewPager = null;
        target.recyclerView = null;
        target.package_progress = null;
        target.noPackageAvailable = null;
    }
}
