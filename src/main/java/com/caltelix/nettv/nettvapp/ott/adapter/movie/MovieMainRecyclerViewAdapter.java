/*
 * Backs the main movie screen with one list of mixed rows. Each entry in movieData picks its row
 * kind: a MovieData becomes a content section, an Ad becomes a native ad row, and anything else is
 * treated as a header title string. Each content section builds new child adapters on every bind:
 * an optional horizontal "recently added" strip and a vertical list of categories. The constructor
 * opens the default Realm and reads the stored user once; that user decides whether "view all"
 * opens the full list or sends the user to login. setMovieDataChanged changes the section objects
 * in place and then rebinds every row.
 */
package com.caltelix.nettv.nettvapp.ott.adapter.movie;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdIconView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.caltelix.nettv.nettvapp.MainApplication;
import com.caltelix.nettv.nettvapp.R;
import com.caltelix.nettv.nettvapp.ott.entity.User;
import com.caltelix.nettv.nettvapp.ott.entity.movies.Movie;
import com.caltelix.nettv.nettvapp.ott.entity.movies.MovieData;
import com.caltelix.nettv.nettvapp.ott.login.LoginActivity;
import com.caltelix.nettv.nettvapp.ott.movies.MovieViewAllActivity;
import com.caltelix.nettv.nettvapp.ott.realmoperations.RealmRead;
import com.caltelix.nettv.nettvapp.ott.utils.LinkConfig;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class MovieMainRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * These view type codes are returned by getItemViewType and checked in onCreateViewHolder and
     * onBindViewHolder. The fallback branches differ: an unknown type is inflated as a content
     * row, but an unknown object is typed as a header.
     */
    private static final int HEADER_TYPE = 1;
    private static final int CONTENT_TYPE = 0;
    private static final int ADS_TYPE = 2;
    Activity mcontext;
    List<MovieData> movieDatas;
    /**
     * Entries must be MovieData, Ad or String. Any other object is typed as a header and then
     * fails the String cast in onBindViewHolder.
     */
    List<Object> movieData;
    List<Movie> recentlyAddedArrayList;
    MovieRecyclerViewAdapter movieRecyclerViewAdapter;
    MovieRecentlyAddedHorizontalAdapter movieRecentlyAddedHorizontalAdapter;
    MainApplication mainApplication;
    Realm realm;
    User user;


    /**
     * Realm.getDefaultInstance opens a Realm on the calling thread, and the user is read from it
     * only once, here, for use in the "view all" click handler.
     */
    public MovieMainRecyclerViewAdapter(Activity mcontext, List<Object> movieData) {
        this.mcontext = mcontext;
        this.movieData = movieData;
        mainApplication = (MainApplication) mcontext.getApplicationContext();
        realm = Realm.getDefaultInstance();
        user = RealmRead.findUser(realm);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewtype) {
        if (viewtype == HEADER_TYPE) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.movie_main_header_recycler_view_adapter, parent, false);
            return new HeaderViewHolder(view);
        } else if (viewtype == ADS_TYPE) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.activity_fb_native_movie_ads, parent, false);
            return new AdsViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.movie_main_recycler_view_adapter, parent, false);
            return new ContentViewHolder(view);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The order of checks decides the type. For example, the list ["Movies", MovieData, Ad]
        // gives types 1, 0 and 2.
        if (movieData.get(position) instanceof MovieData) {
            return CONTENT_TYPE;
        } else if (movieData.get(position) instanceof Ad) {
            return ADS_TYPE;

        } else {
            return HEADER_TYPE;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder.getItemViewType() == HEADER_TYPE) {
            HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
            String title = (String) movieData.get(position);
            headerViewHolder.headerTitle.setText(title);
        } else if (holder.getItemViewType() == ADS_TYPE) {
            showFacebookAds(holder);
        } else {
            setTheMovieView(holder, position);
        }
    }

    @Override
    public int getItemCount() {
        return movieData.size();
    }

    /**
     * Each bind replaces both nested adapters with new instances built from this row's MovieData,
     * so nested scroll state is not kept across rebinds.
     */
    private void setTheMovieView(RecyclerView.ViewHolder holder, int position) {
        ContentViewHolder contentViewHolder = (ContentViewHolder) holder;

        Timber.d("i ko value" + position);
        final MovieData movieDataList = (MovieData) movieData.get(position);
        // The recently added block is shown only for a non-null, non-empty movie list;
        // getRecentlyAdded() itself must not be null.
        if (movieDataList.getRecentlyAdded().getMovies() != null && movieDataList.getRecentlyAdded().getMovies().size() > 0) {
            // OR-ing UNDERLINE_TEXT_FLAG into the current flags adds the underline and keeps any
            // paint flags already set.
            contentViewHolder.viewAllRectlyAdded.setPaintFlags(contentViewHolder.viewAllRectlyAdded.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            contentViewHolder.viewAllRectlyAdded.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Guest users are redirected to login; every other user type opens the full
                    // recently added list.
                    if (!user.getUserType().equalsIgnoreCase(LinkConfig.LOGIN_GUEST)) {
                        // The movies are copied into a fresh ArrayList, so the ArrayList cast on
                        // the next line holds whatever list type getMovies returns.
                        List<Movie> movies = new ArrayList<>();
                        movies.addAll(movieDataList.getRecentlyAdded().getMovies());

                        Intent intent = new Intent(mcontext, MovieViewAllActivity.class);
                        intent.putParcelableArrayListExtra("movie", (ArrayList<? extends Parcelable>) movies);
                        intent.putExtra("typeSectionCategory", movieDataList.getSectionType());
                        intent.putExtra("category_id", 59);
                        mcontext.startActivity(intent);
                    } else {
                        LoginActivity.redirectLoginDirect(mcontext);

                    }
                }
            });
            // This field and movieRecentlyAddedHorizontalAdapter are overwritten on each bind, so
            // they always point to the row that was bound most recently.
            recentlyAddedArrayList = new ArrayList<>(movieDataList.getRecentlyAdded().getMovies());
            contentViewHolder.movieRecentlyAddedRecyclerView.setHasFixedSize(true);
            // Nested scrolling is turned off so the inner list does not take scroll gestures meant
            // for the outer vertical list.
            contentViewHolder.movieRecentlyAddedRecyclerView.setNestedScrollingEnabled(false);
            movieRecentlyAddedHorizontalAdapter = new MovieRecentlyAddedHorizontalAdapter(mcontext, (ArrayList<Movie>) recentlyAddedArrayList);
            contentViewHolder.movieRecentlyAddedRecyclerView.setLayoutManager(new LinearLayoutManager(mcontext, LinearLayoutManager.HORIZONTAL, false));
            contentViewHolder.movieRecentlyAddedRecyclerView.setAdapter(movieRecentlyAddedHorizontalAdapter);
            contentViewHolder.recentlyAdded.setVisibility(View.VISIBLE);
        } else {
            // The listener is cleared because a recycled holder may still hold the click handler
            // of an earlier section that did have recently added movies.
            contentViewHolder.viewAllRectlyAdded.setOnClickListener(null);
            contentViewHolder.recentlyAdded.setVisibility(View.GONE);
        }


        if (movieDataList != null) {
            contentViewHolder.recyclerViewList.setHasFixedSize(true);
            contentViewHolder.recyclerViewList.setNestedScrollingEnabled(false);
            // The category adapter gets the whole MovieData rather than one list, and its vertical
            // layout is set again on every bind.
            movieRecyclerViewAdapter = new MovieRecyclerViewAdapter(mcontext, movieDataList);
            contentViewHolder.recyclerViewList.setLayoutManager(new LinearLayoutManager(mcontext, LinearLayoutManager.VERTICAL, false));
            contentViewHolder.recyclerViewList.setAdapter(movieRecyclerViewAdapter);
        }

    }

    /**
     * The MovieData rows take the entries of changedDataList in order: the first section row gets
     * entry 0, the second entry 1, and so on. Rows past the end of the list keep their data. An
     * empty changedDataList changes no row but still refreshes.
     */
    public void setMovieDataChanged(List<MovieData> changedDataList) {
        // j advances only when a MovieData row takes an entry. For example, rows [header, A, Ad,
        // B] with one changed entry X give A the data of X and leave B unchanged.
        int j = 0;
        for (int i = 0; i < movieData.size(); i++) {

            if (movieData.get(i) instanceof MovieData && j < changedDataList.size()) {
                ((MovieData) movieData.get(i)).setRecentlyAdded(changedDataList.get(j).getRecentlyAdded());
                ((MovieData) movieData.get(i)).setCategories(changedDataList.get(j).getCategories());
                j++;
            }
        }
        // A full data-set change rebinds every row, which rebuilds all nested adapters through
        // setTheMovieView.
        this.notifyDataSetChanged();
    }

    public class ContentViewHolder extends RecyclerView.ViewHolder {
        RecyclerView recyclerViewList, movieRecentlyAddedRecyclerView;
        RelativeLayout recentlyAdded;
        TextView viewAllRectlyAdded;

        public ContentViewHolder(View itemView) {
            super(itemView);
            recentlyAdded = itemView.findViewById(R.id.recently_added_rl);
            viewAllRectlyAdded = itemView.findViewById(R.id.view_all_movie);
            movieRecentlyAddedRecyclerView = itemView.findViewById(R.id.movie_recently_added_recycler_view);
            recyclerViewList = itemView.findViewById(R.id.movie_main_list);
        }
    }

    public class HeaderViewHolder extends RecyclerView.ViewHolder {

        private TextView headerTitle;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            headerTitle = itemView.findViewById(R.id.movie_main_header_title);
        }
    }

    /**
     * Every ad row binds the same single static ad from MainApplication. When that ad is null,
     * nothing is bound and the row keeps the visibility from its layout or from an earlier bind.
     */
    private void showFacebookAds(RecyclerView.ViewHolder holder) {
        NativeAd nativeGridAds = (NativeAd) MainApplication.nativeGridAds;
        if (nativeGridAds != null) {
            AdsViewHolder adsViewHolder = (AdsViewHolder) holder;
            adsViewHolder.adsMainLayout.setVisibility(View.VISIBLE);

            // ADS
            AdIconView adIconView = adsViewHolder.adIconView;
            TextView adTitleView = adsViewHolder.adTitleView;
            TextView adBodyView = adsViewHolder.adBodyView;
            LinearLayout adChoicesView = adsViewHolder.adChoicesView;
            MediaView adMediaView = adsViewHolder.adMediaView;
            TextView adSocialContextView = adsViewHolder.adSocialContextView;
            TextView adSponsoredView = adsViewHolder.adSponsoredView;
            Button adCallToAction = adsViewHolder.adCallToAction;

            // Setting the Text
            adTitleView.setText(nativeGridAds.getAdvertiserName());
            adBodyView.setText(nativeGridAds.getAdBodyText());
            adSocialContextView.setText(nativeGridAds.getAdSocialContext());
            adSponsoredView.setText(nativeGridAds.getSponsoredTranslation());
            adCallToAction.setText(nativeGridAds.getAdCallToAction());

            // Old AdChoices views are removed first so a recycled holder does not pile up icons
            // across binds.
            adChoicesView.removeAllViews();
            AdChoicesView adChoicesGrid = new AdChoicesView(mcontext, nativeGridAds, true);

            // Add the AdChoices icon
            adChoicesView.addView(adChoicesGrid);

            // Register the CTA button and media view to listen for clicks.
            List<View> clickableViews = new ArrayList<>();
            // Only the call-to-action button and the media view are registered as clickable parts
            // of the ad.
            clickableViews.add(adCallToAction);
            clickableViews.add(adMediaView);

            // Links the ad to this row's root view, media view and icon view, so the ad SDK can
            // track it and handle clicks on the listed views.
            nativeGridAds.registerViewForInteraction(
                    adsViewHolder.container, adMediaView, adIconView, clickableViews);
        }
    }

    public class AdsViewHolder extends RecyclerView.ViewHolder {
        private View container;
        private LinearLayout adsMainLayout, nitvMainLayout, adChoicesView;
        private AdIconView adIconView;
        private MediaView adMediaView;
        private TextView adTitleView, adBodyView, adSocialContextView, adSponsoredView;
        private Button adCallToAction;
        private ImageView gridNitvNative;


        public AdsViewHolder(View itemView) {
            super(itemView);
            container = itemView;
            adsMainLayout = (LinearLayout) itemView.findViewById(R.id.adsMainLayout);
            nitvMainLayout = (LinearLayout) itemView.findViewById(R.id.adsMainLayouts);
            adIconView = (AdIconView) itemView.findViewById(R.id.adIconView);
            adTitleView = (TextView) itemView.findViewById(R.id.adTitleView);
            adBodyView = (TextView) itemView.findViewById(R.id.adBodyView);
            adChoicesView = (LinearLayout) itemView.findViewById(R.id.adChoicesView);
            adMediaView = (MediaView) itemView.findViewById(R.id.adMediaView);
            adSocialContextView = (TextView) itemView.findViewById(R.id.adSocialContextView);
            adSponsoredView = (TextView) itemView.findViewById(R.id.adSponsoredView);
            adCallToAction = (Button) itemView.findViewById(R.id.adCallToAction);
            gridNitvNative = (ImageView) itemView.findViewById(R.id.adNitvGridImageViews);
        }


    }

}
