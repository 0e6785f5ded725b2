/*
 * Builds the More screen: a profile header with avatar, name, email and balance, a notification
 * badge, a recharge button and a vertical menu whose rows and click targets depend on the stored
 * user's type. onCreateView inflates the layout, binds the views, opens a Realm to read the user
 * and registers with EventBus. onDestroyView closes that Realm and unregisters. The menu comes
 * from two parallel arrays of drawable and string ids. The click handler turns a row position back
 * into a screen by checking the user type again, so each list and its matching switch branch must
 * be changed together. Balance and notification-count updates arrive as EventBus events, handled
 * on the main thread.
 */
package com.caltelix.nettv.nettvapp;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caltelix.nettv.nettvapp.common.LogoutImplemtation;
import com.caltelix.nettv.nettvapp.ott.adapter.MenuListingRecyclerAdapter;
import com.caltelix.nettv.nettvapp.ott.contactus.ContactUs;
import com.caltelix.nettv.nettvapp.ott.coupon.CouponActivity;
import com.caltelix.nettv.nettvapp.ott.entity.User;
import com.caltelix.nettv.nettvapp.ott.entity.userbalance.UserBalance;
import com.caltelix.nettv.nettvapp.ott.login.LoginActivity;
import com.caltelix.nettv.nettvapp.ott.notification.NotificationActivity;
import com.caltelix.nettv.nettvapp.ott.package_new_design.PackageNewDesignActivity;
import com.caltelix.nettv.nettvapp.ott.package_new_design.movies.MoviesPackageActivity;
import com.caltelix.nettv.nettvapp.ott.purchased.PurchasedItemsActivity;
import com.caltelix.nettv.nettvapp.ott.realmoperations.RealmRead;
import com.caltelix.nettv.nettvapp.ott.settings.SettingsActivity;
import com.caltelix.nettv.nettvapp.ott.tvshows.TvShowsActivity;
import com.caltelix.nettv.nettvapp.ott.utils.CheckNetworkType;
import com.caltelix.nettv.nettvapp.ott.utils.LinkConfig;
import com.caltelix.nettv.nettvapp.ott.utils.RechargeDialog;
import com.caltelix.nettv.nettvapp.ott.utils.RecyclerItemClickListener;
import com.squareup.picasso.Callback;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import io.realm.Realm;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Every field below is set in onCreateView, so none of them can be relied on before that call
 * returns.
 */
public class MoreFragment extends Fragment {


    /**
     * Root of the inflated layout, kept so the offline Snackbar and the logout helper can attach
     * to it.
     */
    View view;

    /**
     * Application object cast from the activity's application context; its notificationCount
     * drives the badge and is reset to zero when the badge is tapped.
     */
    MainApplication mainApplication;

    /**
     * Stored user read once from Realm in onCreateView; the code below calls its getters with no
     * null check, so a user record must exist before this fragment is shown.
     */
    User user;
    @BindView(R.id.menu_list)
    RecyclerView recyclerMenuList;
    @BindView(R.id.recharge_btn)
    Button btnRecharge;
    @BindView(R.id.user_image)
    CircleImageView circleImageView;
    @BindView(R.id.currenct_balance)
    TextView currentBalance;
    @BindView(R.id.user_name)
    TextView userName;
    @BindView(R.id.user_email)
    TextView userEmail;
    @BindView(R.id.number_notification)
    TextView notificationNumber;
    @BindView(R.id.frame_notificaion)
    FrameLayout frameNotification;
    @BindView(R.id.progress_more)
    ProgressBar progressBarMore;
    /**
     * Log tag, used only by the balance event handler.
     */
    private static final String TAG = "More Fragment m ";

    /**
     * Opened in onCreateView and closed in onDestroyView, so its lifetime follows the view, not
     * the fragment.
     */
    Realm realm;

