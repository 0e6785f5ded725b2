/*
 * Supplies pages for a ViewPager showing an e-learning banner: each page inflates the
 * auto_scroll_elearning_adapter layout, and tapping its image shows a no-internet Snackbar when
 * the device is offline. instantiateItem adds the page view to the container and returns that same
 * view. isViewFromObject compares against that view by identity, and destroyItem removes it.
 */
package com.caltelix.nettv.nettvapp.ott.adapter.elearning;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.design.widget.Snackbar;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caltelix.nettv.nettvapp.R;
import com.caltelix.nettv.nettvapp.ott.entity.elearning.ELearningBannerData;
import com.caltelix.nettv.nettvapp.ott.utils.CheckNetworkType;

public class AutoScrollELearningAdapter extends PagerAdapter {

    Activity context;
    private String from;
    ELearningBannerData eLearningBannerData;
    CheckNetworkType checkNetworkType;

    public AutoScrollELearningAdapter(Activity context, ELearningBannerData eLearningBannerData, String from) {
        this.context = context;
        this.eLearningBannerData = eLearningBannerData;
        this.from = from;
        // One checker, built from the activity, serves the click listeners of all pages.
        checkNetworkType=new CheckNetworkType(this.context);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {

        View view = LayoutInflater.from(context).inflate(R.layout.auto_scroll_elearning_adapter, null);
        LinearLayout linearLayout = view.findViewById(R.id.elearing_main_section);
        ImageView autoImage = view.findViewById(R.id.autoImage);
        TextView question=view.findViewById(R.id.question);
        TextView answer=view.findViewById(R.id.answer);

        // With the container not clickable, a tap on the page is handled only by the image's
        // listener.
        container.setClickable(false);

        autoImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the offline case does anything; when online the tap has no effect. The
                // Snackbar is anchored to the activity's content view.
                if(!checkNetworkType.isOnline()){
                    Snackbar.make(context.findViewById(android.R.id.content), context.getResources().
                            getString(R.string.no_internet_message), Snackbar.LENGTH_LONG).show();
                }
            }
        });

        // Index 0 inserts the page before the container's existing children.
        container.addView(view,0);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View)object);
    }

    @Override
    public int getCount() {
        return 0;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
