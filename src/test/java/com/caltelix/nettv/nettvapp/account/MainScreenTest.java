/*
 * Checks the main screen against the test server: which fragment each bottom tab shows and which
 * tab taps the server records, and how the More menu's rows and targets depend on the account. It
 * also covers the drawer header and the popups shown after sign-in. Start-up work is checked too:
 * stored play times uploaded, the push topic replaced, and the user served to other apps through a
 * content provider. Tests either sign in through signedInMain or mark the first run as seen and
 * launch as a guest. relaunchAs clears Realm first so one test can compare several accounts.
 */
package com.caltelix.nettv.nettvapp.account;

import android.app.Activity;
import android.app.Dialog;
import android.app.Instrumentation;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.support.design.widget.TabLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import androidx.test.platform.app.InstrumentationRegistry;

import com.caltelix.nettv.nettvapp.MainActivity;
import com.caltelix.nettv.nettvapp.MainApplication;
import com.caltelix.nettv.nettvapp.R;
import com.caltelix.nettv.nettvapp.ott.contentprovider.ContentProviderContract;
import com.caltelix.nettv.nettvapp.ott.entity.User;
import com.caltelix.nettv.nettvapp.ott.entity.playtime.PlayDateTime;
import com.caltelix.nettv.nettvapp.ott.entity.playtime.PlayDurationChannel;
import com.caltelix.nettv.nettvapp.ott.realmoperations.RealmRead;
import com.caltelix.nettv.nettvapp.ott.utils.SubscribeToTopic;
import com.caltelix.nettv.nettvapp.start.Start;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import io.realm.RealmList;

import static org.junit.Assert.*;

public class MainScreenTest extends AccountScreens {

    @Test
    public void tabsSwapTheirFragmentsAndEachTapIsReported() throws Exception {
        MainActivity main = signedInMain("sita@example.org");
        assertEquals("ChannelFragment", shown(main));
        // The two arrays pair by index; the last tap returns to the live TV channel list shown at
        // start.
        int[] tabs = {R.id.movies, R.id.news, R.id.upcoming, R.id.menu, R.id.live_tv};
        String[] fragments = {"MovieFragment", "NewsFragment", "UpcomingFragment", "MoreFragment", "ChannelFragment"};
        for (int i = 0; i < tabs.length; i++) {
            tab(main, tabs[i]);
            assertEquals(fragments[i], shown(main));
        }
        List<String> reported = new ArrayList<>();
        for (JsonElement click : server.data.getAsJsonArray("menu_clicks")) {
            assertEquals(101, click.getAsJsonObject().get("user_id").getAsInt());
            reported.add(click.getAsJsonObject().get("menu").getAsString());
        }
        // Five taps give four entries: the More tab is not reported, and the channel list shown on
        // launch adds none, only the later tap back to live TV.
        assertEquals(Arrays.asList("movie", "news", "upcoming", "channel"), reported);
    }

    @Test
    public void moreMenuOfAnEmailUserOpensEachScreen() throws Exception {
        MainActivity main = signedInMain("sita@example.org");
        tab(main, R.id.menu);
        // This account has nine rows; the array below covers rows 0 to 7 and leaves out row 8,
        // which signs out.
        assertEquals(9, rows(main));
        String[] screens = {"TvShowsActivity", "CouponActivity", "PackageNewDesignActivity", "MoviesPackageActivity",
                "PurchasedItemsActivity", null, "ContactUs", "SettingsActivity"};
        for (int row = 0; row < screens.length; row++) {
            forgetStarted();
            tapRow(main, row);
            // Row 5 starts a store link rather than a screen, so its data URI is compared instead
            // of a screen name.
            if (screens[row] == null) {
                assertEquals("market://details?id=" + main.getPackageName(), started().getDataString());
            } else {
                assertEquals(screens[row], opened());
            }
        }
        main.findViewById(R.id.recharge_btn).performClick();
        // The recharge button opens a chooser dialog whose first entry is the recharge card
        // option.
        assertEquals("Recharge Card", ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().getAdapter().getItem(0));
        forgetStarted();
        main.findViewById(R.id.frame_notificaion).performClick();
        assertEquals("NotificationActivity", opened());
    }

