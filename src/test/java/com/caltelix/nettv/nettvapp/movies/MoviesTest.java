/*
 * Covers the Movies tab: home sections and banners, pull-to-refresh, search, view-all paging with
 * ad slots, detail pages, notifications, playback with continue-watching, and buying. Tests reach
 * screens through movies, detail and watch, each returning the next Activity. They locate views by
 * text with find or by class with byType, both depth-first searches. Outcomes are checked against
 * server.data, the request lines in server.log, the Realm store and Robolectric shadows for
 * dialogs, toasts and video.
 */
package com.caltelix.nettv.nettvapp.movies;

import android.app.Activity;
import android.content.DialogInterface;
import android.media.MediaPlayer;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.caltelix.nettv.nettvapp.R;
import com.caltelix.nettv.nettvapp.ScreenTestBase;
import com.caltelix.nettv.nettvapp.ott.adapter.movie.MovieMainRecyclerViewAdapter;
import com.caltelix.nettv.nettvapp.ott.entity.movies.Movie;
import com.caltelix.nettv.nettvapp.ott.entity.movies.MovieData;
import com.caltelix.nettv.nettvapp.ott.movies.MovieViewAllActivity;
import com.caltelix.nettv.nettvapp.ott.movies.detail.MovieDetailActivity;
import com.caltelix.nettv.nettvapp.ott.movies.playing.MoviePlayingActivity;
import com.caltelix.nettv.nettvapp.ott.movies.playing.MoviePlayingYoutubeActivity;
import com.caltelix.nettv.nettvapp.ott.movies.search.MovieSearchActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

