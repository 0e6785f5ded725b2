package com.caltelix.nettv.nettvapp.ott;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

/**
 * Shown instead of the app on Android versions it does not support.
 */
public class UnsupportedVersion extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView message = new TextView(this);
        message.setText("This version of Android is not supported.");
        setContentView(message);
    }
}
