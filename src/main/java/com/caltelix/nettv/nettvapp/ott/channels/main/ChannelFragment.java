/*
 * Runs the live TV screen: a rotating banner slider, featured channel rows, a tab pager of channel
 * categories, a toolbar channel search and a notification badge. On view creation it reads the
 * user, cached channels and update flags from Realm. It then either renders the cache through
 * loadOfflineData or starts a fetch chain: setChannelList stores categories and asks for featured
 * channels, setChannelFeatured stores them and asks for banners, and setBanners stores banners and
 * renders. A single-channel purchase is kept in static fields between buyChannel and the buy
 * callbacks. EventBus events on the main thread refresh pages, featured rows, ads and the badge.
 */
package com.caltelix.nettv.nettvapp.ott.channels.main;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.Snackbar;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.MenuItemCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elconfidencial.bubbleshowcase.BubbleShowCase;
import com.elconfidencial.bubbleshowcase.BubbleShowCaseBuilder;
import com.elconfidencial.bubbleshowcase.BubbleShowCaseListener;
import com.elconfidencial.bubbleshowcase.BubbleShowCaseSequence;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.caltelix.nettv.nettvapp.MainActivity;
import com.caltelix.nettv.nettvapp.MainApplication;
import com.caltelix.nettv.nettvapp.R;
import com.caltelix.nettv.nettvapp.common.ShowAlertDialogForLogin;
import com.caltelix.nettv.nettvapp.ott.ReloaderInterface;
import com.caltelix.nettv.nettvapp.ott.adapter.channel.AutoScrollChannelAdapter;
import com.caltelix.nettv.nettvapp.ott.adapter.channel.ChannelRecyclerViewAdapter;
import com.caltelix.nettv.nettvapp.ott.channels.ChannelApiInterface;
import com.caltelix.nettv.nettvapp.ott.channels.playing.ChannelPlayingActivity;
import com.caltelix.nettv.nettvapp.ott.entity.ShowCaseCount;
import com.caltelix.nettv.nettvapp.ott.entity.User;
import com.caltelix.nettv.nettvapp.ott.entity.VersionCheck;
import com.caltelix.nettv.nettvapp.ott.entity.ads.GridAdsLoaded;
import com.caltelix.nettv.nettvapp.ott.entity.channels.Channel;
import com.caltelix.nettv.nettvapp.ott.entity.channels.ChannelBanners;
import com.caltelix.nettv.nettvapp.ott.entity.channels.ChannelFeatured;
import com.caltelix.nettv.nettvapp.ott.entity.channels.ChannelsData;
import com.caltelix.nettv.nettvapp.ott.entity.channels.ChannelsObjectData;
import com.caltelix.nettv.nettvapp.ott.entity.payment.SingleChannelBuyFailureData;
import com.caltelix.nettv.nettvapp.ott.entity.payment.SingleChannelBuySucessData;
import com.caltelix.nettv.nettvapp.ott.entity.userbalance.UserBalance;
import com.caltelix.nettv.nettvapp.ott.notification.NotificationActivity;
import com.caltelix.nettv.nettvapp.ott.package_new_design.PackageNewDesignActivity;
import com.caltelix.nettv.nettvapp.ott.payment.PaymentApiInterface;
import com.caltelix.nettv.nettvapp.ott.payment.buy.SingleChannelBuyPresImpl;
import com.caltelix.nettv.nettvapp.ott.realmoperations.RealmRead;
import com.caltelix.nettv.nettvapp.ott.splash.SplashScreenActivity;
import com.caltelix.nettv.nettvapp.ott.userbalance.UserBalanceApiInterface;
import com.caltelix.nettv.nettvapp.ott.userbalance.UserBalancePresImpl;
import com.caltelix.nettv.nettvapp.ott.utils.AutoScrollViewPager;
import com.caltelix.nettv.nettvapp.ott.utils.BuyDialog;
import com.caltelix.nettv.nettvapp.ott.utils.CheckNetworkType;
import com.caltelix.nettv.nettvapp.ott.utils.LinkConfig;
import com.caltelix.nitvadnetwork.nitvad.NitvAds;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import me.relex.circleindicator.CircleIndicator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

/**
 * Serves as the view for the channel, user balance and single-channel purchase presenters, as the
 * confirm listener of the buy dialog, and as the reload target. It also listens to app bar offsets
 * so pull-to-refresh works only while the bar is fully expanded.
 */
public class ChannelFragment extends Fragment implements AppBarLayout.OnOffsetChangedListener, ReloaderInterface, ChannelApiInterface.ChannelView, PaymentApiInterface.SingleChannelBuyView, UserBalanceApiInterface.UserBalanceView, BuyDialog.SingleChannelBuyConformListener {
    /**
     * Holds the simple class name, used as the tag for the Log calls below.
     */
    final String TAG = getClass().getSimpleName();
    User user;
    /**
     * Per-category page data built by channelsDataToObject, without ads; it is handed to the pager
     * adapter when loadOfflineData creates one.
     */
    List<ChannelsObjectData> channelsObjectData;
    /**
     * Opened in onCreateView, replaced in setChannelList and closed in onDestroy; every query and
     * write transaction in this fragment runs on this instance.
     */
    Realm realm;
    View view;
    /**
     * Order of the featured row titles; channelHash maps each title to its channels, and both are
     * passed to the recycler adapter together.
     */
    List<String> keyHash;
    ArrayList<Channel> channels;
    HashMap<String, ArrayList<Channel>> channelHash;
    /**
     * Holds the channel picked from the search list; its last element is the one
     * onSingleChannelBuyConform buys.
     */
    ArrayList<Channel> searchedChannels;
    UserBalancePresImpl userBalancePres;
    @BindView(R.id.txt_updating_message)
    TextView mUpdatingTextView;
    @BindView(R.id.search_overlay_relative)
    RelativeLayout searchOverlayRelative;
    @BindView(R.id.title_menu)
    TextView mMenuTextView;
    @BindView(R.id.appBar)
    AppBarLayout appBarLayout;
    /**
     * offlineSearch fills this list and searchMovieNameList together, so one index points to a
     * channel and its name. The exception is a search with no match: this list then stays empty
     * while the name list holds one "not found" line.
     */
    List<Channel> searchResultList = new ArrayList<>();
    ArrayList<String> searchMovieNameList = new ArrayList<>();
    ArrayAdapter<String> searchAdapter;
    @BindView(R.id.search_listview)
    ListView searchListView;
    @BindView(R.id.frame_notificaion)
    FrameLayout frameNotification;
    @BindView(R.id.number_notification)
    TextView notificationNumber;
    MainApplication mainApplication;
    //Auto Scrolling viewpager
    @BindView(R.id.channelslider)
    AutoScrollViewPager channelslider;
    @BindView(R.id.indicator)
    CircleIndicator indicator;
    //For recyclerview
    @BindView(R.id.channel_recycler_view)
    RecyclerView channelRecyclerView;
    @BindView(R.id.channel_categories)
    TabLayout channel_categories_tablayout;
    @BindView(R.id.channel_list)
    ViewPager channel_list_viewpager;
    @BindView(R.id.pullToRefresh)
    SwipeRefreshLayout pullToRefresh;
    ViewPagerAdapter fragmentPagerAdapter;