import io.realm.RealmList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MoviesTest extends ScreenTestBase {

    @Test
    public void moviesHomeShowsSectionsRowsAndBanners() throws Exception {
        Activity main = movies();
        // find searches the whole home list, so each section title only has to be rendered
        // somewhere under movie_list.
        View home = main.findViewById(R.id.movie_list);
        assertNotNull(find(home, "NETTV Originals"));
        assertNotNull(find(home, "Action"));
        assertNotNull(find(home, "Laugh Lane"));
        // The slider holds two banners, and continue_watching_rl stays GONE because no movie has a
        // stored position yet.
        assertEquals(2, ((android.support.v4.view.ViewPager) main.findViewById(R.id.movieslider)).getAdapter().getCount());
        assertEquals(View.GONE, main.findViewById(R.id.continue_watching_rl).getVisibility());
    }

    @Test
    public void aFailedPullToRefreshStopsSpinning() throws Exception {
        Activity main = movies();
        // the server fails the refreshed list
        server.data.remove("movie_categories");
        // Refreshing is switched on first, so the assertion below shows that the app switched it
        // off after the failed request.
        SwipeRefreshLayout pull = main.findViewById(R.id.pullToRefresh);
        pull.setRefreshing(true);
        // SwipeRefreshLayout keeps its listener in the private field mListener; calling onRefresh
        // on it runs the app's refresh without a touch gesture.
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(pull, "mListener").onRefresh();
        settle();
        assertFalse(pull.isRefreshing());
    }

    @Test
    public void changedSectionsLandEachInTheirOwnRow() throws Exception {
        RecyclerView home = movies().findViewById(R.id.movie_list);
        // Three sections each get a fresh, empty category list, so each can be told apart by list
        // identity.
        List<MovieData> changed = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            changed.add(new MovieData());
            changed.get(i).setCategories(new RealmList<>());
        }
        ((MovieMainRecyclerViewAdapter) home.getAdapter()).setMovieDataChanged(changed);
        int section = 0;
        // The adapter's movieData list mixes MovieData rows with rows of other kinds; only the
        // MovieData rows are matched, in order, and assertSame requires each to hold the very list
        // passed in.
        for (Object row : ReflectionHelpers.<List<Object>>getField(home.getAdapter(), "movieData")) {
            if (row instanceof MovieData) {
                assertSame(changed.get(section++).getCategories(), ((MovieData) row).getCategories());
            }
        }
        // There must be exactly three MovieData rows, one per changed section.
        assertEquals(3, section);
    }

    @Test
    public void searchSuggestsOfflineThenAsksTheServer() throws Exception {
        Activity main = movies();
        SearchView search = searchView(main);
        // Passing false types the query without submitting it, so the list comes from suggestions
        // alone; River Chase is expected at position 1.
        search.setQuery("chase", false);
        ListView suggestions = main.findViewById(R.id.search_listview);
        assertEquals("River Chase", suggestions.getAdapter().getItem(1));
        // Submitting the same query opens MovieSearchActivity, whose results list must hold the
        // match.
        search.setQuery("chase", true);
        Activity results = next(main);
        assertEquals(MovieSearchActivity.class, results.getClass());
        assertNotNull(find(results.findViewById(R.id.recyclerview), "River Chase"));

        // A query that matches nothing makes no_movies_found_tv visible.
        searchView(results).setQuery("zzz", true);
        settle();
        assertEquals(View.VISIBLE, results.findViewById(R.id.no_movies_found_tv).getVisibility());
    }

    @Test
    public void viewAllOpensTheChosenCategoryAndPages() throws Exception {
        Activity main = movies();
        // The parent of the title TextView is the row header holding header_view_all, so its click
        // opens that category.
        View row = (View) find(main.findViewById(R.id.movie_list), "Drama").getParent();
        row.findViewById(R.id.header_view_all).performClick();
        Activity all = next(main);
        assertEquals(MovieViewAllActivity.class, all.getClass());
        assertEquals("Drama", ((TextView) all.findViewById(R.id.viewAllTitle)).getText().toString());
        assertNotNull(find(all.findViewById(R.id.recycler_view_all), "Letters Home"));

        // Goes back to the home list, then opens the Action category the same way.
        all.onBackPressed();
        row = (View) find(main.findViewById(R.id.movie_list), "Action").getParent();
        row.findViewById(R.id.header_view_all).performClick();
        all = next(main);
        settle();
        // Counts the exact log line, so only successful category requests count; three have been
        // made by this point.
        assertEquals(3, server.log.stream().filter(line -> line.equals("GET api/v3.1/movies/all/category -> 200")).count());
        RecyclerView list = all.findViewById(R.id.recycler_view_all);
        // Scrolling to position 5 has to bring Storm Line into the list.
        list.scrollToPosition(5);
        settle();
        assertNotNull(find(list, "Storm Line"));

        // with 13 movies every one is listed once, in order, and the ad slots are at 0 and 11
        for (int i = 7; i <= 13; i++) {
            // Each copy of movies[0] keeps all its fields except movie_id (247 to 253) and
            // movie_name (Action 7 to Action 13), which brings this category to 13 movies.
            JsonObject extra = server.data.getAsJsonArray("movies").get(0).getAsJsonObject().deepCopy();
            extra.addProperty("movie_id", 240 + i);
            extra.addProperty("movie_name", "Action " + i);
            server.data.getAsJsonArray("movies").add(extra);
        }
        all.onBackPressed();
        row.findViewById(R.id.header_view_all).performClick();
        list = next(main).findViewById(R.id.recycler_view_all);
        // Three scrolls to the last item ask for pages 2, 3 and 4; each is settled before the
        // next, so the item count has grown by then.
        for (int page = 2; page <= 4; page++) {
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            settle();
        }
        String rows = "";
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // View type 0 is a movie row; any other type is written as "ad".
            int type = list.getAdapter().getItemViewType(i);
            // A fresh holder is created and bound for each position, so rows that are off screen
            // are read too; ad holders are not bound.
            RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, type);
            if (type == 0) {
                list.getAdapter().bindViewHolder(holder, i);
            }
            rows += (type == 0 ? ((TextView) holder.itemView.findViewById(R.id.title_movie)).getText() : "ad") + ", ";
        }
        // 15 rows: ads at 0 and 11, plus the 13 movies in order, with none repeated across pages.
        assertEquals("ad, Mountain Run, River Chase, Night Patrol, Last Bridge, Iron Valley, Storm Line, Action 7, Action 8, Action 9, "
                + "Action 10, ad, Action 11, Action 12, Action 13, ", rows);
    }

    @Test
    public void detailShowsTheMovieAndPeopleLikeThis() throws Exception {
        Activity detail = detail(movies(), "Night Patrol");
        assertEquals("Night Patrol", text(detail, R.id.movie_detail_name));
        // Night Patrol's button reads WATCH, while Last Bridge, priced at NRs. 60.0, reads BUY.
        assertEquals("WATCH", text(detail, R.id.watch_buy_btn));
        // A card in the people-like-this list opens another detail Activity.
        clickCard(find(detail.findViewById(R.id.people_like_this_recycler_view), "Last Bridge"));
        Activity other = next(detail);
        assertEquals("Last Bridge", text(other, R.id.movie_detail_name));
        assertEquals("BUY", text(other, R.id.watch_buy_btn));
        assertEquals("NRs. 60.0", text(other, R.id.movie_detail_price));
    }

    @Test
    public void aMovieNotificationOpensTheDetailFetchedById() throws Exception {
        // The notification for user 101, with redirect movie and item_id 208, is added before
        // launch so that it appears in the list.
        JsonObject notice = new JsonObject();
        notice.addProperty("id", 50);
        notice.addProperty("user_id", 101);
        notice.addProperty("is_new", true);
        notice.addProperty("title", "New on movies");
        notice.addProperty("message", "Letters Home is here");
        notice.addProperty("redirect", "movie");
        notice.addProperty("item_id", 208);
        notice.addProperty("image", "");
        notice.addProperty("datetime", "2024-04-01 09:00:00");
        server.data.getAsJsonArray("notifications").add(notice);
        seenFirstRun();
        signIn("sita@example.org");
        Activity main = launch();
        // frame_notificaion on the main screen opens the notification list.
        main.findViewById(R.id.frame_notificaion).performClick();
        Activity notifications = next(main);
        View row = find(notifications.findViewById(R.id.recycler_notification), "New on movies");
        // Walks up from the title to the row container with id relative_content, which is the view
        // that takes the click.
        while (row.getId() != R.id.relative_content) {
            row = (View) row.getParent();
        }
        // a cached movie opens straight away; one not in the cache is fetched by id
        realm.executeTransaction(r -> r.delete(Movie.class));
        // With the Movie rows cleared, the click has to request detail 208 from the server, as the
        // log check below shows.
        row.performClick();
        Activity detail = next(notifications);
        assertTrue(server.log.contains("GET api/v3.1/movie/detail/208 -> 200"));
        assertEquals("Letters Home", text(detail, R.id.movie_detail_name));
    }

    @Test
    public void playingStoresThePositionForContinueWatching() throws Exception {
        // Every movie is made free so that 201 can play without being bought.
        for (JsonElement movie : server.data.getAsJsonArray("movies")) {
            movie.getAsJsonObject().addProperty("movie_price", 0);
        }
        Activity main = movies();
        // seven movies started before: the one played now is the eighth and the latest
        realm.executeTransaction(r -> {
            // (id - 201) runs from 1 to 7, so each higher id gets a later created date, along with
            // a seek position of 1000.
            for (int id = 202; id <= 208; id++) {
                Movie started = r.where(Movie.class).equalTo("movieId", id).findFirst();
                started.setSeekPosition(1000);
                started.setCreatedDate("2024-01-0" + (id - 201) + " 10:00:00");
            }
        });
        Activity player = watch(detail(main, "Mountain Run"));
        // Playing asks the playable endpoint for 201, and the stream URL it returns is handed to
        // the VideoView.
        assertTrue(server.log.contains("GET api/v3/movies/201/playable -> 200"));
        VideoView video = player.findViewById(R.id.videoview);
        assertEquals("http://media.example/movies/201.m3u8", shadowOf(video).getVideoURIString());
        // Fires the prepared callback so the player treats the stream as loaded before the seek.
        prepared(video, "http://media.example/movies/201.m3u8");
        // Seeks to 65000 ms; pausing the Activity then stores this as the seekPosition of 201 in
        // Realm.
        video.seekTo(65000);
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(player);
        settle();
        assertEquals(65000, realm.where(Movie.class).equalTo("movieId", 201).findFirst().getSeekPosition());
        assertEquals(View.VISIBLE, main.findViewById(R.id.continue_watching_rl).getVisibility());
        // Eight movies now have a position, yet the row holds 7, with Mountain Run among them.
        assertEquals(7, ((RecyclerView) main.findViewById(R.id.movie_continue_watching_recycler_view)).getAdapter().getItemCount());
        assertNotNull(find(main.findViewById(R.id.movie_continue_watching_recycler_view), "Mountain Run"));
    }

    @Test
    public void aMovieNotBoughtIsRefusedAndOffersToBuy() throws Exception {
        Activity player = watch(detail(movies(), "Mountain Run"));
        // movie_next moves on to movie 202, for which the playable endpoint answers 403; the same
        // player then shows the error text and the buy_ll panel.
        player.findViewById(R.id.movie_next).performClick();
        settle();
        assertTrue(server.log.contains("GET api/v3/movies/202/playable -> 403"));
        assertEquals("Buy this movie to watch it.", text(player, R.id.errorTextView));
        assertEquals(View.VISIBLE, player.findViewById(R.id.buy_ll).getVisibility());
    }

    @Test
    public void youtubeMoviePlaysTheVideoIdFromTheServer() throws Exception {
        Activity player = watch(detail(movies(), "Old Songs Film"));
        assertEquals(MoviePlayingYoutubeActivity.class, player.getClass());
        // Reads the private youTubePlayerMovie field and then its videoId, to check the id the
        // server returned.
        Object youtube = ReflectionHelpers.getField(player, "youTubePlayerMovie");
        assertEquals("yt-oldsongs1", ReflectionHelpers.getField(youtube, "videoId"));
    }

    @Test
    public void aYoutubeMovieNotBoughtIsRefusedWithTheServersMessage() throws Exception {
        Activity detail = detail(movies(), "Old Songs Film");
        // the movie has been priced since the list was loaded
        for (JsonElement movie : server.data.getAsJsonArray("movies")) {
            // Only movie 231 is priced at 50, so the server refuses it while the detail screen
            // still holds the free copy loaded earlier.
            if (movie.getAsJsonObject().get("movie_id").getAsInt() == 231) {
                movie.getAsJsonObject().addProperty("movie_price", 50);
            }
        }
        Activity player = watch(detail);
        assertTrue(server.log.contains("GET api/v3/movies/231/playable -> 403"));
        // After the 403, the progress bar is hidden and the server's message appears as a toast.
        assertEquals(View.GONE, player.findViewById(R.id.progress_bar).getVisibility());
        assertEquals("Buy this movie to watch it.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void buyingDebitsTheBalanceRecordsThePurchaseAndPlays() throws Exception {
        Activity main = movies();
        Activity detail = detail(main, "River Chase");
        // Buying goes through two dialogs: the purchase dialog's okPurchaseButton, then the
        // positive button of the AlertDialog that follows.
        detail.findViewById(R.id.watch_buy_btn).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.okPurchaseButton).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Activity player = next(detail);
        settle();
        assertEquals(MoviePlayingActivity.class, player.getClass());
        assertTrue(server.log.contains("GET api/v3/movies/202/playable -> 200"));
        // 500.0 − 50.0 = 450.0 for River Chase, movie 202.
        assertEquals("450.0", account().get("user_balance").getAsString());
        // The newest purchase must be movie 202 for user 101.
        JsonObject purchase = server.data.getAsJsonArray("purchases").get(server.data.getAsJsonArray("purchases").size() - 1).getAsJsonObject();
        assertEquals("101 movie 202", purchase.get("user_id") + " " + purchase.get("type").getAsString() + " " + purchase.get("id"));
        // nav_balance on the main screen, still open behind the player, shows the new balance.
        assertEquals("NRs 450.0", text(main, R.id.nav_balance));
    }

    @Test
    public void tooLittleBalanceLeadsToRecharge() throws Exception {
        Activity detail = detail(movies(), "Letters Home");
        detail.findViewById(R.id.watch_buy_btn).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.okPurchaseButton).performClick();
        // Letters Home costs more than the balance, so the confirm step shows a Low Balance
        // AlertDialog instead of buying.
        AlertDialog low = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull(find(low.getWindow().getDecorView(), "Low Balance"));
        low.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        // The positive button opens a list of recharge options whose first item is Recharge Card.
        assertEquals("Recharge Card", ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().getAdapter().getItem(0));
        // The whole purchases array is searched as text, so no movie record may exist; the balance
        // must also stay at 500.0.
        assertFalse(server.data.getAsJsonArray("purchases").toString().contains("movie"));
        assertEquals("500.0", account().get("user_balance").getAsString());
    }

    /** Signs in, launches and opens the Movies tab. */
    private Activity movies() throws Exception {
        // Marks the first run as seen, signs in as the first user, launches, taps the movies tab
        // and settles twice before returning MainActivity.
        seenFirstRun();
        signIn("sita@example.org");
        Activity main = launch();
        main.findViewById(R.id.movies).performClick();
        settle();
        settle();
        return main;
    }

    private Activity detail(Activity main, String movie) throws Exception {
        // clickCard climbs from the title to its card, so the card's own click handler runs.
        clickCard(find(main.findViewById(R.id.movie_list), movie));
        Activity detail = next(main);
        assertEquals(MovieDetailActivity.class, detail.getClass());
        return detail;
    }

    private Activity watch(Activity detail) throws Exception {
        // watch_buy_btn opens the player; settle lets its playable request finish before the
        // caller checks the result.
        detail.findViewById(R.id.watch_buy_btn).performClick();
        Activity player = next(detail);
        settle();
        return player;
    }

    /** What the stream does once it has loaded: the player's prepared callback with a 2-hour media. */
    private static void prepared(VideoView video, String link) throws Exception {
        // Registers the link with Robolectric as media of 7200000 ms with zero preparation delay,
        // so prepare() completes at once.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(link), new ShadowMediaPlayer.MediaInfo(7200000, 0));
        MediaPlayer media = new MediaPlayer();
        media.setDataSource(link);
        media.prepare();
        // The VideoView's own listener is called with that prepared MediaPlayer, just as the view
        // does once a stream loads.
        shadowOf(video).getOnPreparedListener().onPrepared(media);
    }

    private JsonObject account() {
        // This is the same account that movies signs in; its user_balance is the balance the tests
        // check.
        return server.data.getAsJsonArray("users").get(0).getAsJsonObject();
    }

    private static String text(Activity activity, int id) {
        // The id must name a TextView in the activity's current layout.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Clicks the list item (the child of a RecyclerView) that holds the view. */
    private static void clickCard(View view) {
        // Stops at the view whose parent is a RecyclerView, that is, the list item; the given view
        // must lie inside one.
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    /** The first view under root whose text is exactly text, or null. */
    static TextView find(View root, String text) {
        // Pre-order and depth-first: root is tested before its children, and children in index
        // order, so the first match in that order wins.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                // Returns on the first child that yields a match; if every child gives null, the
                // method falls through to null.
                TextView found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the toolbar's search icon and returns the search field it opens. */
    private static SearchView searchView(Activity activity) {
        // action_search sits in the toolbar, so it is looked up from the decor view rather than
        // the content view.
        activity.getWindow().getDecorView().findViewById(R.id.action_search).performClick();
        // byType returns the first SearchView found, or null if there is none.
        return byType(activity.getWindow().getDecorView(), SearchView.class);
    }

    static <T> T byType(View root, Class<T> type) {
        // isInstance also accepts subclasses; root itself is checked before its children, which
        // are searched in index order.
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = byType(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
