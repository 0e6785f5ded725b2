/*
 * Grid form of the endless-scroll listener. GridLayoutManager extends LinearLayoutManager, so the
 * parent's threshold logic applies unchanged.
 */
package com.caltelix.nettv.nettvapp.ott.utils;

import android.support.v7.widget.GridLayoutManager;

public abstract class EndlessGridRecyclerOnScrollListener extends EndlessRecyclerOnScrollListener {

    public EndlessGridRecyclerOnScrollListener(GridLayoutManager layoutManager) {
        super(layoutManager);
    }
}
