/*
 * UI tests of the TV shows screens, run against the test server from ScreenTestBase. The server's
 * log holds one "METHOD path -> status" line per request, and its data holds the JSON it serves.
 * Most tests sign in through tvShowsFromMore and then drill into rows with list, row, strip and
 * item. The outer list holds one row per category, and each row holds a horizontal strip of shows.
 * playing reads by reflection which video a player was given.
 */
package com.caltelix.nettv.nettvapp.shows;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.caltelix.nettv.nettvapp.MainActivity;
import com.caltelix.nettv.nettvapp.R;
import com.caltelix.nettv.nettvapp.ScreenTestBase;
import com.caltelix.nettv.nettvapp.ott.tvshows.PlaylistPlayerActivity;
import com.caltelix.nettv.nettvapp.ott.tvshows.SingleVideoPlayActivity;
import com.caltelix.nettv.nettvapp.ott.tvshows.TvShowsActivity;
import com.caltelix.nettv.nettvapp.ott.tvshows.YoutubeChannelActivity;
import com.caltelix.nettv.nettvapp.ott.tvshows.viewall.TvShowsViewAllActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

public class TvShowsTest extends ScreenTestBase {

    @Test
    public void moreMenuOpensTvShowsWithCategoryRowsRecentRowAndBanners() throws Exception {
        Activity shows = tvShowsFromMore();
        // Four category rows are expected; item(shows, tvShowRecycler, 1, 0) is the first show in
        // the second row's strip.
        assertEquals(4, list(shows, R.id.tvShowRecycler).getAdapter().getItemCount());
        assertEquals("Chiya Pasal", text(item(shows, R.id.tvShowRecycler, 0, 0), R.id.txt_name));
        assertEquals("Sano Sansar", text(item(shows, R.id.tvShowRecycler, 1, 0), R.id.txt_name));
        // The fourth row (position 3) must still exist and show its no_data_text rather than be
        // left out of the four.
        assertEquals(View.VISIBLE, row(shows, 3).findViewById(R.id.no_data_text).getVisibility());
        // strip() takes any outer list id; here the first row of recentRecycler must hold five
        // items.
        assertEquals(5, strip(shows, R.id.recentRecycler, 0).getAdapter().getItemCount());
        assertEquals(3, ((ViewPager) shows.findViewById(R.id.tvshowslider)).getAdapter().getCount());
        assertTrue(server.log.contains("GET api/v3/banners -> 200"));
    }

    @Test
    public void viewAllPagesThroughEveryShowOfTheCategory() throws Exception {
        Activity shows = tvShowsFromMore();
        row(shows, 0).findViewById(R.id.txt_view_all).performClick();
        Activity viewAll = next(shows);
        assertSame(TvShowsViewAllActivity.class, viewAll.getClass());
        assertEquals("Comedy", text(viewAll.getWindow().getDecorView(), R.id.txt_name));
        assertEquals(6, list(viewAll, R.id.list_view).getAdapter().getItemCount());
        // Exact matches are counted, not just checked with contains, so exactly two successful
        // requests to this path must occur over the whole test; one more or one fewer fails it.
        assertEquals(2, server.log.stream().filter("GET api/v3/tvshows/all -> 200"::equals).count());
    }

    @Test
    public void channelShowListsItsPlaylistsAndOpensOne() throws Exception {
        Activity shows = tvShowsFromMore();
        // The second row's first show, Sano Sansar, opens YoutubeChannelActivity rather than a
        // player.
        item(shows, R.id.tvShowRecycler, 1, 0).findViewById(R.id.frameLayout).performClick();
        Activity channel = next(shows);
        assertSame(YoutubeChannelActivity.class, channel.getClass());
        RecyclerView grid = list(channel, R.id.recycler_view_you);
        assertEquals(3, grid.getAdapter().getItemCount());
        assertEquals("Sano Sansar Songs", text(grid.getLayoutManager().findViewByPosition(0), R.id.txt_name));
        grid.getLayoutManager().findViewByPosition(0).findViewById(R.id.frameLayout).performClick();
        Activity player = next(channel);
        assertEquals("Sano Sansar Songs", text(player.getWindow().getDecorView(), R.id.playlist_title));
        assertEquals(2, ((ListView) player.findViewById(R.id.playlist_list)).getAdapter().getCount());
    }

