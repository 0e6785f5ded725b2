/*
 * Supplies the pages of a swipeable banner pager, one page per entry of the banner list given at
 * construction. Each page loads its banner image with Picasso. The entry's ad flag decides the
 * rest: a show entry gets its title, label and play button, while an ad entry hides them so the
 * image tap leads to the ad page. While building each page the adapter opens the default Realm if
 * needed and reads the current user. The click handlers use that user's type to send guests to a
 * login prompt instead of the player.
 */
package com.caltelix.nettv.nettvapp.ott.adapter.tvshows;

import android.app.Activity;
import android.content.Intent;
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
import com.caltelix.nettv.nettvapp.ott.entity.User;
import com.caltelix.nettv.nettvapp.ott.entity.tvshows.TvShow;
import com.caltelix.nettv.nettvapp.ott.entity.tvshows.TvShowBannerList;
import com.caltelix.nettv.nettvapp.ott.entity.tvshows.TvShowBanners;
import com.caltelix.nettv.nettvapp.ott.entity.tvshows.TvShows;
import com.caltelix.nettv.nettvapp.ott.realmoperations.RealmRead;
import com.caltelix.nettv.nettvapp.ott.tvshows.SingleVideoPlayActivity;
import com.caltelix.nettv.nettvapp.ott.utils.CheckNetworkType;
import com.caltelix.nettv.nettvapp.ott.utils.LinkConfig;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import io.realm.Realm;

import java.util.List;

public class AutoScrollTvshowsAdapter extends PagerAdapter {
    Activity context;
    /**
     * Built once in the constructor from the activity and asked on every tap whether a connection
     * is available.
     */
    CheckNetworkType checkNetworkType;
    User user;
    /**
     * Opened lazily by instantiateItem and kept here, so later pages reuse the same instance while
     * it stays open.
     */
    Realm realm;
    /**
     * Source of both the page count and each page's content, indexed by pager position.
     */
    private TvShowBanners tvShowBanners;
    private List<TvShows> tvShowData;
    private List<TvShow> bannerContent;
    int filteredPosition;


    public AutoScrollTvshowsAdapter(Activity context, TvShowBanners tvShowBanners, List<TvShows> tvShowData) {
        this.context = context;
        this.tvShowBanners = tvShowBanners;
        this.tvShowData = tvShowData;
        this.checkNetworkType = new CheckNetworkType(context);

    }

    /**
     * Reads the banner list size; if that lookup throws, for example because the banners object or
     * its list is null, the exception is printed and the pager reports 0 pages.
     */
    @Override
    public int getCount() {
        int count = 0;
        try {
            count = tvShowBanners.getBanners().size();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return count;
    }

    /**
     * instantiateItem returns the inflated page view itself as the page key, so an identity
     * comparison is enough to match view and key.
     */
    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.auto_scroll_tvshows_adapter, null);
        final LinearLayout layout = (LinearLayout) view.findViewById(R.id.tvshow_info);
        final ImageView imageView = (ImageView) view.findViewById(R.id.autoImage);
        TextView textView = (TextView) view.findViewById(R.id.autoTitle);
        TextView textViewDesc = (TextView) view.findViewById(R.id.autoGenre);
        ImageView playImage = (ImageView) view.findViewById(R.id.play_image);


        // The entry's nested show supplies the title and the video id; the entry itself, read on
        // the next line, supplies image, label, ad flag and ad URL.
        final TvShow currentBanner = tvShowBanners.getBanners().get(position).getTvshow();

       final TvShowBannerList currentTvshowsBanners = tvShowBanners.getBanners().get(position);

        // Reopens Realm on first use or after the instance was closed elsewhere, so the user
        // lookup below never runs on a closed Realm.
        if (realm == null || realm.isClosed()) {
            realm = Realm.getDefaultInstance();
        }
        // Stored in the shared field rather than per page, so every page's click handlers check
        // the user read by the most recently built page.
        user = RealmRead.findUser(realm);


        try {
            // If the first load fails, onError starts one more plain load with the same
            // placeholder and no callback; the try block only catches exceptions thrown while
            // setting up the request.
            Picasso.with(context).load(currentTvshowsBanners.getBannerImge()).placeholder(R.drawable.placeholder_tvshows_slider).into(imageView, new Callback() {
                @Override
                public void onSuccess() {

                }

                @Override
                public void onError() {
                    Picasso.with(context).load(currentTvshowsBanners.getBannerImge()).placeholder(R.drawable.placeholder_tvshows_slider).into(imageView);

                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
        // An ad flag of 0 marks a regular show; any other value is handled as an ad, with the
        // overlay hidden and both texts emptied so a reused layout shows only the image.
        if (currentTvshowsBanners.getIsAd() == 0) {
            imageView.setClickable(false);
            layout.setVisibility(View.VISIBLE);
            playImage.setVisibility(View.VISIBLE);
            textView.setText(currentBanner.getTitle());
            textViewDesc.setText(currentTvshowsBanners.getLabel());
        } else {
            imageView.setClickable(true);
            layout.setVisibility(View.GONE);
            playImage.setVisibility(View.GONE);
            textView.setText("");
            textViewDesc.setText("");
        }


        // Offline taps only show the no-internet snackbar. Online, a show entry opens the
        // single-video player with the show URL as videoId, unless the user is a guest. An ad
        // entry opens the ad web view only when its URL is non-empty, and guests are not checked
        // on this path.
        playImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (checkNetworkType.isOnline()) {
                    if (currentTvshowsBanners.getIsAd() == 0) {

                        if (user.getUserType().equalsIgnoreCase(LinkConfig.LOGIN_GUEST)) {
                            ShowAlertDialogForLogin.showAlertDailog(context);
                        } else {
                            Intent intent = new Intent(context, SingleVideoPlayActivity.class);
                            intent.putExtra("videoId", currentBanner.getTvshowUrl());
                            context.startActivity(intent);
                        }

                    } else {
                        if (!currentTvshowsBanners.getAdUrl().equalsIgnoreCase("")) {
                            Intent intent = new Intent(context, AdsWebViewActivity.class);
                            intent.putExtra("url", currentTvshowsBanners.getAdUrl());
                            context.startActivity(intent);
                        }

                    }
                } else {
                    Snackbar.make(context.findViewById(android.R.id.content), context.getResources().getString(R.string.no_internet_message), Snackbar.LENGTH_LONG).show();
                }
            }
        });

        // The guest check runs before the connectivity check here, so a guest gets the login
        // prompt even when offline or tapping an ad. Online non-guests are sent to the ad only
        // when the flag is exactly 1 and the URL is non-empty; every other tap does nothing.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (user.getUserType().equalsIgnoreCase(LinkConfig.LOGIN_GUEST)) {
                    ShowAlertDialogForLogin.showAlertDailog(context);
                } else {

                    if (checkNetworkType.isOnline()) {
                        if (currentTvshowsBanners.getIsAd() == 1) {
                            if (!currentTvshowsBanners.getAdUrl().equalsIgnoreCase("")) {
                                Intent intent = new Intent(context, AdsWebViewActivity.class);
                                intent.putExtra("url", currentTvshowsBanners.getAdUrl());
                                context.startActivity(intent);
                            }

                        }
                    } else {
                        Snackbar.make(context.findViewById(android.R.id.content), context.getResources().getString(R.string.no_internet_message), Snackbar.LENGTH_LONG).show();
                    }

                }

            }
        });

        // The returned view is the page key, and destroyItem later removes this same view from the
        // container.
        container.addView(view, 0);


        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
