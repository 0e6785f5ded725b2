/*
 * Robolectric tests for the telecom operator packs. They cover buying by confirmation and a
 * six-digit code, refused buys, unsubscribing, the mobile-data warning before the news, and a
 * wrong code during sign-in. No SMS is read: code(phone) takes the last otp line the test server
 * logged for that number, and verify types it into the six boxes. A buying flow runs confirm, then
 * verify, then checks the purchases and subscriptions in server.data and the Realm User. confirm
 * and verify act on whatever dialog is latest, so they must be called in the order the dialogs
 * appear.
 */
package com.caltelix.nettv.nettvapp.operators;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v7.app.AlertDialog;
import android.widget.ListView;
import android.widget.TextView;

import com.caltelix.nettv.nettvapp.MainActivity;
import com.caltelix.nettv.nettvapp.R;
import com.caltelix.nettv.nettvapp.ScreenTestBase;
import com.caltelix.nettv.nettvapp.ott.entity.User;
import com.caltelix.nettv.nettvapp.ott.entity.VersionCheck;
import com.caltelix.nettv.nettvapp.ott.login.LoginActivity;
import com.caltelix.nettv.nettvapp.ott.news.NewsFragment;
import com.caltelix.nettv.nettvapp.ott.package_new_design.PackageNewDesignActivity;
import com.caltelix.nettv.nettvapp.ott.payment.ncellpackagepayment.list.NcellPackageActivity;
import com.caltelix.nettv.nettvapp.ott.realmoperations.RealmRead;
import com.caltelix.nettv.nettvapp.ott.utils.LinkConfig;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class OperatorsTest extends ScreenTestBase {

    /**
     * Phone numbers used as the local part of the sign-in emails. SUBSCRIBED is the number the
     * tests treat as an account that already has a pack.
     */
    private static final String NCELL = "9812000011", SMARTCELL = "9611000012", SUBSCRIBED = "9801000003";
    /**
     * Ids of the six code boxes in the order verify fills them, with character i going to
     * BOXES[i].
     */
    private static final int[] BOXES = {R.id.edit_text_one, R.id.edit_text_two, R.id.edit_text_three,
            R.id.edit_text_fourth, R.id.edit_text_fifth, R.id.edit_text_sixth};

    @Test
    public void startUpOfferSubscribesTheNcellPackByCode() throws Exception {
        Activity main = signedIn(NCELL + "@ncell.example");
        // Launching with this number shows the start-up offer dialog on its own.
        Dialog offer = ShadowDialog.getLatestDialog();
        assertEquals("Watch live TV on Ncell", ((TextView) offer.findViewById(R.id.message_title)).getText().toString());
        offer.findViewById(R.id.subscribe_week).performClick();
        confirm();
        verify(code(NCELL));
        // Read as package 1, weekly span, duration 1, price 30.0 and renewal true.
        assertPurchase("1 week 1 30.0 true");
        assertTrue(last("subscriptions", 1001).get("ended_at").isJsonNull());
        assertTrue(user().getPremium());
        assertTrue(user().isSubscribed());
        // Advancing the main looper by one second lets the delayed restart run, and next then
        // yields a new MainActivity, not the old one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Activity restarted = next(main);
        assertTrue(restarted instanceof MainActivity && restarted != main);
        // The pack list was requested only once, so the restart did not fetch it again.
        assertEquals(1, server.log.stream().filter(line -> line.startsWith("GET api/v3/packages/ncell")).count());
    }

    @Test
    public void ncellPackIsBoughtOnThePackageScreenAndAWrongCodeRefused() throws Exception {
        Activity packages = drawer(signedIn(NCELL + "@ncell.example"), R.id.nav_ncell_packages);
        assertEquals(PackageNewDesignActivity.class, packages.getClass());
        assertEquals("30", ((TextView) packages.findViewById(R.id.pg_price_week)).getText().toString());
        packages.findViewById(R.id.txt_subscribe_week).performClick();
        confirm();
        String code = code(NCELL);
        // The wrong code always differs from the real one: it is 111111 when the real code is
        // 000000, and 000000 otherwise.
        verify(code.equals("000000") ? "111111" : "000000");
        assertEquals("The verification code is invalid.", snackbar(ShadowDialog.getLatestDialog()));
        assertEquals(0, server.data.getAsJsonArray("purchases").size());
        verify(code);
        // After the refused code stored no purchase, the right code buys a one-time pack, so the
        // user is premium but not subscribed.
        assertPurchase("1 week 1 30.0 false");
        assertTrue(user().getPremium());
        assertFalse(user().isSubscribed());
    }

    @Test
    public void backLeavesTheNcellPackListWhenNothingNeedsReloading() throws Exception {
        signedIn(NCELL + "@ncell.example");
        // With the update flag in VersionCheck cleared, the menu button on the list must simply
        // finish the screen.
        realm.executeTransaction(r -> r.where(VersionCheck.class).findFirst().setmNcellPackageUpdateCheck(false));
        Activity list = Robolectric.buildActivity(NcellPackageActivity.class).setup().get();
        list.findViewById(R.id.ham_menu).performClick();
        assertTrue(list.isFinishing());
    }

    @Test
    public void smartCellRenewalIsBoughtOnThePackageScreen() throws Exception {
        Activity main = signedIn(SMARTCELL + "@smartcell.example");
        Activity packages = drawer(main, R.id.nav_smartcell_packages);
        // with the switch off on opening, a buy is one-time and charged the price shown
        String shown = ((TextView) packages.findViewById(R.id.pg_price_day)).getText().toString();
        packages.findViewById(R.id.subscribe_day_package).performClick();
        confirm();
        verify(code(SMARTCELL));
        assertPurchase("1 week 1 " + shown + ".0 false");
        // The first purchase gets a past expiry date in the server data before the package screen
        // is reopened for the second buy.
        last("purchases", 1002).addProperty("expiry_date", "2000-01-01 00:00:00");
        packages = drawer(main, R.id.nav_smartcell_packages);
        // Turning the switch on shows the renewing price of 30, and the buy that follows is
        // recorded with renewal true.
        packages.findViewById(R.id.package_switchButton).performClick();
        assertEquals("30", ((TextView) packages.findViewById(R.id.pg_price_day)).getText().toString());
        packages.findViewById(R.id.subscribe_day_package).performClick();
        confirm();
        verify(code(SMARTCELL));
        assertPurchase("1 week 1 30.0 true");
        assertTrue(last("subscriptions", 1002).get("ended_at").isJsonNull());
        assertTrue(user().isSubscribed());
    }

    @Test
    public void alreadySubscribedPackIsRefused() throws Exception {
        Activity packages = drawer(signedIn(SUBSCRIBED + "@ncell.example"), R.id.nav_ncell_packages);
        // The confirmation text must be the same whether the trial flag is 1 or 0. Each click
        // opens a new dialog, and only the last one is confirmed.
        for (int trial : new int[]{1, 0}) {
            realm.executeTransaction(r -> user().setIsTrial(trial));
            packages.findViewById(R.id.txt_subscribe_month).performClick();
            String message = ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
            assertTrue(message, message.startsWith("Do you want to buy  NET TV Monthly OneTime Pack? "));
        }
        confirm();
        verify(code(SUBSCRIBED));
        // Even with a valid code the buy is refused, and no purchase is stored.
        assertEquals("You are already subscribed to Entertainment Pack. Unsubscribe it first.", snackbar(ShadowDialog.getLatestDialog()));
        assertEquals(0, server.data.getAsJsonArray("purchases").size());
    }

    @Test
    public void renewalIsUnsubscribedFromTheAccountList() throws Exception {
        Activity main = signedIn(SUBSCRIBED + "@ncell.example");
        drawer(main, R.id.nav_settings);
        ListView account = main.findViewById(R.id.list_account);
        assertEquals("Unsubscribe Package", account.getItemAtPosition(1));
        // Clicks position 1 with id 1 and no view, which selects the unsubscribe row directly.
        account.performItemClick(null, 1, 1);
        confirm();
        verify(code(SUBSCRIBED));
        // After unsubscribing, the account list shows 2 rows, the subscription's ended_at is
        // filled, and both the Realm flag and the server flag are false.
        assertEquals(2, account.getCount());
        assertFalse(last("subscriptions", 202).get("ended_at").isJsonNull());
        assertFalse(user().isSubscribed());
        assertFalse(last("users", 202).get("subscribed").getAsBoolean());
    }

    @Test
    public void ncellUserOnMobileDataIsWarnedBeforeTheNews() throws Exception {
        MainActivity main = (MainActivity) signedIn(SUBSCRIBED + "@ncell.example");
        main.findViewById(R.id.news).performClick();
        settle();
        // The operator check request is made before the warning dialog appears.
        assertTrue(server.log.contains("GET api/v3/ncell/check -> 200"));
        AlertDialog warning = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(main.getString(R.string.network_msg_first), ((TextView) warning.findViewById(android.R.id.message)).getText().toString());
        // Only after the warning is accepted does fragment_place hold the news fragment.
        confirm();
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.fragment_place) instanceof NewsFragment);
    }

    @Test
    public void wrongSignInCodeKeepsTheStoredSession() throws Exception {
        // No signIn here: the app starts as a guest and reaches the sign-in chooser from row 3 of
        // the menu list.
        seenFirstRun();
        Activity main = launch();
        main.findViewById(R.id.menu).performClick();
        settle();
        tapRow(main.findViewById(R.id.menu_list), 3);
        Activity chooser = next(main);
        assertEquals(LoginActivity.class, chooser.getClass());
        chooser.findViewById(R.id.login_ncell).performClick();
        settle();
        ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.phone_nos_ncell)).setText(SUBSCRIBED);
        ShadowDialog.getLatestDialog().findViewById(R.id.login_dbtn_send_code).performClick();
        settle();
        verify(code(SUBSCRIBED).equals("000000") ? "111111" : "000000");
        assertEquals("The verification code is invalid.", snackbar(ShadowDialog.getLatestDialog()));
        // A failed code leaves the stored user a guest.
        assertEquals(LinkConfig.LOGIN_GUEST, user().getUserType());
    }

    private Activity signedIn(String email) throws Exception {
        seenFirstRun();
        signIn(email);
        return launch();
    }

    private Activity drawer(Activity main, int item) throws Exception {
        ((MainActivity) main).onNavigationItemSelected(((NavigationView) main.findViewById(R.id.nav_view)).getMenu().findItem(item));
        return next(main);
    }

    /** Presses the positive button of the confirmation on top. */
    private void confirm() throws Exception {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Settles so that the next dialog, if any, is already the latest when the following helper
        // runs.
        settle();
    }

    /** Types the code into the six boxes of the dialog on top and presses its verify button. */
    private void verify(String code) throws Exception {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Fills exactly six boxes, so the code must have at least six characters or substring
        // throws.
        for (int i = 0; i < 6; i++) {
            ((TextView) dialog.findViewById(BOXES[i])).setText(code.substring(i, i + 1));
        }
        dialog.findViewById(R.id.login_dbtn_verify_code).performClick();
        settle();
    }

    /** The code the server last wrote to its log for this phone, in place of the SMS. */
    private String code(String phone) {
        String code = null;
        for (String line : server.log) {
            if (line.startsWith("otp " + phone + " ")) {
                // Scans the whole log and keeps the text after the last space of the last matching
                // line, so the newest code wins. The result is null when no line matches.
                code = line.substring(line.lastIndexOf(' ') + 1);
            }
        }
        return code;
    }

    private String snackbar(Dialog dialog) {
        // snackbar_text is the design library's id; the method returns null when the dialog shows
        // no snackbar.
        TextView text = dialog.getWindow().getDecorView().findViewById(android.support.design.R.id.snackbar_text);
        return text == null ? null : text.getText().toString();
    }

    /** The last purchase as "package span duration price renewal". */
    private void assertPurchase(String expected) {
        JsonArray purchases = server.data.getAsJsonArray("purchases");
        JsonObject last = purchases.get(purchases.size() - 1).getAsJsonObject();
        // For id, duration, price and is_subscribed this uses the JsonElement's own text, so a
        // number prints as stored, for example 30.0, and a string would keep its quotes. time_span
        // goes through getAsString, which drops the quotes.
        assertEquals(expected, last.get("id") + " " + last.get("time_span").getAsString() + " " + last.get("duration")
                + " " + last.get("price") + " " + last.get("is_subscribed"));
    }

    /** The last entry of the data's list under key that belongs to the user. */
    private JsonObject last(String key, int userId) {
        // Walks the whole list and keeps the last entry whose user_id matches, returning null when
        // none does.
        JsonObject found = null;
        for (int i = 0; i < server.data.getAsJsonArray(key).size(); i++) {
            JsonObject entry = server.data.getAsJsonArray(key).get(i).getAsJsonObject();
            if (entry.get("user_id").getAsInt() == userId) {
                found = entry;
            }
        }
        return found;
    }

    private User user() {
        // Reads the stored user through RealmRead, as the app does.
        return RealmRead.findUser(realm);
    }
}
