package com.caltelix.nettv.nettvapp;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.caltelix.nettv.nettvapp.ott.entity.User;
import com.caltelix.nettv.nettvapp.start.Start;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.squareup.picasso.Picasso;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import io.realm.Realm;
import stubserver.BackendServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Runs each test against its own backend stand-in on a free port, with an empty store, and drives
 * screens the way the app starts them.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ScreenTestBase {
    protected BackendServer server;
    protected Realm realm;

    @Before
    public void startServer() throws Exception {
        server = new BackendServer().start(0);
        System.setProperty("nettv.server", server.url());
        Start.Launch.startProviders();
        realm = Realm.getDefaultInstance();
        realm.executeTransaction(r -> r.deleteAll());
        // The ad SDK's advertising-id lookup binds a Play services service; Robolectric would connect it with a null binder.
        shadowOf(RuntimeEnvironment.getApplication()).declareActionUnbindable("com.google.android.gms.ads.identifier.service.START");
        // ButterKnife's click debounce is static and re-enabled by a post that an earlier test's looper may have dropped.
        org.robolectric.util.ReflectionHelpers.setStaticField(butterknife.internal.DebouncingOnClickListener.class, "enabled", true);
        freshAdLibrary();
    }

    /** The ad library and the application keep the last ad unit status and grid ads in statics, as for a new process. */
    private static void freshAdLibrary() {
        com.caltelix.nitvadnetwork.nitvad.NettvAdUtil.statusCheck = true;
        org.robolectric.util.ReflectionHelpers.setStaticField(com.caltelix.nitvadnetwork.nitvad.NettvAdUtil.class, "adStatus", null);
        MainApplication.nitvGridAds = null;
        MainApplication.nitvGridLargeAds = null;
    }

    @After
    public void stopServer() throws Exception {
        server.stop();
        // MainApplication sets Picasso's singleton once per application; each test has a new one.
        Field singleton = Picasso.class.getDeclaredField("singleton");
        singleton.setAccessible(true);
        singleton.set(null, null);
        // EventBus's default instance is static: an earlier test's screens would still get this test's events.
        org.robolectric.util.ReflectionHelpers.setStaticField(org.greenrobot.eventbus.EventBus.class, "defaultInstance", null);
    }

    /** Starts the launcher activity and follows the activities it starts; returns the one showing. */
    protected Activity launch() throws Exception {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        return Start.Launch.follow(launcher, 800);
    }

    /** Marks the first-run slides as seen, so the launch goes on to the main screen. */
    protected void seenFirstRun() {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .edit().putBoolean("FIRSTRUN", false).commit();
    }

    /** Stores the server's account with this email as the signed-in user, with a token the server issued. */
    protected User signIn(String email) {
        JsonObject account = null;
        for (int i = 0; i < server.data.getAsJsonArray("users").size(); i++) {
            JsonObject candidate = server.data.getAsJsonArray("users").get(i).getAsJsonObject();
            if (candidate.get("user_email").getAsString().equals(email)) {
                account = candidate;
            }
        }
        JsonObject view = account.deepCopy();
        view.remove("password");
        view.addProperty("token", server.issueToken(account));
        User user = new Gson().fromJson(view, User.class);
        user.setLoggedin(true);
        realm.executeTransaction(r -> r.insertOrUpdate(user));
        return user;
    }

    /** Lets background work finish and the main looper run what it posted. */
    protected void settle() throws Exception {
        for (int i = 0; i < 10 || Start.Launch.busy() && i < 200; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
        }
    }

    /** Follows the activities started since the last call; returns the one showing, or current if none started. */
    protected Activity next(Activity current) throws Exception {
        settle();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return started == null ? current : Start.Launch.follow(started, 800);
    }

    /** A finger tap on a row of a list that reports taps through a touch listener (RecyclerItemClickListener). */
    protected void tapRow(RecyclerView list, int row) throws Exception {
        list.scrollToPosition(row);
        settle();
        View child = list.findViewHolderForAdapterPosition(row).itemView;
        float x = child.getLeft() + child.getWidth() / 2f, y = child.getTop() + child.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        settle();
    }

    /** Whether the view or one of its descendants is a text view whose text contains text. */
    protected static boolean hasText(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (hasText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