    /**
     * Needs an attached activity: getActivity() is dereferenced directly for the application
     * context and the network checker.
     */
    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.more_fragment, container, false);
        // Binding must come right after inflation, because every later step reads the bound
        // fields.
        ButterKnife.bind(this, view);
        realm = Realm.getDefaultInstance();

        // The user is read through the Realm opened on the line above.
        user = RealmRead.findUser(realm);
        mainApplication = (MainApplication) getActivity().getApplicationContext();
        btnRecharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is shown against the host activity, not this fragment.
                RechargeDialog.showRechargeDialog(getActivity());
            }
        });


        // Guests get no notification frame at all, so they never see the badge or reach the
        // notification screen from here.
        if (user.getUserType().equalsIgnoreCase(LinkConfig.LOGIN_GUEST)){
            frameNotification.setVisibility(View.GONE);
        }

        // The recharge button is hidden for guest, NCELL and SMARTCELL users; ISP, MAXTV and any
        // other type keep it.
        if (user.getUserType().equalsIgnoreCase(LinkConfig.LOGIN_GUEST) || user.getUserType().equalsIgnoreCase(LinkConfig.LOGIN_NCELL) || user.getUserType().equalsIgnoreCase(LinkConfig.LOGIN_SMARTCELL)) {
            btnRecharge.setVisibility(View.GONE);
        }

        // A count of 0 hides the badge; any other count is shown as text, e.g. 3 becomes "3".
        if (mainApplication.notificationCount == 0){
            notificationNumber.setVisibility(View.GONE);
        } else {
            // Joining with "" turns the int into its decimal text; passing a bare int to setText
            // would make Android treat it as a string resource id.
            notificationNumber.setText(""+mainApplication.notificationCount);
            notificationNumber.setVisibility(View.VISIBLE);
        }

        // Registered once per created view; the matching unregister is in onDestroyView.
        EventBus.getDefault().register(this);


        frameNotification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent =new Intent(getActivity(), NotificationActivity.class);
                // The badge is hidden and the shared count zeroed before posting, so every
                // subscriber gets a count of 0. This fragment's own MainApplication handler
                // ignores a zero count.
                notificationNumber.setVisibility(View.GONE);
                mainApplication.notificationCount=0;
                EventBus.getDefault().post(mainApplication);
                startActivity(intent);
            }
        });



        // Final so the click listener can read it; the online check runs at each tap, not here.
        final CheckNetworkType checkNetworkType = new CheckNetworkType(getActivity());

        // An empty avatar string skips loading, so the view keeps whatever image the layout gives
        // it.
        if (!user.getAvatar().equalsIgnoreCase("")){
            // The first request is served only from Picasso's cache (NetworkPolicy.OFFLINE). On a
            // cache miss, onError repeats it without that policy so the image can come from the
            // network.
            Picasso.with(getActivity())
                    .load(user.getAvatar())
                    .placeholder(R.drawable.placeholder_profile)
                    .networkPolicy(NetworkPolicy.OFFLINE)
                    .into(circleImageView, new Callback() {
                        @Override
                        public void onSuccess() {

                        }

                        @Override
                        public void onError() {
                            Picasso.with(getActivity())
                                    .load(user.getAvatar())
                                    .placeholder(R.drawable.placeholder_profile)
                                    .into(circleImageView);
                        }
                    });
        }

        // The name is blanked only when both parts are the literal text "null", in any case.
        // Otherwise both parts are joined with one space, e.g. "X" and "Y" give "X Y".
        if (user.getFirstName().equalsIgnoreCase("null") && user.getLastName().equalsIgnoreCase("null")){
            userName.setText("");
        }
        else {
            userName.setText(user.getFirstName() + " " + user.getLastName());
        }

        userEmail.setText(user.getUserEmail());
        // Uses the same "NRs. " prefix as onMessageEvent(UserBalance), which rewrites this text
        // when a newer balance arrives.
        currentBalance.setText("NRs. "+user.getUserBalance());

        mainApplication = (MainApplication) getActivity().getApplicationContext();

        // Default menu, used for any type not matched below. It has nine rows, and menuIcon[i] and
        // menuTitle[i] describe row i, so both arrays must keep the same order and length.
        int [] menuIcon = {

                R.drawable.nav_tv_shows,
                R.drawable.nav_packages,
                R.drawable.nav_packages,
                R.drawable.nav_packages,
                R.drawable.nav_purchased,
                R.drawable.nav_rate,
                R.drawable.contact,
                R.drawable.nav_settings,
                R.drawable.nav_signout

        };

        int [] menuTitle = {

                R.string.tv_shows,
                R.string.redeem_coupon,
                R.string.packages,
                R.string.movies_packages,
                R.string.purchased_items,
                R.string.rate_us,
                R.string.contact,
                R.string.settings,
                R.string.signout
        };


        // Guest menu, four rows: TV shows, rate us, contact and login.
        if (user.getUserType().equalsIgnoreCase(LinkConfig.LOGIN_GUEST)){
            menuTitle = new int[]{
                    R.string.tv_shows,
                    R.string.rate_us,
                    R.string.contact,
                    R.string.login
            };


            menuIcon = new int[]{

                    R.drawable.nav_tv_shows,
                    R.drawable.nav_rate,
                    R.drawable.contact,
                    R.drawable.nav_signout
            };
        } else if (user.getUserType().equalsIgnoreCase(LinkConfig.LOGIN_NCELL) || user.getUserType().equalsIgnoreCase(LinkConfig.LOGIN_SMARTCELL)) {
            // NCELL and SMARTCELL menu, seven rows, with plain packages at index 1.
            menuIcon = new int [] {

                    R.drawable.nav_tv_shows,
                    R.drawable.nav_packages,
                    R.drawable.nav_purchased,
                    R.drawable.nav_rate,
                    R.drawable.contact,
                    R.drawable.nav_settings,
                    R.drawable.nav_signout

            };

            menuTitle = new int [] {

                    R.string.tv_shows,
                    R.string.packages,
                    R.string.purchased_items,
                    R.string.rate_us,
                    R.string.contact,
                    R.string.settings,
                    R.string.signout
            };
        } else if (user.getUserType().equalsIgnoreCase(LinkConfig.LOGIN_ISP) || user.getUserType().equalsIgnoreCase(LinkConfig.LOGIN_MAXTV)) {
            // ISP and MAXTV menu: same icons as the NCELL list, but index 1 is the movies-packages
            // title.
            menuIcon = new int[] {

                    R.drawable.nav_tv_shows,
                    R.drawable.nav_packages,
                    R.drawable.nav_purchased,
                    R.drawable.nav_rate,
                    R.drawable.contact,
                    R.drawable.nav_settings,
                    R.drawable.nav_signout
            };

            menuTitle = new int [] {

                    R.string.tv_shows,
                    R.string.movies_packages,
                    R.string.purchased_items,
                    R.string.rate_us,
                    R.string.contact,
                    R.string.settings,
                    R.string.signout
            };
        }

        // The adapter takes the icon and title arrays chosen above, so the rows it shows follow
        // the user type.
        MenuListingRecyclerAdapter menuListingRecyclerAdapter = new MenuListingRecyclerAdapter( menuIcon, menuTitle, getActivity());
        // Declares that adapter changes don't alter the list's own size, so RecyclerView can skip
        // a full relayout on them.
        recyclerMenuList.setHasFixedSize(true);
        recyclerMenuList.setNestedScrollingEnabled(true);
        recyclerMenuList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recyclerMenuList.setAdapter(menuListingRecyclerAdapter);
        // Menu positions map to different screens depending on the user type
        recyclerMenuList.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Checked on every tap. When offline, no position is handled and only the Snackbar
                // is shown.
                if (checkNetworkType.isOnline()) {
                    switch (position) {

                        // Row 0 is TV shows in all four lists, so no type check is needed.
                        // NEW_TASK with CLEAR_TOP reuses an existing TvShowsActivity and finishes
                        // the activities above it.
                        case 0: {
                            Intent intent = new Intent(getActivity(), TvShowsActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                        }
                        break;
                        // Row 1 is packages for NCELL and SMARTCELL, movies packages for ISP and
                        // MAXTV, rate us for guests and redeem coupon in the default list.
                        case 1: {
                            if (user.getUserType().equalsIgnoreCase(LinkConfig.LOGIN_NCELL) || user.getUserType().equalsIgnoreCase(LinkConfig.LOGIN_SMARTCELL)) {
                                redirectPackage();
                            } else if (user.getUserType().equalsIgnoreCase(LinkConfig.LOGIN_ISP) || user.getUserType().equalsIgnoreCase(LinkConfig.LOGIN_MAXTV)){
                                Intent intent = new Intent(getActivity(), MoviesPackageActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(intent);
                            } else if (user.getUserType().equalsIgnoreCase(LinkConfig.LOGIN_GUEST)){
                                rateUs();
                            } else {
                                Intent intent = new Intent(getActivity(), CouponActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(intent);
                            }
                        }
                        break;
                        // Row 2 is purchased items for both seven-row lists, contact for guests
                        // and packages in the default list.
                        case 2: {
                            if (user.getUserType().equalsIgnoreCase(LinkConfig.LOGIN_NCELL) || user.getUserType().equalsIgnoreCase(LinkConfig.LOGIN_SMARTCELL)) {
                                redirectPurhaseItem();
                            } else if (user.getUserType().equalsIgnoreCase(LinkConfig.LOGIN_ISP) || user.getUserType().equalsIgnoreCase(LinkConfig.LOGIN_MAXTV)){
                               redirectPurhaseItem();
                            } else if (user.getUserType().equalsIgnoreCase(LinkConfig.LOGIN_GUEST)){
                                contactUs();
                            } else {
                                redirectPackage();
                            }
                        }
                        break;
                        // Row 3 is the guest list's last row (login), rate us in both seven-row
                        // lists and movies packages in the default list.
                        case 3: {
                            if (user.getUserType().equalsIgnoreCase(LinkConfig.LOGIN_GUEST)){
                                login();
                            } else if (user.getUserType().equalsIgnoreCase(LinkConfig.LOGIN_NCELL) || user.getUserType().equalsIgnoreCase(LinkConfig.LOGIN_SMARTCELL)) {
                                rateUs();
                            }else if (user.getUserType().equalsIgnoreCase(LinkConfig.LOGIN_ISP) || user.getUserType().equalsIgnoreCase(LinkConfig.LOGIN_MAXTV)){
                                rateUs();
                            } else {
                                Intent intent = new Intent(getActivity(), MoviesPackageActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(intent);
                            }
                        }
                        break;
                        // Row 4 is contact in both seven-row lists and purchased items in the
                        // default list; the four-row guest list has no row 4.
                        case 4:{
                            if (user.getUserType().equalsIgnoreCase(LinkConfig.LOGIN_NCELL) || user.getUserType().equalsIgnoreCase(LinkConfig.LOGIN_SMARTCELL)) {
                                contactUs();
                            } else if (user.getUserType().equalsIgnoreCase(LinkConfig.LOGIN_ISP) || user.getUserType().equalsIgnoreCase(LinkConfig.LOGIN_MAXTV)){
                                contactUs();
                            } else {
                                redirectPurhaseItem();
                            }
                        }
                        break;
                        // Row 5 is settings in both seven-row lists and rate us in the default
                        // list.
                        case 5: {
                            if (user.getUserType().equalsIgnoreCase(LinkConfig.LOGIN_NCELL) || user.getUserType().equalsIgnoreCase(LinkConfig.LOGIN_SMARTCELL)) {
                                settings();
                            } else if (user.getUserType().equalsIgnoreCase(LinkConfig.LOGIN_ISP) || user.getUserType().equalsIgnoreCase(LinkConfig.LOGIN_MAXTV)){
                                settings();
                            } else {
                                rateUs();
                            }
                        }
                        break;
                        // Row 6 is sign-out, the last row of both seven-row lists, and contact in
                        // the default list.
                        case 6: {
                            if (user.getUserType().equalsIgnoreCase(LinkConfig.LOGIN_NCELL) || user.getUserType().equalsIgnoreCase(LinkConfig.LOGIN_SMARTCELL)) {
                                progressBarMore.setVisibility(View.VISIBLE);
                                // The token is sent with a "Bearer " prefix. The progress bar is
                                // shown before logout starts. Logout gets a Realm of its own: its
                                // answer can arrive after onDestroyView has closed realm.
                                LogoutImplemtation logoutImplemtation = new LogoutImplemtation(getActivity(), "Bearer " + user.getToken(), mainApplication, Realm.getDefaultInstance(), getActivity(), view);
                                logoutImplemtation.logoutUser();
                            } else if (user.getUserType().equalsIgnoreCase(LinkConfig.LOGIN_ISP) || user.getUserType().equalsIgnoreCase(LinkConfig.LOGIN_MAXTV)){
                                progressBarMore.setVisibility(View.VISIBLE);
                                LogoutImplemtation logoutImplemtation = new LogoutImplemtation(getActivity(), "Bearer " + user.getToken(), mainApplication, Realm.getDefaultInstance(), getActivity(), view);
                                logoutImplemtation.logoutUser();
                            } else {
                                contactUs();
                            }
                        }
                        break;
                        // Rows 7 and 8 need no type check, since only the nine-row default list
                        // reaches them.
                        case 7: {
                            settings();
                        }
                        break;
                        case 8: {
                            // Same logout sequence as row 6 for the seven-row lists: progress bar
                            // first, then a separate Realm for the helper.
                            progressBarMore.setVisibility(View.VISIBLE);
                            LogoutImplemtation logoutImplemtation = new LogoutImplemtation(getActivity(), "Bearer " + user.getToken(), mainApplication, Realm.getDefaultInstance(), getActivity(), view);
                            logoutImplemtation.logoutUser();
                        }
                        break;

                        default:
                            break;
                    }

                } else {
                    // getActivity() returns null once the fragment is detached. Any exception from
                    // building the Snackbar is printed rather than thrown.
                    try {
                        Snackbar.make(view, getActivity().getResources().getString(R.string.no_internet_message), Snackbar.LENGTH_LONG).show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }));
        return view;
    }

    /**
     * Opens the store page for this app's own package id. startActivity throws when no installed
     * app handles the market: scheme, and the catch keeps the tap from crashing.
     */
    private void rateUs() {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getActivity().getPackageName())));
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Runs on the main thread because it writes to a TextView. Each posted UserBalance replaces
     * the displayed balance.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UserBalance userBalance) {
        Log.d(TAG, "onMessageEvent: new userbalance: " + userBalance.getUserBalance());
        currentBalance.setText("NRs. " + userBalance.getUserBalance());
    }

    /**
     * Also unregisters when the fragment itself is destroyed.
     */
    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * The Realm is closed only when it was opened and is still open, which keeps a repeated
     * onDestroyView from closing it twice.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        if (realm != null && !realm.isClosed()) {
            realm.close();
        }
    }

    /**
     * Like the next two helpers, this uses NEW_TASK with CLEAR_TOP, so an existing instance of the
     * target screen is brought forward instead of stacked again.
     */
    private void contactUs() {
        Intent intent = new Intent(getActivity(), ContactUs.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    private void settings() {
        Intent intent = new Intent(getActivity(), SettingsActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    private void redirectPackage() {
        Intent intent = new Intent(getActivity(), PackageNewDesignActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    private void redirectPurhaseItem() {
        Intent intent = new Intent(getActivity(), PurchasedItemsActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    /**
     * Reached from the guest list's last row. It sets CLEAR_TOP and CLEAR_TASK instead of the
     * NEW_TASK pair the other helpers use.
     */
    private void login() {
        Intent intent = new Intent(getActivity(), LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    /**
     * Only raises the badge for a nonzero count. A zero count, such as the one posted by a badge
     * tap, leaves the badge as it is.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MainApplication mainApplication) {
        if (mainApplication.notificationCount != 0) {
            notificationNumber.setVisibility(View.VISIBLE);
            notificationNumber.setText(""+mainApplication.notificationCount);
        }
    }

}
