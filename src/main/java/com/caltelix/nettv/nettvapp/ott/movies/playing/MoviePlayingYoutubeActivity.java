/*
 * Full-screen activity that plays one movie through the YouTube Android player. On creation it
 * reads the stored user's token from Realm and picks a movie, either from the intent's movieID or
 * from a passed playlist and position. It then asks the presenter for streaming data, and the
 * returned link is loaded as the YouTube video id. Landscape orientation puts the player in full
 * screen, both at start and on rotation. On resume, the app restarts at the splash screen when the
 * time since onPause exceeds the application's limit.
 */
package com.caltelix.nettv.nettvapp.ott.movies.playing;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerFragment;
import com.caltelix.nettv.nettvapp.MainApplication;
import com.caltelix.nettv.nettvapp.R;
import com.caltelix.nettv.nettvapp.ott.entity.User;
import com.caltelix.nettv.nettvapp.ott.entity.movies.Movie;
import com.caltelix.nettv.nettvapp.ott.entity.movies.Streaming;
import com.caltelix.nettv.nettvapp.ott.entity.movies.StreamingFailure;
import com.caltelix.nettv.nettvapp.ott.movies.MovieApiInterface;
import com.caltelix.nettv.nettvapp.ott.realmoperations.RealmCreateOrUpdate;
import com.caltelix.nettv.nettvapp.ott.realmoperations.RealmRead;
import com.caltelix.nettv.nettvapp.ott.splash.SplashScreenActivity;
import com.caltelix.nettv.nettvapp.ott.utils.LinkConfig;

import io.realm.Realm;

import java.util.ArrayList;

import timber.log.Timber;

public class MoviePlayingYoutubeActivity extends Activity implements MovieApiInterface.MoviePlayView {

    YouTubePlayerFragment movieYouTubePlayer;
    YouTubePlayer youTubePlayerMovie;
    RelativeLayout relativeLayout;
    ProgressBar progressBar;
    String youtubeVideoId;

    /**
     * Opened in onCreate and closed in onDestroy; used for the user lookup and for saving movies.
     */
    Realm realm;
    int movieId, id;
    String AUTHORIZATION;

    /**
     * Index into movieCategoryTabList of the movie being played, read from the intent.
     */
    int currentMoviePos;
    Movie currentMovie;
    ArrayList<Movie> movieCategoryTabList; // list of movies for playlist
    private int position;
    private MainApplication mainApplication;


    MoviePlayingPresImpl moviePlayingPres;

