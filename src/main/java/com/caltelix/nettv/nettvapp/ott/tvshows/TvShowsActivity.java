/*
 * Shows the TV shows screen: a banner slider, a recently added list and a full TV show list, all
 * filled from two server calls made through TvShowPresImpl. onCreate reads the stored user from
 * Realm to build the Authorization value, then asks for the show data. setTvShowDataToView keeps
 * that data and only then requests banners, so setBanners can read tvShowData when it builds all
 * three adapters. Errors from either step land in onErrorOccured, whose Retry starts again from
 * the show data. A notification badge follows a count held on MainApplication and broadcast over
 * EventBus, and onPause and onResume share a timestamp on MainApplication to restart the app after
 * a long absence.
 */
package com.caltelix.nettv.nettvapp.ott.tvshows;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caltelix.nettv.nettvapp.MainApplication;
import com.caltelix.nettv.nettvapp.R;
import com.caltelix.nettv.nettvapp.ott.adapter.tvshows.AutoScrollTvshowsAdapter;
import com.caltelix.nettv.nettvapp.ott.adapter.tvshows.TvShowRecentRecyclerViewAdapter;
import com.caltelix.nettv.nettvapp.ott.adapter.tvshows.TvShowRecyclerViewAdapter;
import com.caltelix.nettv.nettvapp.ott.entity.User;
import com.caltelix.nettv.nettvapp.ott.entity.tvshows.TvShowBanners;
import com.caltelix.nettv.nettvapp.ott.entity.tvshows.TvShowData;
import com.caltelix.nettv.nettvapp.ott.notification.NotificationActivity;
import com.caltelix.nettv.nettvapp.ott.realmoperations.RealmRead;
import com.caltelix.nettv.nettvapp.ott.splash.SplashScreenActivity;
import com.caltelix.nettv.nettvapp.ott.tvshows.main.TvShowPresImpl;
import com.caltelix.nettv.nettvapp.ott.utils.AutoScrollViewPager;
import com.caltelix.nettv.nettvapp.ott.utils.CheckNetworkType;
import com.caltelix.nettv.nettvapp.ott.utils.LinkConfig;

import io.realm.Realm;

import me.relex.circleindicator.CircleIndicator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

public class TvShowsActivity extends AppCompatActivity implements TvShowsApiInterface.TvShowView{
    @BindView(R.id.tvshowslider)
    AutoScrollViewPager slider;
    @BindView(R.id.indicator)
    CircleIndicator circleIndicator;

    @BindView(R.id.tvShowRecycler)
    RecyclerView tvShowRecyclerView;
    @BindView(R.id.recentRecycler)
    RecyclerView recentRecyclerView;

    AutoScrollTvshowsAdapter tvShowSlider;

    @BindView(R.id.progressBar)
    ProgressBar mProgressBar;

    @BindView(R.id.contraintLayout)
    CoordinatorLayout contraintLayout;

    @BindView(R.id.ham_menu)
    ImageView mMenuImageView;

    @BindView(R.id.title_menu)
    TextView mMenuTextView;

    int id;
    //token for api
    String AUTHORIZATION;

    TvShowPresImpl tvShowPres;
    /**
     * Filled by setTvShowDataToView and read by setBanners; it stays null until the first show
     * data response arrives.
     */
    TvShowData tvShowData;

    Realm realm;
    @BindView(R.id.number_notification)
    TextView notificationNumber;

    @BindView(R.id.frame_notificaion)
    FrameLayout frameNotification;
    Snackbar snackbar;

