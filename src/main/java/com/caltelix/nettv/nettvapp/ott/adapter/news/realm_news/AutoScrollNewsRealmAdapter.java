/*
 * Supplies the pages of a swipeable news slider from a list of DataNewsRealm items.
 * instantiateItem inflates a page, fills its image, title, tag and source from the item at that
 * position, adds the page to the container and returns the page view as its key. destroyItem
 * removes that same view, and isViewFromObject matches on it. Tapping a page's image opens
 * NewsDetailsActivity with a DataNews built from the item.
 */
package com.caltelix.nettv.nettvapp.ott.adapter.news.realm_news;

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
import com.caltelix.nettv.nettvapp.ott.entity.news.DataNewsRealm;
import com.caltelix.nettv.nettvapp.ott.news.NewsDetailsActivity;
import com.squareup.picasso.Picasso;

import java.util.List;

public class AutoScrollNewsRealmAdapter extends PagerAdapter {
    Context context;
    private List<DataNewsRealm> newsList;
    /**
     * Holds only the item bound most recently by instantiateItem and is overwritten for each page,
     * so the click handler reads newsList by position instead of this field.
     */
    DataNewsRealm dataNews;

    public AutoScrollNewsRealmAdapter(Context context, List<DataNewsRealm> newsList )
    {
        this.context = context;
        this.newsList = newsList;
    }

    @Override
    public int getCount() {

        try
        {
            // A null list throws here, the exception is caught, and the pager sees zero pages
            // instead of failing.
            return newsList.size();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return 0;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        // The page key returned by instantiateItem is the inflated view itself, so identity
        // comparison is enough.
        return view==o;
    }


    @Override
    public Object instantiateItem(@NonNull ViewGroup container, final int position) {

        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View v = layoutInflater.inflate(R.layout.auto_scroll_news_adapter, null);

        ImageView iv = (ImageView) v.findViewById(R.id.imageView);
        TextView tvTitle = (TextView) v.findViewById(R.id.tvTitle);
        TextView tvTag = (TextView) v.findViewById(R.id.tvTag);
        TextView tvSource = (TextView) v.findViewById(R.id.tvSource);

        dataNews = newsList.get(position);

        try
        {
            // An empty image string skips Picasso and leaves the layout's own image in place; a
            // null image throws and is caught below.
            if (!dataNews.getImage().equals("")) {

                Picasso.with(context)
                        .load(dataNews.getImage())
                        .error(R.drawable.placeholder_news_slider)
                        .placeholder(R.drawable.placeholder_news_slider)
                        .into(iv);
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }


       tvTitle.setText(dataNews.getTitle());
       // All spaces and newlines are stripped and two leading spaces are added, so "World News\n"
       // is shown as "  WorldNews".
       tvTag.setText( "  " + dataNews.getCategory().replaceAll(" ", "")
                                          .replaceAll("\n", ""));
       tvSource.setText(dataNews.getSource());


        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent goDetailsNewsActivity = new Intent(context, NewsDetailsActivity.class);
                // The position captured at bind time selects the item when the click happens, and
                // the item is converted to a DataNews for the extra.
                goDetailsNewsActivity.putExtra("data", new DataNews(newsList.get(position)));
                context.startActivity(goDetailsNewsActivity);

            }
        });

        container.addView(v, 0);

        return v;
    }

    @Override
    public void destroyItem(ViewGroup container , int position, Object object)
    {
        // Removes the view that instantiateItem added for this page.
        container.removeView((View) object);
    }



}
