/*
 * Shows the user's notifications from the local Realm store in a vertical list and loads more from
 * the server as the list is scrolled. onCreate reads the stored user and the cached rows, fetches
 * movies when none are cached, and calls the seen endpoint when online. An empty cache starts from
 * page 1, while a filled cache resumes after its page count; either way a page is requested
 * through the view model and then observed. observeNotificationViewModel writes each non-empty
 * page into Realm, which the adapter reads live. Realm stays open until onDestroy, and EventBus
 * events arrive between onStart and onStop.
 */
package com.caltelix.nettv.nettvapp.ott.notification;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caltelix.nettv.nettvapp.R;
import com.caltelix.nettv.nettvapp.ott.adapter.notification.NotificationRecyclerViewAdapter;
import com.caltelix.nettv.nettvapp.ott.entity.User;
import com.caltelix.nettv.nettvapp.ott.entity.movies.Movie;
import com.caltelix.nettv.nettvapp.ott.entity.movies.MovieBannerData;
import com.caltelix.nettv.nettvapp.ott.entity.movies.MovieMainData;
import com.caltelix.nettv.nettvapp.ott.entity.news.NewsData;
import com.caltelix.nettv.nettvapp.ott.entity.notification.NotificationData;
import com.caltelix.nettv.nettvapp.ott.entity.notification.NotificationResponse;
import com.caltelix.nettv.nettvapp.ott.movies.MovieApiInterface;
import com.caltelix.nettv.nettvapp.ott.movies.main.MoviePresImpl;
import com.caltelix.nettv.nettvapp.ott.realmoperations.RealmCreateOrUpdate;
import com.caltelix.nettv.nettvapp.ott.realmoperations.RealmRead;
import com.caltelix.nettv.nettvapp.ott.utils.CheckNetworkType;
import com.caltelix.nettv.nettvapp.ott.utils.EndlessRecyclerOnScrollListener;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

/**
 * Implements the movie view only so a MoviePresImpl can be built with this activity; its four
 * callbacks below do nothing here.
 */
