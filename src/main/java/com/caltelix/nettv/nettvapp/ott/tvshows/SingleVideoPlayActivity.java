/*
 * Plays one YouTube video, named by the "videoId" extra, in an embedded player as soon as the
 * player has initialized. It follows the same background-timeout rule as PlaylistPlayerActivity:
 * onPause writes the time into MainApplication, and onResume restarts from the splash screen once
 * the gap exceeds the application's limit.
 */
package com.caltelix.nettv.nettvapp.ott.tvshows;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerFragment;
import com.caltelix.nettv.nettvapp.MainApplication;
import com.caltelix.nettv.nettvapp.R;
import com.caltelix.nettv.nettvapp.ott.splash.SplashScreenActivity;
import com.caltelix.nettv.nettvapp.ott.utils.LinkConfig;

import timber.log.Timber;

/**
 * Plays the YouTube video whose id comes in the "videoId" extra.
 */
public class SingleVideoPlayActivity extends Activity {

    YouTubePlayerFragment playerFragment;
    YouTubePlayer youTubePlayer;
    String videoId;
    private MainApplication mainApplication;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_video_play);
        mainApplication = (MainApplication) getApplicationContext();
        videoId = getIntent().getStringExtra("videoId");

        playerFragment = (YouTubePlayerFragment) getFragmentManager().findFragmentById(R.id.single_youtube_player);
        // Playback starts in the success callback because no YouTubePlayer exists before it; on
        // failure nothing plays and the error is only logged.
        playerFragment.initialize(LinkConfig.API_KEY_ANDROID, new YouTubePlayer.OnInitializedListener() {
            @Override
            public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer player, boolean wasRestored) {
                youTubePlayer = player;
                youTubePlayer.loadVideo(videoId);
            }

            @Override
            public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult result) {
                Timber.e("YouTube player initialization failed: %s", result);
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Writes the same application-wide stamp as the playlist player, so whichever screen
        // paused last sets it.
        mainApplication.setBackgroundTimeOutForUpdate(System.currentTimeMillis());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The comparison is strictly greater than, so a gap exactly equal to the limit keeps the
        // current screen.
        if (System.currentTimeMillis() - mainApplication.getBackgroundTimeOutForUpdate() > mainApplication.timeInBackgroungForRestart) {
            Intent intent = new Intent(SingleVideoPlayActivity.this, SplashScreenActivity.class);
            // CLEAR_TASK together with NEW_TASK empties the task, so Back cannot return to this
            // player.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        }
    }
}
