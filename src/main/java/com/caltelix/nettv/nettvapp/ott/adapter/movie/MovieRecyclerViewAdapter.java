/*
 * Builds the vertical movie list with one row per category in the held MovieData. Each row shows
 * the category title, an underlined view-all link and a nested horizontal list driven by a new
 * MovieRecentlyAddedHorizontalAdapter. The constructor reads the stored user once from Realm,
 * starts a native ad request and asks the application to load its grid ad. Each onAdsLoaded
 * callback adds an ad to adItems and refreshes the list, while every position reports the content
 * view type. The view-all link sends non-guest users to the category listing and guests to login.
 */
package com.caltelix.nettv.nettvapp.ott.adapter.movie;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdsManager;
import com.caltelix.nettv.nettvapp.MainApplication;
import com.caltelix.nettv.nettvapp.R;
import com.caltelix.nettv.nettvapp.ott.entity.User;
import com.caltelix.nettv.nettvapp.ott.entity.movies.Category;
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

public class MovieRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements NativeAdsManager.Listener {

    /**
     * View type codes returned by getItemViewType and checked in onCreateViewHolder; AD_TYPE_FULL
     * selects the ad layout and anything else the category row.
     */
    private static final int CONTENT_TYPE = 0;
    private static final int AD_TYPE_FULL = 1;
    MovieData movieData;
    /**
     * Reassigned on every row bind, so it refers only to the adapter of the most recently bound
     * row.
     */
    MovieRecentlyAddedHorizontalAdapter movieRecentlyAddedHorizontalAdapter;

    Context mcontext;
    NativeAdsManager mNativeAdsManager;

    NativeAd mAdItem;
    List<NativeAd> adItems;

    Realm realm;
    /**
     * Unmanaged copy of the stored user, or null when none was found; the view-all click handler
     * reads its user type.
     */
    User user;
    MainApplication mainApplication;

