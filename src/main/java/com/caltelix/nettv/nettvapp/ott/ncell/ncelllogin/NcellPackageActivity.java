/*
 * Screen listing operator packages for users who logged in through Ncell or SmartCell, shown as
 * two tabs: channel packages and movie packages. It reads the stored user from Realm to set the
 * header, builds the pager only when the device is online, and offers a retry through the splash
 * screen otherwise. Pause and resume share a timestamp in MainApplication: a long enough stay in
 * the background restarts the app from the splash screen. Back always returns to MainActivity.
 */
package com.caltelix.nettv.nettvapp.ott.ncell.ncelllogin;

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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caltelix.nettv.nettvapp.MainActivity;
import com.caltelix.nettv.nettvapp.MainApplication;
import com.caltelix.nettv.nettvapp.R;
import com.caltelix.nettv.nettvapp.ott.entity.User;
import com.caltelix.nettv.nettvapp.ott.ncell.ncelllogin.ncellpackage.NcellChannelPackageFragment;
import com.caltelix.nettv.nettvapp.ott.payment.packagepayment.list.MoviePackageFragment;
import com.caltelix.nettv.nettvapp.ott.realmoperations.RealmRead;
import com.caltelix.nettv.nettvapp.ott.splash.SplashScreenActivity;
import com.caltelix.nettv.nettvapp.ott.utils.CheckNetworkType;
import com.caltelix.nettv.nettvapp.ott.utils.CustomViewPager;
import com.caltelix.nettv.nettvapp.ott.utils.LinkConfig;
import com.caltelix.nettv.nettvapp.ott.utils.SmartFragmentStatePagerAdapter;

import io.realm.Realm;

import java.util.ArrayList;

import timber.log.Timber;

public class NcellPackageActivity extends AppCompatActivity {

    @BindView(R.id.tab_layout) TabLayout tabLayout;
    @BindView(R.id.view_pager) CustomViewPager viewPager;
    @BindView(R.id.back_btn) ImageView backBtn;
    @BindView(R.id.package_name)
    TextView packageName;

    ViewPagerAdapter viewPagerAdapter;
    final String TAG = getClass().getSimpleName();
    ArrayList<String> packageTitlesList = new ArrayList<>();
    /**
     * Opened in onCreate and closed in onDestroy, so the user read from it is only valid in
     * between.
     */
    Realm realm;
    User user;
    /**
     * Set by the adapter to the last position it built a fragment for, then passed to that
     * fragment as the tabPos argument.
     */
    int currentTabPos;
    private MainApplication mainApplication;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_package);
        ButterKnife.bind(this);

        mainApplication = (MainApplication) getApplicationContext();

        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        realm = Realm.getDefaultInstance();
        user = RealmRead.findUser(realm);

        // Only a stored type equal to LOGIN_SMARTCELL, ignoring case, shows the SmartCell title.
        // Every other type, including the Ncell type set at OTP login, shows the Ncell title.
        if (user.getUserType().equalsIgnoreCase(LinkConfig.LOGIN_SMARTCELL)) {
            packageName.setText("SmartCell Packages");
        } else {
            packageName.setText("Ncell Packages");
        }

        // These two titles fix the tab count: getCount returns 2, position 0 becomes the channel
        // fragment and position 1 the movie fragment.
        packageTitlesList.add("Channels");
        packageTitlesList.add("Movies");

        viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), packageTitlesList);
        viewPager.setAdapter(viewPagerAdapter);
        // A limit of 2 keeps both pages alive, so switching tabs does not rebuild a fragment.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setPagingEnabled(false);
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.setupWithViewPager(viewPager);

        // When online, the adapter and tab wiring are built again. Offline, the pager keeps the
        // adapter set just above.
        if (new CheckNetworkType(NcellPackageActivity.this).isOnline()) {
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
                        public void onClick(View v) {
                            // Retry restarts from the splash screen in a cleared task instead of
                            // reloading this screen.
                            Intent intent = new Intent(NcellPackageActivity.this, SplashScreenActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                            finish();
                        }
                    })
                    .show();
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
        // Activity.releaseInstance only exists from API 21, hence the version check.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            releaseInstance();
        }
        realm.close();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Records when the screen left the foreground, for onResume to compare against.
        mainApplication.setBackgroundTimeOutForUpdate(System.currentTimeMillis());
        Timber.d("onPause: " + mainApplication.getBackgroundTimeOutForUpdate());

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Example: with a pause stamped at time t and a return at t plus more than
        // timeInBackgroungForRestart milliseconds, the app restarts from the splash screen and
        // this screen finishes.
        if ((System.currentTimeMillis() - mainApplication.getBackgroundTimeOutForUpdate() > mainApplication.timeInBackgroungForRestart)) {
            Timber.d("onResume:inbackground more than 10 secs");
            Intent intent = new Intent(NcellPackageActivity.this, SplashScreenActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            finish();
        }else {
            Timber.d("onResume: not in background");
        }

    }

    @Override
    public void onBackPressed() {
        // Back ignores the activity stack and opens MainActivity at position 0, clearing any
        // activities above it.
        Intent intent = new Intent(NcellPackageActivity.this, MainActivity.class);
        intent.putExtra("position", 0);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    /**
     * Builds the tab fragments from the shared title list. The title at each position is the tab
     * label.
     */
    private class ViewPagerAdapter extends SmartFragmentStatePagerAdapter {

        final String TAG = getClass().getSimpleName();
        ArrayList<String> packageTitlesList;

        public ViewPagerAdapter(FragmentManager fm, ArrayList<String> packageTitlesList) {
            super(fm);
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

            // Any position other than 0 gets the movie package fragment, so adding a third title
            // would show a second movie tab.
            if (position == 0) {
                fragment = new NcellChannelPackageFragment();
            } else {
                fragment = new MoviePackageFragment();
            }
            currentTabPos = position;

            Bundle bundle = new Bundle();
            bundle.putInt("tabPos", currentTabPos);
            fragment.setArguments(bundle);

            return fragment;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return packageTitlesList.get(position);
        }
    }
}
