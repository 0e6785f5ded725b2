/*
 * Shows the same highlighted row of movie thumbnails as the compact controller, using the expanded
 * item layout. The movie at currentMoviePos gets raised elevation, a scale-up and a shade overlay,
 * and every other item is dimmed. When the picture URL is empty, the placeholder drawable is
 * loaded through Picasso instead of being set directly. setSelectedMovie stores the new position
 * without refreshing, so the caller has to notify the adapter. Each ViewHolder registers itself as
 * its item's click listener.
 */
package com.caltelix.nettv.nettvapp.ott.adapter.movie;

import android.app.Activity;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.caltelix.nettv.nettvapp.R;
import com.caltelix.nettv.nettvapp.ott.entity.movies.Movie;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class MoviePlayExpandedControllerRecyclerAdapter extends RecyclerView.Adapter<MoviePlayExpandedControllerRecyclerAdapter.ViewHolder> {

    final String TAG = this.getClass().getSimpleName();
    private Activity mContext;
    private ArrayList<Movie> movieArrayList;
    private int currentMoviePos;

    /**
     * The list is kept by reference and may be null; getItemCount then returns zero.
     */
    public MoviePlayExpandedControllerRecyclerAdapter(Activity mContext, ArrayList<Movie> movieArrayList, int currentMoviePos) {
        this.mContext = mContext;
        this.movieArrayList = movieArrayList;
        this.currentMoviePos = currentMoviePos;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A null root drops the item layout's root layout params, so RecyclerView gives the view
        // default params.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.movie_play_expanded_controller_single_item, null);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Log.d(TAG, "onBindViewHolder: ");
        final String videoName = movieArrayList.get(position).getMovieName();
        if (!movieArrayList.get(position).getMoviePicture().equalsIgnoreCase("")) {
            Picasso.with(mContext)
                    .load(movieArrayList.get(position).getMoviePicture())
                    .placeholder(R.drawable.placeholder_movies)
                    .into(holder.itemImage);
        } else {
            // Loading the placeholder resource through Picasso, instead of setting it on the view
            // directly, starts a new request for this ImageView. Picasso then cancels any earlier
            // request for the same view, so a late URL load cannot replace the placeholder.
            Picasso.with(mContext)
                    .load(R.drawable.placeholder_movies)
                    .placeholder(R.drawable.placeholder_movies)
                    .into(holder.itemImage);
        }
        // Highlight the currently playing movie
        if (currentMoviePos == position) {
            // Elevation 1 lifts the current item above its neighbours, and the 1.11 by 1.03 scale
            // makes it 11% wider and 3% taller.
            ViewCompat.setElevation(holder.itemView, 1);
            holder.itemlayout.setScaleX(1.11f);
            holder.itemlayout.setScaleY(1.03f);
            holder.itemShade.setVisibility(View.VISIBLE);
            holder.itemDim.setVisibility(View.INVISIBLE);
        } else {
            // Every highlight property is reset here because a recycled holder may still be scaled
            // or shaded from an earlier bind.
            ViewCompat.setElevation(holder.itemView, 0);
            holder.itemlayout.setScaleX(1.0f);
            holder.itemlayout.setScaleY(1.0f);
            holder.itemShade.setVisibility(View.INVISIBLE);
            holder.itemDim.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public int getItemCount() {
        return movieArrayList != null ? movieArrayList.size() : 0;
    }

    /**
     * Only the stored position changes. A notify call is needed before the old and new items
     * redraw.
     */
    public void setSelectedMovie(int currentSelectedItem) {
        currentMoviePos = currentSelectedItem;
    }


    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        private ImageView itemImage;
        private View itemDim, itemShade;
        private LinearLayout itemlayout;
        public ViewHolder(View itemView) {
            super(itemView);
            itemView.setClickable(true);
            // The holder listens for clicks on its whole item view, not only on the thumbnail.
            itemView.setOnClickListener(this);
            itemImage = (ImageView)itemView.findViewById(R.id.videoIcon);
            itemDim = itemView.findViewById(R.id.dim);
            itemShade = itemView.findViewById(R.id.shade_item);
            itemlayout = (LinearLayout)itemView.findViewById(R.id.item_grid_layout);



        }

        @Override
        public void onClick(View v) {
            int pos = getAdapterPosition();

        }
    }

}
