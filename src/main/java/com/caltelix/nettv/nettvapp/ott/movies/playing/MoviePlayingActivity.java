/*
 * Runs the movie player. onCreate secures the window, loads a banner ad, reads the user's token,
 * builds the playlist and its horizontal controller list, wires the listeners once and calls
 * loadMovie. loadMovie asks MoviePlayingPresImpl for the stream of the movie at currentMoviePos,
 * and the answer comes back through the MoviePlayView callbacks below. A link goes into the
 * VideoView, whose onPrepared seeks and starts it; a refusal shows the buy panel, and an error
 * shows the reload panel. A Handler drives the one-second seek-bar tick and the hide timer for the
 * controls. Positions are written to Realm on previous/next, on completion and on pause.
 */
package com.caltelix.nettv.nettvapp.ott.movies.playing;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Point;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caltelix.nettv.nettvapp.MainApplication;
import com.caltelix.nettv.nettvapp.R;
import com.caltelix.nettv.nettvapp.ott.adapter.movie.MoviePlayControllerRecyclerAdapter;
import com.caltelix.nettv.nettvapp.ott.entity.User;
import com.caltelix.nettv.nettvapp.ott.entity.movies.Movie;
import com.caltelix.nettv.nettvapp.ott.entity.movies.MovieContinueWatchingEventBus;
import com.caltelix.nettv.nettvapp.ott.entity.movies.Streaming;
import com.caltelix.nettv.nettvapp.ott.entity.movies.StreamingFailure;
import com.caltelix.nettv.nettvapp.ott.entity.payment.SingleMovieBuyFailureData;
import com.caltelix.nettv.nettvapp.ott.entity.payment.SingleMovieBuySucessData;
import com.caltelix.nettv.nettvapp.ott.movies.MovieApiInterface;
import com.caltelix.nettv.nettvapp.ott.movies.MovieFilterClass;
import com.caltelix.nettv.nettvapp.ott.movies.detail.MovieDetailActivity;
import com.caltelix.nettv.nettvapp.ott.payment.PaymentApiInterface;
import com.caltelix.nettv.nettvapp.ott.payment.buy.SingleMovieBuyPresImpl;
import com.caltelix.nettv.nettvapp.ott.realmoperations.RealmCreateOrUpdate;
import com.caltelix.nettv.nettvapp.ott.realmoperations.RealmRead;
import com.caltelix.nettv.nettvapp.ott.splash.SplashScreenActivity;
import com.caltelix.nettv.nettvapp.ott.utils.BuyDialog;
import com.caltelix.nettv.nettvapp.ott.utils.Utils;
import com.squareup.picasso.Picasso;

import io.realm.Realm;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

/**
 * Plays the movie at "currentmoviepos" of "moviecategorytablist" in a VideoView, with the other
 * non-YouTube movies of the list as a playlist. The position reached is kept on the Movie row in
 * Realm for the Continue Watching row; with "from" = "continuewatching" playback resumes there.
 */
