package com.caltelix.nettv.nettvapp;

import android.app.Activity;
import android.content.Intent;

import com.caltelix.nettv.nettvapp.start.Start;
import com.squareup.picasso.Picasso;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import io.realm.Realm;
import stubserver.BackendServer;

/**
 * Runs each test against its own backend stand-in on a free port, with an empty store, and drives
 * screens the way the app starts them.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ScreenTestBase {
    protected BackendServer server;

    @Before
    public void startServer() throws Exception {
        server = new BackendServer().start(0);
        System.setProperty("nettv.server", server.url());
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(r -> r.deleteAll());
    }

    @After
    public void stopServer() throws Exception {
        server.stop();
        // MainApplication sets Picasso's singleton once per application; each test has a new one.
        Field singleton = Picasso.class.getDeclaredField("singleton");
        singleton.setAccessible(true);
        singleton.set(null, null);
    }

    /** Starts the launcher activity and follows the activities it starts; returns the one showing. */
    protected Activity launch() throws Exception {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        return Start.Launch.follow(launcher, 800);
    }
}
