/*
 * Builds the movie home screen: a banner slider, a continue-watching row, a sectioned list of
 * movie categories and an offline search dropdown in the action bar. On creation it reads the
 * user, the update flags and the cached movie and banner rows from Realm. It then shows the cached
 * data, or starts a fetch through MoviePresImpl. A successful movie-data fetch requests the
 * banner, and the banner callback calls loadTheView, which reads the data back from Realm, builds
 * every view and clears the update flags. EventBus subscriptions refetch data after purchase
 * events and refresh the notification badge and the continue-watching row, while the pause and
 * resume hooks restart the app from the splash screen after a long time in the background.
 */
package com.caltelix.nettv.nettvapp.ott.movies.main;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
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
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.ads.NativeAdsManager;
import com.caltelix.nettv.nettvapp.MainActivity;
import com.caltelix.nettv.nettvapp.MainApplication;
import com.caltelix.nettv.nettvapp.R;
import com.caltelix.nettv.nettvapp.ott.ReloaderInterface;
import com.caltelix.nettv.nettvapp.ott.adapter.movie.AutoScrollMovieAdapter;
import com.caltelix.nettv.nettvapp.ott.adapter.movie.MovieContinueWatchingAdapter;
import com.caltelix.nettv.nettvapp.ott.adapter.movie.MovieMainRecyclerViewAdapter;
import com.caltelix.nettv.nettvapp.ott.entity.User;
import com.caltelix.nettv.nettvapp.ott.entity.VersionCheck;
import com.caltelix.nettv.nettvapp.ott.entity.movies.Category;
import com.caltelix.nettv.nettvapp.ott.entity.movies.Movie;
import com.caltelix.nettv.nettvapp.ott.entity.movies.MovieBannerData;
import com.caltelix.nettv.nettvapp.ott.entity.movies.MovieContinueWatchingEventBus;
import com.caltelix.nettv.nettvapp.ott.entity.movies.MovieData;
import com.caltelix.nettv.nettvapp.ott.entity.movies.MovieEventBus;
import com.caltelix.nettv.nettvapp.ott.entity.movies.MovieMainCategoryData;
import com.caltelix.nettv.nettvapp.ott.entity.movies.MovieMainData;
import com.caltelix.nettv.nettvapp.ott.entity.payment.SingleMovieBuySucessData;
import com.caltelix.nettv.nettvapp.ott.entity.userbalance.UserBalance;
import com.caltelix.nettv.nettvapp.ott.movies.MovieApiInterface;
import com.caltelix.nettv.nettvapp.ott.movies.MovieViewAllActivity;
import com.caltelix.nettv.nettvapp.ott.movies.detail.MovieDetailActivity;
import com.caltelix.nettv.nettvapp.ott.movies.search.MovieSearchActivity;
import com.caltelix.nettv.nettvapp.ott.notification.NotificationActivity;
import com.caltelix.nettv.nettvapp.ott.realmoperations.RealmRead;
import com.caltelix.nettv.nettvapp.ott.splash.SplashScreenActivity;
import com.caltelix.nettv.nettvapp.ott.userbalance.UserBalanceApiInterface;
import com.caltelix.nettv.nettvapp.ott.userbalance.UserBalancePresImpl;
import com.caltelix.nettv.nettvapp.ott.utils.AutoScrollViewPager;
import com.caltelix.nettv.nettvapp.ott.utils.CheckNetworkType;
import com.caltelix.nettv.nettvapp.ott.utils.LinkConfig;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import me.relex.circleindicator.CircleIndicator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

/**
 * Serves as the view for both presenters, whose results come back through the onFinished and
 * onError callbacks below, and as the ReloaderInterface target that forces a movie refetch.
 */
