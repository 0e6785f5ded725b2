package com.caltelix.nettv.nettvapp.start;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import stubserver.BackendServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part of a start: serves the backend stand-in on this machine, starts the launcher
 * activity that the manifest names under Robolectric, follows the activities it starts until the
 * network work is done, then prints the activity showing and saves a screenshot of it.
 */
public class Start {

    public static void main(String[] args) throws Exception {
        BackendServer server = new BackendServer().start(Integer.getInteger("server.port", 8080));
        System.setProperty("nettv.server", server.url());
        Result result = new JUnitCore().run(Launch.class);
        result.getFailures().forEach(failure -> System.out.println(failure.getTrace()));
        server.stop();
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public static class Launch {

        @Test
        public void launch() throws Exception {
            startProviders();
            Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                    .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
            Activity showing = follow(launcher, 2000);
            System.out.println("showing: " + showing.getClass().getName());
            View decor = showing.getWindow().getDecorView();
            Bitmap bitmap = Bitmap.createBitmap(Math.max(decor.getWidth(), 1), Math.max(decor.getHeight(), 1), Bitmap.Config.ARGB_8888);
            decor.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream(System.getProperty("screenshot", "target/start-screen.png"))) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("screenshot: " + System.getProperty("screenshot", "target/start-screen.png"));
        }

        /** A device creates Facebook's init provider when the process starts; Robolectric only when it is first asked for. */
        public static void startProviders() {
            RuntimeEnvironment.getApplication().getContentResolver()
                    .acquireContentProviderClient("com.caltelix.nettv.nettvapp.FacebookInitProvider").close();
        }

        /** Starts the intent's activity and each one it starts in turn, until none starts for quietMillis. */
        public static Activity follow(Intent intent, long quietMillis) throws Exception {
            Activity current = start(intent);
            long quietSince = System.currentTimeMillis();
            while (System.currentTimeMillis() - quietSince < quietMillis) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
                if (busy()) {
                    quietSince = System.currentTimeMillis();
                }
                Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                if (next != null && next.getComponent() != null) {
                    current = start(next);
                    quietSince = System.currentTimeMillis();
                }
            }
            return current;
        }

        /** Whether a background thread of the app (RxJava's io pool) is running, e.g. waiting for a reply. */
        public static boolean busy() {
            for (Thread thread : Thread.getAllStackTraces().keySet()) {
                if (thread.getName().startsWith("RxCachedThreadScheduler") && thread.getState() == Thread.State.RUNNABLE) {
                    return true;
                }
            }
            return false;
        }

        @SuppressWarnings("unchecked")
        public static Activity start(Intent intent) throws Exception {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup().get();
        }
    }
}