public class NotificationActivity extends AppCompatActivity implements MovieApiInterface.MovieView {
    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.recycler_notification)
    RecyclerView recyclerNotification;
    @BindView(R.id.notification_progress)
    ProgressBar notificationProgress;
    @BindView(R.id.no_notification)
    TextView no_notification;
    Realm realm;
    NotificationRecyclerViewAdapter notificationRecyclerViewAdapter;
    List<NotificationData> notifcationList;
    MoviePresImpl moviePres;
    CheckNetworkType checkNetworkType;
    /**
     * Count of notification pages cached or fetched so far; the cached-list scroll listener raises
     * it and requests that page.
     */
    int page;
    /**
     * Latest 200 response, kept for its paginator; null until the first page arrives in this
     * activity.
     */
    NotificationResponse notificationResponses;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification);
        ButterKnife.bind(this);

        realm = Realm.getDefaultInstance();
        // Precondition: Realm holds a user, since its token is read without a null check for every
        // request below.
        User user = RealmRead.findUser(realm);

        Boolean is_network = new CheckNetworkType(this).isOnline();

        RealmResults<NotificationData> realmNotificationResult = realm.where(NotificationData.class).findAll();
        RealmResults<Movie> movies = RealmRead.findAllMovie(realm);

        moviePres = new MoviePresImpl(this);
        // Movies are requested only when the cache holds none.
        if (movies.size() <= 0)
            moviePres.getMovieData("Bearer " + user.getToken());

        checkNetworkType = new CheckNetworkType(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        this.recyclerNotification.setLayoutManager(layoutManager);
        NotificationViewModel notificationViewModel = ViewModelProviders.of(this).get(NotificationViewModel.class);

        // number of pages already cached locally, ten notifications per page
        page = realmNotificationResult.size() / 10;
        // The adapter gets the live Realm query, so rows that the observer writes later show up
        // once notifyDataSetChanged runs.
        notificationRecyclerViewAdapter = new NotificationRecyclerViewAdapter(NotificationActivity.this,realmNotificationResult);
        recyclerNotification.setAdapter(notificationRecyclerViewAdapter);

        // Calls the seen endpoint when online; its LiveData is never observed here, so its result
        // is not used.
        if (checkNetworkType.isOnline()) {
            notificationViewModel.updateNotificationResponseLiveData("Bearer " + user.getToken());
        }

        // An empty cache fetches page 1 and then pages up to the server's count; a filled cache
        // shows its rows and resumes after its page count.
        if (realmNotificationResult==null  || realmNotificationResult.isEmpty()) {

            if (checkNetworkType.isOnline()) {

                // The spinner stays until the observer receives page 1 or an error.
                notificationProgress.setVisibility(View.VISIBLE);
                notificationViewModel.setNotificationResponseLiveData("Bearer " + user.getToken(), 1);

                // Observe only after the set call, because set replaces the view model's LiveData;
                // observing first would watch the previous one, or null on the first call.
                observeNotificationViewModel(notificationViewModel);

                recyclerNotification.addOnScrollListener(new EndlessRecyclerOnScrollListener(layoutManager) {
                    @Override
                    public void onLoadMore (final int current_page){
                        Timber.d("current page %s", current_page);

                        NewsData newsData = new NewsData();
                        // Reads the paginator of the last 200 response, so page 1 must have
                        // arrived before the list is scrolled to its end.
                        Integer total = notificationResponses.getPaginator().getPages();
                        NotificationActivity.this.currentPage = current_page;

                        Timber.d("total"+ total);
                        // Requests stop after the server's last page: with total 3, pages 2 and 3
                        // are fetched and page 4 is not.
                        if (total >= NotificationActivity.this.currentPage) {
                            notificationProgress.setVisibility(View.VISIBLE);
                            notificationViewModel.setNotificationResponseLiveData("Bearer " + user.getToken(),current_page);
                            observeNotificationViewModel(notificationViewModel);
                        }
                    }
                });

            }
        }else{
            no_notification.setVisibility(View.GONE);
            notificationProgress.setVisibility(View.GONE);
            recyclerNotification.setAdapter(notificationRecyclerViewAdapter);
            if (checkNetworkType.isOnline()) {
                // Paging continues only while online; offline, the cached rows stay as they are.
                recyclerNotification.addOnScrollListener(new EndlessRecyclerOnScrollListener(layoutManager) {
                    @Override
                    public void onLoadMore(int current_page) {
                    // currentPage is written only by the empty-cache listener, so on this path it
                    // stays 0 and any positive current_page passes.
                    if (NotificationActivity.this.currentPage < current_page) {
                        // page starts as the cached row count divided by ten, rounded down. For
                        // example, 25 cached rows give 2, so the next request is page 3. With
                        // fewer than 10 cached rows, page is 0 and this branch never requests
                        // more.
                        // Once a page has arrived, requests stop at the server's reported page
                        // count.
                        if (NotificationActivity.this.page >= 1 && (notificationResponses == null
                                || NotificationActivity.this.page < notificationResponses.getPaginator().getPages())) {
                            // page is raised before the request, so it names the page being
                            // fetched and the next scroll asks for the one after.
                            NotificationActivity.this.page++;
                            notificationProgress.setVisibility(View.VISIBLE);
                            notificationViewModel.setNotificationResponseLiveData("Bearer " + user.getToken(), NotificationActivity.this.page);
                            observeNotificationViewModel(notificationViewModel);
                        }
                    }
                }
            });
        }
        }
                // The back arrow behaves like the system back key.
                backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }


    /**
     * Observes the LiveData of the latest request and resets the progress bar and empty text
     * first. An empty page shows the empty text when the list has no rows. A non-empty page is
     * stored in Realm and the list is refreshed. Any other code shows its error in a snackbar.
     */
    private void observeNotificationViewModel(final NotificationViewModel notificationViewModel) {
        // Each call adds an observer to the newest LiveData only; earlier ones keep their
        // observers and their single value, all tied to this activity's lifecycle.
        notificationViewModel.sendNotificationObservable().observe(this, new Observer<NotificationResponse>() {
            @Override
            public void onChanged(@Nullable NotificationResponse notificationResponse) {
                no_notification.setVisibility(View.GONE);
                notificationProgress.setVisibility(View.GONE);
                // The data model sets responseCode to "200" only for a 200 status, so client
                // errors, server errors and "SelfErrorCode" network failures all reach the
                // snackbar.
                if (notificationResponse.getResponseCode().equalsIgnoreCase("200")) {
                    // Every page carries the paginator, an empty one too, so paging stops at the
                    // server's page count.
                    notificationResponses = notificationResponse;
                    if (notificationResponse.getData().size() <= 0) {
                        if (notificationRecyclerViewAdapter.getItemCount() == 0) {
                            no_notification.setVisibility(View.VISIBLE);
                        }
                    } else {
                        notifcationList = new ArrayList<>();

                        // Writing into Realm updates the live results the adapter was built on,
                        // and the notify call below redraws the list.
                        RealmCreateOrUpdate.addNotification(notificationResponse.getData(),realm);
                        RealmResults<NotificationData> realmNotificationResult = realm.where(NotificationData.class).findAll();

                    notificationRecyclerViewAdapter.notifyDataSetChanged();
                    }

                }else
                {
                    Snackbar.make(findViewById(android.R.id.content), notificationResponse.getError(), Snackbar.LENGTH_SHORT).show();

                }
            }

        });

    }
    /**
     * Last page number passed to the empty-cache listener; starts at 0.
     */
    private int currentPage =0;
    @Override
    public void onErrorGettingMovieData(String error) {

    }

    @Override
    public void onFinishedGettingMovieData(MovieMainData jsonObject) {

    }

    @Override
    public void onErrorGettingMovieBannerData(String error) {

    }

    @Override
    public void onFinishedGettingMovieBannerData(MovieBannerData jsonObject) {

    }

    /**
     * Any NotificationData posted on the EventBus redraws the list on the main thread; the event's
     * content is not read.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(NotificationData freebiesBanner) {
        notificationRecyclerViewAdapter.notifyDataSetChanged();
    }
    @Override
    protected void onStart() {
        super.onStart();
        // Registered in onStart and unregistered in onStop, so events reach this activity only
        // while it is visible.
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
        // Closes the Realm opened in onCreate; the adapter's results cannot be read after this.
        if (realm != null && !realm.isClosed()) {
            realm.close();
        }
    }
}
