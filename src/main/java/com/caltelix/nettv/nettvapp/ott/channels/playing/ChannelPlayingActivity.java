/*
 * Plays a live channel and keeps the guide, category and strip views around it in step. onCreate
 * restores or reads the list, index and tab, wires listeners and ads, and then does one of three
 * things: reshows a retained link, requests a stream, or waits behind the play button.
 * selectChannel either asks the presenter for a link through getChannelUrl or shows the buy panel;
 * replies come back through setChannelPlaying, onPlayError, setChannelEpg and onEpgError. The
 * static fields let other classes and the static buyChannel reach the running player. The stream
 * link is kept in a retained fragment, so rotation replays it without a new request.
 */
package com.caltelix.nettv.nettvapp.ott.channels.playing;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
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
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caltelix.nettv.nettvapp.MainApplication;
import com.caltelix.nettv.nettvapp.R;
import com.caltelix.nettv.nettvapp.common.ShowAlertDialogForLogin;
import com.caltelix.nettv.nettvapp.ott.adapter.channel.ChannelTwoWayViewAdapter;
import com.caltelix.nettv.nettvapp.ott.adapter.channel.EpgDaysRecyclerViewAdapter;
import com.caltelix.nettv.nettvapp.ott.adapter.channel.EpgDvrRecyclerViewAdapter;
import com.caltelix.nettv.nettvapp.ott.adapter.channel.EpgLandDaysListAdapter;
import com.caltelix.nettv.nettvapp.ott.adapter.channel.EpgLandRecyclerViewAdapter;
import com.caltelix.nettv.nettvapp.ott.adapter.channel.SimpleListAdapter;
import com.caltelix.nettv.nettvapp.ott.channels.ChannelApiInterface;
import com.caltelix.nettv.nettvapp.ott.channels.ChannelRetainFragment;
import com.caltelix.nettv.nettvapp.ott.channels.dvr.DvrActivity;
import com.caltelix.nettv.nettvapp.ott.channels.failed_to_load_record.FailedToLoadViewModel;
import com.caltelix.nettv.nettvapp.ott.channels.main.ChannelListFragment;
import com.caltelix.nettv.nettvapp.ott.entity.User;
import com.caltelix.nettv.nettvapp.ott.entity.channels.Channel;
import com.caltelix.nettv.nettvapp.ott.entity.channels.ChannelsData;
import com.caltelix.nettv.nettvapp.ott.entity.channels.ChannelsObjectData;
import com.caltelix.nettv.nettvapp.ott.entity.channels.CurrentChannels;
import com.caltelix.nettv.nettvapp.ott.entity.channels.Epg;
import com.caltelix.nettv.nettvapp.ott.entity.channels.EpgTokenList;
import com.caltelix.nettv.nettvapp.ott.entity.channels.FailedToLoadSuccess;
import com.caltelix.nettv.nettvapp.ott.entity.channels.Streaming;
import com.caltelix.nettv.nettvapp.ott.entity.payment.SingleChannelBuyFailureData;
import com.caltelix.nettv.nettvapp.ott.entity.payment.SingleChannelBuySucessData;
import com.caltelix.nettv.nettvapp.ott.login.LoginActivity;
import com.caltelix.nettv.nettvapp.ott.package_new_design.PackageNewDesignActivity;
import com.caltelix.nettv.nettvapp.ott.payment.PaymentApiInterface;
import com.caltelix.nettv.nettvapp.ott.payment.buy.SingleChannelBuyPresImpl;
import com.caltelix.nettv.nettvapp.ott.realmoperations.RealmDelete;
import com.caltelix.nettv.nettvapp.ott.realmoperations.RealmRead;
import com.caltelix.nettv.nettvapp.ott.utils.BuyDialog;
import com.caltelix.nettv.nettvapp.ott.utils.LinkConfig;
import com.caltelix.nettv.nettvapp.ott.utils.Utils;
import com.squareup.picasso.Picasso;

import io.realm.Realm;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.lucasr.twowayview.TwoWayView;

import timber.log.Timber;

/**
 * Live-TV player: fetches the stream of channelList.get(position) and plays it in the VideoView,
 * with the channel's programme guide, the category tabs (portrait) or the channel strip
 * (landscape), next/previous, DVR, share and the single-channel purchase.
 */
