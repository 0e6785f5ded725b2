/*
 * Shows the other movies of a list as image-and-title tiles, leaving out the one at a given index.
 * Images load from Picasso's offline cache first and go to the network on a miss. When
 * CheckNetworkType reports a connection, tapping a tile opens MovieDetailActivity for that movie
 * with the full original list and finishes the current activity; offline it shows a Snackbar
 * instead.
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
import com.caltelix.nettv.nettvapp.ott.movies.detail.MovieDetailActivity;
import com.caltelix.nettv.nettvapp.ott.utils.CheckNetworkType;
import com.squareup.picasso.Callback;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class PeopleLikeThisAdapter  extends RecyclerView.Adapter<PeopleLikeThisAdapter.ViewHolder>{
    final String TAG = getClass().getSimpleName();
    private ArrayList<Movie> movieArrayList ;
    private Activity mContext;
    /**
     * The list without the current movie. Binding, item count and clicks all index into this list,
     * not movieArrayList.
     */
    private ArrayList<Movie> movieArrayListDeleted = new ArrayList<>();
    CheckNetworkType checkNetworkType;

    /**
     * position must be a valid index into movieArrayList. Five movies with position 2 give four
     * tiles, and tile 2 shows original movie 3.
     */
    public PeopleLikeThisAdapter(Activity context,ArrayList<Movie> movieArrayList,int position){
      this.mContext = context;
      this.movieArrayList = movieArrayList;
      movieArrayListDeleted.addAll(movieArrayList);
      movieArrayListDeleted.remove(position);
      checkNetworkType=new CheckNetworkType(mContext);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflating with a null parent means the layout params of the XML root are not applied.
        View view= LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.movie_people_like_this_single_ietm,null);
        ViewHolder viewHolder=new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {

        Log.d(TAG, "onBindViewHolder: ");

        String movieName=movieArrayListDeleted.get(position).getMovieName();

        // getMoviePicture must not be null here, since it is compared directly.
        if (!movieArrayListDeleted.get(position).getMoviePicture().equalsIgnoreCase("")){
            // Try the offline cache first, then fall back to the network
            Picasso.with(mContext).load(movieArrayListDeleted.get(position).getMoviePicture())
                    .placeholder(R.drawable.placeholder_movies).networkPolicy(NetworkPolicy.OFFLINE).into(viewHolder.itemImage, new Callback() {
                @Override
                public void onSuccess() {

                }

                @Override
                public void onError() {
                    // Runs when the offline load misses, and loads again under Picasso's default
                    // network policy.
                    Picasso.with(mContext).load(movieArrayListDeleted.get(position).getMoviePicture())
                            .placeholder(R.drawable.placeholder_movies).into(viewHolder.itemImage);
                }
            });

        } else {
            // With no picture, any pending load for this recycled view is cancelled so an earlier
            // row's image cannot land on it.
            Picasso.with(mContext).cancelRequest(viewHolder.itemImage);
            viewHolder.itemImage.setImageResource(R.drawable.placeholder_movies);
        }
        viewHolder.itemTitle.setText(movieName);
    }

    @Override
    public int getItemCount() {
        return movieArrayListDeleted != null ? movieArrayListDeleted.size() : 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private ImageView itemImage;
        private TextView itemTitle;

        public ViewHolder(View itemView) {
            super(itemView);
            itemView.setClickable(true);
            itemView.setOnClickListener(this);
            itemImage = (ImageView) itemView.findViewById(R.id.videoIcon);
            itemTitle = (TextView) itemView.findViewById(R.id.tvTitle);
        }

        @Override
        public void onClick(View view) {
            // NO_POSITION comes back while the item is being removed or a layout is pending, so
            // nothing opens then.
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            if (checkNetworkType.isOnline()) {
                Intent intent = new Intent(mContext, MovieDetailActivity.class);
                // The movie goes by id, not index, because indices in the shortened list do not
                // match the full list sent alongside.
                intent.putExtra("currentmoviepid", movieArrayListDeleted.get(position).getMovieId());
                intent.putParcelableArrayListExtra("peoplealsoliked", movieArrayList);
                intent.putParcelableArrayListExtra("moviecategorytablist", movieArrayList);
                mContext.startActivity(intent);
                mContext.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                // Finishing closes the current screen, so the new detail screen takes its place.
                mContext.finish();
            } else {
                Snackbar.make(mContext.findViewById(android.R.id.content),
                        mContext.getResources().getString(R.string.no_internet_message), Snackbar.LENGTH_LONG).show();
            }
        }
    }
}
