/*
 * Shows the movies of a package as rows of poster and name. A non-empty picture URL is tried from
 * Picasso's cache first and loaded over the network on a miss. An empty one cancels any pending
 * load for the holder and shows the movie placeholder. dataSetChanged swaps in a new list and
 * rebinds every row.
 */
package com.caltelix.nettv.nettvapp.ott.adapter.packagepayment;

import android.app.Activity;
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

public class PackageMovieListRecyclerViewAdapter
    extends RecyclerView.Adapter<PackageMovieListRecyclerViewAdapter.ViewHolder> {
  final String TAG = getClass().getSimpleName();
  private Activity context;
  /**
   * Read by position in onBindViewHolder and sized in getItemCount; replaced as a whole by
   * dataSetChanged.
   */
  private List<Movie> movieList;
  int size;

  public PackageMovieListRecyclerViewAdapter(Activity context, List<Movie> movieList) {
    this.context = context;
    this.movieList = movieList;
  }

  /**
   * Holds one row's poster and title views, with the poster set up to receive taps.
   */
  public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    private ImageView itemImage;
    private TextView itemTitle;

    public ViewHolder(View view) {
      super(view);
      itemImage = (ImageView) view.findViewById(R.id.videoIcon);
      itemTitle = (TextView) view.findViewById(R.id.tvTitle);

      // Set the On Click listener for this itemview
      itemImage.setClickable(true);
      itemImage.setOnClickListener(this);
    }

    @Override public void onClick(View v) {
    }
  }

  @Override public PackageMovieListRecyclerViewAdapter.ViewHolder onCreateViewHolder(
      ViewGroup parent, int viewType) {
    // Inflated without a parent, so layout_ attributes on the XML root are not applied.
    View view =
        LayoutInflater.from(context).inflate(R.layout.package_item_list_single_movie_item, null);
    return new PackageMovieListRecyclerViewAdapter.ViewHolder(view);
  }

  @Override public void onBindViewHolder(
      final PackageMovieListRecyclerViewAdapter.ViewHolder viewHolder, final int position) {

    String movieName =  movieList.get(position).getMovieName();

    // getMoviePicture must be non-null. No try surrounds this, unlike in the channel adapter, so a
    // null throws out of onBindViewHolder before the title is set.
    if (!movieList.get(position).getMoviePicture().equalsIgnoreCase("")) {
      final String moviePicture = movieList.get(position).getMoviePicture();
      // OFFLINE limits the first try to Picasso's cache; on a miss, onError loads the same URL
      // from the network. moviePicture is copied into a final local so the callback can use it.
      Picasso.with(context)
          .load(movieList.get(position).getMoviePicture())
          .placeholder(R.drawable.placeholder_movies)
          .networkPolicy(NetworkPolicy.OFFLINE)
          .into(viewHolder.itemImage, new Callback() {
            @Override public void onSuccess() {

            }

            @Override public void onError() {
              Picasso.with(context)
                  .load(moviePicture)
                  .placeholder(R.drawable.placeholder_movies)
                  .into(viewHolder.itemImage);
            }
          });
    } else {
      // A recycled holder may still have a load for the previous movie in flight. Cancelling it
      // keeps that image from landing over this placeholder.
      Picasso.with(context).cancelRequest(viewHolder.itemImage);
      viewHolder.itemImage.setImageResource(R.drawable.placeholder_movies);
    }
    viewHolder.itemTitle.setText(movieName);

  }

  @Override public int getItemCount() {
    return movieList.size();
  }

  public void dataSetChanged(List<Movie> movieList) {
    // Replaces the list reference and rebinds all rows.
    this.movieList = movieList;
    notifyDataSetChanged();
  }
}
