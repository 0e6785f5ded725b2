/*
 * Shows the signed-in user's purchases in tabs, one tab per purchase kind. onCreate reads the user
 * from Realm, builds the bearer header and, if the device is online, asks PurchasedItemsPresImpl
 * for the list; PurchasedItemsModel fetches it and the presenter passes the result back to
 * onFinishedGettingPurchasedItems or onErrorGettingPurchasedItems. The result goes into
 * ViewPagerAdapter, which hands each tab's fragment its list through an argument bundle. The
 * notification badge is kept in step with MainApplication.notificationCount over EventBus,
 * registered in onCreate and unregistered in onDestroy. onPause and onResume together send the
 * user back to the splash screen after a long enough absence.
 */
package com.caltelix.nettv.nettvapp.ott.purchased;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.design.widget.Snackbar;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caltelix.nettv.nettvapp.MainApplication;
import com.caltelix.nettv.nettvapp.R;
import com.caltelix.nettv.nettvapp.ott.entity.User;
import com.caltelix.nettv.nettvapp.ott.entity.purchaseditems.PurchasedItems;
import com.caltelix.nettv.nettvapp.ott.notification.NotificationActivity;
import com.caltelix.nettv.nettvapp.ott.realmoperations.RealmRead;
import com.caltelix.nettv.nettvapp.ott.splash.SplashScreenActivity;
import com.caltelix.nettv.nettvapp.ott.utils.CheckNetworkType;
import com.caltelix.nettv.nettvapp.ott.utils.CustomViewPager;
import com.caltelix.nettv.nettvapp.ott.utils.LinkConfig;

import io.realm.Realm;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

/**
 * The Class PurchasedItemsActivity.
 */
