/*
 * Shows the test layout when the activity is created, and sets the same layout again on each
 * configuration change it receives, logging both events under the class's simple name.
 */
package com.caltelix.nettv.nettvapp;

import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

public class TestActivity extends AppCompatActivity {

    final String tag = this.getClass().getSimpleName();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d(tag, "onCreate: ");
        setContentView(R.layout.activity_test);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        Log.d(tag, "onConfigurationChanged: ");
        // Setting the layout again here rebuilds the view hierarchy, so the resources for the new
        // configuration are used; any state held only in the old views is lost.
        setContentView(R.layout.activity_test);
    }
}
