/*
 * Fills a RecyclerView from one mixed list that holds channels, Facebook native ads and NitvAds,
 * picking a layout for each item from its runtime type and position. A second list holding only
 * the channels is built from the mixed list in the constructor and in setDataNotify. Clicks map
 * the tapped item back into that list by channel id. A tap on a channel plays it, opens the
 * package screen, or shows a BuyDialog whose confirmation returns through
 * onSingleChannelBuyConform. The user read from Realm in onCreateViewHolder is shared by binding
 * and click handling, so both depend on a holder having been created first.
 */
package com.caltelix.nettv.nettvapp.ott.adapter.channel;

import android.app.Activity;
import android.content.Intent;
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
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdIconView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.caltelix.nettv.nettvapp.R;
import com.caltelix.nettv.nettvapp.common.ShowAlertDialogForLogin;
import com.caltelix.nettv.nettvapp.ott.channels.main.ChannelFragment;
import com.caltelix.nettv.nettvapp.ott.channels.playing.ChannelPlayingActivity;
import com.caltelix.nettv.nettvapp.ott.entity.User;
import com.caltelix.nettv.nettvapp.ott.entity.channels.Channel;
import com.caltelix.nettv.nettvapp.ott.entity.channels.ChannelsData;
import com.caltelix.nettv.nettvapp.ott.entity.channels.CurrentChannels;
import com.caltelix.nettv.nettvapp.ott.package_new_design.PackageNewDesignActivity;
import com.caltelix.nettv.nettvapp.ott.realmoperations.RealmRead;
import com.caltelix.nettv.nettvapp.ott.utils.BuyDialog;
import com.caltelix.nettv.nettvapp.ott.utils.CheckNetworkType;
import com.caltelix.nettv.nettvapp.ott.utils.LinkConfig;
import com.caltelix.nitvadnetwork.nitvad.NettvAdUtil;
import com.caltelix.nitvadnetwork.nitvad.NitvAds;
import com.squareup.picasso.Callback;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

public class ChannelListRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements BuyDialog.SingleChannelBuyConformListener {

    /**
     * View type codes returned by getItemViewType. Each ad kind has two layouts: the ad at index 0
     * gets the grid variant and an ad at any other index gets the full or large variant.
     */
    private static final int CONTENT_TYPE = 0;
    private static final int AD_TYPE_GRID = 1;
    private static final int AD_TYPE_FULL = 2;
    private static final int AD_TYPE_NITV_GRID = 3;
    private static final int AD_TYPE_NITV_GRID_LARGE = 4;

    private Activity mContext;
    /**
     * Mixed list of Channel, Facebook Ad and NitvAds objects; every adapter position indexes this
     * list directly.
     */
    private List<Object> channelsNew;
    private List<ChannelsData> channelsData;
    /**
     * Passed unchanged to ChannelPlayingActivity.start and to the buyChannel calls.
     */
    private int tabPos;
    CheckNetworkType checkNetworkType;
    /**
     * Reloaded from Realm each time a holder is created, then read by onBindViewHolder and by the
     * click handler to branch on the user type.
     */
    User user;
    Realm realm;

    /**
     * Both are written by the most recent click. realChannelPosition is read again later by
     * onSingleChannelBuyConform, so a confirmed purchase applies to the channel that was clicked
     * last.
     */
    private int position, realChannelPosition;
    /**
     * Set only when the host activity's simple class name matches ChannelPlayingActivity; it stays
     * null otherwise, and callChannelPlayer is reached only in that case.
     */
    ChannelPlayingActivity channelPlayingActivity;

    /**
     * Channels only, in the same order as the mixed list. Indices here, not mixed-list positions,
     * are what ChannelPlayingActivity receives. For example, [Ad, ChA, ChB] gives [ChA, ChB], so
     * ChB at mixed position 2 becomes index 1.
     */
    private List<Channel> channelList;


