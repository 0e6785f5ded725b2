/*
 * Shows at most six movies from a list, each with a picture and a title. Pictures load cache-first
 * through Picasso and fall back to a network load. Tapping a picture while online opens the movie
 * detail screen. The full list is sent under two keys together with the tapped index. When
 * offline, a snackbar is shown instead.
 */
package com.caltelix.nettv.nettvapp.ott.adapter.movie;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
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

public class MovieListRecyclerViewAdapter extends RecyclerView.Adapter<MovieListRecyclerViewAdapter.ViewHolder> {

    final String TAG = getClass().getSimpleName();
    private Activity context;
    private List<Movie> movieList;
    private int tabPos;
    /**
     * The row cap is fixed once in the constructor, so later changes to the list don't affect it.
     * For example, 10 movies give 6 rows, 4 give 4 and an empty list gives 0.
     */
    int size;
    CheckNetworkType checkNetworkType;

    public MovieListRecyclerViewAdapter(Activity context, List<Movie> movieList, int tabPos) {

        this.context = context;
        this.movieList = movieList;
        this.tabPos = tabPos;

        // A null list throws here.
        if (this.movieList.size() >= 6) {
            size = 6;
        } else {
            size = this.movieList.size();
        }
        checkNetworkType = new CheckNetworkType(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View viewHolderLayout = LayoutInflater.from(context).inflate(R.layout.movie_list_single_item, null);
        return new ViewHolder(viewHolderLayout);
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {


            final String itemTitleModel = movieList.get(position).getMovieName();
        // An empty picture string skips loading and shows the placeholder. A null picture would
        // throw.
        if (!movieList.get(position).getMoviePicture().equalsIgnoreCase("")) {

            // OFFLINE reads only from cache, and onError repeats the load without that policy so
            // cache misses still reach the network.
            Picasso.with(context).load(movieList.get(position).getMoviePicture()).
                    placeholder(R.drawable.placeholder_movie_1).
                    networkPolicy(NetworkPolicy.OFFLINE).
                    into(viewHolder.itemImage, new Callback() {
                        @Override
                        public void onSuccess() {

                        }

                        @Override
                        public void onError() {
                            Picasso.with(context).load(movieList.get(position).getMoviePicture()).
                                    placeholder(R.drawable.placeholder_movie_1).
                                    into(viewHolder.itemImage);
                        }
                    });
        } else {
            // Cancelling stops a pending load for this recycled view from replacing the
            // placeholder.
            Picasso.with(context).cancelRequest(viewHolder.itemImage);
            viewHolder.itemImage.setImageResource(R.drawable.placeholder_movie_1);
        }
            viewHolder.itemTitle.setText(itemTitleModel);
        }


    @Override
    public int getItemCount() {
        return size;
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private ImageView itemImage;
        private TextView itemTitle;

        public ViewHolder(View itemView) {
            super(itemView);
            itemImage = (ImageView) itemView.findViewById(R.id.videoIcon);
            itemTitle = (TextView) itemView.findViewById(R.id.tvTitle);

            // Only the picture responds to taps, not the title or the rest of the row.
            itemImage.setClickable(true);
            itemImage.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {

            // This is read at click time, and NO_POSITION during removal or pending layout means
            // the tap is dropped.
            final int itemPosition = getAdapterPosition();
            if (itemPosition == RecyclerView.NO_POSITION) {
                return;
            }
            if(checkNetworkType.isOnline()) {
                Intent intent = new Intent(context, MovieDetailActivity.class);
                Bundle args = new Bundle();
                // The full list is sent, not just the six shown. Since the shown rows are the
                // first six, the tapped index still points at the right movie. The cast requires
                // the list passed in to be an ArrayList.
                args.putParcelableArrayList("peoplealsoliked", (ArrayList<? extends Parcelable>) movieList);
                args.putParcelableArrayList("moviecategorytablist", (ArrayList<? extends Parcelable>) movieList);
                args.putInt("currentmoviepos", itemPosition);
                // Bundling the extras has the same effect as adding each one with putExtra.
                intent.putExtras(args);
                context.startActivity(intent);
                context.overridePendingTransition(R.anim.fade_in,
                        R.anim.fade_out);
            }else {
                Snackbar.make(context.findViewById(android.R.id.content), context.getResources().getString(R.string.no_internet_message),
                        Snackbar.LENGTH_SHORT).show();
            }
        }
    }
}
