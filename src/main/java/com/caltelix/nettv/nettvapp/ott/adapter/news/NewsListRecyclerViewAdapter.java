/*
 * Feeds a RecyclerView with news rows and, for non-premium users, interleaves native ad rows taken
 * from a Facebook NativeAdsManager. The user is read from Realm once in the constructor, and its
 * premium flag drives the item count, each position's view type and the mapping from adapter
 * position back to a list index, both in binding and in row clicks. Ads arrive asynchronously
 * through onAdsLoaded, which stores them and refreshes the list so ad slots can bind them. Content
 * rows toggle a saved flag on their DataNews through synchronous transactions on the Realm passed
 * in.
 */
package com.caltelix.nettv.nettvapp.ott.adapter.news;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdsManager;
import com.caltelix.nettv.nettvapp.MainApplication;
import com.caltelix.nettv.nettvapp.R;
import com.caltelix.nettv.nettvapp.ott.channels.main.ChannelFragment;
import com.caltelix.nettv.nettvapp.ott.entity.User;
import com.caltelix.nettv.nettvapp.ott.entity.news.DataNews;
import com.caltelix.nettv.nettvapp.ott.news.NewsDetailsActivity;
import com.caltelix.nettv.nettvapp.ott.realmoperations.RealmRead;
import com.caltelix.nettv.nettvapp.ott.utils.LinkConfig;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

public class NewsListRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements NativeAdsManager.Listener {

    private static final int CONTENT_TYPE = 0;
    /**
     * Also passed to setViewForAll as the list index whose row shows the save guide to non-premium
     * users.
     */
    private static final int AD_TYPE_FULL = 1;
    /**
     * Ad slots are adapter positions 0, 11, 22, ...; a content row's list index is position -
     * position / 11 - 1.
     */
    private static final int AD_DISPLAY_FREQUENCY = 11;

    private List<DataNews> dataNewsList;
    private Context mContext;
    /**
     * Most recently chosen ad; onAdsLoaded and showFacebookAds both overwrite it, so it only holds
     * the ad for the call in progress.
     */
    NativeAd mAdItem;
    /**
     * Ads kept in load order; the ad slot at position p uses index p / 11, so the slot at position
     * 22 uses the third ad.
     */
    List<NativeAd> adItems;
    NativeAdsManager mNativeAdsManager;
    Realm realm;
    /**
     * Item being saved or unsaved, set in the icon click handler just before its transaction reads
     * it.
     */
    DataNews dataNewsp;
    /**
     * Read once in the constructor; getItemCount, getItemViewType and the bind and click paths all
     * dereference it without a null check.
     */
    User user;

    public NewsListRecyclerViewAdapter(Context context, List<DataNews> dataNewsList, Realm realm) {
        this.mContext = context;
        this.dataNewsList = dataNewsList;
        this.realm = realm;
        this.user = RealmRead.findUser(realm);
        adItems = new ArrayList<>();

        //Initialize facebook settings
        if (mContext != null) {
            // Asks for up to five ads under the configured placement id; without a context no
            // manager is created, onAdsLoaded never fires and adItems stays empty.
            mNativeAdsManager = new NativeAdsManager(mContext, LinkConfig.FACEBOOK_NATIVE_ADS_ANDROID, 5);
            mNativeAdsManager.loadAds();
            mNativeAdsManager.setListener(this);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Ad rows get their own layout and holder type; onBindViewHolder casts the holder back
        // according to this view type.
        if (viewType == AD_TYPE_FULL) {
            View adView;
                adView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.activity_fb_native_movie_ads, parent, false);
            return new AdsViewHolder(adView);
        }

        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.news_list_adapter, parent, false);