    public ChannelListRecyclerViewAdapter(Activity context, List<Object> channelsNew,
                                          List<ChannelsData> channelsData, int tabPos) {

        mContext = context;
        this.channelsNew = channelsNew;
        this.channelsData = channelsData;
        this.tabPos = tabPos;

        checkNetworkType = new CheckNetworkType(mContext);

        // The host is detected by comparing class name strings, not with instanceof.
        if (mContext.getClass().getSimpleName().equalsIgnoreCase("ChannelPlayingActivity"))
            channelPlayingActivity = (ChannelPlayingActivity) context;


        channelList = new ArrayList<>();
        for (int i = 0; i < this.channelsNew.size(); i++) {
            if (this.channelsNew.get(i) instanceof Channel)
                channelList.add((Channel) this.channelsNew.get(i));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // A Realm instance is fetched and the user re-read on every holder creation, so the user
        // state stays current for later binds and clicks.
        realm = Realm.getDefaultInstance();
        user = RealmRead.findUser(realm);
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == CONTENT_TYPE) {
            // This case represents a subject item of the list. So inflate the subject layout
            // for a view
            View contentView = inflater.inflate(R.layout.activity_channel_list_items, parent, false);
            return new ChannelsViewHolder(contentView);
        } else if (viewType == AD_TYPE_GRID) {
            View adView = inflater.inflate(R.layout.activity_fb_native_ads_grid, parent, false);
            return new AdsViewHolder(adView);
        } else if (viewType == AD_TYPE_FULL) {
            View adView = inflater.inflate(R.layout.activity_fb_native_ads, parent, false);
            return new AdsViewHolder(adView);
        } else if (viewType == AD_TYPE_NITV_GRID) {
            View nitvAdView = inflater.inflate(R.layout.activity_nitv_ads_grid, parent, false);
            return new NitvAdsViewHolder(nitvAdView);
        } else if (viewType == AD_TYPE_NITV_GRID_LARGE) {
            View nitvAdView = inflater.inflate(R.layout.activity_nitv_ads_grid_large, parent, false);
            return new NitvAdsViewHolder(nitvAdView);
        } else {
            // Any other view type, including the -1 that getItemViewType returns for unrecognised
            // objects, produces no holder.
            return null;
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Dispatches on the same type that was used to create the holder, so each cast below
        // matches the holder class.
        int ViewType = getItemViewType(position);
        if (ViewType == CONTENT_TYPE) {
            final ChannelsViewHolder contentHolder = (ChannelsViewHolder) holder;
            final Channel channel = (Channel) channelsNew.get(position);
            String channelName = channel.getChannelName();

            final ImageView itemImage = contentHolder.itemImage;
            TextView itemTitle = contentHolder.itemTitle;
            final TextView itemPurchase = contentHolder.itemPurchase;

            // index of the one-month plan, used for the displayed price
            int monthPriceIndex = 0;
            // Scans the whole price list and keeps the last entry of type month with duration 1.
            // If there is no such entry the index stays 0. For example, prices [year/1, month/3,
            // month/1] give index 2, while [year/1] falls back to index 0.
            for (int i = 0; i < channel.getChannelPrice().size(); i++) {
                if (channel.getChannelPrice().get(i).getType()
                        .equalsIgnoreCase("month") &&
                        channel.getChannelPrice().get(i).getDuration() == 1) {
                    monthPriceIndex = i;
                }
            }

            // An empty logo string shows the placeholder. The pending Picasso request on this view
            // is cancelled so that a recycled row cannot later receive an earlier channel's logo.
            if (!channel.getChannelLogo().equalsIgnoreCase("")) {
                // The first attempt uses only Picasso's caches (OFFLINE policy). On a miss,
                // onError repeats the load with the normal network policy.
                Picasso.with(mContext)
                        .load(channel.getChannelLogo())
                        .placeholder(R.drawable.placeholder_livetv)
                        .networkPolicy(NetworkPolicy.OFFLINE)
                        .into(itemImage, new Callback() {
                            @Override
                            public void onSuccess() {
                            }

                            @Override
                            public void onError() {
                                Picasso.with(mContext).load(channel.getChannelLogo())
                                        .placeholder(R.drawable.placeholder_livetv)
                                        .into(itemImage);
                            }
                        });
            } else {
                Picasso.with(mContext).cancelRequest(itemImage);
                itemImage.setImageResource(R.drawable.placeholder_livetv);
            }

            itemTitle.setText(channelName);

            // Purchase tag rules. A purchase type of "default" hides the tag. Expired channels and
            // "buy" channels show "Buy" for NCELL or SMARTCELL users, and otherwise the monthly
            // price. Every other case shows a grey "Bought".
            if (channel.getPurchaseType().equalsIgnoreCase("default")) {

                itemPurchase.setVisibility(View.GONE);
                itemPurchase.setText("");

            } else {

                itemPurchase.setVisibility(View.VISIBLE);
                if (channel.isExpiryFlag()) {
                    if (user.getUserType().equalsIgnoreCase(LinkConfig.LOGIN_NCELL) ||
                            user.getUserType().equalsIgnoreCase(LinkConfig.LOGIN_SMARTCELL)) {
                        contentHolder.frameLayout.setBackgroundColor(
                                ContextCompat.getColor(mContext, R.color.colorAccent_85));
                        itemPurchase.setText("Buy");
                    } else if (channel.getChannelPrice() != null &&
                            channel.getChannelPrice().size() != 0) {
                        contentHolder.frameLayout.setBackgroundColor(
                                ContextCompat.getColor(mContext, R.color.colorAccent_85));
                        // Uses the month plan found above. The size check guards get(), because
                        // index 0 needs at least one price.
                        itemPurchase.setText("Nrs " + channel.getChannelPrice().get(monthPriceIndex).getPrice());
                    }
                } else if (channel.getPurchaseType().equalsIgnoreCase("buy")) {
                    if (user.getUserType().equalsIgnoreCase(LinkConfig.LOGIN_NCELL) ||
                            user.getUserType().equalsIgnoreCase(LinkConfig.LOGIN_SMARTCELL)) {
                        contentHolder.frameLayout.setBackgroundColor(
                                ContextCompat.getColor(mContext, R.color.colorAccent_85));
                        itemPurchase.setText("Buy");
                    } else if (channel.getChannelPrice() != null &&
                            channel.getChannelPrice().size() != 0) {
                        contentHolder.frameLayout.setBackgroundColor(
                                ContextCompat.getColor(mContext, R.color.colorAccent_85));
                        itemPurchase.setText("Nrs " + channel.getChannelPrice().get(monthPriceIndex).getPrice());
                    }
                } else {
                    // Reached for a purchase type that is neither "default" nor "buy", on a
                    // channel that is not expired.
                    contentHolder.frameLayout.setBackgroundColor(
                            mContext.getResources().getColor(R.color.grey_tag));
                    itemPurchase.setText("Bought");
                }
            }


        } else if (ViewType == AD_TYPE_GRID || ViewType == AD_TYPE_FULL) {
            AdsViewHolder adsHolder = (AdsViewHolder) holder;
            // getItemViewType tests for the Ad interface, but binding casts to NativeAd.
            NativeAd nativeAdsData = (NativeAd) channelsNew.get(position);
            adsHolder.adsMainLayout.setVisibility(View.VISIBLE);

            AdIconView nativeAdIcon = adsHolder.adIconView;
            TextView nativeAdTitle = adsHolder.adTitleView;
            TextView nativeAdBody = adsHolder.adBodyView;
            LinearLayout nativeAdChoicesContainer = adsHolder.adChoicesView;
            MediaView nativeAdMedia = adsHolder.adMediaView;
            TextView nativeAdSocialContext = adsHolder.adSocialContextView;
            TextView sponsoredLabel = adsHolder.adSponsoredView;
            Button nativeAdCallToAction = adsHolder.adCallToAction;

            // Setting the Text.
            nativeAdTitle.setText(nativeAdsData.getAdvertiserName());
            nativeAdBody.setText(nativeAdsData.getAdBodyText());
            nativeAdSocialContext.setText(nativeAdsData.getAdSocialContext());
            sponsoredLabel.setText(nativeAdsData.getSponsoredTranslation());
            nativeAdCallToAction.setText(nativeAdsData.getAdCallToAction());

            // Create a AdChoicesView.
            nativeAdChoicesContainer.removeAllViews();
            AdChoicesView adChoicesView = new AdChoicesView(mContext, nativeAdsData, true);
            nativeAdChoicesContainer.addView(adChoicesView);

            // Only the call-to-action button and the media view register clicks; the title and
            // body text do not.
            List<View> clickableViews = new ArrayList<>();

            clickableViews.add(nativeAdCallToAction);
            clickableViews.add(nativeAdMedia);

            nativeAdsData.registerViewForInteraction(adsHolder.container, nativeAdMedia, nativeAdIcon,clickableViews);

        } else if (ViewType == AD_TYPE_NITV_GRID || ViewType == AD_TYPE_NITV_GRID_LARGE) {
            NitvAdsViewHolder nitvAdsViewHolder = (NitvAdsViewHolder) holder;

            final NitvAds nitvAds = (NitvAds) channelsNew.get(position);
            nitvAdsViewHolder.adsMainLayout.setVisibility(View.VISIBLE);
            ImageView adNitvGridImageView = nitvAdsViewHolder.adNitvGridImageView;
            // The NitvAds image comes from getAd(), and NettvAdUtil attaches the click handling to
            // that image view.
            Picasso.with(mContext).load(nitvAds.getAd())
                    .placeholder(R.drawable.placeholder_livetv)
                    .into(adNitvGridImageView);

            new NettvAdUtil(mContext).onAdsClickListener(nitvAds, adNitvGridImageView);

        }

    }


    @Override
    public int getItemCount() {
        return channelsNew.size();
    }


    @Override
    public int getItemViewType(int position) {

        // The type comes from instanceof checks on the item, plus its position for ads. For
        // example, [NitvAds, ChA, Ad] gives 3, 0, 2.
        Object recyclerViewItem = channelsNew.get(position);
        if (recyclerViewItem instanceof Channel) {
            return CONTENT_TYPE;
        } else if (recyclerViewItem instanceof Ad) {
            if (position == 0)
                return AD_TYPE_GRID;
            else
                return AD_TYPE_FULL;

        } else if (recyclerViewItem instanceof NitvAds) {
            if (position == 0)
                return AD_TYPE_NITV_GRID;
            else
                return AD_TYPE_NITV_GRID_LARGE;

        }
        // Objects of any other class get -1, which onCreateViewHolder does not handle.
        return -1;
    }


    /**
     * Row holder for a channel, which also acts as its own click listener, so clicks read adapter
     * fields through the enclosing instance.
     */
    public class ChannelsViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ImageView itemImage;
        private TextView itemTitle, itemPurchase;
        private FrameLayout frameLayout;

        public ChannelsViewHolder(View itemView) {
            super(itemView);
            itemView.setClickable(true);
            itemView.setOnClickListener(this);
            itemImage = (ImageView) itemView.findViewById(R.id.videoIcon);
            itemTitle = (TextView) itemView.findViewById(R.id.tvTitle);
            itemPurchase = (TextView) itemView.findViewById(R.id.tvPurchase);
            frameLayout = (FrameLayout) itemView.findViewById(R.id.frame_tvPurchase);
        }

        @Override
        public void onClick(View view) {
            // Guest users only get a login prompt; nothing is played or sold.
            if (user.getUserType().equalsIgnoreCase(LinkConfig.LOGIN_GUEST))
                ShowAlertDialogForLogin.showAlertDailog(mContext);
            else {
                // getAdapterPosition returns NO_POSITION while the item is being removed or the
                // data is being refreshed, so the click is dropped.
                position = getAdapterPosition();
                if (position == RecyclerView.NO_POSITION)
                    return;

                if (channelsNew.get(position) instanceof Channel) {

                    // Maps the mixed-list position to a channelList index by comparing channel
                    // ids, keeping the last match. If no id matches, realChannelPosition keeps its
                    // value from the previous click.
                    for (int i = 0; i < channelList.size(); i++) {
                        if ((((Channel) channelsNew.get(position)).getChannelId() == channelList.
                                get(i).getChannelId()))
                            realChannelPosition = i;
                    }

                    // Without a network, nothing is played or bought; a Snackbar is shown instead.
                    if (checkNetworkType.isOnline()) {

                        Timber.e("ChannelLists %s", channelList.size());

                        // Channels of type "default", and "bought" channels that are not expired,
                        // play immediately. Inside ChannelPlayingActivity the stream is switched
                        // in place; from any other host, the activity is started and its static
                        // position is set.
                        if (channelList.get(realChannelPosition).getPurchaseType().
                                equalsIgnoreCase("default")) {

                            if (mContext.getClass().getSimpleName().equalsIgnoreCase("ChannelPlayingActivity")) {
                                callChannelPlayer(realChannelPosition);
                            } else {
                                ChannelPlayingActivity.start(mContext, true, channelList, channelsData, tabPos);
                                // The static position is set after start() returns, for the
                                // launched activity to read.
                                ChannelPlayingActivity.position = realChannelPosition;
                            }

                        } else if (channelList.get(realChannelPosition).getPurchaseType().
                                equalsIgnoreCase("bought") &&
                                !channelList.get(realChannelPosition).isExpiryFlag()) {

                            if (mContext.getClass().getSimpleName().equalsIgnoreCase("ChannelPlayingActivity")) {
                                callChannelPlayer(realChannelPosition);
                            } else {
                                ChannelPlayingActivity.start(mContext, true, channelList, channelsData, tabPos);
                                ChannelPlayingActivity.position = realChannelPosition;
                            }

                        } else {

                            // NCELL and SMARTCELL users are sent to the package screen instead of
                            // the single-channel buy dialog.
                            if (user.getUserType().equalsIgnoreCase(LinkConfig.LOGIN_NCELL) ||
                                    user.getUserType().equalsIgnoreCase(LinkConfig.LOGIN_SMARTCELL)) {
                                Intent i = new Intent(mContext, PackageNewDesignActivity.class);
                                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                mContext.startActivity(i);

                            } else {

                                BuyDialog buyDialog = new BuyDialog();
                                buyDialog.showSingleChannelBuyDialog(mContext, channelList.get(realChannelPosition));
                                // This adapter becomes the dialog's listener, so a confirmation
                                // arrives in onSingleChannelBuyConform.
                                buyDialog.setOnSingleChannelBuyConformListner(ChannelListRecyclerViewAdapter.this);

                            }
                        }
                    } else {
                        Snackbar.make(mContext.findViewById(android.R.id.content),
                                mContext.getResources().getString(R.string.no_internet_message),
                                Snackbar.LENGTH_LONG).show();
                    }
                }
            }

        }

    }


