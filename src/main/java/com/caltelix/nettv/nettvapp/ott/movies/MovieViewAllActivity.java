/*
 * Shows a vertical list of movies for one category. A list passed in the "movie" extra is
 * displayed at once; otherwise page 1 is requested through MovieViewAllPresImpl, and further pages
 * load as the list scrolls. Each page arrives in onFinishedGettingMovieViewAllData. Guest users
 * are redirected to login, and other users' stored token becomes a Bearer header. Purchase events
 * from EventBus, received between onStart and onStop, update matching movies in place and refresh
 * the list.
 */
package com.caltelix.nettv.nettvapp.ott.movies;

import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caltelix.nettv.nettvapp.R;
import com.caltelix.nettv.nettvapp.ott.adapter.movie.MovieViewAllRecylcerAdapter;
import com.caltelix.nettv.nettvapp.ott.entity.User;
import com.caltelix.nettv.nettvapp.ott.entity.movies.Movie;
import com.caltelix.nettv.nettvapp.ott.entity.movies.MovieEventBus;
import com.caltelix.nettv.nettvapp.ott.entity.movies.MovieViewAllData;
import com.caltelix.nettv.nettvapp.ott.entity.payment.SingleMovieBuySucessData;
import com.caltelix.nettv.nettvapp.ott.login.LoginActivity;
import com.caltelix.nettv.nettvapp.ott.movies.viewall.MovieViewAllPresImpl;
import com.caltelix.nettv.nettvapp.ott.realmoperations.RealmRead;
import com.caltelix.nettv.nettvapp.ott.utils.CheckNetworkType;
import com.caltelix.nettv.nettvapp.ott.utils.EndlessRecyclerOnScrollListener;
import com.caltelix.nettv.nettvapp.ott.utils.LinkConfig;