        return new ViewHolder(itemView);
    }


    @Override
    public int getItemViewType(int position) {
        // Premium users get no ad slots, so every position is a content row.
        if (!user.getPremium()) {
            return (position % AD_DISPLAY_FREQUENCY == 0 ? AD_TYPE_FULL : CONTENT_TYPE);
        }
        return CONTENT_TYPE;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Premium positions map straight to list indices, and passing CONTENT_TYPE makes list
        // index 0 the row that can show the save guide.
        if (user.getPremium()) {
            //if user is premium then hide Ads and show normal row
            setViewForAll((ViewHolder) holder, position,CONTENT_TYPE);
            return;
        }
        int viewType = holder.getItemViewType();
        if (viewType ==  AD_TYPE_FULL) {
            showFacebookAds(holder,adItems,position);
        }else{
            // Skips the ad slots up to this position, e.g. position 12 has two (0 and 11), giving
            // list index 10.
            final int pos = position - position / AD_DISPLAY_FREQUENCY - 1;
            // Passing AD_TYPE_FULL, which is 1, makes list index 1 (adapter position 2) the row
            // that can show the save guide.
            setViewForAll((ViewHolder) holder, pos,AD_TYPE_FULL);
        }
    }

    @Override
    public int getItemCount() {
       // One ad slot before every ten news rows: 20 news give 22 rows.
       if (!user.getPremium()) {
           // An empty list gives zero rows, so no ad slot appears on its own; 11 news give 13
           // rows, with the second ad slot at position 11 and the eleventh news at position 12.
           return dataNewsList.size() + (dataNewsList.size() + 9) / 10;
       }
        return dataNewsList.size();
    }

    //Adding facebook ad
    @Override
    public void onAdsLoaded() {
        // Each callback takes one ad from the manager and appends it; notifyDataSetChanged rebinds
        // every row so ad slots bound before any ad existed can pick it up.
        mAdItem =  mNativeAdsManager.nextNativeAd();
        adItems.add(mAdItem);
        notifyDataSetChanged();
    }

    /**
     * Load errors are ignored and adItems is left as it is.
     */
    @Override
    public void onAdError(AdError adError) {

    }

    /**
     * Replaces the list reference and rebinds every row; the item count and ad slot positions are
     * recomputed from the new size.
     */
    public void dataSetChanged(List<DataNews> dataNewsList) {
        this.dataNewsList = dataNewsList;
        notifyDataSetChanged();
    }


    /**
     * Holds the views of one native ad row, looked up once per inflated layout; container is the
     * whole row, which is registered with the ad for interaction.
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
            gridNitvNative = itemView.findViewById(R.id.adNitvGridImageViews);
        }
    }
    /**
     * Chooses the ad for the slot at position and fills the row. A global ad in MainApplication
     * takes priority; otherwise slot position / 11 indexes adItems, and a slot past the end pulls
     * the manager's next ad and appends it, so later binds of that slot reuse it. With no loaded
     * ads the method returns before touching the row's visibility.
     */
    private void showFacebookAds(RecyclerView.ViewHolder holder,  List<NativeAd> nativeAdList,int position) {
        if (MainApplication.nativeGridLargeAds != null) {
            //if Nettv native ad is available show Nettv ad instead of facebook
                mAdItem = (NativeAd) MainApplication.nativeGridLargeAds;
        }else {
            if (nativeAdList.size() == 0) {
                return;
            }
            if (nativeAdList.size() > (position / AD_DISPLAY_FREQUENCY)) {

                mAdItem = nativeAdList.get(position / AD_DISPLAY_FREQUENCY);

            }else {
                mAdItem = mNativeAdsManager.nextNativeAd();
                nativeAdList.add(mAdItem);
            }
        }

        final AdsViewHolder adsViewHolder = (AdsViewHolder) holder;
        final LinearLayout mainAdLayout = adsViewHolder.adsMainLayout;

        // Checking mAdItem is not empty and position must not be 0.
        // position must not zero otherwise it will show on top,.
        if ((mAdItem == null)  || (position == 0)) {
            // The slot at position 0 is hidden even when an ad was chosen for it, so the first
            // stored ad is picked here but not displayed in that slot.
            mainAdLayout.setVisibility(View.GONE);
            return;
        }

        mainAdLayout.setVisibility(View.VISIBLE);

        AdIconView adIcon = adsViewHolder.adIconView;
        TextView adTitle = adsViewHolder.adTitleView;
        TextView adBody = adsViewHolder.adBodyView;
        LinearLayout adChoicesContainer = adsViewHolder.adChoicesView;
        MediaView adMedia = adsViewHolder.adMediaView;
        TextView adSocialContext = adsViewHolder.adSocialContextView;
        TextView adSponsor = adsViewHolder.adSponsoredView;
        Button adCallToAction = adsViewHolder.adCallToAction;

        adTitle.setText(mAdItem.getAdvertiserName());
        adBody.setText(mAdItem.getAdBodyText());
        adSocialContext.setText(mAdItem.getAdSocialContext());
        adSponsor.setText(mAdItem.getSponsoredTranslation());
        adCallToAction.setText(mAdItem.getAdCallToAction());

        // Clears the AdChoices view added on an earlier bind of this recycled holder before adding
        // the new one.
        adChoicesContainer.removeAllViews();
        AdChoicesView adChoicesView = new AdChoicesView(mContext, mAdItem, true);
        adChoicesContainer.addView(adChoicesView);

        // Register the call-to-action button and media view as clickable parts of the ad
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(adCallToAction);
        clickableViews.add(adMedia);
        mAdItem.registerViewForInteraction(adsViewHolder.container, adMedia, adIcon, clickableViews);
    }




    /**
     * Holds a news row's views and opens the detail screen on a row tap; the save icons get their
     * click listeners in setViewForAll on each bind.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private ImageView itemImage;
        private TextView itemTitle;
        private TextView tvCategory;
        private TextView tvSourceTime;
        private ImageView imgSavedNews;
        private ImageView imgUnSavedNews;

        public ViewHolder(View itemView) {
            super(itemView);
            itemView.setClickable(true);
            itemView.setOnClickListener(this);
            itemImage = (ImageView) itemView.findViewById(R.id.imageView);
            itemTitle = (TextView) itemView.findViewById(R.id.tvTitle);
            tvCategory = (TextView) itemView.findViewById(R.id.tvCategory);
            tvSourceTime = (TextView) itemView.findViewById(R.id.tvSource);
            imgSavedNews = (ImageView) itemView.findViewById(R.id.imgSaved);
            imgUnSavedNews = (ImageView) itemView.findViewById(R.id.imgUnsaved);
        }

        @Override
        public void onClick(View v) {
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            if (!user.getPremium()) {
                // Same mapping as onBindViewHolder.
                position = getAdapterPosition() - (getAdapterPosition() / AD_DISPLAY_FREQUENCY) - 1;
            }
            Intent intent = new Intent(mContext, NewsDetailsActivity.class);
            // The item travels as a Parcelable extra named data, so DataNews must implement
            // Parcelable for this cast to succeed.
            intent.putExtra("data", (Parcelable) dataNewsList.get(position));
            mContext.startActivity(intent);
        }
    }

    /**
     * Binds the item at list index position into a content row; showGuidePosition is the list
     * index whose row shows the save guide to non-guest users. The icon listeners capture
     * position, so they act on the index bound here.
     */
    private void setViewForAll(final ViewHolder viewHolder, final int position, int showGuidePosition) {
        final DataNews dataNews = dataNewsList.get(position);

        if (!dataNews.getImage().equalsIgnoreCase("")) {
            // The first load reads only Picasso's cache; if that fails, onError repeats the load
            // with network access allowed.
            Picasso.with(mContext).load(dataNews.getImage())
                    .placeholder(R.drawable.placeholder_news)
                    .networkPolicy(NetworkPolicy.OFFLINE)
                    .into(viewHolder.itemImage, new com.squareup.picasso.Callback() {
                        @Override
                        public void onSuccess() {
                        }

                        @Override
                        public void onError() {
                            Picasso.with(mContext).load(dataNews.getImage())
                                    .placeholder(R.drawable.placeholder_news)
                                    .into(viewHolder.itemImage);
                        }
                    });
        }else {
            // An item without an image still gets a request with the placeholder, so a recycled
            // row shows the placeholder rather than the previous row's picture.
            Picasso.with(mContext).load("abcdefghi")
                    .placeholder(R.drawable.placeholder_news)
                    .into(viewHolder.itemImage);
        }
        viewHolder.itemTitle.setText(dataNews.getTitle());
        // Spaces and newlines are removed from the category before it is shown.
        String category = dataNews.getCategory().replaceAll(" ", "");
        String stripCategory = category.replaceAll("\n", "");
        viewHolder.tvCategory.setText(stripCategory);
        // Shows only the first five space-separated parts of the published date; a date with fewer
        // parts throws ArrayIndexOutOfBoundsException, and parts after the fifth are dropped.
        String publishDate[] = dataNews.getPublishedDate().split(" ");
        viewHolder.tvSourceTime.setText("By " + dataNews.getSource() + " ~ " + publishDate[0]
                + " " + publishDate[1] + " " + publishDate[2] + " " + publishDate[3] + " " + publishDate[4]);
        viewHolder.imgUnSavedNews.setClickable(true);
        viewHolder.imgSavedNews.setClickable(true);


        // imgSaved acts as the save button and is visible while the item is unsaved; imgUnsaved is
        // visible once it is saved and clears the flag.
        if (!dataNewsList.get(position).getSaved()) {
            viewHolder.imgSavedNews.setVisibility(View.VISIBLE);
            viewHolder.imgUnSavedNews.setVisibility(View.GONE);
        } else {
            viewHolder.imgSavedNews.setVisibility(View.GONE);
            viewHolder.imgUnSavedNews.setVisibility(View.VISIBLE);
        }
        // Guests never get the guide; for other users it is requested on each bind of that list
        // index.
        if (!user.getUserType().equalsIgnoreCase(LinkConfig.LOGIN_GUEST) && position == showGuidePosition){
            ChannelFragment.showGuide((Activity) mContext, "Save Image", "Save the news here, to read it later.",
                     viewHolder.imgSavedNews,"savedimg").show();
        }

        viewHolder.imgSavedNews.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                dataNewsp = dataNewsList.get(position);
                // executeTransaction runs synchronously on the calling thread, so the flag write,
                // Snackbar and icon swap all finish on the UI thread before the call returns.
                realm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        dataNewsp.setSaved(true);
                        realm.insertOrUpdate(dataNewsp);
                        Snackbar.make(v, "Saved !!", Snackbar.LENGTH_SHORT).show();
                        viewHolder.imgSavedNews.setVisibility(View.GONE);
                        viewHolder.imgUnSavedNews.setVisibility(View.VISIBLE);
                    }
                });
            }
        });
        viewHolder.imgUnSavedNews.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                dataNewsp = dataNewsList.get(position);
                dataNewsp.getGuid();
                realm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        // Unsaving only clears the flag and writes the item back, so the record
                        // stays in Realm.
                        dataNewsp.setSaved(false);
                        realm.insertOrUpdate(dataNewsp);
                        Snackbar.make(v, "Removed from Saved news", Snackbar.LENGTH_SHORT).show();
                        viewHolder.imgSavedNews.setVisibility(View.VISIBLE);
                        viewHolder.imgUnSavedNews.setVisibility(View.GONE);
                    }
                });
            }
        });
    }
}