    /**
     * Publishes the channel list and index through ChannelPlayingActivity's static fields. It
     * picks "sd" for "default" channels and "hd" for all others, asks the hosting activity to
     * fetch the stream URL, then posts a CurrentChannels event on EventBus. It needs
     * channelPlayingActivity to be set, so it is only valid when the host is that activity. The
     * ArrayList cast holds because every channelList in this class is built as an ArrayList.
     */
    public void callChannelPlayer(int position) {
        ChannelPlayingActivity.channelList = (ArrayList<Channel>) channelList;
        ChannelPlayingActivity.position = position;
        ChannelPlayingActivity.STREAM_TYPE = channelList.get(position).getPurchaseType().
                equalsIgnoreCase("default") ?
                "sd" : "hd";

        channelPlayingActivity.
                getChannelUrl(channelList.get(position), position,
                        ChannelPlayingActivity.STREAM_TYPE);

        CurrentChannels currentChannels = new CurrentChannels();
        currentChannels.setPosition(position);
        currentChannels.setChannelArrayList((ArrayList<Channel>) channelList);
        EventBus.getDefault().post(currentChannels);
    }

    /**
     * Sends the confirmed purchase to the static buyChannel of either ChannelPlayingActivity or
     * ChannelFragment, depending on the host. The channel is the one at realChannelPosition from
     * the last click.
     */
    @Override
    public void onSingleChannelBuyConform(String type, String validity, String packageId) {
        if (mContext.getClass().getSimpleName().equalsIgnoreCase("ChannelPlayingActivity")) {
            ChannelPlayingActivity.buyChannel(type, realChannelPosition, channelList, channelsData, tabPos, validity, packageId);
        } else {
            ChannelFragment.buyChannel(type, realChannelPosition, channelList, channelsData, tabPos, validity, packageId);
        }
    }

