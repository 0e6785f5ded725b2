/*
 * Draws a row of movie thumbnails for a playback controller and highlights the movie at
 * currentMoviePos. The highlight raises the item's elevation, scales it up, shows a shade overlay
 * and hides a dim overlay; every other item is dimmed. The position comes from the constructor and
 * can later be changed through setSelectedMovie. That method only stores the new value, so the
 * caller must notify the adapter before the highlight moves. Items are made clickable, but this
 * class sets no click listener.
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

public class MoviePlayControllerRecyclerAdapter extends RecyclerView.Adapter<MoviePlayControllerRecyclerAdapter.ViewHolder> {

    final String TAG = this.getClass().getSimpleName();
    private Activity mContext;
    private ArrayList<Movie> movieArrayList;
    private int currentMoviePos;

    /**
     * The list is kept by reference and may be null, in which case getItemCount reports zero
     * items.
     */
    public MoviePlayControllerRecyclerAdapter(Activity mContext, ArrayList<Movie> movieArrayList, int currentMoviePos) {
        this.mContext = mContext;
        this.movieArrayList = movieArrayList;
        this.currentMoviePos = currentMoviePos;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null root drops the layout's root layout params; RecyclerView gives the
        // view default params instead.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.movie_play_controller_single_item, null);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Log.d(TAG, "onBindViewHolder: ");
        final String videoName = movieArrayList.get(position).getMovieName();
        // An empty picture URL skips loading and shows the placeholder instead.
        if (!movieArrayList.get(position).getMoviePicture().equalsIgnoreCase("")) {
            Picasso.with(mContext)
                    .load(movieArrayList.get(position).getMoviePicture())
                    .placeholder(R.drawable.placeholder_movies)
                    .into(holder.itemImage);
        } else {
            // Cancelling the request stops a slower load started for the movie this recycled
            // holder showed before from later replacing the placeholder.
            Picasso.with(mContext).cancelRequest(holder.itemImage);
            holder.itemImage.setImageResource(R.drawable.placeholder_movies);
        }

        // Highlight the currently playing movie
        if (currentMoviePos == position) {
            // An elevation of 1 draws the item above its neighbours. Scaling by 1.11 and 1.03
            // makes it 11% wider and 3% taller.
            ViewCompat.setElevation(holder.itemView, 1);
            holder.itemlayout.setScaleX(1.11f);
            holder.itemlayout.setScaleY(1.03f);
            holder.itemShade.setVisibility(View.VISIBLE);
            holder.itemDim.setVisibility(View.INVISIBLE);
        } else {
            // Both branches set all five properties, because a recycled holder may still carry the
            // highlight from the movie it showed before.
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
     * Only the field is updated. The old and new positions change on screen only after the caller
     * calls notifyItemChanged or notifyDataSetChanged.
     */
    public void setSelectedMovie(int currentSelectedItem) {
        currentMoviePos = currentSelectedItem;
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        private ImageView itemImage;
        private View itemDim, itemShade;
        private LinearLayout itemlayout;
        public ViewHolder(View itemView) {
            super(itemView);
            // Makes the item clickable, but registers no listener here.
            itemView.setClickable(true);

            itemImage = (ImageView)itemView.findViewById(R.id.videoIcon);
            itemDim = itemView.findViewById(R.id.dim);
            itemShade = itemView.findViewById(R.id.shade_item);
            itemlayout = (LinearLayout)itemView.findViewById(R.id.item_grid_layout);
        }

    }
}
