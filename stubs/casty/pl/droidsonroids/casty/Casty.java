// Stand-in for the Casty casting library: casting is not rebuilt; this lets the app's code run.
package pl.droidsonroids.casty;

import android.app.Activity;

public class Casty {

    public static Casty create(Activity activity) {
        return new Casty();
    }

    public Casty withMiniController() {
        return this;
    }
}