    MainApplication mainApplication;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_tvshows);
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy, so onMessageEvent receives badge updates
        // for the whole life of the activity.
        EventBus.getDefault().register(this);

        mainApplication = (MainApplication) getApplicationContext();
        mMenuTextView.setText("TV Shows");


        realm=Realm.getDefaultInstance();

        // The code below uses the result with no null check, so a stored user must exist before
        // this screen opens.
        User user= RealmRead.findUser(realm);

        // Sets the badge from the shared count at startup; later changes arrive through
        // onMessageEvent.
        if (mainApplication.notificationCount == 0) {
            notificationNumber.setVisibility(View.GONE);
        } else {
            notificationNumber.setText("" + mainApplication.notificationCount);
            notificationNumber.setVisibility(View.VISIBLE);
        }

        mMenuImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TvShowsActivity.this.onBackPressed();
            }
        });


         id=user.getUserId();

        // Guest tokens are sent unchanged and the notification frame is hidden for guests. Every
        // other user type gets the token with "Bearer " in front, so token abc becomes "Bearer
        // abc".
        if(user.getUserType().equalsIgnoreCase(LinkConfig.LOGIN_GUEST))
        {
            frameNotification.setVisibility(View.GONE);
            AUTHORIZATION = user.getToken();
        }
        else
        {
            AUTHORIZATION = "Bearer " + user.getToken();
        }


        tvShowPres=new TvShowPresImpl(this);

        // The first request is sent only when online. Otherwise an indefinite snackbar waits, and
        // its Retry sends the same request without checking connectivity again.
        if (new CheckNetworkType(this).isOnline()) {
            tvShowPres.getTvShowData(AUTHORIZATION);
        } else {
            snackbar = Snackbar
                    .make(findViewById(android.R.id.content), "No Internet Connection!", Snackbar.LENGTH_INDEFINITE)
                    .setAction("Retry", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            tvShowPres.getTvShowData(AUTHORIZATION);
                            snackbar.dismiss();
                        }
                    });

            snackbar.show();
        }

        frameNotification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                notificationNumber.setVisibility(View.GONE);
                Intent intent = new Intent(TvShowsActivity.this, NotificationActivity.class);
                // Resetting the shared count and posting MainApplication lets every registered
                // subscriber, this one included, hide its badge before the notification screen
                // opens.
                mainApplication.notificationCount = 0;
                EventBus.getDefault().post(mainApplication);
                TvShowsActivity.this.startActivity(intent);
            }
        });
    }


    @Override
    public void setBanners(TvShowBanners tvShowBanners) {
        // The spinner is hidden and the content shown only here, after both responses, so the
        // screen never appears half-filled.
        mProgressBar.setVisibility(View.GONE);
        contraintLayout.setVisibility(View.VISIBLE);


        // The slider adapter gets the banners plus the show list from the earlier response.
        // tvShowData is already set here because getBanners is only requested from
        // setTvShowDataToView.
        tvShowSlider = new AutoScrollTvshowsAdapter(TvShowsActivity.this,tvShowBanners , tvShowData.getTvshows());

        slider.setAdapter(tvShowSlider);
        slider.startAutoScroll(4000);
        circleIndicator.setViewPager(slider);


        // Nested scrolling is off so the list scrolls with the outer layout instead of on its own.
        // Fixed size tells RecyclerView that item changes will not resize the view.
        recentRecyclerView.setHasFixedSize(true);
        recentRecyclerView.setNestedScrollingEnabled(false);
        TvShowRecentRecyclerViewAdapter adapter = new TvShowRecentRecyclerViewAdapter(TvShowsActivity.this, tvShowData.getRecentlyAdded());
        recentRecyclerView.setLayoutManager(new LinearLayoutManager(TvShowsActivity.this, LinearLayoutManager.VERTICAL, false));
        recentRecyclerView.setAdapter(adapter);



        tvShowRecyclerView.setHasFixedSize(true);
        tvShowRecyclerView.setNestedScrollingEnabled(false);
        TvShowRecyclerViewAdapter adapter1 = new TvShowRecyclerViewAdapter(TvShowsActivity.this, tvShowData.getTvshows());
        tvShowRecyclerView.setLayoutManager(new LinearLayoutManager(TvShowsActivity.this, LinearLayoutManager.VERTICAL, false));
        tvShowRecyclerView.setAdapter(adapter1);

    }

    @Override
    public void setTvShowDataToView(TvShowData body) {

        tvShowData=body;
        // Banners are requested only after the show data arrives, and this order is what keeps
        // tvShowData non-null in setBanners. The "tvshows" value becomes the with query parameter.
        tvShowPres.getBanners(AUTHORIZATION,"tvshows");
    }

    @Override
    public void onErrorOccured(String err) {
        mProgressBar.setVisibility(View.GONE);
        // Its Retry shows the spinner again and restarts the two-step chain from the show data
        // request, not from the banners.
        snackbar= Snackbar.make(findViewById(android.R.id.content),err, Snackbar.LENGTH_LONG)
                .setAction("Retry", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mProgressBar.setVisibility(View.VISIBLE);
                        tvShowPres.getTvShowData(AUTHORIZATION);
                    }
                });

        snackbar.show();
    }


    /**
     * Receives MainApplication posts on the main thread and shows the badge with the current
     * count, or hides it when the count is 0.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MainApplication mainApplication) {
        if (mainApplication.notificationCount == 0) {
            notificationNumber.setVisibility(View.GONE);
            return;
        }
        notificationNumber.setVisibility(View.VISIBLE);
        notificationNumber.setText("" + mainApplication.notificationCount);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stores the pause time on MainApplication. The next onResume that reads the same field,
        // in this screen or another, measures time away from this moment.
        mainApplication.setBackgroundTimeOutForUpdate(System.currentTimeMillis());
        Timber.d("onPause: "+mainApplication.getBackgroundTimeOutForUpdate());
        if(snackbar != null && snackbar.isShown())
            snackbar.dismiss();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts through the splash screen when the time since the stored pause exceeds the
        // application's threshold. For example, a pause at 1000 ms and a resume at 5000 ms give
        // 4000 ms, which restarts only if the threshold is below 4000. The flags clear the task so
        // the splash screen starts fresh.
        if(System.currentTimeMillis()-mainApplication.getBackgroundTimeOutForUpdate()>mainApplication.timeInBackgroungForRestart)
        {
            Timber.d("onResume:inbackground more than 10 secs");
            Intent intent=new Intent(TvShowsActivity.this, SplashScreenActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                    | Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        }
        else {
            Timber.d("onResume: not in background");
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Closes the Realm opened in onCreate; the checks skip a null or already closed instance.
        if (realm != null && !realm.isClosed())
            realm.close();
    }
}
