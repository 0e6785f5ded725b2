/*
 * Fetches one YouTube playlist through YoutubePresImpl, lists its items and plays a tapped item in
 * an embedded YouTube player. The player and the list load independently: a successful
 * initialization stores the YouTubePlayer, and the presenter calls back into setPlaylistDataToList
 * or errorMessage, both of which hide the progress bar. A tap plays only once both have arrived.
 * It records the pause time in MainApplication and returns the user to the splash screen on
 * resuming after too long in the background.
 */
package com.caltelix.nettv.nettvapp.ott.tvshows;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerFragment;
import com.caltelix.nettv.nettvapp.MainApplication;
import com.caltelix.nettv.nettvapp.R;
import com.caltelix.nettv.nettvapp.ott.adapter.tvshows.YoutubePlaylistItemClickAdapter;
import com.caltelix.nettv.nettvapp.ott.entity.youtube.FeaturedPlaylist;
import com.caltelix.nettv.nettvapp.ott.entity.youtube.Item;
import com.caltelix.nettv.nettvapp.ott.entity.youtube.YoutubePlaylist;
import com.caltelix.nettv.nettvapp.ott.splash.SplashScreenActivity;
import com.caltelix.nettv.nettvapp.ott.utils.LinkConfig;

import java.util.List;

import timber.log.Timber;

/**
 * Lists the items of the YouTube playlist in the "playlistId" extra and plays the tapped one.
 */
public class PlaylistPlayerActivity extends Activity implements YoutubeApiInterface.YoutubeView {

    YouTubePlayerFragment playerFragment;
    /**
     * Null until initialization succeeds; the click handler checks it, so taps before then are
     * ignored.
     */
    YouTubePlayer youTubePlayer;
    ListView playlistListView;
    ProgressBar progressBar;
    TextView playlistTitleTextView;

    YoutubePresImpl youtubePres;
    /**
     * Set from the presenter response; list positions index straight into it, since the adapter is
     * built from this same list.
     */
    List<Item> playlistItems;
    String from;
    String playlistId;
    private MainApplication mainApplication;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_playlist_player);
        mainApplication = (MainApplication) getApplicationContext();

        playerFragment = (YouTubePlayerFragment) getFragmentManager().findFragmentById(R.id.playlist_youtube_player);
        playlistListView = (ListView) findViewById(R.id.playlist_list);
        progressBar = (ProgressBar) findViewById(R.id.playlist_progress);
        playlistTitleTextView = (TextView) findViewById(R.id.playlist_title);

        from = getIntent().getStringExtra("from");
        playlistId = getIntent().getStringExtra("playlistId");
        playlistTitleTextView.setText(getIntent().getStringExtra("playlistTitle"));

        // On failure the error is only logged, so youTubePlayer stays null and taps never play
        // anything.
        playerFragment.initialize(LinkConfig.API_KEY_ANDROID, new YouTubePlayer.OnInitializedListener() {
            @Override
            public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer player, boolean wasRestored) {
                youTubePlayer = player;
            }

            @Override
            public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult result) {
                Timber.e("YouTube player initialization failed: %s", result);
            }
        });

        playlistListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (youTubePlayer != null) {
                    // Uses the video id held in the item's snippet resource id.
                    youTubePlayer.loadVideo(playlistItems.get(position).getSnippet().getResourceId().getVideoId());
                }
            }
        });

        youtubePres = new YoutubePresImpl(this);
        // Starts the request; the result comes back through the YoutubeView callbacks below.
        youtubePres.sendPlaylistdata(playlistId, "50");
    }

    @Override
    public void setPlaylistDataToList(FeaturedPlaylist response) {
        progressBar.setVisibility(View.GONE);
        playlistItems = response.getItems();
        playlistListView.setAdapter(new YoutubePlaylistItemClickAdapter(this, playlistItems, null, null, from));
    }

    @Override
    public void errorMessage(String err) {
        progressBar.setVisibility(View.GONE);
        Toast.makeText(this, err, Toast.LENGTH_LONG).show();
    }

    /**
     * Part of the YoutubeView contract; this screen gets its data only through
     * setPlaylistDataToList, so this method does nothing.
     */
    @Override
    public void setYoutubeDataToList(YoutubePlaylist videoDataResponse) {

    }

    @Override
    public void setNextPageYoutubeDataToList(YoutubePlaylist videoDataResponse) {

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stamps when the screen left the foreground; onResume measures from this shared value.
        mainApplication.setBackgroundTimeOutForUpdate(System.currentTimeMillis());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The gap is in milliseconds. For example, with a stamp 600,000 ms old and a limit of
        // 300,000, 600,000 > 300,000, so the app restarts from the splash screen, and the flags
        // clear the whole task so no old screen remains behind it.
        if (System.currentTimeMillis() - mainApplication.getBackgroundTimeOutForUpdate() > mainApplication.timeInBackgroungForRestart) {
            Intent intent = new Intent(PlaylistPlayerActivity.this, SplashScreenActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        }
    }
}
