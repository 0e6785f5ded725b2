/*
 * Shows a channel's DVR screen: a JW Player view plays the channel's DVR stream above a
 * sticky-header list of programme guide entries grouped by weekday. onCreate reads the logged-in
 * user from Realm and the Channel from the intent. It then asks DvrPresImpl for the stream link
 * and the guide, and the results come back on the main thread through setDvrPlaying, setDvrEpg and
 * onError. updateRecycler drops days after today, narrows the oldest and newest day to a time
 * window with removeEpgsByTime, and hands the result to DvrStickyListAdapter. Player seeks move
 * the list selection, and orientation changes resize the player area.
 */
package com.caltelix.nettv.nettvapp.ott.channels.dvr;

import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.Point;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.longtailvideo.jwplayer.JWPlayerView;
import com.longtailvideo.jwplayer.events.ErrorEvent;
import com.longtailvideo.jwplayer.events.listeners.VideoPlayerEvents;
import com.longtailvideo.jwplayer.media.playlists.PlaylistItem;
import com.caltelix.nettv.nettvapp.R;
import com.caltelix.nettv.nettvapp.ott.adapter.channel.DvrStickyListAdapter;
import com.caltelix.nettv.nettvapp.ott.entity.User;
import com.caltelix.nettv.nettvapp.ott.entity.channels.Channel;
import com.caltelix.nettv.nettvapp.ott.entity.channels.Epg;
import com.caltelix.nettv.nettvapp.ott.entity.channels.EpgTokenList;
import com.caltelix.nettv.nettvapp.ott.entity.channels.Streaming;
import com.caltelix.nettv.nettvapp.ott.realmoperations.RealmRead;
import com.caltelix.nettv.nettvapp.ott.utils.Utils;
import com.squareup.picasso.Picasso;

import io.realm.Realm;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

import timber.log.Timber;

public class DvrActivity extends Activity implements DvrApiInterface.DvrView {

    final String TAG = this.getClass().getSimpleName();
    @BindView(R.id.player_rl)
    RelativeLayout playerRl;
    @BindView(R.id.reload_rl)
    RelativeLayout reloadRL;
    @BindView(R.id.reload_imgview)
    ImageView reloadImgView;
    @BindView(R.id.epgDvr_fl)
    FrameLayout epgDVRFL;
    @BindView(R.id.dvr_list)
    StickyListHeadersListView stickyListHeadersListView;

    @BindView(R.id.output)
    TextView outputTextView;

    @BindView(R.id.channel_imgView)
    ImageView channelIcon;
    @BindView(R.id.channel_name_txt)
    TextView channelNameTextView;
    @BindView(R.id.progress)
    ProgressBar progressBar;

    @BindView(R.id.dvr_not_found_tv)
    TextView dvrNotFound;


    /**
     * Holds the last guide list passed to updateRecycler; each response replaces it whole.
     */
    List<Epg> epgsList;

    Channel channel;
    int channelId;
    int id;
    String channelName, channelImageUrl;
    Realm realm;
    /**
     * AUTHORIZATION is the "Bearer " plus token header value sent with every stream request;
     * streamUrl keeps the last link received.
     */
    String AUTHORIZATION, streamUrl;
    JWPlayerView playerView;
    DvrPresImpl dvrPres;
    long duration;
    /**
     * dayList holds the guide dates no later than today, in the order the server sent them, and
     * epgHash maps each such yyyy-MM-dd date to its programmes; both are rebuilt on every
     * updateRecycler call.
     */
    private List<String> dayList;
    private HashMap<String, List<EpgTokenList>> epgHash;
    /**
     * Today's date as yyyy-MM-dd, fixed when onCreate runs; it is used both in the guide request
     * and as the cut-off for future days.
     */
    private String formattedDate;
    /**
     * Stays null until the first non-empty guide arrives, which is why the seek listener checks
     * it.
     */
    DvrStickyListAdapter dvrStickyListAdapter;

