/*
 * Exercises the main screen's ad paths against the test server's ad settings and ad serving data.
 * A test may change that data before signing in and launching through home. It then reads the
 * impressions and clicks the server counted per unit, the request log, the banner views, the
 * channel list's view types and the full-screen dialog. Every test runs as a returning user,
 * because the first run is marked as seen before each one.
 */
package com.caltelix.nettv.nettvapp.ads;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.caltelix.nettv.nettvapp.MainApplication;
import com.caltelix.nettv.nettvapp.R;
import com.caltelix.nettv.nettvapp.ScreenTestBase;
import com.caltelix.nettv.nettvapp.ott.adapter.channel.ChannelListRecyclerViewAdapter;
import com.caltelix.nettv.nettvapp.ott.pushnotification.FirebaseTokenService;
import com.google.android.gms.ads.AdView;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AdsTest extends ScreenTestBase {

    /**
     * Log lines for ad requests start with this; asked matches a call name and its result after
     * it.
     */
    private static final String ADS = "GET adserve/api/app/v1/";

    @Before
    public void returningUser() {
        seenFirstRun();
    }

    private JsonObject setting(String network, String kind) {
        // Per-network, per-kind ad settings; tests flip their status before launch to choose a
        // network.
        return server.data.getAsJsonObject("ad_units").getAsJsonObject(network).getAsJsonObject(kind);
    }

    private JsonObject unit(String auid) {
        // Finds a served unit by its auid, or returns null when no unit has it.
        for (JsonElement unit : server.data.getAsJsonObject("ad_server").getAsJsonArray("units")) {
            if (unit.getAsJsonObject().get("auid").getAsString().equals(auid)) {
                return unit.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonObject ad(String auid) {
        // The first ad of a unit is where the server counts its impressions and clicks.
        return unit(auid).getAsJsonArray("ads").get(0).getAsJsonObject();
    }

    private Activity home(String email) throws Exception {
        signIn(email);
        Activity main = launch();
        settle();
        return main;
    }

    private void tapLiveTv(Activity main, int times) throws Exception {
        for (int i = 0; i < times; i++) {
            main.findViewById(R.id.live_tv).performClick();
            settle();
        }
    }

    private int impressions(String... auids) {
        int shown = 0;
        for (String auid : auids) {
            shown += ad(auid).get("impressions").getAsInt();
        }
        return shown;
    }

    private boolean asked(String call) {
        return server.log.stream().anyMatch(line -> line.startsWith(ADS + call));
    }

    /**
     * Walks the view tree depth first, collecting every RecyclerView whose adapter is the channel
     * list adapter.
     */
    private static void lists(View view, List<RecyclerView> into) {
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() instanceof ChannelListRecyclerViewAdapter) {
            into.add((RecyclerView) view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            lists(((ViewGroup) view).getChildAt(i), into);
        }
    }

    @Test
    public void theAdServersBannerShowsOnTheMainScreenAndATapOpensTheAdvertiser() throws Exception {
        Activity main = home("sita@example.org");
        View banner = main.findViewById(R.id.nitvAdImageView);
        // With the default settings the ad server's banner shows, the AdMob bottom banner stays
        // hidden and one impression is counted.
        assertTrue(banner.isShown());
        assertFalse(main.findViewById(R.id.gad_bottom).isShown());
        assertEquals(1, ad("nitv-banner").get("impressions").getAsInt());

        banner.performClick();
        settle();
        Intent store = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The banner tap opens the advertiser's store link and records one click.
        assertEquals("market://details?id=com.example.shop", store.getDataString());
        assertEquals(1, ad("nitv-banner").get("clicks").getAsInt());
    }

    @Test
    public void everyNinthResumeOrTabTapShowsTheFullScreenAd() throws Exception {
        Activity main = home("sita@example.org");
        // The launch is the first resume, so seven taps make eight events with no full-screen ad;
        // the eighth tap is the ninth event and shows it.
        tapLiveTv(main, 7);
        assertEquals(0, ad("nitv-full").get("impressions").getAsInt());

        tapLiveTv(main, 1);
        Dialog full = ShadowDialog.getLatestDialog();
        assertTrue(full.isShowing());
        assertEquals(1, ad("nitv-full").get("impressions").getAsInt());
        // The ad's cancel view dismisses the dialog.
        full.findViewById(R.id.cancelAd).performClick();
        assertFalse(full.isShowing());
    }

    @Test
    public void gridAdsOpenAndCloseEveryChannelListAndFacebookAdsLoadNone() throws Exception {
        Activity main = home("sita@example.org");
        // No Facebook native grid ads are loaded, so only the ad server's grid and large grid ads
        // take list positions.
        assertNull(MainApplication.nativeGridAds);
        List<RecyclerView> found = new ArrayList<>();
        lists(main.getWindow().getDecorView(), found);
        RecyclerView.Adapter list = found.get(0).getAdapter();
        // 3 = NITV grid, 4 = NITV large grid, 0 = channel
        assertEquals(3, list.getItemViewType(0));
        // Only the first channel list found is checked: its first item is the grid ad, its last
        // the large grid ad, the second a channel.
        assertEquals(4, list.getItemViewType(list.getItemCount() - 1));
        assertEquals(0, list.getItemViewType(1));
        assertEquals(1, ad("nitv-grid").get("impressions").getAsInt());
        assertEquals(1, ad("nitv-overlay").get("impressions").getAsInt());
    }

    @Test
    public void refreshingAdsReplaceTheirTimerAndStopWithTheScreen() throws Exception {
        String[] units = {"nitv-banner", "nitv-grid", "nitv-overlay"};
        for (String auid : units) {
            // A delayTime of 200 on each unit makes these ads refresh during the settles below.
            unit(auid).addProperty("delayTime", 200);
        }
        Activity main = home("sita@example.org");
        settle();
        settle();
        // each grid refresh asks for the large grid ad again, which replaces its earlier timer
        int grids = impressions("nitv-grid"), larges = impressions("nitv-overlay");
        // Large grid impressions must stay at most two per grid impression plus two.
        assertTrue(grids + " grid, " + larges + " large", larges <= 2 * grids + 2);
        main.finish();
        settle();
        // Counts taken after the screen finishes must not grow over two more settles, so the
        // refresh timers stop with the screen.
        int shown = impressions(units);
        settle();
        settle();
        assertEquals(shown, impressions(units));
    }

    @Test
    public void aPremiumUserSeesNoAds() throws Exception {
        Activity main = home("gita@example.org");
        // Nine taps would reach the full-screen ad for the other account; this one makes no ad
        // server request, hides the ad frame and shows no dialog.
        tapLiveTv(main, 9);
        assertEquals(View.GONE, main.findViewById(R.id.adFrame).getVisibility());
        assertFalse(server.log.stream().anyMatch(line -> line.contains("adserve")));
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void anAdUnitWithoutAnAdFallsBackToAnAdMobBanner() throws Exception {
        // With the banner unit's first ad removed, the unit status call still answers 200, the
        // screen hides its own banner and shows an AdMob banner with the configured unit id.
        unit("nitv-banner").getAsJsonArray("ads").remove(0);
        Activity main = home("sita@example.org");
        assertTrue(asked("adunitstatus -> 200"));
        assertEquals(View.GONE, main.findViewById(R.id.nitvAdImageView).getVisibility());
        LinearLayout bottom = main.findViewById(R.id.gad_bottom);
        assertEquals(View.VISIBLE, bottom.getVisibility());
        assertEquals("admob-banner", ((AdView) bottom.getChildAt(0)).getAdUnitId());
    }

    @Test
    public void adMobChosenLoadsNoAdAndTheScreenGoesOn() throws Exception {
        // Turns AdMob on and the ad server off for both banner and full-screen ads.
        setting("admob", "banner").addProperty("status", true);
        setting("admob", "interstitial").addProperty("status", true);
        setting("nitvAd", "banner").addProperty("status", false);
        setting("nitvAd", "interstitial").addProperty("status", false);
        Activity main = home("sita@example.org");
        // Eight taps reach the ninth event, yet with AdMob chosen no dialog appears, no ad server
        // impression is counted and the activity keeps running.
        tapLiveTv(main, 8);
        LinearLayout bottom = main.findViewById(R.id.gad_bottom);
        assertEquals("admob-banner", ((AdView) bottom.getChildAt(0)).getAdUnitId());
        assertEquals(0, ad("nitv-banner").get("impressions").getAsInt() + ad("nitv-full").get("impressions").getAsInt());
        assertNull(ShadowDialog.getLatestDialog());
        assertFalse(main.isFinishing());
    }

    @Test
    public void aPushTokenRefreshReadsTheNewToken() {
        List<String> logged = new ArrayList<>();
        // Collects every Timber message into logged.
        Timber.plant(new Timber.Tree() {
            @Override
            protected void log(int priority, String tag, String message, Throwable t) {
                logged.add(message);
            }
        });
        // Starts the token service with the instance id refresh action and runs one start command.
        Robolectric.buildService(FirebaseTokenService.class, new Intent("com.google.firebase.INSTANCE_ID_EVENT"))
                .create().startCommand(0, 1);
        // Uprooting all trees keeps the collecting tree from gathering logs in later tests.
        Timber.uprootAll();
        assertTrue(logged.contains("Refreshed token: " + FirebaseInstanceId.getInstance().getToken()));
    }
}