    /**
     * Holder shared by the grid and full Facebook ad layouts, which look up the same view ids.
     * container is the whole row, and it is registered for ad interaction.
     */
    public class AdsViewHolder extends RecyclerView.ViewHolder {
        private View container;

        private LinearLayout adsMainLayout;
        private AdIconView adIconView;
        private TextView adTitleView;
        private TextView adBodyView;
        private LinearLayout adChoicesView;
        private MediaView adMediaView;
        private TextView adSocialContextView;
        private TextView adSponsoredView;
        private Button adCallToAction;


        public AdsViewHolder(View itemView) {
            super(itemView);
            container = itemView;

            adsMainLayout = (LinearLayout) itemView.findViewById(R.id.adsMainLayout);
            adIconView = (AdIconView) itemView.findViewById(R.id.adIconView);
            adTitleView = (TextView) itemView.findViewById(R.id.adTitleView);
            adBodyView = (TextView) itemView.findViewById(R.id.adBodyView);
            adChoicesView = (LinearLayout) itemView.findViewById(R.id.adChoicesView);
            adMediaView = (MediaView) itemView.findViewById(R.id.adMediaView);
            adSocialContextView = (TextView) itemView.findViewById(R.id.adSocialContextView);
            adSponsoredView = (TextView) itemView.findViewById(R.id.adSponsoredView);
            adCallToAction = (Button) itemView.findViewById(R.id.adCallToAction);
        }

    }

