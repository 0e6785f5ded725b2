/*
 * Shows one category's movies in a three-column grid and loads more pages as the user scrolls.
 * onCreateView reads the initial list, tab position and section category from the fragment
 * arguments, reads the user's token from Realm and creates the presenter. The scroll listener asks
 * the presenter for the next page. The result comes back through
 * onFinishedGettingMovieViewAllData, which appends the movies to the list and stores the page
 * numbers in MovieViewAllActivity's static per-tab arrays. Purchase events arriving over EventBus
 * update matching movies in place. The EventBus registration and the Realm instance both end in
 * onDestroyView.
 */
package com.caltelix.nettv.nettvapp.ott.movies.viewall;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caltelix.nettv.nettvapp.R;
import com.caltelix.nettv.nettvapp.ott.adapter.movie.MovieListRecyclerViewAdapterForViewAll;
import com.caltelix.nettv.nettvapp.ott.entity.User;
import com.caltelix.nettv.nettvapp.ott.entity.movies.Movie;
import com.caltelix.nettv.nettvapp.ott.entity.movies.MovieEventBus;
import com.caltelix.nettv.nettvapp.ott.entity.movies.MovieViewAllData;
import com.caltelix.nettv.nettvapp.ott.entity.payment.SingleMovieBuySucessData;
import com.caltelix.nettv.nettvapp.ott.movies.MovieApiInterface;
import com.caltelix.nettv.nettvapp.ott.realmoperations.RealmRead;
import com.caltelix.nettv.nettvapp.ott.utils.EndlessGridRecyclerOnScrollListener;

import io.realm.Realm;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

public class MovieListFragmentForViewAll extends Fragment implements MovieApiInterface.MovieViewAllView {

    @BindView(R.id.movie_recycleview)
    RecyclerView recyclerView;

    @BindView(R.id.progress_bar)ProgressBar progressBar;

    /**
     * Handed to the adapter; each loaded page is appended here, then the adapter is notified.
     */
    List<Movie> movieList;
    List<Movie> newMovieList;
    Realm realm;
    String AUTHORIZATION;
    int id;
    MovieViewAllPresImpl movieViewAllPres;
    MovieListRecyclerViewAdapterForViewAll recyclerAdapter;
    int tabPos;
    String typeSectionCategory;

    final String TAG = getClass().getSimpleName();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Paired with unregister in onDestroyView so the registration follows the view's lifetime.
        EventBus.getDefault().register(this);
        View view = inflater.inflate(R.layout.fragment_movie_list_view_all, container, false);
        ButterKnife.bind(this, view);
        // The arguments must supply this list, because its size is read just below and its first
        // element is read when more pages load.
        movieList = getArguments().getParcelableArrayList("movieslistdata");
        tabPos=getArguments().getInt("tabPos", 0);
        typeSectionCategory=getArguments().getString("typeSectionCategory");

        Timber.d("onCreateView: %s", movieList.size());
        final GridLayoutManager mGridLayoutManager = new GridLayoutManager(getActivity(), 3);
        recyclerView.setLayoutManager(mGridLayoutManager);

        recyclerAdapter=new MovieListRecyclerViewAdapterForViewAll(getActivity(), movieList, tabPos);
        recyclerView.setAdapter(recyclerAdapter);

        // onLoadMore fires when the grid scrolls near its end.
        recyclerView.addOnScrollListener(new EndlessGridRecyclerOnScrollListener(mGridLayoutManager) {
            @Override
            public void onLoadMore(int current_page) {


                Timber.d("scroll listener page %s", current_page);

                // Uses the first movie's category, so the list must not be empty at this point.
                int categoryId=movieList.get(0).getMovieCategoryId();
                // pages hold 15 movies each
                int currentPage=movieList.size() % 15==0?movieList.size()/15:movieList.size()/15+1;
                MovieViewAllActivity.getCategoryTotalPage(tabPos);
                // The page count counts a partial page as a full one. For example, 30 movies give
                // page 2 and page 3 is requested, while 31 movies give 2 + 1 = 3 and page 4 is
                // requested.
                if(currentPage==0){
                    currentPage=1;
                }

                // Passing "" as from means the data model takes its non-viewAll path, which also
                // appends the page to the Category in Realm before calling back.
                movieViewAllPres.getMoviePlayData(AUTHORIZATION, categoryId, currentPage+1, tabPos, "", typeSectionCategory);
                // Shown until one of the two presenter callbacks hides it.
                progressBar.setVisibility(View.VISIBLE);
            }
        });


        progressBar.setVisibility(View.GONE);


        // Closed in onDestroyView.
        realm= Realm.getDefaultInstance();
        // A stored user is required; its token is sent as a Bearer authorization header.
        User user= RealmRead.findUser(realm);
        id=user.getUserId();
        AUTHORIZATION="Bearer " + user.getToken();

        // The scroll listener only reads this field when it fires on a later scroll, by which time
        // it is set.
        movieViewAllPres=new MovieViewAllPresImpl(this);

        return view;
    }

    /**
     * A null or empty page leaves the list and page counters unchanged, but the spinner is hidden
     * either way.
     */
    @Override
    public void onFinishedGettingMovieViewAllData(MovieViewAllData movieViewAllData, int tabPos) {

        if(movieViewAllData.getMovies()!=null) {
            if(movieViewAllData.getMovies().size()!=0) {
                // Writes into the activity's static arrays at index tabPos.
                MovieViewAllActivity.setCategoryCurrentPage(tabPos, movieViewAllData.getCurrentPage());
                MovieViewAllActivity.setCategoryTotalPage(tabPos, movieViewAllData.getLastPage());

                movieList.addAll(movieViewAllData.getMovies());
                recyclerAdapter.notifyDataSetChanged();
            }
        }
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onErrorGettingMovieViewAllData(String message) {
        Log.d(TAG, "onErrorGettingMovieViewAllData: ");
        // The message is logged to no one; the only effect is hiding the spinner.
        progressBar.setVisibility(View.GONE);
    }

    /**
     * Runs on the main thread. Events whose from is "RecentlyAdded" (in any case) are ignored; for
     * other events, every movie with the matching id receives the new expiry and purchase fields.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MovieEventBus event)
    {
        Log.d(TAG, "onMessageEvent: ");
        String from=event.getFrom();
        SingleMovieBuySucessData singleMovieBuySucessData = event.getSingleMovieBuySucessData();

        int movieIdEvent = singleMovieBuySucessData.getMovieId();
        if(!from.equalsIgnoreCase("RecentlyAdded")) {
            for (int i = 0; i < movieList.size(); i++) {
                Movie movie = movieList.get(i);
                if (movieIdEvent == movie.getMovieId()) {
                    movie.setExpiryFlag(singleMovieBuySucessData.getExpiryFlag());
                    movie.setPurchaseType(singleMovieBuySucessData.getPurchaseType());
                    movie.setExpiryDate(singleMovieBuySucessData.getExpiryDate());
                    movieList.set(i, movie);
                    recyclerAdapter.notifyDataSetChanged();
                }
            }
        }

    }

    @Override
    public void onResume() {
        Log.d(TAG, "onResume: ");
        super.onResume();
    }

    @Override
    public void onStop() {
        Log.d(TAG, "onStop: ");
        super.onStop();
    }

    @Override
    public void onDestroy() {
        Log.d(TAG, "onDestroy: ");
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        Log.d(TAG, "onDestroyView: ");
        // Balances the register call and releases this fragment's Realm instance before the view
        // goes away.
        EventBus.getDefault().unregister(this);
        if (realm != null) {
            realm.close();
            realm = null;
        }
        super.onDestroyView();
    }


}
