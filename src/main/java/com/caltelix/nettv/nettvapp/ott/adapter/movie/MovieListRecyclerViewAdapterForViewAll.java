/*
 * Shows a list of movies as poster-and-title items. Each poster is tried from Picasso's cache
 * first and fetched from the network only if that fails. Tapping an item checks connectivity
 * through CheckNetworkType. When online, it opens MovieDetailActivity with the tapped position and
 * the whole list, passed twice under two keys; when offline, it shows a Snackbar. The adapter
 * keeps a reference to the caller's list instead of a copy, so later changes to that list show up
 * after a notify call.
 */
package com.caltelix.nettv.nettvapp.ott.adapter.movie;

import android.app.Activity;
import android.content.Intent;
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

public class MovieListRecyclerViewAdapterForViewAll extends RecyclerView.Adapter<MovieListRecyclerViewAdapterForViewAll.ViewHolder> {

    final String TAG = this.getClass().getSimpleName();
    private Activity context;
    private List<Movie> movieList;
    private int tabPos;
    CheckNetworkType checkNetworkType;
  int size;
    /**
     * The activity is kept because it is needed both to start activities and to find the
     * Snackbar's root view, not only to inflate views; the network checker is built once here and
     * reused on every click.
     */
    public MovieListRecyclerViewAdapterForViewAll(Activity context, List<Movie> movieList, int tabPos) {
        this.context = context;
        this.movieList = movieList;
        this.tabPos = tabPos;
        checkNetworkType = new CheckNetworkType(context);


    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null root the item layout's own root layout_width and layout_height are dropped,
        // and RecyclerView gives the view default layout params instead.
        View view = LayoutInflater.from(context).inflate(R.layout.movie_list_single_item, null);

        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {
        final String itemname = movieList.get(position).getMovieName();

        // Try the offline cache first, fall back to the network on a cache miss
        if (!movieList.get(position).getMoviePicture().equalsIgnoreCase("")) {
            Picasso.with(context)
                    .load(movieList.get(position).getMoviePicture())
                    .placeholder(R.drawable.placeholder_movie_1)
                    .networkPolicy(NetworkPolicy.OFFLINE)
                    .into(viewHolder.itemImage, new Callback() {
                        @Override
                        public void onSuccess() {
                        }

                        @Override
                        public void onError() {
                            // The retry loads the same URL for the position captured when this
                            // bind ran, this time with Picasso's default network policy, so a
                            // cache miss turns into a normal download.
                            Picasso.with(context)
                                    .load(movieList.get(position).getMoviePicture())
                                    .placeholder(R.drawable.placeholder_movie_1)
                                    .into(viewHolder.itemImage);
                        }
                    });
        } else {
            // Holders are recycled, so any request still running for the previous movie shown in
            // this ImageView is cancelled; otherwise it could finish later and replace the
            // placeholder.
            Picasso.with(context).cancelRequest(viewHolder.itemImage);
            viewHolder.itemImage.setImageResource(R.drawable.placeholder_movie_1);
        }

        viewHolder.itemTitle.setText(itemname);
    }

    @Override
    public int getItemCount() {
        return movieList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        private TextView itemTitle;
        private ImageView itemImage;

        public ViewHolder(View itemView) {
            super(itemView);
            itemView.setClickable(true);
            itemView.setOnClickListener(this);

            itemImage = (ImageView)itemView.findViewById(R.id.videoIcon);
            itemTitle = (TextView) itemView.findViewById(R.id.tvTitle);

        }

        @Override
        public void onClick(View v) {
            // NO_POSITION is returned while the item is being removed or a layout is pending;
            // returning here avoids indexing the list with -1.
            int pos = getAdapterPosition();
            if (pos == RecyclerView.NO_POSITION) {
                return;
            }
            if (checkNetworkType.isOnline()) {
                Intent i = new Intent(context, MovieDetailActivity.class);
                i.putExtra("currentmoviepos", pos);
                // The cast means movieList must be an ArrayList of Parcelable movies at runtime,
                // or a ClassCastException is thrown on click.
                i.putParcelableArrayListExtra("peoplealsoliked", (ArrayList<? extends Parcelable>) movieList);
                i.putParcelableArrayListExtra("moviecategorytablist", (ArrayList<? extends Parcelable>) movieList);
                context.startActivity(i);
                // Called right after startActivity so the fade animations apply to this
                // transition.
                context. overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            } else {
                // The Snackbar is attached to the activity's content root, so it shows no matter
                // which view inside the item was tapped.
                Snackbar.make(context.findViewById(android.R.id.content), context.getResources().getString(R.string.no_internet_message) , Snackbar.LENGTH_LONG).show();
            }
        }
    }

}