    /**
     * Holder shared by both NitvAds layouts, which look up the same two view ids.
     */
    public class NitvAdsViewHolder extends RecyclerView.ViewHolder {
        private View container;

        private LinearLayout adsMainLayout;
        private ImageView adNitvGridImageView;

        public NitvAdsViewHolder(View itemView) {
            super(itemView);
            container = itemView;
            adsMainLayout = (LinearLayout) itemView.findViewById(R.id.adsMainLayout);
            adNitvGridImageView = (ImageView) itemView.findViewById(R.id.adNitvGridImageView);
        }

    }

    /**
     * Replaces the mixed list and rebuilds channelList from it, so click lookups by id see the new
     * channels.
     */
    public void setDataNotify(List<Object> channel, int tabPos) {
        this.channelsNew = channel;
        this.tabPos = tabPos;
        List<Channel> channelList = new ArrayList<>();
        for (int i = 0; i < channelsNew.size(); i++) {
            if (channelsNew.get(i) instanceof Channel)
                channelList.add((Channel) channelsNew.get(i));
        }

        this.channelList = channelList;
        notifyDataSetChanged();
    }

    /**
     * Replaces only the mixed list. channelList stays as it was built from the earlier list, and
     * clicks look channels up by id in it.
     */
    public void addObjectListNotify(List<Object> adsData) {
        this.channelsNew = adsData;
        notifyDataSetChanged();
    }


}