    @Test
    public void moreMenuRowsKeepTheirArrowAfterScrolling() throws Exception {
        MainActivity main = signedInMain("sita@example.org");
        tab(main, R.id.menu);
        RecyclerView list = main.findViewById(R.id.menu_list);
        // a finger's scroll to the end and back
        for (int i = 0; i < 60; i++) {
            // Thirty steps of 40 pixels down and thirty back up return the list to its start, so
            // rows rebound on the way back are the ones checked.
            list.scrollBy(0, i < 30 ? 40 : -40);
        }
        settle();
        // the first five rows have an arrow; those on screen keep it
        for (int row = 0; row < 5 && list.findViewHolderForAdapterPosition(row) != null; row++) {
            // The loop ends at the first row without a view holder, so only rows still laid out
            // are checked.
            assertEquals(View.VISIBLE, list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.more).getVisibility());
        }
    }

    @Test
    public void moreMenuFollowsTheUserType() throws Exception {
        // With the first run seen and no sign-in the user is a guest: four rows with Login at row
        // 3 and no recharge button.
        seenFirstRun();
        MainActivity main = (MainActivity) launch();
        tab(main, R.id.menu);
        assertEquals(4, rows(main));
        assertFalse(main.findViewById(R.id.recharge_btn).isShown());
        assertRowOpens(main, 3, "LoginActivity");

        // The next two accounts both get seven rows, but row 1 opens different package screens,
        // and the second also hides the recharge button.
        main = relaunchAs("hari@wlink.example");
        assertEquals(7, rows(main));
        assertRowOpens(main, 1, "MoviesPackageActivity");

        main = relaunchAs("9801000003@ncell.example");
        assertEquals(7, rows(main));
        assertFalse(main.findViewById(R.id.recharge_btn).isShown());
        assertRowOpens(main, 1, "PackageNewDesignActivity");
        assertRowOpens(main, 5, "SettingsActivity");
    }

    @Test
    public void headerShowsTheStoredUserAndFollowsARecharge() throws Exception {
        MainActivity main = signedInMain("sita@example.org");
        assertEquals("Sita Sharma", text(main, R.id.nav_name));
        assertEquals("sita@example.org", text(main, R.id.nav_email));
        assertEquals("NRs 500.0", text(main, R.id.nav_balance));
        tab(main, R.id.menu);
        // The More tab's balance puts a period after NRs while the drawer header does not.
        assertEquals("NRs. 500.0", text(main, R.id.currenct_balance));
        main.findViewById(R.id.recharge_btn).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        // The first dialog entry opens the card form; after the card is submitted the header and
        // the stored balance go from 500.0 to 700.0, an increase of 200.
        Activity card = next(main);
        ((EditText) card.findViewById(R.id.pin_number_et)).setText("11112222333344");
        card.findViewById(R.id.submit_button).performClick();
        settle();
        assertEquals("NRs 700.0", text(main, R.id.nav_balance));
        assertEquals("700.0", RealmRead.findUser(realm).getUserBalance());
    }

    @Test
    public void signInShowsTheGiftPopupAndTheAccountMessageOnce() throws Exception {
        seenFirstRun();
        // Signs in the long way, from the guest's Login row through the chooser and the form, so
        // the popups raised on arrival at the main screen are captured.
        MainActivity guest = (MainActivity) launch();
        tab(guest, R.id.menu);
        tapRow(guest, 3);
        Activity chooser = next(guest);
        chooser.findViewById(R.id.sign_in_txt).performClick();
        Activity form = next(chooser);
        ((EditText) form.findViewById(R.id.edit_userName)).setText("ram@example.com");
        ((EditText) form.findViewById(R.id.edit__login_password)).setText("ram12345");
        form.findViewById(R.id.login_dbtn_send).performClick();
        Activity main = next(form);
        assertTrue(main instanceof MainActivity);

        List<Dialog> gifts = new ArrayList<>();
        List<AlertDialog> messages = new ArrayList<>();
        // Dialogs are sorted by content: the gift popup by its title view, the account message as
        // an AlertDialog with a message view; any other dialog is ignored.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.findViewById(R.id.git_title) != null) {
                gifts.add(dialog);
            } else if (dialog instanceof AlertDialog && dialog.findViewById(android.R.id.message) != null) {
                messages.add((AlertDialog) dialog);
            }
        }
        assertEquals("Dashain Gift", text(gifts.get(0).getWindow().getDecorView(), R.id.git_title));
        assertEquals("for seven days", text(gifts.get(0).getWindow().getDecorView(), R.id.gift_decription2));
        assertEquals(1, messages.size());
        assertEquals("Your Sports Pack ends in 3 days.", text(messages.get(0).getWindow().getDecorView(), android.R.id.message));
        forgetStarted();
        // The message's negative button opens the package screen, read after settle.
        messages.get(0).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        settle();
        assertEquals("PackageNewDesignActivity", opened());

        // Dialogs shown before this count are skipped, so only the relaunch is checked; no
        // AlertDialog there means the account message is not shown again.
        int shown = ShadowDialog.getShownDialogs().size();
        Start.Launch.follow(new Intent(main, MainActivity.class), 300);
        for (Dialog dialog : ShadowDialog.getShownDialogs().subList(shown, ShadowDialog.getShownDialogs().size())) {
            assertFalse(dialog instanceof AlertDialog);
        }
    }

    @Test
    public void firstRunSlidesEndInTheMainScreenAsAGuest() throws Exception {
        Activity tool = launch();
        // Nine indicator dots mean nine slides, so eight taps of next reach the last one, index 8,
        // where the skip view shows the start label checked next.
        assertEquals(9, ((android.view.ViewGroup) tool.findViewById(R.id.production_indicator)).getChildCount());
        for (int slide = 1; slide < 9; slide++) {
            tool.findViewById(R.id.img_next).performClick();
            settle();
        }
        assertEquals("START USING NETTV", text(tool, R.id.txt_skip));
        tool.findViewById(R.id.txt_skip).performClick();
        MainActivity main = (MainActivity) next(tool);
        // Skipping from the last slide stores a guest User who is not logged in and sets the
        // FIRSTRUN preference to false.
        User guest = RealmRead.findUser(realm);
        assertEquals("guest", guest.getUserType());
        assertFalse(guest.isLoggedin());
        assertFalse(PreferenceManager.getDefaultSharedPreferences(tool).getBoolean("FIRSTRUN", true));

        // the guest browses the live TV and movie lists, and a channel asks to sign in
        settle();
        // The third channel category tab is Sports; tapping the first channel as a guest raises
        // the sign-in prompt.
        assertEquals("Sports", ((TabLayout) main.findViewById(R.id.channel_categories)).getTabAt(2).getText().toString());
        ((RecyclerView) main.findViewById(R.id.channel_list_recycler)).findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals("Please sign in to use this feature.", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), android.R.id.message));
        tab(main, R.id.movies);
        assertTrue(hasText(main.findViewById(R.id.movie_list), "NETTV Originals"));
        // with no AdMob ad unit (the ad settings refuse guests), every ninth tap requests no full-screen ad
        for (int i = 0; i < 20; i++) {
            // Even i taps live TV and odd i taps movies, ten taps each.
            tab(main, i % 2 == 0 ? R.id.live_tv : R.id.movies);
        }
        assertFalse(main.isFinishing());
        // 21 clicks are the movies tap above plus these twenty, and the screen stays open through
        // them.
        assertEquals(21, server.data.getAsJsonArray("menu_clicks").size());
    }

    @Test
    public void tenMinutesInTheBackgroundRestartsThroughTheSplash() throws Exception {
        MainActivity main = signedInMain("sita@example.org");
        MainApplication application = (MainApplication) main.getApplication();
        Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
        forgetStarted();
        // A pause followed at once by a resume must start nothing.
        instrumentation.callActivityOnPause(main);
        instrumentation.callActivityOnResume(main);
        assertNull(started());

        instrumentation.callActivityOnPause(main);
        // Moves the stored value back by 600,001, one more than ten minutes in milliseconds, so
        // the next resume finds the limit just passed, finishes main and opens the splash screen.
        application.setBackgroundTimeOutForUpdate(application.getBackgroundTimeOutForUpdate() - 600_001);
        instrumentation.callActivityOnResume(main);
        assertTrue(main.isFinishing());
        assertEquals("SplashScreenActivity", opened());
    }

    @Test
    public void storedPlayTimesAreUploadedOnStartThenDeleted() throws Exception {
        // One stored channel record with a single seven-minute span and viewTime 420, seven
        // minutes in seconds, gives the start-up upload something to send.
        PlayDateTime span = new PlayDateTime();
        span.setStartDate("2024-06-01 20:00:00");
        span.setEndDate("2024-06-01 20:07:00");
        PlayDurationChannel played = new PlayDurationChannel();
        played.setId(501);
        played.setViewTime(420);
        played.setDateTime(new RealmList<>());
        played.getDateTime().add(span);
        realm.executeTransaction(r -> r.insertOrUpdate(played));

        signedInMain("sita@example.org");
        // The upload sends the signed-in user's id 101 with the record's id, view time and span
        // end, and the Realm records are deleted afterwards.
        JsonObject usage = server.data.getAsJsonArray("content_usage").get(0).getAsJsonObject();
        assertEquals(101, usage.get("user_id").getAsInt());
        assertEquals(501, usage.get("id").getAsInt());
        assertEquals(420, usage.get("viewTime").getAsInt());
        assertEquals("2024-06-01 20:07:00", usage.getAsJsonArray("datetime").get(0).getAsJsonObject().get("end").getAsString());
        assertEquals(0, realm.where(PlayDurationChannel.class).findAll().size());
    }

    @Test
    public void pushTopicFollowsTheUserType() throws Exception {
        // A topic row left from an earlier session; after this account signs in it is replaced, so
        // the count stays one and the type gains the _isp suffix.
        SubscribeToTopic earlier = new SubscribeToTopic();
        earlier.setSubscribeType("nettv_android");
        realm.executeTransaction(r -> r.insertOrUpdate(earlier));
        signedInMain("hari@wlink.example");
        assertEquals(1, realm.where(SubscribeToTopic.class).findAll().size());
        assertEquals("nettv_android_isp", realm.where(SubscribeToTopic.class).findFirst().getSubscribeType());
    }

    @Test
    public void anotherAppReadsTheSignedInUser() throws Exception {
        signedInMain("sita@example.org");
        Cursor cursor = RuntimeEnvironment.getApplication().getContentResolver().query(
                Uri.withAppendedPath(ContentProviderContract.CONTENT_URI, ContentProviderContract.TABLE_USER), null, null, null, null);
        // The user table is read through the app's content provider as another app would; its row
        // carries the user id, the email and the same token Realm holds.
        assertTrue(cursor.moveToFirst());
        assertEquals(101, cursor.getInt(cursor.getColumnIndex("userId")));
        assertEquals("sita@example.org", cursor.getString(cursor.getColumnIndex("userEmail")));
        assertEquals(RealmRead.findUser(realm).getToken(), cursor.getString(cursor.getColumnIndex("token")));
    }

    private int rows(Activity main) {
        // Counts rows from the adapter, so rows not laid out on screen are included.
        return ((RecyclerView) main.findViewById(R.id.menu_list)).getAdapter().getItemCount();
    }

    private void assertRowOpens(Activity main, int row, String screen) throws Exception {
        forgetStarted();
        tapRow(main, row);
        assertEquals(screen, opened());
    }

    private MainActivity relaunchAs(String email) throws Exception {
        // Deleting everything first leaves a single stored user, so the menu reflects only the new
        // account.
        realm.executeTransaction(r -> r.deleteAll());
        signIn(email);
        MainActivity main = (MainActivity) launch();
        tab(main, R.id.menu);
        return main;
    }
}
