/*
 * Binds movies for a package dialog as image and title rows using the package_movie_item_dailog
 * layout. Posters go through Picasso in two steps: cache only first, then with the network allowed
 * on error. An empty picture string shows the movie placeholder and cancels any earlier request on
 * that view. The list is fixed at construction, since no method replaces it.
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
import com.caltelix.nettv.nettvapp.ott.entity.movies.Movie;
import com.squareup.picasso.Callback;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import java.util.List;

public class MoviePackageDialogItemRecyclerAdapter extends RecyclerView.Adapter<MoviePackageDialogItemRecyclerAdapter.ViewHolder>
{
    final String TAG = getClass().getSimpleName();
    private List<Movie> movieList;
    /**
     * Activity used both for inflation and as the Picasso context.
     */
    private Activity context;
    int size;
    public MoviePackageDialogItemRecyclerAdapter(Activity context, List<Movie> movieList)
    {
        this.context = context;
        this.movieList = movieList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        // Inflated without a root, so the row's root layout_ attributes are not applied against
        // the RecyclerView.
        View view = LayoutInflater.from(context)
                .inflate(R.layout.package_movie_item_dailog, null);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder viewHolder, final int position)
    {
        // Holds the movie name, which becomes the row title.
        String channelName = movieList.get(position).getMovieName();

        // Only a non-empty picture string starts a request.
        if(!movieList.get(position).getMoviePicture().equalsIgnoreCase("")) {
            Picasso.with(context).load(movieList.get(position).getMoviePicture())
                    .placeholder(R.drawable.placeholder_movies)
                    .networkPolicy(NetworkPolicy.OFFLINE).into(viewHolder.itemImage, new Callback() {
                @Override
                public void onSuccess() {

                }

                @Override
                public void onError() {
                    // Looks up the list again at callback time, so the retry uses whichever movie
                    // is at this position then.
                    Picasso.with(context).load(movieList.get(position).getMoviePicture())
                            .placeholder(R.drawable.placeholder_movies)
                            .into(viewHolder.itemImage);
                }
            });
        } else {
            // Cancels any request still running for a previous row on this recycled view, so it
            // cannot overwrite the placeholder.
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



    public class ViewHolder extends RecyclerView.ViewHolder
    {
        private ImageView itemImage;
        private TextView itemTitle;
        public ViewHolder(View view)
        {
            super(view);
            itemImage = view.findViewById(R.id.package_videoIcon);
            itemTitle = view.findViewById(R.id.package_tvTitle);
            // A clickable view consumes touch events, so taps on the image are taken by the image
            // even though no listener is attached.
            itemImage.setClickable(true);
        }
    }
}
