/*
 * Robolectric tests for paying from the in-app wallet. They cover package and movie buys with and
 * without coupons, a short balance that leads to recharge, the three recharge routes (card, SDK
 * payment screen and web top-up), and pull-to-refresh of the balance. Each test sets the first
 * server user's balance before signing in, drives the More menu and its dialogs, and checks the
 * result both in server.data and in the Realm User, so the two must agree. The SDK payment screen
 * runs in-process: pay builds it from the intent the app started for a result and hands its result
 * back, and the class's static paidResult decides whether it reports a payment.
 */
package com.caltelix.nettv.nettvapp.payments;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.caltelix.nettv.nettvapp.R;
import com.caltelix.nettv.nettvapp.ScreenTestBase;
import com.caltelix.nettv.nettvapp.ott.entity.User;
import com.caltelix.nettv.nettvapp.ott.package_new_design.PackageNewDesignActivity;
import com.caltelix.nettv.nettvapp.ott.package_new_design.movies.MoviesPackageActivity;
import com.caltelix.nettv.nettvapp.ott.payment.esewa.EsewaActivity;
import com.caltelix.nettv.nettvapp.ott.payment.rechargecard.RechargeCardActivity;
import com.caltelix.nettv.nettvapp.ott.payment.topup.TopUpActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PaymentsTest extends ScreenTestBase {

    /**
     * Class name of the SDK's payment screen, loaded by reflection so that its static paidResult
     * can be set and reset.
     */
    private static final String ESEWA = "com.esewa.android.sdk.payment.ESewaPaymentActivity";

    /**
     * paidResult is static, so a value set in one test would outlive that test. Resetting it to
     * null after each test leaves the next test unpaid.
     */
    @After
    public void unpaid() throws Exception {
        ReflectionHelpers.setStaticField(Class.forName(ESEWA), "paidResult", null);
    }

    @Test
    public void channelPackageIsBoughtFromTheWallet() throws Exception {
        Activity main = signedIn("500.0");
        Activity packages = moreRow(main, 2);
        assertEquals(PackageNewDesignActivity.class, packages.getClass());
        packages.findViewById(R.id.subscribe_day_package).performClick();
        // Confirms the buy with no coupon entered.
        ShadowDialog.getLatestDialog().findViewById(R.id.copun_confirm).performClick();
        settle();
        assertEquals("Bought", ((TextView) packages.findViewById(R.id.subscribe_day_package)).getText().toString());
        JsonObject purchase = lastPurchase();
        assertEquals("channel_package 1 day", purchase.get("type").getAsString() + " " + purchase.get("id") + " " + purchase.get("time_span").getAsString());
        // The day pack takes 500.0 down to 490.0 on the server, in Realm and in the drawer's
        // balance text.
        assertEquals("490.0", account().get("user_balance").getAsString());
        assertEquals("490.0", user().getUserBalance());
        assertTrue(user().getPremium());
        assertEquals("NRs 490.0", ((TextView) main.findViewById(R.id.nav_balance)).getText().toString());
    }

    @Test
    public void couponIsTakenOnceAndTheUsedOneIsRefused() throws Exception {
        Activity packages = moreRow(signedIn("500.0"), 2);
        packages.findViewById(R.id.txt_subscribe_week).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        redeem(dialog, "WELCOME10");
        // WELCOME10 is refused as already used, and the dialog stays open for a second code.
        assertTrue(hasText(dialog.getWindow().getDecorView(), "This coupon has already been used."));
        redeem(dialog, "SAVE20");
        // SAVE20 sets the price to 40.0, so the balance goes from 500.0 to 460.0.
        assertEquals("40.0", ((TextView) dialog.findViewById(R.id.price_modified)).getText().toString().trim());
        dialog.findViewById(R.id.copun_confirm).performClick();
        settle();
        assertEquals("SAVE20", lastPurchase().get("coupon").getAsString());
        assertEquals("460.0", account().get("user_balance").getAsString());
        assertEquals(101, server.data.getAsJsonArray("package_coupons").get(0).getAsJsonObject().get("used_by").getAsInt());
    }

    @Test
    public void packageChannelsAreListed() throws Exception {
        Activity packages = moreRow(signedIn("500.0"), 2);
        packages.findViewById(R.id.btn_view_channel).performClick();
        RecyclerView channels = ShadowDialog.getLatestDialog().findViewById(R.id.view_recycler_channel);
        // The package's channel dialog lists 2 channels.
        assertEquals(2, channels.getAdapter().getItemCount());
    }

    @Test
    public void shortBalanceLeadsToRechargeWithoutBuying() throws Exception {
        Activity packages = moreRow(signedIn("5.0"), 2);
        packages.findViewById(R.id.subscribe_day_package).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.copun_confirm).performClick();
        settle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        AlertDialog recharge = (AlertDialog) ShadowDialog.getLatestDialog();
        // There are four recharge choices with Recharge Card first. No request reached the package
        // purchase endpoint, and no purchase was stored.
        assertEquals(4, recharge.getListView().getAdapter().getCount());
        assertEquals("Recharge Card", recharge.getListView().getAdapter().getItem(0));
        assertFalse(server.log.toString().contains("purchase/channelPackage"));
        assertEquals(0, server.data.getAsJsonArray("purchases").size());
    }

    @Test
    public void moviePackageIsBoughtFromTheWallet() throws Exception {
        Activity movies = moreRow(signedIn("500.0"), 3);
        assertEquals(MoviesPackageActivity.class, movies.getClass());
        tapRow(movies.findViewById(R.id.subscription_recycler), 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.copun_confirm).performClick();
        settle();
        JsonObject purchase = lastPurchase();
        assertEquals("movie_package 11 day", purchase.get("type").getAsString() + " " + purchase.get("id") + " " + purchase.get("time_span").getAsString());
        // The first movie subscription row takes 500.0 down to 470.0.
        assertEquals("470.0", account().get("user_balance").getAsString());
        assertEquals("470.0", user().getUserBalance());
    }

    @Test
    public void rechargeCardIsCreditedOnce() throws Exception {
        Activity card = recharge(signedIn("500.0"), 0);
        assertEquals(RechargeCardActivity.class, card.getClass());
        // The 13-digit number is refused on the screen before any request, since the log has no
        // scratch-card call. The 14-digit number goes through.
        submitCard(card, "1111222233334");
        assertTrue(hasText(card, "Invalid Card Number."));
        assertFalse(server.log.toString().contains("scratch-card"));
        submitCard(card, "11112222333344");
        // The card adds NRs 200, taking 500.0 to 700.0. Using the same card again is refused, and
        // the balance stays 700.0.
        assertTrue(hasText(card, "recharged with NRs 200"));
        assertEquals("700.0", user().getUserBalance());
        submitCard(card, "11112222333344");
        assertTrue(hasText(card, "This recharge card has already been used."));
        assertEquals("700.0", account().get("user_balance").getAsString());
    }

    @Test
    public void esewaUnpaidIsReportedAndPaidIsCreditedOncePerReference() throws Exception {
        Activity esewa = recharge(signedIn("500.0"), 1);
        assertEquals(EsewaActivity.class, esewa.getClass());
        // 40 is below the minimum of 50, so no SDK screen starts. With paidResult still null, 100
        // ends as a cancelled payment.
        pay(esewa, "40");
        assertTrue(hasText(esewa, "Amount must be atleast 50"));
        pay(esewa, "100");
        assertTrue(hasText(esewa, "Your transaction has been cancelled."));
        // With a paid result carrying reference REF-1, the next payment of 100 is credited, from
        // 500.0 to 600.0. Paying again with the same reference is reported as unverified, and the
        // balance stays 600.0.
        ReflectionHelpers.setStaticField(Class.forName(ESEWA), "paidResult", "{\"transactionDetails\":{\"referenceId\":\"REF-1\"}}");
        pay(esewa, "100");
        assertTrue(hasText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "NRs 100 has been added"));
        assertEquals("600.0", user().getUserBalance());
        pay(esewa, "100");
        assertTrue(hasText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "couldn't verify your transaction. Please note your transaction ID (REF-1)"));
        assertEquals("600.0", account().get("user_balance").getAsString());
    }

    @Test
    public void webTopUpOpensTheFormAndRefreshesTheBalance() throws Exception {
        Activity topUp = recharge(signedIn("500.0"), 2);
        assertEquals(TopUpActivity.class, topUp.getClass());
        WebView web = topUp.findViewById(R.id.webView);
        String url = shadowOf(web).getLastLoadedUrl();
        assertEquals(server.url() + "api/v3/paymentForm/?payment_method=card", url);
        // Fetches the loaded URL over a plain connection with the same extra headers the WebView
        // sent, to check that the server serves the card form to this session.
        HttpURLConnection form = (HttpURLConnection) new URL(url).openConnection();
        for (Map.Entry<String, String> header : shadowOf(web).getLastAdditionalHttpHeaders().entrySet()) {
            form.setRequestProperty(header.getKey(), header.getValue());
        }
        try (InputStream in = form.getInputStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("Top up by Debit/Credit Card"));
        }
        // The balance changes on the server only. Reporting three page finishes and then settling
        // must bring 800.0 into Realm.
        account().addProperty("user_balance", "800.0");
        for (int page = 0; page < 3; page++) {
            shadowOf(web).getWebViewClient().onPageFinished(web, url);
        }
        settle();
        assertEquals("800.0", user().getUserBalance());
    }

    @Test
    public void pullToRefreshShowsTheServerBalance() throws Exception {
        Activity main = signedIn("500.0");
        account().addProperty("user_balance", "650.0");
        SwipeRefreshLayout pull = main.findViewById(R.id.pullToRefresh);
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(pull, "mListener")).onRefresh();
        settle();
        assertEquals("NRs 650.0", ((TextView) main.findViewById(R.id.nav_balance)).getText().toString());
        assertEquals("650.0", user().getUserBalance());
    }

    private Activity signedIn(String balance) throws Exception {
        // Writes the balance to the first server user before signing in, so the session starts
        // with that balance.
        account().addProperty("user_balance", balance);
        seenFirstRun();
        signIn("sita@example.org");
        return launch();
    }

    private JsonObject account() {
        // The first entry of the server's users is the account every test here signs in with.
        return server.data.getAsJsonArray("users").get(0).getAsJsonObject();
    }

    private User user() {
        // The first stored User is the signed-in account, since every test here signs in with one
        // account.
        return realm.where(User.class).findFirst();
    }

    private JsonObject lastPurchase() {
        return server.data.getAsJsonArray("purchases").get(server.data.getAsJsonArray("purchases").size() - 1).getAsJsonObject();
    }

    private void openMore(Activity main) throws Exception {
        main.findViewById(R.id.menu).performClick();
        settle();
    }

    /**
     * Row 2 of the More list opens the package screen, and row 3 opens the movie packages.
     */
    private Activity moreRow(Activity main, int row) throws Exception {
        openMore(main);
        tapRow(main.findViewById(R.id.menu_list), row);
        return next(main);
    }

    /**
     * Opens More, taps the recharge button and picks list item choice: 0 is the card, 1 the SDK
     * payment and 2 the web top-up.
     */
    private Activity recharge(Activity main, int choice) throws Exception {
        openMore(main);
        main.findViewById(R.id.recharge_btn).performClick();
        settle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        shadowOf(dialog.getListView()).performItemClick(choice);
        return next(main);
    }


    private void redeem(Dialog dialog, String code) throws Exception {
        ((EditText) dialog.findViewById(R.id.edit_redeem)).setText(code);
        dialog.findViewById(R.id.reedem_button).performClick();
        settle();
    }

    private void submitCard(Activity card, String pin) throws Exception {
        ((EditText) card.findViewById(R.id.pin_number_et)).setText(pin);
        card.findViewById(R.id.submit_button).performClick();
        settle();
    }

    /** Types the amount, pays, lets the eSewa screen answer and hands its answer back. */
    private void pay(Activity esewa, String amount) throws Exception {
        ((EditText) esewa.findViewById(R.id.topup_amount)).setText(amount);
        esewa.findViewById(R.id.pay_btn).performClick();
        settle();
        // This is null when the app started no SDK screen, as for an amount below the minimum, and
        // then nothing is handed back.
        ShadowActivity.IntentForResult sdk = shadowOf(esewa).getNextStartedActivityForResult();
        if (sdk != null) {
            // The SDK screen is built from the very intent the app sent, and its result code and
            // data are returned to the app's screen, so the app's onActivityResult runs as it
            // would on a device.
            Activity payment = Robolectric.buildActivity((Class<? extends Activity>) Class.forName(ESEWA), sdk.intent).setup().get();
            shadowOf(esewa).receiveResult(sdk.intent, shadowOf(payment).getResultCode(), shadowOf(payment).getResultIntent());
            settle();
        }
    }

    /**
     * Searches the activity's decor view through the overload that takes a View.
     */
    private boolean hasText(Activity activity, String text) {
        return hasText(activity.getWindow().getDecorView(), text);
    }
}