public class MovieFragment extends Fragment implements ReloaderInterface,
        MovieApiInterface.MovieView, UserBalanceApiInterface.UserBalanceView {

    final String TAG = this.getClass().getSimpleName();
    MoviePresImpl moviePres;
    UserBalancePresImpl userBalancePres;

    /**
     * Opened in onCreateView and closed in onDestroyView; every Realm read and transaction in the
     * fragment goes through it, so none of them may run after the view is destroyed.
     */
    Realm realm;
    /**
     * Written in the pager adapter's getItem from the tab layout's selection and otherwise only
     * logged.
     */
    int currentTabPos;
    AutoScrollMovieAdapter bannerImageadapter;
    /**
     * Set only by loadTheView; onCreateOptionsMenu keeps the search item disabled while it is
     * false, because offlineSearch needs movieDatasList, which loadTheView builds.
     */
    boolean isDataLoaded;

    /**
     * The credential passed to every presenter call: guests send the raw token and other users
     * send "Bearer " followed by the token.
     */
    String AUTHORIZATION;
    @BindView(R.id.movieslider)
    AutoScrollViewPager movieslider;
    @BindView(R.id.indicator)
    CircleIndicator indicator;
    @BindView(R.id.appBar)
    AppBarLayout appBarLayout;
    @BindView(R.id.movie_categories)
    TabLayout moviesCategoriesTab;
    @BindView(R.id.movie_categories_view_all)
    TextView movieCategoryViewAll;
    @BindView(R.id.movie_categories_detail_list)
    ViewPager movieListViewPager;
    @BindView(R.id.coordinator_layout)
    CoordinatorLayout coordinatorLayout;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.pullToRefresh)
    SwipeRefreshLayout pullToRefresh;
    @BindView(R.id.search_overlay_relative)
    RelativeLayout searchOverlayRelative;
    @BindView(R.id.search_listview)
    ListView searchListView;
    @BindView(R.id.txt_movie_updating_message)
    TextView mMoviePackageUpdate;
    @BindView(R.id.tab_and_viewpager_rl)
    RelativeLayout tabAndViewPagerRL;
    @BindView(R.id.frame_notificaion)
    FrameLayout frameNotification;
    @BindView(R.id.number_notification)
    TextView notificationNumber;
    @BindView(R.id.parent_layout)
    RelativeLayout parentLayout;

    SearchView searchView;
    ArrayAdapter<String> searchAdapter;
    /**
     * Kept parallel to searchMovieNameList, which holds one extra leading "Search For" row, so
     * name row i matches result i - 1.
     */
    List<Movie> searchResultList = new ArrayList<>();
    ArrayList<String> searchMovieNameList = new ArrayList<>();
    MenuItem searchViewItem;

    private ViewPagerAdapter fragmentPagerAdapter;
    private NativeAdsManager mNativeAdsManager;
    /**
     * The top-level data holding the three sections (NETTV Originals, MNM and YouTube); it is set
     * from the network response and then replaced by the Realm copy in loadTheView.
     */
    MovieMainCategoryData movieData;
    private MovieBannerData movieBannerData;
    /**
     * The three sections in the order MNM, NETTV Originals, YouTube; offlineSearch and
     * removeCategoryWithNoMovies walk this list.
     */
    List<MovieData> movieDatasList;
    /**
     * Mixed list for MovieMainRecyclerViewAdapter: String section headers, section data objects
     * and, for some users, a native ad object, in display order.
     */
    List<Object> movieDatasObjectList;
    //Movie main/splash screen all recycler
    @BindView(R.id.movie_list)
    RecyclerView recyclerViewList;
    MovieMainRecyclerViewAdapter movieMainRecyclerViewAdapter;
    int id;
    User user;
    private MainApplication mainApplication;
    @BindView(R.id.movie_continue_watching_recycler_view)
    RecyclerView movieContinueWatchingRecyclerView;
    @BindView(R.id.continue_watching_rl)
    RelativeLayout continueWatchingRL;

    /**
     * Runs before onCreateView; it sets the static CheckNetworkType.flagForFragment to "Movies"
     * and turns on the options menu so that onCreateOptionsMenu is called and the search item
     * appears.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CheckNetworkType.flagForFragment = "Movies";
        CheckNetworkType checkNetworkType = new CheckNetworkType(getActivity());
        setHasOptionsMenu(true);


    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_movie, container, false);
        ButterKnife.bind(this, rootView);

        // The application object holds shared state used here: the notification count, the native
        // ad object and the timestamp that onResume compares.
        mainApplication = (MainApplication) getActivity().getApplicationContext();

        // The fragment installs its own toolbar as the action bar, so the search menu inflated in
        // onCreateOptionsMenu shows in this layout.
        Toolbar toolbar = rootView.findViewById(R.id.toolbar);
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayShowTitleEnabled(false);
        getActivity().setTitle("Movies");


        realm = Realm.getDefaultInstance();

        // Expects a stored user record; its type decides the authorization format and whether the
        // notification bell is shown.
        user = RealmRead.findUser(realm);
        id = user.getUserId();

        // Guests get no notification bell and send their token without the Bearer prefix.
        if (user.getUserType().equalsIgnoreCase(LinkConfig.LOGIN_GUEST)) {
            frameNotification.setVisibility(View.GONE);
            AUTHORIZATION = user.getToken();
        } else {
            AUTHORIZATION = "Bearer " + user.getToken();
        }

        moviePres = new MoviePresImpl(this);
        userBalancePres = new UserBalancePresImpl(this);

        // The MovieEventBus subscription is sticky, so a previously posted sticky event is
        // delivered as soon as this registration runs. It comes after the presenter setup it
        // relies on, so moviePres is assigned before onMessageEvent can be reached.
        EventBus.getDefault().register(this);
        CheckNetworkType checkNetworkType = new CheckNetworkType(getActivity());
        // These cached rows decide between the offline and online paths: the version flags say
        // whether a refetch is due, and the banner and movie rows say whether anything can be
        // shown without one.
        VersionCheck versionCheck = realm.where(VersionCheck.class).findFirst();
        MovieBannerData mMovieBannerData = realm.where(MovieBannerData.class).findFirst();
        RealmResults<MovieData> mMoviedData = realm.where(MovieData.class).findAll();

        // Tapping the bell resets the shared count to zero and posts the application object, so
        // the MainApplication subscriber below and any other subscriber hide their badges before
        // NotificationActivity opens.
        frameNotification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                notificationNumber.setVisibility(View.GONE);
                Intent intent = new Intent(getActivity(), NotificationActivity.class);
                mainApplication.notificationCount = 0;
                EventBus.getDefault().post(mainApplication);
                startActivity(intent);

            }
        });


        if (checkNetworkType.isOnline()) {

            // A missing VersionCheck row throws here; the catch then falls back to the generic
            // updating message.
            try {


                // Only a package change gets its own wording; the other two branches set the same
                // text.
                if (versionCheck.ismMoviePackageUpdateCheck())
                    //if movie package is changed
                    mMoviePackageUpdate.setText("Please wait... \n Updating package movies...");

                else if (versionCheck.isUpdateMovieData() || versionCheck.isUpdateBannerDataMovie() || user.isUpdateMovieData()) {

                    mMoviePackageUpdate.setText("Please wait... \n Updating movies...");

                } else {
                    mMoviePackageUpdate.setText("Please wait... \n Updating movies...");
                }

            } catch (Exception e) {

                e.printStackTrace();
                mMoviePackageUpdate.setText("Please wait... \n Updating movies...");

            }

            // The cached data is used only when a VersionCheck row exists and all four update
            // flags are false; otherwise the data is refetched with the spinner and the updating
            // message shown. For example, if only the user's update flag is true, the code takes
            // the refetch branch.
            if (versionCheck != null && !versionCheck.ismMoviePackageUpdateCheck() && !versionCheck.isUpdateMovieData() && !versionCheck.isUpdateBannerDataMovie() && !user.isUpdateMovieData()) {
                //if version is same
                if (mMoviedData.size() != 0 && mMovieBannerData != null) {
                    try {
                        loadTheView();
                    } catch (Exception e) {

                        e.printStackTrace();

                    }
                } else
                    moviePres.getMovieData(AUTHORIZATION);
            } else {
                //if version is diffrnt
                moviePres.getMovieData(AUTHORIZATION);
                progressBar.setVisibility(View.VISIBLE);
                mMoviePackageUpdate.setVisibility(View.VISIBLE);
            }

        } else {
            //if there is no internet connection
            progressBar.setVisibility(View.GONE);
            // Offline, the cached data is shown if present, whatever the update flags say.
            if (mMoviedData.size() != 0 && mMovieBannerData != null) {
                //if version is same and data availble
                //load Data
                try {
                    loadTheView();
                } catch (Exception e) {

                    e.printStackTrace();
                }

            } else {
                // With no cache and no network, the indefinite snackbar's Retry restarts from the
                // splash screen and finishes this activity.
                Snackbar snackbar = Snackbar.make(getActivity().findViewById(android.R.id.content),
                        "No Internet Connection!",
                        Snackbar.LENGTH_INDEFINITE)
                        .setAction("Retry", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //Retry Action
                                Intent intent = new Intent(getActivity(), SplashScreenActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(intent);
                                getActivity().finish();
                            }
                        });
                snackbar.show();
            }

        }

        // Sets the badge from the shared count at creation; later changes arrive through the
        // MainApplication event.
        if (mainApplication.notificationCount == 0) {
            notificationNumber.setVisibility(View.GONE);
        } else {
            notificationNumber.setText("" + mainApplication.notificationCount);
            notificationNumber.setVisibility(View.VISIBLE);
        }

        // The overlay covers the screen while the search view is attached; tapping it collapses
        // the search and empties the dropdown.
        searchOverlayRelative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                //if there is any reason that search remain opened
                searchView.clearFocus();
                // Collapsing happens only if the search view is still expanded, so a second tap
                // does nothing extra.
                if (!searchView.isIconified()) {
                    searchView.setIconified(true);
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


        movieCategoryViewAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(getActivity(), MovieViewAllActivity.class);
                // The view-all screen opens on the category at the pager's position in the first
                // section shown (NETTV Originals).
                Category category = movieData.getNettvOriginal().getCategories().get(movieListViewPager.getCurrentItem());
                intent.putExtra("category_id", category.getCategoryId());
                intent.putExtra("category_title", category.getCategoryTitle());
                intent.putExtra("typeSectionCategory", movieData.getNettvOriginal().getSectionType());
                startActivity(intent);

            }
        });
        // The pull spinner travels from 200 to 300 pixels from the top, which places it below the
        // app bar.
        pullToRefresh.setEnabled(true);
        pullToRefresh.setProgressViewOffset(true, 200, 300);
        pullToRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                // Online refresh reloads the balance, which is posted on EventBus, and the movie
                // data. The spinner is stopped by loadTheView, or when a request fails.
                // Offline, it is stopped here straight away.
                if (checkNetworkType.isOnline()) {

                    userBalancePres.getUserBalanceData(AUTHORIZATION);

                    moviePres.getMovieData(AUTHORIZATION);

                } else {

                    pullToRefresh.setRefreshing(false);

                    Snackbar.make(rootView, getActivity().getResources().getString(R.string.no_internet_message), Snackbar.LENGTH_LONG).show();
                }
            }
        });

        return rootView;

    }

    /**
     * show/hide continue watching section in movie home
     */
    private void showOrHideContinueWatching() {

        //set movie continue watching data
        continueWatchingArrayList = new ArrayList<>(RealmRead.findMovie(realm));
        // Reverses the order returned by RealmRead.findMovie, so the last stored entry comes first
        // in the row.
        Collections.reverse(continueWatchingArrayList);

        if (continueWatchingArrayList != null) {

            // An empty history hides the whole continue-watching block instead of showing an empty
            // row.
            if (continueWatchingArrayList.size() != 0) {
                continueWatchingRL.setVisibility(View.VISIBLE);
                movieContinueWatchingRecyclerView.setHasFixedSize(true);
                movieContinueWatchingRecyclerView.setNestedScrollingEnabled(false);
                // The cast holds because the list was just built as an ArrayList.
                MovieContinueWatchingAdapter movieContinueWatchingAdapter = new MovieContinueWatchingAdapter(getActivity(),
                        (ArrayList<Movie>) continueWatchingArrayList);
                movieContinueWatchingRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
                movieContinueWatchingRecyclerView.setAdapter(movieContinueWatchingAdapter);

            } else {
                continueWatchingRL.setVisibility(View.GONE);
            }
        } else {
            continueWatchingRL.setVisibility(View.GONE);
        }

    }

    /**
     * Rebuilt from Realm on each showOrHideContinueWatching call, which both loadTheView and the
     * continue-watching event trigger.
     */
    List<Movie> continueWatchingArrayList;


    /**
     * Last step of the fetch chain that starts with getMovieData; loadTheView reads the banner
     * back from Realm, and any exception while building the views is only printed.
     */
    @Override
    public void onFinishedGettingMovieBannerData(MovieBannerData movieBannerData) {
        Log.d(TAG, "onFinishedGettingMoieBannerData: ");
        try {
            loadTheView();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stops the pull spinner and offers Retry, which restarts the whole chain from getMovieData,
     * not only the banner request.
     */
    @Override
    public void onErrorGettingMovieBannerData(String error) {
        Log.d(TAG, "onErrorGettingMovieBannerData: ");
        try {
            pullToRefresh.setRefreshing(false);

            Snackbar snackbar = Snackbar.make(getActivity().findViewById(android.R.id.content),
                    error,
                    Snackbar.LENGTH_LONG)
                    .setAction("Retry", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //Retry Action

                            moviePres.getMovieData(AUTHORIZATION);

                        }
                    });
            snackbar.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores the response and then requests the banner; the screen is built only after the banner
     * callback, so the two requests always run in sequence.
     */
    @Override
    public void onFinishedGettingMovieData(MovieMainData movieMainData) {

        Log.d(TAG, "onFinishedGettingMovieData: ");
        try {
            movieData = movieMainData.getData();

            //get banner data
            moviePres.getMovieBannerData(AUTHORIZATION, "movies");

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stops the pull spinner and shows the error briefly, with no retry action.
     */
    @Override
    public void onErrorGettingMovieData(String error) {

        Log.d(TAG, "onErrorGettingMovieData: ");
        try {

            pullToRefresh.setRefreshing(false);

            Snackbar snackbar2 = Snackbar.make(getActivity().findViewById(android.R.id.content),
                    error,
                    Snackbar.LENGTH_SHORT);
            snackbar2.show();

        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Pages one MovieData section's categories, with one MovieListFragment per category and the
     * tab titles taken from the category titles.
     */
    private class ViewPagerAdapter extends FragmentStatePagerAdapter {

        final String TAG = this.getClass().getSimpleName();

        MovieData movieData;

        public ViewPagerAdapter(FragmentManager fm, MovieData movieData) {
            super(fm);
            this.movieData = movieData;
        }

        @Override
        public int getCount() {
            // A missing section or category list counts as zero pages instead of crashing the
            // pager.
            try {
                Log.d(TAG, "getCount: " + movieData.getCategories().size());
                return movieData.getCategories().size();
            } catch (Exception e) {
                return 0;
            }
        }

        @Override
        public Fragment getItem(int position) {
            Log.d(TAG, "getItem: position: " + position);
            MovieListFragment movieListFragment = new MovieListFragment();

            //show top items
            ArrayList<Movie> movieArrayList = new ArrayList<>();
            // Each page shows at most the first six movies: a category with ten movies passes
            // indexes 0 to 5 and one with four passes all four.
            if (movieData.getCategories().get(position).getMovies().size() >= 6) {
                movieArrayList.addAll(movieData.getCategories().get(position).getMovies().subList(0, 6));
            } else {
                movieArrayList = new ArrayList<>(movieData.getCategories().get(position).getMovies());
            }


            //keeping track of selected tab
            currentTabPos = moviesCategoriesTab.getSelectedTabPosition();
            Log.d(TAG, "getItem: getSelectedTabPosition: " + currentTabPos);

            Bundle bundle = new Bundle();
            // MovieListFragment reads these argument keys.
            bundle.putParcelableArrayList("movieslistdata", movieArrayList);
            bundle.putInt("tabPos", position);
            movieListFragment.setArguments(bundle);

            return movieListFragment;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return movieData.getCategories().get(position).getCategoryTitle();
        }

        public void setDataNotify(MovieData movieDatas) {
            this.movieData = movieDatas;
            this.notifyDataSetChanged();

        }

        /**
         * POSITION_NONE makes the pager drop and recreate every page on notifyDataSetChanged, so
         * data swapped in by setDataNotify replaces the existing pages.
         */
        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }


    }


    /**
     * Builds the search action; the query listener drives offlineSearch and the dropdown, and the
     * attach listener shows or hides the overlay.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        Log.d(TAG, "onCreateOptionsMenu: ");

        inflater.inflate(R.menu.search_menu_item, menu);

        searchViewItem = menu.findItem(R.id.action_search);

        searchView = (SearchView) MenuItemCompat.getActionView(searchViewItem);

        searchView.setQueryHint("Enter a movie name");

        // Search stays disabled until loadTheView has run; if the menu is created first,
        // loadTheView enables it later.
        if (!isDataLoaded)
            searchViewItem.setEnabled(false);

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                // Submitting opens the full search screen with the typed text and clears the
                // dropdown; returning false leaves the SearchView's default handling in place.
                Log.d(TAG, "onQueryTextSubmit: ");
                Intent intent = new Intent(getActivity(), MovieSearchActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("search", s);
                intent.putExtras(bundle);
                startActivity(intent);
                searchListView.setVisibility(View.GONE);
                searchView.clearFocus();
                searchMovieNameList.clear();
                if (searchAdapter != null) {
                    searchAdapter.notifyDataSetChanged();
                }
                return false;
            }

            @Override
            public boolean onQueryTextChange(final String s) {
                Log.d(TAG, "onQueryTextChange: ");

                //clearing old data
                searchMovieNameList.clear();
                searchListView.setVisibility(View.GONE);

                // Any non-empty query runs the offline search and shows the dropdown; an empty
                // query hides it.
                if (s.length() >= 1) {

                    //searching offline
                    offlineSearch(s);

                    searchListView.setVisibility(View.VISIBLE);
                    // A new adapter is built on each keystroke over the shared name list; row 0,
                    // the "Search For" entry, is drawn bold at size 18 and other rows normal at
                    // size 12, and both branches set the style because row views are reused.
                    searchAdapter = new ArrayAdapter<String>(getContext(), R.layout.search_single_item_for_listview, R.id.movie_name, searchMovieNameList) {
                        @NonNull
                        @Override
                        public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
                            View view = super.getView(position, convertView, parent);
                            TextView textView = view.findViewById(R.id.movie_name);
                            if (position == 0) {
                                textView.setTypeface(null, Typeface.BOLD);
                                textView.setTextSize(18);
                            } else {
                                textView.setTypeface(null, Typeface.NORMAL);
                                textView.setTextSize(12);
                            }
                            return view;
                        }
                    };
                    searchListView.setAdapter(searchAdapter);
                    searchAdapter.notifyDataSetChanged();

                    // Row 0 opens the full search with the query captured by this listener; any
                    // other row opens the detail screen for the result one place earlier, so
                    // tapping row 3 opens searchResultList index 2.
                    searchListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                            Log.d(TAG, "onItemClick: position: " + i);
                            if (i == 0) {

                                Intent intent = new Intent(getActivity(), MovieSearchActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putString("search", s);
                                intent.putExtras(bundle);
                                startActivity(intent);
                                getActivity().overridePendingTransition(R.anim.fade_in, R.anim.fade_out);

                            } else {

                                // The detail screen gets a one-movie list at position 0 and the
                                // full result list as its "people also liked" list.
                                Intent intent = new Intent(getActivity(), MovieDetailActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putInt("currentmoviepos", 0);
                                bundle.putParcelableArrayList("peoplealsoliked", (ArrayList<Movie>) searchResultList);
                                List<Movie> searchedMovieList = new ArrayList<>();
                                //adjust the movie position

                                searchedMovieList.add(searchResultList.get(i - 1));
                                bundle.putParcelableArrayList("moviecategorytablist", (ArrayList<Movie>) searchedMovieList);
                                intent.putExtras(bundle);
                                startActivity(intent);
                                getActivity().overridePendingTransition(R.anim.fade_in, R.anim.fade_out);

                            }
                            searchListView.setVisibility(View.GONE);
                            searchMovieNameList.clear();
                            searchAdapter.notifyDataSetChanged();
                            searchView.clearFocus();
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

        // Returning false keeps the default close behaviour; the listener only logs.
        searchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                Log.d(TAG, "onClose: ");
                return false;
            }
        });

        // The search view attaches when it expands, which shows the overlay that catches taps
        // outside it; detaching hides the overlay and empties the dropdown.
        searchView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View view) {
                Log.d(TAG, "onViewAttachedToWindow: ");
                searchListView.setVisibility(View.GONE);
                searchOverlayRelative.setVisibility(View.VISIBLE);
            }

            @Override
            public void onViewDetachedFromWindow(View view) {
                Log.d(TAG, "onViewDetachedFromWindow: ");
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
     * Case-insensitive substring match over every movie in every category of the three sections,
     * rebuilding both result lists from scratch; a query of "ab" matches "Abc" and "Cab", and a
     * movie listed in two categories appears twice.
     */
    public void offlineSearch(String querySearch) {

        searchResultList.clear();
        searchMovieNameList.clear();
        // This entry stays first, so the name list is always one longer than searchResultList.
        searchMovieNameList.add("Search For \"" + querySearch + "\"");

        for (int i = 0; i < movieDatasList.size(); i++) {

            for (int j = 0; j < movieDatasList.get(i).getCategories().size(); j++) {

                Category category = movieDatasList.get(i).getCategories().get(j);

                for (int k = 0; k < category.getMovies().size(); k++) {

                    Movie movie = category.getMovies().get(k);

                    if (movie.getMovieName().toLowerCase().contains(querySearch.toLowerCase())) {
                        searchResultList.add(movie);
                        searchMovieNameList.add(movie.getMovieName());
                    }
                }

            }

        }
    }



    /**
     * Removes categories that have no movies from each section; it walks a copy so removals do not
     * disturb the iteration, and it runs in a transaction because the category lists belong to
     * Realm objects.
     */
    private void removeCategoryWithNoMovies() {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                for (int j = 0; j < movieDatasList.size(); j++) {
                    ArrayList<Category> notContainMovieList = new ArrayList<>();
                    notContainMovieList.addAll(movieDatasList.get(j).getCategories());

                    for (Category category : notContainMovieList) {

                        if (category.getMovies().size() == 0)
                            movieDatasList.get(j).getCategories().remove(category);

                    }

                }
            }
        });
    }

    private void updateMovieData(int p, Movie movie, SingleMovieBuySucessData singleMovieBuySucessData) {

    }

    /**
     * Sticky, so an event posted before registration is delivered as soon as the fragment
     * registers, and again on each later registration until it is removed; each delivery refetches
     * the full movie data.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MovieEventBus movieEventBus) {

        Log.d(TAG, "onMessageEvent: currentTab: " + currentTabPos);

        movieEventBus.getFrom();
        movieEventBus.getSingleMovieBuySucessData().getMovieId();

        moviePres.getMovieData(AUTHORIZATION);

    }

    /**
     * Mirrors the shared notification count into the badge, hiding it at zero.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MainApplication mainApplication) {

        if (mainApplication.notificationCount == 0) {
            notificationNumber.setVisibility(View.GONE);
        } else {
            notificationNumber.setVisibility(View.VISIBLE);
            notificationNumber.setText("" + mainApplication.notificationCount);
        }
    }


    /**
     * The fetched balance is only re-posted on EventBus for other subscribers; this fragment does
     * not display it.
     */
    @Override
    public void onFinishedGettingUserBalanceData(UserBalance userBalance) {
        EventBus.getDefault().post(userBalance);
    }

    @Override
    public void onErrorGettingUserBalanceData(String error) {

    }

    /**
     * Rebuilds the continue-watching row from Realm when a watch-progress event arrives.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MovieContinueWatchingEventBus event) {

        showOrHideContinueWatching();

    }

    /**
     * Hands a new section to the pager adapter, whose POSITION_NONE makes the pager rebuild its
     * pages.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MovieData movieData) {
        fragmentPagerAdapter.setDataNotify(movieData);
        fragmentPagerAdapter.notifyDataSetChanged();
    }

    @Override
    public void onPause() {
        Log.d(TAG, "onPause: ");
        // The pause time recorded here is what onResume measures the time spent in the background
        // against.
        mainApplication.setBackgroundTimeOutForUpdate(System.currentTimeMillis());
        Timber.d("onPause: "+mainApplication.getBackgroundTimeOutForUpdate());
        fragmentPagerAdapter = null;
        super.onPause();
        try {
            // Resets the static check flag on CheckNetworkType each time the fragment pauses.
            CheckNetworkType.check = false;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Restarts the app from the splash screen, clearing the task, when the time since the last
     * pause exceeds the application's restart threshold; if that threshold is 10000 ms, resuming
     * 12000 ms after a pause restarts.
     */
    @Override
    public void onResume() {

        super.onResume();
        long diff = System.currentTimeMillis() - mainApplication.getBackgroundTimeOutForUpdate();

        if (diff > mainApplication.timeInBackgroungForRestart) {
            Timber.d("onResume:inbackground more than 10 secs");
            Intent intent = new Intent(getActivity(), SplashScreenActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            getActivity().finish();
        }

    }

    /**
     * Unregisters from EventBus before closing Realm, so no subscriber can reach the closed
     * instance.
     */
    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
        Log.d(TAG, "onDestroyView: ");
        fragmentPagerAdapter = null;
        if (realm != null) {
            realm.close();
        }
    }

    @Override
    public void onDestroy() {
        Log.d(TAG, "onDestroy: ");
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Marks the movie data for update and restarts MainActivity at position 1 with a cleared task;
     * the new fragment sees the flag and takes the refetch branch in onCreateView.
     */
    @Override
    public void reloadMovies() {

        final VersionCheck versionCheck = realm.where(VersionCheck.class).findFirst();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {

                // The VersionCheck row was read outside the transaction, but it is the same
                // managed object, so the write goes through.
                versionCheck.setUpdateMovieData(true);

            }
        });

        Intent intent = new Intent(getActivity(), MainActivity.class);
        intent.putExtra("position", 1);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        getActivity().finish();

    }

    @Override
    public void reloadChannels() {

    }


    /**
     * Builds the whole screen from Realm and must run after the movie and banner data have been
     * stored, since it dereferences both.
     */
    public void loadTheView() {

        Log.d(TAG, "loadTheView: ");
        isDataLoaded = true;
        //hide the refresh layout
        pullToRefresh.setRefreshing(false);
        MovieBannerData movieBannerData = realm.where(MovieBannerData.class).findFirst();
        //load movies data
        movieData = realm.where(MovieMainCategoryData.class).findFirst();
        //load top sliders

        bannerImageadapter = new AutoScrollMovieAdapter(getActivity(), movieBannerData, "");
        movieslider.setAdapter(bannerImageadapter);
        // The banner pages advance every 4000 ms.
        movieslider.startAutoScroll(4000);
        indicator.setViewPager(movieslider);

        // Enables search here when the menu was created before the data finished loading.
        if (searchViewItem != null)
            searchViewItem.setEnabled(true);

        //load continue watching data
        showOrHideContinueWatching();

        //storing all the movie data in movieDataList for search
        movieDatasList = new ArrayList<>();
        // The search order is MNM, NETTV Originals, YouTube, which differs from the display order
        // built below.
        movieDatasList.add(movieData.getMnm());
        movieDatasList.add(movieData.getNettvOriginal());
        movieDatasList.add(movieData.getYoutube());


        //load Movies categories categories
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {


                // Each section is a header string followed by its data; a premium user gets six
                // items, and a non-premium user with a loaded ad gets seven, with the ad between
                // MNM and YouTube.
                movieDatasObjectList = new ArrayList<>();

                movieDatasObjectList.add("NETTV Originals");

                //provide section for nettv originals
                movieData.getNettvOriginal().setSectionType("nettv");

                movieDatasObjectList.add(movieData.getNettvOriginal());

                //provide section for mnm
                movieDatasObjectList.add("MOVIE N MASTI");
                movieData.getMnm().setSectionType("mnm");
                movieDatasObjectList.add(movieData.getMnm());

                //native ads only for non premium users
                if (mainApplication.nativeGridAds != null && !user.getPremium()) {
                    movieDatasObjectList.add(mainApplication.nativeGridAds);
                }

                //provide section for youtube
                movieDatasObjectList.add("YouTube Movies");
                movieData.getYoutube().setSectionType("youtube");
                movieDatasObjectList.add(movieData.getYoutube());


            }
        });


        if (movieDatasObjectList != null) {

            //populate the objects into a recyclerview instead of viewpager
            recyclerViewList.setHasFixedSize(true);
            recyclerViewList.setNestedScrollingEnabled(false);
            movieMainRecyclerViewAdapter = new MovieMainRecyclerViewAdapter(getActivity(), movieDatasObjectList);
            recyclerViewList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
            recyclerViewList.setAdapter(movieMainRecyclerViewAdapter);
        }
        progressBar.setVisibility(View.GONE);
        // Empty categories are pruned after the list adapter has been given its data.
        removeCategoryWithNoMovies();
        // Clears the update flags once the data is on screen, so the next creation takes the
        // cached path.
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {

                VersionCheck versionCheck = realm.where(VersionCheck.class).findFirst();

                // The flags are reset only if at least one is set; the user record is looked up
                // again by id inside the transaction before its flag is cleared.
                if (versionCheck.ismMoviePackageUpdateCheck() || versionCheck.isUpdateMovieData() || versionCheck.isUpdateBannerDataMovie() || user.isUpdateMovieData()) {
                    // clearing the update flags after finish updating movies data
                    versionCheck.setmMoviePackageUpdateCheck(false);
                    versionCheck.setUpdateMovieData(false);
                    versionCheck.setUpdateBannerDataMovie(false);
                    User u = realm.where(User.class).equalTo("userId", user.getUserId()).findFirst();
                    u.setUpdateMovieData(false);
                    realm.insertOrUpdate(u);
                }

                    // The VersionCheck row is written back whether or not any flag changed.
                    realm.insertOrUpdate(versionCheck);

                    // executeTransaction runs this block on the calling thread, so the message
                    // view can be hidden from inside it.
                    mMoviePackageUpdate.setVisibility(View.GONE);

                }
        });
    }


}
