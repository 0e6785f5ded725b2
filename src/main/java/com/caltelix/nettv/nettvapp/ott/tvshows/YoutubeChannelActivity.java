/*
 * Shows the playlists of one YouTube channel in a two-column grid, using the channel id and name
 * passed in the starting Intent. onCreate reads the stored user from Realm and asks
 * YoutubePresImpl for the first batch. The results arrive in setYoutubeDataToList, which hides the
 * spinner and installs the adapter, while errorMessage hides the spinner and shows a snackbar.
 * Non-premium users get a banner ad chosen by MainApplication settings, and premium users have the
 * ad frame hidden. The pause timestamp kept on MainApplication restarts the app through the splash
 * screen when it is resumed after too long away.
 */
package com.caltelix.nettv.nettvapp.ott.tvshows;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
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
import com.caltelix.nettv.nettvapp.ott.adapter.tvshows.YoutubeChannelPlaylistAdapter;
import com.caltelix.nettv.nettvapp.ott.entity.User;
import com.caltelix.nettv.nettvapp.ott.entity.youtube.FeaturedPlaylist;
import com.caltelix.nettv.nettvapp.ott.entity.youtube.YoutubePlaylist;
import com.caltelix.nettv.nettvapp.ott.realmoperations.RealmRead;
import com.caltelix.nettv.nettvapp.ott.splash.SplashScreenActivity;

import io.realm.Realm;

import timber.log.Timber;

public class YoutubeChannelActivity extends AppCompatActivity implements YoutubeApiInterface.YoutubeView {
    @BindView(R.id.ychannel_name)
    TextView mYoutubeChannelNameTextView;
    @BindView(R.id.youtubeProgressBar)
    ProgressBar youtubeProgressBar;
    @BindView(R.id.youtubeLinear)
    LinearLayout youtubeLinearLayout;

    @BindView(R.id.recycler_view_you)
    RecyclerView mYoutubeChannelRecyclerView;

    @BindView(R.id.back_button)
    ImageView back_button;

    String AUTHORIZATION;

    YoutubePresImpl mTvShowPresImpl;

    YoutubeChannelPlaylistAdapter youtubeChannelPlaylistAdapter;
    Realm realm;
    int id;

    String channelId;

    String channelName;

    @BindView(R.id.gad_bottom)
    LinearLayout adLinlay;
    @BindView(R.id.nitvAdImageView)
    ImageView nitvAdImageView;
    @BindView(R.id.adFrame)
    FrameLayout adFrame;
    private MainApplication mainApplication;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_youtube_channel);
        ButterKnife.bind(this);
        mainApplication = (MainApplication) getApplicationContext();
        // Opened here and closed in onDestroy. findUser's result is used without a null check, so
        // a stored user must exist.
        realm=Realm.getDefaultInstance();
        User user=RealmRead.findUser(realm);
        id=user.getUserId();
        // Unlike TvShowsActivity, every user type gets the "Bearer " prefix here, guests included.
        AUTHORIZATION = "Bearer " + user.getToken();
        //changing status bar color
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(ContextCompat.getColor(this,R.color.colorPrimaryDark));
            getWindow().setNavigationBarColor(ContextCompat.getColor(this,R.color.colorPrimaryDark));
        }
        // getStringExtra returns null when the Intent lacks an extra. The id goes into the request
        // and the name into the title.
        channelId = getIntent().getStringExtra("channelID");
        channelName = getIntent().getStringExtra("channelName");

        mTvShowPresImpl = new YoutubePresImpl(this);
        // Asks for up to 10 results with an empty page token, fields set to "items" so only the
        // item list comes back, and position 0.
        mTvShowPresImpl.sendYoutubeData(channelId, "10", "", "items", 0);

        mYoutubeChannelNameTextView.setText(channelName);
        // Two columns; the adapter is attached later, when results arrive in setYoutubeDataToList.
        mYoutubeChannelRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));

        mYoutubeChannelRecyclerView.setHasFixedSize(true);

        back_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Ads are loaded only for non-premium users. When isNitvBannerAd is true, loadNitvBannerAd
        // runs and also receives the AdMob code; otherwise loadAdMobBannerAd runs.
        if (!user.getPremium()) {
            mainApplication = (MainApplication) getApplicationContext();
            if (mainApplication.isNitvBannerAd()) {
                mainApplication.loadNitvBannerAd(YoutubeChannelActivity.this, adLinlay, mainApplication.getNitvBannerAdCode(), mainApplication.getAdMobBannerAdCode(), nitvAdImageView);
            } else {
                mainApplication.loadAdMobBannerAd(YoutubeChannelActivity.this, adLinlay, mainApplication.getAdMobBannerAdCode());
            }
        } else {
            adFrame.setVisibility(View.GONE);
        }
    }

    @Override
    public void setYoutubeDataToList(YoutubePlaylist videoDataResponse) {
        youtubeProgressBar.setVisibility(View.GONE);
        // Each result builds a new adapter that replaces any earlier one, so repeated results are
        // not merged.
        youtubeChannelPlaylistAdapter = new YoutubeChannelPlaylistAdapter(YoutubeChannelActivity.this, videoDataResponse.getItems());
        mYoutubeChannelRecyclerView.setAdapter(youtubeChannelPlaylistAdapter);
    }


    /**
     * Featured playlists and next pages are not handled on this screen.
     */
    @Override
    public void setPlaylistDataToList(FeaturedPlaylist response) {

    }

    @Override
    public void errorMessage(String err) {
        youtubeProgressBar.setVisibility(View.GONE);
        Snackbar.make(findViewById(android.R.id.content), err, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void setNextPageYoutubeDataToList(YoutubePlaylist videoDataResponse) {

    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any menu item finishes the screen before the default handling runs.
        finish();
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Same shared pause timestamp as TvShowsActivity; the next onResume that reads it measures
        // time away from this moment.
        mainApplication.setBackgroundTimeOutForUpdate(System.currentTimeMillis());
        Timber.d("onPause: "+mainApplication.getBackgroundTimeOutForUpdate());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // If the time since the stored pause exceeds the threshold, the app restarts at the splash
        // screen with a cleared task. For example, a resume 3000 ms after a pause restarts only if
        // the threshold is under 3000 ms.
        if(System.currentTimeMillis()-mainApplication.getBackgroundTimeOutForUpdate()>mainApplication.timeInBackgroungForRestart)
        {
            Timber.d("onResume:inbackground more than 10 secs");
            Intent intent=new Intent(YoutubeChannelActivity.this, SplashScreenActivity.class);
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
        // Closes the Realm from onCreate; unlike TvShowsActivity, there is no null or isClosed
        // check.
        realm.close();
    }
}
