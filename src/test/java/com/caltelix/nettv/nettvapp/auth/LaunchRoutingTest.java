/*
 * Drives the app from its launcher entry and checks where each start ends up. Before launching,
 * each test changes the fake server's data, the network state or the stored session. It then
 * asserts on the resulting activity, the request lines in server.log, toasts and dialogs.
 * launchWith adds one extra to the package's own launcher intent to reach the multi-login route.
 * The exit test swaps the JVM security manager so that the app's process exit becomes a catchable
 * exception.
 */
package com.caltelix.nettv.nettvapp.auth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.caltelix.nettv.nettvapp.MainActivity;
import com.caltelix.nettv.nettvapp.MultiLoginActivity;
import com.caltelix.nettv.nettvapp.R;
import com.caltelix.nettv.nettvapp.ott.entity.User;
import com.caltelix.nettv.nettvapp.ott.login.LoginActivity;
import com.caltelix.nettv.nettvapp.ott.splash.SplashScreenActivity;
import com.caltelix.nettv.nettvapp.start.Start;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.security.Permission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LaunchRoutingTest extends AuthScreens {

    @Test
    public void revokedTokenClearsTheSessionAndOpensTheChooser() throws Exception {
        User user = signIn("gita@example.com");
        user.setToken("revoked");
        // insertOrUpdate replaces the stored copy of this user, so the launch reads the revoked
        // token rather than the one signIn stored.
        realm.executeTransaction(r -> r.insertOrUpdate(user));
        assertEquals(LoginActivity.class, launch().getClass());
        assertTrue(server.log.contains("GET api/v3.1/validateLogin -> 401"));
        assertEquals("Your session has been expired.", ShadowToast.getTextOfLatestToast());
        // A 401 must do more than show a toast: no stored user may remain.
        assertNull(storedUser());
    }

    @Test
    public void offlineLaunchOpensTheMainScreen() throws Exception {
        seenFirstRun();
        signIn("gita@example.com");
        ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network is how the shadow reports no connection. The launch must then
        // reach the main screen without sending the version check at all.
        shadowOf(network).setActiveNetworkInfo(null);
        assertEquals(MainActivity.class, launch().getClass());
        assertFalse(server.log.stream().anyMatch(line -> line.startsWith("GET api/v3/version-check")));
    }

    @Test
    public void failedAdSettingsOfferARetry() throws Exception {
        seenFirstRun();
        signIn("gita@example.com");
        // Saved so the real ad units can be put back before the retry.
        JsonElement adUnits = server.data.get("ad_units");
        // a reply the app cannot read fails the request, as a lost connection does
        server.data.addProperty("ad_units", "unreadable");
        Activity splash = launch();
        assertEquals(SplashScreenActivity.class, splash.getClass());
        // Restored before the tap, so the retry succeeds and the splash screen moves on.
        server.data.add("ad_units", adUnits);
        // The retry is the snackbar's action button, found by the design library's id.
        splash.findViewById(android.support.design.R.id.snackbar_action).performClick();
        assertEquals(MainActivity.class, next(splash).getClass());
    }

    @Test
    public void updateAvailableCanWaitTillLater() throws Exception {
        // Only latest is raised here, so the dialog also offers a negative button, and tapping it
        // lets the launch continue.
        server.data.getAsJsonObject("versions").getAsJsonObject("android").addProperty("latest", "9.0");
        seenFirstRun();
        signIn("gita@example.com");
        Activity splash = launch();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("UPDATE", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        assertEquals(MainActivity.class, next(splash).getClass());
    }

    @Test
    public void forcedUpdateOffersOnlyUpdate() throws Exception {
        JsonObject android = server.data.getAsJsonObject("versions").getAsJsonObject("android");
        android.addProperty("minimum", "9.0");
        android.addProperty("latest", "9.0");
        launch();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("UPDATE", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        // Raising minimum as well hides the negative button (GONE) rather than removing it, so its
        // visibility is what marks the update as forced.
        assertEquals(View.GONE, dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getVisibility());
    }

    @Test
    public void blockedCountryIsTold() throws Exception {
        // A false geoAccess in the version-check reply brings up the restriction dialog. Its title
        // is read from the appcompat alert title view.
        server.data.getAsJsonObject("version_check").addProperty("geoAccess", false);
        launch();
        TextView title = ShadowDialog.getLatestDialog().findViewById(android.support.v7.appcompat.R.id.alertTitle);
        assertEquals("Country Restricted", title.getText().toString());
    }

    @Test
    public void multiLoginReloginRevalidatesAndExitSignsOut() throws Exception {
        seenFirstRun();
        signIn("gita@example.com");
        Activity multi = launchWith("redirect", "multilogin");
        assertEquals(MultiLoginActivity.class, multi.getClass());
        assertEquals(MainActivity.class, click(multi, R.id.relogin).getClass());
        // The relogin must validate the session again, so the log holds two successful validations
        // at this point.
        assertEquals(2, server.log.stream().filter(line -> line.equals("GET api/v3.1/validateLogin -> 200")).count());

        multi = launchWith("redirect", "multilogin");
        // System.exit would end the test JVM. A security manager that vetoes only exits turns the
        // exit into a SecurityException, and the empty checkPermission lets every other check
        // pass, including restoring the old manager.
        SecurityManager before = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit");
            }
        });
        try {
            multi.findViewById(R.id.exit).performClick();
        } catch (SecurityException exit) {
            // Only the exit veto is expected here; any other SecurityException fails on its
            // message.
            assertEquals("exit", exit.getMessage());
        } finally {
            // Restored in finally, so later tests run without the veto even if the click throws
            // something else.
            System.setSecurityManager(before);
        }
        // The stored user must already be gone when the exit is attempted, because nothing in the
        // click handler after the exit call runs.
        assertNull(storedUser());
    }

    Activity launchWith(String key, String value) throws Exception {
        // Starts from the package's own launcher intent, so the extra arrives the way a real app
        // start carries it.
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        return Start.Launch.follow(launcher.putExtra(key, value), 800);
    }
}
