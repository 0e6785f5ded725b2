/*
 * Shows the signed-in user's channel packages as a swipeable pager of sub-fragments with a page
 * indicator. onCreate reads the user from Realm, builds a bearer header and asks
 * PackageListPresImpl for channel packages while touches are blocked. The presenter answers
 * through one of the PackageView callbacks, which lift the block and either fill the pager or show
 * the no-package text. A notification badge is kept in step with the count on MainApplication
 * through EventBus. After pacakgebought is called, both back paths restart the splash screen in a
 * cleared task instead of returning.
 */
package com.caltelix.nettv.nettvapp.ott.package_new_design;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caltelix.nettv.nettvapp.MainApplication;
import com.caltelix.nettv.nettvapp.R;
import com.caltelix.nettv.nettvapp.ott.entity.User;
import com.caltelix.nettv.nettvapp.ott.entity.payment.ChannelPackageData;
import com.caltelix.nettv.nettvapp.ott.entity.payment.MoviePackageData;
import com.caltelix.nettv.nettvapp.ott.notification.NotificationActivity;
import com.caltelix.nettv.nettvapp.ott.payment.packagepayment.PackageApiInterface;
import com.caltelix.nettv.nettvapp.ott.payment.packagepayment.list.PackageListPresImpl;
import com.caltelix.nettv.nettvapp.ott.realmoperations.RealmRead;
import com.caltelix.nettv.nettvapp.ott.splash.SplashScreenActivity;
import com.caltelix.nettv.nettvapp.ott.utils.CheckNetworkType;
import com.caltelix.nettv.nettvapp.ott.utils.LinkConfig;

import io.realm.Realm;

