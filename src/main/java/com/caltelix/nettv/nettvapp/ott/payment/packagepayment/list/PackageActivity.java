/*
 * Shows a two-tab package screen, channel packages then movie packages, using a pager whose
 * adapter builds a new fragment per tab and passes it its position in a "tabPos" argument.
 * onCreate wires the pager and tabs. When the network check fails, it shows an indefinite snackbar
 * whose Retry restarts the app from the splash screen. onPause records a timestamp in the shared
 * application object, and onResume compares against it to decide whether to restart from the
 * splash screen. Back always routes to MainActivity rather than popping the back stack.
 */
package com.caltelix.nettv.nettvapp.ott.payment.packagepayment.list;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caltelix.nettv.nettvapp.MainActivity;
import com.caltelix.nettv.nettvapp.MainApplication;
import com.caltelix.nettv.nettvapp.R;
import com.caltelix.nettv.nettvapp.ott.splash.SplashScreenActivity;
import com.caltelix.nettv.nettvapp.ott.utils.CheckNetworkType;
import com.caltelix.nettv.nettvapp.ott.utils.CustomViewPager;
import com.caltelix.nettv.nettvapp.ott.utils.SmartFragmentStatePagerAdapter;

import java.util.ArrayList;

import timber.log.Timber;

public class PackageActivity extends AppCompatActivity {

    final String TAG = getClass().getSimpleName();

    @BindView(R.id.back_btn)
    ImageView backBtn;

    @BindView(R.id.tab_layout)
    TabLayout tabLayout;

    @BindView(R.id.view_pager)
    CustomViewPager viewPager;

    /**
     * Created in onCreate and, when online, replaced by a second instance over the same title
     * list.
     */
    ViewPagerAdapter viewPagerAdapter;
    /**
     * Its order fixes the tabs: getCount returns its size and getPageTitle reads titles by
     * position, so an extra entry adds a tab, which getItem would fill with a movie fragment.
     */
    ArrayList<String> packageTitlesList = new ArrayList<>();
    /**
     * Written by getItem each time the adapter builds a page, so it holds the position of the last
     * page built; with both pages kept alive from the start, that need not be the tab on screen.
     */
    int currentTabPos;
    private MainApplication mainApplication;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_package);
        ButterKnife.bind(this);

        // Getting the mainApplication class instance
        mainApplication = (MainApplication) getApplicationContext();

        // Exit full screen
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        packageTitlesList.add("Channels");
        packageTitlesList.add("Movies");

        viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), packageTitlesList);
        viewPager.setAdapter(viewPagerAdapter);
        // A limit of 2 covers every other page of this two-page pager, so neither fragment is
        // destroyed and rebuilt while switching tabs.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setPagingEnabled(false);
        // Keeps the tab indicator in step with pager page changes; setupWithViewPager then builds
        // the tabs from the adapter's page titles.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));

        tabLayout.setupWithViewPager(viewPager);

        // The pager is wired before this check, so the tabs exist even offline; the check only
        // decides between rebinding the pager and showing the snackbar.
        if (new CheckNetworkType(PackageActivity.this).isOnline()) {
            viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), packageTitlesList);
            viewPager.setAdapter(viewPagerAdapter);

            viewPager.setOffscreenPageLimit(2);
            viewPager.setPagingEnabled(false);
            viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));

            tabLayout.setupWithViewPager(viewPager);
        } else {
            Snackbar.make(findViewById(android.R.id.content), "No Internet Connection!", Snackbar.LENGTH_INDEFINITE)
                    .setAction("Retry", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Retry restarts from the splash screen and finishes this screen, so
                            // the connection check reruns on a new launch instead of in this
                            // activity.
                            Intent reLaunchIntent = new Intent(PackageActivity.this, SplashScreenActivity.class);
                            reLaunchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            reLaunchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(reLaunchIntent);
                            finish();
                        }
                    }).show();


        }

        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    protected void onDestroy() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // On versions 5.0 and above, release this activity instance
            releaseInstance();
        }

        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stored on the application object, not on this activity, so the time is kept until the
        // matching onResume reads it.
        mainApplication.setBackgroundTimeOutForUpdate(System.currentTimeMillis());
        Timber.d("onPause: " + mainApplication.getBackgroundTimeOutForUpdate());

    }

    @Override
    protected void onResume() {
        super.onResume();

        // Elapsed time since the last recorded pause; e.g. paused at 1,000,000 ms and resumed at
        // 1,015,000 ms gives 15,000 ms, which restarts the app only if it exceeds
        // timeInBackgroungForRestart.
        if (System.currentTimeMillis() - mainApplication.getBackgroundTimeOutForUpdate() > mainApplication.timeInBackgroungForRestart) {
            Timber.d("onResume:" + "inbackground more than 10 secs");
            Intent restartAppIntent = new Intent(this, SplashScreenActivity.class);
            // CLEAR_TASK together with NEW_TASK empties the current task, so the splash screen
            // becomes its only activity.
            restartAppIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(restartAppIntent);
            finish();
        } else {
            Timber.d("onResume: " + "not in background");
        }
    }

    @Override
    public void onBackPressed() {
        // Back never returns to whatever was below this screen; it brings MainActivity forward
        // with "position" 0, clears activities above it, and finishes this one.
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("position", 0);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    private class ViewPagerAdapter extends SmartFragmentStatePagerAdapter {
        final String TAG = getClass().getSimpleName();
        ArrayList<String> packageTitlesList;

        public ViewPagerAdapter(FragmentManager fragmentManager, ArrayList<String> packageTitlesList) {
            super(fragmentManager);
            this.packageTitlesList = packageTitlesList;
        }

        @Override
        public int getCount() {
            return packageTitlesList.size();
        }

        @Override
        public Fragment getItem(int position) {
            Log.d(TAG, "getItem: ");
            Fragment fragment;

            // Position 0 gives the channel fragment and every other position the movie fragment.
            if (position == 0) {
                fragment = new ChannelPackageFragment();
            } else {
                fragment = new MoviePackageFragment();
            }

            currentTabPos = position;

            Bundle bundle = new Bundle();
            bundle.putInt("tabPos", position);
            fragment.setArguments(bundle);

            return fragment;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Positions come from the pager and must lie within the title list, or get throws.
            return packageTitlesList.get(position);
        }
    }
}
