/*
 * Lists movies for a view-all screen in a RecyclerView and, for non-premium users, mixes Facebook
 * native ad slots in among them. The constructor fills movieList, opens the default Realm to read
 * the user, and starts a NativeAdsManager whose onAdsLoaded callback adds ads to adItems and
 * refreshes the list. getItemViewType, getItemCount and onBindViewHolder follow one layout rule.
 * In lists of more than ten movies an ad takes every position divisible by eleven, and in shorter
 * lists one ad slot sits just past the last movie. Tapping BUY on a paid movie opens BuyDialog,
 * whose confirmation calls the purchase presenter, and the presenter's success callback updates
 * the movie and starts playback.
 */
package com.caltelix.nettv.nettvapp.ott.adapter.movie;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdsManager;
import com.caltelix.nettv.nettvapp.MainApplication;
import com.caltelix.nettv.nettvapp.R;
import com.caltelix.nettv.nettvapp.ott.entity.User;
import com.caltelix.nettv.nettvapp.ott.entity.channels.ChannelBanners;
import com.caltelix.nettv.nettvapp.ott.entity.movies.Movie;
import com.caltelix.nettv.nettvapp.ott.entity.movies.MovieViewAllData;
import com.caltelix.nettv.nettvapp.ott.entity.payment.SingleMovieBuyFailureData;
import com.caltelix.nettv.nettvapp.ott.entity.payment.SingleMovieBuySucessData;
import com.caltelix.nettv.nettvapp.ott.movies.detail.MovieDetailActivity;
import com.caltelix.nettv.nettvapp.ott.movies.playing.MoviePlayingActivity;
import com.caltelix.nettv.nettvapp.ott.movies.playing.MoviePlayingYoutubeActivity;
import com.caltelix.nettv.nettvapp.ott.package_new_design.movies.MoviesPackageActivity;
import com.caltelix.nettv.nettvapp.ott.payment.PaymentApiInterface;
import com.caltelix.nettv.nettvapp.ott.payment.buy.SingleMovieBuyPresImpl;
import com.caltelix.nettv.nettvapp.ott.realmoperations.RealmRead;
import com.caltelix.nettv.nettvapp.ott.utils.BuyDialog;
import com.caltelix.nettv.nettvapp.ott.utils.LinkConfig;
import com.squareup.picasso.Picasso;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

public class MovieViewAllRecylcerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements NativeAdsManager.Listener, PaymentApiInterface.SingleMovieBuyView, BuyDialog.SingleMovieBuyConformListener {
    /**
     * Indexed by movie index, not adapter position; ad slots are mapped out before reading it.
     * When the adapter is built from a tab list this is the caller's own list object.
     */
    List<Movie> movieList = new ArrayList<>();
    /**
     * Movie whose BUY button was tapped last; onSingleMovieBuyConform reads it when the dialog
     * confirms.
     */
    Movie currentMovie;
    Realm realm;
    MovieViewAllData movieViewAllData;
    /**
     * Read once in the constructor; getPremium decides ad layout in nearly every method, so a user
     * must exist in Realm.
     */
    User user;
    ChannelBanners channelBanners;
    SingleMovieBuyPresImpl singleMovieBuyPres;
    String AUTHORIZATION;
    Activity context;
    NativeAdsManager mNativeAdsManager;
    private static final int AD_TYPE_FULL = 1;
    private static final int CONTENT_TYPE = 0;
    /**
     * An ad every eleventh position leaves ten movies between two ads.
     */
    private static final int AD_DISPLAY_FREQUENCY = 11;
    NativeAd mAdItem;
    /**
     * Ads received so far, in slot order; showFacebookAds reads slot n from index n, where n is
     * position / AD_DISPLAY_FREQUENCY.
     */
    List<NativeAd> adItems;
    int movieSize;