public class MoviePlayingActivity extends AppCompatActivity implements MovieApiInterface.MoviePlayView,
        PaymentApiInterface.SingleMovieBuyView, BuyDialog.SingleMovieBuyConformListener {

    final String TAG = getClass().getSimpleName();

    @BindView(R.id.parent_layout)
    LinearLayout parentLayout;
    @BindView(R.id.videoview_fl)
    FrameLayout videoViewFL;
    @BindView(R.id.nitvad_videoview_rl)
    RelativeLayout nitvAdVideoViewRL;
    @BindView(R.id.nitvad_videoview_imgview)
    ImageView nitvAdVideoViewImgView;
    @BindView(R.id.nitvad_close_videoview_tv)
    TextView nitvAdCloseTv;
    @BindView(R.id.videoview)
    VideoView videoView;
    @BindView(R.id.main_controller_rl)
    RelativeLayout mainControllerRL;
    @BindView(R.id.controller_fl)
    FrameLayout controllerFL;
    @BindView(R.id.current_movie_imageview)
    ImageView currentMovieImgView;
    @BindView(R.id.current_movie_name)
    TextView currentMovieName;
    @BindView(R.id.current_movie_name_landscape)
    TextView currentMovieNameLandscape;
    @BindView(R.id.movie_previous)
    ImageView previousMovie;
    @BindView(R.id.movie_play)
    ImageView playPauseBtn;
    @BindView(R.id.movie_next)
    ImageView nextMovie;
    @BindView(R.id.start_time)
    TextView startTime;
    @BindView(R.id.seekbar)
    SeekBar seekbar;
    @BindView(R.id.end_time)
    TextView endTime;
    @BindView(R.id.hq)
    ImageView highQuality;
    @BindView(R.id.fullscreen)
    ImageView fullScreen;
    @BindView(R.id.movie_list_recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.error_ll)
    LinearLayout errorLinearLayout;
    @BindView(R.id.errorTextView)
    TextView errorTextView;
    @BindView(R.id.error_reload_imgview)
    ImageView errorReloadImgView;
    @BindView(R.id.buy_ll)
    LinearLayout buyLinearLayout;
    @BindView(R.id.buy_btn)
    Button buyBtn;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.adFrame)
    FrameLayout adFrame;
    @BindView(R.id.gad_bottom)
    LinearLayout adLinlay;
    @BindView(R.id.nitvAdImageView)
    ImageView nitvAdImageView;

    Realm realm;
    User user;
    /**
     * The bearer header sent with every stream and buy request. It is read once, so it does not
     * change while this screen is open.
     */
    String AUTHORIZATION;
    /**
     * Read once in onCreate and never changed, so continue-watching mode applies to every movie
     * loaded on this screen, not only the first.
     */
    String from;
    ArrayList<Movie> movieList;
    /**
     * An index into movieList, not into the intent's list. Previous and next keep it between 0 and
     * size - 1.
     */
    int currentMoviePos;
    Movie currentMovie;
    MoviePlayingPresImpl moviePlayingPres;
    SingleMovieBuyPresImpl singleMovieBuyPres;
    MoviePlayControllerRecyclerAdapter controllerAdapter;
    private MainApplication mainApplication;
    /**
     * True only between onPrepared and the next loadMovie or showError. It gates play/pause,
     * seeking and every position save, so a stream that is still loading or has failed is never
     * written.
     */
    boolean isPrepared;
    /**
     * Milliseconds to seek to at the next onPrepared; 0 means start from the beginning.
     */
    int resumePosition;
    /**
     * Created with the activity on the main thread, so both runnables below touch views on that
     * thread.
     */
    private final Handler handler = new Handler();

    private final Runnable hideControllers = new Runnable() {
        @Override
        public void run() {
            mainControllerRL.setVisibility(View.INVISIBLE);
        }
    };

    private final Runnable updateSeekbar = new Runnable() {
        @Override
        public void run() {
            // Re-posts itself every 1000 ms only while the video plays. Once playback is paused or
            // stopped the chain ends, and onPlaybackChanged starts a new one.
            if (videoView.isPlaying()) {
                seekbar.setProgress(videoView.getCurrentPosition());
                handler.postDelayed(this, 1000);
            }
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE keeps the window out of screenshots and screen recordings, and
        // KEEP_SCREEN_ON stops the display from sleeping during playback.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_movie_playing);
        ButterKnife.bind(this);

        mainApplication = (MainApplication) getApplicationContext();
        // Either the app's own banner, which is also given the AdMob code, or an AdMob banner is
        // loaded into adLinlay.
        if (mainApplication.isNitvBannerAd()) {
            mainApplication.loadNitvBannerAd(this, adLinlay, mainApplication.getNitvBannerAdCode(), mainApplication.getAdMobBannerAdCode(), nitvAdImageView);
        } else {
            mainApplication.loadAdMobBannerAd(this, adLinlay, mainApplication.getAdMobBannerAdCode());
        }

        realm = Realm.getDefaultInstance();
        user = RealmRead.findUser(realm);
        // A user row must exist in Realm; without one, reading its token fails here.
        AUTHORIZATION = "Bearer " + user.getToken();
        moviePlayingPres = new MoviePlayingPresImpl(this);
        singleMovieBuyPres = new SingleMovieBuyPresImpl(this);

        from = getIntent().getStringExtra("from");
        ArrayList<Movie> movies = getIntent().getParcelableArrayListExtra("moviecategorytablist");
        // YouTube movies play in MoviePlayingYoutubeActivity, so they are left out of this playlist.
        movieList = new ArrayList<>(MovieFilterClass.filterMovies(movies, getIntent().getIntExtra("currentmoviepos", 0)));
        // Takes no argument, so it reports the position computed by the filterMovies call just
        // above. Keep the two calls together and in this order.
        currentMoviePos = MovieFilterClass.filterMoviesCurrentPos();
        // With nothing to play, the screen closes before the adapter and listeners exist.
        // onDestroy still runs, and it needs only realm, which is already open, and the bound
        // videoView.
        if (movieList.isEmpty()) {
            finish();
            return;
        }

        controllerAdapter = new MoviePlayControllerRecyclerAdapter(this, movieList, currentMoviePos);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(controllerAdapter);

        setListeners();
        // Also applied here, not only in onConfigurationChanged, so a screen opened or recreated
        // in landscape starts full-screen.
        applyOrientation(getResources().getConfiguration().orientation);
        loadMovie();
    }

    private void loadMovie() {
        // Reached from onCreate, previous/next, the reload icon and a completed purchase. Each
        // call resets the screen for currentMovie and requests a new stream.
        currentMovie = movieList.get(currentMoviePos);
        Timber.d("loadMovie: %s", currentMovie.getMovieId());
        // Cleared before the request so that nothing saves or seeks against the old stream while
        // the new one loads.
        isPrepared = false;
        // Example: with from set to "ContinueWatching" (case is ignored) and a seekPosition of
        // 90000, onPrepared seeks to 1:30 before starting. Because saveForContinueWatching writes
        // onto the same list object, going back to a movie in this mode resumes where it was left.
        resumePosition = "continuewatching".equalsIgnoreCase(from) ? currentMovie.getSeekPosition() : 0;

        currentMovieName.setText(currentMovie.getMovieName());
        currentMovieNameLandscape.setText(currentMovie.getMovieName());
        if (currentMovie.getMoviePicture() != null && !currentMovie.getMoviePicture().equals("")) {
            Picasso.with(this).load(currentMovie.getMoviePicture())
                    .placeholder(R.drawable.placeholder_movies).into(currentMovieImgView);
        }
        // With 3 movies, position 0 hides only previous and position 2 hides only next. INVISIBLE
        // keeps the arrows' places in the layout.
        previousMovie.setVisibility(currentMoviePos > 0 ? View.VISIBLE : View.INVISIBLE);
        nextMovie.setVisibility(currentMoviePos < movieList.size() - 1 ? View.VISIBLE : View.INVISIBLE);
        controllerAdapter.setSelectedMovie(currentMoviePos);
        controllerAdapter.notifyDataSetChanged();
        recyclerView.scrollToPosition(currentMoviePos);

        errorLinearLayout.setVisibility(View.GONE);
        buyLinearLayout.setVisibility(View.GONE);
        // The spinner stays until onPrepared, showError or the buy-refusal callback hides it.
        progressBar.setVisibility(View.VISIBLE);
        moviePlayingPres.getMoviePlayData(AUTHORIZATION, currentMovie.getMovieId(), "movies");
    }

    /**
     * Called once from onCreate. These VideoView listeners serve every movie, since later movies
     * only set a new URI on the same VideoView.
     */
    private void setListeners() {
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                isPrepared = true;
                progressBar.setVisibility(View.GONE);
                // The seek bar works in milliseconds. A 2-hour film gives a max of 7200000, which
                // matches the getCurrentPosition values the tick writes.
                seekbar.setMax(mediaPlayer.getDuration());
                endTime.setText(Utils.formatMillis(mediaPlayer.getDuration()));
                if (resumePosition > 0) {
                    videoView.seekTo(resumePosition);
                }
                // Playback starts whenever onPrepared fires, including after the stream is
                // reopened following a pause.
                videoView.start();
                onPlaybackChanged();
            }
        });
        videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                Timber.e("onError: what %s extra %s", what, extra);
                // extra is checked first, so a timeout is reported as a timeout even if what is
                // also MEDIA_ERROR_SERVER_DIED.
                if (extra == MediaPlayer.MEDIA_ERROR_TIMED_OUT) {
                    showError(getString(R.string.video_error_media_load_timeout));
                } else if (what == MediaPlayer.MEDIA_ERROR_SERVER_DIED) {
                    showError(getString(R.string.video_error_server_unaccessible));
                } else {
                    showError(getString(R.string.video_error_unknown_error));
                }
                // Returning true marks the error as handled. VideoView then shows no dialog of its
                // own and does not go on to call the completion listener, which would save
                // position 0.
                return true;
            }
        });
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // A finished movie leaves the Continue Watching row.
                saveForContinueWatching(0);
                // Rewinds without restarting. onPlaybackChanged then shows the play icon and
                // leaves the controls up, since nothing is playing.
                videoView.seekTo(0);
                onPlaybackChanged();
            }
        });

        controllerFL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mainControllerRL.getVisibility() == View.VISIBLE) {
                    mainControllerRL.setVisibility(View.INVISIBLE);
                } else {
                    showControllers();
                }
            }
        });
        playPauseBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignored until onPrepared, and again after showError, so a loading or failed
                // stream cannot be started from here.
                if (!isPrepared) {
                    return;
                }
                if (videoView.isPlaying()) {
                    videoView.pause();
                } else {
                    videoView.start();
                }
                onPlaybackChanged();
            }
        });
        previousMovie.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (currentMoviePos > 0) {
                    // The position is saved before loadMovie swaps currentMovie and clears
                    // isPrepared; in the reverse order nothing would be written. For example,
                    // leaving movie 1 at 600000 ms stores 600000 on it, and then movie 0 loads.
                    saveForContinueWatching(videoView.getCurrentPosition());
                    currentMoviePos--;
                    loadMovie();
                }
            }
        });
        nextMovie.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (currentMoviePos < movieList.size() - 1) {
                    saveForContinueWatching(videoView.getCurrentPosition());
                    currentMoviePos++;
                    loadMovie();
                }
            }
        });
        fullScreen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pins the opposite orientation, after which the sensor no longer rotates the
                // screen. The layout follows through applyOrientation, called from
                // onConfigurationChanged or onCreate.
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                } else {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                }
            }
        });
        errorReloadImgView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadMovie();
            }
        });
        buyBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buyMovie();
            }
        });
        seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Fires for both user drags and the 1 s tick, so the start label always shows the
                // bar's position.
                startTime.setText(Utils.formatMillis(progress));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Cancels the hide timer so the controls stay visible while the thumb is held.
                handler.removeCallbacks(hideControllers);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (isPrepared) {
                    // Seeks only with a prepared stream; otherwise the bar moves but the video
                    // does not.
                    videoView.seekTo(seekBar.getProgress());
                }
                showControllers();
            }
        });
    }

    /**
     * Called after every change in play state. The pending tick is removed before posting so that
     * only one one-second chain runs; without that, each call would add another.
     */
    private void onPlaybackChanged() {
        playPauseBtn.setImageResource(videoView.isPlaying() ? R.drawable.movie_controller_pause : R.drawable.movie_controller_play);
        seekbar.setProgress(videoView.getCurrentPosition());
        handler.removeCallbacks(updateSeekbar);
        handler.post(updateSeekbar);
        showControllers();
    }

    // The controls hide 5 s after the last change while a movie plays.
    private void showControllers() {
        mainControllerRL.setVisibility(View.VISIBLE);
        // Cancelled first so an older timer cannot hide the controls early. While paused, no timer
        // is posted and the controls stay visible.
        handler.removeCallbacks(hideControllers);
        if (videoView.isPlaying()) {
            handler.postDelayed(hideControllers, 5000);
        }
    }

    private void showError(String message) {
        // stopPlayback releases the stream. Clearing isPrepared makes play, seek and save ignore
        // it until the reload icon calls loadMovie.
        isPrepared = false;
        videoView.stopPlayback();
        progressBar.setVisibility(View.GONE);
        buyLinearLayout.setVisibility(View.GONE);
        errorTextView.setText(message);
        errorReloadImgView.setVisibility(View.VISIBLE);
        errorLinearLayout.setVisibility(View.VISIBLE);
        onPlaybackChanged();
    }

    private void saveForContinueWatching(int position) {
        if (!isPrepared) {
            return;
        }
        Timber.d("saveForContinueWatching: %s at %s", currentMovie.getMovieId(), position);
        // The position is set on the in-memory currentMovie first, so it also serves a later
        // loadMovie of this movie; then it is written to Realm.
        currentMovie.setSeekPosition(position);
        // Locale.US keeps ASCII digits in the timestamp whatever the device language.
        currentMovie.setCreatedDate(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date()));
        RealmCreateOrUpdate.addMovie(currentMovie, realm);
        // Any subscriber registered for MovieContinueWatchingEventBus is notified that a saved
        // position changed.
        EventBus.getDefault().post(new MovieContinueWatchingEventBus());
    }

    private void applyOrientation(int orientation) {
        boolean landscape = orientation == Configuration.ORIENTATION_LANDSCAPE;
        RelativeLayout.LayoutParams params;
        if (landscape) {
            params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            Point size = Utils.getDisplaySize(this);
            // Portrait keeps a 16:9 box as wide as the screen. For example, a width of 1080 gives
            // a height of 1080 * 9 / 16 = 607 after integer division.
            params = new RelativeLayout.LayoutParams(size.x, size.x * 9 / 16);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        videoViewFL.setLayoutParams(params);
        // The controller overlay gets a copy of the same size, so it covers exactly the video box.
        controllerFL.setLayoutParams(new RelativeLayout.LayoutParams(params));

        int portraitOnly = landscape ? View.GONE : View.VISIBLE;
        currentMovieImgView.setVisibility(portraitOnly);
        currentMovieName.setVisibility(portraitOnly);
        recyclerView.setVisibility(portraitOnly);
        adFrame.setVisibility(portraitOnly);
        currentMovieNameLandscape.setVisibility(landscape ? View.VISIBLE : View.GONE);
        fullScreen.setImageResource(landscape ? R.drawable.minimize : R.drawable.maximize);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Runs only if the activity handles orientation changes itself. In that case the stream
        // keeps playing and only the layout is redone.
        super.onConfigurationChanged(newConfig);
        applyOrientation(newConfig.orientation);
    }

    @Override
    public void onFinishedGettingMoviePlayData(Streaming streaming) {
        Timber.d("onFinishedGettingMoviePlayData: %s", streaming.getLink());
        // Setting the URI starts preparation; the spinner stays until onPrepared or the error
        // listener runs.
        videoView.setVideoURI(Uri.parse(streaming.getLink()));
    }

    // The server refuses a movie that is not bought: offer to buy it.
    @Override
    public void onFinishedGettingMoviePlayData(StreamingFailure streamingFailure) {
        progressBar.setVisibility(View.GONE);
        errorTextView.setText(streamingFailure.getError());
        // Only the buy panel offers a way forward. isPrepared stays false from loadMovie, so play
        // and save remain off.
        errorReloadImgView.setVisibility(View.GONE);
        errorLinearLayout.setVisibility(View.VISIBLE);
        buyLinearLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onErrorGettingMoviePlayData(String errorMessage) {
        showError(errorMessage);
    }

    private void buyMovie() {
        // Passes this as the confirm listener, so the chosen payment type comes back through
        // onSingleMovieBuyConform.
        MovieDetailActivity.buyMovie(this, user, currentMovie, this);
    }

    @Override
    public void onSingleMovieBuyConform(String paymentType) {
        singleMovieBuyPres.getBuyData(AUTHORIZATION, currentMovie.getMovieId(), paymentType);
    }

    @Override
    public void onFinishedGettingBuyData(SingleMovieBuySucessData data, String paymentType) {
        MovieDetailActivity.onMovieBought(currentMovie, data, paymentType, from);
        // After MovieDetailActivity.onMovieBought has handled the purchase, the stream for the
        // same movie is requested again.
        loadMovie();
    }

    @Override
    public void onFinishedGettingBuyData(SingleMovieBuyFailureData data) {
        Snackbar.make(findViewById(android.R.id.content), "The movie could not be bought.", Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void onErrorGettingBuyData(String errorMsg) {
        Snackbar.make(findViewById(android.R.id.content), errorMsg, Snackbar.LENGTH_LONG).show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Compares the milliseconds since onPause stored its timestamp. Beyond
        // timeInBackgroungForRestart, the app restarts at the splash screen.
        if (System.currentTimeMillis() - mainApplication.getBackgroundTimeOutForUpdate() >
                mainApplication.timeInBackgroungForRestart) {
            Intent intent = new Intent(this, SplashScreenActivity.class);
            // These flags clear the whole task, so no older screen remains under the splash
            // screen.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        }
    }

    @Override
    protected void onPause() {
        // Stamped before anything else so onResume can measure the time spent away.
        mainApplication.setBackgroundTimeOutForUpdate(System.currentTimeMillis());
        if (isPrepared) {
            // VideoView reopens the stream when it comes back; onPrepared seeks to this position.
            resumePosition = videoView.getCurrentPosition();
            saveForContinueWatching(resumePosition);
            videoView.pause();
            onPlaybackChanged();
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Drops the pending tick and hide timer so neither touches views after destruction.
        handler.removeCallbacksAndMessages(null);
        if (videoView != null) {
            videoView.stopPlayback();
        }
        // Closes the instance opened in onCreate; no Realm work may follow in this activity.
        realm.close();
        super.onDestroy();
    }
}
