/*
 * Plays one e-learning video stream in a VideoView, with its own play/pause button, seek bar,
 * fullscreen toggle and error panel. onCreate reads the user id from Realm and asks VideoPresImpl
 * for the subject's video data. The presenter answers through onFinishedGettingVideoData, which
 * passes the returned message string to playMovie as the stream URI, or through
 * onErrorGettingVideoData, which shows the error panel. Playback is tracked in mPlaybackState and
 * mLocation; the player listeners, togglePlayback, the call-state listener and the lifecycle
 * methods change them, and updatePlayButton turns each state into visibility of spinner, controls,
 * video and error panel. Two java.util.Timer objects refresh the seek bar and auto-hide the
 * controls by posting back to the main thread, while Handlers run a one-second buffering check and
 * a repeating show/hide cycle for the user id; onDestroy cancels all of them.
 */
package com.caltelix.nettv.nettvapp.ott.elearning;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Point;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.WindowManager;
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

import com.caltelix.nettv.nettvapp.R;
import com.caltelix.nettv.nettvapp.ott.elearning.videolist.VideoPresImpl;
import com.caltelix.nettv.nettvapp.ott.entity.elearning.videolistdata.VideoData;
import com.caltelix.nettv.nettvapp.ott.realmoperations.RealmRead;
import com.caltelix.nettv.nettvapp.ott.utils.OnSwipeTouchListener;
import com.caltelix.nettv.nettvapp.ott.utils.Utils;

import io.realm.Realm;

import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import timber.log.Timber;

public class ELearningPlayerActivity extends AppCompatActivity implements ELearningApiInterface.VideoView {
    final String TAG = getClass().getSimpleName();
    /**
     * Supplies the random margins, each 0 to 499 px, that move the user id label every time it is
     * shown or hidden.
     */
    final Random random = new Random();
    /**
     * Three handlers share the user id cycle: userIdHandler posts only the first showing,
     * handlerToShowUserId each later showing, and handlerToHideUserId each hide 5 s after a
     * showing.
     */
    final Handler userIdHandler = new Handler();
    final Handler handlerToShowUserId = new Handler();
    final Handler handlerToHideUserId = new Handler();
    /**
     * Both runnables are rebuilt by randomDisplayUserID on every prepare; onPrepared and onDestroy
     * remove them by these references, so the fields must point at the latest instances.
     */
    private Runnable runnableToShowUserId;
    private Runnable runnableToHideUserId;
    @BindView(R.id.videoview_fl)
    FrameLayout videoViewFL;
    @BindView(R.id.videoview)
    VideoView videoView;

