/*
 * Drives the auto-scroll with a single Runnable posted on a main-thread Handler, and stops and
 * resumes that Runnable with the view's window attachment.
 */
package com.caltelix.nettv.nettvapp.ott.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * ViewPager that moves to the next page every interval once startAutoScroll is called, going
 * back to the first page after the last one.
 */
public class AutoScrollViewPager extends ViewPager {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private int interval;

    /**
     * Advances one page and then reposts itself, which keeps the loop running; with 4 pages, index
     * 3 becomes (3+1)%4 = 0. With no adapter, or with a single page, it skips the move but still
     * reposts.
     */
    private final Runnable scrollTask = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = getAdapter();
            if (adapter != null && adapter.getCount() > 1) {
                setCurrentItem((getCurrentItem() + 1) % adapter.getCount(), true);
            }
            handler.postDelayed(this, interval);
        }
    };

    public AutoScrollViewPager(Context context) {
        super(context);
    }

    public AutoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startAutoScroll(int delayTimeInMills) {
        interval = delayTimeInMills;
        // Removing the task first stops repeated calls from stacking several loops that would each
        // advance the page.
        handler.removeCallbacks(scrollTask);
        handler.postDelayed(scrollTask, interval);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // interval stays 0 until startAutoScroll is called, so reattaching resumes only a pager
        // that was already started.
        if (interval > 0) {
            startAutoScroll(interval);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the loop while the view is detached, so the handler does not keep scrolling a view
        // that is off screen.
        handler.removeCallbacks(scrollTask);
        super.onDetachedFromWindow();
    }
}
