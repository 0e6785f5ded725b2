/*
 * Pages an auto-scrolling banner slider, with one page inflated per ChannelBannerList entry.
 * Channel banners show label, channel, schedule and time. Tapping one finds the tab in
 * channelsData that holds the banner's channel and starts ChannelPlayingActivity with a detached
 * copy of that tab's channels. Ad banners hide the info and open their URL in AdsWebViewActivity.
 * Guests get a login dialog and offline users get a snackbar. Every instantiateItem reopens the
 * Realm and reloads the user, and all page click handlers read that shared user.
 */
package com.caltelix.nettv.nettvapp.ott.adapter.channel;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.design.widget.Snackbar;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caltelix.nettv.nettvapp.R;
import com.caltelix.nettv.nettvapp.common.ShowAlertDialogForLogin;
import com.caltelix.nettv.nettvapp.ott.AdsWebViewActivity;
import com.caltelix.nettv.nettvapp.ott.channels.playing.ChannelPlayingActivity;
import com.caltelix.nettv.nettvapp.ott.entity.User;
import com.caltelix.nettv.nettvapp.ott.entity.channels.Channel;
import com.caltelix.nettv.nettvapp.ott.entity.channels.ChannelBannerList;
import com.caltelix.nettv.nettvapp.ott.entity.channels.ChannelBanners;
import com.caltelix.nettv.nettvapp.ott.entity.channels.ChannelsData;
import com.caltelix.nettv.nettvapp.ott.realmoperations.RealmRead;
import com.caltelix.nettv.nettvapp.ott.utils.CheckNetworkType;
import com.caltelix.nettv.nettvapp.ott.utils.LinkConfig;
import com.squareup.picasso.Callback;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

public class AutoScrollChannelAdapter extends PagerAdapter {
    Activity mContext;
    private ChannelBanners channelBanners;
    private List<ChannelBannerList> channelBannerLists;
    private List<ChannelsData> channelsData;
    private List<Channel> channels;
    /**
     * Both are written by the click handler. filteredPosition is the tapped banner's index among
     * non-ad banners, and filteredChannelPosition is the tab index where that channel was last
     * found.
     */
    int filteredChannelPosition, filteredPosition;
    CheckNetworkType checkNetworkType;

    /**
     * Refreshed on each instantiateItem, so every page's click handler reads the most recently
     * loaded user.
     */
    User user;
    /**
     * Only one default Realm instance is held here at a time, replaced on each page creation.
     */
    Realm realm;

