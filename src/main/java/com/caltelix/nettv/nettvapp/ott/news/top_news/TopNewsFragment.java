/*
 * Shows a news screen with a banner of up to five stories above an endlessly paged list, filled
 * from the server or from the Realm cache. onCreateView opens the Realm and, after an optional
 * first-run guide, showActionAfterBubble builds the presenters and calls getDataFromRealm, which
 * chooses selected categories, the general feed or cached rows. Presenter callbacks pass page one
 * to saveNewsData, which caches it and splits it between banner and list, and later pages are
 * appended. onDetach trims the cache and closes the Realm, which later callbacks check.
 */
package com.caltelix.nettv.nettvapp.ott.news.top_news;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elconfidencial.bubbleshowcase.BubbleShowCase;
import com.elconfidencial.bubbleshowcase.BubbleShowCaseBuilder;
import com.elconfidencial.bubbleshowcase.BubbleShowCaseListener;
import com.elconfidencial.bubbleshowcase.BubbleShowCaseSequence;
import com.caltelix.nettv.nettvapp.MainActivity;
import com.caltelix.nettv.nettvapp.MainApplication;
import com.caltelix.nettv.nettvapp.R;
import com.caltelix.nettv.nettvapp.ott.adapter.news.AutoScrollNewsAdapter;
import com.caltelix.nettv.nettvapp.ott.adapter.news.NewsListRecyclerViewAdapter;
import com.caltelix.nettv.nettvapp.ott.adapter.news.realm_news.AutoScrollNewsRealmAdapter;
import com.caltelix.nettv.nettvapp.ott.adapter.news.realm_news.NewsListRecyclerAdapterRealm;
import com.caltelix.nettv.nettvapp.ott.channels.main.ChannelFragment;
import com.caltelix.nettv.nettvapp.ott.entity.User;
import com.caltelix.nettv.nettvapp.ott.entity.news.DataNews;
import com.caltelix.nettv.nettvapp.ott.entity.news.DataNewsRealm;
import com.caltelix.nettv.nettvapp.ott.entity.news.NewsCategoryEvent;
import com.caltelix.nettv.nettvapp.ott.entity.news.NewsData;
import com.caltelix.nettv.nettvapp.ott.entity.userbalance.UserBalance;
import com.caltelix.nettv.nettvapp.ott.news.NewsApiInterface;
import com.caltelix.nettv.nettvapp.ott.news.NewsPresImpl;
import com.caltelix.nettv.nettvapp.ott.news.SelectedNewsPresImpl;
import com.caltelix.nettv.nettvapp.ott.realmoperations.RealmRead;
import com.caltelix.nettv.nettvapp.ott.userbalance.UserBalanceApiInterface;
import com.caltelix.nettv.nettvapp.ott.userbalance.UserBalancePresImpl;
import com.caltelix.nettv.nettvapp.ott.utils.AutoScrollViewPager;
import com.caltelix.nettv.nettvapp.ott.utils.CheckNetworkType;
import com.caltelix.nettv.nettvapp.ott.utils.EndlessRecyclerOnScrollListener;
import com.caltelix.nettv.nettvapp.ott.utils.LinkConfig;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

import me.relex.circleindicator.CircleIndicator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

public class TopNewsFragment extends Fragment implements AppBarLayout.OnOffsetChangedListener, NewsApiInterface.NewsView, NewsApiInterface.SelectedNewsView, UserBalanceApiInterface.UserBalanceView {

    @BindView(R.id.autoScrollNews)
    AutoScrollViewPager newsslider;

    @BindView(R.id.indicator)
    CircleIndicator indicator;

    /**
     * Banner items from the first online page; onMessageEvent also updates them in place.
     */
    private ArrayList<DataNews> bannerArray;
    /**
     * Banner items used when cached rows are shown instead.
     */
    private ArrayList<DataNewsRealm> bannerArrayRealm;

    MainApplication mainApplication;
    LinearLayoutManager linearLayoutManager;
    @BindView(R.id.recyclerViewNews)
    RecyclerView recyclerView;
    NewsPresImpl newsPres;
    SelectedNewsPresImpl selectedNewsPres;
    CheckNetworkType checkNetworkType;
    /**
     * Latest selected-news or first-page response; its total bounds the endless scrolling.
     */
    NewsData newsDatas;
    /**
     * Backs the online adapter: items after the first five of page one, then each later page
     * appended whole. Every online branch of getDataFromRealm recreates it; it stays null while
     * only cached rows are shown.
     */
    List<DataNews> dataNewsList;