    /**
     * Guards the one-time listener registration in setDvrPlaying; this class only ever sets it to
     * true.
     */
    boolean isDVRPLAYING = false;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dvr_activity);
        // FLAG_SECURE keeps the window out of screenshots and screen recordings;
        // FLAG_KEEP_SCREEN_ON stops the display from sleeping during playback.
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Binds the @BindView fields, so it must run after setContentView has created the views.
        ButterKnife.bind(this);

        playerView = (JWPlayerView) findViewById(R.id.playerView);


        epgsList = new ArrayList<>();

        realm = Realm.getDefaultInstance();
        // A user row must already exist in Realm, because its id and token feed the stream
        // request.
        User user = RealmRead.findUser(realm);
        id = user.getUserId();
        AUTHORIZATION = "Bearer " + user.getToken();
        // The caller must put a Channel parcelable under the "channel" key, since every later step
        // reads from it.
        channel = getIntent().getParcelableExtra("channel");
        channelName = channel.getChannelName();
        channelImageUrl = channel.getChannelLogo();
        channelNameTextView.setText(channelName);
        // Picasso loads in the background and shows the placeholder meanwhile; an exception thrown
        // at call time is only printed.
        try {
            Picasso.with(DvrActivity.this)
                    .load(channelImageUrl)
                    .placeholder(R.drawable.placeholder_livetv)
                    .into(channelIcon);
        } catch (Exception e) {
            e.printStackTrace();
        }

        channelId = channel.getChannelId();
        dvrPres = new DvrPresImpl(this);

        // The stream request starts before the guide request, but both run asynchronously and may
        // finish in either order.
        dvrPres.getDvrPlaying(AUTHORIZATION, channelId);


        Calendar calendar = Calendar.getInstance();
        // Locale.ENGLISH keeps the digits ASCII whatever the user's locale, which the guide URL
        // and the numeric date comparison in updateRecycler rely on.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        formattedDate = sdf.format(calendar.getTime());
        Timber.d("value of date %s", formattedDate);

        // The device's timezone ID goes into the location parameter of the guide request.
        final TimeZone tz = TimeZone.getDefault();

        // A channel with an empty guide URL or a zero guide token gets no guide request, and the
        // not-found text replaces the spinner.
        if (channel.getEpgUrl().equalsIgnoreCase("") || channel.getEpgToken() == 0) {
            progressBar.setVisibility(View.GONE);
            dvrNotFound.setVisibility(View.VISIBLE);
        } else {
            // The guide URL is the channel's guide URL followed by the token, today's date, the
            // timezone ID and dvr=1 as query parameters.
            dvrPres.getDvrEpg(channel.getEpgUrl() + "?token=" + channel.getEpgToken() + "&date=" + formattedDate + "&location=" + tz.getID() + "&dvr=1");

        }

        // Covers starting in landscape; onConfigurationChanged handles rotations after creation.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            makeFullScreen(true);
        }

        // Reload retries both the stream and the guide with the date computed in onCreate, so a
        // screen left open past midnight still asks for the original day.
        reloadImgView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dvrPres.getDvrPlaying(AUTHORIZATION, channelId);
                if (channel.getEpgUrl().equalsIgnoreCase("") || channel.getEpgToken() == 0) {
                    progressBar.setVisibility(View.GONE);
                    dvrNotFound.setVisibility(View.VISIBLE);
                } else {
                    dvrPres.getDvrEpg(channel.getEpgUrl() + "?token=" + channel.getEpgToken() + "&date=" + formattedDate + "&location=" + tz.getID() + "&dvr=1");
                }
            }
        });


    }

    /**
     * The player follows the activity lifecycle: it resumes after super.onResume, and it pauses or
     * is destroyed before the matching super call.
     */
    @Override
    protected void onResume() {
        super.onResume();
        playerView.onResume();
    }

    @Override
    protected void onPause() {
        playerView.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        playerView.onDestroy();
        super.onDestroy();
    }

    /**
     * Called with each guide response. An empty list only shows the not-found text, and the
     * spinner is hidden on both paths.
     */
    public void updateRecycler(final List<Epg> epgsList) {
        this.epgsList = epgsList;
        if (this.epgsList.size() != 0) {
            dayList = new ArrayList<>();
            epgHash = new HashMap<>();
            // Removing the dashes turns yyyy-MM-dd into an eight-digit yyyyMMdd number, which
            // orders the same way as the calendar, so any guide date greater than this number is
            // skipped.
            long todayNumber = Long.parseLong(formattedDate.replaceAll("-",""));
            for (int i = 0; i < this.epgsList.size(); i++) {
                Log.e(TAG, "aja ko dat" + Long.parseLong(this.epgsList.get(i).getDate().replaceAll("-", "")));
                if(Long.parseLong(this.epgsList.get(i).getDate().replaceAll("-","")) <= todayNumber){
                    // If a date appears twice, it adds two entries to dayList while epgHash keeps
                    // only the later list.
                    dayList.add(this.epgsList.get(i).getDate());
                    epgHash.put(this.epgsList.get(i).getDate(), this.epgsList.get(i).getEpgTokenList());
                }
            }


            Date currentTime = Calendar.getInstance().getTime();
            // Current time of day as HH:mm:ss, which removeEpgsByTime compares against programme
            // times.
            String currentShowTime = new SimpleDateFormat("HH:mm:ss", Locale.ENGLISH).format(currentTime.getTime());
            System.out.println("current Date: " + currentShowTime);

            // The map is keyed by short weekday name and a HashMap has no order, so weekNames
            // carries the section order for the adapter.
            HashMap<String, List<EpgTokenList>> finalHash = new HashMap<>();
            ArrayList<String> weekNames = new ArrayList<>();

            for (int i = 0; i < dayList.size(); i++) {
                Date newDate = null;
                try {
                    newDate = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).parse(dayList.get(i));
                    // EE with Locale.ENGLISH gives names such as Mon or Tue.
                    String dayOfWeek = new SimpleDateFormat("EE", Locale.ENGLISH).format(newDate);
                    weekNames.add(dayOfWeek);
                    // The first day is treated as the oldest and keeps only programmes ending
                    // after the current clock time. The last day is treated as today and keeps
                    // only programmes that have started. This assumes the server lists days oldest
                    // first. A single-day list is treated as today.
                    if (i == (dayList.size() - 1)) {
                        finalHash.put(dayOfWeek, removeEpgsByTime(epgHash.get(dayList.get(i)), currentShowTime, true));
                    } else if (i == 0) {
                        finalHash.put(dayOfWeek, removeEpgsByTime(epgHash.get(dayList.get(i)), currentShowTime, false));
                    } else {
                        finalHash.put(dayOfWeek, epgHash.get(dayList.get(i)));
                    }

                    System.out.println("Milliseconds to Date: " + finalHash + weekNames);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }


            // Today's short English weekday, in the same form as the section keys, passed to the
            // adapter with them.
            String dayos = Calendar.getInstance().getDisplayName(Calendar.DAY_OF_WEEK, Calendar.SHORT, Locale.ENGLISH);
            dvrStickyListAdapter = new DvrStickyListAdapter(DvrActivity.this, finalHash, weekNames, dayos);
            stickyListHeadersListView.setAdapter(dvrStickyListAdapter);
            // onAirEpgPosition is a static value on the adapter class, read right after the
            // adapter is set, and the list scrolls to that row.
            stickyListHeadersListView.setSelection(DvrStickyListAdapter.onAirEpgPosition );

            dvrNotFound.setVisibility(View.GONE);
        } else {
            dvrNotFound.setVisibility(View.VISIBLE);
        }

        progressBar.setVisibility(View.GONE);
    }

    /**
     * Seeks only when seekTime is strictly greater than the player's getDuration value; an equal
     * or smaller value shows the snackbar instead.
     */
    public void getSeekTime(long seekTime) {
        Timber.d("duration %s", playerView.getDuration());

        if (seekTime > playerView.getDuration()) {
            playerView.seek(seekTime);
        } else {

            Snackbar.make(findViewById(android.R.id.content), "DVR Not Available.", Snackbar.LENGTH_SHORT).show();
        }
    }

    /**
     * Every successful stream response hides the reload panel, replaces whatever the player had
     * loaded with the new link and starts playback at once.
     */
    @Override
    public void setDvrPlaying(Streaming streaming) {

        reloadRL.setVisibility(View.GONE);
        streamUrl = streaming.getLink();
        PlaylistItem playlistItem = new PlaylistItem(streamUrl);
        playerView.load(playlistItem);
        playerView.play();

        // Listeners are added on the first successful call only, so a reload does not add more.
        if (!isDVRPLAYING) {
        isDVRPLAYING = true;
        // A seek of any origin moves the list highlight to the target position; if the guide has
        // not loaded yet, there is no adapter to update.
        playerView.addOnSeekListener(new VideoPlayerEvents.OnSeekListener() {
            @Override
            public void onSeek(int oldSeekPosition, int targetSeekPosition) {
                Log.d(TAG, "onSeek: " + oldSeekPosition + ":" + targetSeekPosition);
                if(dvrStickyListAdapter!=null){
                    dvrStickyListAdapter.changeSelector(targetSeekPosition);
                }
            }
        });


        // Any player error shows the reload panel, whose button requests the stream and the guide
        // again.
        playerView.addOnErrorListener(new VideoPlayerEvents.OnErrorListenerV2() {
            @Override
            public void onError(ErrorEvent errorEvent) {
                Timber.d("Error Occured");
                reloadRL.setVisibility(View.VISIBLE);
            }
        });
        }


    }

    @Override
    public void setDvrEpg(List<Epg> epgs) {
        updateRecycler(epgs);
    }

    /**
     * A failure in either request hides the spinner and shows the reload panel; this method does
     * not display the message.
     */
    @Override
    public void onError(String error) {
        progressBar.setVisibility(View.GONE);
        reloadRL.setVisibility(View.VISIBLE);
    }


    /**
     * Returns a filtered copy and leaves the input list untouched. With isFirst true (used for the
     * newest day) it keeps entries whose start time lies between 00:00:00 and now; with false
     * (oldest day) it keeps entries whose end time lies between now and 23:59:59. Example at
     * 14:30:00: a 15:00 to 16:00 show is dropped from the newest day, and one ending at 10:00 is
     * dropped from the oldest day. A malformed time throws ParseException.
     */
    public List<EpgTokenList> removeEpgsByTime(List<EpgTokenList> epgTokenLists, String currentLah, boolean isFirst) throws ParseException {
        List<EpgTokenList> neweEpgsToken = new ArrayList<>();
        neweEpgsToken.addAll(epgTokenLists);
        for(int i = 0;i<epgTokenLists.size();i++){

            // All five values parse with the same pattern onto the same base day, so before and
            // after compare time of day only.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm:ss");
            Date startTime = simpleDateFormat.parse(epgTokenLists.get(i).getStartTime());
            Date endTime = simpleDateFormat.parse(epgTokenLists.get(i).getEndTime());
            Date currentShowTime = simpleDateFormat.parse(currentLah);
            Date startTimeZeroo = simpleDateFormat.parse("23:59:59");
            Date endTimeZeroo = simpleDateFormat.parse("00:00:00");

            if(!isFirst){
                if(!isBetween(endTime,currentShowTime,startTimeZeroo)){
                    // remove(Object) deletes the first equal element from the copy, so the loop's
                    // indexes into the original list stay valid.
                    neweEpgsToken.remove(epgTokenLists.get(i));
                }
            }else{

                if(!isBetween(startTime,endTimeZeroo,currentShowTime)){
                    neweEpgsToken.remove(epgTokenLists.get(i));
                }
            }
        }
        return neweEpgsToken;
    }

    /**
     * Inclusive at both ends: a time equal to from or to counts as between.
     */
    public boolean isBetween(Date currentTime, Date from, Date to) {
        if (currentTime.before(from) || currentTime.after(to)) {
            return false;
        } else {
            return true;
        }
    }


    /**
     * Called only when the activity handles orientation changes itself. Portrait also makes the
     * guide frame visible again.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        Timber.d("onConfigurationChanged");
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            makeFullScreen(true);
        } else {
            makeFullScreen(false);
            epgDVRFL.setVisibility(View.VISIBLE);
        }
    }

    /**
     * true sizes the player area to full width and the display's pixel height, centred; false
     * gives a box based on the width, pinned to the top.
     */
    private void makeFullScreen(boolean bool) {
        Log.d(TAG, "updateMetadata: ");

        if (bool) {
            DisplayMetrics displaymetrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
            Timber.e("onconfigurationchanged landscape" + displaymetrics.widthPixels + displaymetrics.heightPixels);
            RelativeLayout.LayoutParams relativeParam = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, displaymetrics.heightPixels);
            relativeParam.addRule(RelativeLayout.CENTER_IN_PARENT);
            playerRl.setLayoutParams(relativeParam);


        } else {
            // 16:9 player area at the top of the screen
            Point size = Utils.getDisplaySize(this);
            // Example: a display 1080 pixels wide gives 1080 × 0.5625 = 607.5, which the cast
            // truncates to 607.
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(size.x, (int)(size.x * 0.5625f));
            lp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            playerRl.setLayoutParams(lp);
            playerRl.invalidate();
        }
    }

}
