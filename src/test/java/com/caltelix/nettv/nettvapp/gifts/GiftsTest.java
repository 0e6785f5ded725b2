/*
 * Exercises the gift (Koseli), purchased-items and coupon screens under Robolectric. The tests
 * seed server.data with JSON, drive views by id, and then check both the screens and the records
 * the app left in server.data, server.log and the Realm User. Each test starts from signedIn,
 * which sets the first user's balance before signing in as that user and launching, so every
 * balance-dependent outcome follows from that one string. moreRow, koseli and recipient chain the
 * navigation, each returning the next Activity or the latest Dialog for the following step.
 */
package com.caltelix.nettv.nettvapp.gifts;

import android.app.Activity;
import android.app.Dialog;
import android.support.design.widget.NavigationView;
import android.support.design.widget.TabLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.caltelix.nettv.nettvapp.MainActivity;
import com.caltelix.nettv.nettvapp.R;
import com.caltelix.nettv.nettvapp.ScreenTestBase;
import com.caltelix.nettv.nettvapp.ott.coupon.CouponActivity;
import com.caltelix.nettv.nettvapp.ott.entity.User;
import com.caltelix.nettv.nettvapp.ott.koseli.KoseliActivity;
import com.caltelix.nettv.nettvapp.ott.purchased.PurchasedItemsActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class GiftsTest extends ScreenTestBase {

    @Test
    public void purchasedItemsListThisUsersPurchasesByTab() throws Exception {
        // Four purchases for user 101, one of each type, give tabs 1 to 4 one item each; the
        // channel bought by user 401 belongs to another account.
        bought(101, "channel", 12);
        bought(101, "movie", 202);
        bought(101, "channel_package", 1);
        bought(101, "movie_package", 11);
        bought(401, "channel", 22);
        Activity main = signedIn("500.0");
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_purchased, 0);
        Activity purchased = next(main);
        assertEquals(PurchasedItemsActivity.class, purchased.getClass());
        TabLayout tabs = purchased.findViewById(R.id.purchasedTabs);
        assertEquals("Koseli", tabs.getTabAt(0).getText().toString());
        String[] shown = {"Himal News HD", "River Chase", "Entertainment Pack", "Movie Day Pass"};
        // Tab 0 is Koseli, so tabs 1 to 4 map to shown[0] to shown[3]; settle after each select
        // lets that tab's list load before its text is searched.
        for (int tab = 1; tab <= 4; tab++) {
            tabs.getTabAt(tab).select();
            settle();
            assertTrue(shown[tab - 1], hasText(purchased.getWindow().getDecorView(), shown[tab - 1]));
        }
        assertTrue(hasText(purchased.getWindow().getDecorView(), "Music Hits"));
        assertFalse(hasText(purchased.getWindow().getDecorView(), "Rangamanch HD"));
    }

    @Test
    public void sentGiftsAreListedWithTheirDetails() throws Exception {
        // Row 4 of the menu leads to a screen holding the Koseli list, and the seeded data yields
        // exactly one sent gift there.
        Activity purchased = moreRow(signedIn("500.0"), 4);
        RecyclerView gifts = purchased.findViewById(R.id.recyler_koseli_list);
        assertEquals(1, gifts.getAdapter().getItemCount());
        // The gift_viewAll button of the first row opens a dialog, read through ShadowDialog as
        // the latest one shown.
        gifts.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.gift_viewAll).performClick();
        View detail = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(hasText(detail, "Sports Pack"));
        assertTrue(hasText(detail, "kiran@example.org"));
        assertTrue(hasText(detail, "Nrs. 100.0"));
    }

    @Test
    public void packageIsSentAsAGiftWithACoupon() throws Exception {
        // A balance of 130.0 is below the 150.0 package amount, but it covers the 120.0 price
        // after the SAVE20 coupon, so the send only succeeds when the discount is applied.
        Activity koseli = koseli(signedIn("130.0"));
        Dialog confirm = recipient(koseli, "kiran");
        assertTrue(hasText(confirm.getWindow().getDecorView(), "Kiran Shrestha"));
        assertTrue(hasText(confirm.getWindow().getDecorView(), "Monthly Pack"));
        ((EditText) confirm.findViewById(R.id.edit_redeem)).setText("SAVE20");
        confirm.findViewById(R.id.reedem_button).performClick();
        settle();
        // price_modified shows 120.0 once the coupon is accepted, before anything is confirmed.
        assertEquals("120.0", ((TextView) confirm.findViewById(R.id.price_modified)).getText().toString().trim());
        confirm.findViewById(R.id.copun_confirm).performClick();
        settle();
        // 130.0 − 120.0 = 10.0; the balance is checked both in server.data and in the cached Realm
        // User, so the app must update both.
        assertEquals("10.0", account(0).get("user_balance").getAsString());
        assertEquals("10.0", realm.where(User.class).findFirst().getUserBalance());
        JsonObject gift = last("gifts");
        // All four fields are joined into one string so a single assertion checks them; amount and
        // discounted_amount print through JsonElement.toString, so the numbers appear bare as
        // 150.0 and 120.0.
        assertEquals("kiran@example.org 1 month 150.0 120.0", gift.get("user_email").getAsString() + " " + gift.get("time").getAsString()
                + " " + gift.get("amount") + " " + gift.get("discounted_amount"));
        JsonObject given = last("purchases");
        // The recipient, user 401, receives a channel_package purchase with id 1; getAsString
        // drops the JSON quotes from the text fields, while numbers print unquoted.
        assertEquals("401 channel_package 1 month", given.get("user_id") + " " + given.get("type").getAsString() + " " + given.get("id")
                + " " + given.get("time_span").getAsString());
        // The package coupon is marked used by 101, the sender, not by the recipient.
        assertEquals(101, server.data.getAsJsonArray("package_coupons").get(0).getAsJsonObject().get("used_by").getAsInt());
    }

    @Test
    public void unknownRecipientAndShortBalanceSendNoGift() throws Exception {
        // A balance of 100.0 is below the 150.0 amount recorded for this package in the coupon
        // test, so even a known recipient cannot be sent the gift.
        Activity koseli = koseli(signedIn("100.0"));
        // The dialog is captured here so that the identity check below can show no new dialog
        // opened for an unknown username.
        Dialog before = ShadowDialog.getLatestDialog();
        recipient(koseli, "nobody");
        assertTrue(hasText(koseli.getWindow().getDecorView(), "No user found with that username."));
        assertTrue(before == ShadowDialog.getLatestDialog());
        // An email address also resolves the recipient; confirming with no coupon leads to an
        // AlertDialog instead of a send.
        recipient(koseli, "kiran@example.org").findViewById(R.id.copun_confirm).performClick();
        settle();
        assertTrue(ShadowDialog.getLatestDialog() instanceof AlertDialog);
        // No koseli/send request appears in server.log and the balance stays at 100.0, so nothing
        // was charged.
        assertFalse(server.log.toString().contains("koseli/send"));
        assertEquals("100.0", account(0).get("user_balance").getAsString());
    }

    @Test
    public void campaignCouponIsRedeemedOnceAndTheAppRestartsWithTheNewBalance() throws Exception {
        Activity coupon = moreRow(signedIn("500.0"), 1);
        assertEquals(CouponActivity.class, coupon.getClass());
        assertTrue(hasText(coupon.getWindow().getDecorView(), "Dashain offer"));
        // Three codes are entered in turn on the same screen: one already used, one unknown and
        // one valid; each message is checked before the next code goes in.
        redeem(coupon, "DASHAIN-OLD");
        assertTrue(hasText(coupon.getWindow().getDecorView(), "This coupon has already been used."));
        redeem(coupon, "DASHAIN-999");
        assertTrue(hasText(coupon.getWindow().getDecorView(), "Invalid coupon code."));
        redeem(coupon, "DASHAIN-100");
        Dialog done = ShadowDialog.getLatestDialog();
        // 500.0 plus the coupon's 100 gives the 600.0 checked in Realm once MainActivity is back.
        assertTrue(hasText(done.getWindow().getDecorView(), "NRs 100 has been added to your balance."));
        assertTrue(hasText(done.getWindow().getDecorView(), "Expiry Date: "));
        done.findViewById(R.id.btn_go_home_back).performClick();
        assertEquals(MainActivity.class, next(coupon).getClass());
        assertEquals("600.0", realm.where(User.class).findFirst().getUserBalance());
        // After the redemption, the entry at index 1 of campaign_coupons is marked used by 101.
        assertEquals(101, server.data.getAsJsonArray("campaign_coupons").get(1).getAsJsonObject().get("used_by").getAsInt());
    }

    @Test
    public void campaignCouponFromTheDrawerGivesAPackage() throws Exception {
        Activity main = signedIn("500.0");
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_coupon, 0);
        // Here the coupon form opens from the drawer inside MainActivity itself, so redeem works
        // on main rather than on a new Activity.
        settle();
        assertTrue(hasText(main.getWindow().getDecorView(), "Dashain offer"));
        redeem(main, "DASHAIN-PACK");
        Dialog done = ShadowDialog.getLatestDialog();
        assertTrue(hasText(done.getWindow().getDecorView(), "You have got Entertainment Pack."));
        assertTrue(hasText(done.getWindow().getDecorView(), "Expiry Date: "));
        done.findViewById(R.id.btn_go_home_back).performClick();
        assertEquals(MainActivity.class, next(main).getClass());
        // This code grants a package instead of balance: a one-month channel_package purchase with
        // id 1 is recorded for user 101.
        JsonObject given = last("purchases");
        assertEquals("101 channel_package 1 month", given.get("user_id") + " " + given.get("type").getAsString() + " " + given.get("id")
                + " " + given.get("time_span").getAsString());
    }

    /**
     * Writes the balance as a string into users[0] before signing in, so the app picks it up from
     * the seeded account at launch.
     */
    private Activity signedIn(String balance) throws Exception {
        account(0).addProperty("user_balance", balance);
        seenFirstRun();
        signIn("sita@example.org");
        return launch();
    }

    private JsonObject account(int index) {
        // Returns users[index] from server.data; index 0 is the account that signedIn sets up and
        // signs in.
        return server.data.getAsJsonArray("users").get(index).getAsJsonObject();
    }

    private JsonObject last(String key) {
        // Returns the newest entry of the array under key; the array must not be empty, since
        // size() - 1 would then be -1.
        JsonArray items = server.data.getAsJsonArray(key);
        return items.get(items.size() - 1).getAsJsonObject();
    }

    /** A purchase as the channel, movie and package routes record it. */
    private void bought(int userId, String type, int id) {
        // Adds the record straight to the purchases array in server.data with a far-future expiry;
        // id names the item of the given type.
        JsonObject purchase = new JsonObject();
        purchase.addProperty("user_id", userId);
        purchase.addProperty("type", type);
        purchase.addProperty("id", id);
        purchase.addProperty("expiry_date", "2099-01-01 10:00:00");
        server.data.getAsJsonArray("purchases").add(purchase);
    }

    private Activity moreRow(Activity main, int row) throws Exception {
        // Opens the menu, waits for it, taps the given row index in menu_list and returns the
        // Activity that the tap started.
        main.findViewById(R.id.menu).performClick();
        settle();
        tapRow(main.findViewById(R.id.menu_list), row);
        return next(main);
    }

    /** The gift screen, opened by the first package's gift button. */
    private Activity koseli(Activity main) throws Exception {
        // Row 2 of the menu opens the packages list; btn_git there is the first package's gift
        // button, and the screen it starts must be KoseliActivity.
        Activity packages = moreRow(main, 2);
        packages.findViewById(R.id.btn_git).performClick();
        Activity koseli = next(packages);
        assertEquals(KoseliActivity.class, koseli.getClass());
        return koseli;
    }

    private Dialog recipient(Activity koseli, String username) throws Exception {
        ((EditText) koseli.findViewById(R.id.editText_username)).setText(username);
        koseli.findViewById(R.id.btn_send_gift).performClick();
        settle();
        return ShadowDialog.getLatestDialog();
    }

    private void redeem(Activity screen, String code) throws Exception {
        ((EditText) screen.findViewById(R.id.coupon_edittext)).setText(code);
        screen.findViewById(R.id.btn_redeem_offer).performClick();
        settle();
    }
}