    AutoScrollChannelAdapter img_adapter;
    ChannelRecyclerViewAdapter adapter;
    /**
     * Current category list, replaced by loadOfflineData and by the List<ChannelsData> event.
     * Search, playback, page building and ad merging all index into it.
     */
    List<ChannelsData> channelsDatasNew;
    ChannelPresImpl channelPres;
    String headerTitle;

    int id;

    /**
     * Static so the static buyChannel can send it; onCreateView sets it to the raw token for
     * guests and to "Bearer " plus the token for every other user type.
     */
    static String AUTHORIZATION;
    //SingleChannel Buy Mechanism
    static SingleChannelBuyPresImpl singleChannelBuyPres;
    /**
     * Public and static so buyChannel and the callbacks can toggle it; it is reassigned from each
     * newly inflated view.
     */
    public static ProgressBar channel_progress;
    /**
     * newPosition, newChannels, newChannelsData and newTabPos hold the purchase in progress:
     * buyChannel writes them and onFinishedGettingBuyData reads them. Because they are static,
     * only one pending purchase is tracked at a time.
     */
    static int newPosition;
    static List<Channel> newChannels;
    static List<ChannelsData> newChannelsData;
    static int newTabPos;
    /**
     * Set by loadOfflineData; while false, onCreateOptionsMenu leaves the search action disabled,
     * so searching cannot run before channelsDatasNew exists.
     */
    boolean isDataLoaded;

    @BindView(R.id.search_product_tour)
    SearchView searchViewTour;

    SearchView searchView;
    MenuItem searchViewItem;

    /**
     * These static fields receive the ad objects copied from MainApplication before the ads are
     * placed into the category page lists.
     */
    public static NitvAds nitvGridAds;
    public static NitvAds nitvGridLargeAds;
    public static Ad nativeGridAds, nativeGridLargeAds;

    /**
     * adsLoadedNativeGrid blocks later in-house ad merges and stops onResume from reloading ads
     * once the native ads are on the pages; onCreateView resets both flags.
     */
    public boolean adsLoadedNitvGrid, adsLoadedNativeGrid;
    /**
     * Number of categories counted by the last channelsDataToObject run; both ad-merging loops go
     * over this many categories of channelsDatasNew.
     */
    private int noOfNativeAds;
    /**
     * False on the first onResume after view creation, so ads are not reloaded then; later resumes
     * reload them only if the native ads were not merged.
     */
    boolean shouldExecuteOnResume;

    public ChannelFragment() {

    }

    /***
     * For buying new channel
     * @param position
     * @param channels
     * @param newTabPos
     */
    public static void buyChannel(String buyType, int position, List<Channel> channels, List<ChannelsData> channelsData, int newTabPos, String paymentType, String paymentOption) {
        // Shown here and hidden by whichever buy callback answers: success, failure or error.
        channel_progress.setVisibility(View.VISIBLE);

        // Stored so onFinishedGettingBuyData can update the bought channel and open the player at
        // the same list position and tab.
        newPosition = position;
        newChannels = channels;
        newChannelsData = channelsData;
        ChannelFragment.newTabPos = newTabPos;

        // Depends on onCreateView having run, because that method creates singleChannelBuyPres and
        // sets AUTHORIZATION. The channel id is taken from channels at the given position.
        singleChannelBuyPres.getBuyData(AUTHORIZATION, buyType, channels.get(position).getChannelId(), paymentType, paymentOption);

    }

    //Display Tour Guide
    public static BubbleShowCaseBuilder showGuide(Activity activity,
                                                  String title,
                                                  String description,
                                                  View target,
                                                  String guideKey) {

        // showOnce(guideKey) lets the library show each key's bubble only one time. Each of the
        // four listener actions simply dismisses the bubble, so any tap closes it.
        return new BubbleShowCaseBuilder(activity)
                .description(description)
                .targetView(target)
                .backgroundColorResourceId(R.color.colorAccent)
                .showOnce(guideKey)
                .textColor(Color.WHITE)
                .listener(new BubbleShowCaseListener() {
                    @Override
                    public void onTargetClick(BubbleShowCase bubbleShowCase) {
                        bubbleShowCase.dismiss();
                    }

                    @Override
                    public void onCloseActionImageClick(BubbleShowCase bubbleShowCase) {
                        bubbleShowCase.dismiss();
                    }

                    @Override
                    public void onBackgroundDimClick(BubbleShowCase bubbleShowCase) {
                        bubbleShowCase.dismiss();
                    }

                    @Override
                    public void onBubbleClick(BubbleShowCase bubbleShowCase) {
                        bubbleShowCase.dismiss();
                    }
                });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        Timber.d("onCreate: ");
        super.onCreate(savedInstanceState);

        try {
            // Needed so the host calls onCreateOptionsMenu and the search action appears in this
            // fragment's toolbar.
            setHasOptionsMenu(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        /** Inflate the layout for this fragment */

        view = inflater.inflate(R.layout.fragment_channel, container, false);

        // Binds the @BindView fields; every field use below depends on it.
        ButterKnife.bind(this, view);
        // The fragment is not kept across configuration changes, so a rotation runs onCreateView
        // again with a fresh Realm, presenters and EventBus registration.
        setRetainInstance(false);

        mMenuTextView.setText("LIVE TV");

        // Registers the @Subscribe methods below; each of them receives events on the main thread.
        EventBus.getDefault().register(this);

        mainApplication = (MainApplication) getActivity().getApplicationContext();
        searchViewTour.setVisibility(View.GONE);
        // Reset on every view creation, so ads are merged again into the newly built pages.
        adsLoadedNativeGrid = adsLoadedNitvGrid = shouldExecuteOnResume = false;


        ((AppCompatActivity) getActivity()).setSupportActionBar((Toolbar) view.findViewById(R.id.toolbar));
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayShowTitleEnabled(false);


        // Overwrites the static progress bar with the one in this view, so static callers always
        // act on the newest screen.
        channel_progress = view.findViewById(R.id.channel_progress);
        // Stays hidden until loadOfflineData has data to show in it.
        appBarLayout.setVisibility(View.GONE);

        // Closes any Realm left over from an earlier view before opening a new default instance.
        if (realm != null && !realm.isClosed()) {
            realm.close();
        }
        realm = Realm.getDefaultInstance();
        // The code below uses user without a null check, so a stored user record is required
        // before this screen opens.
        user = RealmRead.findUser(realm);

        RealmResults<ShowCaseCount> showCaseCountRealmResults = realm.where(ShowCaseCount.class).findAll();
        final ShowCaseCount showCaseCount = realm.where(ShowCaseCount.class).findFirst();

        final ShowCaseCount newShowCaseCount = new ShowCaseCount();

        // On first run an unshown record is stored; otherwise the stored flag is copied into the
        // unmanaged object, which later writes replace.
        if (showCaseCount == null) {
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    newShowCaseCount.setLiveTVshowCaseShown(false);
                    realm.insertOrUpdate(newShowCaseCount);
                }
            });
        } else {
            newShowCaseCount.setLiveTVshowCaseShown(showCaseCount.isLiveTVshowCaseShown());
        }

