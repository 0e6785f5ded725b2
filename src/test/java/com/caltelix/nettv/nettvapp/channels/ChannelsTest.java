/*
 * Exercises the live TV home, search, player, catch-up guide, purchases and upcoming picks against
 * the fake server. Each test starts from home, which marks the first run as seen, signs a user in,
 * launches and settles. Tests edit server.data before or between launches to shape the replies.
 * They read results from the view tree through text, a depth-first search by id and text, and from
 * server.log through count or the purchases, clicks and reports the server records. tap climbs
 * from a matched title to its list row, clicks it and returns the activity that follows. playing
 * reads the stream address the player's VideoView was given.
 */
package com.caltelix.nettv.nettvapp.channels;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Parcel;
import android.support.design.widget.BottomNavigationView;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.VideoView;
import android.webkit.WebView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.caltelix.nettv.nettvapp.R;
import com.caltelix.nettv.nettvapp.ScreenTestBase;
import com.caltelix.nettv.nettvapp.ott.adapter.channel.DvrStickyListAdapter;
import com.caltelix.nettv.nettvapp.ott.channels.dvr.DvrActivity;
import com.caltelix.nettv.nettvapp.ott.channels.playing.ChannelPlayingActivity;
import com.caltelix.nettv.nettvapp.ott.entity.channels.EpgTokenList;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.longtailvideo.jwplayer.JWPlayerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowVideoView;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ChannelsTest extends ScreenTestBase {

    private static final String STREAMS = "http://streams.example/live/";

    /**
     * The starting point for the channel tests. The extra settle after launch lets the home
     * screen's loads finish before anything is read.
     */
    private Activity home() throws Exception {
        seenFirstRun();
        signIn("sita@example.org");
        Activity main = launch();
        settle();
        return main;
    }

    /** The first TextView under root with this id and text, or null. */
    private static TextView text(View root, int id, String text) {
        // An id of 0 matches any view, so whole-window searches can look for text alone.
        if (root instanceof TextView && (id == 0 || root.getId() == id) && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        // Searches depth-first in child order, so the first match in layout order wins. For a view
        // that is not a ViewGroup the loop ends at once.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            TextView found = text(((ViewGroup) root).getChildAt(i), id, text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Taps the list item whose title is name, under the view with the given id. */
    private Activity tap(Activity activity, int within, String name) throws Exception {
        View item = text(activity.findViewById(within), R.id.tvTitle, name);
        // Climbs from the title to the row that is a direct child of the RecyclerView, so the
        // click lands on the whole row.
        while (!(item.getParent() instanceof RecyclerView)) {
            item = (View) item.getParent();
        }
        item.performClick();
        return next(activity);
    }

    private String playing(Activity player) {
        // Reads the address handed to the VideoView through its shadow; nothing is actually
        // decoded or played.
        return shadowOf((VideoView) player.findViewById(R.id.videoView1)).getVideoURIString();
    }

    private int count(String line) {
        // Counts exact line matches only, so the same request with another status is not counted.
        return Collections.frequency(server.log, line);
    }

    private JsonObject sita() {
        // Returns the live object, so changes made through it alter what the server holds and
        // answers afterwards.
        return server.data.getAsJsonArray("users").get(0).getAsJsonObject();
    }

    @Test
    public void liveTvLoadsCategoriesRowsAndBannersAndRefreshesWhenTheVersionCheckSaysSo() throws Exception {
        Activity main = home();
        TabLayout tabs = main.findViewById(R.id.channel_categories);
        assertEquals("Sports", tabs.getTabAt(2).getText().toString());
        assertNotNull(text(main.findViewById(R.id.channel_recycler_view), R.id.header, "Recently Added"));
        assertNotNull(text(main.findViewById(R.id.channel_recycler_view), R.id.tvTitle, "Action Sports"));
        assertEquals(3, ((ViewPager) main.findViewById(R.id.channelslider)).getAdapter().getCount());

        // A plain second launch must not fetch the categories again.
        launch();
        assertEquals(1, count("GET api/v3/users/channel-categories -> 200"));
        server.data.getAsJsonArray("channel_categories").get(2).getAsJsonObject().addProperty("category_title", "Cricket");
        // A newer channel_updated_at in the version check makes the next launch reload the
        // categories, which picks up the renamed tab.
        server.data.getAsJsonObject("version_check").addProperty("channel_updated_at", 1800000000);
        main = launch();
        settle();
        assertEquals("Cricket", ((TabLayout) main.findViewById(R.id.channel_categories)).getTabAt(2).getText().toString());

        // The refresh listener is private to SwipeRefreshLayout, so it is read by reflection and
        // called directly, as a pull would call it.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(main.findViewById(R.id.pullToRefresh))).onRefresh();
        settle();
        assertEquals(1, count("GET api/v3/user/balance -> 200"));
        // That makes three category fetches in all: the first launch, the launch after the new
        // update stamp, and the refresh. The balance is fetched only by the refresh.
        assertEquals(3, count("GET api/v3/users/channel-categories -> 200"));
    }

    @Test
    public void aFailedChannelLoadStopsTheSpinner() throws Exception {
        // With no categories in the data the channel load fails, and the spinner must still end
        // hidden.
        server.data.remove("channel_categories");
        Activity main = home();
        assertEquals(View.GONE, main.findViewById(R.id.channel_progress).getVisibility());
    }

    @Test
    public void tourShowsItsTwoBubblesOnce() throws Exception {
        Activity main = home();
        // Each tour bubble is dismissed by tapping its text. After both are gone, the next launch
        // shows neither again.
        text(main.getWindow().getDecorView(), 0, "Keep updated with latest happenings").performClick();
        text(main.getWindow().getDecorView(), 0, "Quick search for your favorite TV Channels").performClick();
        assertNull(text(main.getWindow().getDecorView(), 0, "Quick search for your favorite TV Channels"));
        main = launch();
        assertNull(text(main.getWindow().getDecorView(), 0, "Keep updated with latest happenings"));
    }

    @Test
    public void searchFindsCachedChannelsAndPlaysThePickedOne() throws Exception {
        // Kathmandu News stands in News and also, last, in Entertainment
        server.data.getAsJsonArray("channel_categories").get(1).getAsJsonObject().getAsJsonArray("channels").add(11);
        Activity main = home();
        Toolbar toolbar = main.findViewById(R.id.toolbar);
        SearchView search = (SearchView) toolbar.getMenu().findItem(R.id.action_search).getActionView();
        // A query with no match yields a single row saying so, rather than an empty list.
        search.setQuery("zz", false);
        ListView results = main.findViewById(R.id.search_listview);
        assertEquals("Channel zz not found.", results.getAdapter().getItem(0));
        // Upper-case input still finds the channel, so matching ignores case.
        search.setQuery("MUSIC", false);
        assertEquals("Mountain Music", results.getAdapter().getItem(0));
        // performItemClick needs only the position, not a view.
        results.performItemClick(null, 0, 0);
        Activity player = next(main);
        assertEquals(STREAMS + "23/sd.m3u8", playing(player));
        // The channel listed in two categories must play its own stream from search, the same as
        // when tapped in the grid.
        search.setQuery("kathmandu", false);
        results.performItemClick(null, 0, 0);
        assertEquals(STREAMS + "11/sd.m3u8", playing(next(main)));
        assertEquals(STREAMS + "11/sd.m3u8", playing(tap(main, R.id.channel_recycler_view, "Kathmandu News")));
    }

    @Test
    public void gridPlaysAFreeChannelWithItsGuideAndThePlayerListSwitchesChannels() throws Exception {
        Activity player = tap(home(), R.id.channel_list, "Kathmandu News");
        assertEquals(STREAMS + "11/sd.m3u8", playing(player));
        assertEquals(ShadowVideoView.START, shadowOf((VideoView) player.findViewById(R.id.videoView1)).getCurrentVideoState());
        // Works out what should be on air: the last slot whose start is at or before now. Times
        // are zero-padded HH:mm:ss, so string order is time order. For example, at 14:05:00 with
        // slots starting 06:00:00, 12:00:00 and 18:00:00, the 12:00:00 slot wins. Because later
        // matches overwrite earlier ones, this relies on the schedule being in start order.
        String now = new SimpleDateFormat("HH:mm:ss").format(new Date()), onAir = null;
        for (JsonElement slot : server.data.getAsJsonObject("epg_schedules").getAsJsonArray("5011")) {
            onAir = slot.getAsJsonObject().get("start").getAsString().compareTo(now) <= 0 ? slot.getAsJsonObject().get("name").getAsString() : onAir;
        }
        assertEquals(onAir, ((TextView) player.findViewById(R.id.on_air_txt_name)).getText().toString());
        // Switching from the player's own list keeps the same activity and changes its stream.
        tap(player, R.id.relatedContentPager, "Sagarmatha TV");
        assertEquals(STREAMS + "21/sd.m3u8", playing(player));
    }

    @Test
    public void eachChannelBannerOpensItsOwnChannelAndTheAdBannerItsLink() throws Exception {
        Activity main = home();
        ViewPager slider = main.findViewById(R.id.channelslider);
        // The empty name selects the ad banner, whose autoChannel text is blank. Channel banners
        // carry their channel's name.
        for (String name : new String[]{"Kathmandu News", "Rangamanch HD", ""}) {
            View page = null;
            // Pages are bound only when shown, so the slider is stepped one page at a time until
            // the name appears.
            for (int i = 0; page == null; i++) {
                slider.setCurrentItem(i, false);
                settle();
                page = text(slider, R.id.autoChannel, name);
            }
            // Climbs to the page that is the slider's direct child, so the image lookup stays
            // within that banner.
            while (page.getParent() != slider) {
                page = (View) page.getParent();
            }
            page.findViewById(R.id.autoImage).performClick();
            Activity opened = next(main);
            if (name.isEmpty()) {
                assertEquals("https://offers.example/recharge", shadowOf((WebView) opened.findViewById(R.id.webView)).getLastLoadedUrl());
            } else {
                assertEquals(name, ((Toolbar) opened.findViewById(R.id.toolbar_common)).getTitle().toString());
            }
        }
    }

    @Test
    public void catchUpListsThePastGuideAndSeeksThePlayerInSeconds() throws Exception {
        // a zone where it is now 00:30, the hour that "kk" writes as 24
        long day = 86400000L;
        TimeZone zone = TimeZone.getDefault();
        // The offset is ((00:30 + 1.5 days − time since UTC midnight) mod 1 day) − half a day.
        // This puts local time at 00:30 and keeps the offset within half a day either way. For
        // example, at 10:00 UTC: 1,800,000 + 129,600,000 − 36,000,000 = 95,400,000; mod 86,400,000
        // gives 9,000,000; minus 43,200,000 gives −34,200,000, which is UTC−9:30, where it is
        // 00:30.
        TimeZone.setDefault(new SimpleTimeZone((int) ((1800000 + 3 * day / 2 - System.currentTimeMillis() % day) % day - day / 2), "AfterMidnight"));
        try {
            Activity player = tap(home(), R.id.channel_list, "Kathmandu News");
            player.findViewById(R.id.imageViewDVR).performClick();
            Activity dvr = next(player);
            assertEquals(DvrActivity.class, dvr.getClass());
            assertTrue(server.log.contains("GET api/v3/dvr/11/playable -> 200"));
            JWPlayerView jw = dvr.findViewById(R.id.playerView);
            // Held in an array so the lambda can write it. It starts at 1, so a seek that never
            // happens fails the check below.
            long[] target = {1};
            jw.addOnSeekListener((from, to) -> target[0] = to);
            StickyListHeadersListView list = dvr.findViewById(R.id.dvr_list);
            DvrStickyListAdapter guide = (DvrStickyListAdapter) list.getAdapter();
            // a week of days: Saturday and Sunday (Tuesday and Thursday) each under a header of their own
            java.util.Map<Long, String> days = new java.util.HashMap<>();
            for (int i = 0; i < guide.getCount(); i++) {
                String name = ((TextView) guide.getHeaderView(i, null, list).findViewById(R.id.epgDays)).getText().toString();
                // computeIfAbsent keeps the first name seen for each header id, so every row
                // sharing an id must show that same day name.
                assertEquals(name, days.computeIfAbsent(guide.getHeaderId(i), id -> name));
            }
            EpgTokenList first = (EpgTokenList) guide.getItem(0);
            guide.getView(0, null, list).performClick();
            // Seconds from now to the first programme's start, negative for the past.
            long expected = (new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(first.getStartDate() + " " + first.getStartTime()).getTime()
                    - System.currentTimeMillis()) / 1000;
            // The seek must land within 30 seconds of that start, and the first programme must lie
            // at least six days back (−518,400 s).
            assertTrue(target[0] + " vs " + expected, Math.abs(target[0] - expected) < 30 && expected <= -86400 * 6);
            // today lists only what has started by 00:30
            assertEquals("Night Headlines", ((EpgTokenList) guide.getItem(guide.getCount() - 1)).getProgramName());
        } finally {
            // Restores the saved default zone so later tests are unaffected, even when an
            // assertion fails.
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void catchUpHighlightsAProgrammeThatRunsPastMidnight() throws Exception {
        // every night News Review runs from 21:00 to 02:00, then Night Headlines
        JsonArray guide = server.data.getAsJsonObject("epg_schedules").getAsJsonArray("5011");
        guide.get(0).getAsJsonObject().addProperty("start", "02:00:00");
        guide.get(guide.size() - 1).getAsJsonObject().addProperty("end", "02:00:00");
        Activity player = tap(home(), R.id.channel_list, "Kathmandu News");
        player.findViewById(R.id.imageViewDVR).performClick();
        Activity dvr = next(player);
        // two nights ago: until a seek the last row is highlighted, which may be last night's
        Calendar night = Calendar.getInstance();
        night.add(Calendar.DATE, -2);
        night.set(Calendar.HOUR_OF_DAY, 23);
        ((JWPlayerView) dvr.findViewById(R.id.playerView)).seek((night.getTimeInMillis() - System.currentTimeMillis()) / 1000);
        StickyListHeadersListView list = dvr.findViewById(R.id.dvr_list);
        // The adapter's static onAirEpgPosition marks the highlighted row. After the seek it must
        // be that night's programme, dated that day.
        EpgTokenList onAir = (EpgTokenList) list.getAdapter().getItem(DvrStickyListAdapter.onAirEpgPosition);
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(night.getTime()) + " News Review", onAir.getStartDate() + " " + onAir.getProgramName());
    }

    /** Picks the channel's plan in the buy dialog and taps Buy; returns the dialog that follows. */
    private AlertDialog buy(Activity main, int within, String name, int plan) throws Exception {
        // The plan is a spinner index. settle lets the effects of the selection finish before Buy
        // is tapped.
        tap(main, within, name);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((Spinner) dialog.findViewById(R.id.spinner)).setSelection(plan);
        settle();
        dialog.findViewById(R.id.okPurchaseButton).performClick();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void buyingAChannelDebitsTheServerBalanceRecordsItAndPlaysIt() throws Exception {
        Activity main = home();
        // Plan index 2 must be recorded on the server as a month for this channel, and the balance
        // checked is the server's own after its debit.
        buy(main, R.id.channel_list, "Himal News HD", 2).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        Activity player = next(main);
        assertEquals(STREAMS + "12/hd.m3u8", playing(player));
        assertEquals("350.0", sita().get("user_balance").getAsString());
        JsonObject purchase = server.data.getAsJsonArray("purchases").get(0).getAsJsonObject();
        assertEquals("channel 12 month", purchase.get("type").getAsString() + " " + purchase.get("id") + " " + purchase.get("time_span").getAsString());
        assertEquals("1month", server.data.getAsJsonArray("buy_clicks").get(0).getAsJsonObject().get("duration").getAsString());
    }

    @Test
    public void tooLittleBalanceLeadsToRechargeAndTheServerRefusesAStaleOne() throws Exception {
        Activity main = home();
        // A plan above the balance the app holds stops at a low-balance dialog, whose positive
        // button leads on to recharge.
        AlertDialog lowBalance = buy(main, R.id.channel_recycler_view, "Action Sports", 1);
        assertNotNull(text(lowBalance.getWindow().getDecorView(), 0, "Low Balance"));
        lowBalance.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertNotNull(text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), 0, "Recharge Balance"));

        // Cutting the server's balance after the app has loaded it leaves the app's own check
        // passing. The server must then refuse: the message shows, the balance stays unchanged and
        // no purchase is recorded.
        sita().addProperty("user_balance", "100.0");
        buy(main, R.id.channel_list, "Himal News HD", 2).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertNotNull(text(main.getWindow().getDecorView(), 0, "Insufficient balance. Please recharge your account."));
        assertEquals("100.0", sita().get("user_balance").getAsString());
        assertEquals(0, server.data.getAsJsonArray("purchases").size());
    }

    @Test
    public void aPurchaseThatEndedOnTheServerAsksToBuyInThePlayer() throws Exception {
        JsonObject purchase = JsonParser.parseString("{'user_id': 101, 'type': 'channel', 'id': 22, 'expiry_date': '2999-01-01 00:00:00'}").getAsJsonObject();
        server.data.getAsJsonArray("purchases").add(purchase);
        Activity main = home();
        // Expired only after home has loaded the purchase. The app still treats the channel as
        // bought, and it is the player's playable request that gets the 422.
        purchase.addProperty("expiry_date", "2000-01-01 00:00:00");
        Activity player = tap(main, R.id.channel_list, "Rangamanch HD");
        assertTrue(server.log.contains("GET api/v3/channels/22/playable -> 422"));
        assertEquals("Rangamanch HD is not in your subscription.", ((TextView) player.findViewById(R.id.buyTextView)).getText().toString());
    }

    @Test
    public void aStreamThatFailsIsReportedWithItsServerType() throws Exception {
        Activity player = tap(home(), R.id.channel_list, "Kathmandu News");
        // Fires the VideoView's error listener with an I/O error, as a failing stream would.
        shadowOf((VideoView) player.findViewById(R.id.videoView1)).getOnErrorListener()
                .onError(null, MediaPlayer.MEDIA_ERROR_UNKNOWN, MediaPlayer.MEDIA_ERROR_IO);
        settle();
        assertEquals(View.VISIBLE, player.findViewById(R.id.errorMsg).getVisibility());
        JsonObject report = server.data.getAsJsonArray("failed_streams").get(0).getAsJsonObject();
        assertEquals("11 1 android", report.get("channel_id").getAsString() + " " + report.get("type").getAsString() + " " + report.get("os").getAsString());
    }

    @Test
    public void upcomingWatchOpensThePlayerOnThatChannel() throws Exception {
        server.data.getAsJsonArray("upcoming_picks").add(JsonParser.parseString("{'channel_id': 11, 'program': 'Midday News', 'logo': ''}"));
        Activity main = home();
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigaion)).setSelectedItemId(R.id.upcoming);
        settle();
        // The watch button is taken from the same row as the named programme, through the title's
        // parent.
        TextView programme = text(main.findViewById(R.id.pager), R.id.upcoming_name, "Evening News");
        ((View) programme.getParent()).findViewById(R.id.txt_watch).performClick();
        Activity player = next(main);
        assertEquals("Kathmandu News", ((Toolbar) player.findViewById(R.id.toolbar_common)).getTitle().toString());
        // The player opens on the channel's page; the stream is set only after play_circle is
        // tapped.
        player.findViewById(R.id.play_circle).performClick();
        settle();
        assertEquals(STREAMS + "11/sd.m3u8", playing(player));
        RecyclerView list = main.findViewById(R.id.pager).findViewById(R.id.recycler_upcoming_items);
        // Rows are bound only near the viewport, so the second item is scrolled in before it is
        // searched.
        list.scrollToPosition(1);
        settle();
        View midday = (View) text(list, R.id.upcoming_name, "Midday News").getParent();
        String at = ((TextView) midday.findViewById(R.id.date_time_upcoming)).getText().toString();
        assertTrue(at, at.endsWith(" @ 12:00 PM"));
    }

    @Test
    public void playerCategoryPagesKeepTheirChannelsWhenRestored() throws Exception {
        Activity player = tap(home(), R.id.channel_list, "Kathmandu News");
        Bundle saved = new Bundle();
        // Saving through the instrumentation, writing the bundle to a Parcel and reading it back
        // forces every saved value through real serialization, as when the process is recreated.
        InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(player, saved);
        Parcel parcel = Parcel.obtain();
        saved.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Bundle restored = parcel.readBundle(getClass().getClassLoader());
        // A fresh activity, built from the same intent and the restored bundle, must rebuild its
        // category pages with their channels.
        Activity again = Robolectric.buildActivity(ChannelPlayingActivity.class, player.getIntent()).setup(restored).get();
        settle();
        assertNotNull(text(again.findViewById(R.id.relatedContentPager), R.id.tvTitle, "Himal News HD"));
    }
}
