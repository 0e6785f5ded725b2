/*
 * Checks the two startup paths against the stub backend's request log and against the activity
 * left showing.
 */
package com.caltelix.nettv.nettvapp;

import android.app.Activity;

import com.caltelix.nettv.nettvapp.ott.ProductToolActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class LaunchTest extends ScreenTestBase {

    @Test
    public void freshLaunchChecksTheVersionThenShowsTheFirstRunSlides() throws Exception {
        Activity showing = launch();
        // Log entries take the form "METHOD path -> status", so a missing call or a non-200 reply
        // fails the assertion.
        assertTrue(server.log.contains("GET api/v3/version-check -> 200"));
        assertEquals(ProductToolActivity.class, showing.getClass());
    }

    @Test
    public void signedInLaunchRevalidatesAndOpensTheMainScreen() throws Exception {
        // Both the preference flag and a stored user must be in place before launch; otherwise the
        // first-run slides show instead.
        seenFirstRun();
        signIn("sita@example.org");
        Activity showing = launch();
        assertTrue(server.log.contains("GET api/v3.1/validateLogin -> 200"));
        assertTrue(server.log.contains("GET api/v3/users/admob -> 200"));
        assertEquals(MainActivity.class, showing.getClass());
    }
}