        // For a non-guest user who has not seen the tour, the record is rewritten as shown before
        // the tour starts, so it will not repeat even if the tour is cut short. The tour points
        // first at the notification icon and then at the tour search view.
        if (!user.getUserType().equalsIgnoreCase(LinkConfig.LOGIN_GUEST) && !newShowCaseCount.isLiveTVshowCaseShown()) {
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    realm.delete(ShowCaseCount.class);

                    newShowCaseCount.setLiveTVshowCaseShown(true);
                    realm.insertOrUpdate(newShowCaseCount);
                }
            });

            searchViewTour.setVisibility(View.VISIBLE);
            //Notification and Search Tour guide
            final BubbleShowCaseSequence doMultipleSequenceOneByOne = new BubbleShowCaseSequence()
                    .addShowCase(showGuide(getActivity(), "Notification", "Keep updated with latest happenings", frameNotification, "notificaition"))
                    .addShowCase(showGuide(getActivity(), "Notification", "Quick search for your favorite TV Channels", searchViewTour, "search"));
            doMultipleSequenceOneByOne.show();
            mainApplication.liveTvTourCount++;
        }

        // After 20000 ms (20 seconds) the tour search view is hidden, whether or not the tour was
        // shown.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                searchViewTour.setVisibility(View.GONE);
            }

        }, 20000);

        id = user.getUserId();

        //Authorization
        if (user.getUserType().equalsIgnoreCase(LinkConfig.LOGIN_GUEST)) {
            // Guests get no notification icon.
            frameNotification.setVisibility(View.GONE);
            AUTHORIZATION = user.getToken();
        } else {
            AUTHORIZATION = "Bearer " + user.getToken();
        }

        // Each presenter takes this fragment as its view, so results come back through the
        // callback methods below.
        channelPres = new ChannelPresImpl(this);
        userBalancePres = new UserBalancePresImpl(this);
        singleChannelBuyPres = new SingleChannelBuyPresImpl(this);

        VersionCheck versionCheck = realm.where(VersionCheck.class).findFirst();
        // The flag is set before CheckNetworkType is built, in the same order onResume uses.
        CheckNetworkType.flagForFragment = "Channels";
        final CheckNetworkType checkNetworkType = new CheckNetworkType(getActivity());

        // Badge shows the application-wide unread count; zero hides it.
        if (mainApplication.notificationCount == 0) {
            notificationNumber.setVisibility(View.GONE);
        } else {
            notificationNumber.setText(mainApplication.notificationCount + "");
            notificationNumber.setVisibility(View.VISIBLE);
        }

        RealmResults<ChannelsData> channelList = realm.where(ChannelsData.class).findAll();
        ChannelBanners channelBanners = realm.where(ChannelBanners.class).findFirst();
        ChannelFeatured featuredChannels = realm.where(ChannelFeatured.class).findFirst();

        // A message passed in the host activity's "buy_package" extra is shown once as a snackbar.
        String packageInfo = getActivity().getIntent().getStringExtra("buy_package");

        if (packageInfo != null && !packageInfo.equalsIgnoreCase("")) {
            try {
                Snackbar.make(view, packageInfo, Snackbar.LENGTH_SHORT).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        // Online with every update flag false and a full cache shows the cache; online with any
        // flag set fetches fresh data with the progress bar and update message. Offline with a
        // full cache shows the cache; offline without one shows a retry snackbar that stays until
        // acted on.
        if (checkNetworkType.isOnline()) {

            try {
                // The message only depends on which flag is set; any exception here, for example a
                // missing version record, falls back to the generic text.
                if (versionCheck.ismChannelPackageUpdateCheck()) {
                    mUpdatingTextView.setText("Please wait... \n Updating package channels...");
                } else if (versionCheck.isUpdateChannelData() || versionCheck.isUpdateBannerDataChannel() || user.isUpdateChannelData()) {
                    Timber.d("versioncheck" + versionCheck.isUpdateChannelData() + ":::" + versionCheck.isUpdateBannerDataChannel() + "::::" + user.isUpdateChannelData());
                    mUpdatingTextView.setText("Please wait... \n Updating channels...");
                } else {
                    if (versionCheck.ismNcellPackageUpdateCheck()) {
                        mUpdatingTextView.setText("Please wait... \n Updating Package Channels...");
                    } else {
                        mUpdatingTextView.setText("Please wait... \n Updating Channels...");
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                mUpdatingTextView.setText("Please wait... \n Updating Channels...");
            }

            // All four version flags and the user's own update flag must be false for the cache to
            // be used.
            if (!versionCheck.ismChannelPackageUpdateCheck() && !versionCheck.isUpdateChannelData() && !versionCheck.isUpdateBannerDataChannel() && !versionCheck.ismNcellPackageUpdateCheck() && !user.isUpdateChannelData()) {
                // The cache counts as complete only with at least one category plus a stored
                // banner record and a stored featured record; otherwise the data is fetched
                // anyway.
                if (channelList.size() != 0 && channelBanners != null && featuredChannels != null) {
                    loadOfflineData();
                } else {
                    channelPres.getChannelList(AUTHORIZATION, "channels");
                }
            } else {
                // Only this branch shows the progress bar and the update message; loadOfflineData
                // hides both when the chain ends.
                channelPres.getChannelList(AUTHORIZATION, "channels");
                ChannelFragment.channel_progress.setVisibility(View.VISIBLE);
                mUpdatingTextView.setVisibility(View.VISIBLE);
            }

        } else {
            if (channelList.size() != 0 && channelBanners != null && featuredChannels != null) {
                loadOfflineData();

            } else {
                Snackbar snackbar = Snackbar
                        .make(getActivity().findViewById(android.R.id.content), "No Internet Connection!", Snackbar.LENGTH_INDEFINITE)
                        .setAction("Retry", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Retry restarts the app from the splash screen in a new, cleared
                                // task instead of retrying here.
                                Intent intent = new Intent(getActivity(), SplashScreenActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(intent);
                                getActivity().finish();
                            }
                        });
                snackbar.show();
            }
        }

        // Opening notifications zeroes the shared count and posts the application object.
        // Subscribers then see zero; the badge handler here only acts on a nonzero count, so the
        // badge stays hidden.
        frameNotification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(getActivity(), NotificationActivity.class);
                notificationNumber.setVisibility(View.GONE);
                mainApplication.notificationCount = 0;
                EventBus.getDefault().post(mainApplication);

                startActivity(intent);
            }
        });


        //Overlay on Search View to collapse
        searchOverlayRelative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.d("ChannelFragment", "onClick: searchOverlayRelative");
                searchView.clearFocus();
                if (!searchView.isIconified()) {
                    searchView.setIconified(true);  // iconifies (closes) the SearchView
                    searchView.onActionViewCollapsed();
                    MenuItemCompat.collapseActionView(searchViewItem);

                }
                searchListView.setVisibility(View.GONE);
                searchOverlayRelative.setVisibility(View.GONE);
                searchMovieNameList.clear();
                if (searchAdapter != null) {
                    searchAdapter.notifyDataSetChanged();
                }
            }

        });


        //For Pull to Refresh

        pullToRefresh.setEnabled(true);
        // The refresh spinner is drawn between 200 and 300 pixels from the top, below the toolbar
        // area.
        pullToRefresh.setProgressViewOffset(true, 200, 300);
        pullToRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh asks for the balance and restarts the whole channel fetch chain. The
                // spinner is stopped by loadOfflineData at the end of the chain or by onError.
                if (checkNetworkType.isOnline()) {
                    userBalancePres.getUserBalanceData(AUTHORIZATION);
                    channelPres.getChannelList(AUTHORIZATION, "channels");
                } else {
                    pullToRefresh.setRefreshing(false);
                    Snackbar.make(view, getActivity().getResources().getString(R.string.no_internet_message), Snackbar.LENGTH_LONG).show();
                }
            }
        });
        return view;
    }

    /**
     * Builds the same one-shot bubble as showGuide, and also hides the given overlay view on any
     * of the four dismiss actions.
     */
    private BubbleShowCaseBuilder showLast(Activity activity,
                                           String title,
                                           String description,
                                           View target, final View searchOverlayRelative,
                                           String guideKey) {

        return new BubbleShowCaseBuilder(activity)
                .description(description)
                .targetView(target)
                .backgroundColorResourceId(R.color.colorAccent)
                .showOnce(guideKey)
                .textColor(Color.WHITE)
                .listener(new BubbleShowCaseListener() {
                    @Override
                    public void onTargetClick(BubbleShowCase bubbleShowCase) {
                        searchOverlayRelative.setVisibility(View.GONE);
                        bubbleShowCase.dismiss();
                    }

                    @Override
                    public void onCloseActionImageClick(BubbleShowCase bubbleShowCase) {
                        searchOverlayRelative.setVisibility(View.GONE);
                        bubbleShowCase.dismiss();
                    }

                    @Override
                    public void onBackgroundDimClick(BubbleShowCase bubbleShowCase) {
                        searchOverlayRelative.setVisibility(View.GONE);
                        bubbleShowCase.dismiss();
                    }

                    @Override
                    public void onBubbleClick(BubbleShowCase bubbleShowCase) {
                        searchOverlayRelative.setVisibility(View.GONE);
                        bubbleShowCase.dismiss();
                    }
                });
    }

    //Displaying Search in toolbar
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        Timber.d("onCreateOptionsMenu: ");
        inflater.inflate(R.menu.search_menu_item, menu);
        // The search view is the action view of the inflated search menu item.
        searchViewItem = menu.findItem(R.id.action_search);
        searchView = (SearchView) MenuItemCompat.getActionView(searchViewItem);
        searchView.setQueryHint("Enter a channel name");
        // Search stays disabled until loadOfflineData has loaded channelsDatasNew, which it reads;
        // loadOfflineData then enables the item if the menu already exists.
        if (!isDataLoaded) {
            searchViewItem.setEnabled(false);
        }


        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                Timber.d("onQueryTextSubmit: ");

                // Returns false so the SearchView still runs its default submit handling after the
                // list is filled.
                offlineSearch(query);
                searchListView.setVisibility(View.VISIBLE);
                if (searchAdapter != null) {
                    searchAdapter.notifyDataSetChanged();
                }
                return false;
            }


            @Override
            public boolean onQueryTextChange(String query) {
                Timber.d("onQueryTextChange: ");


                // Each text change starts from an empty, hidden list; only a query of one or more
                // characters refills it.
                searchMovieNameList.clear();
                searchListView.setVisibility(View.GONE);

                if (query.length() >= 1) {

                    offlineSearch(query);

                    searchListView.setVisibility(View.VISIBLE);

                    // A new adapter over searchMovieNameList is set on every keystroke, so the
                    // list always shows the latest offlineSearch result.
                    searchAdapter = new ArrayAdapter<String>(getContext(),
                            R.layout.search_single_item_for_listview, R.id.movie_name, searchMovieNameList);


                    searchListView.setAdapter(searchAdapter);

                    // Nested scrolling on a ListView needs API level 21 (Lollipop) or newer.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        searchListView.setNestedScrollingEnabled(true);
                    }
                    searchAdapter.notifyDataSetChanged();

                    // The click handler maps the clicked position into searchResultList, which
                    // offlineSearch kept aligned with the shown names.
                    searchListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {

                            // Guests get the login dialog instead of playback or purchase.
                            if (user.getUserType().equalsIgnoreCase(LinkConfig.LOGIN_GUEST)) {
                                ShowAlertDialogForLogin.showAlertDailog(getActivity());

                            } else {

                                Timber.d("onItemClick: position: %s", position);

                                // With no match the list shows only the "not found" line and
                                // searchResultList is empty, so a tap on that line does nothing.
                                if (!searchResultList.isEmpty()) {

                                    searchedChannels = new ArrayList<>();
                                    searchedChannels.add(searchResultList.get(position));

                                    int categoryPosition = 0;

                                    // categoryPosition ends as the last category that holds a
                                    // channel with this id, because the loop does not stop at the
                                    // first match. It stays 0 when none matches. For example, a
                                    // channel listed in categories 1 and 3 gives 3. The loop below
                                    // sets it again to the category it takes the index from.
                                    for (int c = 0; c < channelsDatasNew.size(); c++) {
                                        for (int k = 0; k < channelsDatasNew.get(c).getChannels().size(); k++) {
                                            if (searchedChannels.get(searchedChannels.size() - 1).getChannelId() == channelsDatasNew.get(c).getChannels().get(k).getChannelId()) {
                                                categoryPosition = c;

                                            }
                                        }
                                    }


                                    //Getting the tab pos of channel index in tab
                                    Channel searchedChannel = searchResultList.get(position);
                                    // Index of the channel inside the first category whose list
                                    // contains it, and that category. The player uses this as its
                                    // starting position.
                                    int tabPosForChannel = 0;
                                    for (ChannelsData channelsData : channelsDatasNew) {
                                        if (channelsData.getChannels().contains(searchedChannel)) {
                                            tabPosForChannel = channelsData.getChannels().indexOf(searchedChannel);
                                            categoryPosition = channelsDatasNew.indexOf(channelsData);
                                            break;
                                        }
                                    }

                                    // A channel with purchase type "default" plays at once.
                                    // Otherwise an expired channel sends the two listed login
                                    // types to the package screen and everyone else to the
                                    // single-channel buy dialog. A channel that has not expired
                                    // plays.
                                    if (searchResultList.get(position).getPurchaseType().equalsIgnoreCase("default")) {
                                        ArrayList<Channel> channelsss = new ArrayList<>();
                                        // The player gets detached copies of the category's
                                        // channels, so it does not hold live Realm objects tied to
                                        // this fragment's Realm.
                                        channelsss = (ArrayList<Channel>) realm.copyFromRealm(channelsDatasNew.get(categoryPosition).getChannels());
                                        // The start position is passed through a static field set
                                        // before the player starts.
                                        ChannelPlayingActivity.position = tabPosForChannel;
                                        ChannelPlayingActivity.start(getActivity(), true, channelsss, channelsDatasNew, categoryPosition);
                                    } else {
                                        if (searchResultList.get(position).isExpiryFlag()) {
                                            if (user.getUserType().equalsIgnoreCase(LinkConfig.LOGIN_NCELL) ||
                                                    user.getUserType().equalsIgnoreCase(LinkConfig.LOGIN_SMARTCELL)) {
                                                Intent intent = new Intent(getActivity(), PackageNewDesignActivity.class);
                                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                                getActivity().startActivity(intent);
                                            } else {
                                                // Confirming the dialog calls
                                                // onSingleChannelBuyConform, which buys the last
                                                // entry of searchedChannels.
                                                BuyDialog buyDialog = new BuyDialog();
                                                buyDialog.showSingleChannelBuyDialog(getActivity(), searchedChannels.get(searchedChannels.size() - 1));
                                                buyDialog.setOnSingleChannelBuyConformListner(ChannelFragment.this);
                                            }

                                        } else {
                                            ArrayList<Channel> channelsForDialog = new ArrayList<>();
                                            channelsForDialog = (ArrayList<Channel>) realm.copyFromRealm(channelsDatasNew.get(categoryPosition).getChannels());
                                            ChannelPlayingActivity.position = tabPosForChannel;
                                            ChannelPlayingActivity.start(getActivity(), true, channelsForDialog, channelsDatasNew, categoryPosition);
                                        }
                                    }
                                    // After a pick the list is emptied and the keyboard focus
                                    // dropped, while the typed query stays in the view.
                                    searchMovieNameList.clear();
                                    searchAdapter.notifyDataSetChanged();
                                    searchView.clearFocus();
                                }
                            }
                        }
                    });


                } else {
                    searchListView.setVisibility(View.GONE);
                    searchMovieNameList.clear();
                    if (searchAdapter != null) {
                        searchAdapter.notifyDataSetChanged();
                    }

                }

                return false;
            }
        });

        searchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                Timber.d("onClose: ");

                // Returning false keeps the SearchView's default close behavior.
                return false;
            }
        });

        // The overlay is visible exactly while the search view is attached, that is while the
        // search action is expanded; detaching also clears the result list.
        searchView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View view) {

                Timber.d("onViewAttachedToWindow: ");
                searchListView.setVisibility(View.GONE);
                searchOverlayRelative.setVisibility(View.VISIBLE);
            }

            @Override
            public void onViewDetachedFromWindow(View view) {

                Timber.d("onViewDetachedFromWindow: ");
                searchListView.setVisibility(View.GONE);
                searchOverlayRelative.setVisibility(View.GONE);
                searchMovieNameList.clear();
                if (searchAdapter != null) {
                    searchAdapter.notifyDataSetChanged();
                }
            }
        });

        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * Finds every channel whose name contains the query, ignoring case, across all categories in
     * channelsDatasNew. A channel listed in several categories appears once per category: "BBC
     * News" in categories 0 and 2 gives two entries for "news". With no match it adds the single
     * line "Channel xyz not found." to the names only.
     */
    public void offlineSearch(String query) {
        searchResultList.clear();
        searchMovieNameList.clear();
        for (int i = 0; i < channelsDatasNew.size(); i++) {
            ChannelsData channelsData = channelsDatasNew.get(i);
            for (int j = 0; j < channelsData.getChannels().size(); j++) {
                Channel channelList = channelsData.getChannels().get(j);
                if (channelList.getChannelName().toLowerCase().contains(query.toLowerCase())) {
                    searchResultList.add(channelList);
                    searchMovieNameList.add(channelList.getChannelName());
                }
            }

        }

        if (searchResultList.isEmpty()) {

            // The Channel object only supplies the name string; it is never added to
            // searchResultList.
            Channel notFound = new Channel();
            notFound.setChannelName("Channel " + query + " not found.");
            searchMovieNameList.add(notFound.getChannelName());
        }
    }

    @Override
    public void setBanners(final ChannelBanners channelBanners) {
        //Channel Banners
        try {
            // Clears FLAG_NOT_TOUCHABLE so the window accepts touches again once the banners
            // arrive.
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

            // Banners are the last step of the fetch chain: they are stored, then loadOfflineData
            // renders everything from Realm.
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    realm.insertOrUpdate(channelBanners);
                }
            });

            loadOfflineData();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setChannelFeatured(final ChannelFeatured channelFeaturedList) {
        try {
            // Stores the featured lists, then requests banners as the next and last step of the
            // chain.
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    realm.insertOrUpdate(channelFeaturedList);
                }
            });

            channelPres.getBanners(AUTHORIZATION, "channels");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setChannelList(final List<ChannelsData> channel) {

        // A new instance is opened before the old one is closed.
        Realm previousRealm = realm;
        realm = Realm.getDefaultInstance();
        if (!previousRealm.isClosed()) {
            previousRealm.close();
        }
        final VersionCheck versionCheck = realm.where(VersionCheck.class).findFirst();

        try {
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {

                    // The four version flags are cleared here, but the user's own update flag is
                    // cleared later in loadOfflineData.
                    if (versionCheck.ismChannelPackageUpdateCheck() || versionCheck.isUpdateChannelData() || versionCheck.isUpdateBannerDataChannel() || versionCheck.ismNcellPackageUpdateCheck()) {
                        versionCheck.setmChannelPackageUpdateCheck(false);
                        versionCheck.setUpdateChannelData(false);
                        versionCheck.setUpdateBannerDataChannel(false);
                        versionCheck.setmNcellPackageUpdateCheck(false);
                    }

                    realm.insertOrUpdate(versionCheck);
                    // The fetched categories are written over the cached ones; the next step
                    // requests the featured channels.
                    realm.insertOrUpdate(channel);
                }
            });

            channelPres.getChannelFeatured(AUTHORIZATION);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(GridAdsLoaded loaded) {
        Timber.e("Ads Nitv Loaded: ", loaded.isAdsLoaded());
        // An in-house ad-ready event merges those ads into the pages, unless the native ads are
        // already merged.
        loadNitvGridAds();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(List<ChannelsData> channel) {
        // Rebuilds the category pages from the posted list without ads, adds ads back through
        // loadingAds and refreshes the featured rows. It needs fragmentPagerAdapter and adapter,
        // which only exist after loadOfflineData has run.
        channelsDatasNew = channel;

        List<ChannelsObjectData> channelsObjectDataArrayList = new ArrayList<>();

        for (int j = 0; j < channelsDatasNew.size(); j++) {
            ChannelsObjectData channelsObjectData = new ChannelsObjectData();
            List<Object> objectData = new ArrayList<>();
            for (int k = 0; k < channelsDatasNew.get(j).getChannels().size(); k++) {
                objectData.add(channelsDatasNew.get(j).getChannels().get(k));
            }
            channelsObjectData.setCategoryId(channelsDatasNew.get(j).getCategoryId());
            channelsObjectData.setCategoryTitle(channelsDatasNew.get(j).getCategoryTitle());
            channelsObjectData.setCategoryDesc(channelsDatasNew.get(j).getCategoryDesc());
            channelsObjectData.setChannels(objectData);
            channelsObjectDataArrayList.add(channelsObjectData);
        }

        fragmentPagerAdapter.setObjectDataNotify(channelsObjectDataArrayList);
        fragmentPagerAdapter.notifyDataSetChanged();

        loadingAds();


        // The featured rows are read again from Realm, not from the event, and are built the same
        // way as in loadOfflineData.
        ChannelFeatured channelFeaturedList = realm.where(ChannelFeatured.class).findFirst();

        channelHash = new HashMap<>();
        keyHash = new ArrayList<>();
        channels = new ArrayList<>();

        headerTitle = "Recently Added";
        channels = new ArrayList<>(channelFeaturedList.getRecentlyAdded());
        keyHash.add(headerTitle);
        channelHash.put(headerTitle, channels);

        headerTitle = "Recommended";
        channels = new ArrayList<>(channelFeaturedList.getRecommended());
        keyHash.add(headerTitle);
        channelHash.put(headerTitle, channels);

        adapter.setDataNotify(keyHash, channelHash, channelsDatasNew);
        adapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SingleChannelBuySucessData singleChannelBuySucessData) {

        // Also runs after a purchase on this screen, because updateUserBalance posts this same
        // event type.
        final int channelID = singleChannelBuySucessData.getChannelId();

        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                for (String key : channelHash.keySet()) {
                    ArrayList<Channel> channels = channelHash.get(key);


                    // Finds the first stored Channel with the bought id and writes the new expiry
                    // flag, purchase type and expiry date; this runs inside the transaction.
                    Channel channel = realm.where(Channel.class).equalTo("channelId", channelID).findFirst();
                    channel.setExpiryFlag(singleChannelBuySucessData.getExpiryFlag());
                    channel.setPurchaseType(singleChannelBuySucessData.getPurchaseType());
                    channel.setExpiryDate(singleChannelBuySucessData.getExpiryDate());
                    realm.insertOrUpdate(channel);

                    channelHash.put(key, channels);
                }

                // Hands the featured map to the recycler adapter so the rows pick up the changed
                // channel.
                adapter.dataChanged(channelHash);
            }
        });

    }


    //For Notifiation
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MainApplication mainApplication) {
        // Only a nonzero count is shown; a zero count leaves the badge as it is.
        if (mainApplication.notificationCount != 0) {
            notificationNumber.setVisibility(View.VISIBLE);
            notificationNumber.setText(mainApplication.notificationCount + "");
        }
    }

    @Override
    public void onErrorGettingUserBalanceData(String message) {

    }

    @Override
    public void onFinishedGettingUserBalanceData(UserBalance userBalance) {
        //Publishing new UserBalance to EventBus subscribers
        EventBus.getDefault().post(userBalance);
    }

    @Override
    public void onFinishedGettingBuyData(final SingleChannelBuySucessData singleChannelBuySucessData, final String paymentType) {

        try {
            Snackbar.make(getActivity().findViewById(android.R.id.content), singleChannelBuySucessData.getSuccess(), Snackbar.LENGTH_SHORT).show();

            // Records the payment type before posting so subscribers see it.
            singleChannelBuySucessData.setPaymentType(paymentType);

            //Update UI with updated Balance
            updateUserBalance(singleChannelBuySucessData);

            final int channelID = singleChannelBuySucessData.getChannelId();
            //Updating RealmDB
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    Channel channel = null;

                    // The pending channel comes from buyChannel's static fields; when bought
                    // through search it is the last entry of searchedChannels.
                    channel = newChannels.get(newPosition);

                    channel.setExpiryFlag(singleChannelBuySucessData.getExpiryFlag());
                    channel.setPurchaseType(singleChannelBuySucessData.getPurchaseType());
                    channel.setExpiryDate(singleChannelBuySucessData.getExpiryDate());
                    realm.insertOrUpdate(channel);

                    //Update CurrentActivity UI(channelLists)
                    adapter.notifyDataSetChanged();

                    // The player opens on the list passed to buyChannel, with null for the
                    // category list and the stored tab index.
                    ChannelPlayingActivity.start(getActivity(), true, newChannels, null, newTabPos);
                    ChannelPlayingActivity.position = newPosition;
                    channel_progress.setVisibility(View.GONE);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    @Override
    public void onFinishedGettingBuyData(SingleChannelBuyFailureData singleChannelBuyFailureData) {
        // Shows the server's failure message and hides the progress bar shown by buyChannel.
        try {
            Snackbar.make(getActivity().findViewById(android.R.id.content), singleChannelBuyFailureData.getError(), Snackbar.LENGTH_LONG).show();
            channel_progress.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onErrorGettingBuyData(String message) {
        try {
            // Shows the request error and hides the progress bar shown by buyChannel.
            Snackbar.make(getActivity().findViewById(android.R.id.content), message, Snackbar.LENGTH_LONG).show();
            channel_progress.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onError(String message) {
        try {
            // Any failure in the fetch chain stops both spinners; Retry restarts the chain from
            // the channel list request.
            pullToRefresh.setRefreshing(false);
            channel_progress.setVisibility(View.GONE);
            Snackbar.make(getActivity().findViewById(android.R.id.content), message, Snackbar.LENGTH_LONG)
                    .setAction("Retry", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            channel_progress.setVisibility(View.VISIBLE);
                            channelPres.getChannelList(AUTHORIZATION, "channels");
                        }
                    }).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /***
     * Data sent by Presenter to update UserBalance
     */
    private void updateUserBalance(SingleChannelBuySucessData singleChannelBuySucessData) {
        // Posting this event reaches onMessageEvent(SingleChannelBuySucessData) here and any other
        // subscriber, which update the stored channel and the balance shown.
        EventBus.getDefault().post(singleChannelBuySucessData);
    }


    /***
     * Data sent by Presenter to update ChannelList
     */
    private void updateChannelList(SingleChannelBuySucessData singleChannelBuySucessData) {
        EventBus.getDefault().post(singleChannelBuySucessData);
    }

    @Override
    public void onSingleChannelBuyConform(String buyType, String paymentType, String paymentOption) {
        // Buys the channel picked in search: searchedChannels holds that single channel, so the
        // position is 0, and the tab is always 0.
        buyChannel(buyType, searchedChannels.size() - 1, searchedChannels, channelsDatasNew, 0, paymentType, paymentOption);
    }

    @Override
    public void reloadChannels() {
        // The update flag is set on the managed record inside a transaction; the next onCreateView
        // then sees it and fetches instead of using the cache.
        final VersionCheck versionCheck = realm.where(VersionCheck.class).findFirst();

        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                versionCheck.setUpdateChannelData(true);
            }
        });

        Intent intent = new Intent(getActivity(), MainActivity.class);
        intent.putExtra("position", 0);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // Restarts MainActivity at position 0 in a cleared task and finishes the current activity.
        startActivity(intent);
        getActivity().finish();
    }

    @Override
    public void reloadMovies() {
    }


    @Override
    public void onDetach() {
        super.onDetach();
        Timber.d("onDetach");


    }


    @Override
    public void onDestroy() {

        // Unregister on EventBus while Exiting Screen
        EventBus.getDefault().unregister(this);
        if (realm != null) {
            realm.close();
        }
        super.onDestroy();
        Timber.d("onDestroy");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        //Unregister bus events
        EventBus.getDefault().unregister(this);
        Timber.d("onDestroyView");
    }


    @Override
    public void onPause() {

        super.onPause();
        // Listener is removed here and added back in onResume.
        appBarLayout.removeOnOffsetChangedListener(this);
        Log.d(TAG, "onPause: ");
        // The pause time is stored in the application so onResume can measure how long the app was
        // away.
        mainApplication.setBackgroundTimeOutForUpdate(System.currentTimeMillis());
        Timber.d("onPause: " + mainApplication.getBackgroundTimeOutForUpdate());
    }

    @Override
    public void onResume() {
        super.onResume();
        appBarLayout.addOnOffsetChangedListener(this);

        // Skips the first resume after view creation and then reloads ads on later resumes until
        // the native ads are merged.
        if (shouldExecuteOnResume) {
            if (!adsLoadedNativeGrid) {
                loadingAds();
            }
        } else {
            shouldExecuteOnResume = true;
        }

        try {
            //Restart App automatically in same Activity (All data Reloaded)
            Log.d(TAG, "onResume: ");
            // If the time since the last pause exceeds the application's restart threshold, the
            // app restarts from the splash screen so all data is loaded again.
            if ((System.currentTimeMillis() - mainApplication.getBackgroundTimeOutForUpdate()) > mainApplication.timeInBackgroungForRestart) {
                Timber.d("onResume:inbackground more than 10 secs");
                Intent intent = new Intent(getActivity(), SplashScreenActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                getActivity().finish();
            } else {
                Timber.d("onResume: not in background");
            }

            CheckNetworkType.flagForFragment = "Channels";
            new CheckNetworkType(getActivity());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        Timber.d("onStop");
        final CheckNetworkType checkNetworkType = new CheckNetworkType(getActivity());

        final VersionCheck versionCheck = realm.where(VersionCheck.class).findFirst();

        // The current connection type is saved to the version record; mobile is checked before
        // Wi-Fi, and with neither nothing is written.
        if (checkNetworkType.isOnline()) {

            if (CheckNetworkType.isConnected3G) {
                realm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        versionCheck.setNetworkType(LinkConfig.MOBILE);
                        realm.insertOrUpdate(versionCheck);
                    }
                });
            } else if (CheckNetworkType.isConnectedWifi) {
                realm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        versionCheck.setNetworkType(LinkConfig.WIFI);
                        realm.insertOrUpdate(versionCheck);
                    }
                });
            }
        }
    }


    //OnOffsetChange Listener
    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int offsetChanged) {
        // Offset 0 means the app bar is fully expanded; at any other offset pull-to-refresh is
        // off, so a downward scroll only expands the bar.
        pullToRefresh.setEnabled(offsetChanged == 0);
    }

    //load Data from TempDB
    public void loadOfflineData() {

        // Marks the data as ready and renders banners, featured rows and category pages from
        // Realm, then clears the update flags. It needs stored banner and featured records, which
        // the callers check or have just written.
        isDataLoaded = true;
        pullToRefresh.setRefreshing(false);

        final ChannelBanners channelBanners = realm.where(ChannelBanners.class).findFirst();

        final List channelBannerList = channelBanners.getBanners();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // The banner list is a managed Realm list, so reordering it needs a write
                // transaction, and the shuffled order is saved.
                Collections.shuffle(channelBannerList);
            }
        });

        ChannelFeatured channelFeaturedList = realm.where(ChannelFeatured.class).findFirst();
        // The query result is copied into a plain list; other methods replace this list as a whole
        // when new data arrives.
        channelsDatasNew = new ArrayList<>(realm.where(ChannelsData.class).findAll());

        channelHash = new HashMap<>();
        keyHash = new ArrayList<>();
        channels = new ArrayList<>();

        headerTitle = "Recently Added";
        channels = new ArrayList<>(channelFeaturedList.getRecentlyAdded());
        keyHash.add(headerTitle);
        channelHash.put(headerTitle, channels);

        headerTitle = "Recommended";
        channels = new ArrayList<>(channelFeaturedList.getRecommended());
        keyHash.add(headerTitle);
        channelHash.put(headerTitle, channels);

        // Must run before the pager adapter is created below, because it builds channelsObjectData
        // and sets noOfNativeAds.
        channelsDataToObject();

        try {
            appBarLayout.setVisibility(View.VISIBLE);
            if (searchViewItem != null) {
                searchViewItem.setEnabled(true);
            }

            img_adapter = new AutoScrollChannelAdapter(getActivity(), channelBanners, channelBannerList, channelsDatasNew);

            channelslider.setAdapter(img_adapter);
            // Banners advance every 4000 ms (4 seconds); the indicator follows the same pager.
            channelslider.startAutoScroll(4000);
            indicator.setViewPager(channelslider);


            //Loading RecyclerView

            if ((keyHash != null) && (channelHash != null)) {
                channelRecyclerView.setHasFixedSize(true);
                channelRecyclerView.setNestedScrollingEnabled(false);

                adapter = new ChannelRecyclerViewAdapter(getActivity(), keyHash, channelHash, channelsDatasNew);

                channelRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
                channelRecyclerView.setAdapter(adapter);
            }

            // A new pager adapter is made on every load, so ad merges made earlier are replaced by
            // the plain pages until loadingAds runs again.
            fragmentPagerAdapter = new ViewPagerAdapter(getChildFragmentManager(), channelsObjectData);

            channel_list_viewpager.setAdapter(fragmentPagerAdapter);
            // The page listener moves the tab strip with swipes, and setupWithViewPager takes the
            // tab titles and tab clicks from the pager.
            channel_list_viewpager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(channel_categories_tablayout));
            channel_categories_tablayout.setupWithViewPager(channel_list_viewpager);

            //Loading Native Ad in Background
            loadingAds();


            channel_progress.setVisibility(View.GONE);

            // Once the data is shown, the four version flags and the user's update flag are
            // cleared and saved, so the next start can use this cache.
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    VersionCheck versionCheck = realm.where(VersionCheck.class).findFirst();

                    //If Update check condition success
                    if (versionCheck.ismChannelPackageUpdateCheck() || versionCheck.isUpdateChannelData() || versionCheck.isUpdateBannerDataChannel() || versionCheck.ismNcellPackageUpdateCheck()) {
                        versionCheck.setmChannelPackageUpdateCheck(false);
                        versionCheck.setUpdateChannelData(false);
                        versionCheck.setUpdateBannerDataChannel(false);
                        versionCheck.setmNcellPackageUpdateCheck(false);
                    }

                    realm.insertOrUpdate(versionCheck);

                    User user = realm.where(User.class).equalTo("userId", ChannelFragment.this.user.getUserId()).findFirst();
                    user.setUpdateChannelData(false);
                    realm.insertOrUpdate(user);

                    // Transactions run on the calling thread, so these view changes happen on the
                    // main thread.
                    ChannelFragment.channel_progress.setVisibility(View.GONE);
                    mUpdatingTextView.setVisibility(View.GONE);
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies each category's channels into a List<Object> so a page can also hold ad objects. Five
     * categories give five page entries and noOfNativeAds = 5.
     */
    public void channelsDataToObject() {

        noOfNativeAds = channelsDatasNew.size();
        channelsObjectData = new ArrayList<>();

        for (int j = 0; j < noOfNativeAds; j++) {
            ChannelsObjectData channelsObjectDatas = new ChannelsObjectData();
            List<Object> objectData = new ArrayList<>();
            for (int k = 0; k < channelsDatasNew.get(j).getChannels().size(); k++) {
                objectData.add(channelsDatasNew.get(j).getChannels().get(k));
            }
            channelsObjectDatas.setCategoryId(channelsDatasNew.get(j).getCategoryId());
            channelsObjectDatas.setCategoryTitle(channelsDatasNew.get(j).getCategoryTitle());
            channelsObjectDatas.setCategoryDesc(channelsDatasNew.get(j).getCategoryDesc());
            channelsObjectDatas.setChannels(objectData);
            channelsObjectData.add(channelsObjectDatas);
        }
    }

    public void loadingAds() {
        // Premium users get no ads. If either cached Facebook native ad is missing, both are
        // requested again; otherwise the cached pair is reused.
        if (!user.getPremium()) {
            if ((mainApplication.nativeGridAds == null) || (mainApplication.nativeGridLargeAds == null)) {
                loadNativeGridAd();
            } else {
                loadNativeAdsFromCache();
            }
        }
    }

    /**
     * In-house ads are only merged while the Facebook native ads are not on the pages. Each page
     * becomes the small ad (if any), then the channels, then the large ad (if any). For example, 3
     * channels with both ads give 5 items, small ad first.
     */
    private void loadNitvGridAds() {
        if (!user.getPremium()) {
            if (!adsLoadedNativeGrid) {
                if ((mainApplication.nitvGridAds != null) || (mainApplication.nitvGridLargeAds != null)) {
                    adsLoadedNitvGrid = true;
                    nitvGridAds = null;
                    nitvGridAds = mainApplication.nitvGridAds;
                    nitvGridLargeAds = null;
                    nitvGridLargeAds = mainApplication.nitvGridLargeAds;

                    List<ChannelsObjectData> channelsObjectData = new ArrayList<>();
                    for (int j = 0; j < noOfNativeAds; j++) {
                        ChannelsObjectData channelsObjectDatas = new ChannelsObjectData();
                        List<Object> objectData = new ArrayList<>();
                        if (mainApplication.nitvGridAds != null) {
                            objectData.add(nitvGridAds);
                        }
                        objectData.addAll(channelsDatasNew.get(j).getChannels());
                        if (mainApplication.nitvGridLargeAds != null) {
                            objectData.add(nitvGridLargeAds);
                        }
                        channelsObjectDatas.setCategoryId(channelsDatasNew.get(j).getCategoryId());
                        channelsObjectDatas.setCategoryTitle(channelsDatasNew.get(j).getCategoryTitle());
                        channelsObjectDatas.setCategoryDesc(channelsDatasNew.get(j).getCategoryDesc());
                        channelsObjectDatas.setChannels(objectData);
                        channelsObjectData.add(channelsObjectDatas);
                    }

                    fragmentPagerAdapter.setObjectDataNotify(channelsObjectData);
                    fragmentPagerAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    private void loadNativeGridAd() {
        // Requests the small grid ad; failure falls back to the in-house ads, and success caches
        // it and requests the large ad.
        final NativeAd nativeAd = new NativeAd(getContext(), LinkConfig.FACEBOOK_NATIVE_ADS_ANDROID);
        nativeAd.setAdListener(new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {
                Log.e(TAG, "Native ad finished downloading all assets.");
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                loadNitvGridAds();
            }

            @Override
            public void onAdLoaded(Ad ad) {
                Log.d(TAG, "Native ad is loaded and ready to be displayed!");
                // Cache the ad in the application, then request the large one
                MainApplication.nativeGridAds = ad;
                loadNativeGridLArgeAd();
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Native ad clicked
                Log.d(TAG, "Native ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Native ad impression
                Log.d(TAG, "Native ad impression logged!");
            }
        });

        // Request an ad
        nativeAd.loadAd();
    }

    private void loadNativeGridLArgeAd() {
        // Requests the large grid ad; failure falls back to the in-house ads, and success merges
        // both cached ads into the pages.
        final NativeAd nativeAd = new NativeAd(getContext(), LinkConfig.FACEBOOK_NATIVE_ADS_ANDROID);
        nativeAd.setAdListener(new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {
                // Native ad finished downloading all assets
                Log.e(TAG, "Native ad finished downloading all assets.");
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Native ad failed to load
                Log.e(TAG, "Native ad failed to load: " + adError.getErrorMessage());
                loadNitvGridAds();
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Native ad is loaded and ready to be displayed
                Log.d(TAG, "Native ad is loaded and ready to be displayed!");
                // Cached in the application so later loadingAds calls can reuse the pair without a
                // new request.
                MainApplication.nativeGridLargeAds = ad;
                loadNativeAdsFromCache();
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Native ad clicked
                Log.d(TAG, "Native ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Native ad impression
                Log.d(TAG, "Native ad impression logged!");
            }
        });

        // Request an ad
        nativeAd.loadAd();
    }

    public void loadNativeAdsFromCache() {
        // Runs if at least one native ad is cached and builds the same layout as loadNitvGridAds:
        // small ad, channels, large ad. It then marks the native ads as merged.
        if ((mainApplication.nativeGridAds != null) || (mainApplication.nativeGridLargeAds != null)) {
            adsLoadedNativeGrid = true;
            nativeGridAds = null;
            nativeGridAds = mainApplication.nativeGridAds;
            nativeGridLargeAds = null;
            nativeGridLargeAds = mainApplication.nativeGridLargeAds;

            List<ChannelsObjectData> channelsObjectData = new ArrayList<>();
            for (int j = 0; j < noOfNativeAds; j++) {
                ChannelsObjectData channelsObjectDatas = new ChannelsObjectData();
                List<Object> objectData = new ArrayList<>();
                if (mainApplication.nativeGridAds != null) {
                    objectData.add(nativeGridAds);
                }
                objectData.addAll(channelsDatasNew.get(j).getChannels());
                if (mainApplication.nativeGridLargeAds != null) {
                    objectData.add(nativeGridLargeAds);
                }
                channelsObjectDatas.setCategoryId(channelsDatasNew.get(j).getCategoryId());
                channelsObjectDatas.setCategoryTitle(channelsDatasNew.get(j).getCategoryTitle());
                channelsObjectDatas.setCategoryDesc(channelsDatasNew.get(j).getCategoryDesc());
                channelsObjectDatas.setChannels(objectData);
                channelsObjectData.add(channelsObjectDatas);
            }

            fragmentPagerAdapter.setObjectDataNotify(channelsObjectData);
            fragmentPagerAdapter.notifyDataSetChanged();
        }
    }
}