public class PurchasedItemsActivity extends AppCompatActivity
        implements PurchasedItemsApiInterface.PurchasedItemsView {

    /**
     * Header value "Bearer " plus the user's token, set in onCreate and reused by the retry
     * action; being static, each new instance's onCreate overwrites it.
     */
    static String AUTHORIZATION;
    @BindView(R.id.ham_menu)
    ImageView ham_menu;
    @BindView(R.id.purchasedTabs)
    TabLayout purchasedTabs;
    @BindView(R.id.purchasedViewpager)
    CustomViewPager purchasedViewpager;
    @BindView(R.id.purchasedProgress)
    ProgressBar purchasedProgress;
    @BindView(R.id.adFrame)
    FrameLayout adFrame;
    @BindView(R.id.gad_bottom)
    LinearLayout adLinlay;
    @BindView(R.id.nitvAdImageView)
    ImageView nitvAdImageView;
    @BindView(R.id.number_notification)
    TextView notificationNumber;
    @BindView(R.id.frame_notificaion)
    FrameLayout frameNotification;
    ViewPagerAdapter viewPagerAdapter;
    PurchasedItemsPresImpl purchasedItemsPres;
    int id;
    User user;
    Realm realm;
    private MainApplication mainApplication;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_purchased_items);
        ButterKnife.bind(this);

        mainApplication = (MainApplication) getApplicationContext();
        // onCreate expects RealmRead.findUser to return a stored user, since its fields are read
        // straight away.
        realm = Realm.getDefaultInstance();
        user = RealmRead.findUser(realm);
        id = user.getUserId();
        // For a token "abc" this gives "Bearer abc".
        AUTHORIZATION = "Bearer " + user.getToken();

        // Guest users get no notification entry at all.
        if (user.getUserType().equalsIgnoreCase(LinkConfig.LOGIN_GUEST))
            frameNotification.setVisibility(View.GONE);

        if (mainApplication.notificationCount == 0) {
            notificationNumber.setVisibility(View.GONE);
        } else {
            // Concatenating with "" passes text, e.g. 3 becomes "3"; setText with a bare int would
            // be read as a string resource id.
            notificationNumber.setText("" + mainApplication.notificationCount);
            notificationNumber.setVisibility(View.VISIBLE);
        }

        //EVENTBUS REGISTER FOR NOTIFICATION ONLY
        EventBus.getDefault().register(this);

        frameNotification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PurchasedItemsActivity.this, NotificationActivity.class);

                // Clearing the count and posting the application object tells every subscriber,
                // this one included, that nothing is pending; onMessageEvent ignores zero, so the
                // badge stays hidden.
                notificationNumber.setVisibility(View.GONE);
                mainApplication.notificationCount = 0;
                EventBus.getDefault().post(mainApplication);

                startActivity(intent);
            }
        });

        purchasedItemsPres = new PurchasedItemsPresImpl(this);
        // When offline the fetch is not tried; the indefinite Snackbar's Retry restarts from the
        // splash screen and finishes this activity instead of fetching again here.
        if (new CheckNetworkType(this).isOnline()) {
            purchasedItemsPres.getPurchasedItems(AUTHORIZATION);
        } else {
            Snackbar.make(findViewById(android.R.id.content), "No Internet Connection!",
                    Snackbar.LENGTH_INDEFINITE)
                    .setAction("Retry", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(PurchasedItemsActivity.this, SplashScreenActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                            finish();
                        }
                    }).show();
        }

        ham_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The menu icon behaves as a back button on this screen.
                onBackPressed();
            }
        });

        // Only non-premium users see a banner; isNitvBannerAd chooses between the two ad loaders,
        // both of which fill adLinlay.
        if (user.getPremium() != true) {
            adFrame.setVisibility(View.VISIBLE);
            if (mainApplication.isNitvBannerAd()) {
                //show nitv ads
                mainApplication.loadNitvBannerAd(this, adLinlay,
                        mainApplication.getNitvBannerAdCode(),
                        mainApplication.getAdMobBannerAdCode(), nitvAdImageView);
            } else {
                //show admob ads
                mainApplication.loadAdMobBannerAd(this, adLinlay,
                        mainApplication.getAdMobBannerAdCode());
            }
        } else
            adFrame.setVisibility(View.GONE);
    }

    @Override
    public void onDestroy() {
        //EVENTBUS UNREGISTER
        EventBus.getDefault().unregister(this);
        // Unregistering balances the register call in onCreate, so the bus stops delivering events
        // to a destroyed activity and drops its reference.
        super.onDestroy();
    }

    /**
     * Runs on the main thread because it touches views; a zero count leaves the badge as it is,
     * since clearing is done by the notification click handler.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MainApplication Event) {
        //EVENT BUS GET MESSAGE HERE
        if (Event.notificationCount != 0) {
            notificationNumber.setVisibility(View.VISIBLE);
            notificationNumber.setText("" + Event.notificationCount);
        }
    }

    /**
     * On finished getting purchased items.
     *
     * @param purchasedItems the purchased items
     */
    @Override
    public void onFinishedGettingPurchasedItems(PurchasedItems purchasedItems) {
        // The order of titles must match the position mapping in ViewPagerAdapter.getItem.
        String[] titleList = new String[]{"Channels", "Movies", "Channels Package", "Movies Package"};

        // Facebook and normal logins get a fifth tab, Koseli, placed first; other user types get
        // the four tabs above.
        if (user.getUserType().equalsIgnoreCase(LinkConfig.LOGIN_FACEBOOK) || user.getUserType().equalsIgnoreCase(LinkConfig.LOGIN_NORMAL)) {
            titleList = new String[]{"Koseli", "Channels", "Movies", "Channels Package", "Movies Package"};
        }

        viewPagerAdapter = new ViewPagerAdapter(this, getSupportFragmentManager(), purchasedItems, user, titleList);
        purchasedViewpager.setAdapter(viewPagerAdapter);
        // Swiping is turned off, so pages change only through the tabs.
        purchasedViewpager.setPagingEnabled(false);
        purchasedViewpager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(purchasedTabs));
        purchasedTabs.setupWithViewPager(purchasedViewpager);
        // The tabs and pager are shown only once the adapter holds data, replacing the progress
        // bar.
        purchasedProgress.setVisibility(View.GONE);
        purchasedTabs.setVisibility(View.VISIBLE);
        purchasedViewpager.setVisibility(View.VISIBLE);
    }

    /**
     * On error getting purchased items.
     *
     * @param msg the msg
     */
    @Override
    public void onErrorGettingPurchasedItems(String msg) {
        // The Retry action shows the progress bar again and repeats the same request with the
        // stored header; the bar is hidden meanwhile so the message is not covered.
        Snackbar.make(findViewById(android.R.id.content), msg, Snackbar.LENGTH_INDEFINITE)
                .setAction("Retry", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        purchasedProgress.setVisibility(View.VISIBLE);
                        purchasedItemsPres.getPurchasedItems(AUTHORIZATION);
                    }
                }).show();
        purchasedProgress.setVisibility(View.GONE);
    }

    @Override
    protected void onPause() {

        super.onPause();

        // The time of leaving is stored in the application so onResume can measure the absence.
        mainApplication.setBackgroundTimeOutForUpdate(System.currentTimeMillis());
        Timber.d("onPause: "+mainApplication.getBackgroundTimeOutForUpdate());
    }

    @Override
    protected void onResume() {

        super.onResume();

        // If the gap since the stored time exceeds timeInBackgroungForRestart, e.g. a gap of 15000
        // ms against a limit of 10000 ms, the app restarts at the splash screen with a cleared
        // task and this activity finishes.
        if (System.currentTimeMillis() - mainApplication.getBackgroundTimeOutForUpdate()
                > mainApplication.timeInBackgroungForRestart) {
            Timber.d("onResume:inbackground more than 10 secs");
            Intent intent = new Intent(PurchasedItemsActivity.this, SplashScreenActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                    | Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        } else
            Timber.d("onResume: not in background");
    }

    /**
     * The Class ViewPagerAdapter.
     */
    public class ViewPagerAdapter extends FragmentStatePagerAdapter {

        /**
         * The purchased items.
         */
        PurchasedItems purchasedItems;

        /**
         * The title list.
         */
        String[] titleList;

        /**
         * Instantiates a new view pager adapter.
         *
         * @param context        the context
         * @param fm             the fm
         * @param purchasedItems the purchased items
         * @param user           the user
         * @param titleList      the tab titles; with four titles there is no Koseli tab,
         *                       otherwise the Koseli tab comes first
         */
        public ViewPagerAdapter(Context context, FragmentManager fm, PurchasedItems purchasedItems,
                                User user, String[] titleList) {
            // The context and user arguments are not kept; only the items and titles are used.
            super(fm);
            this.purchasedItems = purchasedItems;
            this.titleList = titleList;
        }

        @Override
        public int getCount() {
            // One page per title, so four or five.
            return titleList.length;
        }

        @Override
        public Fragment getItem(int position) {

            Fragment fragment = null;
            Bundle bundle = new Bundle();
            // With four titles the Koseli tab is absent, so each position is shifted up by one:
            // tab 1 "Movies" becomes case 2 and gets MoviePurchasedFragment; with five titles
            // position 1 stays 1 and gets ChannelPurchasedFragment.
            if (titleList.length == 4) {
                position = position + 1;
            }
            if (position == 0) {

                fragment = new KoseliFragment();
                // The Koseli tab gets the same single-channel list as the Channels tab; each cast
                // requires the getter to return an ArrayList of Parcelable items.
                bundle.putParcelableArrayList("channelList", (ArrayList<? extends Parcelable>) purchasedItems.getSingleChannels());

            } else if (position == 1) {

                fragment = new ChannelPurchasedFragment();
                bundle.putParcelableArrayList("channelList", (ArrayList<? extends Parcelable>) purchasedItems.getSingleChannels());

            } else if (position == 2) {

                fragment = new MoviePurchasedFragment();
                bundle.putParcelableArrayList("movieList", (ArrayList<? extends Parcelable>) purchasedItems.getSingleMovies());

            } else if (position == 3) {

                fragment = new ChannelPackagePurchasedFragment();
                bundle.putParcelableArrayList("channelPackageList", (ArrayList<? extends Parcelable>) purchasedItems.getChannelPackages());

            } else if (position == 4) {

                fragment = new MoviePackagePurchasedFragment();
                bundle.putParcelableArrayList("moviePackageList", (ArrayList<? extends Parcelable>) purchasedItems.getMoviePackages());

            }
            // The list travels in the arguments so that a fragment recreated by
            // FragmentStatePagerAdapter after state restore still has its data.
            fragment.setArguments(bundle);

            return fragment;

        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Titles are indexed without the shift used in getItem, because the four-title array
            // already leaves Koseli out.
            return titleList[position];
        }
    }

}