    /**
     * With movieViewAllData its movies are copied into the adapter's own list. Otherwise the given
     * list object is kept as is, so dataNotifyChange also grows the caller's list. The ads manager
     * is asked for up to five ads and reports back through onAdsLoaded and onAdError.
     */
    public MovieViewAllRecylcerAdapter(Activity context, MovieViewAllData movieViewAllData, ArrayList<Movie> tabArrayList) {
        if (movieViewAllData != null) {
            movieList.addAll(movieViewAllData.getMovies());
        } else {
            this.movieList = tabArrayList;
        }
        this.movieViewAllData = movieViewAllData;
        this.context = context;
        adItems = new ArrayList<>();
        realm = Realm.getDefaultInstance();
        singleMovieBuyPres = new SingleMovieBuyPresImpl(this);
        user = RealmRead.findUser(realm);
        channelBanners = realm.where(ChannelBanners.class).findFirst();
        mNativeAdsManager = new NativeAdsManager(this.context, LinkConfig.FACEBOOK_NATIVE_ADS_ANDROID, 5);
        mNativeAdsManager.loadAds();
        mNativeAdsManager.setListener(this);


    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        // Ad slots get the native ad layout and an AdsViewHolder. Every other position gets the
        // movie row layout and a ViewHolder.
        if (viewType == AD_TYPE_FULL) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_fb_native_movie_ads, parent, false);
            AdsViewHolder adsViewHolder = new AdsViewHolder(view);
            return adsViewHolder;
        } else {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.view_all_single_movie, parent, false);
            ViewHolder viewHolder = new ViewHolder(view);
            return viewHolder;
        }
    }

    // Non-premium users get an ad every AD_DISPLAY_FREQUENCY items, or a single one at the end of short lists
    @Override
    public int getItemViewType(int position) {
        int type = CONTENT_TYPE;
        // With 13 movies, positions 0 and 11 are ad slots. With 4 movies, position 4, one past the
        // last movie, is the ad slot.
        if (movieList.size() > 10) {
            if (!user.getPremium()) {
                type = ((position % AD_DISPLAY_FREQUENCY == 0) ? AD_TYPE_FULL : CONTENT_TYPE);
            }
        } else {
            if (!user.getPremium()) {
                type = ((position == movieList.size() ? AD_TYPE_FULL : CONTENT_TYPE));
            }
        }
        return type;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        if (movieList.size() <= 10) {
            if (holder.getItemViewType() == 1 && position == movieList.size() - 1 && adItems.size() != 0) {
                showFacebookAds(holder, adItems, position);
            }
        }
        // Premium users have no ad slots, so the adapter position is the movie index as it stands.
        if (user.getPremium()) {
            setTheViewForALL((ViewHolder) holder, position);
        } else {
            // Ad-typed holders are AdsViewHolder, as made in onCreateViewHolder. All others are
            // ViewHolder, which the cast in setTheViewForALL needs.
            if (holder.getItemViewType() == 1) {
                showFacebookAds(holder, adItems, position);
            } else {
                // In a long list the ad slots up to this position, position / AD_DISPLAY_FREQUENCY
                // + 1 of them, each move the movie index down by one. For example, position 1
                // reads movie 0, and position 12 reads movie 12 - 2 = 10. Short lists have no ad
                // before their movies.
                int newPosition = movieList.size() > 10 ? position - (position / AD_DISPLAY_FREQUENCY) - 1 : position;
                setTheViewForALL((ViewHolder) holder, newPosition);
            }
        }

    }

    @Override
    public int getItemCount() {
        if (movieViewAllData != null) {
            if (user.getPremium()) {
                return movieList.size();
            }
            // adItems is created in the constructor and never reassigned, so this branch is always
            // taken.
            if (adItems != null) {
                if (movieList.size() <= 10) {
                    // Short lists count one extra slot for the trailing ad: 4 movies report 5
                    // items, with the ad at position 4.
                    return movieList.size() + 1;
                } else {
                    // Long lists add one ad slot per ten movies, whether or not ads have loaded.
                    // With 13 movies the adapter reports 15 items, ad slots at 0 and 11.
                    return movieList.size() + (movieList.size() + 9) / 10;
                }
            } else {
                return movieList.size();
            }
        } else {
            return movieList.size();
        }
    }

    @Override
    public void onAdsLoaded() {
        // One ad is taken per load callback. The full refresh binds it into the ad slots.
        mAdItem = mNativeAdsManager.nextNativeAd();
        adItems.add(mAdItem);
        notifyDataSetChanged();
    }

    @Override
    public void onAdError(AdError adError) {

    }

    @Override
    public void onSingleMovieBuyConform(final String paymentType) {
        // The header is built from the stored user token when the dialog confirms. The presenter
        // answers through onFinishedGettingBuyData or onErrorGettingBuyData.
        AUTHORIZATION = "Bearer " + user.getToken();
        singleMovieBuyPres.getBuyData(AUTHORIZATION, currentMovie.getMovieId(), paymentType);
    }

    @Override
    public void onFinishedGettingBuyData(SingleMovieBuySucessData data, String paymentType) {
        // The payment type chosen in the dialog is attached before posting, so EventBus
        // subscribers receive it with the purchase result.
        data.setPaymentType(paymentType);
        EventBus.getDefault().post(data);
        int youtubeFlag = 0;
        int currentMoviePos = 0;
        // Each movie with the bought id takes the new purchase type, expiry date and expiry flag,
        // so the refresh below rebinds its row with them. The last match sets the playback index.
        // If no movie matches, playback starts as a non-YouTube movie at index 0.
        for (int i = 0; i < movieList.size(); i++) {
            if (movieList.get(i).getMovieId() == data.getMovieId()) {
                movieList.get(i).setPurchaseType(data.getPurchaseType());
                movieList.get(i).setExpiryDate(data.getExpiryDate());
                movieList.get(i).setExpiryFlag(data.getExpiryFlag());
                youtubeFlag = movieList.get(i).getIsYoutube();
                currentMoviePos = i;
            }
        }

        // YouTube movies open by id alone. Others go to the player with the whole list and the
        // index, so it can start at that movie.
        if (youtubeFlag == 1) {
            Intent intent = new Intent(context, MoviePlayingYoutubeActivity.class);
            intent.putExtra("movieID", data.getMovieId());
            context.startActivity(intent);
        } else {
            Intent intent = new Intent(context, MoviePlayingActivity.class);
            intent.putExtra("currentmoviepos", currentMoviePos);
            intent.putExtra("from", "viewAll");
            intent.putParcelableArrayListExtra("moviecategorytablist", (ArrayList<? extends Parcelable>) movieList);
            context.startActivity(intent);
        }

        notifyDataSetChanged();

    }

    @Override
    public void onErrorGettingBuyData(String errorMesage) {

    }

    @Override
    public void onFinishedGettingBuyData(SingleMovieBuyFailureData data) {

    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imgMovie;
        TextView txtTitle, releaseYear, duration, cast, director, moviePprice, itemPurchse;
        Button watchMovie;
        RatingBar ratingBar;
        LinearLayout linearMovie;
        FrameLayout itemPurchseFrame;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            txtTitle = itemView.findViewById(R.id.title_movie);
            moviePprice = itemView.findViewById(R.id.movie_price);
            releaseYear = itemView.findViewById(R.id.release_year);
            duration = itemView.findViewById(R.id.duration);
            director = itemView.findViewById(R.id.movie_director);
            cast = itemView.findViewById(R.id.movie_cast);
            watchMovie = itemView.findViewById(R.id.watch_movie);
            imgMovie = itemView.findViewById(R.id.img_movie_view_all);
            ratingBar = itemView.findViewById(R.id.movie_rating_bar);
            linearMovie = itemView.findViewById(R.id.linear_movie);
            itemPurchse = itemView.findViewById(R.id.purchase);
            itemPurchseFrame = itemView.findViewById(R.id.purchaseFrame);
        }
    }

    /**
     * Appends to the end. getItemCount and the view types are worked out again from the new size
     * on the refresh.
     */
    public void dataNotifyChange(ArrayList<Movie> movieList) {
        this.movieList.addAll(movieList);
        notifyDataSetChanged();
    }

    /**
     * position is a movie index, already mapped past any ad slots by onBindViewHolder. Texts,
     * button and labels are all set again on each bind because holders are recycled between rows.
     */
    private void setTheViewForALL(final ViewHolder holder, final int position) {
        Timber.d("moviewViewAllDdata" + movieList.get(position).getMovieName());
        holder.txtTitle.setText(movieList.get(position).getMovieName() + "");
        if (movieList.get(position).getMoviePicture() != null && !movieList.get(position).getMoviePicture().equalsIgnoreCase("")) {
            Picasso.with(context).load(movieList.get(position).getMoviePicture())
                    .placeholder(R.drawable.placeholder_movies).into(holder.imgMovie);
        } else {
            Picasso.with(context).load("djjsjsjsjsjskl")
                    .placeholder(R.drawable.placeholder_movies).into(holder.imgMovie);
        }
        // getReleasedDate needs at least four characters; a value such as 2019-05-01 shows as
        // Release Year :2019.
        holder.releaseYear.setText("Release Year :" + movieList.get(position).getReleasedDate().substring(0, 4));
        holder.director.setText("Director: " + movieList.get(position).getDirector());
        holder.cast.setText(movieList.get(position).getCasts() + "");
        holder.duration.setText(movieList.get(position).getDuration() + "");
        holder.ratingBar.setRating(movieList.get(position).getMovieRating());
        // Changing Button Text as per the data
        if (movieList.get(position).getExpiryFlag() && movieList.get(position).getPurchaseType().equalsIgnoreCase("buy")) {
            if (movieList.get(position).getType().equalsIgnoreCase("regular")) {
                holder.moviePprice.setVisibility(View.GONE);
            } else {
                holder.moviePprice.setVisibility(View.VISIBLE);
                holder.moviePprice.setText("NRs. " + movieList.get(position).getMoviePrice());
            }
            holder.watchMovie.setText("BUY");
            holder.watchMovie.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Kept so onSingleMovieBuyConform knows which movie to buy after the dialog
                    // confirms.
                    currentMovie = movieList.get(position);
                    if(currentMovie.getType().equalsIgnoreCase("regular"))
                    {
                        // Users of the LOGIN_NCELL type get a notice here instead of the package
                        // screen.
                        if(user.getUserType().equalsIgnoreCase(LinkConfig.LOGIN_NCELL)) {
                            Snackbar.make(context.findViewById(android.R.id.content), "There are no movie packages available.", Snackbar.LENGTH_LONG).show();
                        }else {
                            Intent intent = new Intent(context, MoviesPackageActivity.class);
                            context.startActivity(intent);
                        }
                    }else {
                        if(user.getUserType().equalsIgnoreCase(LinkConfig.LOGIN_NCELL)){
                            Snackbar.make(context.findViewById(android.R.id.content),"There are no movie packages available.", Snackbar.LENGTH_LONG ).show();
                        }else {
                            BuyDialog buyDialog = new BuyDialog();
                            // This adapter receives the dialog's confirmation through
                            // onSingleMovieBuyConform.
                            buyDialog .setOnSingleMovieBuyConformListner(MovieViewAllRecylcerAdapter.this);
                            buyDialog.showSingleMovieBuyDialog(context, movieList.get(position));
                        }
                    }
                }
            });
        } else {
            holder.watchMovie.setText("WATCH");
            holder.moviePprice.setVisibility(View.GONE);
            holder.watchMovie.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same launch split as after a purchase in onFinishedGettingBuyData.
                    if (movieList.get(position).getIsYoutube() == 1) {
                        Intent intent1 = new Intent(context, MoviePlayingYoutubeActivity.class);
                        intent1.putExtra("movieID", movieList.get(position).getMovieId());
                        context.startActivity(intent1);
                    } else {
                        Intent intent2 = new Intent(context, MoviePlayingActivity.class);
                        intent2.putExtra("currentmoviepos", position);
                        intent2.putExtra("from", "viewAll");
                        intent2.putParcelableArrayListExtra("moviecategorytablist", (ArrayList<? extends Parcelable>) movieList);
                        context.startActivity(intent2);
                    }
                }
            });
        }
        //Setting Purchase Label
        if (movieList.get(position).getPurchaseType().equalsIgnoreCase("default") || movieList.get(position).getPurchaseType().equalsIgnoreCase("")) {
            holder.itemPurchse.setVisibility(View.GONE);
            holder.itemPurchseFrame.setBackgroundColor(ContextCompat.getColor(context, R.color.colorAccent_85));
            holder.itemPurchse.setText("free");
        } else {
            if (movieList.get(position).getPurchaseType().equalsIgnoreCase("bought")) {
                holder.itemPurchse.setVisibility(View.VISIBLE);
                holder.itemPurchseFrame.setBackgroundColor(ContextCompat.getColor(context, R.color.grey_tag));
                holder.itemPurchse.setText(movieList.get(position).getPurchaseType());
            } else if (movieList.get(position).getPurchaseType().equalsIgnoreCase("buy")) {
                if (movieList.get(position).getType().equalsIgnoreCase("regular")) {
                    holder.itemPurchse.setVisibility(View.VISIBLE);
                    holder.itemPurchseFrame.setBackgroundColor(ContextCompat.getColor(context, R.color.colorAccent_85));
                    holder.itemPurchse.setText("Package");
                } else {
                    holder.itemPurchse.setVisibility(View.VISIBLE);
                    holder.itemPurchseFrame.setBackgroundColor(ContextCompat.getColor(context, R.color.colorAccent_85));
                    holder.itemPurchse.setText("NRs " + String.valueOf(movieList.get(position).getMoviePrice()));
                }
            } else if (movieList.get(position).getPurchaseType().equalsIgnoreCase("expired")) {
                holder.itemPurchse.setVisibility(View.VISIBLE);
                holder.itemPurchseFrame.setBackgroundColor(ContextCompat.getColor(context, R.color.colorAccent_85));
                holder.itemPurchse.setText(movieList.get(position).getPurchaseType());
            }

        }

        holder.linearMovie.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The detail screen gets the movie index and the full list, passed twice, as both
                // the related list and the category list.
                Intent i = new Intent(context, MovieDetailActivity.class);
                Timber.d("index posision" + position);
                i.putExtra("currentmoviepos", position);
                i.putParcelableArrayListExtra("peoplealsoliked", (ArrayList<? extends Parcelable>) movieList);
                i.putParcelableArrayListExtra("moviecategorytablist", (ArrayList<? extends Parcelable>) movieList);
                context.startActivity(i);

            }
        });

    }

    /**
     * Picks the ad for the slot at position. A shared ad in MainApplication.nativeGridLargeAds
     * comes first; otherwise adItemList is read at position / 11, and if it is too short the
     * manager's next ad is appended. For position 11 the index is 1, and with one ad loaded a
     * second is drawn from the manager. Returns without touching the view when no shared ad exists
     * and none have loaded.
     */
    private void showFacebookAds(RecyclerView.ViewHolder holder, List<NativeAd> adItemList, int position) {
        LinearLayout adsMainLayout;
        if (MainApplication.nativeGridLargeAds != null) {
            mAdItem = (NativeAd) MainApplication.nativeGridLargeAds;
        } else {
            if (adItemList.size() == 0)
                return;
            else {
                if (adItemList.size() > position / AD_DISPLAY_FREQUENCY) {
                    mAdItem = adItemList.get(position / AD_DISPLAY_FREQUENCY);
                } else {
                    mAdItem = mNativeAdsManager.nextNativeAd();
                    adItemList.add(mAdItem);
                }
            }
        }
        AdsViewHolder adHolder = (AdsViewHolder) holder;
        adsMainLayout = adHolder.adsMainLayout;
        // Past the early return, position 0 and a null ad both hide the ad layout, so the slot at
        // position 0 never shows ad content.
        if (mAdItem != null && position != 0) {
            adsMainLayout.setVisibility(View.VISIBLE);
            // Create native UI using the ad metadata.
            AdIconView nativeAdIcon = adHolder.adIconView;
            TextView nativeAdTitle = adHolder.adTitleView;
            TextView nativeAdBody = adHolder.adBodyView;
            LinearLayout nativeAdChoice = adHolder.adChoicesView;
            MediaView nativeAdMedia = adHolder.adMediaView;
            TextView nativeAdSocialContext = adHolder.adSocialContextView;
            TextView nativeAdSponsoredLabel = adHolder.adSponsoredView;
            Button nativeAdCallToAction = adHolder.adCallToAction;

            // Set the Text.
            nativeAdTitle.setText(mAdItem.getAdvertiserName());
            nativeAdBody.setText(mAdItem.getAdBodyText());
            nativeAdSocialContext.setText(mAdItem.getAdSocialContext());
            nativeAdSponsoredLabel.setText(mAdItem.getSponsoredTranslation());
            nativeAdCallToAction.setText(mAdItem.getAdCallToAction());
            // Add the AdChoices icon
            nativeAdChoice.removeAllViews();
            AdChoicesView adChoicesView = new AdChoicesView(context, mAdItem, true);
            nativeAdChoice.addView(adChoicesView);

            // Register the CTA button and media view to listen for clicks.
            List<View> clickableViews = new ArrayList<>();
            clickableViews.add(nativeAdCallToAction);
            clickableViews.add(nativeAdMedia);
            mAdItem.registerViewForInteraction(
                    adHolder.container,
                    nativeAdMedia,
                    nativeAdIcon,
                    clickableViews);
        } else {
            adsMainLayout.setVisibility(View.GONE);
        }
    }


    /**
     * Holder for the native ad layout. container is the whole item view, passed to
     * registerViewForInteraction as the ad's view.
     */
    public class AdsViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout adsMainLayout, nitvMainLayout;
        private AdIconView adIconView;
        private TextView adTitleView;
        private TextView adBodyView;
        private LinearLayout adChoicesView;
        private MediaView adMediaView;
        private TextView adSocialContextView;
        private TextView adSponsoredView;
        private Button adCallToAction;
        private View container;
        private ImageView gridNitvNative;

        public AdsViewHolder(View itemView) {
            super(itemView);
            container = (View) itemView;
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