import io.realm.Realm;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MovieViewAllActivity extends AppCompatActivity implements
        MovieApiInterface.MovieViewAllView {
    @BindView(R.id.view_back_movie)
    ImageView backMovie;
    @BindView(R.id.viewAllTitle)
    TextView viewAllTitle;
    @BindView(R.id.recycler_view_all)
    RecyclerView recyclerAll;
    @BindView(R.id.relative_back)
    RelativeLayout relative_back;
    @BindView(R.id.progress_view_movie)
    ProgressBar progressBarMovie;

    MovieViewAllRecylcerAdapter movieViewAllRecylcerAdapter;
    /**
     * Stays empty when no user is stored or the user is a guest.
     */
    String AUTHORIZATION = "";
    Realm realm;
    LinearLayoutManager linearLayoutManager;
    String typeSectionCategory;
    User user;
    /**
     * The list the adapter displays; page 1 replaces it, later pages append to it, and purchase
     * events edit its entries.
     */
    ArrayList<Movie> movie;
    MovieViewAllPresImpl movieViewAllPres;
    /**
     * The most recent page response, which the scroll listener reads for the last page number; it
     * is unset until the first page arrives.
     */
    MovieViewAllData movieViewAllData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_all_movie_dialog);
        ButterKnife.bind(this);
        relative_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Kept open until onDestroy so the User read from it remains usable while the activity
        // exists.
        realm = Realm.getDefaultInstance();
        user = RealmRead.findUser(realm);
        if (user != null && !user.getUserType().equalsIgnoreCase(LinkConfig.LOGIN_GUEST)) {
            AUTHORIZATION = "Bearer " + user.getToken();
        }
        // Falls back to category 0 when the intent carries no category_id.
        int category = getIntent().getIntExtra("category_id", 0);
        String categoryTitle = getIntent().getStringExtra("category_title");
        movie = getIntent().getParcelableArrayListExtra("movie");
        typeSectionCategory = getIntent().getStringExtra("typeSectionCategory");
        movieViewAllPres = new MovieViewAllPresImpl(this);
        if (categoryTitle != null) {
            viewAllTitle.setText(categoryTitle);
        }
        linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        linearLayoutManager.setAutoMeasureEnabled(true);
        recyclerAll.setLayoutManager(linearLayoutManager);
        recyclerAll.setNestedScrollingEnabled(true);
        recyclerAll.setHasFixedSize(true);


        CheckNetworkType networkType = new CheckNetworkType(this);
        networkType.isOnline();
        if (networkType.isOnline()) {
            // The guest redirect is only reached while online; offline every user gets the
            // snackbar instead.
            if (user != null && user.getUserType().equalsIgnoreCase(LinkConfig.LOGIN_GUEST)) {
                LoginActivity.redirectLoginDirect(this);
            } else {
                recyclerAll.setLayoutManager(linearLayoutManager);
                if (movie != null) {
                    // On this path no endless-scroll listener is attached, so a list passed in the
                    // intent is never extended by paging.
                    movieViewAllRecylcerAdapter = new MovieViewAllRecylcerAdapter(MovieViewAllActivity.this, movieViewAllData, movie);
                    recyclerAll.setAdapter(movieViewAllRecylcerAdapter);
                    progressBarMovie.setVisibility(View.GONE);
                } else {
                    // The first page is always 1 with q set to 1; scroll loads use q set to 2.
                    movieViewAllPres.getMoviePlayData(AUTHORIZATION, category, 1, 1, "viewAll", typeSectionCategory);

                    recyclerAll.addOnScrollListener(new EndlessRecyclerOnScrollListener(linearLayoutManager) {
                        @Override
                        public void onLoadMore(int current_page) {
                            // Loads continue while the requested page is within the last page
                            // reported by the latest response. With a last page of 3, pages 2 and
                            // 3 are requested and page 4 is not.
                            if (movieViewAllData.getLastPage() >= current_page) {
                                progressBarMovie.setVisibility(View.VISIBLE);
                                movieViewAllPres.getMoviePlayData(AUTHORIZATION, category, current_page, 2, "viewAll", typeSectionCategory);
                            }

                        }
                    });
                }
            }
        } else {
            Snackbar.make(findViewById(android.R.id.content), "Please check your Internet Connection", Snackbar.LENGTH_SHORT).show();
        }
    }


    /**
     * Every movie with a matching id gets the event's expiry flag, purchase type and expiry date,
     * not just the first match.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SingleMovieBuySucessData event) {
        // Nothing is applied before a list and an adapter exist, for example while page 1 is still
        // loading.
        if (movie == null || movieViewAllRecylcerAdapter == null) return;
        for (int i = 0; i < movie.size(); i++) {
            Movie movie_buy = movie.get(i);
            if (movie_buy.getMovieId() == event.getMovieId()) {
                movie_buy.setExpiryFlag(event.getExpiryFlag());
                movie_buy.setPurchaseType(event.getPurchaseType());
                movie_buy.setExpiryDate(event.getExpiryDate());
                movie.set(i, movie_buy);
            }
        }
        movieViewAllRecylcerAdapter.notifyDataSetChanged();

    }

    /**
     * Do EventBus Sticky
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MovieEventBus event) {
        // Being sticky, the last posted MovieEventBus is delivered again on each registration in
        // onStart. On the fetch path the first registration happens before any page arrives, so
        // the event is skipped then. It is applied only if a later onStart registers again,
        // because the sticky event is not removed here.
        if (movie == null || movieViewAllRecylcerAdapter == null) return;
        SingleMovieBuySucessData movie_buy_class = event.getSingleMovieBuySucessData();
        for (int i = 0; i < movie.size(); i++) {
            Movie movie_buy = movie.get(i);
            if (movie_buy.getMovieId() == movie_buy_class.getMovieId()) {
                movie_buy.setExpiryFlag(movie_buy_class.getExpiryFlag());
                movie_buy.setPurchaseType(movie_buy_class.getPurchaseType());
                movie_buy.setExpiryDate(movie_buy_class.getExpiryDate());
                movie.set(i, movie_buy);
            }
        }
        movieViewAllRecylcerAdapter.notifyDataSetChanged();

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Paired with unregister in onStop, so non-sticky purchase events posted while the
        // activity is stopped are not received.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the Realm opened in onCreate; the null check covers a failure before it was
        // assigned.
        if (realm != null) {
            realm.close();
        }
    }


    @Override
    public void onFinishedGettingMovieViewAllData(MovieViewAllData movieViewAll, int current_page) {
        // The page's movies are copied into a new list before use.
        ArrayList<Movie> movies = new ArrayList<>();
        movies.addAll(movieViewAll.getMovies());
        this.movieViewAllData = movieViewAll;

        // Page 1 replaces both the list and the adapter. Later pages append to the list and pass
        // only the new items to dataNotifyChange, so paging depends on page 1 having created the
        // adapter.
        if (current_page == 1) {
            movie = movies;
            movieViewAllRecylcerAdapter = new MovieViewAllRecylcerAdapter(MovieViewAllActivity.this, movieViewAll, movies);
            recyclerAll.setAdapter(movieViewAllRecylcerAdapter);
        } else {
            movie.addAll(movies);
            movieViewAllRecylcerAdapter.dataNotifyChange(movies);
        }
        progressBarMovie.setVisibility(View.GONE);

    }

    @Override
    public void onErrorGettingMovieViewAllData(String errorMessage) {
        // Errors only show a snackbar and hide the progress bar; the list already shown is kept,
        // and the page is not retried.
        try {
            Snackbar.make(findViewById(android.R.id.content), errorMessage, Snackbar.LENGTH_SHORT).show();
            progressBarMovie.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();

        }

    }
}
