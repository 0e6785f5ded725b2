/*
 * Pages a ViewPager through the banners in MovieBannerData, each page showing the banner image.
 * Movie banners (isAd 0) also show a label, the movie name and a play icon, while ad banners show
 * only the image. Tapping play on a movie banner collects the movies from all non-ad banners and
 * finds the tapped movie's index in that list. It then opens the detail screen with that list.
 * Tapping an ad opens its URL in a web view. Every tap checks connectivity first and shows a
 * snackbar when offline.
 */
package com.caltelix.nettv.nettvapp.ott.adapter.movie;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcelable;
import android.support.design.widget.Snackbar;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caltelix.nettv.nettvapp.R;
import com.caltelix.nettv.nettvapp.ott.AdsWebViewActivity;
import com.caltelix.nettv.nettvapp.ott.entity.movies.Banner;
import com.caltelix.nettv.nettvapp.ott.entity.movies.Movie;
import com.caltelix.nettv.nettvapp.ott.entity.movies.MovieBannerData;
import com.caltelix.nettv.nettvapp.ott.movies.detail.MovieDetailActivity;
import com.caltelix.nettv.nettvapp.ott.utils.CheckNetworkType;
import com.squareup.picasso.Callback;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class AutoScrollMovieAdapter extends PagerAdapter {

    Activity context;
    /**
     * This list is null until the first play tap and is rebuilt on every play tap from the non-ad
     * banners only.
     */
    List<Movie> bannerArrayList;
    MovieBannerData movieBannerData;
    private String from;
    CheckNetworkType checkNetworkType;
    /**
     * This index points into bannerArrayList, not into the banner list, and it is reset to 0 on
     * each play tap.
     */
    int filteredPosition;

    public AutoScrollMovieAdapter(Activity context, MovieBannerData movieBannerData, String from) {
        this.context = context;
        this.movieBannerData = movieBannerData;
        this.from = from;
        checkNetworkType = new CheckNetworkType(context);
    }

    /**
     * Any exception here, such as from null data or a null banner list, leaves the pager empty
     * instead of crashing.
     */
    @Override
    public int getCount() {
        try {
            return movieBannerData.getBanners().size();
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }

    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Pages are matched by view identity, because instantiateItem returns the page view itself
        // as the key.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.auto_scroll_movies_adapter, null);
        LinearLayout movie_info = (LinearLayout) itemView.findViewById(R.id.movie_info);
        final ImageView imageView = (ImageView) itemView.findViewById(R.id.autoImage);
        final TextView autoTitle = (TextView) itemView.findViewById(R.id.autoTitle);
        TextView autoGenre = (TextView) itemView.findViewById(R.id.autoGenre);
        ImageView play_image = (ImageView) itemView.findViewById(R.id.play_image);
        // This is held final so both click listeners can read the banner's ad flag and URL.
        final Banner movieBannerDatas = movieBannerData.getBanners().get(position);

        Movie movieBannerData1 = movieBannerData.getBanners().get(position).getMovie();
        try {
            // The first load reads only from Picasso's cache (OFFLINE). On a cache miss, onError
            // retries with a normal network load, so cached banners appear without waiting for the
            // network.
            Picasso.with(context).load(movieBannerData.getBanners().get(position).getBannerImge()).
                    placeholder(R.drawable.placeholder_movies_slider).
                    networkPolicy(NetworkPolicy.OFFLINE).
                    into(imageView, new Callback() {
                        @Override
                        public void onSuccess() {

                        }

                        @Override
                        public void onError() {
                            Picasso.with(context).load(movieBannerData.getBanners().get(position).getBannerImge()).
                                    placeholder(R.drawable.placeholder_movies_slider).
                                    into(imageView);

                        }
                    });
        } catch (Exception e) {
            // If setting up the load throws, the slider placeholder is shown instead.
            e.printStackTrace();
            imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.placeholder_movies_slider));
        }
        // Only isAd 0 counts as a movie banner here, and any other value takes the ad branch.
        if (movieBannerData.getBanners().get(position).getIsAd() == 0) {
            imageView.setClickable(false);
            movie_info.setVisibility(View.VISIBLE);
            play_image.setVisibility(View.VISIBLE);
            // The banner label goes into the title view, while the movie's name goes into the
            // genre view.
            autoTitle.setText("" + movieBannerData.getBanners().get(position).getLabel());
            autoGenre.setText(movieBannerData1.getMovieName() + "");
        } else {
            // On ad pages the image is the tap target, because the play icon is hidden.
            imageView.setClickable(true);
            movie_info.setVisibility(View.GONE);
            play_image.setVisibility(View.GONE);
            autoTitle.setText("");
            autoGenre.setText("");
        }

        container.setClickable(false);
        play_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (checkNetworkType.isOnline()) {
                    if (movieBannerDatas.getIsAd() == 0) {
                        // Suppose the banners are [movie A, ad, movie B, movie C] and play is
                        // tapped on C. The list becomes [A, B, C] and filteredPosition becomes 2.
                        bannerArrayList = new ArrayList<>();
                        filteredPosition = 0;
                        for (int i = 0; i < movieBannerData.getBanners().size(); i++) {
                            if (movieBannerData.getBanners().get(i).getIsAd() == 0) {
                                Movie movie = movieBannerData.getBanners().get(i).getMovie();
                                bannerArrayList.add(movie);
                            }
                        }
                        // The loop does not break, so if the same movie id appears twice, the last
                        // match sets the index.
                        for (int i = 0; i < bannerArrayList.size(); i++) {
                            if (bannerArrayList.get(i).getMovieId() ==
                                    movieBannerData.getBanners().get(position).getMovie().getMovieId()) {
                                filteredPosition = i;
                            }
                        }

                        Intent intent = new Intent(context, MovieDetailActivity.class);
                        intent.putExtra("currentmoviepos", Integer.parseInt(filteredPosition + ""));
                        // The same filtered list is sent under both keys, and Movie must be
                        // Parcelable for the cast and the extras to work.
                        intent.putParcelableArrayListExtra("peoplealsoliked", (ArrayList<? extends Parcelable>) bannerArrayList);
                        intent.putParcelableArrayListExtra("moviecategorytablist", (ArrayList<? extends Parcelable>) bannerArrayList);
                        context.startActivity(intent);
                        context.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                    } else {
                        // An empty ad URL opens nothing, but a null URL would throw here.
                        if (!movieBannerDatas.getAdUrl().equalsIgnoreCase("")) {
                            Intent intent = new Intent(context, AdsWebViewActivity.class);
                            intent.putExtra("url", movieBannerDatas.getAdUrl());
                            context.startActivity(intent);
                        }
                    }
                } else {
                    Snackbar.make(context.findViewById(android.R.id.content), context.getResources().getString(R.string.no_internet_message),
                            Snackbar.LENGTH_SHORT).show();
                }
            }
        });

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkNetworkType.isOnline()) {
                    // Only isAd exactly 1 opens the ad link, so tapping a movie banner's image
                    // does nothing.
                    if (movieBannerDatas.getIsAd() == 1) {
                        if (!movieBannerDatas.getAdUrl().equalsIgnoreCase("")) {
                            Intent intent = new Intent(context, AdsWebViewActivity.class);
                            intent.putExtra("url", movieBannerDatas.getAdUrl());
                            context.startActivity(intent);
                        }
                    }
                } else {
                    Snackbar.make(context.findViewById(android.R.id.content), context.getResources().getString(R.string.no_internet_message),
                            Snackbar.LENGTH_SHORT).show();
                }

            }


        });
        // The view added here is also the returned key, which is what isViewFromObject compares
        // against.
        container.addView(itemView, 0);

        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // This removes the page view that instantiateItem returned as the key.
        container.removeView((View) object);
    }
}
