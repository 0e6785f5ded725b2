/*
 * Lists continue-watching movies, each row showing a picture and the movie name. Pictures come
 * from Picasso's cache first and are reloaded from the network if the cache misses. Tapping a row
 * while online opens the movie player directly. The player receives the whole list, the tapped
 * index and a "continuewatching" source marker.
 */
package com.caltelix.nettv.nettvapp.ott.adapter.movie;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.caltelix.nettv.nettvapp.R;
import com.caltelix.nettv.nettvapp.ott.entity.movies.Movie;
import com.caltelix.nettv.nettvapp.ott.movies.playing.MoviePlayingActivity;
import com.caltelix.nettv.nettvapp.ott.utils.CheckNetworkType;
import com.squareup.picasso.Callback;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class MovieContinueWatchingAdapter extends RecyclerView.Adapter<MovieContinueWatchingAdapter.ViewHolder>{

    /**
     * The log tag comes from the runtime class's simple name.
     */
    final String TAG = getClass().getSimpleName();
    private Activity mContext;
    /**
     * The player receives this list as is, so the index it gets points into this same list.
     */
    private ArrayList<Movie> movieArrayList;
    CheckNetworkType checkNetworkType;

    public MovieContinueWatchingAdapter(Activity context, ArrayList<Movie> movieArrayList) {
        mContext = context;
        this.movieArrayList = movieArrayList;
        checkNetworkType = new CheckNetworkType(context);

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View viewHolderLayout = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.movie_continue_watching_single_item, null);
        return new ViewHolder(viewHolderLayout);
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {
        Log.d(TAG, "onBindViewHolder: ");

        final String itemTitleModel = movieArrayList.get(position).getMovieName();
        // An empty picture string skips loading and shows the placeholder. A null picture would
        // throw.
        if (!movieArrayList.get(position).getMoviePicture().equalsIgnoreCase("")) {

            // This is the same cache-first load as elsewhere: OFFLINE first, then onError retries
            // over the network.
            Picasso.with(mContext).load(movieArrayList.get(position).getMoviePicture()).
                    placeholder(R.drawable.placeholder_movies).
                    networkPolicy(NetworkPolicy.OFFLINE).
                    into(viewHolder.itemImage, new Callback() {
                        @Override
                        public void onSuccess() {

                        }

                        @Override
                        public void onError() {
                            Picasso.with(mContext).load(movieArrayList.get(position).getMoviePicture())
                                    .placeholder(R.drawable.placeholder_movies)
                                    .into(viewHolder.itemImage);
                        }
                    });
        } else {
            // Cancelling any pending load stops an older request for a recycled view from later
            // overwriting the placeholder.
            Picasso.with(mContext).cancelRequest(viewHolder.itemImage);
            viewHolder.itemImage.setImageResource(R.drawable.placeholder_movies);
        }
        viewHolder.itemTitle.setText(itemTitleModel);
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of throwing.
        return movieArrayList != null ? movieArrayList.size() : 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private ImageView itemImage;
        private TextView itemTitle;
        private TextView tvVendor;

        public ViewHolder(View itemView) {
            super(itemView);
            // The whole row takes taps, and this holder handles them.
            itemView.setClickable(true);
            itemView.setOnClickListener(this);

            itemImage = (ImageView) itemView.findViewById(R.id.videoIcon);
            itemTitle = (TextView) itemView.findViewById(R.id.tvTitle);

        }

        @Override
        public void onClick(View v) {
            // The position is read at click time so it reflects the current data. It is
            // NO_POSITION while an item is being removed or layout is pending, and in that case
            // the tap is ignored.
            final int itemPosition = getAdapterPosition();
            if (itemPosition == RecyclerView.NO_POSITION) {
                return;
            }
            if (checkNetworkType.isOnline()) {

                Intent intent = new Intent(mContext, MoviePlayingActivity.class);
                intent.putExtra("currentmoviepos", itemPosition);
                // The "from" extra tells the playing screen that it was opened from continue
                // watching.
                intent.putExtra("from", "continuewatching");
                intent.putParcelableArrayListExtra("moviecategorytablist", movieArrayList);

                mContext.startActivity(intent);
                mContext.overridePendingTransition(R.anim.fade_in,
                        R.anim.fade_out);

            } else {
                Snackbar.make(mContext.findViewById(android.R.id.content), mContext.getResources().getString(R.string.no_internet_message),
                        Snackbar.LENGTH_SHORT).show();
            }
        }
    }
}
