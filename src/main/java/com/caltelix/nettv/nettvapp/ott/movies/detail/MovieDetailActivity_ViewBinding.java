/*
 * Puts the movie detail screen's views into MovieDetailActivity's fields and sends taps on the
 * back and watch/buy buttons to onBackClick and onWatchBuyClick. The constructor looks up each
 * view by id under the given root, checks its type and stores it on the activity. unbind reverses
 * this: it clears those fields and detaches both click listeners. The binding has to be made after
 * the activity's layout is in place, and it can be unbound only once, because a second call
 * throws.
 */
package com.caltelix.nettv.nettvapp.ott.movies.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltelix.nettv.nettvapp.R;

public class MovieDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind, which nulls it and then treats the null as a sign of a repeated call.
   */
  private MovieDetailActivity target;

  /**
   * The back and watch/buy views are also kept here so that unbind can remove their listeners
   * after it has cleared the activity's own fields.
   */
  private View backBtnView;

  private View watchBuyBtnView;

  @UiThread
  public MovieDetailActivity_ViewBinding(MovieDetailActivity target) {
    // The search root is the window's decor view, so setContentView must already have run;
    // otherwise every required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MovieDetailActivity_ViewBinding(final MovieDetailActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws an exception naming the field and the method if the id is missing,
    // so the field is never left null.
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onBackClick'");
    target.backBtn = Utils.castView(view, R.id.back_btn, "field 'backBtn'", ImageView.class);
    backBtnView = view;
    // The debouncing listener drops further taps until the main thread has handled the first one,
    // so a double tap does not run onBackClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
    target.movieImage = Utils.findRequiredViewAsType(source, R.id.movie_detail_image, "field 'movieImage'", ImageView.class);
    target.movieName = Utils.findRequiredViewAsType(source, R.id.movie_detail_name, "field 'movieName'", TextView.class);
    target.releaseYear = Utils.findRequiredViewAsType(source, R.id.movie_detail_release_year, "field 'releaseYear'", TextView.class);
    target.duration = Utils.findRequiredViewAsType(source, R.id.movie_detail_duration, "field 'duration'", TextView.class);
    target.director = Utils.findRequiredViewAsType(source, R.id.movie_detail_director, "field 'director'", TextView.class);
    target.casts = Utils.findRequiredViewAsType(source, R.id.movie_detail_casts, "field 'casts'", TextView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.movie_detail_rating, "field 'ratingBar'", RatingBar.class);
    target.moviePrice = Utils.findRequiredViewAsType(source, R.id.movie_detail_price, "field 'moviePrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.watch_buy_btn, "field 'watchBuyBtn' and method 'onWatchBuyClick'");
    target.watchBuyBtn = Utils.castView(view, R.id.watch_buy_btn, "field 'watchBuyBtn'", Button.class);
    watchBuyBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWatchBuyClick();
      }
    });
    target.description = Utils.findRequiredViewAsType(source, R.id.movie_detail_description, "field 'description'", TextView.class);
    target.peopleLikeThisLL = Utils.findRequiredViewAsType(source, R.id.people_like_this_ll, "field 'peopleLikeThisLL'", LinearLayout.class);
    target.peopleLikeThisRecyclerView = Utils.findRequiredViewAsType(source, R.id.people_like_this_recycler_view, "field 'peopleLikeThisRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MovieDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backBtn = null;
    target.movieImage = null;
    target.movieName = null;
    target.releaseYear = null;
    target.duration = null;
    target.director = null;
    target.casts = null;
    target.ratingBar = null;
    target.moviePrice = null;
    target.watchBuyBtn = null;
    target.description = null;
    target.peopleLikeThisLL = null;
    target.peopleLikeThisRecyclerView = null;

    // Detaching the listeners stops the anonymous classes, which hold the activity, from calling
    // into it after unbind.
    backBtnView.setOnClickListener(null);
    backBtnView = null;
    watchBuyBtnView.setOnClickListener(null);
    watchBuyBtnView = null;
  }
}