    @BindView(R.id.main_controller_rl)
    RelativeLayout mainControllerRL;
    @BindView(R.id.fullscreen)
    ImageView fullScreen;
    @BindView(R.id.hq)
    ImageView highQuality;
    @BindView(R.id.current_movie_name_landscape)
    TextView currentMovieNameLandscape;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.seekbar)
    SeekBar seekbar;
    @BindView(R.id.start_time)
    TextView startTime;
    @BindView(R.id.end_time)
    TextView endTime;
    @BindView(R.id.controller_fl)
    FrameLayout controllerFL;
    @BindView(R.id.movie_play)
    ImageView playPauseBtn;
    @BindView(R.id.error_ll)
    LinearLayout errorLinearLayout;
    @BindView(R.id.errorTextView)
    TextView errorTextView;
    @BindView(R.id.error_reload_imgview)
    ImageView errorReloadImgView;
    @BindView(R.id.parent_layout)
    LinearLayout parentLayout;

    /**
     * Mirrors whether the loading spinner is up; updatePlayButton and the buffer check keep it in
     * step. While true, taps on the video do not show controls. Starting true blocks taps before
     * the first prepare.
     */
    boolean isProgressBarShown = true;
    boolean isOnPreparedCalled = false;

    /**
     * Set true only by the ADS case of updatePlayButton and reset by the PAUSED case; it picks
     * which branch the video tap handler takes.
     */
    boolean isVideoViewAdsShown = false;

    String AUTHORIZATION;
    private String streamUrl;
    String errorPlayingMsg;

    int userId;

    /**
     * Stream length in milliseconds from MediaPlayer.getDuration; it is the seek bar maximum, so
     * seek bar progress is also in milliseconds.
     */
    private int mDuration;

    String subjectName, subjectId, playlistTitle;

    private PlaybackLocation mLocation;
    /**
     * Public and written from MyPhoneStateListener as well as from the activity's own methods.
     */
    public PlaybackState mPlaybackState;
    /**
     * A cancelled java.util.Timer cannot schedule more tasks, so restartTrickplayTimer builds a
     * new one each time instead of reusing this one.
     */
    private Timer mSeekbarTimer;
    private Timer mControllersTimer;
    /**
     * Read by both touch handlers before they show the controls; HideControllersTask sets it back
     * to false after hiding them.
     */
    private boolean mControllersVisible;
    /**
     * Position in milliseconds saved in onPause; onResume seeks to it and onPrepared seeks to it
     * again once the reopened stream is ready, since 0 means start from the beginning.
     */
    private int videoPosition;
    private MyPhoneStateListener phoneStateListener;

    VideoPresImpl videoPres;
    int position;
    String videoId;
    /**
     * Last playback position seen by the buffer check; if the next check one second later reads
     * the same value while playing, playback is treated as stalled.
     */
    private int oldDuration;

    Realm realm;
    Runnable runnable;
    final Handler checkBufferHandler = new Handler();
    private OrientationEventListener orientationEventListener;
    /**
     * Created while the activity is constructed on the main thread, so tasks posted here from the
     * Timer threads run on the main looper, where views may be changed.
     */
    private Handler controllerAndSeekbarHandler = new Handler();
    private boolean shouldStartPlayback = true;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        Log.d(TAG, "onCreate: ");

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_elearning_playing);

        // FLAG_SECURE keeps the window's content out of screenshots and off non-secure displays.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        ButterKnife.bind(this);

        // The watermark overlay shows the stored user's id.
        realm = Realm.getDefaultInstance();
        // Only the int id is kept, so the Realm instance can be closed right away.
        userId = RealmRead.findUser(realm).getUserId();
        realm.close();

        subjectId = getIntent().getStringExtra("subjectid");
        subjectName = getIntent().getStringExtra("subjectname");
        // The activity is passed as the view callback, so the presenter's result comes back
        // through onFinishedGettingVideoData or onErrorGettingVideoData.
        videoPres = new VideoPresImpl(this);
        // The result comes back through onFinishedGettingVideoData, which starts playback, or
        // onErrorGettingVideoData, which shows the error panel.
        videoPres.getVideoData("YOUR_API_KEY", "YOUR_API_SECRET", subjectId);

        // Registration failures are only printed, so playback still works, just without pausing on
        // incoming calls.
        try {
            phoneStateListener = new MyPhoneStateListener(this);

            TelephonyManager telephonyManager = (TelephonyManager) this.getSystemService(Context.TELEPHONY_SERVICE);
            telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        //get details from previous intent
        position = getIntent().getIntExtra("position", 0);
        playlistTitle = getIntent().getStringExtra("playlistTitle");
        videoId = getIntent().getStringExtra("videoId");

        //set mPlaybackState
        mPlaybackState = PlaybackState.START;

        //set playback location
        updatePlaybackLocation(PlaybackLocation.LOCAL);

        // With state START this shows the spinner and keeps the controls and error panel hidden
        // until onPrepared switches to PLAYING.
        updatePlayButton(mPlaybackState);

        fillTheView();

        onClickListeners();
        //set controller and metadata according to screen orientation
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            Log.d(TAG, "onCreate: started in landsacpe");
            setFullScreenController();
            updateMetadata(false);
        } else {
            setPortraitController();
            updateMetadata(true);
        }
    }

    /**
     * Wires every click, seek and touch listener and enables the orientation listener; onCreate
     * calls it once, after the first updatePlayButton.
     */
    private void onClickListeners() {
        //on play pause btn click
        playPauseBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d(TAG, "onClick: playPauseBtn");
                // Toggling acts only for LOCAL playback; for any other location a tap is ignored.
                if (mLocation == PlaybackLocation.LOCAL) {
                    togglePlayback();
                }
            }
        });

        //hq button
        highQuality.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.d(TAG, "onClick: hq");
            }
        });

        //for fullscreen button
        fullScreen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.d(TAG, "onClick: fullscreen");
                // Locks the requested orientation to the opposite one and swaps the icon. The lock
                // stays until the orientation listener sees the device held sideways and hands
                // control back to the sensor.
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    fullScreen.setImageDrawable(getResources().getDrawable(R.drawable.maximize));
                    updateMetadata(true);
                } else {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    fullScreen.setImageDrawable(getResources().getDrawable(R.drawable.minimize));
                    updateMetadata(false);
                }

            }
        });

        //for error reload
        errorReloadImgView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d(TAG, "onClick: errorReloadImgView");
            }
        });

        //let the sensor decide the orientation when the device is held sideways
        orientationEventListener = new OrientationEventListener(ELearningPlayerActivity.this) {
            @Override
            public void onOrientationChanged(int orientation) {
                Log.d(TAG, "onOrientationChanged: " + orientation);
                // epsilonCheck is strict on both ends. With b 90 and epsilon 10, a reading of 95
                // passes (80 < 95 < 100) but 100 does not. So readings 81 to 99 or 261 to 279
                // release the lock set by the fullscreen button.
                if (epsilonCheck(orientation, 90, 10) || epsilonCheck(orientation, 270, 10)) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
                }
            }

            private boolean epsilonCheck(int a, int b, int epsilon) {
                return a > b - epsilon && a < b + epsilon;
            }
        };
        orientationEventListener.enable();

        //seek bar change listener
        seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                Log.d(TAG, "onStopTrackingTouch: ");
                // onStartTrackingTouch has paused the video. If the state is still PLAYING, play
                // seeks and restarts it; for other states except IDLE it only seeks and stays
                // paused.
                if (mPlaybackState == PlaybackState.PLAYING) {
                    play(seekBar.getProgress());
                } else if (mPlaybackState != PlaybackState.IDLE) {
                    videoView.seekTo(seekBar.getProgress());
                }
                startControllersTimer();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                Log.d(TAG, "onStartTrackingTouch: ");
                // The seek bar timer is stopped so its one-second updates do not move the thumb
                // while the user drags it; play restarts it on release.
                stopTrickplayTimer();
                videoView.pause();
                stopControllersTimer();
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                Log.d(TAG, "onProgressChanged: ");
                // Fires for timer updates as well as drags, so the elapsed-time label follows the
                // thumb either way.
                startTime.setText(Utils.formatMillis(progress));
            }
        });


        //for error linear layout both left and right swipe and center
        errorLinearLayout.setOnTouchListener(new OnSwipeTouchListener(ELearningPlayerActivity.this) {

            @Override
            public void onCenterTouch() {
                super.onCenterTouch();
                Log.d(TAG, "onTouch: errorLinearLayout");
                if (!mControllersVisible) {
                    updateControllersVisibility(true);
                    startControllersTimer();
                }
            }

            @Override
            public void onSwipeLeft() {
                Log.d(TAG, "onSwipeLeft: ");
                super.onSwipeLeft();
            }

            @Override
            public void onSwipeRight() {
                Log.d(TAG, "onSwipeRight: errorLinearLayout");
                super.onSwipeRight();
            }
        });
    }


    //function to play movie
    private void playMovie(String streamUrl) {
        Timber.d(TAG, "playMovie: ");
        videoView.setVideoURI(Uri.parse(streamUrl));
        //after the video prepare controller,seekbar,duration etc update and ready to play
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                Log.d(TAG, "onPrepared: ");
                if (!isOnPreparedCalled) {
                    isOnPreparedCalled = true;
                }
                //play the video
                mPlaybackState = PlaybackState.PLAYING;
                updatePlaybackLocation(PlaybackLocation.LOCAL);
                updatePlayButton(mPlaybackState);
                videoView.start();
                if (videoPosition != 0) {
                    videoView.seekTo(videoPosition);
                }
                //setTotal duration for seekbar
                mDuration = mediaPlayer.getDuration();
                endTime.setText(Utils.formatMillis(mDuration));
                seekbar.setMax(mDuration);
                restartTrickplayTimer();
                // Pending show and hide runnables are removed before randomDisplayUserID builds
                // new ones, so repeated prepares do not stack several user id cycles.
                userIdHandler.removeCallbacks(runnableToShowUserId);
                handlerToShowUserId.removeCallbacks(runnableToShowUserId);
                handlerToHideUserId.removeCallbacks(runnableToHideUserId);
                randomDisplayUserID();
                checkBufferHandler.removeCallbacks(runnable);
                // Polls once a second. Example: positions 12000 then 12000 while isPlaying shows
                // the spinner and hides the controls; 12000 then 13000 hides the spinner. The
                // runnable reposts itself until removed here or in onDestroy.
                runnable = new Runnable() {
                    @Override
                    public void run() {
                        int newPos = videoView.getCurrentPosition();
                        if (oldDuration == newPos && videoView.isPlaying()) {
                            progressBar.setVisibility(View.VISIBLE);
                            mainControllerRL.setVisibility(View.GONE);
                            isProgressBarShown = true;
                        } else {
                            progressBar.setVisibility(View.GONE);
                            isProgressBarShown = false;
                        }

                        oldDuration = newPos;
                        checkBufferHandler.postDelayed(runnable, 1000);
                    }
                };

                checkBufferHandler.postDelayed(runnable, 0);
            }
        });

        //on error of videoview show the error view
        videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                String message;
                Log.e(TAG, "OnErrorListener.onError(): VideoView encountered an " +
                        "error, what: " + what + ", extra: " + extra);
                // The timeout check looks at extra and comes first; server death is checked on
                // what, and anything else gets the generic message.
                if (extra == MediaPlayer.MEDIA_ERROR_TIMED_OUT) {
                    message = ELearningPlayerActivity.this.getString(R.string.video_error_media_load_timeout);
                } else if (what == MediaPlayer.MEDIA_ERROR_SERVER_DIED) {
                    message = ELearningPlayerActivity.this.getString(R.string.video_error_server_unaccessible);
                } else {
                    message = ELearningPlayerActivity.this.getString(R.string.video_error_unknown_error);
                }
                errorPlayingMsg = message;
                videoView.stopPlayback();
                mPlaybackState = PlaybackState.ERROR;
                updatePlayButton(mPlaybackState);
                isOnPreparedCalled = false;

                // Returning true marks the error as handled, so VideoView shows no dialog of its
                // own and does not go on to call the completion listener.
                return true;
            }
        });

        //on completion the video
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                Log.d(TAG, "onCompletion: ");
                stopTrickplayTimer();
                Log.d(TAG, "setOnCompletionListener()");
                // When playback ends in state PLAYING, togglePlayback moves it to PAUSED and shows
                // the play icon.
                togglePlayback();
                isOnPreparedCalled = false;
            }
        });

        //on touch listener on videoview
        videoView.setOnTouchListener(new OnSwipeTouchListener(ELearningPlayerActivity.this) {

            @Override
            public void onCenterTouch() {
                super.onCenterTouch();
                Log.d(TAG, "onTouch: ");
                // Both branches need the spinner hidden and the controllers flag false before
                // showing controls and arming the 5 s hide.
                if (isVideoViewAdsShown) {
                    if (!isProgressBarShown && !mControllersVisible) {
                        updateControllersVisibility(true);
                        startControllersTimer();
                    }
                } else if (!isProgressBarShown) {
                    if (!mControllersVisible) {
                        updateControllersVisibility(true);
                        startControllersTimer();
                    }
                }
            }

            @Override
            public void onSwipeLeft() {
                Log.d(TAG, "onSwipeLeft: ");
                super.onSwipeLeft();
            }

            @Override
            public void onSwipeRight() {
                Log.d(TAG, "onSwipeRight: ");
                super.onSwipeRight();
            }
        });
    }

    /**
     * false lays out for landscape: both frames fill the parent and the window goes fullscreen.
     * true lays out for portrait: both frames take the display width and a 16:9 height, then the
     * window leaves fullscreen.
     */
    private void updateMetadata(boolean updateMetadata) {
        Log.d(TAG, "updateMetadata: ");
        if (!updateMetadata) {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            params.setMargins(0, 0, 0, 0);
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
            videoViewFL.setLayoutParams(params);
            videoViewFL.invalidate();
            controllerFL.setLayoutParams(params);
            controllerFL.invalidate();

            //set the activity to full screen
            setActivityToFullScreen();
        } else {
            Point size = Utils.getDisplaySize(this);
            // Example: a 1080 px wide display gives 1080 * 9 / 16 = 607.5, truncated to a 607 px
            // tall frame.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(size.x, (int) (size.x * (float) 9 / 16));
            params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            videoViewFL.setLayoutParams(params);
            videoViewFL.invalidate();
            controllerFL.setLayoutParams(params);
            controllerFL.invalidate();

            //exit from full screen to apply the views
            exitActivityFromFullScreen();
        }
    }

    /**
     * updatePlayButton calls this on every state change, so the system bars are hidden again after
     * each one. From API 19 the sticky immersive flags hide both status and navigation bars, which
     * reappear only briefly after a swipe from the edge.
     */
    public void setActivityToFullScreen() {
        if (android.os.Build.VERSION.SDK_INT < 19) { // lower api
            getWindow().getDecorView().setSystemUiVisibility(8);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            //for higher api versions.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
        }
    }

    public void exitActivityFromFullScreen() {
        // Each setSystemUiVisibility call replaces the whole flag set, so only
        // SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN remains after the second call.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    private void setFullScreenController() {
        //set full screen controller and metadata textview
        fullScreen.setImageDrawable(getResources().getDrawable(R.drawable.minimize));
        currentMovieNameLandscape.setVisibility(View.VISIBLE);
    }

    private void setPortraitController() {
        //set portrait controller and hide metadata textview
        fullScreen.setImageDrawable(getResources().getDrawable(R.drawable.maximize));
        currentMovieNameLandscape.setVisibility(View.GONE);
    }

    /**
     * Three minutes after each prepare, shows the user id for 5 s at random margins, hides it at
     * new margins, then waits three minutes again, repeating until the runnables are removed. 60 *
     * 3 * 1000 is 180000 ms.
     */
    private void randomDisplayUserID() {
        final TextView tvboxID = (TextView) findViewById(R.id.tvUserID);
        // One params copy, taken from the label's current layout, is shared and changed by both
        // runnables.
        final FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(tvboxID.getLayoutParams());

        runnableToHideUserId = new Runnable() {
            @Override
            public void run() {
                params.setMargins(random.nextInt(500), random.nextInt(500), random.nextInt(500), random.nextInt(500));
                tvboxID.setLayoutParams(params);
                tvboxID.setVisibility(View.INVISIBLE);
                Log.e("box is invisible", "box is invisible");
                handlerToShowUserId.postDelayed(runnableToShowUserId, 60 * 3 * 1000);
            }
        };
        runnableToShowUserId = new Runnable() {
            @Override
            public void run() {
                params.setMargins(random.nextInt(500), random.nextInt(500), random.nextInt(500), random.nextInt(500));
                tvboxID.setText(String.valueOf(userId));
                tvboxID.bringToFront();
                tvboxID.setLayoutParams(params);
                tvboxID.setVisibility(View.VISIBLE);
                Log.e("box is visible", "box is visible");

                handlerToHideUserId.postDelayed(runnableToHideUserId, 5 * 1000);
            }
        };
        userIdHandler.postDelayed(runnableToShowUserId, 60 * 3 * 1000);

    }

    /**
     * Re-applies window flags, controller icon and frame sizes for the new orientation on the
     * existing activity, so the VideoView and its position are kept. Both branches set
     * FLAG_FULLSCREEN; they differ in the system UI flag and in updateMetadata's layout.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        Log.d(TAG, "on configuration changed " + newConfig.orientation);

        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
            getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
            if (Build.VERSION.SDK_INT >= 14) {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE);
            }
            setFullScreenController();
            updateMetadata(false);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
            getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
            if (Build.VERSION.SDK_INT >= 14) {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
            }
            setPortraitController();
            updateMetadata(true);
        }
    }


    @Override
    public void onFinishedGettingVideoData(VideoData videoData) {
        Timber.d("onFinishedGettingVideoData");
        // The stream URL is carried in the response's message field.
        streamUrl = videoData.getMessage();
        playMovie(streamUrl);
    }

    @Override
    public void onErrorGettingVideoData(String msg) {
        Timber.d("onErrorGettingVideoData");
        OnError(msg);
    }

    @Override
    protected void onStart() {
        Log.d(TAG, "onStart: ");
        super.onStart();
    }

    @Override
    protected void onRestart() {
        Log.d(TAG, "onRestart: ");
        super.onRestart();
    }


    /**
     * Pauses playback when the phone starts ringing; onCreate registers it for call-state changes
     * and onDestroy unregisters it.
     */
    public class MyPhoneStateListener extends PhoneStateListener {
        private Context context;

        public String getincomno;

        public MyPhoneStateListener(Context ctx) {
            Log.i("CallRecorder", "PhoneListener constructor");
            context = ctx;
        }

        @Override
        public void onCallStateChanged(int state, String incomingNumber) {

            // Keeps the last non-empty number, so an empty number on a later callback does not
            // clear it.
            if (!TextUtils.isEmpty(incomingNumber))
                getincomno = incomingNumber;

            switch (state) {
                case TelephonyManager.CALL_STATE_RINGING:
                    //pause the video on incoming call
                    Log.d("CallRecorder", "CALL_STATE_RINGING");
                    // The state is forced to PLAYING first so togglePlayback always takes its
                    // PLAYING branch and ends in PAUSED, whatever the earlier state was.
                    mPlaybackState = PlaybackState.PLAYING;
                    togglePlayback();
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        Log.d(TAG, "onDestroy: ");
        try {
            TelephonyManager telephonyManager = (TelephonyManager) this.getSystemService(Context.TELEPHONY_SERVICE);
            telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Activity.releaseInstance exists from API 21 on, hence the version guard.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            releaseInstance();
        }
        // All pending handler runnables and both timers are cancelled so none touch views after
        // the activity is gone.
        userIdHandler.removeCallbacks(runnableToShowUserId);
        handlerToShowUserId.removeCallbacks(runnableToShowUserId);
        handlerToHideUserId.removeCallbacks(runnableToHideUserId);
        stopTrickplayTimer();
        stopControllersTimer();
        checkBufferHandler.removeCallbacks(runnable);
        orientationEventListener.disable();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (videoView != null) {
            Log.d(TAG, "onResume: ====");
            // Seeks to the position saved in onPause; onPrepared seeks to it again once the
            // reopened stream is ready.
            videoView.seekTo(videoPosition);
        }
        // After onPause this is usually false, because updatePlayButton(PAUSED) clears the flag
        // that onPause had set true. So resume() reopens the stream and onPrepared restarts
        // playback.
        if (!isProgressBarShown) {
            Log.d(TAG, "onResume: -----");
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                setActivityToFullScreen();
            }
            progressBar.setVisibility(View.VISIBLE);
            videoView.resume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        isProgressBarShown = true;

        if (videoView != null) {
            // The position must be read before stopPlayback, which releases the player.
            videoPosition = videoView.getCurrentPosition();
            mPlaybackState = PlaybackState.PAUSED;
            updatePlayButton(mPlaybackState);
            videoView.stopPlayback();
            videoView.pause();
        }
    }

    @Override
    public void onBackPressed() {
        Log.d(TAG, "onBackPressed: ");
        super.onBackPressed();
    }

    /**
     * Moves between states: PAUSED starts LOCAL playback or finishes for REMOTE, PLAYING pauses,
     * and IDLE reloads streamUrl from 0. Any other state leaves the video as it is; the play
     * button is still refreshed.
     */
    public void togglePlayback() {
        // Auto-hide is cancelled first and re-armed only when paused playback starts again, so
        // controls stay up after a pause.
        stopControllersTimer();
        switch (mPlaybackState) {
            case PAUSED:
                switch (mLocation) {
                    case LOCAL:
                        videoView.start();
                        Log.d(TAG, "Playing locally...");
                        mPlaybackState = PlaybackState.PLAYING;
                        startControllersTimer();
                        restartTrickplayTimer();
                        updatePlaybackLocation(PlaybackLocation.LOCAL);
                        break;
                    case REMOTE:
                        finish();
                        break;
                    default:
                        break;
                }
                break;
            case PLAYING:
                mPlaybackState = PlaybackState.PAUSED;
                videoView.pause();
                break;
            case IDLE:
                switch (mLocation) {
                    case LOCAL:
                        videoView.setVideoURI(Uri.parse(streamUrl));
                        videoView.seekTo(0);
                        videoView.start();

                        mPlaybackState = PlaybackState.PLAYING;
                        restartTrickplayTimer();
                        updatePlaybackLocation(PlaybackLocation.LOCAL);
                        break;
                    default:
                        break;
                }
                break;
            default:
                break;
        }
        updatePlayButton(mPlaybackState);
    }

    private void stopTrickplayTimer() {
        Log.d(TAG, "Stopped TrickPlay Timer");
        if (mSeekbarTimer != null) {
            mSeekbarTimer.cancel();
        }
    }

    private void restartTrickplayTimer() {
        stopTrickplayTimer();
        // Example: the first seek bar update runs 100 ms after the restart, then one every 1000
        // ms.
        mSeekbarTimer = new Timer();
        mSeekbarTimer.scheduleAtFixedRate(new UpdateSeekbarTask(), 100, 1000);
        Log.d(TAG, "Restarted TrickPlay Timer");
    }

    private void stopControllersTimer() {
        if (mControllersTimer != null) {
            mControllersTimer.cancel();
        }
    }

    private void startControllersTimer() {
        // Cancelling first keeps only one pending hide, so each call restarts the 5 s countdown;
        // REMOTE playback never auto-hides.
        if (mControllersTimer != null) {
            mControllersTimer.cancel();
        }
        if (mLocation == PlaybackLocation.REMOTE) {
            return;
        }
        mControllersTimer = new Timer();
        mControllersTimer.schedule(new HideControllersTask(), 5000);
    }

    // should be called from the main thread
    private void updateControllersVisibility(boolean show) {

        // true toggles: controls that are showing, including their ancestors, are hidden and
        // hidden ones are shown. false always hides them.
        if (show) {
            if (mainControllerRL.isShown()) {
                mainControllerRL.setVisibility(View.INVISIBLE);
            } else {
                mainControllerRL.setVisibility(View.VISIBLE);
            }
        } else {
            mainControllerRL.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Called once a second from UpdateSeekbarTask with the current position and mDuration, both in
     * milliseconds.
     */
    private void updateSeekbar(int position, int duration) {
        seekbar.setProgress(position);
        seekbar.setMax(duration);
        startTime.setText(Utils.formatMillis(position));
        endTime.setText(Utils.formatMillis(duration));
    }

    private void updatePlaybackLocation(PlaybackLocation location) {
        mLocation = location;
        // For LOCAL playback, only PLAYING or BUFFERING arm the auto-hide; other states cancel it
        // so the controls stay as they are.
        if (location == PlaybackLocation.LOCAL) {
            if (mPlaybackState == PlaybackState.PLAYING
                    || mPlaybackState == PlaybackState.BUFFERING) {
                startControllersTimer();
            } else {
                stopControllersTimer();
            }
        } else {
            stopControllersTimer();
            updateControllersVisibility(false);
        }
    }

    /**
     * The controls are made visible first and each case may hide them again. Each case also sets
     * isProgressBarShown to match the spinner, which the tap handlers and onResume rely on.
     */
    private void updatePlayButton(PlaybackState state) {
        setActivityToFullScreen();
        Log.d(TAG, "Controls: PlayBackState: " + state);
        mainControllerRL.setVisibility(View.VISIBLE);
        switch (state) {
            case PLAYING:
                videoView.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
                isProgressBarShown = false;
                playPauseBtn.setVisibility(View.VISIBLE);
                playPauseBtn.setImageDrawable(getResources().getDrawable(R.drawable.movie_controller_pause));
                break;
            case PAUSED:
                videoView.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
                isProgressBarShown = false;
                playPauseBtn.setVisibility(View.VISIBLE);
                playPauseBtn.setImageDrawable(getResources().getDrawable(R.drawable.movie_controller_play));
                mainControllerRL.setVisibility(View.INVISIBLE);
                isVideoViewAdsShown = false;
                break;
            case IDLE:
                progressBar.setVisibility(View.VISIBLE);
                isProgressBarShown = true;
                playPauseBtn.setVisibility(View.VISIBLE);
                mainControllerRL.setVisibility(View.INVISIBLE);
                videoView.setVisibility(View.INVISIBLE);
                errorLinearLayout.setVisibility(View.GONE);
                break;
            case START:
                progressBar.setVisibility(View.VISIBLE);
                isProgressBarShown = true;
                videoView.setVisibility(View.VISIBLE);
                mainControllerRL.setVisibility(View.INVISIBLE);
                errorLinearLayout.setVisibility(View.INVISIBLE);
                break;
            case FINISHEDPLAYING:
                progressBar.setVisibility(View.VISIBLE);
                mainControllerRL.setVisibility(View.VISIBLE);
                videoView.setVisibility(View.VISIBLE);
                isProgressBarShown = true;
                errorLinearLayout.setVisibility(View.GONE);
                break;
            case BUFFERING:
                videoView.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.VISIBLE);
                isProgressBarShown = true;
                mainControllerRL.setVisibility(View.INVISIBLE);
                errorLinearLayout.setVisibility(View.GONE);
                break;
            case ERROR:
                mainControllerRL.setVisibility(View.VISIBLE);
                errorLinearLayout.setVisibility(View.VISIBLE);
                errorTextView.setText(errorPlayingMsg);
                videoView.setVisibility(View.INVISIBLE);
                progressBar.setVisibility(View.GONE);
                isProgressBarShown = false;
                playPauseBtn.setVisibility(View.GONE);
                break;
            case BUY:
                mainControllerRL.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
                isProgressBarShown = false;
                videoView.setVisibility(View.INVISIBLE);
                errorLinearLayout.setVisibility(View.INVISIBLE);
                playPauseBtn.setVisibility(View.GONE);
                break;
            case ADS:
                videoView.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
                isProgressBarShown = false;
                playPauseBtn.setVisibility(View.GONE);
                playPauseBtn.setImageDrawable(getResources().getDrawable(R.drawable.movie_controller_play));
                mainControllerRL.setVisibility(View.INVISIBLE);
                isVideoViewAdsShown = true;
                break;
        }
    }

    private void fillTheView() {

    }

    /**
     * The states updatePlayButton turns into view visibility; togglePlayback acts only on PAUSED,
     * PLAYING and IDLE.
     */
    public enum PlaybackState {
        PLAYING, PAUSED, BUFFERING, IDLE, FINISHEDPLAYING, ERROR, BUY, START, ADS
    }


    public enum PlaybackLocation {
        LOCAL, REMOTE
    }

    /**
     * Runs on the Timer thread, so the hide is posted to the main-thread handler before touching
     * views.
     */
    private class HideControllersTask extends TimerTask {

        @Override
        public void run() {
            controllerAndSeekbarHandler.post(new Runnable() {

                @Override
                public void run() {
                    updateControllersVisibility(false);
                    mControllersVisible = false;
                }
            });

        }
    }

    /**
     * Posted to the main thread each tick; only LOCAL playback reads the VideoView position.
     */
    private class UpdateSeekbarTask extends TimerTask {

        @Override
        public void run() {
            controllerAndSeekbarHandler.post(new Runnable() {

                @Override
                public void run() {
                    if (mLocation == PlaybackLocation.LOCAL) {
                        int currentPos = videoView.getCurrentPosition();
                        updateSeekbar(currentPos, mDuration);
                    }
                }
            });
        }
    }

    /**
     * Resumes from a seek-bar release. LOCAL seeks to position in milliseconds and starts; REMOTE
     * marks BUFFERING. The seek bar timer stopped by onStartTrackingTouch is restarted in every
     * case.
     */
    private void play(int position) {
        startControllersTimer();
        switch (mLocation) {
            case LOCAL:
                videoView.seekTo(position);
                videoView.start();
                break;
            case REMOTE:
                mPlaybackState = PlaybackState.BUFFERING;
                updatePlayButton(mPlaybackState);
                break;
            default:
                break;
        }
        restartTrickplayTimer();
    }

    /**
     * Handles a failed data request: stores the message shown by the ERROR case, stops the video
     * and shows the error panel without the play button.
     */
    private void OnError(String errorPlayingMsg) {
        Log.d(TAG, "onErrorGettingMovieTimeStampData: ");
        this.errorPlayingMsg = errorPlayingMsg;
        videoView.stopPlayback();
        mPlaybackState = PlaybackState.ERROR;
        updatePlayButton(mPlaybackState);
    }
}
