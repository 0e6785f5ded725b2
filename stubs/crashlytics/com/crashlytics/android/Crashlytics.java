// Stand-in for the Crashlytics/Fabric SDK: crash reporting is not rebuilt; this lets the app's code run.
package com.crashlytics.android;

public class Crashlytics {
}
