// Stand-in for the Crashlytics/Fabric SDK: crash reporting is not rebuilt; this lets the app's code run.
package io.fabric.sdk.android;

import android.content.Context;

import com.crashlytics.android.Crashlytics;

public class Fabric {

    public static void with(Context context, Crashlytics... kits) {
    }
}