    /**
     * The context must be an Activity whose application object is a MainApplication, because it is
     * cast to both here and again when each row's nested adapter is built.
     */
    public MovieRecyclerViewAdapter(Context mcontext, MovieData movieData) {
        this.mcontext = mcontext;
        this.movieData = movieData;
        adItems = new ArrayList<NativeAd>();

        // The default Realm instance is opened here only long enough to read the user record once,
        // at construction; a detached copy is kept and the instance is closed.
        realm = Realm.getDefaultInstance();
        User foundUser = RealmRead.findUser(realm);
        // copyFromRealm returns an unmanaged object, which is what lets its fields be read after
        // realm.close() below; a managed object becomes invalid once its Realm instance is closed.
        user = foundUser == null ? null : realm.copyFromRealm(foundUser);
        realm.close();

        // Requests up to 5 native ads for the configured placement id. Results arrive through
        // onAdsLoaded or onAdError on this adapter.
        mNativeAdsManager = new NativeAdsManager(mcontext, LinkConfig.FACEBOOK_NATIVE_ADS_ANDROID, 5);
        mNativeAdsManager.loadAds();
        mNativeAdsManager.setListener(this);

    mainApplication=(MainApplication)mcontext.getApplicationContext();
    mainApplication.loadNitvGridLargeAd((Activity)mcontext,mainApplication.getNitvGridAdCode());

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == AD_TYPE_FULL) {
            View adView = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_fb_native_movie_ads, parent, false);
            return new AdsViewHolder(adView);
        } else {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.movie_recycler_view_adapter, parent, false);
            return new ContentViewHolder(itemView);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        setTheMovieView(holder, position);
    }

    @Override
    public int getItemViewType(int position) {
        // Every position is reported as a category row, which keeps the cast in setTheMovieView
        // valid and matches getItemCount counting categories only.
        return CONTENT_TYPE;
    }

    @Override
    public int getItemCount() {
        return movieData.getCategories().size();

    }

    @Override
    public void onAdsLoaded() {
        // Each callback takes the manager's next ad, keeps it in adItems and asks for a full
        // rebind of every row.
        mAdItem = mNativeAdsManager.nextNativeAd();
        adItems.add(mAdItem);
        notifyDataSetChanged();
        Log.e("onAdsLoaded: ", "osdfsdf");
    }

    @Override
    public void onAdError(AdError adError) {

    }

    /**
     * Swaps in the new data and rebinds everything; getItemCount reads the new category count on
     * the next layout pass.
     */
    public void setMovieDataChanged(MovieData movieData) {
        this.movieData = movieData;
        notifyDataSetChanged();
    }

    /**
     * Casting to ContentViewHolder relies on getItemViewType returning CONTENT_TYPE. The
     * category's movies are copied into a new ArrayList, which the horizontal adapter's parameter
     * type requires. Each bind installs a new adapter and layout manager, so a recycled row never
     * shows the previous category's items.
     */
    private void setTheMovieView(RecyclerView.ViewHolder holder, final int position) {
        final ContentViewHolder viewHolder = (ContentViewHolder) holder;
        int realposition = position;
        Timber.d("i ko value" + position);
        List<Movie> movieList = new ArrayList<>(movieData.getCategories().get(realposition).getMovies());
        viewHolder.itemTitle.setText(movieData.getCategories().get(realposition).getCategoryTitle());
        movieRecentlyAddedHorizontalAdapter = new MovieRecentlyAddedHorizontalAdapter((Activity) mcontext, (ArrayList<Movie>) movieList);

        // OR-ing the underline flag into the existing flags keeps the other paint flags, and doing
        // it again on a rebind changes nothing.
        viewHolder.header_view_all.setPaintFlags(viewHolder.header_view_all.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        viewHolder.recycler_view_list.setLayoutManager(new LinearLayoutManager(mcontext, LinearLayoutManager.HORIZONTAL, false));
        viewHolder.recycler_view_list.setAdapter(movieRecentlyAddedHorizontalAdapter);
        // The listener captures the position at bind time and is replaced each time the row is
        // rebound.
        final int finalRealposition = realposition;
        viewHolder.header_view_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Guest status comes from the cached user's type compared, case-insensitively,
                // with the guest constant; guests go to login instead of the category listing.
                if (!user.getUserType().equalsIgnoreCase(LinkConfig.LOGIN_GUEST)) {
                    Intent intent = new Intent(mcontext, MovieViewAllActivity.class);
                    // The listing receives the category's id and title plus the data's section
                    // type.
                    intent.putExtra("category_id", movieData.getCategories().get(finalRealposition).getCategoryId());
                    intent.putExtra("category_title", movieData.getCategories().get(finalRealposition).getCategoryTitle());
                    intent.putExtra("typeSectionCategory", movieData.getSectionType());
                    mcontext.startActivity(intent);
                } else {
                    LoginActivity.redirectLoginDirect(mcontext);
                }
            }
        });
    }

    /**
     * Keeps references to the native-ad layout's two containers and its icon, title, body,
     * choices, media, social context, sponsored, call-to-action and grid image views.
     */
    public class AdsViewHolder extends RecyclerView.ViewHolder {
        private View container;
        private LinearLayout adsMainLayout;
        private LinearLayout nitvMainLayout;
        private AdIconView adIconView;
        private TextView adTitleView;
        private TextView adBodyView;
        private LinearLayout adChoicesView;
        private MediaView adMediaView;
        private TextView adSocialContextView;
        private TextView adSponsoredView;
        private Button adCallToAction;
        private ImageView gridNitvNative;

        public AdsViewHolder(View itemView) {
            super(itemView);
            container = itemView;
            adsMainLayout = itemView.findViewById(R.id.adsMainLayout);
            nitvMainLayout = itemView.findViewById(R.id.adsMainLayouts);
            adIconView = itemView.findViewById(R.id.adIconView);
            adTitleView = itemView.findViewById(R.id.adTitleView);
            adBodyView = itemView.findViewById(R.id.adBodyView);
            adChoicesView = itemView.findViewById(R.id.adChoicesView);
            adMediaView = itemView.findViewById(R.id.adMediaView);
            adSocialContextView = itemView.findViewById(R.id.adSocialContextView);
            adSponsoredView = itemView.findViewById(R.id.adSponsoredView);
            adCallToAction = itemView.findViewById(R.id.adCallToAction);
            gridNitvNative = itemView.findViewById(R.id.adNitvGridImageView);
        }
    }

    /**
     * Holds one category row: its title, the view-all link and the nested horizontal RecyclerView.
     */
    public class ContentViewHolder extends RecyclerView.ViewHolder {
        protected TextView itemTitle, header_view_all;
        protected RecyclerView recycler_view_list;

        public ContentViewHolder(View itemView) {
            super(itemView);
            itemTitle = (TextView) itemView.findViewById(R.id.header);
            recycler_view_list = (RecyclerView) itemView.findViewById(R.id.horizontal_recycler_view);
            header_view_all = (TextView) itemView.findViewById(R.id.header_view_all);
        }
    }


}
