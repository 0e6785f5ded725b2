/*
 * Looks up the fragment's recycler view and no-data text in an inflated view tree and assigns them
 * to its fields; unbind clears both fields and drops the stored fragment.
 */
package com.caltelix.nettv.nettvapp.upcoming;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltelix.nettv.nettvapp.R;

public class UpcomingListFragment_ViewBinding implements Unbinder {
    private UpcomingListFragment target;

    @UiThread
    public UpcomingListFragment_ViewBinding(UpcomingListFragment target, View source) {
        this.target = target;

        // Throws if the id is missing or the view has another type; the quoted field name is used
        // in that error message.
        target.recyclerViewUpcoming = Utils.findRequiredViewAsType(source, R.id.recycler_upcoming_items, "field 'recyclerViewUpcoming'", RecyclerView.class);
        target.noDataText = Utils.findRequiredViewAsType(source, R.id.no_data_text, "field 'noDataText'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UpcomingListFragment target = this.target;
        // Because target is cleared on the first call, a second unbind throws instead of silently
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerViewUpcoming = null;
        target.noDataText = null;
    }
}