import me.relex.circleindicator.CircleIndicator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PackageNewDesignActivity extends AppCompatActivity implements PackageBoughtInterface,PackageApiInterface.PackageView {

    @BindView(R.id.package_progress)
    ProgressBar progressBar;
    @BindView(R.id.no_package_available)
    TextView no_package_available;
    @BindView(R.id.view_pager_package)
    ViewPager view_pager_package;
    @BindView(R.id.package_indicator)
    CircleIndicator packgeIndicator;
    @BindView(R.id.package_back_btn)
    ImageView backBtn;
    @BindView(R.id.number_notification)
    TextView notificationNumber;
    @BindView(R.id.frame_notificaion)
    FrameLayout frameNotification;
    /**
     * Created only when a non-empty package list arrives; stays null otherwise.
     */
    ViewPagerAdapter viewPagerAdapter;

    PackageListPresImpl packagePres;
    int id;
    /**
     * Holds "Bearer " followed by the user's token, e.g. token abc gives "Bearer abc".
     */
    String AUTHORIZATION;
    /**
     * Opened in onCreate and closed in onDestroy; Realm objects read from it are valid only while
     * it is open.
     */
    Realm realm;
    MainApplication mainApplication;
    /**
     * Set by pacakgebought and read by both the back button and onBackPressed to choose between
     * normal back and restarting the splash screen.
     */
    boolean bought=false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_package_new_design);
        ButterKnife.bind(this);
        realm = Realm.getDefaultInstance();
        User loginUser = RealmRead.findUser(realm);
        id = loginUser.getUserId();
        AUTHORIZATION = "Bearer " + loginUser.getToken();
        mainApplication= (MainApplication) getApplicationContext();
        packagePres=new PackageListPresImpl(this);
        if (new CheckNetworkType(this).isOnline()) {

            // Touches stay blocked until one of the three PackageView callbacks clears this flag.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            // Requests channel packages; the result arrives in onFinishedGettingPackageData or
            // onErrorGettingPackageData.
            packagePres.getPackageData(AUTHORIZATION, "1",false,true,"channels");
        }
        else{{
            // Offline, no request is made; the indefinite snackbar's Retry starts the splash
            // screen in a new task with clear-top and finishes this activity.
            Snackbar snackbar = Snackbar
                    .make(findViewById(android.R.id.content), "No Internet Connection!", Snackbar.LENGTH_INDEFINITE)
                    .setAction("Retry", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent splashScreenIntent = new Intent(PackageNewDesignActivity.this, SplashScreenActivity.class);
                            splashScreenIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(splashScreenIntent);
                            finish();
                        }
                    });

            snackbar.show();
        }}
        if (loginUser.getUserType().equalsIgnoreCase(LinkConfig.LOGIN_GUEST)){
            // guest users get no notifications
            frameNotification.setVisibility(View.GONE);
        }
        // notification
        if (mainApplication.notificationCount == 0){
            // A count of 0 hides the badge; any other count is shown as text, e.g. 3 shows "3".
            notificationNumber.setVisibility(View.GONE);
        }
        else {
            notificationNumber.setText(mainApplication.notificationCount+"");
            notificationNumber.setVisibility(View.VISIBLE);
        }

        // Registered before any click can post, so this activity also receives its own posts;
        // unregistered in onDestroy.
        EventBus.getDefault().register(this);
        frameNotification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opening notifications resets the shared count to 0 and posts the application
                // object so every registered screen can update its badge.
                Intent intentNotification=new Intent(PackageNewDesignActivity.this,NotificationActivity.class);
                notificationNumber.setVisibility(View.GONE);
                mainApplication.notificationCount=0;
                EventBus.getDefault().post(mainApplication);
                startActivity(intentNotification);

            }
        });

        // Mirrors onBackPressed, except that this path also finishes the activity before starting
        // the splash screen.
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!bought)
                {
                    onBackPressed();
                }
                else
                {
                    Intent goToMain = new Intent(PackageNewDesignActivity.this, SplashScreenActivity.class);
                    goToMain.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    goToMain.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    finish();
                    startActivity(goToMain);
                }
            }
        });


    }

    @Override
    public void onDestroy() {
        // Unregisters before the Realm is closed and before super, so no event handler runs
        // against a destroyed screen.
        EventBus.getDefault().unregister(this);
        realm.close();
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MainApplication mainApp) {
        // Only a nonzero count changes the badge here; hiding at zero happens in the notification
        // click handler.
        if (mainApp.notificationCount !=0 ){
            notificationNumber.setVisibility(View.VISIBLE);
            notificationNumber.setText(mainApp.notificationCount+"");
        }
    }



    @Override
    public void onFinishedGettingPackageData(ChannelPackageData channelPackageData) {
        // Lifts the touch block set in onCreate, whatever the data contains.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

        // A null or empty package list shows the no-package text instead of an empty pager.
        if (channelPackageData.getChannelPackage() != null && channelPackageData.getChannelPackage().size() !=0){
            // Each page gets the whole data object, not just its own entry.
            viewPagerAdapter=new ViewPagerAdapter(getSupportFragmentManager(),channelPackageData);
            view_pager_package.setAdapter(viewPagerAdapter);
            view_pager_package.setClipToPadding(false);
            // The indicator is attached after the adapter is set, so it can read the page count.
            packgeIndicator.setViewPager(view_pager_package);
            view_pager_package.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);

        }else {
            no_package_available.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
        }

    }

    @Override
    public void onFinishedGettingPackageData(MoviePackageData moviePackageData) {
        // Only lifts the touch block; this screen shows no movie packages, so the progress bar is
        // left as it is.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    }

    @Override
    public void onErrorGettingPackageData(String errorMag) {
        // On error the touch block is lifted and the no-package text replaces the progress bar.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        no_package_available.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
    }

    /**
     * Builds one sub-fragment per channel package; getCount is called only after the list has been
     * checked as non-empty.
     */
    private class ViewPagerAdapter extends FragmentStatePagerAdapter {
        final String TAG = getClass().getSimpleName();
        ChannelPackageData channelPackageData;

        public ViewPagerAdapter(FragmentManager fm, ChannelPackageData channelPackageData) {
            super(fm);
            this.channelPackageData=channelPackageData;
        }

        @Override
        public int getCount() {
            // Page count equals the number of channel packages, e.g. 4 packages give pages 0 to 3.
            return channelPackageData.getChannelPackage().size();
        }

        @Override
        public Fragment getItem(int position) {
            Log.d(TAG, "getItem: ");
            // A state pager adapter may discard pages and recreate them through this method, so
            // each fragment gets its index and data through arguments, not constructor fields.
            Fragment fragment=new ChannelPackageNewSubFragment();
            Bundle bundle=new Bundle();
            bundle.putInt("tabPos", position);
            bundle.putParcelable("channelpackagedata", channelPackageData);
            fragment.setArguments(bundle);
            return fragment;
        }


        @Override
        public CharSequence getPageTitle(int position) {

            // The title for a page is the name of the package at the same position.
            return channelPackageData.getChannelPackage().get(position).getPackageName();
        }
    }

    @Override
    public void pacakgebought(boolean isbought) {
        // The argument is ignored; any call marks a purchase, and nothing here resets the flag to
        // false.
        bought=true;
    }

    @Override
    public void onBackPressed() {
        // After a purchase, the splash screen is started in a cleared task instead of going back,
        // which also removes this activity. super is not called.
        if(bought)
        {
            Intent goToMain = new Intent(PackageNewDesignActivity.this,SplashScreenActivity.class);
            goToMain.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            goToMain.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(goToMain);
        }
        else
        {
            // Without a purchase, the default back behaviour applies.
            super.onBackPressed();
        }
    }
}
