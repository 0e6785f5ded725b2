/*
 * Supplies pages for a ViewPager news slider, one page per DataNews item. instantiateItem inflates
 * a page and fills its image, title, category and source. Tapping the page's image opens
 * NewsDetailsActivity with that item, and destroyItem removes the page view again. Images are
 * first taken from Picasso's cache and fall back to a network load.
 */
package com.caltelix.nettv.nettvapp.ott.adapter.news;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.caltelix.nettv.nettvapp.R;
import com.caltelix.nettv.nettvapp.ott.entity.news.DataNews;
import com.caltelix.nettv.nettvapp.ott.news.NewsDetailsActivity;
import com.squareup.picasso.Callback;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import java.util.List;

public class AutoScrollNewsAdapter extends PagerAdapter {
    Context context;
    private List<DataNews> newsList;
    /**
     * Holds only the item of the most recently built page; it is overwritten on every
     * instantiateItem call, so deferred code reads newsList by position instead.
     */
    DataNews dataNews;

    public AutoScrollNewsAdapter(Context context, List<DataNews> newsList) {
        this.context = context;
        this.newsList = newsList;
    }

    @Override
    public int getCount() {
        // A null list gives zero pages instead of an exception.
        try {
            return newsList.size();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        // Pages are keyed by the very view that instantiateItem returns.
        return view == o;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        View view = LayoutInflater.from(context).inflate(R.layout.auto_scroll_news_adapter, null);

        final ImageView imageView = (ImageView) view.findViewById(R.id.imageView);
        TextView tvTitle = (TextView) view.findViewById(R.id.tvTitle);
        TextView tvTag = (TextView) view.findViewById(R.id.tvTag);
        TextView tvSource = (TextView) view.findViewById(R.id.tvSource);

        dataNews = newsList.get(position);

        // A null image URL throws inside this block; the catch logs it, and the text fields below
        // are still filled.
        try {
            if (!dataNews.getImage().equalsIgnoreCase("") && !dataNews.getImage().isEmpty()) {
                Picasso.with(context)
                        .load(dataNews.getImage())
                        .placeholder(R.drawable.placeholder_news_slider)
                        .networkPolicy(NetworkPolicy.OFFLINE)
                        .into(imageView, new Callback() {
                            @Override
                            public void onSuccess() {
                            }

                            @Override
                            public void onError() {
                                // Reads the item again by position because the shared dataNews may
                                // belong to another page by the time this callback runs.
                                if (!newsList.get(position).getImage().isEmpty()) {
                                    Picasso.with(context)
                                            .load(newsList.get(position).getImage())
                                            .placeholder(R.drawable.placeholder_news_slider)
                                            .into(imageView);
                                }
                            }
                        });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        tvTitle.setText(dataNews.getTitle());
        // Strips every space and newline from the category and prefixes two spaces, e.g. "World
        // News\n" becomes "  WorldNews".
        tvTag.setText("  " + dataNews.getCategory().replaceAll(" ", "").replaceAll("\n", ""));
        tvSource.setText(dataNews.getSource());

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, NewsDetailsActivity.class);
                // The detail screen receives this page's item under the key "data".
                intent.putExtra("data", newsList.get(position));
                context.startActivity(intent);
            }
        });
        // The page has to be added to the container here, since the pager only receives the
        // returned key object.
        container.addView(view, 0);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the view returned by instantiateItem, so the cast holds.
        container.removeView((View) object);
    }
}
