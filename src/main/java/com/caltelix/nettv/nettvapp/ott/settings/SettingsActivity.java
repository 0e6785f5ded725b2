/*
 * Hosts SettingFragment in the settings container, adding it only on a first launch so a recreated
 * activity keeps the fragment the framework restored rather than stacking a new one.
 */
package com.caltelix.nettv.nettvapp.ott.settings;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.caltelix.nettv.nettvapp.R;

/**
 * Settings opened from the More menu: hosts SettingFragment.
 */
public class SettingsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.settings_container, new SettingFragment()).commit();
        }
    }
}