    final String TAG = getClass().getSimpleName();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d(TAG, "onCreate: ");
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_movie_playing_youtube);

        //initialize
        movieYouTubePlayer = (YouTubePlayerFragment) getFragmentManager().
                findFragmentById(R.id.movie_youtube);
        relativeLayout = (RelativeLayout) findViewById(R.id.relativeLayout);
        progressBar = (ProgressBar) findViewById(R.id.progress_bar);

        mainApplication = (MainApplication) getApplicationContext();

        // Only the orientation at creation is checked here; later rotations go through
        // onConfigurationChanged.
        if (getResources().getConfiguration().orientation
                == Configuration.ORIENTATION_LANDSCAPE) {
            relativeLayout.setBackgroundColor(getResources().getColor(R.color.black));
        }

        // Zero, which is also the default when the extra is missing, means no single movie was
        // given, so the playlist extras are used instead.
        movieId = getIntent().getIntExtra("movieID", 0);

        realm = Realm.getDefaultInstance();
        User user = RealmRead.findUser(realm);
        // The token becomes a Bearer header value; for example, a token abc gives "Bearer abc".
        id = user.getUserId();
        AUTHORIZATION = "Bearer " + user.getToken();

        moviePlayingPres = new MoviePlayingPresImpl(this);

        if (movieId == 0) {
            currentMoviePos = getIntent().getIntExtra("currentmoviepos", 0);
            movieCategoryTabList = getIntent().getParcelableArrayListExtra("moviecategorytablist");

            // With a null or empty list, no request is made and nothing is played.
            if (movieCategoryTabList != null && movieCategoryTabList.size() != 0) {
                // currentMovie is set only on this path; a non-zero movieID leaves it null.
                currentMovie = movieCategoryTabList.get(currentMoviePos);
                moviePlayingPres.getMoviePlayData(AUTHORIZATION, movieCategoryTabList.get(currentMoviePos).getMovieId(), "movies");
            }

        } else {
            moviePlayingPres.getMoviePlayData(AUTHORIZATION, movieId, "movies");
        }


    }

    private void playMovie(String videoId) {
        // Initialisation is asynchronous, and the player can only be used once
        // onInitializationSuccess runs. That callback stores the player for onConfigurationChanged
        // to use.
        movieYouTubePlayer.initialize(LinkConfig.API_KEY_ANDROID, new YouTubePlayer.OnInitializedListener() {
            @Override
            public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer youTubePlayer, boolean wasRestored) {

                youTubePlayerMovie = youTubePlayer;

                if (getResources().getConfiguration().orientation
                        == Configuration.ORIENTATION_LANDSCAPE) {
                    // Full screen is set before the video loads when the activity is already in
                    // landscape.
                    youTubePlayerMovie.setFullscreen(true);

                }

                // loadVideo starts playback as soon as the video has loaded.
                youTubePlayerMovie.loadVideo(videoId);

                youTubePlayerMovie.setPlayerStateChangeListener(new YouTubePlayer.PlayerStateChangeListener() {
                    @Override
                    public void onLoading() {

                    }

                    @Override
                    public void onLoaded(String s) {

                    }

                    @Override
                    public void onAdStarted() {

                    }

                    @Override
                    public void onVideoStarted() {

                    }

                    @Override
                    public void onVideoEnded() {

                    }

                    @Override
                    public void onError(YouTubePlayer.ErrorReason errorReason) {

                    }
                });

            }

            @Override
            public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult youTubeInitializationResult) {

                //Error init
                youTubeInitializationResult.isUserRecoverableError();
            }
        });
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            try {
                // The player reference stays null until initialisation succeeds, so a rotation
                // before then changes nothing.
                if (youTubePlayerMovie != null) {
                    youTubePlayerMovie.setFullscreen(true);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    @Override
    public void onFinishedGettingMoviePlayData(Streaming streaming) {
        // The link field is passed to the YouTube player as a video id.
        youtubeVideoId = streaming.getLink();
        Log.d(TAG, "onFinishedGettingMoviePlayData: youtubeVideoId: " + youtubeVideoId);
        playMovie(youtubeVideoId);
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onFinishedGettingMoviePlayData(StreamingFailure streamingFailure) {
        progressBar.setVisibility(View.GONE);
        // Shows the error text from the server; nothing is played.
        Toast.makeText(this, streamingFailure.getError(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onErrorGettingMoviePlayData(String errorMessage) {
        Log.d(TAG, "onErrorGettingMoviePlayData: ");
        progressBar.setVisibility(View.GONE);
        Toast.makeText(this, errorMessage, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Writes the current movie, with its seek position, to Realm through RealmCreateOrUpdate.
     */
    void saveForContinueWatching() {
        Log.d(TAG, "saveForContinueWatching: position: " + position);
        currentMovie.setSeekPosition(position);
        RealmCreateOrUpdate.addMovie(currentMovie, realm);
    }


    //for background time out,
    @Override
    protected void onResume() {
        super.onResume();

        // Both sides come from currentTimeMillis and are compared directly with the application's
        // limit. For example, pausing at t and resuming at t + 15000 restarts the app whenever the
        // limit is below 15000.
        if (System.currentTimeMillis() - mainApplication.getBackgroundTimeOutForUpdate() >
                mainApplication.timeInBackgroungForRestart) {

            Timber.d("onResume:inbackground more than 10 secs");

            Intent i = new Intent(MoviePlayingYoutubeActivity.this, SplashScreenActivity.class);
            // CLEAR_TASK together with NEW_TASK removes every activity in the task, so the splash
            // screen starts a fresh stack.
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(i);

            finish(); // call this to finish the current activity


        } else {
            Timber.d("onResume: not in background");
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        // This timestamp is what onResume reads to measure how long the app stayed in the
        // background.
        mainApplication.setBackgroundTimeOutForUpdate(System.currentTimeMillis());
        Timber.d("onPause: " + mainApplication.getBackgroundTimeOutForUpdate());

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the Realm instance opened in onCreate.
        if (realm != null) {
            realm.close();
        }
    }
}
