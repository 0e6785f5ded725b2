/*
 * Robolectric screen tests for the news tab, saved news, news details, the notification list and
 * push-launched screens. They run against the server and realm fields this class inherits. A test
 * that needs other data reshapes server.data before signing in. It then drives views by clicks and
 * asserts on adapters, Realm rows and server.log lines. The helpers share one order: act, then
 * settle, then look. row scrolls a list until a holder is bound, click passes the clicked-from
 * activity to next to get the screen that opened, and pushLaunch turns launcher extras into a
 * posted notification and returns that notification's intent.
 */
package com.caltelix.nettv.nettvapp.news;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.preference.PreferenceManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.caltelix.nettv.nettvapp.MainActivity;
import com.caltelix.nettv.nettvapp.R;
import com.caltelix.nettv.nettvapp.ScreenTestBase;
import com.caltelix.nettv.nettvapp.ott.channels.playing.ChannelPlayingActivity;
import com.caltelix.nettv.nettvapp.ott.entity.news.DataNews;
import com.caltelix.nettv.nettvapp.ott.entity.news.DataNewsRealm;
import com.caltelix.nettv.nettvapp.ott.entity.news.NewsCategoryEvent;
import com.caltelix.nettv.nettvapp.ott.entity.notification.NotificationData;
import com.caltelix.nettv.nettvapp.ott.news.NewsDetailsActivity;
import com.caltelix.nettv.nettvapp.ott.notification.NotificationActivity;
import com.caltelix.nettv.nettvapp.ott.settings.WebViewAcitivity;
import com.caltelix.nettv.nettvapp.start.Start;
import com.google.gson.JsonArray;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class NewsTest extends ScreenTestBase {

    /**
     * Runs before each test. The firstTime preference is written with commit, which writes at once
     * rather than in the background, before seenFirstRun is called, so every test begins from the
     * same stored flag.
     */
    @Before
    public void returningReader() {
        // The ad library binds the advertising-id service, which this host does not have.
        shadowOf(RuntimeEnvironment.getApplication()).declareActionUnbindable("com.google.android.gms.ads.identifier.service.START");
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .edit().putBoolean("firstTime", true).commit();
        seenFirstRun();
    }

    /**
     * Signs in with the given account, launches the main screen and taps the news tab. The
     * returned activity is the main screen that hosts the news fragment, not a new screen.
     */
    private Activity openNews(String email) throws Exception {
        signIn(email);
        Activity main = launch();
        main.findViewById(R.id.news).performClick();
        settle();
        settle();
        return main;
    }

    /** Settles until the list has the row, scrolling to it. */
    private View row(Activity activity, int list, int position) throws Exception {
        RecyclerView view = activity.findViewById(list);
        // Makes up to 20 rounds of scroll and settle while the row has no bound holder. If it is
        // still unbound after that, the lookup below returns null and the call fails with a
        // NullPointerException instead of an assertion.
        for (int i = 0; i < 20 && view.findViewHolderForAdapterPosition(position) == null; i++) {
            view.scrollToPosition(position);
            settle();
        }
        return view.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static boolean shows(View view, String text) {
        // A match needs the whole text to be equal and isShown to be true, and isShown is false
        // when the view or any ancestor is not visible, so hidden copies of the text do not count.
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text) && view.isShown()) {
            return true;
        }
        // Searches the children depth first. The instanceof test in the loop condition ends the
        // loop at once for a view that is not a group.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns whatever next yields for the activity the click was made from; the tests treat it as
     * the screen the click opened.
     */
    private Activity click(Activity activity, View view) throws Exception {
        view.performClick();
        return next(activity);
    }

    private Intent pushLaunch(String redirect, String link, String id, String category) throws Exception {
        // Each push is sent to a signed-in user whose main screen has already been launched once.
        signIn("sita@example.org");
        launch();
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The extras mirror a push payload: message is the shown text, redirect picks the target
        // kind, and link, id and category name the item, so any of the last three may be null.
        launcher.putExtra("message", "Read this").putExtra("redirect", redirect).putExtra("link", link)
                .putExtra("id", id).putExtra("category", category);
        Start.Launch.follow(launcher, 800);
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // Takes the first posted notification, so exactly the one raised by this launch is
        // expected; its content text must be the message extra.
        Notification posted = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("Read this", shadowOf(posted).getContentText().toString());
        // The intent saved inside the notification's PendingIntent is what a tap would start, and
        // callers follow it themselves.
        return shadowOf(posted.contentIntent).getSavedIntent();
    }

    @Test
    public void topNewsFillsTheSliderAndPagesTheList() throws Exception {
        Activity main = openNews("sita@example.org");
        // The slider pager holds 5 news.
        assertEquals(5, ((ViewPager) main.findViewById(R.id.autoScrollNews)).getAdapter().getCount());
        // row 0 is the (hidden) ad slot; the list starts with the sixth item of page 1
        assertEquals("Cricket league announces its new season (6)", text(row(main, R.id.recyclerViewNews, 1), R.id.tvTitle));
        // page 2 came when the end of the list showed: 15 news and 2 ad slots
        assertEquals(17, ((RecyclerView) main.findViewById(R.id.recyclerViewNews)).getAdapter().getItemCount());
        // Realm holds 10 news rows, although the list received news from two pages.
        assertEquals(10, realm.where(DataNewsRealm.class).findAll().size());
    }

    @Test
    public void offlineTheCachedNewsShowOpenAndSave() throws Exception {
        openNews("sita@example.org");
        // With no active network and the server stopped, the relaunched news tab can only fill
        // from what the first visit stored.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        server.stop();
        Activity main = launch();
        main.findViewById(R.id.news).performClick();
        settle();
        RecyclerView list = main.findViewById(R.id.recyclerViewNews);
        assertEquals(10, list.getAdapter().getItemCount());
        String title = text(row(main, R.id.recyclerViewNews, 2), R.id.tvTitle);
        row(main, R.id.recyclerViewNews, 2).findViewById(R.id.imgSaved).performClick();
        // Tapping the save icon marks that news as saved in Realm, checked by matching the title
        // of the first saved DataNews.
        assertEquals(title, realm.where(DataNews.class).equalTo("saved", true).findFirst().getTitle());
        Activity details = click(main, row(main, R.id.recyclerViewNews, 2));
        assertEquals(title, text(details.findViewById(android.R.id.content), R.id.tvTitledetail));
    }

    @Test
    public void fewerNewsThanSlidesFillOnlyTheSlider() throws Exception {
        JsonArray news = server.data.getAsJsonArray("news");
        // Removes every item after index 2, so 3 news remain: all of them go to the slider and the
        // list adapter stays empty.
        while (news.size() > 3) {
            news.remove(3);
        }
        Activity main = openNews("sita@example.org");
        assertEquals(3, ((ViewPager) main.findViewById(R.id.autoScrollNews)).getAdapter().getCount());
        assertEquals(0, ((RecyclerView) main.findViewById(R.id.recyclerViewNews)).getAdapter().getItemCount());
    }

    @Test
    public void chosenSourcesAreAllKeptAndFilterTheNews() throws Exception {
        Activity main = openNews("sita@example.org");
        // Opens the sources tab, picks rows 0 and 2 and submits them; both picks must remain
        // selected in Realm, not only the last.
        main.findViewById(R.id.imgbtn_navigation_two).performClick();
        settle();
        row(main, R.id.recyclerNewsSource, 0).findViewById(R.id.relative_category).performClick();
        row(main, R.id.recyclerNewsSource, 2).findViewById(R.id.relative_category).performClick();
        main.findViewById(R.id.bSubmit).performClick();
        settle();
        assertEquals(2, realm.where(NewsCategoryEvent.class).equalTo("isSelected", true).findAll().size());
        String source = text(row(main, R.id.recyclerViewNews, 1), R.id.tvSource);
        assertTrue(source, source.startsWith("By Valley Herald") || source.startsWith("By River Times"));
        // The news endpoint must have answered 200 at least twice, which counts the fetch made
        // after the filter was submitted.
        assertTrue(server.log.stream().filter(line -> line.equals("GET api/v3/news -> 200")).count() >= 2);
        // their 16 news came in pages of 10 and 6: five fill the slider, the list holds the other 11 and 2 ad slots
        assertEquals(13, ((RecyclerView) main.findViewById(R.id.recyclerViewNews)).getAdapter().getItemCount());
    }

    @Test
    public void savedNewsAreListedOpenedAndRemoved() throws Exception {
        Activity main = openNews("sita@example.org");
        String title = text(row(main, R.id.recyclerViewNews, 1), R.id.tvTitle);
        row(main, R.id.recyclerViewNews, 1).findViewById(R.id.imgSaved).performClick();
        main.findViewById(R.id.btn_navigation_three).performClick();
        settle();
        assertEquals(title, text(row(main, R.id.recyclerSaved, 0), R.id.tvTitle));
        Activity details = click(main, row(main, R.id.recyclerSaved, 0));
        assertEquals(title, text(details.findViewById(android.R.id.content), R.id.tvTitledetail));
        row(main, R.id.recyclerSaved, 0).findViewById(R.id.imgUnsaved).performClick();
        settle();
        assertTrue(realm.where(DataNews.class).equalTo("saved", true).findAll().isEmpty());
        assertEquals(View.VISIBLE, main.findViewById(R.id.textSaved).getVisibility());
    }

    @Test
    public void detailsShowTheTextShareAndOpenTheSource() throws Exception {
        // Index 5 is the sixth news, the item that row 1 shows. Its description gets HTML entities
        // so the details screen's text cleaning can be checked.
        server.data.getAsJsonArray("news").get(5).getAsJsonObject()
                .addProperty("description", "Mayor said &quot;the ferry runs daily&quot; from Monday; details &amp; reactions follow.");
        Activity main = openNews("sita@example.org");
        Activity details = click(main, row(main, R.id.recyclerViewNews, 1));
        assertEquals(NewsDetailsActivity.class, details.getClass());
        View content = details.findViewById(android.R.id.content);
        // Each entity becomes one space. The existing space plus the &quot; before "the" gives two
        // spaces, and " &amp; " gives three spaces between "details" and "reactions".
        assertEquals("Mayor said  the ferry runs daily  from Monday; details   reactions follow.", text(content, R.id.tvDescription));
        details.findViewById(R.id.imgShare).performClick();
        // Sharing goes through a chooser, so the real share intent is read from the chooser's
        // EXTRA_INTENT, and its text is the item's link.
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://news.example/river-times/6", share.getStringExtra(Intent.EXTRA_TEXT));
        // The link button opens WebViewAcitivity with the same link in its url extra.
        details.findViewById(R.id.btnLink).performClick();
        Intent web = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WebViewAcitivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://news.example/river-times/6", web.getStringExtra("url"));
        // Saving from the details screen persists on the stored row found by guid.
        details.findViewById(R.id.imgSave).performClick();
        settle();
        assertTrue(realm.where(DataNews.class).equalTo("guid", "news-006").findFirst().getSaved());
    }

    @Test
    public void theBellCountsNewNotificationsAndTheListPagesAndMarksThemSeen() throws Exception {
        Activity main = openNews("hari.reader@example.org");
        View news = ((MainActivity) main).getSupportFragmentManager().findFragmentById(R.id.fragment_place).getView();
        // The bell badge reads 3 for this account before the list is opened.
        assertEquals("3", text(news, R.id.number_notification));
        Activity notifications = click(main, main.findViewById(R.id.frame_notificaion));
        assertEquals(NotificationActivity.class, notifications.getClass());
        RecyclerView list = notifications.findViewById(R.id.recycler_notification);
        assertEquals(10, list.getAdapter().getItemCount());
        // Scrolling to index 9, the last of the first 10 rows, fetches page 2 and brings the count
        // to 12.
        row(notifications, R.id.recycler_notification, 9);
        settle();
        assertEquals(12, list.getAdapter().getItemCount());
        assertTrue(server.log.contains("notifications page 2 for 901"));
        // Opening the list resets the notification counter of every user in the server data to 0.
        server.data.getAsJsonArray("users").forEach(user -> assertEquals(0, user.getAsJsonObject().get("notification").getAsInt()));
        // opened again, the stored pages show at once and scrolling fetches page 2 again
        notifications.finish();
        Activity again = click(main, main.findViewById(R.id.frame_notificaion));
        row(again, R.id.recycler_notification, 11);
        settle();
        // Both openings fetched page 2, so its log line appears exactly twice. Realm still holds
        // 12 notifications, so the second fetch added no rows.
        assertEquals(2, server.log.stream().filter("notifications page 2 for 901"::equals).count());
        assertEquals(12, realm.where(NotificationData.class).findAll().size());
    }

    @Test
    public void openingANotificationIsRecordedThenItsScreenOpens() throws Exception {
        Activity main = openNews("hari.reader@example.org");
        Activity notifications = click(main, main.findViewById(R.id.frame_notificaion));
        settle();
        assertEquals("Watch live tonight", text(row(notifications, R.id.recycler_notification, 0), R.id.notificaition_title));
        Activity opened = click(notifications, row(notifications, R.id.recycler_notification, 0).findViewById(R.id.relative_content));
        // The click is reported to the server before the screen opens, and row 0 leads to the main
        // screen.
        assertTrue(server.log.contains("notification 1 clicked by 901"));
        assertEquals(MainActivity.class, opened.getClass());
        // the live TV tab cached the channels at start: channel 23 is the third of category 2
        Activity player = click(notifications, row(notifications, R.id.recycler_notification, 2).findViewById(R.id.relative_content));
        assertTrue(server.log.contains("notification 3 clicked by 901"));
        assertEquals("Mountain Music", ((Toolbar) player.findViewById(R.id.toolbar_common)).getTitle().toString());
    }

    @Test
    public void aChannelNotificationWithoutALoadedChannelListOpensLiveTv() throws Exception {
        // Without channel categories in the server data, the channel notification in row 2 must
        // still open the main screen rather than fail.
        server.data.remove("channel_categories");
        signIn("hari.reader@example.org");
        Activity main = launch();
        Activity notifications = click(main, main.findViewById(R.id.frame_notificaion));
        Activity opened = click(notifications, row(notifications, R.id.recycler_notification, 2).findViewById(R.id.relative_content));
        assertTrue(server.log.contains("notification 3 clicked by 901"));
        assertEquals(MainActivity.class, opened.getClass());
    }

    @Test
    public void aServerErrorOnNotificationsIsShownNotCrashed() throws Exception {
        // Removing the notifications key makes the server answer with an error, whose message must
        // appear on a visible view.
        server.data.remove("notifications");
        Activity main = openNews("hari.reader@example.org");
        Activity notifications = click(main, main.findViewById(R.id.frame_notificaion));
        settle();
        assertTrue(shows(notifications.getWindow().getDecorView(), "Error: Internal server error"));
    }

    @Test
    public void aNewsPushOpensTheItemOfItsLink() throws Exception {
        // The link ends in the news guid, and the details screen shows that item's title.
        Intent open = pushLaunch("news", server.url() + "api/v3/news/news-003", null, null);
        Activity details = Start.Launch.follow(open, 800);
        assertEquals("Tea exports rise for a third year (3)", text(details.findViewById(android.R.id.content), R.id.tvTitledetail));
    }

    @Test
    public void aChannelPushOpensThePlayerOnItsChannel() throws Exception {
        // The id and category extras select the channel whose name the player's toolbar shows.
        Activity player = Start.Launch.follow(pushLaunch("channel", null, "22", "2"), 800);
        assertEquals(ChannelPlayingActivity.class, player.getClass());
        assertEquals("Rangamanch HD", ((Toolbar) player.findViewById(R.id.toolbar_common)).getTitle().toString());
    }

    @Test
    public void aMoviePushOpensTheMovieDetail() throws Exception {
        Activity detail = Start.Launch.follow(pushLaunch("movie", null, "203", "11"), 800);
        assertEquals("Night Patrol", text(detail.findViewById(android.R.id.content), R.id.movie_detail_name));
    }

    @Test
    public void anotherPushOpensTheMainScreen() throws Exception {
        // A channel push with neither id nor category carries position 0 and opens the main
        // screen.
        Intent open = pushLaunch("channel", null, null, null);
        assertEquals(0, open.getIntExtra("position", -1));
        assertEquals(MainActivity.class, Start.Launch.follow(open, 800).getClass());
    }
}
