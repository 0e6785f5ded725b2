/*
 * Feeds a ViewPager from a list of drawable resource ids. Each page is an ImageView that is
 * created when the pager asks for it, added to the container and returned as its own key. The
 * pager removes the page again when it drops it.
 */
package com.caltelix.nettv.nettvapp.ott.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;

/**
 * Pager of the first-run slides: one full-size image per drawable id.
 */
public class AutoScrollProductTollAdapter extends PagerAdapter {

    private Context context;
    /**
     * Drawable ids in page order. The caller's list is kept as is, not copied, so later changes to
     * it need notifyDataSetChanged before the pager sees them.
     */
    private ArrayList<Integer> images;

    public AutoScrollProductTollAdapter(Context context, ArrayList<Integer> images) {
        this.context = context;
        this.images = images;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ImageView image = new ImageView(context);
        // FIT_CENTER keeps the whole slide visible and in proportion, whatever the page size.
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        image.setImageResource(images.get(position));
        // The index only sets the child order inside the container. The pager positions pages by
        // their adapter position, not by this order.
        container.addView(image, 0);
        return image;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the view itself as the key, so an identity check is enough to
        // match a page to its key.
        return view == object;
    }
}