public class ChannelPlayingActivity extends AppCompatActivity implements ChannelApiInterface.ChannelPlayingView,
        PaymentApiInterface.SingleChannelBuyView, BuyDialog.SingleChannelBuyConformListener {

    /**
     * The headless retain fragment is added under this tag once and found again by it after the
     * activity is recreated.
     */
    private static final String RETAIN_TAG = "channel-retain";

    /**
     * Callers set the start index and the switching adapter sets all three before calling
     * getChannelUrl.
     */
    public static int position;
    public static ArrayList<Channel> channelList;
    public static String STREAM_TYPE;

    /**
     * Holds "Bearer " plus the stored user token, set in onCreate. It is static so the static
     * buyChannel can send it.
     */
    static String AUTHORIZATION;
    /**
     * The presenter that the static buyChannel talks to. onResume points it at this instance's own
     * presenter, and onDestroy clears it only while it is still that one, so a newer player's
     * presenter is not wiped.
     */
    static SingleChannelBuyPresImpl singleChannelBuyPres;
    /**
     * The purchase target recorded by buyChannel. The success callback reads it back to update
     * that channel in Realm and then play it.
     */
    static int newPosition;
    static List<Channel> newChannels;
    static int newTabPos;

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.relatedContentPager)
    ViewPager viewPager;
    @BindView(R.id.videoView1)
    VideoView mVideoView;
    @BindView(R.id.imageView2)
    ImageView mPlayPause;
    @BindView(R.id.controllers)
    View mControllers;
    @BindView(R.id.imageView3)
    ImageView mFullScreen;
    @BindView(R.id.adFrame)
    FrameLayout adFrame;
    @BindView(R.id.gad_bottom)
    LinearLayout adLinlay;
    @BindView(R.id.gad_bottom_full)
    LinearLayout adLinlayLandScape;
    @BindView(R.id.nitvAdImageView)
    ImageView nitvAdImageView;
    @BindView(R.id.nitvAdImageView_for_fullscreen)
    ImageView nitvAdImageViewFullScreen;
    @BindView(R.id.cross_ad)
    ImageView imgCloseAd;
    @BindView(R.id.frame_add_landscape)
    RelativeLayout frameAdLandScape;
    @BindView(R.id.play_circle)
    ImageButton mPlayCircle;
    @BindView(R.id.coverArtView)
    ImageView mCoverArt;
    @BindView(R.id.recyclerViewDays)
    RecyclerView recyclerViewDays;
    @BindView(R.id.recyclerViewEpg)
    RecyclerView recyclerViewEpg;
    @BindView(R.id.imageViewDVR)
    ImageView ivDvr;
    @BindView(R.id.ivNext)
    ImageView ivNext;
    @BindView(R.id.ivPrev)
    ImageView ivPrev;
    @BindView(R.id.ivEpg)
    ImageView ivEpg;
    @BindView(R.id.slideView)
    View slideView;
    @BindView(R.id.twoWayView)
    TwoWayView twoWayView;
    @BindView(R.id.dim)
    View dim;
    @BindView(R.id.container)
    View mContainer;
    @BindView(R.id.ivCurrentChannel)
    ImageView ivCurrentImage;
    @BindView(R.id.tvCurrentProg)
    TextView tvCurrentProgram;
    @BindView(R.id.bListSelector)
    TextView bListSelector;
    @BindView(R.id.lvCategory)
    ListView lvCategory;
    @BindView(R.id.bEpgDaysListSelector)
    TextView bListEpgDaysSelector;
    @BindView(R.id.tvUpDownArrow)
    ImageView ivUpDownArrow;
    @BindView(R.id.epgUpDownArrow)
    ImageView epgUpDownArrow;
    @BindView(R.id.epgInLandscape)
    View epgInLandscapeView;
    @BindView(R.id.lvDays)
    ListView lvDays;
    @BindView(R.id.rvEpgGuide)
    RecyclerView rvEpgGuide;
    @BindView(R.id.llEpgSelector)
    LinearLayout llEpgSelector;
    @BindView(R.id.mtunes_img)
    ImageView ivCurrentChannelImageEpgLand;
    @BindView(R.id.mtunes_txt)
    TextView tvCurrentChannelEpgLand;
    @BindView(R.id.tvDate)
    TextView tvCurrentDateEpgLand;
    @BindView(R.id.onair_txt_time)
    TextView tvOnAirTime;
    @BindView(R.id.on_air_txt_name)
    TextView tvOnAirName;
    @BindView(R.id.timetxtUpNext)
    TextView tvUpNextTime;
    @BindView(R.id.nametxtUpNext)
    TextView tvUpNextName;
    @BindView(R.id.ivShare)
    ImageView ivShare;
    @BindView(R.id.epg_close)
    ImageView epgCloseImageView;
    @BindView(R.id.imageViewHq)
    ImageView imageViewHq;
    @BindView(R.id.land_epg_close)
    ImageView landEPGCloseImageView;
    @BindView(R.id.nitvad_videoview_rl)
    RelativeLayout nitvAdVideoViewRL;
    @BindView(R.id.nitvad_videoview_imgview)
    ImageView nitvAdVideoViewImgView;
    @BindView(R.id.nitvad_close_videoview_tv)
    TextView nitvAdCloseTv;
    @BindView(R.id.nettv_watermark)
    RelativeLayout nettv_watermark;
    @BindView(R.id.rl)
    RelativeLayout mVideoViewRelativeLayout;
    @BindView(R.id.errorTv)
    RelativeLayout errorTv;
    @BindView(R.id.errorMsg)
    LinearLayout errorMsg;
    @BindView(R.id.img_re)
    ImageView errorImageView;
    @BindView(R.id.errorTextView)
    TextView errorTextView;
    @BindView(R.id.buyMsg)
    LinearLayout buyMsg;
    @BindView(R.id.img_buy)
    Button img_buy;
    @BindView(R.id.buyTextView)
    TextView buyTextView;
    @BindView(R.id.controller_background)
    ImageView mControllerBackgroundImageView;
    @BindView(R.id.llCategory)
    FrameLayout mCateogryFrameLayout;
    @BindView(R.id.toolbar_common)
    Toolbar toolbar;

    /**
     * Opened in onCreate and closed in onDestroy. Callbacks that may arrive after destruction open
     * their own instance instead.
     */
    Realm realm;
    User user;
    MainApplication mainApplication;
    ChannelPlayingPresImpl channelPlayingPres;
    private SingleChannelBuyPresImpl ownSingleChannelBuyPres;
    FailedToLoadViewModel failedToLoadViewModel;
    ChannelRetainFragment retainFragment;

    /**
     * Categories with their channels, taken from the intent or, when the intent has none, detached
     * copies from Realm. They feed the tabs, the category list and the strip.
     */
    List<ChannelsData> channelsData;
    Channel currentChannel;
    String channelLink;
    /**
     * The server type from the latest stream reply. It is sent along when a stream fails, to
     * identify where that stream came from.
     */
    int serverType;
    int tabPos;
    /**
     * Whether to request a stream straight away. When false, the channel is shown with the play
     * button, and tapping that button sets it to true.
     */
    boolean shouldStart;
    boolean isLandscape;

    /**
     * A copy of the list currently shown in the landscape strip. Strip clicks index into this
     * copy, so it must match what the strip adapter holds.
     */
    ArrayList<Channel> stripChannels;
    int stripTabPos;

    /**
     * Programmes keyed by the day label from dayLabel; epgKey keeps those labels in reply order.
     * Both are reset to null for each channel and stay null when no guide arrives, which is why
     * the day selector checks epgKey.
     */
    HashMap<String, List<EpgTokenList>> epgHash;
    List<String> epgKey;
    /**
     * Index in epgKey of today's date, or 0 when the reply has no entry for today.
     * onAirEpgPosition is the running programme's index in that day's list, or -1.
     */
    int epgTodayPos;
    int onAirEpgPosition;

    /**
     * Created along with the activity on the main thread, so the hide runnable posted here runs on
     * the UI thread.
     */
    private final Handler controllersHandler = new Handler();
    private final Runnable hideControllers = new Runnable() {
        @Override
        public void run() {
            showControllers(false);
        }
    };

    /**
     * Copies the channels into an ArrayList because parcelable list extras require one.
     * channelsData is optional, because onCreate falls back to Realm. The starting index is not
     * passed here: callers set the static position first.
     */
    public static void start(Context context, boolean shouldStart, List<Channel> channels, List<ChannelsData> channelsData, int tabPos) {
        Intent intent = new Intent(context, ChannelPlayingActivity.class);
        intent.putExtra("shouldStart", shouldStart);
        intent.putParcelableArrayListExtra("channel-list", new ArrayList<Channel>(channels));
        if (channelsData != null) {
            intent.putParcelableArrayListExtra("channel-datas", new ArrayList<ChannelsData>(channelsData));
        }
        intent.putExtra("tab-pos", tabPos);
        context.startActivity(intent);
    }

    /**
     * Same contract as ChannelFragment.buyChannel; the reply comes back to the running player.
     */
    public static void buyChannel(String buyType, int position, List<Channel> channels, List<ChannelsData> channelsData, int newTabPos, String paymentType, String paymentOption) {
        // The target is recorded before the request goes out, because only the reply callback uses
        // it. singleChannelBuyPres and AUTHORIZATION must already have been set by a player's
        // onCreate.
        newPosition = position;
        newChannels = channels;
        ChannelPlayingActivity.newTabPos = newTabPos;
        singleChannelBuyPres.getBuyData(AUTHORIZATION, buyType, channels.get(position).getChannelId(), paymentType, paymentOption);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_channel_playing);
        // FLAG_SECURE keeps the window out of screenshots and screen recordings. KEEP_SCREEN_ON
        // stops the display from sleeping while a channel plays.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        ButterKnife.bind(this);

        realm = Realm.getDefaultInstance();
        // A stored user is required here, because the token is read at once for every request this
        // screen makes.
        user = RealmRead.findUser(realm);
        AUTHORIZATION = "Bearer " + user.getToken();
        mainApplication = (MainApplication) getApplicationContext();
        channelPlayingPres = new ChannelPlayingPresImpl(this);
        ownSingleChannelBuyPres = new SingleChannelBuyPresImpl(this);
        // Registers this instance's presenter as the target of the static buyChannel.
        singleChannelBuyPres = ownSingleChannelBuyPres;
        failedToLoadViewModel = ViewModelProviders.of(this).get(FailedToLoadViewModel.class);
        isLandscape = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;

        FragmentManager fragmentManager = getSupportFragmentManager();
        retainFragment = (ChannelRetainFragment) fragmentManager.findFragmentByTag(RETAIN_TAG);
        // The fragment is added only when none exists, so after a configuration change the same
        // retained instance, with its stored link, is found again.
        if (retainFragment == null) {
            retainFragment = new ChannelRetainFragment();
            fragmentManager.beginTransaction().add(retainFragment, RETAIN_TAG).commit();
        }

        channelsData = getIntent().getParcelableArrayListExtra("channel-datas");
        if (channelsData == null) {
            // copyFromRealm detaches the objects, so they stay usable after realm is closed and
            // can be handed to fragments.
            channelsData = realm.copyFromRealm(realm.where(ChannelsData.class).findAll());
        }
        if (savedInstanceState == null) {
            // On a fresh start, position is not read from the intent; it keeps whatever the caller
            // set in the static field.
            shouldStart = getIntent().getBooleanExtra("shouldStart", true);
            channelList = getIntent().getParcelableArrayListExtra("channel-list");
            tabPos = getIntent().getIntExtra("tab-pos", 0);
        } else {
            // The statics do not outlive the process, so the playing list and index come back
            // from the saved state; the stream link only survives a configuration change.
            shouldStart = savedInstanceState.getBoolean("shouldStart");
            // The list, index and stream type are restored so that next and previous, the buy
            // target and the tab still line up after a restart.
            channelList = savedInstanceState.getParcelableArrayList("channel-list");
            position = savedInstanceState.getInt("position");
            STREAM_TYPE = savedInstanceState.getString("stream-type");
            tabPos = savedInstanceState.getInt("tab-pos");
            channelLink = retainFragment.getChannelLink();
        }
        // Keeps a stale index inside the list. For example, with 5 channels, a leftover position
        // of 7 becomes 0.
        if (position < 0 || position >= channelList.size()) {
            position = 0;
        }

        // Views, listeners, categories and ads are set up before the first channel is shown,
        // because showChannel fills the strip and the guide views configured here.
        setOrientationViews();
        setPlayerListeners();
        setControlListeners();
        setEpgListeners();
        setCategories();
        loadBannerAds();

        Channel channel = channelList.get(position);
        // A retained link means a rotation: the channel is only redrawn here, and onResume replays
        // the link. Otherwise a stream is requested only when shouldStart is true.
        if (channelLink != null) {
            showChannel(channel);
        } else if (shouldStart) {
            selectChannel(position);
        } else {
            showChannel(channel);
            mPlayCircle.setVisibility(View.VISIBLE);
        }
        // Shows the controls and arms the five-second auto-hide.
        showControllers(true);
    }

    private void setOrientationViews() {
        recyclerViewDays.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recyclerViewEpg.setLayoutManager(new LinearLayoutManager(this));
        rvEpgGuide.setLayoutManager(new LinearLayoutManager(this));
        // Header for the landscape guide, in a fixed English pattern: full weekday, two-digit day,
        // short month name and four-digit year.
        tvCurrentDateEpgLand.setText(new SimpleDateFormat("EEEE, dd MMM yyyy", Locale.ENGLISH).format(new Date()));

        if (isLandscape) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            toolbar.setVisibility(View.GONE);
            adFrame.setVisibility(View.GONE);
            // In landscape the player takes the whole screen, and the toolbar and bottom ad area
            // are removed.
            mVideoViewRelativeLayout.setLayoutParams(new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            mFullScreen.setImageResource(R.drawable.minimize);
        } else {
            // 16:9 player area under the toolbar
            Point size = Utils.getDisplaySize(this);
            // Height is width times 9/16. For example, a display 1080 px wide gives 1080 × 0.5625
            // = 607.5, which the int cast truncates to 607 px.
            mVideoViewRelativeLayout.setLayoutParams(new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, (int) (size.x * 0.5625f)));
            mFullScreen.setImageResource(R.drawable.maximize);
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onBackPressed();
                }
            });
        }
    }

    private void setPlayerListeners() {
        mVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                // The channel logo covers the video until the player is prepared, so it stays
                // visible while the stream buffers.
                mCoverArt.setVisibility(View.GONE);
            }
        });
        mVideoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                Timber.e("VideoView error what: %s extra: %s", what, extra);
                String message;
                // A timeout is reported in extra, while a dead server is reported in what, so each
                // is checked in its own argument. Returning true marks the error as handled, so
                // VideoView shows no dialog of its own.
                if (extra == MediaPlayer.MEDIA_ERROR_TIMED_OUT) {
                    message = getString(R.string.video_error_media_load_timeout);
                } else if (what == MediaPlayer.MEDIA_ERROR_SERVER_DIED) {
                    message = getString(R.string.video_error_server_unaccessible);
                } else {
                    message = getString(R.string.video_error_unknown_error);
                }
                showError(message);
                reportFailedStream();
                return true;
            }
        });
        mContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the video toggles the controls, and showing them restarts the hide
                // timer.
                showControllers(mControllers.getVisibility() != View.VISIBLE);
            }
        });
        mPlayPause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The icon is set to the action the next tap will perform: play while paused,
                // pause while playing.
                if (mVideoView.isPlaying()) {
                    mVideoView.pause();
                    mPlayPause.setImageResource(R.drawable.movie_controller_play);
                } else {
                    mVideoView.start();
                    mPlayPause.setImageResource(R.drawable.movie_controller_pause);
                }
                showControllers(true);
            }
        });
        mPlayCircle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Playback was deferred because shouldStart was false. Setting it to true records
                // that the user has now started playback, so it is saved with the state.
                shouldStart = true;
                selectChannel(position);
            }
        });
        errorImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Retries the same index, which repeats the playable check before a new stream
                // request.
                selectChannel(position);
            }
        });
        img_buy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                buyCurrentChannel();
            }
        });
    }

    private void setControlListeners() {
        mFullScreen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Changing the requested orientation recreates the activity. onCreate then reads
                // the new orientation and takes the link back from the retain fragment.
                setRequestedOrientation(isLandscape ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                        : ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
            }
        });
        ivNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shouldStart = true;
                // Wraps around the list. With 5 channels, next from index 4 gives (4 + 1) % 5 = 0.
                selectChannel((position + 1) % channelList.size());
            }
        });
        ivPrev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shouldStart = true;
                // Adding the size first keeps the operand non-negative, because Java's % keeps the
                // sign of the dividend. From index 0 with 5 channels, (0 - 1 + 5) % 5 = 4.
                selectChannel((position - 1 + channelList.size()) % channelList.size());
            }
        });
        ivDvr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ChannelPlayingActivity.this, DvrActivity.class);
                // Opens the recordings screen for whichever channel is currently shown, including
                // one that is showing the buy panel.
                intent.putExtra("channel", currentChannel);
                startActivity(intent);
            }
        });
        ivShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("text/plain");
                share.putExtra(Intent.EXTRA_TEXT, "Watch " + currentChannel.getChannelName() + " live on "
                        + getString(R.string.app_name));
                startActivity(Intent.createChooser(share, "Share via"));
            }
        });
        imgCloseAd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                frameAdLandScape.setVisibility(View.GONE);
            }
        });
        mCateogryFrameLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens or closes the category dropdown. The arrow is turned 180 degrees while the
                // dropdown is open, and the controls stay up during the choice.
                boolean show = lvCategory.getVisibility() != View.VISIBLE;
                lvCategory.setVisibility(show ? View.VISIBLE : View.GONE);
                ivUpDownArrow.setRotation(show ? 180 : 0);
                showControllers(true);
            }
        });
        lvCategory.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Picking a category only refills the strip. The playing list changes only once a
                // channel in the strip is chosen.
                showStrip(channelsData.get(i).getChannels(), i);
                lvCategory.setVisibility(View.GONE);
                ivUpDownArrow.setRotation(0);
                showControllers(true);
            }
        });
        twoWayView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The strip's category becomes the playing list, so next, previous and the saved
                // state follow it. It is a copy, so refilling the strip later does not change it.
                channelList = new ArrayList<>(stripChannels);
                tabPos = stripTabPos;
                shouldStart = true;
                selectChannel(i);
                showControllers(true);
            }
        });
    }

    private void setEpgListeners() {
        View.OnClickListener portraitEpgToggle = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // In landscape the full-screen guide opens and the controls hide. In portrait the
                // guide lists take the place of the category tabs.
                if (isLandscape) {
                    epgInLandscapeView.setVisibility(View.VISIBLE);
                    showControllers(false);
                } else {
                    showPortraitEpg(recyclerViewEpg.getVisibility() != View.VISIBLE);
                }
            }
        };
        ivEpg.setOnClickListener(portraitEpgToggle);
        epgUpDownArrow.setOnClickListener(portraitEpgToggle);
        epgCloseImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showPortraitEpg(false);
            }
        });
        landEPGCloseImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                epgInLandscapeView.setVisibility(View.GONE);
            }
        });
        llEpgSelector.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The day list only opens once a guide has loaded, because showLandEpgDay indexes
                // into epgKey.
                if (epgKey != null) {
                    lvDays.setVisibility(lvDays.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                }
            }
        });
        lvDays.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                showLandEpgDay(i);
            }
        });
    }

    /**
     * One ChannelListFragment page per category; its adapter switches the channel in this player.
     */
    private void setCategories() {
        // Wraps each category into a ChannelsObjectData whose channels are held as a List<Object>,
        // which is the form the page fragments receive.
        ArrayList<ChannelsObjectData> objectDataList = new ArrayList<>();
        for (ChannelsData data : channelsData) {
            ChannelsObjectData objectData = new ChannelsObjectData();
            objectData.setCategoryId(data.getCategoryId());
            objectData.setCategoryTitle(data.getCategoryTitle());
            objectData.setCategoryDesc(data.getCategoryDesc());
            objectData.setChannels(new ArrayList<Object>(data.getChannels()));
            objectDataList.add(objectData);
        }
        viewPager.setAdapter(new CategoryPagerAdapter(getSupportFragmentManager(), objectDataList));
        tabLayout.setupWithViewPager(viewPager);
        // Skips selecting a tab when the saved index is beyond the categories now present.
        if (tabPos < objectDataList.size()) {
            viewPager.setCurrentItem(tabPos);
        }
        lvCategory.setAdapter(new SimpleListAdapter(this, R.layout.text_list_item, channelsData));
    }

    private void loadBannerAds() {
        // Premium users get no banner, and no ad loading is started for them.
        if (user.getPremium()) {
            adFrame.setVisibility(View.GONE);
            return;
        }
        if (isLandscape) {
            frameAdLandScape.setVisibility(View.VISIBLE);
            // Chooses between the two ad sources by the application's flag. The landscape variants
            // also get the close button that hides the frame.
            if (mainApplication.isNitvBannerAd()) {
                mainApplication.loadNitvBannerAdFull(this, adLinlayLandScape, mainApplication.getNitvBannerAdCode(),
                        nitvAdImageViewFullScreen, imgCloseAd);
            } else {
                adLinlayLandScape.setVisibility(View.VISIBLE);
                imgCloseAd.setVisibility(View.VISIBLE);
                mainApplication.loadAdMobBannerAdLandScape(this, adLinlayLandScape, mainApplication.getAdMobBannerAdCode());
            }
        } else if (mainApplication.isNitvBannerAd()) {
            mainApplication.loadNitvBannerAd(this, adLinlay, mainApplication.getNitvBannerAdCode(),
                    mainApplication.getAdMobBannerAdCode(), nitvAdImageView);
        } else {
            mainApplication.loadAdMobBannerAd(this, adLinlay, mainApplication.getAdMobBannerAdCode());
        }
    }

    private boolean isPlayable(Channel channel) {
        // A channel plays when its purchase type is "default", or when it is "bought" and not
        // expired; both checks ignore case. Any other type leads to the buy panel.
        return channel.getPurchaseType().equalsIgnoreCase("default") ||
                (channel.getPurchaseType().equalsIgnoreCase("bought") && !channel.isExpiryFlag());
    }

    /**
     * Plays channelList.get(pos) if the user may watch it, otherwise offers the purchase.
     */
    private void selectChannel(int pos) {
        Channel channel = channelList.get(pos);
        if (isPlayable(channel)) {
            // A "default" channel is requested as "sd" and a bought one as "hd".
            getChannelUrl(channel, pos, channel.getPurchaseType().equalsIgnoreCase("default") ? "sd" : "hd");
        } else {
            // getChannelUrl is not called on this path, so position is set here, so that a
            // purchase from the buy panel targets this channel.
            position = pos;
            showChannel(channel);
            showBuy(channel);
        }
    }

    public void getChannelUrl(Channel channel, int position, String streamType) {
        // The static index and stream type are written before the request, so the buy flow, the
        // saved state and the retry all refer to this channel.
        ChannelPlayingActivity.position = position;
        STREAM_TYPE = streamType;
        showChannel(channel);
        // Clearing the link first means that a resume or rotation during the request does not
        // replay the previous channel's stream.
        setChannelLink(null);
        mVideoView.stopPlayback();
        errorTv.setVisibility(View.GONE);
        mPlayCircle.setVisibility(View.GONE);
        // The logo covers the video area until the new stream is prepared.
        mCoverArt.setVisibility(View.VISIBLE);
        channelPlayingPres.getChannelPlaying(AUTHORIZATION, channel.getChannelId(), streamType);
    }

    private void showChannel(Channel channel) {
        currentChannel = channel;
        toolbar.setTitle(channel.getChannelName());
        tvCurrentChannelEpgLand.setText(channel.getChannelName());
        // The DVR button appears only when the channel's DVR flag is set, and the HQ badge only
        // when getHd() is 1.
        ivDvr.setVisibility(channel.getDvrPath() ? View.VISIBLE : View.GONE);
        imageViewHq.setVisibility(channel.getHd() == 1 ? View.VISIBLE : View.GONE);
        // The logo is loaded into the cover, the strip header and the landscape guide header. Each
        // view shows a placeholder until its load finishes. A null or empty logo leaves them
        // unchanged.
        if (channel.getChannelLogo() != null && !channel.getChannelLogo().equalsIgnoreCase("")) {
            Picasso.with(this).load(channel.getChannelLogo()).placeholder(R.drawable.placeholder_livetv).into(mCoverArt);
            Picasso.with(this).load(channel.getChannelLogo()).placeholder(R.drawable.placeholder_livetv).into(ivCurrentImage);
            Picasso.with(this).load(channel.getChannelLogo()).placeholder(R.drawable.placeholder_livetv).into(ivCurrentChannelImageEpgLand);
        }
        // Redraws the strip so it highlights this channel, then reloads the guide, which first
        // clears the previous channel's programmes.
        showStrip(channelList, tabPos);
        loadEpg(channel);
    }

    /**
     * Keeps the field and the retain fragment in step. Only the fragment's copy survives rotation,
     * and onCreate reads it back from there.
     */
    private void setChannelLink(String link) {
        channelLink = link;
        retainFragment.setChannelLink(link);
    }

    /**
     * Fills the landscape channel strip with a category's channels and highlights the one playing.
     */
    private void showStrip(List<Channel> channels, int categoryPos) {
        stripChannels = new ArrayList<>(channels);
        stripTabPos = categoryPos;
        // Stays -1 when the playing channel is not in this category. If an id appears twice, the
        // last match is highlighted.
        int selected = -1;
        for (int i = 0; i < stripChannels.size(); i++) {
            if (stripChannels.get(i).getChannelId() == currentChannel.getChannelId()) {
                selected = i;
            }
        }
        ChannelTwoWayViewAdapter twoWayViewAdapter = new ChannelTwoWayViewAdapter(this, R.layout.channel_twoway_item, stripChannels);
        twoWayViewAdapter.setItemPosition(selected);
        twoWayView.setAdapter(twoWayViewAdapter);
        if (selected >= 0) {
            twoWayView.setSelection(selected);
        }
        // Leaves the old title when the index is beyond the loaded categories.
        if (categoryPos < channelsData.size()) {
            bListSelector.setText(channelsData.get(categoryPos).getCategoryTitle());
        }
    }

    private void showControllers(boolean show) {
        int visibility = show ? View.VISIBLE : View.GONE;
        mControllers.setVisibility(visibility);
        // The landscape overlay and dim layer follow the controls, and hiding them also closes the
        // category dropdown.
        if (isLandscape) {
            slideView.setVisibility(visibility);
            dim.setVisibility(visibility);
            if (!show) {
                lvCategory.setVisibility(View.GONE);
            }
        }
        // Removing the pending hide before posting again means every show restarts the full 5000
        // ms. A tap at 0 s and another at 3 s hide the controls at 8 s.
        controllersHandler.removeCallbacks(hideControllers);
        if (show) {
            controllersHandler.postDelayed(hideControllers, 5000);
        }
    }

    private void playStream(String link) {
        errorTv.setVisibility(View.GONE);
        mCoverArt.setVisibility(View.VISIBLE);
        mPlayPause.setImageResource(R.drawable.movie_controller_pause);
        // start right after setVideoURI makes VideoView begin playing as soon as preparation
        // completes.
        mVideoView.setVideoURI(Uri.parse(link));
        mVideoView.start();
    }

    private void showError(String message) {
        // Dropping the link means a resume does not retry a stream that has just failed. The user
        // retries through the error image instead.
        setChannelLink(null);
        mVideoView.stopPlayback();
        mCoverArt.setVisibility(View.GONE);
        errorTv.setVisibility(View.VISIBLE);
        errorMsg.setVisibility(View.VISIBLE);
        buyMsg.setVisibility(View.GONE);
        errorTextView.setText(message);
    }

    private void showBuy(Channel channel) {
        // Same panel as showError, but with the purchase message and button. The play circle is
        // hidden, so the only way forward is buying.
        setChannelLink(null);
        mVideoView.stopPlayback();
        mCoverArt.setVisibility(View.GONE);
        mPlayCircle.setVisibility(View.GONE);
        errorTv.setVisibility(View.VISIBLE);
        errorMsg.setVisibility(View.GONE);
        buyMsg.setVisibility(View.VISIBLE);
        buyTextView.setText(channel.getChannelName() + " is not in your subscription.");
    }

    /**
     * Reports the stream that would not play; type is the server type the stream came from.
     */
    private void reportFailedStream() {
        // Sends the channel id and the server type of the last stream reply. The observer is bound
        // to this activity's lifecycle and only logs the reply.
        failedToLoadViewModel.sendNcellPhoneNumberForOTP(AUTHORIZATION, currentChannel.getChannelId(), serverType);
        failedToLoadViewModel.failedToLoadSuccessLiveData().observe(this, new Observer<FailedToLoadSuccess>() {
            @Override
            public void onChanged(@Nullable FailedToLoadSuccess failedToLoadSuccess) {
                if (failedToLoadSuccess != null) {
                    Timber.d("Failed stream report: %s %s", failedToLoadSuccess.getResponseCode(), failedToLoadSuccess.getError());
                }
            }
        });
    }

    private void buyCurrentChannel() {
        // Routing depends on user type: guests get the sign-in prompt; the two operator login
        // types from LinkConfig go to the package screen, which clears activities above it;
        // everyone else gets the buy dialog, whose confirmation returns through
        // onSingleChannelBuyConform.
        if (user.getUserType().equalsIgnoreCase(LinkConfig.LOGIN_GUEST)) {
            ShowAlertDialogForLogin.showAlertDailog(this);
        } else if (user.getUserType().equalsIgnoreCase(LinkConfig.LOGIN_NCELL) ||
                user.getUserType().equalsIgnoreCase(LinkConfig.LOGIN_SMARTCELL)) {
            Intent intent = new Intent(this, PackageNewDesignActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        } else {
            BuyDialog buyDialog = new BuyDialog();
            buyDialog.showSingleChannelBuyDialog(this, currentChannel);
            buyDialog.setOnSingleChannelBuyConformListner(this);
        }
    }

    @Override
    public void onSingleChannelBuyConform(String buyType, String paymentType, String paymentOption) {
        // Buys the channel at the current index of the playing list and keeps the current tab, so
        // the success callback replays exactly this channel.
        buyChannel(buyType, position, channelList, channelsData, tabPos, paymentType, paymentOption);
    }

    private void loadEpg(Channel channel) {
        // Every guide view is reset first, so a channel without a guide never shows the previous
        // channel's programmes.
        epgHash = null;
        epgKey = null;
        tvOnAirTime.setText("");
        tvOnAirName.setText("");
        tvUpNextTime.setText("");
        tvUpNextName.setText("");
        tvCurrentProgram.setText("");
        bListEpgDaysSelector.setText("");
        recyclerViewDays.setAdapter(null);
        recyclerViewEpg.setAdapter(null);
        rvEpgGuide.setAdapter(null);
        lvDays.setAdapter(null);
        lvDays.setVisibility(View.GONE);
        // A guide request needs both a non-empty URL and a non-zero token. Otherwise only the
        // notice is shown.
        if (channel.getEpgUrl() == null || channel.getEpgUrl().equalsIgnoreCase("") || channel.getEpgToken() == 0) {
            tvOnAirName.setText("Programme guide not available");
            return;
        }
        String date = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(new Date());
        // The query carries the token, today's date as yyyy-MM-dd and the device's time-zone ID,
        // so the server can return times local to the device.
        channelPlayingPres.getChannelEpg(channel.getEpgUrl() + "?token=" + channel.getEpgToken() + "&date=" + date
                + "&location=" + TimeZone.getDefault().getID());
    }

    /**
     * Turns "yyyy-MM-dd" into a short English label such as "Fri 05" for a Friday the 5th. An
     * unparseable date is returned as is, so it still serves as a key.
     */
    private String dayLabel(String date) {
        try {
            return new SimpleDateFormat("EEE dd", Locale.ENGLISH)
                    .format(new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).parse(date));
        } catch (ParseException e) {
            return date;
        }
    }

    /**
     * Index of the programme running now ("HH:mm:ss" compares as text); one that ends at or after
     * midnight runs until the end of the day.
     */
    private int onAirIndex(List<EpgTokenList> programmes) {
        // Zero-padded 24-hour strings sort as text in time order, so "09:30:00" < "10:00:00" holds
        // as a string comparison as well.
        String now = new SimpleDateFormat("HH:mm:ss", Locale.ENGLISH).format(new Date());
        for (int i = 0; i < programmes.size(); i++) {
            String start = programmes.get(i).getStartTime();
            String end = programmes.get(i).getEndTime();
            // The end is exclusive. Start "10:00:00" and end "11:00:00" match "10:15:00" but not
            // "11:00:00". With start "23:00:00" and end "00:30:00", end <= start, so every time
            // from 23:00:00 on matches. The first match wins.
            if (start.compareTo(now) <= 0 && (now.compareTo(end) < 0 || end.compareTo(start) <= 0)) {
                return i;
            }
        }
        return -1;
    }

    private void showPortraitEpg(boolean show) {
        int epgVisibility = show ? View.VISIBLE : View.GONE;
        int tabVisibility = show ? View.GONE : View.VISIBLE;
        recyclerViewDays.setVisibility(epgVisibility);
        recyclerViewEpg.setVisibility(epgVisibility);
        epgCloseImageView.setVisibility(epgVisibility);
        tabLayout.setVisibility(tabVisibility);
        viewPager.setVisibility(tabVisibility);
        epgUpDownArrow.setRotation(show ? 180 : 0);
    }

    private void showLandEpgDay(int day) {
        String key = epgKey.get(day);
        // The running programme is only highlighted on today's page. Other days get -1.
        int onAir = day == epgTodayPos ? onAirEpgPosition : -1;
        bListEpgDaysSelector.setText(key);
        rvEpgGuide.setAdapter(new EpgLandRecyclerViewAdapter(this, epgHash, key, onAir));
        if (onAir >= 0) {
            ((LinearLayoutManager) rvEpgGuide.getLayoutManager()).scrollToPositionWithOffset(onAir, 0);
        }
        lvDays.setVisibility(View.GONE);
    }

    @Override
    public void setChannelPlaying(Streaming channelPlaying) {
        // The server type is kept for failure reports. The link is stored before playback so that
        // a rotation can replay it.
        serverType = channelPlaying.getServerType();
        setChannelLink(channelPlaying.getLink());
        playStream(channelLink);
    }

    @Override
    public void setChannelEpg(List<Epg> channelEpgs) {
        // Compared against each entry's raw date, not its label, to find today.
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(new Date());
        HashMap<String, List<EpgTokenList>> hash = new HashMap<>();
        List<String> keys = new ArrayList<>();
        boolean hasToday = false;
        epgTodayPos = 0;
        for (Epg epg : channelEpgs) {
            // If two dates give the same label, the later list replaces the earlier one in the
            // hash, while both labels stay in keys.
            String key = dayLabel(epg.getDate());
            keys.add(key);
            // A day with no programme list gets an empty one, so later lookups never return null.
            hash.put(key, epg.getEpgTokenList() != null ? epg.getEpgTokenList() : new ArrayList<EpgTokenList>());
            if (today.equals(epg.getDate())) {
                // Today's index is updated whenever a matching date appears. If none does, it
                // stays 0 and onAirEpgPosition becomes -1, so nothing is highlighted.
                epgTodayPos = keys.size() - 1;
                hasToday = true;
            }
        }
        // An empty reply leaves epgHash and epgKey null, so the day selector stays closed.
        if (keys.isEmpty()) {
            tvOnAirName.setText("Programme guide not available");
            return;
        }
        epgHash = hash;
        epgKey = keys;
        List<EpgTokenList> todayProgrammes = epgHash.get(epgKey.get(epgTodayPos));
        onAirEpgPosition = hasToday ? onAirIndex(todayProgrammes) : -1;

        if (onAirEpgPosition >= 0) {
            EpgTokenList onAir = todayProgrammes.get(onAirEpgPosition);
            tvOnAirTime.setText("On Air: " + onAir.getStartTime() + " - " + onAir.getEndTime());
            tvOnAirName.setText(onAir.getProgramName());
            tvCurrentProgram.setText(onAir.getProgramName());
            // "Up Next" is filled only when a later programme exists on the same day. Otherwise
            // the fields cleared in loadEpg stay empty.
            if (onAirEpgPosition + 1 < todayProgrammes.size()) {
                EpgTokenList upNext = todayProgrammes.get(onAirEpgPosition + 1);
                tvUpNextTime.setText("Up Next: " + upNext.getStartTime() + " - " + upNext.getEndTime());
                tvUpNextName.setText(upNext.getProgramName());
            }
        } else {
            tvOnAirName.setText("No programme information");
        }

        // The days strip is given the portrait guide list, so choosing a day can redraw that list.
        // Both start on today with the running programme marked.
        recyclerViewDays.setAdapter(new EpgDaysRecyclerViewAdapter(this, epgHash, epgKey, recyclerViewEpg,
                epgTodayPos, onAirEpgPosition));
        recyclerViewEpg.setAdapter(new EpgDvrRecyclerViewAdapter(this, epgHash, epgKey.get(epgTodayPos), onAirEpgPosition));
        if (onAirEpgPosition >= 0) {
            ((LinearLayoutManager) recyclerViewEpg.getLayoutManager()).scrollToPositionWithOffset(onAirEpgPosition, 0);
        }
        lvDays.setAdapter(new EpgLandDaysListAdapter(this, R.layout.text_list_item, epgKey));
        // The landscape guide also opens on today.
        showLandEpgDay(epgTodayPos);
    }

    @Override
    public void onPlayError(String error) {
        Timber.d("onPlayError %s", error);
        // "cleardata" means the session has expired: login opens in a cleared task and local data
        // is wiped. "noterror" shows the buy panel. Any other text is shown as the playback error.
        if (error.equalsIgnoreCase("cleardata")) {
            Toast.makeText(this, "Your session has been expired.", Toast.LENGTH_SHORT).show();
            Intent intent = new Intent(this, LoginActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
            // The reply can come after onDestroy has closed this screen's instance, so the
            // data is cleared through an instance of its own.
            Realm logoutRealm = Realm.getDefaultInstance();
            RealmDelete.clearDataLogout(logoutRealm);
            logoutRealm.close();
        } else if (error.equalsIgnoreCase("noterror")) {
            showBuy(currentChannel);
        } else {
            showError(error);
        }
    }

    @Override
    public void onEpgError(String error) {
        Timber.d("onEpgError %s", error);
        tvOnAirName.setText(error);
    }

    @Override
    public void onFinishedGettingBuyData(final SingleChannelBuySucessData singleChannelBuySucessData, String paymentType) {
        Snackbar.make(findViewById(android.R.id.content), singleChannelBuySucessData.getSuccess(), Snackbar.LENGTH_SHORT).show();
        singleChannelBuySucessData.setPaymentType(paymentType);
        // The reply, tagged with the payment type, is posted on the EventBus so that subscribed
        // screens can react to the purchase.
        EventBus.getDefault().post(singleChannelBuySucessData);

        // The reply can come after onDestroy has closed this screen's instance, so the write
        // uses an instance of its own.
        Realm buyRealm = Realm.getDefaultInstance();
        buyRealm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // The in-memory Channel from buyChannel's list is changed in place and then
                // written, so both that list and Realm carry the new purchase type and expiry.
                Channel channel = newChannels.get(newPosition);
                channel.setExpiryFlag(singleChannelBuySucessData.getExpiryFlag());
                channel.setPurchaseType(singleChannelBuySucessData.getPurchaseType());
                channel.setExpiryDate(singleChannelBuySucessData.getExpiryDate());
                realm.insertOrUpdate(channel);
            }
        });
        buyRealm.close();

        // Adopts the purchased channel's list and tab. selectChannel then re-checks the updated
        // fields and requests a stream if the channel is now playable.
        channelList = new ArrayList<>(newChannels);
        tabPos = newTabPos;
        shouldStart = true;
        selectChannel(newPosition);
    }

    @Override
    public void onFinishedGettingBuyData(SingleChannelBuyFailureData singleChannelBuyFailureData) {
        Snackbar.make(findViewById(android.R.id.content), singleChannelBuyFailureData.getError(), Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void onErrorGettingBuyData(String message) {
        Snackbar.make(findViewById(android.R.id.content), message, Snackbar.LENGTH_LONG).show();
    }

    /**
     * Posted by the category pages' adapter after it switched the channel here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CurrentChannels currentChannels) {
        // Stores the reported channels in the retain fragment. It then takes the tab from the
        // pager and redraws the strip to match.
        retainFragment.setCurrentChannels(currentChannels);
        tabPos = viewPager.getCurrentItem();
        shouldStart = true;
        showStrip(channelList, tabPos);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registered only while the activity is started, so events posted while it is stopped are
        // not delivered to it.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Takes back the static presenter, in case another player instance replaced it while this
        // one was in the background.
        singleChannelBuyPres = ownSingleChannelBuyPres;
        if (channelLink != null) {
            // Replays the retained link after onPause stopped playback or a rotation recreated the
            // screen.
            playStream(channelLink);
        }
    }

    @Override
    protected void onPause() {
        // Playback is stopped whenever the screen leaves the foreground, and onResume starts it
        // again from the stored link.
        mVideoView.stopPlayback();
        super.onPause();
    }

    @Override
    protected void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // These keys are read back in onCreate when a saved state exists. The stream link itself
        // is kept in the retain fragment instead.
        outState.putBoolean("shouldStart", shouldStart);
        outState.putParcelableArrayList("channel-list", channelList);
        outState.putInt("position", position);
        outState.putString("stream-type", STREAM_TYPE);
        outState.putInt("tab-pos", tabPos);
    }

    @Override
    protected void onDestroy() {
        controllersHandler.removeCallbacks(hideControllers);
        // The static is left alone when another instance has already installed its own presenter.
        if (singleChannelBuyPres == ownSingleChannelBuyPres) {
            singleChannelBuyPres = null;
        }
        // Only the activity's own Realm is closed here. Late callbacks open and close separate
        // instances.
        realm.close();
        super.onDestroy();
    }

    /**
     * Creates one ChannelListFragment per category. Because the adapter is state-based, pages far
     * from the current one are destroyed and rebuilt from their arguments.
     */
    static class CategoryPagerAdapter extends FragmentStatePagerAdapter {

        private final ArrayList<ChannelsObjectData> objectDataList;

        CategoryPagerAdapter(FragmentManager fragmentManager, ArrayList<ChannelsObjectData> objectDataList) {
            super(fragmentManager);
            this.objectDataList = objectDataList;
        }

        @Override
        public Fragment getItem(int position) {
            Fragment fragment = new ChannelListFragment();
            Bundle bundle = new Bundle();
            // Each page gets the full category list plus its own index and picks its channels by
            // that index.
            bundle.putParcelableArrayList("channelsObjectData", objectDataList);
            bundle.putInt("tabPos", position);
            fragment.setArguments(bundle);
            return fragment;
        }

        @Override
        public int getCount() {
            return objectDataList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return objectDataList.get(position).getCategoryTitle();
        }
    }
}
