/*
 * Shows the movies included in a purchase as rows of poster and title. Posters are tried from
 * Picasso's cache first and fetched from the network on a miss. An empty picture string shows the
 * movie placeholder and cancels any pending request on the recycled image view. dataSetChanged
 * swaps the list and redraws all rows.
 */
package com.caltelix.nettv.nettvapp.ott.adapter.purchaseitemlist;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.caltelix.nettv.nettvapp.R;
import com.caltelix.nettv.nettvapp.ott.entity.purchaseditems.MovieInclude;
import com.squareup.picasso.Callback;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import java.util.List;

public class MovieListRecyclerViewAdapter extends RecyclerView.Adapter<MovieListRecyclerViewAdapter.ViewHolder>
{
    final String TAG = getClass().getSimpleName();
    private List<MovieInclude> movieList;
    /**
     * Activity used both for inflation and as the Picasso context.
     */
    private Activity context;
    int size;
    public MovieListRecyclerViewAdapter(Activity context, List<MovieInclude> movieList)
    {
        this.context = context;
        this.movieList = movieList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        // Inflated from the Activity with no root, so the row's root layout_ attributes are not
        // applied against the RecyclerView.
        View view = LayoutInflater.from(context)
                .inflate(R.layout.package_item_list_single_movie_item, null);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder viewHolder, final int position)
    {
        // Holds the movie name, which becomes the row title.
        String channelName = movieList.get(position).getMovieName();

        // An empty picture string skips the network request and goes to the placeholder branch.
        if(!movieList.get(position).getMoviePicture().equalsIgnoreCase("")) {
            // Held in a final local so the error callback retries the URL this row was bound with.
            final String moviePicture = movieList.get(position).getMoviePicture();
            Picasso.with(context).load(movieList.get(position).getMoviePicture())
                    .placeholder(R.drawable.placeholder_movies)
                    .networkPolicy(NetworkPolicy.OFFLINE).into(viewHolder.itemImage, new Callback() {
                @Override
                public void onSuccess() {

                }

                @Override
                public void onError() {
                    Picasso.with(context).load(moviePicture)
                            .placeholder(R.drawable.placeholder_movies)
                            .into(viewHolder.itemImage);
                }
            });
        } else {
            // Stops an earlier row's request on this recycled view from replacing the placeholder
            // once it completes.
            Picasso.with(context).cancelRequest(viewHolder.itemImage);
            viewHolder.itemImage.setImageResource(R.drawable.placeholder_movies);
        }
        viewHolder.itemTitle.setText(channelName);
    }

    @Override
    public int getItemCount()
    {
        // Requires movieList to be non-null.
        return movieList.size();
    }

    /**
     * Keeps the new list reference and redraws every row.
     */
    public void dataSetChanged(List<MovieInclude> movieList)
    {
        this.movieList = movieList;
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener
    {
        private ImageView itemImage;
        private TextView itemTitle;
        public ViewHolder(View view)
        {
            super(view);

            itemImage = view.findViewById(R.id.videoIcon);
            itemTitle = view.findViewById(R.id.tvTitle);
            // Routes taps on the poster to this holder's onClick.
            itemImage.setClickable(true);
            itemImage.setOnClickListener(this);
        }

        @Override
        public void onClick(View v)
        {

        }
    }
}
