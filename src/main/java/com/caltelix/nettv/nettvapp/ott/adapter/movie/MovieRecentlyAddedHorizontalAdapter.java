/*
 * Binds a list of movies into horizontally scrolling poster cards. Each card shows a title and a
 * colored purchase tag, worked out from the movie's purchase type, expiry flag and type. Posters
 * are read from Picasso's cache first and fetched from the network only if that fails.
 * setDataNotify replaces the list as a whole and rebinds every card. Tapping a card opens the
 * detail screen with the whole list and the tapped index when online; when offline it shows a
 * Snackbar.
 */
package com.caltelix.nettv.nettvapp.ott.adapter.movie;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.caltelix.nettv.nettvapp.R;
import com.caltelix.nettv.nettvapp.ott.entity.movies.Movie;
import com.caltelix.nettv.nettvapp.ott.entity.movies.MovieData;
import com.caltelix.nettv.nettvapp.ott.movies.detail.MovieDetailActivity;
import com.caltelix.nettv.nettvapp.ott.utils.CheckNetworkType;
import com.squareup.picasso.Callback;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class MovieRecentlyAddedHorizontalAdapter extends RecyclerView.Adapter<MovieRecentlyAddedHorizontalAdapter.ViewHolder> {

    final String TAG = getClass().getSimpleName();
    /**
     * Must be an Activity and not just a Context, because the click handler calls
     * overridePendingTransition on it and looks up the Snackbar's anchor view from it.
     */
    private Activity mContext;
    /**
     * Indexed directly by adapter position while binding, and handed unchanged to the detail
     * screen. A null list makes getItemCount report zero.
     */
    private ArrayList<Movie> movieArrayList;
    /**
     * Queried on every click to choose between opening the detail screen and showing the offline
     * message.
     */
    CheckNetworkType checkNetworkType;

    public MovieRecentlyAddedHorizontalAdapter(Activity mContext, ArrayList<Movie> movieArrayList) {
        this.mContext = mContext;
        this.movieArrayList = movieArrayList;
        checkNetworkType = new CheckNetworkType(mContext);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with a null parent means the item root's layout width and height attributes
        // from the XML are not applied.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.movie_recently_added_single_item, null);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder viewHolder, final int position) {

        Log.d(TAG, "onBindViewHolder: ");

        final String name = movieArrayList.get(position).getMovieName();
        // An empty picture URL skips Picasso. Otherwise the first request uses
        // NetworkPolicy.OFFLINE, so a cached poster appears without a network round trip. Only
        // when that fails does onError repeat the request with network access allowed.
        if (!movieArrayList.get(position).getMoviePicture().equalsIgnoreCase("")) {
            Picasso.with(mContext)
                    .load(movieArrayList.get(position).getMoviePicture())
                    .placeholder(R.drawable.placeholder_movies)
                    .networkPolicy(NetworkPolicy.OFFLINE)
                    .into(viewHolder.itemImage, new Callback() {
                        @Override
                        public void onSuccess() {
                        }
                        @Override
                        public void onError() {
                            Picasso.with(mContext)
                                    .load(movieArrayList.get(position).getMoviePicture())
                                    .placeholder(R.drawable.placeholder_movies)
                                    .into(viewHolder.itemImage);
                        }
                    });
        } else {
            // Cancelling matters for recycled holders: a load still pending from an earlier
            // binding could otherwise finish later and replace the placeholder with another
            // movie's poster.
            Picasso.with(mContext).cancelRequest(viewHolder.itemImage);
            viewHolder.itemImage.setImageResource(R.drawable.placeholder_movies);
        }
        viewHolder.itemTitle.setText(name);

        // Empty or "default" (any case) hides the tag. "bought" with the expiry flag false gets a
        // grey tag showing the raw purchase type. "buy", or "bought" with the flag true, gets an
        // accent tag reading "Package" for type "regular", or otherwise the price, e.g. price 50
        // shows "NRs 50". "expired" gets an accent tag with the raw text. Any other value leaves
        // the tag as the recycled view last had it.
        if (!movieArrayList.get(position).getPurchaseType().equalsIgnoreCase("default") && !movieArrayList.get(position).getPurchaseType().equalsIgnoreCase("")) {
            if (movieArrayList.get(position).getPurchaseType().equalsIgnoreCase("bought") && !movieArrayList.get(position).getExpiryFlag()) {
                viewHolder.itemPurchse.setVisibility(View.VISIBLE);
                viewHolder.itemPurchseFrame.setBackgroundColor(ContextCompat.getColor(mContext, R.color.grey_tag));
                viewHolder.itemPurchse.setText(movieArrayList.get(position).getPurchaseType());
            } else if (movieArrayList.get(position).getPurchaseType().equalsIgnoreCase("buy") || movieArrayList.get(position).getPurchaseType().equalsIgnoreCase("bought") && movieArrayList.get(position).getExpiryFlag()) {
                if (movieArrayList.get(position).getType().equalsIgnoreCase("regular")) {
                    viewHolder.itemPurchse.setVisibility(View.VISIBLE);
                    viewHolder.itemPurchseFrame.setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorAccent_85));
                    viewHolder.itemPurchse.setText("Package");
                } else {
                    viewHolder.itemPurchse.setVisibility(View.VISIBLE);
                    viewHolder.itemPurchseFrame.setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorAccent_85));
                    viewHolder.itemPurchse.setText("NRs " + String.valueOf(movieArrayList.get(position).getMoviePrice()));
                }
            } else if (movieArrayList.get(position).getPurchaseType().equalsIgnoreCase("expired")) {
                viewHolder.itemPurchse.setVisibility(View.VISIBLE);
                viewHolder.itemPurchseFrame.setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorAccent_85));
                viewHolder.itemPurchse.setText(movieArrayList.get(position).getPurchaseType());
            }
        } else {
            // The text "free" and the color are set here, but the tag is GONE, so neither is
            // displayed.
            viewHolder.itemPurchse.setVisibility(View.GONE);
            viewHolder.itemPurchseFrame.setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorAccent_85));
            viewHolder.itemPurchse.setText("free");
        }
    }

    @Override
    public int getItemCount() {
        if (movieArrayList != null)
            return movieArrayList.size();
        else return 0;
    }

    /**
     * Builds a new ArrayList from the recently-added category's movies and rebinds every item, so
     * later changes to that source collection are not reflected here.
     */
    public void setDataNotify(MovieData movieData) {
        this.movieArrayList = new ArrayList<>(movieData.getRecentlyAdded().getMovies());
        notifyDataSetChanged();
    }

    /**
     * Registers itself as the card's click listener once, at creation, so the listener survives
     * recycling.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ImageView itemImage;
        private TextView itemTitle, itemPurchse;
        private FrameLayout itemPurchseFrame;

        public ViewHolder(View itemView) {
            super(itemView);
            itemView.setClickable(true);
            itemView.setOnClickListener(this);
            itemImage = (ImageView) itemView.findViewById(R.id.videoIcon);
            itemTitle = (TextView) itemView.findViewById(R.id.tvTitle);
            itemPurchse = (TextView) itemView.findViewById(R.id.purchase);
            itemPurchseFrame = (FrameLayout) itemView.findViewById(R.id.purchaseFrame);
        }

        @Override
        public void onClick(View view) {
            // The position is read at click time rather than captured at bind time, so it stays
            // correct after inserts or removals. NO_POSITION appears while the item is being
            // removed or updates are pending, and such clicks are ignored.
            int itemPostion = getAdapterPosition();
            if (itemPostion == RecyclerView.NO_POSITION) {
                return;
            }
            if (checkNetworkType.isOnline()) {
                Intent intent = new Intent(mContext, MovieDetailActivity.class);
                // The detail screen receives the tapped index and the same list under two keys, so
                // the index points into that list; "from" marks the origin as RecentlyAdded.
                intent.putExtra("currentmoviepos", itemPostion);
                intent.putParcelableArrayListExtra("peoplealsoliked", movieArrayList);
                intent.putParcelableArrayListExtra("moviecategorytablist", movieArrayList);
                intent.putExtra("from", "RecentlyAdded");
                mContext.startActivity(intent);
                mContext.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            } else {
                // When offline nothing is launched, and the message is anchored on the activity's
                // root content view.
                Snackbar.make(mContext.findViewById(android.R.id.content), mContext.getResources().getString(R.string.no_internet_message), Snackbar.LENGTH_LONG).show();
            }
        }
    }
}
