/*
 * Shows movie search results for the user stored in Realm and lets that user run new searches from
 * the toolbar. The first query comes from the launching intent's "search" extra. Each later query
 * comes from the toolbar SearchView. Requests go through SearchPresImpl, which calls back one of
 * three view methods. Each of these hides the progress bar, re-enables the search item and shows
 * the list, a no-results text or a Snackbar. Purchase events from EventBus update matching movies
 * in the current result list in place.
 */
package com.caltelix.nettv.nettvapp.ott.movies.search;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caltelix.nettv.nettvapp.MainApplication;
import com.caltelix.nettv.nettvapp.R;
import com.caltelix.nettv.nettvapp.ott.adapter.movie.MovieSearchRecyclerAdapter;
import com.caltelix.nettv.nettvapp.ott.entity.User;
import com.caltelix.nettv.nettvapp.ott.entity.movies.Movie;
import com.caltelix.nettv.nettvapp.ott.entity.movies.MovieEventBus;
import com.caltelix.nettv.nettvapp.ott.entity.payment.SingleMovieBuySucessData;
import com.caltelix.nettv.nettvapp.ott.entity.search.SearchFailureData;
import com.caltelix.nettv.nettvapp.ott.entity.search.SearchSucessData;
import com.caltelix.nettv.nettvapp.ott.realmoperations.RealmRead;

import io.realm.Realm;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

