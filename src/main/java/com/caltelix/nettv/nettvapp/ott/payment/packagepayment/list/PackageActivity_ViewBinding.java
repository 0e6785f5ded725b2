/*
 * Connects PackageActivity's back button, tab layout and pager fields to views looked up by id
 * under a root view, and clears them again on unbind.
 */
package com.caltelix.nettv.nettvapp.ott.payment.packagepayment.list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltelix.nettv.nettvapp.R;
import com.caltelix.nettv.nettvapp.ott.utils.CustomViewPager;

public class PackageActivity_ViewBinding implements Unbinder {
    private PackageActivity target;

    @UiThread
    public PackageActivity_ViewBinding(PackageActivity target) {
        // With no root given, the lookup starts at the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PackageActivity_ViewBinding(PackageActivity target, View source) {
        this.target = target;

        // Each lookup is required, so a missing id or a view of another type fails here rather
        // than leaving a null field.
        target.backBtn = Utils.findRequiredViewAsType(source, R.id.back_btn, "field 'backBtn'", ImageView.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", CustomViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PackageActivity target = this.target;
        // unbind works once: the target is cleared first, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.backBtn = null;
        target.tabLayout = null;
        target.viewPager = null;
    }
}