    UserBalancePresImpl userBalancePres;

    private AutoScrollNewsAdapter img_adapter;
    private AutoScrollNewsRealmAdapter img_adapterRealm;


    NewsListRecyclerViewAdapter newsListRecyclerViewAdapter;
    @BindView(R.id.pullToRefresh)
    SwipeRefreshLayout pullToRefresh;

    NewsListRecyclerAdapterRealm newsListRecyclerViewAdapterRealm;
    User user;
    /**
     * Opened in onCreateView and closed in onDetach; callbacks that can run after detaching check
     * isClosed first.
     */
    private Realm realm;
    /**
     * True while a later page of selected news is in flight, so setSelectedNews appends that page
     * instead of treating it as a new first page.
     */
    private boolean loadingSelectedPage;

    /**
     * Bearer header built in showActionAfterBubble from the stored user's token and sent with the
     * balance request.
     */
    String AUTHORIZATION;

    @BindView(R.id.news_progress)
    ProgressBar progressBar;

    @BindView(R.id.appBar)
    AppBarLayout appBarLayout;

    public TopNewsFragment() {
    }

    public static TopNewsFragment newInstance() {
        return new TopNewsFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View rootView = inflater.inflate(R.layout.fragment_newsitem_one, container, false);
        ButterKnife.bind(this, rootView);
        checkNetworkType = new CheckNetworkType(getActivity());
        checkNetworkType.isOnline();
        // A view created again without a detach would otherwise leave the earlier Realm instance
        // open.
        if (realm != null && !realm.isClosed()) {
            realm.close();
        }
        realm = Realm.getDefaultInstance();

        // A stored user is needed here: its type chooses the guide path, and its token later forms
        // AUTHORIZATION.
        user = RealmRead.findUser(realm);

        mainApplication = (MainApplication) getActivity().getApplicationContext();


        // Non-guest users see the two-step guide once, governed by the firstTime preference. On
        // that path showActionAfterBubble runs only when the user taps the last bubble, so the
        // list and presenters stay unset until then.
        if (!user.getUserType().equalsIgnoreCase(LinkConfig.LOGIN_GUEST)) {
            SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(getActivity());

            if (!defaultSharedPreferences.getBoolean("firstTime", false)) {
                BubbleShowCaseSequence bubbleShowCaseSequence = new BubbleShowCaseSequence();
                bubbleShowCaseSequence.addShowCase(ChannelFragment.showGuide(getActivity(), "News", "Choose your News Preference, and see what you like.", getActivity().findViewById(R.id.imgbtn_navigation_two), "prefred")).addShowCase(showLast(getActivity(), "News", "Read saved news in offline mode.", getActivity().findViewById(R.id.btn_navigation_three), "saved")).show();

                SharedPreferences.Editor editor = defaultSharedPreferences.edit();
                editor.putBoolean("firstTime", true);
                // commit writes synchronously, so the guide is marked as shown before the screen
                // goes on.
                editor.commit();

            } else {

                showActionAfterBubble();

            }
        } else {
            showActionAfterBubble();
        }


        pullToRefresh.setEnabled(true);
        pullToRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // While the guide is still open, showActionAfterBubble has not run and no
                // presenters exist, so the refresh only stops its spinner.
                if (userBalancePres == null) {
                    pullToRefresh.setRefreshing(false);
                    return;
                }
                if (checkNetworkType.isOnline()) {
                    userBalancePres.getUserBalanceData(AUTHORIZATION);
                    // getDataFromRealm reloads from page one with a fresh list and adapter.
                    getDataFromRealm();
                } else {
                    pullToRefresh.setRefreshing(false);

                    progressBar.setVisibility(View.GONE);
                    Snackbar.make(rootView, getActivity().getResources().getString(R.string.no_internet_message), Snackbar.LENGTH_LONG).show();
                }
            }
        });
        return rootView;
    }

    /**
     * Builds the last guide bubble. Any of its four interactions starts the screen through
     * showActionAfterBubble and then dismisses the bubble. showOnce with showOnId lets the library
     * skip a bubble that was already shown.
     */
    public BubbleShowCaseBuilder showLast(Activity activity, String title, String desc, View targetView, String showOnId) {
        return new BubbleShowCaseBuilder(activity)
                .description(desc)
                .targetView(targetView)
                .backgroundColorResourceId(R.color.colorAccent)
                .showOnce(showOnId)
                .textColor(Color.WHITE)
                .listener(new BubbleShowCaseListener() {
                    @Override
                    public void onTargetClick(BubbleShowCase bubbleShowCase) {
                        showActionAfterBubble();
                        bubbleShowCase.dismiss();
                    }

                    @Override
                    public void onCloseActionImageClick(BubbleShowCase bubbleShowCase) {
                        showActionAfterBubble();
                        bubbleShowCase.dismiss();
                    }

                    @Override
                    public void onBackgroundDimClick(BubbleShowCase bubbleShowCase) {
                        showActionAfterBubble();
                        bubbleShowCase.dismiss();
                    }

                    @Override
                    public void onBubbleClick(BubbleShowCase bubbleShowCase) {
                        showActionAfterBubble();
                        bubbleShowCase.dismiss();
                    }
                });
    }

    /**
     * Sets up the list, the three presenters and the EventBus registration, then loads data. The
     * presenters and linearLayoutManager must exist before getDataFromRealm, which calls the
     * presenters and attaches scroll listeners to that manager.
     */
    public void showActionAfterBubble() {
        linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        linearLayoutManager.setAutoMeasureEnabled(true);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setNestedScrollingEnabled(true);
        recyclerView.hasFixedSize();


        selectedNewsPres = new SelectedNewsPresImpl(this);
        // Paired with the unregister call in onDestroyView.
        EventBus.getDefault().register(this);




        AUTHORIZATION = "Bearer " + user.getToken();
        newsPres = new NewsPresImpl(this);

        userBalancePres = new UserBalancePresImpl(this);


        getDataFromRealm();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Timber.d("Destroy method");

    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Keeps the offline cache bounded. Once it holds more than 50 DataNewsRealm rows it is
        // emptied completely: 51 rows leave 0, while 50 rows are kept.
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                RealmResults<DataNewsRealm> realmResults = realm.where(DataNewsRealm.class).findAll();
                if (realmResults.size() > 50) {
                    realmResults.deleteAllFromRealm();
                }
            }
        });
        // After this close, saveNewsData and the delayed fetch in getDataFromRealm return early.
        realm.close();
        Timber.d("Detach Method");

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(DataNews dataNews) {
        Timber.d("data event name %s", dataNews.getGuid());
        // The cached (offline) list has no online items to update.
        if (dataNewsList == null || bannerArray == null) {
            return;
        }
        for (int i = 0; i < dataNewsList.size(); i++) {
            if (dataNewsList.get(i).getGuid().equalsIgnoreCase(dataNews.getGuid())) {
                dataNewsList.set(i, dataNews);
            }
            newsListRecyclerViewAdapter.dataSetChanged(dataNewsList);
        }

        for (int i = 0; i < bannerArray.size(); i++) {
            if (bannerArray.get(i).getGuid().equalsIgnoreCase(dataNews.getGuid())) {
                bannerArray.set(i, dataNews);
            }
            img_adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onResume() {
        // Unsaved DataNews rows are removed before the screen shows again, so saveNewsData can
        // match only rows still marked saved.
        deleteNewsFromRealm();
        super.onResume();
        checkInternet();
        // Added here and removed in onPause, so offset changes are handled only while the fragment
        // is resumed.
        appBarLayout.addOnOffsetChangedListener(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        appBarLayout.removeOnOffsetChangedListener(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // Pull-to-refresh works only when the app bar is fully expanded (offset 0). Any other
        // offset disables it, so a downward drag moves the bar instead of refreshing.
        if (verticalOffset == 0) {
            pullToRefresh.setEnabled(true);
        } else {
            pullToRefresh.setEnabled(false);
        }
    }

    @Override
    public void setNewsList(NewsData newsDatas) {
        this.newsDatas = newsDatas;


        saveNewsData(newsDatas);

    }

    @Override
    public void setPaginatedNewsList(NewsData newsDatas) {
        dataNewsList.addAll(newsDatas.getData());
        progressBar.setVisibility(View.GONE);
        newsListRecyclerViewAdapter.notifyDataSetChanged();

    }

    @Override
    public void setSelectedNews(NewsData newsDatas) {
        this.newsDatas = newsDatas;

        if (loadingSelectedPage) {
            loadingSelectedPage = false;
            setPaginatedNewsList(newsDatas);
            return;
        }

        saveNewsData(newsDatas);
    }

    @Override
    public void onError(String error) {

        // getActivity returns null once the fragment is detached, which makes this lookup throw.
        // The exception is printed and the reset below still runs.
        try {
            Snackbar.make(getActivity().findViewById(android.R.id.content),
                    error,
                    Snackbar.LENGTH_LONG)
                    .setAction("Retry", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            progressBar.setVisibility(View.GONE);
                            // Retry always asks for page 1 of the general feed, whichever request
                            // failed.
                            newsPres.getNewsList(1);
                        }
                    }).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
        progressBar.setVisibility(View.GONE);
        pullToRefresh.setRefreshing(false);
        // Clearing the flag makes the next selected-news response count as a first page.
        loadingSelectedPage = false;

    }


    @Override
    public void onFinishedGettingUserBalanceData(UserBalance userBalance) {
        // Passes the balance on to other EventBus subscribers; this fragment does not display it.
        EventBus.getDefault().post(userBalance);
    }

    @Override
    public void onErrorGettingUserBalanceData(String message) {

    }

    /**
     * Opens and closes its own Realm instance and deletes every DataNews row whose saved flag is
     * false, keeping saved articles.
     */
    public void deleteNewsFromRealm() {
        Realm open = Realm.getDefaultInstance();
        open.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                RealmResults<DataNews> realmResults = realm.where(DataNews.class).equalTo("saved", false).findAll();
                realmResults.deleteAllFromRealm();
            }
        });
        open.close();
    }

    /**
     * Acts only when offline. It shows cached DataNewsRealm rows sorted by publishedDate with up
     * to the first five as banner, or a dialog that cannot be cancelled when the cache is empty.
     * When online it does nothing and leaves loading to getDataFromRealm. Any exception is
     * printed.
     */
    public void checkInternet() {

        try {
            RealmResults<DataNewsRealm> newsData = realm.where(DataNewsRealm.class).findAll().sort("publishedDate");
            if (!checkNetworkType.isOnline()) {

                if (!newsData.isEmpty()) {
                    newsListRecyclerViewAdapterRealm = new NewsListRecyclerAdapterRealm(getActivity(), newsData, realm);
                    recyclerView.setAdapter(newsListRecyclerViewAdapterRealm);

                    // Math.min keeps subList in range: 3 cached rows give 3 slides. Unlike the
                    // online path, the list here still contains the banner rows.
                    bannerArrayRealm = new ArrayList<>(newsData.subList(0, Math.min(5, newsData.size())));
                    img_adapterRealm = new AutoScrollNewsRealmAdapter(getActivity(), bannerArrayRealm);
                    newsslider.setAdapter(img_adapterRealm);
                    // Slides advance every 4000 ms.
                    newsslider.startAutoScroll(4000);
                    indicator.setViewPager(newsslider);

                    Log.d("internet alert", "net is not connected ");

                    progressBar.setVisibility(View.GONE);
                } else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                    builder.setMessage("No Internet Connection");
                    builder.setIcon(android.R.drawable.ic_dialog_alert);
                    builder.setCancelable(false);
                    builder.setPositiveButton("Retry", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {

                            // Retry restarts MainActivity on the news item (position 2) instead of
                            // fetching again here.
                            Intent i = new Intent(getActivity(), MainActivity.class);
                            i.putExtra("position", 2);
                            startActivity(i);

                        }
                    });
                    //adding cancel button
                    builder.setNegativeButton("Dismiss", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.dismiss();
                        }
                    });

                    //opening the alert dialog
                    builder.show();
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Caches a first page and shows it. Each item is copied into a DataNewsRealm row;
     * insertOrUpdate replaces rows that share a primary key. Stored DataNews objects with matching
     * guids then replace response items, so their saved state shows, and the page is split between
     * banner and list. The list part is appended to dataNewsList, which getDataFromRealm must have
     * created.
     */
    private void saveNewsData(final NewsData newsData) {
        // Stops the spinner even when the method returns early.
        pullToRefresh.setRefreshing(false);
        // A page that arrives after onDetach closed the Realm has no screen left to fill.
        if (realm.isClosed()) {
            return;
        }

        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {


                List<DataNews> newsList = newsData.getData();
                List<DataNewsRealm> newsListRealm = new ArrayList<>();

                for (int i = 0; i < newsList.size(); i++) {
                    DataNewsRealm realmNews = new DataNewsRealm();

                    realmNews.setCategory(newsList.get(i).getCategory());
                    realmNews.setDescription(newsList.get(i).getDescription());
                    realmNews.setGuid(newsList.get(i).getGuid());
                    realmNews.setImage(newsList.get(i).getImage());
                    realmNews.setLink(newsList.get(i).getLink());
                    realmNews.setPublishedDate(newsList.get(i).getPublishedDate());
                    realmNews.setSaved(newsList.get(i).getSaved());
                    realmNews.setSource(newsList.get(i).getSource());
                    realmNews.setTitle(newsList.get(i).getTitle());
                    newsListRealm.add(i, realmNews);
                }
                realm.insertOrUpdate(newsListRealm);
            }
        });

        // When guids match, ignoring case, the stored DataNews replaces the response item at the
        // same index: if item 2's guid is stored, position 2 shows the stored object.
        RealmResults<DataNews> realmResults = realm.where(DataNews.class).findAll();

        for (int i = 0; i < newsData.getData().size(); i++) {
            for (int j = 0; j < realmResults.size(); j++) {
                if (realmResults.get(j).getGuid().equalsIgnoreCase(newsData.getData().get(i).getGuid())) {
                    newsData.getData().set(i, realmResults.get(j));
                }
            }
        }

        // Items 0 to 4 go to the banner and items from 5 on go to the list. For example, a page of
        // 20 gives 5 slides and 15 rows; a page of 3 gives 3 slides and no rows.
        int slides = Math.min(5, newsData.getData().size());
        bannerArray = new ArrayList<>(newsData.getData().subList(0, slides));
        img_adapter = new AutoScrollNewsAdapter(getActivity(), bannerArray);

        newsslider.setAdapter(img_adapter);
        newsslider.startAutoScroll(4000);

        indicator.setViewPager(newsslider);
        progressBar.setVisibility(View.GONE);


        dataNewsList.addAll(newsData.getData().subList(slides, newsData.getData().size()));


        newsListRecyclerViewAdapter.dataSetChanged(dataNewsList);

        // The adapter is attached here too, because the delayed-fetch branch of getDataFromRealm
        // creates it without attaching it.
        recyclerView.setAdapter(newsListRecyclerViewAdapter);

    }

    /**
     * Chooses the source: selected categories when any NewsCategoryEvent is marked isSelected,
     * otherwise the general feed, with cached DataNewsRealm rows shown first if any exist. Each
     * online branch requests page 1, replaces the scroll listener and starts a fresh dataNewsList
     * and adapter.
     */
    private void getDataFromRealm() {

        RealmResults<NewsCategoryEvent> newsCategoryEvents = realm.where(NewsCategoryEvent.class).equalTo("isSelected", true).findAll();

        if (newsCategoryEvents.size() > 0) {
            Timber.d("saved news category %s", newsCategoryEvents.get(0).getSelectedCategory());
            recyclerView.setVisibility(View.VISIBLE);

            final List<String> selectedNewsList = new ArrayList<>();

            for (NewsCategoryEvent newsCategoryEvent : newsCategoryEvents) {
                selectedNewsList.add(newsCategoryEvent.getSelectedCategory());
            }

            // Offline with categories selected, nothing is loaded here; checkInternet in onResume
            // shows the cache.
            if (checkNetworkType.isOnline()) {
                // Cleared before the request so the page-one response is not taken for a later
                // page.
                loadingSelectedPage = false;
                selectedNewsPres.getSelectedNews(selectedNewsList, 1);
                recyclerView.setLayoutManager(linearLayoutManager);

                // Clearing first stops repeated calls, such as pull-to-refresh, from stacking
                // listeners that would each request the same page.
                recyclerView.clearOnScrollListeners();
                recyclerView.addOnScrollListener(new EndlessRecyclerOnScrollListener(linearLayoutManager) {
                    @Override
                    public void onLoadMore(int current_page) {
                        Timber.d("current page %s", current_page);

                        NewsData newsData = new NewsData();
                        Integer total = newsDatas.getTotal();
                        Timber.d("total" + total);
                        // Paging stops once current_page passes the total from the latest
                        // response: with total 3, page 3 is requested but page 4 is not.
                        if (total >= current_page) {
                            progressBar.setVisibility(View.VISIBLE);

                            loadingSelectedPage = true;
                            selectedNewsPres.getSelectedNews(selectedNewsList, current_page);
                        }
                    }
                });
                // A new list and adapter replace the old ones so a reload starts empty;
                // saveNewsData appends the response to this list.
                dataNewsList = new ArrayList<>();
                newsListRecyclerViewAdapter = new NewsListRecyclerViewAdapter(getActivity(), dataNewsList, realm);
                recyclerView.setAdapter(newsListRecyclerViewAdapter);
            }

        } else {

            RealmResults<DataNewsRealm> dataNewsRealm = realm.where(DataNewsRealm.class).findAll();
            if (!dataNewsRealm.isEmpty()) {
                dataNewsRealm = dataNewsRealm.sort("publishedDate");
            }

            if (!dataNewsRealm.isEmpty()) {
                progressBar.setVisibility(View.GONE);

                newsListRecyclerViewAdapterRealm = new NewsListRecyclerAdapterRealm(getActivity(), dataNewsRealm, realm);
                recyclerView.setAdapter(newsListRecyclerViewAdapterRealm);

                bannerArrayRealm = new ArrayList<>(dataNewsRealm.subList(0, Math.min(5, dataNewsRealm.size())));
                img_adapterRealm = new AutoScrollNewsRealmAdapter(getActivity(), bannerArrayRealm);
                newsslider.setAdapter(img_adapterRealm);
                newsslider.startAutoScroll(4000);
                indicator.setViewPager(newsslider);


                // Show cached news first, then fetch fresh news shortly after
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Left within the delay: onDetach has closed the Realm.
                        if (realm.isClosed()) {
                            return;
                        }
                        newsPres.getNewsList(1);
                        recyclerView.setLayoutManager(linearLayoutManager);
                        recyclerView.clearOnScrollListeners();
                        recyclerView.addOnScrollListener(new EndlessRecyclerOnScrollListener(linearLayoutManager) {
                            @Override
                            public void onLoadMore(int current_page) {
                                Timber.d("current page %s", current_page);

                                // newsDatas stays null until the first response arrives; the catch
                                // covers a scroll that comes before that.
                                try {
                                    Integer total = newsDatas.getTotal();
                                    Timber.d("total" + total);
                                    if (total >= current_page) {
                                        progressBar.setVisibility(View.VISIBLE);

                                        newsPres.getPaginatedNewsList(current_page);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            }
                        });
                        // Created but not attached: the cached adapter stays visible until
                        // saveNewsData attaches this one when page one arrives.
                        dataNewsList = new ArrayList<>();
                        newsListRecyclerViewAdapter = new NewsListRecyclerViewAdapter(getActivity(), dataNewsList, realm);

                    }
                }, 1000);

            } else {
                // With no cache and no network nothing is fetched here; checkInternet in onResume
                // shows the retry dialog.
                if (checkNetworkType.isOnline()) {
                    newsPres.getNewsList(1);
                    recyclerView.setLayoutManager(linearLayoutManager);
                    recyclerView.clearOnScrollListeners();
                    recyclerView.addOnScrollListener(new EndlessRecyclerOnScrollListener(linearLayoutManager) {
                        @Override
                        public void onLoadMore(int current_page) {
                            Timber.d("current page %s", current_page);

                            NewsData newsData = new NewsData();
                            Integer total = newsDatas.getTotal();
                            Timber.d("total" + total);
                            if (total >= current_page) {
                                progressBar.setVisibility(View.VISIBLE);
                                newsPres.getPaginatedNewsList(current_page);
                            }
                        }
                    });
                    dataNewsList = new ArrayList<>();
                    newsListRecyclerViewAdapter = new NewsListRecyclerViewAdapter(getActivity(), dataNewsList, realm);
                    recyclerView.setAdapter(newsListRecyclerViewAdapter);
                }
            }
        }
    }

}