    public AutoScrollChannelAdapter(Activity mContext, ChannelBanners channelBanners,
                                    List<ChannelBannerList> channelBannerLists,
                                    List<ChannelsData> channelsData) {
        this.mContext = mContext;
        this.channelBanners = channelBanners;
        this.channelBannerLists = channelBannerLists;
        this.channelsData = channelsData;
        this.checkNetworkType = new CheckNetworkType(mContext);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null banner list throws inside this try, and the catch turns that into zero pages.
        try {
            return channelBannerLists.size();
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        // instantiateItem returns the page view itself as its key, so identity comparison is
        // enough.
        return view == o;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Inflated without a root because the view is added to the container explicitly below.
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.auto_scroll_channels_adapter, null);
        LinearLayout channelInfo = itemView.findViewById(R.id.channel_info);
        final ImageView imageView = itemView.findViewById(R.id.autoImage);
        TextView autoTitle = itemView.findViewById(R.id.autoTitle);
        TextView autoChannel = itemView.findViewById(R.id.autoChannel);
        TextView autoDay = itemView.findViewById(R.id.autoDay);
        TextView autoTime = itemView.findViewById(R.id.autoTime);
        final ImageView playImage = itemView.findViewById(R.id.play_image);

        // The previous instance is closed before a new one is opened, so repeated page creation
        // does not keep extra instances open.
        if (realm != null && !realm.isClosed()) {
            realm.close();
        }
        realm = Realm.getDefaultInstance();
        user = RealmRead.findUser(realm);


        final ChannelBannerList currentChannelBanners = channelBannerLists.get(position);


        try {
            // Tries Picasso's disk cache only (OFFLINE). If that fails, onError reloads the same
            // URL with network allowed. An exception here is only logged and the placeholder
            // stays.
            Picasso.with(mContext)
                    .load(currentChannelBanners.getBannerImge())
                    .placeholder(R.drawable.placeholder_livetv_slider)
                    .networkPolicy(NetworkPolicy.OFFLINE)
                    .into(imageView, new Callback() {
                        @Override
                        public void onSuccess() {

                        }

                        @Override
                        public void onError() {
                            Picasso.with(mContext)
                                    .load(currentChannelBanners.getBannerImge())
                                    .placeholder(R.drawable.placeholder_livetv_slider)
                                    .into(imageView);

                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }


        // getIsAd() == 0 marks a channel banner. Prefixing "" converts each value to text, so a
        // null field shows as "null".
        if (currentChannelBanners.getIsAd() == 0) {
            channelInfo.setVisibility(View.VISIBLE);
            autoTitle.setText("" + currentChannelBanners.getLabel());
            autoChannel.setText("" + currentChannelBanners.getChannel().getChannelName());
            autoDay.setText("" + currentChannelBanners.getBroadcastSchedule());
            autoTime.setText("" + currentChannelBanners.getTime());
        } else {
            channelInfo.setVisibility(View.GONE);
            autoTitle.setText("");
            autoChannel.setText("");
            autoDay.setText("");
            autoTime.setText("");
        }

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (user.getUserType().equalsIgnoreCase(LinkConfig.LOGIN_GUEST)) {
                    ShowAlertDialogForLogin.showAlertDailog(mContext);
                } else {

                    if (checkNetworkType.isOnline()) {
                        if (currentChannelBanners.getIsAd() == 0) {
                            // Rebuilds the list of channel-banner channels, skipping ads. Example:
                            // banners [channel A, ad, channel B] with B tapped at position 2 give
                            // channels [A, B] and filteredPosition 1.
                            channels = new ArrayList<>();
                            filteredPosition = 0;
                            for (int i = 0; i < channelBannerLists.size(); i++) {
                                if (channelBannerLists.get(i).getIsAd() == 0) {
                                    if (i == position) {
                                        filteredPosition = channels.size();
                                    }
                                    Channel channel = channelBannerLists.get(i).getChannel();
                                    channels.add(channel);
                                }
                            }

                            // Locate the banner channel's tab and index within the channel lists
                            int channelPosition = 0;
                            // There is no break, so the last matching tab and index win. With no
                            // match, channelPosition stays 0 and filteredChannelPosition keeps its
                            // previous value, which starts at 0.
                            for (int i = 0; i < channelsData.size(); i++) {
                                for (int j = 0; j < channelsData.get(i).getChannels().size(); j++) {
                                    if (channels.get(filteredPosition).getChannelId() == channelsData.get(i).getChannels().get(j).getChannelId()) {
                                        filteredChannelPosition = i;
                                        channelPosition = j;
                                    }
                                }
                            }
                            // The start index reaches the player through this static field, so it
                            // must be set before start is called.
                            ChannelPlayingActivity.position = channelPosition;

                            // This local list shadows the channels field; only the copy built here
                            // goes to the player.
                            ArrayList<Channel> channels = new ArrayList<>();
                            // A separate short-lived Realm copies the tab's channels into detached
                            // objects with copyFromRealm, which stay usable after realm1 is
                            // closed.
                            Realm realm1 = Realm.getDefaultInstance();
                            channels.addAll(realm1.copyFromRealm(channelsData.get(filteredChannelPosition).getChannels()));
                            realm1.close();


                            ChannelPlayingActivity.start(mContext, true, channels, channelsData, filteredChannelPosition);
                        } else {
                            // Only an ad with a non-empty URL opens the web view, passing the URL
                            // under the extra key "url".
                            if (!currentChannelBanners.getAdUrl().equalsIgnoreCase("")) {
                                Intent intent = new Intent(mContext, AdsWebViewActivity.class);
                                intent.putExtra("url", currentChannelBanners.getAdUrl());
                                mContext.startActivity(intent);
                            }
                        }
                    } else {
                        // The snackbar is anchored to the activity's content root because the page
                        // itself may scroll away.
                        Snackbar.make(mContext.findViewById(android.R.id.content), mContext.getResources().getString(R.string.no_internet_message),
                                Snackbar.LENGTH_LONG).show();
                    }
                }

            }
        });
        // Index 0 puts the new page first among the container's children. Returning the same view
        // makes it the key checked by isViewFromObject.
        container.addView(itemView, 0);


        return itemView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The key is the page view, so removing it from the container is all the cleanup needed.
        container.removeView((View) object);
    }

}