public class MovieSearchActivity extends AppCompatActivity implements SearchApiInterface.SearchView {
    /**
     * Authorization header value: "Bearer " followed by the stored user's token. It is built once
     * in onCreate and sent with every search from this screen.
     */
    String AUTHORIZATION;
    int id;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.no_movies_found_tv)
    TextView noMoviesFoundTv;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.search_result_tv)
    TextView searchResultTv;
    String searchQueryStr;
    Realm realm;
    SearchPresImpl searchPres;
    MovieSearchRecyclerAdapter movieSearchRecyclerAdapter;
    @BindView(R.id.gad_bottom)
    LinearLayout adLinlay;
    @BindView(R.id.nitvAdImageView)
    ImageView nitvAdImageView;
    private MainApplication mainApplication;

    MenuItem searchViewItem;
    SearchView searchView;
    /**
     * The same list object that was handed to the adapter by the latest successful search.
     * onMessageEvent edits its movies in place and then refreshes that adapter. It stays null
     * until a search has succeeded.
     */
    List<Movie> searchMovieList;
    final String TAG = getClass().getSimpleName();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        Timber.d("oncreate");
        // This registration is paired with the unregister in onDestroy, so purchase events reach
        // this screen for its whole lifetime.
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_movie_search);

        ButterKnife.bind(this);
        mainApplication = (MainApplication) getApplicationContext();
        // Picks one banner source. The Nitv ad, which is also given the AdMob code, is used when
        // the application says so; otherwise AdMob is used alone.
        if (mainApplication.isNitvBannerAd()){
            mainApplication.loadNitvBannerAd(this, adLinlay, mainApplication.getNitvBannerAdCode(), mainApplication.getAdMobBannerAdCode(), nitvAdImageView);
        }else {
            mainApplication.loadAdMobBannerAd(this, adLinlay, mainApplication.getAdMobBannerAdCode());
        }
        Toolbar myToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(myToolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // This Realm instance stays open until onDestroy closes it. The user read from it supplies
        // both the id and the token used below.
        realm = Realm.getDefaultInstance();
        User user = RealmRead.findUser(realm);
        id = user.getUserId();
        AUTHORIZATION = "Bearer " + user.getToken();
        // getExtras() must be non-null here, so the activity has to be started with an extras
        // bundle carrying the "search" string.
        searchQueryStr = getIntent().getExtras().getString("search");

        // The presenter builds its own SearchDataModel. Results come back to this activity through
        // the SearchView callbacks below.
        searchPres = new SearchPresImpl(this);

        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        Log.d(TAG, "onCreateOptionsMenu: ");
        getMenuInflater().inflate(R.menu.search_menu_item, menu);
        searchViewItem = menu.findItem(R.id.action_search);
        searchView = (SearchView) MenuItemCompat
                .getActionView(searchViewItem);
        searchView.setQueryHint("Enter a movie name");

        // stays disabled until the first search has finished
        searchViewItem.setEnabled(false);
        // The first search runs with the query from the intent once the menu its results enable
        // exists; later searches come from the toolbar SearchView.
        searchPres.searchForMovie(AUTHORIZATION, searchQueryStr);

        // Only submit starts a search; text changes are logged and ignored. Submit shows the
        // progress bar and takes focus off the field. Returning false leaves SearchView's default
        // submit handling in place.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                Log.d(TAG, "onQueryTextSubmit: ");
                searchPres.searchForMovie(AUTHORIZATION, query);
                progressBar.setVisibility(View.VISIBLE);
                searchView.clearFocus();
                return false;
            }

            @Override
            public boolean onQueryTextChange(String query) {
                Log.d(TAG, "onQueryTextChange: ");
                return false;
            }
        });
        searchView.setOnCloseListener(new SearchView.OnCloseListener() {

            @Override
            public boolean onClose() {
                Log.d(TAG, "onClose: ");
                return false;
            }
        });
        searchView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                Log.d(TAG, "onViewAttachedToWindow: ");
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                Log.d(TAG, "onViewDetachedFromWindow: ");
            }
        });
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onFinishedSearching(SearchSucessData searchSucessData) {
        Log.d(TAG, "onFinishedSearching: sucess");
        noMoviesFoundTv.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
        searchViewItem.setEnabled(true);
        searchMovieList = searchSucessData.getMovies();
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        movieSearchRecyclerAdapter = new MovieSearchRecyclerAdapter(MovieSearchActivity.this, searchMovieList);
        recyclerView.setLayoutManager(new LinearLayoutManager(MovieSearchActivity.this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(movieSearchRecyclerAdapter);
    }

    @Override
    public void onFinishedSearching(SearchFailureData searchFailureData) {
        Log.d(TAG, "onFinishedSearching: failure");
        searchView.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
        noMoviesFoundTv.setVisibility(View.VISIBLE);
        searchViewItem.setEnabled(true);
        recyclerView.setVisibility(View.GONE);
    }

    @Override
    public void onErrorSearching(String message) {
        Log.d(TAG, "onErrorSearching: failure");
        progressBar.setVisibility(View.GONE);
        searchViewItem.setEnabled(true);
        Snackbar.make(findViewById(android.R.id.content), message, Snackbar.LENGTH_SHORT).show();
    }


    /**
     * ThreadMode.MAIN delivers the event on the UI thread, so the adapter can be refreshed
     * directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MovieEventBus event){
        Log.d(TAG, "onMessageEvent: ");
        String from = event.getFrom();
        SingleMovieBuySucessData singleMovieBuySucessData = event.getSingleMovieBuySucessData();

        int movieId = singleMovieBuySucessData.getMovieId();
        // Events whose source is "RecentlyAdded", in any letter case, are ignored. For any other
        // source, each movie in the current list whose id equals the event's movie id is updated.
        // For example, an event for movie 42 copies its expiry flag, purchase type and expiry date
        // onto every entry with id 42, and the list is redrawn after each match.
        if (!from.equalsIgnoreCase("RecentlyAdded")){
            for (int i=0; i<searchMovieList.size();i++){
                Movie movie = searchMovieList.get(i);
                int id = movie.getMovieId();
                if (movieId == id){
                    movie.setExpiryFlag(singleMovieBuySucessData.getExpiryFlag());
                    movie.setPurchaseType(singleMovieBuySucessData.getPurchaseType());
                    movie.setExpiryDate(singleMovieBuySucessData.getExpiryDate());
                    searchMovieList.set(i, movie);
                    movieSearchRecyclerAdapter.notifyDataSetChanged();
                }
            }
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (realm != null) {
            realm.close();
        }
    }
}