    @Test
    public void playlistShowListsItsVideosAndPlaysTheTappedOne() throws Exception {
        Activity shows = tvShowsFromMore();
        item(shows, R.id.tvShowRecycler, 0, 0).findViewById(R.id.frameLayout).performClick();
        Activity player = next(shows);
        assertSame(PlaylistPlayerActivity.class, player.getClass());
        ListView videos = player.findViewById(R.id.playlist_list);
        assertEquals(3, videos.getAdapter().getCount());
        // getView builds the row for position 1 so its title can be read, and that same view goes
        // to performItemClick with position 1 and id 1. The second video, "Chiya Pasal - Episode
        // 2", is then expected to play as cPep0000002.
        View second = videos.getAdapter().getView(1, null, videos);
        assertEquals("Chiya Pasal - Episode 2", text(second, R.id.videoTitleTV));
        videos.performItemClick(second, 1, 1);
        settle();
        assertEquals("cPep0000002", playing(player));
    }

    @Test
    public void sliderPlayButtonPlaysTheBannerVideo() throws Exception {
        Activity shows = tvShowsFromMore();
        ViewPager slider = shows.findViewById(R.id.tvshowslider);
        View page = null;
        // A ViewPager keeps only the current page and its neighbours as children, not necessarily
        // in page order, so the banner is found by its title. If no child matches, page stays null
        // and the click below throws.
        for (int i = 0; i < slider.getChildCount(); i++) {
            if ("Bhanchha Kancha: Bus Park".equals(text(slider.getChildAt(i), R.id.autoTitle))) {
                page = slider.getChildAt(i);
            }
        }
        page.findViewById(R.id.play_image).performClick();
        Activity player = next(shows);
        assertSame(SingleVideoPlayActivity.class, player.getClass());
        assertEquals("bKbuspark01", playing(player));
    }

    @Test
    public void playlistGoneFromYoutubeStopsTheSpinnerAndSaysSo() throws Exception {
        Activity shows = tvShowsFromMore();
        // The playlist is removed only after the shows screen has loaded, so the show is still
        // listed but the player's playlistItems request gets 404.
        server.data.getAsJsonArray("youtube_playlists").remove(0);
        item(shows, R.id.tvShowRecycler, 0, 0).findViewById(R.id.frameLayout).performClick();
        Activity player = next(shows);
        assertTrue(server.log.contains("GET youtube/v3/playlistItems -> 404"));
        assertEquals(View.GONE, player.findViewById(R.id.playlist_progress).getVisibility());
        assertNotNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void guestBrowsesTvShowsFromTheDrawerButIsAskedToSignInToWatch() throws Exception {
        seenFirstRun();
        MainActivity main = (MainActivity) launch();
        // performIdentifierAction runs the drawer item's action without opening the drawer; the
        // shows list then sits in MainActivity's own window, as item(main, ...) below reads it.
        main.<android.support.design.widget.NavigationView>findViewById(R.id.nav_view).getMenu()
                .performIdentifierAction(R.id.nav_tvshows, 0);
        settle();
        item(main, R.id.tvShowRecycler, 0, 0).findViewById(R.id.frameLayout).performClick();
        assertEquals("Please sign in to use this feature.", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), android.R.id.message));
        // Without signIn the tap must start nothing, so next(main) is expected to give back main
        // itself.
        assertSame(main, next(main));
    }

    /** Signs in, opens the More tab and taps its first row, TV shows. */
    private Activity tvShowsFromMore() throws Exception {
        seenFirstRun();
        signIn("sita@example.org");
        Activity main = launch();
        main.findViewById(R.id.menu).performClick();
        settle();
        tapRow(list(main, R.id.menu_list), 0);
        Activity shows = next(main);
        assertSame(TvShowsActivity.class, shows.getClass());
        return shows;
    }

    private static RecyclerView list(Activity activity, int id) {
        return activity.findViewById(id);
    }

    private static View row(Activity activity, int position) {
        // findViewByPosition gives only laid-out views, so for a position off screen or not yet
        // laid out, row, strip and item return null or throw on the next call.
        return list(activity, R.id.tvShowRecycler).getLayoutManager().findViewByPosition(position);
    }

    private static RecyclerView strip(Activity activity, int rowsId, int row) {
        return list(activity, rowsId).getLayoutManager().findViewByPosition(row).findViewById(R.id.horizontal_recycler_view_tv);
    }

    private static View item(Activity activity, int rowsId, int row, int position) {
        return strip(activity, rowsId, row).getLayoutManager().findViewByPosition(position);
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** The video id the YouTube player stand-in of the activity was given. */
    private static String playing(Activity activity) throws Exception {
        // getDeclaredField searches only the activity's own class, not its superclasses, so each
        // player activity read here must declare youTubePlayer itself; videoId is then read from
        // the player's runtime class.
        Field field = activity.getClass().getDeclaredField("youTubePlayer");
        field.setAccessible(true);
        Object player = field.get(activity);
        Field videoId = player.getClass().getDeclaredField("videoId");
        videoId.setAccessible(true);
        return (String) videoId.get(player);
    }
}
