/*
 * Shows the TV shows home screen, with a banner slider, a recently added list, a full list and a
 * notification badge. Loading is chained: onCreateView asks the presenter for show data,
 * setTvShowDataToView stores that data and requests banners, and setBanners builds all three views
 * from both results. The fragment holds a Realm instance from onCreateView until onDestroyView,
 * listens on EventBus between onStart and onStop to refresh the badge, and records the pause time
 * so onResume can restart from the splash screen.
 */
package com.caltelix.nettv.nettvapp.ott.tvshows.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
import com.caltelix.nettv.nettvapp.ott.tvshows.TvShowsApiInterface;
import com.caltelix.nettv.nettvapp.ott.utils.AutoScrollViewPager;
import com.caltelix.nettv.nettvapp.ott.utils.CheckNetworkType;
import com.caltelix.nettv.nettvapp.ott.utils.LinkConfig;

import io.realm.Realm;

import me.relex.circleindicator.CircleIndicator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

public class TvShowFragment extends Fragment implements TvShowsApiInterface.TvShowView {

    @BindView(R.id.tvshowslider)
    AutoScrollViewPager slider;

    @BindView(R.id.indicator)
    CircleIndicator circleIndicator;

    @BindView(R.id.tvShowRecycler)
    RecyclerView tvShowRecyclerView;

    @BindView(R.id.recentRecycler)
    RecyclerView recentRecyclerView;

    @BindView(R.id.progressBar)
    ProgressBar mProgressBar;

    @BindView(R.id.contraintLayout)
    CoordinatorLayout contraintLayout;

    @BindView(R.id.title_menu)
    TextView mMenuTextView;

    @BindView(R.id.number_notification)
    TextView notificationNumber;

    @BindView(R.id.frame_notificaion)
    FrameLayout frameNotification;

    MainApplication mainApplication;
    TvShowPresImpl tvShowPres;
    /**
     * Set by setTvShowDataToView and read by setBanners; it is null until the first data callback.
     */
    TvShowData tvShowData;
    AutoScrollTvshowsAdapter tvShowSlider;
    Snackbar snackbar;

    String AUTHORIZATION;
    int userId;

