/*
 * Shows search results as a vertical list of movie cards with poster, title, director and cast
 * text. Posters are read from Picasso's cache first and fetched from the network only if that
 * fails. The item count is fixed when the adapter is built. A tap opens the movie detail screen
 * with the whole result list and the tapped index, or shows an offline Snackbar.
 */
package com.caltelix.nettv.nettvapp.ott.adapter.movie;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.caltelix.nettv.nettvapp.R;
import com.caltelix.nettv.nettvapp.ott.entity.movies.Movie;
import com.caltelix.nettv.nettvapp.ott.movies.detail.MovieDetailActivity;
import com.caltelix.nettv.nettvapp.ott.utils.CheckNetworkType;
import com.squareup.picasso.Callback;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class MovieSearchRecyclerAdapter extends RecyclerView.Adapter<MovieSearchRecyclerAdapter.ViewHolder> {

    final String TAG = getClass().getSimpleName();
    /**
     * Must be an Activity: it inflates the items, starts the detail screen, overrides its
     * transition and supplies the Snackbar's anchor view.
     */
    private Activity context;
    private List<Movie> movieList;
    /**
     * Taken from movieList.size() in the constructor; getItemCount returns this value even if the
     * list later changes size.
     */
    int size;
    CheckNetworkType checkNetworkType;

    // Pass in the movie list into the constructor
    public MovieSearchRecyclerAdapter(Activity context, List<Movie> movieList) {
        this.context = context;
        this.movieList = movieList;
        this.size = movieList.size();
        checkNetworkType = new CheckNetworkType(context);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int i) {

        // Inflate the custom layout
        View view = LayoutInflater.from(context).inflate(R.layout.movie_list_single_item_for_search, null);

        // Return a new holder instance
        MovieSearchRecyclerAdapter.ViewHolder viewHolder = new MovieSearchRecyclerAdapter.ViewHolder(view);
        return viewHolder;
    }

    // Involves populating data into the item through holder
    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {

        final String name = movieList.get(position).getMovieName();
        // An empty picture URL skips loading. Otherwise the cache-only (OFFLINE) request runs
        // first, and onError repeats the same URL with network access allowed.
        if (!movieList.get(position).getMoviePicture().equalsIgnoreCase("")) {
            Picasso.with(context)
                    .load(movieList.get(position).getMoviePicture())
                    .placeholder(R.drawable.placeholder_movies)
                    .networkPolicy(NetworkPolicy.OFFLINE)
                    .into(viewHolder.itemImage, new Callback() {
                        @Override
                        public void onSuccess() {
                        }
                        @Override
                        public void onError() {
                            Picasso.with(context)
                                    .load(movieList.get(position).getMoviePicture())
                                    .placeholder(R.drawable.placeholder_movies)
                                    .into(viewHolder.itemImage);
                        }
                    });

        } else {
            // Cancelling a pending load for this recycled ImageView keeps an earlier poster from
            // arriving after the placeholder is set.
            Picasso.with(context).cancelRequest(viewHolder.itemImage);
            viewHolder.itemImage.setImageResource(R.drawable.placeholder_movies);
        }
        viewHolder.itemTitle.setText(name);
        viewHolder.itemDirector.setText(movieList.get(position).getDirector());
        // The genre view receives the cast string.
        viewHolder.itemGenre.setText(movieList.get(position).getCasts());
    }

    // Returns the total count of items in the list
    @Override
    public int getItemCount() {
        return size;
    }

    /**
     * Registers itself as the item's click listener once, at creation.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private ImageView itemImage;
        private TextView itemTitle, itemDirector, itemGenre, itemDuration;

        public ViewHolder(View itemView) {
            super(itemView);
            itemView.setClickable(true);
            itemView.setOnClickListener(this);
            itemImage = (ImageView) itemView.findViewById(R.id.videoIcon);
            itemTitle = (TextView) itemView.findViewById(R.id.tvTitle);
            itemDirector = (TextView) itemView.findViewById(R.id.tvDirector);
            itemGenre = (TextView) itemView.findViewById(R.id.tvGenre);
            itemDuration = (TextView) itemView.findViewById(R.id.tvDuration);
        }

        @Override
        public void onClick(View view) {
            // Read at click time; clicks that come back with NO_POSITION, such as while the item
            // is being removed, are ignored.
            int itemPostion = getAdapterPosition();
            if (itemPostion == RecyclerView.NO_POSITION) {
                return;
            }
            if (checkNetworkType.isOnline()) {
                Intent intent = new Intent(context, MovieDetailActivity.class);
                Bundle bundle = new Bundle();
                // The cast requires movieList to be an ArrayList at runtime; any other List type
                // throws ClassCastException here.
                bundle.putParcelableArrayList("peoplealsoliked", (ArrayList<? extends Parcelable>) movieList);
                bundle.putParcelableArrayList("moviecategorytablist", (ArrayList<? extends Parcelable>) movieList);
                // Uses the same keys as the recently-added adapter, without the "from" marker, and
                // the index points into the list passed under both list keys.
                bundle.putInt("currentmoviepos", itemPostion);
                intent.putExtras(bundle);
                context.startActivity(intent);
                context.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            } else {
                // Offline, nothing is launched, and the message is anchored on the activity's root
                // content view.
                Snackbar.make(context.findViewById(android.R.id.content), context.getResources().getString(R.string.no_internet_message), Snackbar.LENGTH_LONG).show();
            }
        }
    }
}
