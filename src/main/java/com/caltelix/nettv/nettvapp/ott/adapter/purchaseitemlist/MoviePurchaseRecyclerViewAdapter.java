/*
 * Lists single purchased movies as rows with a poster, title and expiry date. onBindViewHolder
 * parses each expiry string with dateParse and shows it reformatted with dateFormat, falling back
 * to the raw string when parsing fails. Posters load through Picasso from its offline cache first.
 * A second request that may use the network is made only if the cache load fails. The list may be
 * null, in which case no rows are shown.
 */
package com.caltelix.nettv.nettvapp.ott.adapter.purchaseitemlist;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.caltelix.nettv.nettvapp.R;
import com.caltelix.nettv.nettvapp.ott.entity.purchaseditems.SingleMovie;
import com.squareup.picasso.Callback;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class MoviePurchaseRecyclerViewAdapter extends RecyclerView.Adapter<MoviePurchaseRecyclerViewAdapter.ViewHolder>
{

    private List<SingleMovie> movieList;
    private Date date;
    private SimpleDateFormat dateFormat, dateParse;
    private Context mContext;
    public MoviePurchaseRecyclerViewAdapter(Context mContext, List<SingleMovie> movieList)
    {
        this.mContext = mContext;
        this.movieList= movieList;
        // Both formats use Locale.ENGLISH, so parsing and the printed month names do not depend on
        // the device language; a value in yyyy-MM-dd hh:mm:ss form is shown as day number, short
        // month name and four-digit year.
        dateParse = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss",Locale.ENGLISH);
        dateFormat = new SimpleDateFormat("d MMM yyyy",Locale.ENGLISH);

    }

    @Override
    public MoviePurchaseRecyclerViewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_movie_purchase_items,null);//inflate layout
        MoviePurchaseRecyclerViewAdapter.ViewHolder viewHolder = new MoviePurchaseRecyclerViewAdapter.ViewHolder(view);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final MoviePurchaseRecyclerViewAdapter.ViewHolder viewHolder, final int position) {


        try {
            // date is a field shared by all rows and is cleared when parsing fails.
            date = dateParse.parse(movieList.get(position).getExpiryDate());
        }
        catch (ParseException e) {
            e.printStackTrace();
            date = null;
        }

        // Try the cached image first, fall back to the network on failure
        try
        {
            Picasso.with(mContext)
                    .load(movieList.get(position).getMoviePicture())
                    .placeholder(R.drawable.placeholder_movies)
                    .networkPolicy(NetworkPolicy.OFFLINE)
                    .into(viewHolder.itemIcon, new Callback()
                    {
                        @Override
                        public void onSuccess() {

                        }

                        @Override
                        public void onError() {
                            // Retries the same URL without the offline policy, so Picasso may go
                            // to the network; the same placeholder shows while it loads.
                            Picasso.with(mContext).load(movieList.get(position).getMoviePicture()).placeholder(R.drawable.placeholder_movies).into(viewHolder.itemIcon);
                        }
                    });

        }
        catch (Exception e)
        {
            // Any exception raised while starting the load is only printed, so the title and
            // expiry below are still set.
            e.printStackTrace();
        }

        viewHolder.itemTitle.setText(movieList.get(position).getMovieName());
        // date holds the value parsed at the top of this call; when it is null, the item's
        // unparsed expiry string is shown as is.
        viewHolder.itemExpiry.setText(date != null ? dateFormat.format(date) : movieList.get(position).getExpiryDate());
    }
    @Override
    public int getItemCount() {
        return movieList != null ? movieList.size(): 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder
    {
        ImageView itemIcon;
        TextView itemTitle;
        TextView itemExpiry;
        public ViewHolder(View itemView) {
            super(itemView);

            itemIcon=(ImageView)itemView.findViewById(R.id.icon_movie);
            itemTitle=(TextView)itemView.findViewById(R.id.title_movie);
            itemExpiry=(TextView)itemView.findViewById(R.id.expiry_movie);

        }
    }
}