    /**
     * Opened in onCreateView and closed in onDestroyView, so each view creation is paired with one
     * close.
     */
    Realm realm;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_tvshows,container,false);
        ButterKnife.bind(this,view);

        //Get instance of application
        mainApplication = (MainApplication) getActivity().getApplicationContext();


        mMenuTextView.setText("Net TV");

        realm=Realm.getDefaultInstance();
        // A stored user must exist here, because its fields are read below without a null check.
        User user = RealmRead.findUser(realm);

        // The badge mirrors the shared count on MainApplication; "" + count turns, for example, 3
        // into the text "3".
        if(mainApplication.notificationCount==0)
            notificationNumber.setVisibility(View.GONE);
        else {
            notificationNumber.setText(""+mainApplication.notificationCount);
            notificationNumber.setVisibility(View.VISIBLE);
        }
        userId = user.getUserId();
            // Guests get no notification button and send the token as is. Other users send it with
            // a Bearer prefix, so a token abc becomes "Bearer abc".
            if(user.getUserType().equalsIgnoreCase(LinkConfig.LOGIN_GUEST)){

                frameNotification.setVisibility(View.GONE);
                AUTHORIZATION = user.getToken();
            }else {
                AUTHORIZATION = "Bearer " + user.getToken();
            }



        tvShowPres = new TvShowPresImpl(this);

        // When offline at creation, the data request waits for an indefinite snackbar whose Retry
        // calls the presenter without checking connectivity again; when online, the request goes
        // out at once.
        if(new CheckNetworkType(getActivity()).isOnline()){
            tvShowPres.getTvShowData(AUTHORIZATION);
        }else {
            snackbar=Snackbar.make(getActivity().findViewById(android.R.id.content), "No Internet Connection!", Snackbar.LENGTH_INDEFINITE);
            snackbar.setAction("Retry", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    tvShowPres.getTvShowData(AUTHORIZATION);
                            snackbar.dismiss();

                }
            }).show(); }
        //Notification

        frameNotification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The count is cleared before posting, so subscribers receive the application
                // object with a count of zero, and this fragment's own onMessageEvent hides the
                // badge.
                notificationNumber.setVisibility(View.GONE);
                Intent intent=new Intent(getActivity(),NotificationActivity.class);
                mainApplication.notificationCount = 0;
                EventBus.getDefault().post(mainApplication);
                startActivity(intent);
            }
        });


        return view;
    }

    @Override
    public void setBanners(TvShowBanners tvShowBanners) {
        mProgressBar.setVisibility(View.GONE);
        contraintLayout.setVisibility(View.VISIBLE);

        // Reads tvShowData, so this method must run after setTvShowDataToView; the slider adapter
        // receives the show list as well as the banners.
        tvShowSlider = new AutoScrollTvshowsAdapter(getActivity(),tvShowBanners, tvShowData.getTvshows());
        slider.setAdapter(tvShowSlider);
        slider.startAutoScroll(4000);
        // The indicator is attached after the adapter is set, so it can read the slider's pages.
        circleIndicator.setViewPager(slider);

        //For recently added tvshows
        recentRecyclerView.setHasFixedSize(true);
        // With nested scrolling off, this list takes no part in nested scroll dispatch with a
        // parent; the full list below gets the same setup.
        recentRecyclerView.setNestedScrollingEnabled(false);
        TvShowRecentRecyclerViewAdapter adapterRecent = new TvShowRecentRecyclerViewAdapter(getActivity(),tvShowData.getRecentlyAdded());
        recentRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL,false));
        recentRecyclerView.setAdapter(adapterRecent);

        //For rest all tvshows
        tvShowRecyclerView.setHasFixedSize(true);
        tvShowRecyclerView.setNestedScrollingEnabled(false);
        TvShowRecyclerViewAdapter adapter = new TvShowRecyclerViewAdapter(getActivity(),tvShowData.getTvshows());
        tvShowRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL,false));
        tvShowRecyclerView.setAdapter(adapter);

    }

    @Override
    public void setTvShowDataToView(TvShowData tvshowdata) {
        // Stores the data for setBanners and only then requests the tvshows banners, so the banner
        // request starts after the show data has arrived.
        tvShowData=tvshowdata;
        tvShowPres.getBanners(AUTHORIZATION,"tvshows");
    }

    @Override
    public void onErrorOccured(String errorString) {
        // Retry shows the progress bar and restarts the whole chain from getTvShowData, so banners
        // are fetched again too; the field now holds this snackbar so onPause can dismiss it.
        mProgressBar.setVisibility(View.GONE);
        snackbar=Snackbar.make(getActivity().findViewById(android.R.id.content), errorString, Snackbar.LENGTH_LONG);
        snackbar.setAction("Retry", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mProgressBar.setVisibility(View.VISIBLE);
                tvShowPres.getTvShowData(AUTHORIZATION);
            }
        }).show();
    }

    @Subscribe (threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MainApplication mainApplication) {
        if(mainApplication.notificationCount==0) {
            notificationNumber.setVisibility(View.GONE);
            return;
        }
        notificationNumber.setVisibility(View.VISIBLE);
        notificationNumber.setText(""+mainApplication.notificationCount);
    }

    @Override
    public void onStart() {
        super.onStart();
        // EventBus rejects registering the same subscriber twice, so this relies on each onStart
        // being paired with the unregister in onStop.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Closes the Realm opened in onCreateView; the checks skip an instance that is null or
        // already closed.
        if(realm!=null && !realm.isClosed())
            realm.close();
    }




    @Override
    public void onPause() {
        super.onPause();
        //Start background timeout. Check for update on resume.
        mainApplication.setBackgroundTimeOutForUpdate(System.currentTimeMillis());
        Timber.d("onPause: "+mainApplication.getBackgroundTimeOutForUpdate());
        // A visible snackbar from the offline path or from onErrorOccured is dismissed so it does
        // not stay up after the fragment pauses.
        if(snackbar!=null && snackbar.isShown())
            snackbar.dismiss();

    }

    @Override
    public void onResume() {
        super.onResume();
        //Restart from the splash screen if the application has been in background longer than the restart timeout
        if(System.currentTimeMillis() - mainApplication.getBackgroundTimeOutForUpdate()>mainApplication.timeInBackgroungForRestart){
            Timber.d("onResume:inbackground more than 10 secs");
            Intent intent = new Intent(getActivity(),SplashScreenActivity.class);
            // CLEAR_TASK together with NEW_TASK empties the current task so the splash screen
            // becomes its only activity, and finish() ends the host activity as well.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK
                    |Intent.FLAG_ACTIVITY_CLEAR_TOP
                    |Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            getActivity().finish();
        }
        else {
            Timber.d("onResume: not in background");
        }


    }
}
