/*
 * Runs the app's main screen: a drawer menu and a bottom bar that swap content fragments into
 * R.id.fragment_place, a drawer header built from the stored Realm user, banner and full-screen
 * ads for non-premium users, and OTP-checked package purchases for LinkConfig.LOGIN_NCELL and
 * LinkConfig.LOGIN_SMARTCELL accounts. onCreate reads the single User row, shows or hides menu
 * items by user type, uploads stored play durations and re-subscribes the Firebase messaging
 * topic. Purchase and balance results from other screens arrive as EventBus events and are written
 * both to the header and to Realm. Counters kept in MainApplication (ADS_COUNT, trialCount,
 * showDialogCount) carry state across restarts of this activity, and the static alertDialog field
 * holds whichever exit or network-charge dialog was built last.
 */
package com.caltelix.nettv.nettvapp;

import android.app.Dialog;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.support.annotation.ColorRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.internal.NavigationMenuView;
import android.support.design.widget.BottomNavigationView;
import android.support.design.widget.NavigationView;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.AccessToken;
import com.facebook.login.LoginManager;
import com.google.android.gms.ads.AdView;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;
import com.caltelix.nettv.nettvapp.ott.ProductToolActivity;
import com.caltelix.nettv.nettvapp.ott.ReloaderInterface;
import com.caltelix.nettv.nettvapp.ott.channels.main.ChannelFragment;
import com.caltelix.nettv.nettvapp.ott.contactus.ContactUs;
import com.caltelix.nettv.nettvapp.ott.coupon.CouponFragment;
import com.caltelix.nettv.nettvapp.ott.elearning.trapdoor.ElearningTapTesting;
import com.caltelix.nettv.nettvapp.ott.entity.LogoutResponse;
import com.caltelix.nettv.nettvapp.ott.entity.NetworkHeaderResponse;
import com.caltelix.nettv.nettvapp.ott.entity.PopupMessage;
import com.caltelix.nettv.nettvapp.ott.entity.User;
import com.caltelix.nettv.nettvapp.ott.entity.VersionCheck;
import com.caltelix.nettv.nettvapp.ott.entity.ads.GridAdsLoaded;
import com.caltelix.nettv.nettvapp.ott.entity.esewa.EsewaVerificationAndBalanceUpdateData;
import com.caltelix.nettv.nettvapp.ott.entity.ncell.NcellChannelPackage;
import com.caltelix.nettv.nettvapp.ott.entity.ncell.NcellPackageSuccessResponse;
import com.caltelix.nettv.nettvapp.ott.entity.ncell.NcellPhoneNumber;
import com.caltelix.nettv.nettvapp.ott.entity.ncell.NcellPhoneNumberResponse;
import com.caltelix.nettv.nettvapp.ott.entity.payment.ChannelPackagePurchaseData;
import com.caltelix.nettv.nettvapp.ott.entity.payment.MoviePackagePurchaseData;
import com.caltelix.nettv.nettvapp.ott.entity.payment.PackagePremiumPurchaseData;
import com.caltelix.nettv.nettvapp.ott.entity.payment.RechargeCardSuccessData;
import com.caltelix.nettv.nettvapp.ott.entity.payment.SingleChannelBuySucessData;
import com.caltelix.nettv.nettvapp.ott.entity.payment.SingleMovieBuySucessData;
import com.caltelix.nettv.nettvapp.ott.entity.playtime.PlayDateTime;
import com.caltelix.nettv.nettvapp.ott.entity.playtime.PlayDurationChannel;
import com.caltelix.nettv.nettvapp.ott.entity.playtime.PlayTime;
import com.caltelix.nettv.nettvapp.ott.entity.playtime.PlayVideo;
import com.caltelix.nettv.nettvapp.ott.entity.playtime.PlayVideoResponse;
import com.caltelix.nettv.nettvapp.ott.entity.smartcell.SmartCellPhoneNumber;
import com.caltelix.nettv.nettvapp.ott.entity.smartcell.SmartCellPhoneNumberResponse;
import com.caltelix.nettv.nettvapp.ott.entity.userbalance.UserBalance;
import com.caltelix.nettv.nettvapp.ott.footer_menu_click.MenuClick;
import com.caltelix.nettv.nettvapp.ott.footer_menu_click.MenuClickViewModel;
import com.caltelix.nettv.nettvapp.ott.login.LoginActivity;
import com.caltelix.nettv.nettvapp.ott.logout.LogoutApiInterface;
import com.caltelix.nettv.nettvapp.ott.logout.LogoutPresImpl;
import com.caltelix.nettv.nettvapp.ott.movies.main.MovieFragment;
import com.caltelix.nettv.nettvapp.ott.ncell.ncelllogin.NcellLoginWithNumberViewModel;
import com.caltelix.nettv.nettvapp.ott.ncell.ncelllogin.ncellpackage.NcellChannelPackageBuyViewModel;
import com.caltelix.nettv.nettvapp.ott.ncell.ncelllogin.ncellpackage.NcellChannelPackageFragment;
import com.caltelix.nettv.nettvapp.ott.ncell.ncelllogin.ncellpackage.NcellChannelPackageViewModel;
import com.caltelix.nettv.nettvapp.ott.networkheader.NetworkHeaderApiInterface;
import com.caltelix.nettv.nettvapp.ott.networkheader.ncell.NetworkNcellHeaderPresImpl;
import com.caltelix.nettv.nettvapp.ott.networkheader.smartcell.NetworkSmartcellHeaderPresImpl;
import com.caltelix.nettv.nettvapp.ott.news.NewsFragment;
import com.caltelix.nettv.nettvapp.ott.package_new_design.PackageNewDesignActivity;
import com.caltelix.nettv.nettvapp.ott.payment.packagepremium.detail.PackagePremiumFragment;
import com.caltelix.nettv.nettvapp.ott.playtime.PlayTimeViewModel;
import com.caltelix.nettv.nettvapp.ott.purchased.PurchasedItemsActivity;
import com.caltelix.nettv.nettvapp.ott.realmoperations.RealmCreateOrUpdate;
import com.caltelix.nettv.nettvapp.ott.realmoperations.RealmDelete;
import com.caltelix.nettv.nettvapp.ott.realmoperations.RealmRead;
import com.caltelix.nettv.nettvapp.ott.settings.SettingFragment;
import com.caltelix.nettv.nettvapp.ott.settings.account.UserInfoActivity;
import com.caltelix.nettv.nettvapp.ott.smartcell.SmartCellLoginWithNumberViewModel;
import com.caltelix.nettv.nettvapp.ott.smartcell.smartcell_package.SmartCellChannelPackageBuyViewModel;
import com.caltelix.nettv.nettvapp.ott.smartcell.smartcell_package.SmartCellChannelPackageViewModel;
import com.caltelix.nettv.nettvapp.ott.splash.SplashScreenActivity;
import com.caltelix.nettv.nettvapp.ott.tvshows.main.TvShowFragment;
import com.caltelix.nettv.nettvapp.ott.utils.BuyDialog;
import com.caltelix.nettv.nettvapp.ott.utils.CheckNetworkType;
import com.caltelix.nettv.nettvapp.ott.utils.LinkConfig;
import com.caltelix.nettv.nettvapp.ott.utils.RechargeDialog;
import com.caltelix.nettv.nettvapp.ott.utils.SubscribeToTopic;
import com.caltelix.nettv.nettvapp.upcoming.UpcomingFragment;
import com.caltelix.nitvadnetwork.nitvad.NitvAds;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmResults;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pl.droidsonroids.casty.Casty;

import timber.log.Timber;

/**
 * Besides the drawer listener, the class receives callbacks from MainApplication's ad loader,
 * logout and network-header presenters, reload requests and the two BuyDialog purchase
 * confirmations, so most flows here start in a separate object and land back in one of these
 * overrides.
 */
public class MainActivity extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener, MainApplication.AdsListener,
        ReloaderInterface, LogoutApiInterface.LogoutView, NetworkHeaderApiInterface.NetworkNcellHeaderView,
        NetworkHeaderApiInterface.NetworkSmartcellHeaderView,
        BuyDialog.NcellChannelPackagePurchaseConformListenerMain, BuyDialog.SmartCellChannelPackagePurchaseConformListenerMain {

    /**
     * Static, so the field is shared by every instance; each onCreate that gets past its early
     * returns overwrites it with the DrawerLayout of the newly inflated layout, and
     * onNavigationItemSelected closes it before handling any item.
     */
    public static DrawerLayout drawer;
    /**
     * Assigned late in onCreate and read by loadTvShows and loadNews, which only take the
     * network-header path when the device is online and CheckNetworkType.isConnected3G is set.
     */
    CheckNetworkType type;
    final String TAG = getClass().getSimpleName();
    User user;
    /**
     * A ColorStateList picks the first row whose states all match, so state_checked must come
     * first: an enabled, checked item would otherwise match the state_enabled row and take the
     * second color. Checked items get the first color; every other listed state gets the second.
     */
    final ColorStateList colorStateList1 = new ColorStateList(
            new int[][]{
                    new int[]{android.R.attr.state_checked},
                    new int[]{android.R.attr.state_enabled},
                    new int[]{android.R.attr.state_pressed},
                    new int[]{android.R.attr.state_focused},
                    new int[]{android.R.attr.state_pressed}
            },
            new int[]{

                    Color.parseColor("#D98158"),
                    Color.parseColor("#99ffffff"),
                    Color.parseColor("#99ffffff"),
                    Color.parseColor("#99ffffff"),
                    Color.parseColor("#99ffffff"),
            }
    );

    /**
     * Fragment cache: each loader builds its fragment only while the field is null and reuses the
     * same instance for later replaces, so a tab's fragment survives switching away and back.
     * loadUpcoming is the exception and builds a new UpcomingFragment on every call.
     */
    public ChannelFragment channelFragment = null;
    public MovieFragment movieFragment = null;
    public TvShowFragment tvShowFragment = null;
    public NewsFragment newsFragment = null;
    public MoreFragment moreFragment = null;
    public UpcomingFragment upcomingFragment = null;
    public ElearningTapTesting eLearningFragment = null;
    public PackagePremiumFragment packagePremiumFragment = null;
    public NcellChannelPackageFragment ncellChannelPackageFragment = null;
    public CouponFragment couponFragment = null;
    public SettingFragment settingFragment = null;


    @BindView(R.id.bottom_navigaion)
    BottomNavigationView bottomNavigationView;
    @BindView(R.id.nav_view)
    NavigationView navigationView;
    private AdView mAdView;
    /**
     * Holds the color resource id last applied to the status and navigation bars; each loader sets
     * it before passing it to ContextCompat.getColor.
     */
    int colors;
    /**
     * Set to true only when Settings is opened from the drawer and never set back to false here;
     * from then on the bottom bar listener treats every tap as a change of tab, so even the tab
     * already selected is reloaded.
     */
    boolean otherThankMenuClicked = false;
    @BindView(R.id.linear_offer_msg)
    LinearLayout linearOffer;
    @BindView(R.id.txt_offer_msg)
    TextView txtOffer;
    @BindView(R.id.nav_header)
    LinearLayout linearHeader;
    @BindView(R.id.nav_name)
    TextView nav_name;
    @BindView(R.id.nav_email)
    TextView nav_email;
    @BindView(R.id.nav_balance)
    TextView nav_balance;
    @BindView(R.id.relative_nav_balance)
    RelativeLayout relativeLayoutNav_balance;
    @BindView(R.id.nav_profile)
    CircleImageView nav_profile;
    @BindView(R.id.nitvAdImageView)
    ImageView nitvAdImageView;
    @BindView(R.id.gad_bottom)
    LinearLayout adLinlay;
    @BindView(R.id.adFrame)
    FrameLayout adFrame;
    @BindView(R.id.main_progress)
    ProgressBar main_progress;

    /**
     * Default Realm opened in onCreate. The synchronous transactions and RealmRead lookups below
     * use it from the main thread, where it was opened, because a Realm instance belongs to the
     * thread that obtained it.
     */
    Realm realm;

    BuyDialog buyDialog;
    private Casty casty;
    /**
     * Built once in onCreate as an HTTP bearer header from the user's token and passed to the
     * logout, network-header, package and play-time calls; menuClickApiHit and the purchase calls
     * build the same string again from user.getToken().
     */
    String AUTHORIZATION;
    /**
     * Shared by the Ncell and SmartCell OTP flows: each 200 response to an OTP request replaces
     * both fields with the newly built verify dialog and its progress bar, so the buy-success
     * observers always act on the latest one.
     */
    Dialog dialogVerifyNumber;
    ProgressBar progressBarVerify;
    /**
     * Lets onResume skip its getDefaultAds call on the first resume after onCreate, which has just
     * loaded the ads itself.
     */
    boolean shouldExecuteOnResume;
   /**
    * Static, so one slot is shared by the exit dialog and the network-charge dialog; their button
    * handlers dismiss whatever this field holds when they are clicked, which is the dialog built
    * most recently.
    */
   static AlertDialog alertDialog;

    private MainApplication mainApplication;

    /**
     * Presenters that call back into successfulNetworkNcellHeader or
     * successfulNetworkSmartcellHeader with the fragment type passed in, which then decides which
     * fragment the charge dialog opens.
     */
    NetworkNcellHeaderPresImpl networkNcellHeaderPres;
    NetworkSmartcellHeaderPresImpl networkSmartcellHeaderPres;


    private Handler handlerToPlayVideoTimer = new Handler();

    /**
     * Drawer menu items looked up once in onCreate so the user-type branch can show or hide them.
     */
    MenuItem nav_packages,nav_ncell_packages,nav_smartcell_packages,nav_purchased,nav_coupon,nav_premium,nav_signout,nav_signin,nav_recharge,nav_settings;

    /**
     * Blocks the next OTP field while this one is empty: length() <= 0 makes nextEditText neither
     * clickable nor focusable. A non-empty field leaves the next one untouched and does not
     * re-enable it.
     */
    public static void focusFalse(EditText editText, EditText nextEditText) {
        if (editText.length() <= 0) {
            nextEditText.setClickable(false);
            nextEditText.setFocusable(false);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The FIRSTRUN flag defaults to true, so a fresh install takes the first-run branch
        // exactly once; commit() writes the false value synchronously before the new activity
        // starts.
        SharedPreferences wmbPreference = PreferenceManager.getDefaultSharedPreferences(this);
        boolean isFirstRun = wmbPreference.getBoolean("FIRSTRUN", true);
        // Assigned before the first-run check so mainApplication is set even when onCreate returns
        // early; onPause and the timeout check in onResume use it without a null check.
        mainApplication = ((MainApplication) getApplicationContext());
        if (isFirstRun) {
            SharedPreferences.Editor editor=wmbPreference.edit();
            editor.putBoolean("FIRSTRUN", false);
            editor.commit();
            // On the first run the activity hands over to ProductToolActivity in a cleared task
            // and returns before setContentView, the EventBus registration and the user lookup, so
            // none of the later setup happens in this instance.
            Intent intent=new Intent(this, ProductToolActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            return;
        }

        // From API 21 on, the layout is drawn under a transparent status bar; the loaders below
        // later recolor that bar per section.
        if (Build.VERSION.SDK_INT >= 21) {
            View decor = getWindow().getDecorView();
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }

        // Registered here and unregistered in onDestroy; the @Subscribe methods below receive
        // events only between those two calls.
        EventBus.getDefault().register(this);

        setContentView(R.layout.activity_main);
        shouldExecuteOnResume = false;  //skip first execution of onResume()

        // The Realm is opened before ButterKnife binding and before any RealmRead call, all of
        // which below depend on it.
        realm = Realm.getDefaultInstance();
        ButterKnife.bind(this);

        // The same state list colors both the labels and the icons, so the checked bottom tab is
        // highlighted in one color in both places.
        bottomNavigationView.setItemTextColor(colorStateList1);
        bottomNavigationView.setItemIconTintList(colorStateList1);

        TextView txt_offer_msg =  navigationView.findViewById(R.id.txt_offer_msg);

        // With no stored user, a guest account is created through
        // SplashScreenActivity.loginGuestUser and MainActivity restarts in a cleared task;
        // returning here stops the rest of onCreate from dereferencing the null user.
        user = RealmRead.findUser(realm);
        if(user==null){
            SplashScreenActivity.loginGuestUser(realm,MainActivity.this);
            Intent intent = new Intent(MainActivity.this, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            return;
        }
        // Moves the unread notification count into MainApplication, then zeroes it in Realm so the
        // next launch does not show the same count again.
        mainApplication.notificationCount = user.getNotification();

        // A managed Realm object may only be changed inside a transaction; executeTransaction runs
        // synchronously, so the zero is stored before onCreate continues.
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                user.setNotification(0);
                realm.insertOrUpdate(user);
            }
        });

        /*Ads Manage*/
        getDefaultAds();

        // Only while online is the current connection compared with the network type stored in
        // VersionCheck; offline, the stored type and the update flag stay as they are.
        CheckNetworkType checkNetworkType = new CheckNetworkType(this);
        Boolean isOnline = checkNetworkType.isOnline();
        if (isOnline) {
            VersionCheck versionCheck = realm.where(VersionCheck.class).findFirst();

            // Mark channel data for refresh when the connection type differs from the stored one
            if (versionCheck != null) {
                // Marks channel data for refresh when the connection kind has changed. For
                // example, a VersionCheck stored as LinkConfig.MOBILE, opened now on Wi-Fi, gets
                // updateChannelData set to true; a matching type leaves the flag unchanged.
                if (versionCheck.getNetworkType() != null) {
                    if (CheckNetworkType.isConnectedWifi) {
                        if (!versionCheck.getNetworkType().equalsIgnoreCase(LinkConfig.WIFI)) {
                            realm.executeTransaction(new Realm.Transaction() {
                                @Override
                                public void execute(Realm realm) {
                                    versionCheck.setUpdateChannelData(true);
                                    realm.insertOrUpdate(versionCheck);
                                }
                            });
                        }
                    } else if (CheckNetworkType.isConnected3G) {
                        // Looks up the same first VersionCheck row again; its network type was
                        // already checked for null above, so the case-insensitive comparison with
                        // LinkConfig.MOBILE can run directly.
                        VersionCheck versionChecks = realm.where(VersionCheck.class).findFirst();
                        Timber.d("connectedTo" + versionCheck.getNetworkType());
                        if (!versionChecks.getNetworkType().equalsIgnoreCase(LinkConfig.MOBILE)) {
                            realm.executeTransaction(new Realm.Transaction() {
                                @Override
                                public void execute(Realm realm) {
                                    versionChecks.setUpdateChannelData(true);
                                    realm.insertOrUpdate(versionChecks);
                                }
                            });


                        }
                    }
                }
            }
        }

        // The bottom bar listener is attached before the drawer's initial item is selected below,
        // but that selection only checks bottom items programmatically, which does not call the
        // listener.
        bottomNavigationView.setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener);
        AUTHORIZATION = "Bearer " +user.getToken();
        // Drawer index to open at start; it defaults to 0 and is incremented once in both branches
        // below, so without an extra the item at index 1 is opened.
        int position=getIntent().getIntExtra("position",0);
        // The gift popup is shown only to non-guest users and only when the stored PopupMessage
        // has a non-empty title.
        if(!user.getUserType().equalsIgnoreCase(LinkConfig.LOGIN_GUEST)){

            PopupMessage popupMessage =realm.where(PopupMessage.class).findFirst();
            if(popupMessage!=null){
                if(popupMessage.getTitle()!=null && !popupMessage.getTitle().equalsIgnoreCase("")) {
                    final Dialog dialog = new Dialog(this);
                    // The popup fills the screen and cannot be cancelled with back or an outside
                    // touch, so the OK button is its only way out.
                    dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.cusotm_alert_dialog_gift);
                    dialog.setCancelable(false);
                    TextView gift_title = dialog.findViewById(R.id.git_title);
                    TextView gift_decription1 = dialog.findViewById(R.id.gift_decription1);
                    TextView gift_decription2 = dialog.findViewById(R.id.gift_decription2);
                    TextView gift_decription3 = dialog.findViewById(R.id.gift_decription3);
                    ImageView img_gift = dialog.findViewById(R.id.img_gift);

                    Button okPurchaseButton = dialog.findViewById(R.id.okPurchaseButton);
                    gift_title.setText("" + popupMessage.getTitle());

                    Timber.e("Split message: "+popupMessage.getBody());

                    String string= popupMessage.getBody();
                    // The body is split on a pipe followed by a space. "A| B| C" fills the three
                    // descriptions in order; a fourth part such as "A| B| C| D" is also written to
                    // the third view, replacing C with D. A body with no separator stays whole in
                    // the first view.
                    String[] parts = string.split("\\| ");

                    if(parts.length>0){
                        for(int j=0;j<parts.length;j++){
                            Timber.e("Split message: "+parts[j]+"\n");
                            if(j==0){
                               gift_decription1.setText(parts[j]);
                            }else if(j==1){
                                gift_decription2.setText(parts[j]);
                            }else{
                                gift_decription3.setText(parts[j]);
                            }
                        }
                    }

                    // The image is loaded only for a non-empty URL; otherwise the layout's own
                    // image stays in place.
                    if(popupMessage.getImage()!=null && !popupMessage.getImage().equalsIgnoreCase("")){
                        Picasso.with(this).load("" + popupMessage.getImage()).placeholder(R.drawable.giftimg).into(img_gift);
                    }

                    okPurchaseButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                    dialog.show();
                }

            }


        }

        // The message dialog needs the message flag, a non-null text, the user's show-dialog flag
        // and a showDialogCount of 0; the count lives in MainApplication and is incremented here,
        // so the dialog appears at most once per process.
        if (user.isMessage() && user.getMessage()!=null) {
            if(mainApplication.showDialogCount==0&& user.isShowDialog()){
                mainApplication.showDialogCount++;
                String oklabel;
                // Normal and Facebook accounts get a Close button plus a Buy Package button that
                // opens PackageNewDesignActivity; every other user type gets only an Ok button.
                if(user.getUserType().equalsIgnoreCase(LinkConfig.LOGIN_NORMAL) || user.getUserType().equalsIgnoreCase(LinkConfig.LOGIN_FACEBOOK)){
                    oklabel="Close";
                }else{
                    oklabel="Ok";
                }

                AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
                builder.setMessage(user.getMessage());
                builder.setPositiveButton(oklabel, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                });
                if(user.getUserType().equalsIgnoreCase(LinkConfig.LOGIN_NORMAL) || user.getUserType().equalsIgnoreCase(LinkConfig.LOGIN_FACEBOOK)) {

                    builder.setNegativeButton("Buy Package", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Intent intent = new Intent(MainActivity.this, PackageNewDesignActivity.class);
                            startActivity(intent);
                            dialog.dismiss();
                        }
                    });
                }
                AlertDialog alert = builder.create();
                alert.setCancelable(false);
                alert.show();
            }


            // With a message, the offer banner under the header shows the same text and drawer
            // item 0 stays visible; the increment moves the initial selection past that item.
            position++;
            linearOffer.setVisibility(View.VISIBLE);
            txtOffer.setVisibility(View.VISIBLE);
            txtOffer.setText(user.getMessage());

        } else {
            // Without a message, drawer item 0 is hidden and the banner removed, and position is
            // moved past the hidden item in the same way.
            position++;
            navigationView.getMenu().getItem(0).setVisible(false);
            linearOffer.setVisibility(View.GONE);
        }


        // Both presenters are given this activity as their view, so their results come back
        // through the NetworkNcellHeaderView and NetworkSmartcellHeaderView overrides below.
        networkNcellHeaderPres = new NetworkNcellHeaderPresImpl(this);
        networkSmartcellHeaderPres = new NetworkSmartcellHeaderPresImpl(this);


        // Casty.create can throw here; the catch keeps the rest of onCreate running without a cast
        // controller, leaving the casty field null.
        try {
            casty = Casty.create(this).withMiniController();
        } catch (Exception e) {
            e.printStackTrace();
        }
        type = new CheckNetworkType(this);
        drawer = findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.setDrawerListener(toggle);
        toggle.syncState();
        // LOCK_MODE_LOCKED_CLOSED stops the user from swiping the drawer open; the toggle stays
        // attached, but only code can open the drawer.
        drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        navigationView.setNavigationItemSelectedListener(this);

        // Checking the drawer item and then calling the listener directly loads the starting
        // fragment; setChecked alone would not run onNavigationItemSelected.
        navigationView.getMenu().getItem(position).setChecked(true);
        navigationView.setItemIconTintList(null);
        onNavigationItemSelected(navigationView.getMenu().getItem(position));
        disableNavigationViewScrollbars(navigationView);

        Menu nav_menu = navigationView.getMenu();
        nav_premium = nav_menu.findItem(R.id.nav_premium);
        nav_packages = nav_menu.findItem(R.id.nav_packages);

        nav_ncell_packages = nav_menu.findItem(R.id.nav_ncell_packages);
        nav_smartcell_packages = nav_menu.findItem(R.id.nav_smartcell_packages);
        nav_purchased = nav_menu.findItem(R.id.nav_purchased);
        nav_settings = nav_menu.findItem(R.id.nav_settings);
        nav_coupon = nav_menu.findItem(R.id.nav_coupon);

        nav_signin = nav_menu.findItem(R.id.nav_signin);
        nav_recharge = nav_menu.findItem(R.id.nav_recharge);
        nav_signout = nav_menu.findItem(R.id.nav_signout);

        Timber.d("userType %s",user.getUserType());
        Timber.d("userType %s",user.getResponseCode());
        // Menu visibility by user type: normal and Facebook users see packages and purchased
        // items; ISP, Ncell and SmartCell users lose packages, premium, coupon, purchased and
        // recharge, with Ncell and SmartCell each getting their own packages item; guests see only
        // sign-in among the account items and lose sign-out and settings. Any type not listed
        // keeps the menu XML defaults.
        if(user.getUserType().equalsIgnoreCase(LinkConfig.LOGIN_NORMAL) || user.getUserType().equalsIgnoreCase(LinkConfig.LOGIN_FACEBOOK)){
            nav_packages.setVisible(true);
            nav_premium.setVisible(false);
            nav_ncell_packages.setVisible( false );
            // The balance row is visible only for normal, Facebook and ISP users; Ncell, SmartCell
            // and guest users get INVISIBLE, which keeps the row's space in the header.
            relativeLayoutNav_balance.setVisibility(View.VISIBLE);
            nav_smartcell_packages.setVisible( false );

            nav_purchased.setVisible(true);
            nav_signin.setVisible(false);
        } else if (user.getUserType().equalsIgnoreCase(LinkConfig.LOGIN_ISP)) {
            nav_packages.setVisible(false);
            nav_premium.setVisible(false);
            nav_coupon.setVisible(false);
            relativeLayoutNav_balance.setVisibility(View.VISIBLE);
            nav_ncell_packages.setVisible(false);
            nav_smartcell_packages.setVisible( false );
            nav_purchased.setVisible(false);
            nav_recharge.setVisible(false);
            nav_signin.setVisible(false);
        } else if (user.getUserType().equalsIgnoreCase(LinkConfig.LOGIN_NCELL)) {
            nav_packages.setVisible(false);
            nav_premium.setVisible(false);
            nav_recharge.setVisible(false);
            nav_ncell_packages.setVisible( true );
            relativeLayoutNav_balance.setVisibility(View.INVISIBLE);
            nav_coupon.setVisible(false);
            nav_smartcell_packages.setVisible( false );
            nav_purchased.setVisible(false);
            nav_signin.setVisible(false);
        }
        else if (user.getUserType().equalsIgnoreCase(LinkConfig.LOGIN_SMARTCELL)) {
            nav_packages.setVisible(false);
            nav_premium.setVisible(false);
            nav_coupon.setVisible(false);
            relativeLayoutNav_balance.setVisibility(View.INVISIBLE);
            nav_recharge.setVisible(false);
            nav_ncell_packages.setVisible( false );
            nav_smartcell_packages.setVisible( true );
            nav_purchased.setVisible(false);
            nav_signin.setVisible(false);
        }
        else if(user.getUserType().equalsIgnoreCase(LinkConfig.LOGIN_GUEST)){
            nav_packages.setVisible(false);
            nav_premium.setVisible(false);
            nav_coupon.setVisible(false);
            relativeLayoutNav_balance.setVisibility(View.INVISIBLE);
            nav_ncell_packages.setVisible( false );
            nav_smartcell_packages.setVisible( false );
            nav_purchased.setVisible(false);
            nav_signout.setVisible(false);
            nav_settings.setVisible(false);
            nav_signin.setVisible(true);
            nav_recharge.setVisible(false);
            nav_email.setVisibility(View.INVISIBLE);
        }


        // The first Picasso request allows only cached data through NetworkPolicy.OFFLINE; when
        // that fails, onError repeats the request with the network allowed, so a cached avatar
        // appears without a download.
        if (!user.getAvatar().equalsIgnoreCase("")) {
            Picasso.with(this).
                    load(user.getAvatar())
                    .placeholder(R.drawable.placeholder_profile)
                    .networkPolicy(NetworkPolicy.OFFLINE)
                    .into(nav_profile, new com.squareup.picasso.Callback() {
                        @Override
                        public void onSuccess() {

                        }

                        @Override
                        public void onError() {
                            Picasso.with(MainActivity.this)
                                    .load(user.getAvatar())
                                    .placeholder(R.drawable.placeholder_profile)
                                    .into(nav_profile);
                        }
                    });
        }

        // The server can store the literal text "null" for both names; only when both are that
        // text is the header left blank. A first name "A" with last name "null" is shown as "A
        // null".
        if (user.getFirstName().equalsIgnoreCase("null") && user.getLastName().equalsIgnoreCase("null")) {
            nav_name.setText("");
        } else {
            nav_name.setText(user.getFirstName() + " " + user.getLastName());
        }
        nav_email.setText(user.getUserEmail());
        // The balance is shown as a currency label followed by the stored balance string; the
        // EventBus handlers below repeat this format whenever the balance changes.
        nav_balance.setText("NRs " + user.getUserBalance());

        nav_profile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent =new Intent(MainActivity.this, UserInfoActivity.class);
                startActivity(intent);
            }
        });

        // Stored play durations are uploaded for every user except guests.
        if (!user.getUserType().equalsIgnoreCase(LinkConfig.LOGIN_GUEST)) {
            playTimeApi();
        }
        // Supply the image button's XML as an action view
        navigationView.getMenu().getItem(5).setActionView(R.layout.nvigation_image_new);


        // Non-premium Ncell users are offered a package once per process: trialCount in
        // MainApplication is raised before the request, so a second onCreate in the same process
        // skips the offer. successfulLogout resets it to 0.
        if (user.getUserType().equalsIgnoreCase(LinkConfig.LOGIN_NCELL) && !user.getPremium()) {
            if(mainApplication.trialCount==0){
                mainApplication.trialCount++;
                buyDialog = new BuyDialog();


                // The ViewModel is scoped to this activity; the observer registered next shows the
                // BuyDialog offer when a 200 response arrives.
                NcellChannelPackageViewModel ncellChannelPackageViewModel = ViewModelProviders.of(this).get(NcellChannelPackageViewModel.class);
                ncellChannelPackageViewModel.sendChannelPackage(AUTHORIZATION);
                observeNcellLoginWithNumberViewModel(ncellChannelPackageViewModel);

            }

        }

        // The same one-time offer for non-premium SmartCell users; it shares trialCount with the
        // Ncell branch, and a user matches at most one of the two types.
        if (user.getUserType().equalsIgnoreCase(LinkConfig.LOGIN_SMARTCELL) && !user.getPremium()) {
            if(mainApplication.trialCount==0){
                mainApplication.trialCount++;
                buyDialog = new BuyDialog();

                SmartCellChannelPackageViewModel smartCellChannelPackageViewModel = ViewModelProviders.of(this).get(SmartCellChannelPackageViewModel.class);
                smartCellChannelPackageViewModel.sendChannelPackage(AUTHORIZATION);
                observeSmartCellLogin(smartCellChannelPackageViewModel);
            }
        }


        /*Get Subscribed*/

        RealmResults<SubscribeToTopic> subscribeappTopicData = RealmRead.findAllSubscribe(realm);
        // The stored topic from the previous run is unsubscribed and all stored topic rows are
        // deleted before the current topic is subscribed, so a user whose type or account changed
        // stops getting the old topic. Only the first stored row's topic is unsubscribed.
        if (subscribeappTopicData.size() > 0) {
            FirebaseMessaging.getInstance().unsubscribeFromTopic(subscribeappTopicData.get(0).getSubscribeType());

            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    realm.delete(SubscribeToTopic.class);
                }
            });

        }

        Timber.d("get" + subscribeappTopicData.size());
        // The topic is derived from the user by SubscribeToTopic.subscribeToTpic, subscribed
        // through Firebase messaging and saved, so the next onCreate can unsubscribe it.
        String topic = SubscribeToTopic.subscribeToTpic(user);
        SubscribeToTopic subscribeToTopic = new SubscribeToTopic();
        subscribeToTopic.setSubscribeType(topic);
        Timber.d("subscribed topic" + topic);
        FirebaseMessaging.getInstance().subscribeToTopic(SubscribeToTopic.subscribeToTpic(user));
        RealmCreateOrUpdate.saveSubcribeTopic(subscribeToTopic,realm);

    }

    /**
     * Shows the SmartCell package offer: "SelfErrorCode" and any code other than 200 show the
     * response's error in a Snackbar, 200 opens BuyDialog's offer with this activity as its
     * confirm listener, and a null value is ignored.
     */
    private void observeSmartCellLogin(SmartCellChannelPackageViewModel smartCellChannelPackageViewModel) {
        smartCellChannelPackageViewModel.sendSmartCellChanllePackageObservable().observe(this, new Observer<NcellChannelPackage>() {
            @Override
            public void onChanged(@Nullable NcellChannelPackage ncellChannelPackage) {
                if (ncellChannelPackage != null) {
                    if (ncellChannelPackage.getResponseCode().equalsIgnoreCase("SelfErrorCode")) {
                        Snackbar.make(findViewById(android.R.id.content), ncellChannelPackage.getError(), Snackbar.LENGTH_SHORT).show();
                    } else if (ncellChannelPackage.getResponseCode().equalsIgnoreCase("200")) {
                        Log.d(TAG, "onFinishedGettingPackageData: channel");
                        if (ncellChannelPackage != null) {
                            BuyDialog buyDialog = new BuyDialog();
                            // The confirm listener routes the user's choice back to
                            // onSmartCellChannelPackagePurchaseConform, which starts the OTP
                            // request.
                            buyDialog.setOnSmartCellChannelPackagePurchaseConformListenerMain(MainActivity.this);
                            buyDialog.showSmartCellDialogOffer(MainActivity.this, ncellChannelPackage, user);
                        }
                        Timber.d("show Dialog now");
                    } else {
                        // A Snackbar with a null message can fail to build, so the error message
                        // is shown inside a try/catch.
                        try {
                            Snackbar.make(findViewById(android.R.id.content), ncellChannelPackage.getError(), Snackbar.LENGTH_SHORT).show();

                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                    }


                }
            }
        });

    }

    /**
     * Ncell version of the offer observer: same handling of "SelfErrorCode", 200 and other codes,
     * but it wires BuyDialog to onNcellChannelPackagePurchaseConform and opens the Ncell offer.
     */
    private void observeNcellLoginWithNumberViewModel(NcellChannelPackageViewModel ncellChannelPackageViewModel) {
        ncellChannelPackageViewModel.sendNcellChanllePackageObservable().observe(this, new Observer<NcellChannelPackage>() {
            @Override
            public void onChanged(@Nullable NcellChannelPackage ncellChannelPackage) {
                if (ncellChannelPackage != null) {
                    if (ncellChannelPackage.getResponseCode().equalsIgnoreCase("SelfErrorCode")) {
                        Snackbar.make(findViewById(android.R.id.content), ncellChannelPackage.getError(), Snackbar.LENGTH_SHORT).show();
                    } else if (ncellChannelPackage.getResponseCode().equalsIgnoreCase("200")) {
                        Log.d(TAG, "onFinishedGettingPackageData: channel");
                        if (ncellChannelPackage != null) {
                            BuyDialog buyDialog = new BuyDialog();
                            buyDialog.setOnNcellChannelPackagePurchaseConformListenerMain(MainActivity.this);
                            buyDialog.showNcellDialogOffer(MainActivity.this, ncellChannelPackage, user);
                        }
                    } else {
                        try {
                            Snackbar.make(findViewById(android.R.id.content), ncellChannelPackage.getError(), Snackbar.LENGTH_SHORT).show();

                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                    }


                }
            }
        });
    }

    /**
     * After the upload in playTimeApi the stored PlayDurationChannel and PlayTime rows are deleted
     * asynchronously. The response is not inspected, so any emitted value, null included, clears
     * the rows.
     */
    private void observePlayTimeViewModel(PlayTimeViewModel playTimeViewModel) {
        playTimeViewModel.sendPlayTimeObservable().observe(this, new Observer<PlayVideoResponse>() {
            @Override
            public void onChanged(@Nullable PlayVideoResponse playTimeResponse) {

                realm.executeTransactionAsync(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        realm.delete(PlayDurationChannel.class);
                        realm.delete(PlayTime.class);
                    }
                });

            }
        });
    }

    /**
     * The NavigationView keeps its menu list as child 0, a NavigationMenuView; the null checks
     * cover a missing view or child and disable only the vertical scrollbar.
     */
    private void disableNavigationViewScrollbars(NavigationView navigationView) {
        if (navigationView != null) {
            NavigationMenuView navigationMenuView = (NavigationMenuView) navigationView.getChildAt(0);
            if (navigationMenuView != null) {
                navigationMenuView.setVerticalScrollBarEnabled(false);
            }
        }
    }

    /**
     * Colors a drawer item: a ForegroundColorSpan over the whole title colors the text, and an
     * SRC_IN filter recolors the icon. The icon must be non-null.
     */
    private void setTextColorForMenuItem(MenuItem menuItem, @ColorRes int color) {
        SpannableString spanString = new SpannableString(menuItem.getTitle().toString());

        spanString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, color)), 0, spanString.length(), 0);
        menuItem.setTitle(spanString);

        menuItem.getIcon().setColorFilter(ContextCompat.getColor(this, color), PorterDuff.Mode.SRC_IN);
    }

    /**
     * Applies the text_white_60 color to every item of the drawer menu through
     * setTextColorForMenuItem.
     */
    private void resetAllMenuItemsTextColor(NavigationView navigationView) {
        for (int i = 0; i < navigationView.getMenu().size(); i++)
            setTextColorForMenuItem(navigationView.getMenu().getItem(i), R.color.text_white_60);
    }

    public static void hideSnackbaar(){

    }

    /**
     * Back press asks before leaving: "Cancel" is the positive button and only dismisses, and
     * "Exit" dismisses and finishes the activity. The dialog is kept in the static alertDialog so
     * the handlers can dismiss it.
     */
    @Override
    public void onBackPressed() {
        AlertDialog.Builder alert_box = new AlertDialog.Builder(MainActivity.this)
                // set title and message
                .setTitle("Exit")
                .setMessage("Are you sure you want to exit")
                .setPositiveButton("Cancel", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        alertDialog.dismiss();

                    }
                })
                .setNegativeButton("Exit", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        alertDialog.dismiss();
                        finish();
                    }
                });
        alertDialog =alert_box.create();
        alertDialog.show();
    }



    /**
     * Drawer item handler. It always closes the drawer first, then either loads a fragment, opens
     * another activity or starts logout. Returning true shows the tapped item as selected.
     */
    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        drawer.closeDrawer(GravityCompat.START);

        int id = item.getItemId();

        if (id == R.id.nav_livetv) {

            // Keeps the bottom bar in step: the bottom item at the matching index is checked
            // programmatically, which does not run the bottom bar listener, so no ad count or
            // menu-click report happens for drawer taps.
            bottomNavigationView.getMenu().getItem(0).setChecked(true);
            loadLiveTv();

        } else if (id == R.id.nav_recharge) {
            RechargeDialog.showRechargeDialog( MainActivity.this);
        } else if (id == R.id.nav_movies) {
            bottomNavigationView.getMenu().getItem(1).setChecked(true);
            loadMovies();


        } else if (id == R.id.nav_tvshows) {
            bottomNavigationView.getMenu().getItem(2).setChecked(true);
            loadTvShows();

        } else if (id == R.id.nav_news) {
            bottomNavigationView.getMenu().getItem(3).setChecked(true);
            loadNews();

        } else if (id == R.id.nav_coupon) {
            // The coupon fragment is replaced in 300 ms on the main thread, after the drawer close
            // started above; commit can throw IllegalStateException once the activity state is
            // saved, which the catch absorbs.
            Handler handler = new Handler();
            final Runnable r = new Runnable() {
                public void run() {
                    if (couponFragment == null) {
                        couponFragment = new CouponFragment();
                    }
                    try {
                        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_place, couponFragment).addToBackStack(null).commit();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            };
            handler.postDelayed(r, 300);



        } else if (id == R.id.nav_premium) {
            // Premium, settings and the section loaders recolor both system bars before showing
            // their fragment; the window call exists only from API 21.
            colors = R.color.colorPrimaryDark;
            if (Build.VERSION.SDK_INT >= 21) {
                getWindow().setStatusBarColor(ContextCompat.getColor(this, colors));
                getWindow().setNavigationBarColor(ContextCompat.getColor(this, colors));

            }


            Handler handler = new Handler();

            final Runnable r = new Runnable() {
                public void run() {
                    if (packagePremiumFragment == null) {
                        packagePremiumFragment = new PackagePremiumFragment();
                    }
                    try {
                        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_place, packagePremiumFragment).addToBackStack(null).commit();
                    } catch (Exception e) {

                    }


                }
            };
            handler.postDelayed(r, 300);

        } else if (id == R.id.nav_packages) {
            // NEW_TASK with CLEAR_TOP brings an existing PackageNewDesignActivity to the front and
            // clears any activities above it instead of stacking a new copy on top of them.
            Intent intent = new Intent(this, PackageNewDesignActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);

        } else if (id == R.id.nav_ncell_packages) {
            startActivity(new Intent(this, PackageNewDesignActivity.class));
        } else if (id == R.id.nav_smartcell_packages) {

            startActivity(new Intent(this, PackageNewDesignActivity.class));

        } else if (id == R.id.nav_purchased) {
            startActivity(new Intent(this, PurchasedItemsActivity.class));

        } else if (id == R.id.nav_rate) {

            // A device with nothing that handles the market: URI makes startActivity throw
            // ActivityNotFoundException; the catch keeps the drawer working.
            try {
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=" + getPackageName())));
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (id == R.id.nav_contactus) {

            startActivity(new Intent(this, ContactUs.class));

        } else if (id == R.id.nav_settings) {
            // Opening Settings sets the flag that makes every later bottom-bar tap count as a tab
            // change; see mOnNavigationItemSelectedListener.
            otherThankMenuClicked=true;
            colors = R.color.settings_toolbaar;
            if (Build.VERSION.SDK_INT >= 21) {
                getWindow().setStatusBarColor(ContextCompat.getColor(this, colors));
                getWindow().setNavigationBarColor(ContextCompat.getColor(this, colors));

            }
            Handler handler = new Handler();

            final Runnable r = new Runnable() {
                public void run() {
                    if (settingFragment == null) {
                        settingFragment = new SettingFragment();
                    }
                    try {
                        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_place, settingFragment).addToBackStack(null).commit();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            };
            handler.postDelayed(r, 300);

        } else if (id == R.id.nav_signout) {
            // Logout shows the progress bar and makes the window ignore touches until the
            // presenter calls back; logoutError clears both, and successfulLogout finishes the
            // activity instead.
            main_progress.setVisibility(View.VISIBLE);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            new LogoutPresImpl(this).logout(AUTHORIZATION);

        } else if (id == R.id.nav_signin) {
            Intent intent = new Intent(this, LoginActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);

        }

        return true;
    }

    /* To create Elearning Fragment */
    private void createAndOpenELearningFragment() {
        // Sets the shared CheckNetworkType.flagForFragment marker, recolors the bars and then, as
        // the other loaders do, replaces the content after 300 ms, keeping the e-learning fragment
        // for reuse.
        CheckNetworkType.flagForFragment = "ELearning";

        colors = R.color.colorPrimaryDark;
        if (Build.VERSION.SDK_INT >= 21) {
            getWindow().setStatusBarColor(ContextCompat.getColor(this, colors));
            getWindow().setNavigationBarColor(ContextCompat.getColor(this, colors));

        }
        Handler handler = new Handler();

        final Runnable r = new Runnable() {
            public void run() {
                if (eLearningFragment == null) {
                    eLearningFragment = new ElearningTapTesting();
                }
                try {
                    getSupportFragmentManager().beginTransaction().replace(R.id.fragment_place, eLearningFragment).addToBackStack(null).commit();
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }
        };
        handler.postDelayed(r, 300);

    }

    /**
     * EventBus delivers this on the main thread (ThreadMode.MAIN), so the header view is updated
     * directly; the balance is also stored on the Realm user in a synchronous transaction.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UserBalance userBalance) {
        Log.d(TAG, "onMessageEvent: new userbalance: " + userBalance.getUserBalance());
        nav_balance.setText("NRs " + userBalance.getUserBalance());
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {

                // UserBalance carries a non-string balance, so it is turned into a string to match
                // the User field.
                user.setUserBalance(String.valueOf(userBalance.getUserBalance()));
                realm.insertOrUpdate(user);

            }
        });
    }


    /**
     * A single-channel purchase paid with LinkConfig.LOGIN_SMARTCELL leaves the header and the
     * stored balance unchanged; any other payment type shows and stores the returned balance.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SingleChannelBuySucessData singleChannelBuySucessData) {
        Log.d(TAG, "onMessageEvent: new userbalance: " + singleChannelBuySucessData.getUserBalance());
        if(!singleChannelBuySucessData.getPaymentType().equals(LinkConfig.LOGIN_SMARTCELL)){
            nav_balance.setText("NRs " + singleChannelBuySucessData.getUserBalance());

            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {

                    user.setUserBalance(singleChannelBuySucessData.getUserBalance());
                    realm.insertOrUpdate(user);
                }
            });
        }

    }

    /**
     * Same rule for a single-movie purchase: only non-SmartCell payments update the balance.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SingleMovieBuySucessData singleMovieBuySucessData) {
        Log.d(TAG, "onMessageEvent: new userbalance: " + singleMovieBuySucessData.getUserBalance());
        if(!singleMovieBuySucessData.getPaymentType().equals(LinkConfig.LOGIN_SMARTCELL)){
            nav_balance.setText("NRs " + singleMovieBuySucessData.getUserBalance());
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    user.setUserBalance(singleMovieBuySucessData.getUserBalance());
                    realm.insertOrUpdate(user);

                }
            });
        }
    }

    /**
     * A channel package purchase stores both the new balance and the returned premium flag, then
     * hides the ad frame at once without waiting for a restart.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ChannelPackagePurchaseData channelPackagePurchaseData) {
        Log.d(TAG, "onMessageEvent: new userbalance: " + channelPackagePurchaseData.getUserBalance());
        nav_balance.setText("NRs " + channelPackagePurchaseData.getUserBalance());
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                user.setUserBalance(channelPackagePurchaseData.getUserBalance());
                user.setPremium(channelPackagePurchaseData.getPremium());
                realm.insertOrUpdate(user);
            }
        });
        adFrame.setVisibility(View.GONE);
    }

    /**
     * Movie package purchases update only the balance; the premium flag and the ad frame are left
     * unchanged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MoviePackagePurchaseData moviePackagePurchaseData) {
        Log.d(TAG, "onMessageEvent: new userbalance: " + moviePackagePurchaseData.getUserBalance());
        nav_balance.setText("NRs " + moviePackagePurchaseData.getUserBalance());
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                user.setUserBalance(moviePackagePurchaseData.getUserBalance());
                realm.insertOrUpdate(user);
            }
        });
    }

    /**
     * Premium package purchases update balance and premium flag unless paid with
     * LinkConfig.LOGIN_SMARTCELL, but the ad frame is hidden in either case.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PackagePremiumPurchaseData packagePremiumPurchaseData) {
        Log.d(TAG, "onMessageEvent: new userbalance: " + packagePremiumPurchaseData.getUserBalance());
        if(!packagePremiumPurchaseData.getPaymentType().equals(LinkConfig.LOGIN_SMARTCELL)) {
            nav_balance.setText("NRs " + packagePremiumPurchaseData.getUserBalance());
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    user.setUserBalance(packagePremiumPurchaseData.getUserBalance());
                    user.setPremium(packagePremiumPurchaseData.getPremium());
                    realm.insertOrUpdate(user);
                }
            });
        }
        adFrame.setVisibility(View.GONE);
    }

    /**
     * A recharge card top-up shows and stores the balance it returns.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RechargeCardSuccessData rechargeCardSuccessData) {
        Log.d(TAG, "onMessageEvent: new userbalance: " + rechargeCardSuccessData.getUserBalance());
        nav_balance.setText("NRs " + rechargeCardSuccessData.getUserBalance());
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                user.setUserBalance(rechargeCardSuccessData.getUserBalance());
                realm.insertOrUpdate(user);
            }
        });
    }

    /**
     * An eSewa verification event updates the balance the same way.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EsewaVerificationAndBalanceUpdateData esewaVerificationAndBalanceUpdateData) {
        Log.d(TAG, "onMessageEvent: new userbalance: " + esewaVerificationAndBalanceUpdateData);
        nav_balance.setText("NRs " + esewaVerificationAndBalanceUpdateData.getUserBalance());
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                user.setUserBalance(esewaVerificationAndBalanceUpdateData.getUserBalance());
                realm.insertOrUpdate(user);
            }
        });
    }

    /**
     * The parameter shadows the field: only the header name changes, and the stored user held in
     * the field stays as it was.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(User user) {
        Log.d(TAG, "onMessageEvent: new user info: " + user.getUserId());
        nav_name.setText(user.getFirstName() + " " + user.getLastName());
    }


    @Override
    public void successfulLogout(LogoutResponse logoutResponse) {

        // Facebook's session is logged out only when an access token exists, so non-Facebook
        // accounts skip the call.
        LoginManager loginManager = LoginManager.getInstance();
        AccessToken facebookAccessToken = AccessToken.getCurrentAccessToken();

        // Resetting trialCount lets the Ncell or SmartCell package offer appear again after the
        // next login in this process.
        mainApplication.trialCount=0;
        if (facebookAccessToken != null) {
            loginManager.logOut();
        }

        Intent intent = new Intent(MainActivity.this, LoginActivity.class);
        // LoginActivity starts in a cleared task and this activity finishes; the Realm data is
        // then cleared and a guest user created in the same callback, so the stored session is
        // replaced by a guest account.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();

        RealmDelete.clearDataLogout(realm);
        SplashScreenActivity.loginGuestUser(realm,MainActivity.this);

    }
    /**
     * Undoes the logout setup from the drawer handler: hides the progress bar, lets the window
     * take touches again and shows the error text.
     */
    @Override
    public void logoutError(String error) {
        main_progress.setVisibility(View.GONE);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        Snackbar.make(findViewById(android.R.id.content), error, Snackbar.LENGTH_SHORT).show();
    }

    /**
     * A false network flag selects the first message and true selects the second; fragemType is
     * passed on unchanged so the dialog's OK button knows which section to open.
     */
    @Override
    public void successfulNetworkNcellHeader(NetworkHeaderResponse networkHeaderResponse, int fragemType) {
        if (networkHeaderResponse.getNetwork() == false) {
            loadTVShowsAndNewsFromMainActivity(fragemType, R.string.network_msg_first);
        } else {
            loadTVShowsAndNewsFromMainActivity(fragemType, R.string.network_msg_second);
        }
    }

    @Override
    public void networkNcellHeaderError(String error) {
        Snackbar.make(findViewById(android.R.id.content), error, Snackbar.LENGTH_SHORT).show();

    }

    /**
     * SmartCell header results use their own pair of messages but the same dialog and
     * fragment-type handling.
     */
    @Override
    public void successfulNetworkSmartcellHeader(NetworkHeaderResponse networkHeaderResponse, int fragemType) {
        if (networkHeaderResponse.getNetwork() == false) {
            loadTVShowsAndNewsFromMainActivity(fragemType, R.string.network_msg_first_1);
        } else {
            loadTVShowsAndNewsFromMainActivity(fragemType, R.string.network_msg_second_1);
        }
    }

    @Override
    public void networkSmartcellHeaderError(String error) {
        Snackbar.make(findViewById(android.R.id.content), error, Snackbar.LENGTH_SHORT).show();

    }


    /**
     * Non-premium users get a banner, either the MainApplication "Nitv" banner when
     * isNitvBannerAd() is true or an AdMob banner, followed by the grid ad chain; premium users
     * get no ads from this method.
     */
    public void getDefaultAds() {
        if (!user.getPremium()) {
            if (mainApplication.isNitvBannerAd()) {
                mainApplication.loadNitvBannerAd(this, adLinlay, mainApplication.nitvBannerAdCode, MainApplication.adCodeAdMobBanner, nitvAdImageView);
            } else {
                mainApplication.loadAdMobBannerAd(this, adLinlay, MainApplication.adCodeAdMobBanner);
            }
            /*Ads for Grid*/
            loadNitvGridAd();
        }

    }


    /**
     * An empty or null grid ad code skips the chain; otherwise this activity registers as the ads
     * listener so onGridAdsSucess runs when the ad arrives.
     */
    private void loadNitvGridAd() {
        if (mainApplication.getNitvGridAdCode() == null || mainApplication.getNitvGridAdCode().equalsIgnoreCase("")) {
        } else {
            mainApplication.loadNitvGridAd(this, mainApplication.getNitvGridAdCode());
            mainApplication.setOnAdsListener(this);
        }
    }

    /**
     * Second link of the chain, started from onGridAdsSucess; it loads the large grid ad with the
     * overlay ad code and reuses this activity as the listener.
     */
    private void loadNitvGridLArgeAd() {
        if (mainApplication.getNitvOverlayAdCode() == null || mainApplication.getNitvOverlayAdCode().equalsIgnoreCase("")) {
        } else {
            mainApplication.loadNitvGridLargeAd(this, mainApplication.getNitvOverlayAdCode());
            mainApplication.setOnAdsListener(this);
        }

    }

    @Override
    public void onAdsSucess() {

    }

    @Override
    public void onAdsSucess(NitvAds nitvAds, int type) {
    }

    /**
     * Keeps the grid ad in a static MainApplication field for other screens, then requests the
     * large grid ad, so the two loads run one after the other.
     */
    @Override
    public void onGridAdsSucess(NitvAds nitvAds, int type) {
        MainApplication.nitvGridAds = nitvAds;
        Timber.e("Ads Nitv Grid : %s",nitvAds);
        loadNitvGridLArgeAd();
    }

    /**
     * After the large grid ad is stored, a GridAdsLoaded event with its flag set tells subscribers
     * that both grid ads are ready.
     */
    @Override
    public void onGridLargeAdsSucess(NitvAds nitvAds, int type) {
        MainApplication.nitvGridLargeAds = nitvAds;
        Timber.e("Ads Nitv Grid Large : %s",nitvAds);
        GridAdsLoaded gridAdsLoaded=new GridAdsLoaded();
        gridAdsLoaded.setAdsLoaded(true);
        EventBus.getDefault().post(gridAdsLoaded);

    }

    @Override
    public void onAdsFailure() {

    }

    /**
     * Every case passes the same arguments to networkAdditionChargeDialog; the fragment type is
     * acted on only inside the dialog's OK handler.
     */
    public void loadTVShowsAndNewsFromMainActivity(int fagmentType, int msg) {
            switch (fagmentType) {
                case 2:
                    networkAdditionChargeDialog(MainActivity.this, fagmentType, msg);
                    break;
                case 3:
                    networkAdditionChargeDialog(MainActivity.this, fagmentType, msg);

                    break;
                default:
                    networkAdditionChargeDialog(MainActivity.this, fagmentType, msg);
                    break;
            }

    }


    /*Tvshow & News Dialog*/
    public void networkAdditionChargeDialog(Context context, int positionfragment, int networkMessage) {

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(R.string.app_name);
        builder.setMessage(networkMessage);
        builder.setCancelable(false);
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int which) {
                // The handler dismisses the static alertDialog, which was assigned this dialog at
                // the end of the method.
                alertDialog.dismiss();
                if (positionfragment == 2) {
                    CheckNetworkType.flagForFragment = "Tvshows";
                    colors = R.color.colorPrimaryDark;
                    if (Build.VERSION.SDK_INT >= 21) {
                        getWindow().setStatusBarColor(ContextCompat.getColor(MainActivity.this, colors));
                        getWindow().setNavigationBarColor(ContextCompat.getColor(MainActivity.this, colors));

                    }
                    Handler handler = new Handler();

                    final Runnable r = new Runnable() {
                        public void run() {
                            if (tvShowFragment == null) {
                                tvShowFragment = new TvShowFragment();
                            }
                            try {
                                getSupportFragmentManager().beginTransaction().replace(R.id.fragment_place, tvShowFragment).addToBackStack(null).commit();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                    };
                    // TV shows are posted with a 0 ms delay, so the replace still runs on a later
                    // pass of the main thread rather than inside the click.
                    handler.postDelayed(r, 0);

                } else if (positionfragment == 3) {
                    CheckNetworkType.flagForFragment = "News";
                    colors = R.color.colorPrimaryDark;
                    if (Build.VERSION.SDK_INT >= 21) {
                        getWindow().setStatusBarColor(ContextCompat.getColor(MainActivity.this, colors));
                        getWindow().setNavigationBarColor(ContextCompat.getColor(MainActivity.this, colors));

                    }
                    Handler handler = new Handler();

                    final Runnable r = new Runnable() {
                        public void run() {
                            if (newsFragment == null) {
                                newsFragment = new NewsFragment();
                            }
                            try {
                                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                                // News and the default channels branch fade between fragments; the
                                // other paths replace without animation.
                                transaction.setCustomAnimations(R.anim.fade_in, R.anim.fade_out);
                                transaction.replace(R.id.fragment_place, newsFragment).addToBackStack(null).commit();

                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                    };
                    handler.postDelayed(r, 300);

                } else if (positionfragment == 4) {
                    // Value 4 reuses the e-learning loader, which applies its own marker, colors
                    // and 300 ms delay.
                    createAndOpenELearningFragment();
                } else {
                    colors = R.color.colorPrimaryDark;
                    if (Build.VERSION.SDK_INT >= 21) {
                        getWindow().setStatusBarColor(ContextCompat.getColor(MainActivity.this, colors));
                        getWindow().setNavigationBarColor(ContextCompat.getColor(MainActivity.this, colors));

                    }
                    Handler handler = new Handler();

                    final Runnable r = new Runnable() {
                        public void run() {
                            if (channelFragment == null) {
                                channelFragment = new ChannelFragment();
                            }
                            try {
                                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                                transaction.setCustomAnimations(R.anim.fade_in, R.anim.fade_out);
                                transaction.replace(R.id.fragment_place, channelFragment).addToBackStack(null).commit();

                            } catch (Exception e) {

                            }

                        }
                    };
                    handler.postDelayed(r, 300);

                }


            }
        });
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                alertDialog.dismiss();
            }

        });

        alertDialog = builder.create();

        alertDialog.show();
    }


    /**
     * Each resume of a non-premium user counts toward a full-screen ad. ADS_COUNT lives in
     * MainApplication and is also raised by bottom-bar taps: going from 0, the ninth increment
     * makes it 9, which is above 8, so it resets to 0 and a full-screen ad loads.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (user != null) {
            if (!user.getPremium()) {
                if (mainApplication != null) {
                    mainApplication.ADS_COUNT++;
                    if (mainApplication.ADS_COUNT >8) {
                        mainApplication.ADS_COUNT =0;
                        if (mainApplication.isNitvFullAd()) {
                            mainApplication.loadNitvFullAd(this, mainApplication.getNitvFullScreenAdCode(), mainApplication.getAdMobFullAdCode());

                        } else {
                            mainApplication.loadAdmobFullAd(this, mainApplication.getAdMobFullAdCode());
                        }
                    }

                }
            } else {
                // For premium users the ad frame is hidden on every resume.
                adFrame.setVisibility(View.GONE);
            }


            // The first resume after onCreate only flips the flag, because onCreate already loaded
            // ads; later resumes reload them for non-premium users.
            if (shouldExecuteOnResume) {
                if (!user.getPremium()) {
                    getDefaultAds();
                }


            } else {
                shouldExecuteOnResume = true;
            }
        }



        // onPause stores the time the activity went to the background; if more than
        // timeInBackgroungForRestart milliseconds passed before this resume, the app restarts
        // through SplashScreenActivity in a cleared task and this activity finishes.
        if (System.currentTimeMillis() - mainApplication.getBackgroundTimeOutForUpdate() > mainApplication.timeInBackgroungForRestart) {
            Timber.d("onResume:inbackground more than 10 secs");

            Intent intent = new Intent(this, SplashScreenActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        } else {
            Timber.d("onResume: not in background");
        }

        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fragment_place);
        if (fragment instanceof ChannelFragment) {

        } else if (fragment instanceof MovieFragment) {

        }
    }

    /**
     * Saving the pause time here is what the timeout check in onResume compares against.
     */
    @Override
    protected void onPause() {
        super.onPause();
        //Save current timeout
        mainApplication.setBackgroundTimeOutForUpdate(System.currentTimeMillis());
        Timber.d("onPause: " + mainApplication.getBackgroundTimeOutForUpdate());

        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fragment_place);
        if (fragment instanceof ChannelFragment) {

        } else if (fragment instanceof MovieFragment) {

        }
    }


    /**
     * Unregisters from EventBus before super.onDestroy so no event reaches a destroyed activity.
     */
    @Override
    protected void onDestroy() {
        Timber.d("onDestroy");
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void onStop() {
        Timber.d("onStop");
        super.onStop();
    }

    /**
     * Both reload requests restart the app from SplashScreenActivity in a cleared task, so channel
     * and movie data are loaded again from the start.
     */
    @Override
    public void reloadChannels() {
        Intent intent = new Intent(this, SplashScreenActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();

    }

    @Override
    public void reloadMovies() {
        Intent intent = new Intent(this, SplashScreenActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    /**
     * Bottom bar handler. Every tap by a non-premium user, even one that changes nothing, advances
     * the shared ADS_COUNT toward a full-screen ad.
     */
    private BottomNavigationView.OnNavigationItemSelectedListener mOnNavigationItemSelectedListener
            = new BottomNavigationView.OnNavigationItemSelectedListener() {

        @Override
        public boolean onNavigationItemSelected(@NonNull MenuItem item) {


                if (!user.getPremium()) {
                    Timber.d("user Premuin "+user.getPremium());
                    if (mainApplication != null) {
                        mainApplication.ADS_COUNT++;
                        if (mainApplication.ADS_COUNT > 8) {
                            mainApplication.ADS_COUNT = 0;
                            if (mainApplication.isNitvFullAd()) {
                                mainApplication.loadNitvFullAd(MainActivity.this, mainApplication.getNitvFullScreenAdCode(), mainApplication.getAdMobFullAdCode());

                            } else {
                                mainApplication.loadAdmobFullAd(MainActivity.this, mainApplication.getAdMobFullAdCode());
                            }
                        }

                    }
                }

            // The section loads only when the tapped item differs from the selected one; once
            // Settings has been opened from the drawer, the 12345 sentinel makes every tap count
            // as different.
            int currentItemId = bottomNavigationView.getSelectedItemId();
            int tappedItemId = item.getItemId();
            if(otherThankMenuClicked){
                currentItemId=12345;
            }

            if (currentItemId != tappedItemId) {
                // Each case checks the matching drawer item, then the bottom item itself, loads
                // the section and, except for the menu tab, reports the tap through
                // menuClickApiHit.
                switch (item.getItemId()) {
                    case R.id.live_tv:
                        navigationView.getMenu().getItem(1).setChecked(true);
                        item.setChecked(true);
                        loadLiveTv();
                        menuClickApiHit("channel");

                        break;
                    case R.id.movies:
                        navigationView.getMenu().getItem(2).setChecked(true);
                        item.setChecked(true);
                        loadMovies();
                        menuClickApiHit("movie");
                        break;
                    case R.id.news:
                        navigationView.getMenu().getItem(3).setChecked(true);
                        item.setChecked(true);
                        loadNews();
                        menuClickApiHit("news");
                        break;
                    case R.id.menu:
                        navigationView.getMenu().getItem(5).setChecked(true);
                        item.setChecked(true);
                        loadMore();
                        break;
                    case R.id.upcoming:
                        navigationView.getMenu().getItem(4).setChecked(true);
                        item.setChecked(true);
                        loadUpcoming();
                        menuClickApiHit("upcoming");
                        break;


                }


            }
            //If they are not equal, we should update. otherwise if they are same, we should do nothing.
            //It prevents from rewriting the fragments at every click
            return false;
        }
    };

    /**
     * Reports which section was opened: a MenuClick with the section name is sent with a bearer
     * header built from the current token through the activity-scoped MenuClickViewModel's
     * sendNcellPhoneNumberForOTP.
     */
    private void menuClickApiHit(String menuClicked) {
        MenuClick menuClick =new MenuClick();
        menuClick.setMenuClicked(menuClicked);

        MenuClickViewModel menuClickViewModel = ViewModelProviders.of(MainActivity.this).get(MenuClickViewModel.class);
        menuClickViewModel.sendNcellPhoneNumberForOTP("Bearer " + user.getToken(),menuClick);


    }

    /**
     * Sets the channel marker, recolors the bars and replaces the content with the cached
     * ChannelFragment after 300 ms; the catch absorbs IllegalStateException from commit after the
     * state is saved.
     */
    private void loadLiveTv() {

        CheckNetworkType.flagForFragment = "Channels";
        colors = R.color.colorPrimaryDark;
        if (Build.VERSION.SDK_INT >= 21) {
            getWindow().setStatusBarColor(ContextCompat.getColor(MainActivity.this, colors));
            getWindow().setNavigationBarColor(ContextCompat.getColor(MainActivity.this, colors));

        }
        Handler handler = new Handler();

        final Runnable r = new Runnable() {
            public void run() {
                if (channelFragment == null) {
                    channelFragment = new ChannelFragment();
                }
                try {
                    getSupportFragmentManager().beginTransaction().replace(R.id.fragment_place, channelFragment).addToBackStack(null).commit();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        };
        handler.postDelayed(r, 300);


    }


    /**
     * Movies follow the same steps as live TV with the cached MovieFragment.
     */
    private void loadMovies() {

        CheckNetworkType.flagForFragment = "Movies";
        colors = R.color.colorPrimaryDark;
        if (Build.VERSION.SDK_INT >= 21) {
            getWindow().setStatusBarColor(ContextCompat.getColor(MainActivity.this, colors));
            getWindow().setNavigationBarColor(ContextCompat.getColor(MainActivity.this, colors));

        }
        Handler handler = new Handler();

        final Runnable r = new Runnable() {
            public void run() {
                if (movieFragment == null) {
                    movieFragment = new MovieFragment();
                }
                try {
                    getSupportFragmentManager().beginTransaction().replace(R.id.fragment_place, movieFragment).addToBackStack(null).commit();
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }
        };
        handler.postDelayed(r, 300);

    }

    /**
     * On mobile data an Ncell user first gets the charge check with fragment type 2, and the
     * fragment opens only from the dialog's OK button. Other users, and everyone on Wi-Fi or
     * offline, get TvShowFragment at once, with no delay.
     */
    private void loadTvShows() {

        if (type.isOnline() && CheckNetworkType.isConnected3G) { //Mobile Data enabled
            if (user.getUserType().equalsIgnoreCase(LinkConfig.LOGIN_NCELL)) {

                networkNcellHeaderPres.networkNcellHeader(AUTHORIZATION, 2);

            } else {
                CheckNetworkType.flagForFragment = "Tvshows";
                colors = R.color.colorPrimaryDark;
                if (Build.VERSION.SDK_INT >= 21) {
                    getWindow().setStatusBarColor(ContextCompat.getColor(MainActivity.this, colors));
                    getWindow().setNavigationBarColor(ContextCompat.getColor(MainActivity.this, colors));

                }

                if (tvShowFragment == null) {
                    tvShowFragment = new TvShowFragment();
                }
                try {
                    getSupportFragmentManager().beginTransaction().replace(R.id.fragment_place, tvShowFragment).addToBackStack(null).commit();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }


        } else {


            CheckNetworkType.flagForFragment = "Tvshows";

            colors = R.color.colorPrimaryDark;
            if (Build.VERSION.SDK_INT >= 21) {
                getWindow().setStatusBarColor(ContextCompat.getColor(MainActivity.this, colors));
                getWindow().setNavigationBarColor(ContextCompat.getColor(MainActivity.this, colors));

            }

            if (tvShowFragment == null) {
                tvShowFragment = new TvShowFragment();
            }
            try {
                getSupportFragmentManager().beginTransaction().replace(R.id.fragment_place, tvShowFragment).addToBackStack(null).commit();
            } catch (Exception e) {
                e.printStackTrace();
            }


        }


    }

    /**
     * Unlike the other loaders, a new UpcomingFragment is built on every call, so this section
     * never reuses its previous instance.
     */
    private void loadUpcoming() {

        CheckNetworkType.flagForFragment = "Upcoming";
        colors = R.color.colorPrimaryDark;
        if (Build.VERSION.SDK_INT >= 21) {
            getWindow().setStatusBarColor(ContextCompat.getColor(MainActivity.this, colors));
            getWindow().setNavigationBarColor(ContextCompat.getColor(MainActivity.this, colors));

        }
        Handler handler = new Handler();

        final Runnable r = new Runnable() {
            public void run() {
                upcomingFragment = new UpcomingFragment();
                try {
                    getSupportFragmentManager().beginTransaction().replace(R.id.fragment_place, upcomingFragment).addToBackStack(null).commit();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        };
        handler.postDelayed(r, 300);

    }

    /**
     * News mirrors loadTvShows with fragment type 3, but the direct paths wait 300 ms before
     * replacing the content.
     */
    private void loadNews() {
        if (type.isOnline() && CheckNetworkType.isConnected3G) { //Mobile Data enabled
            if (user.getUserType().equalsIgnoreCase(LinkConfig.LOGIN_NCELL)) {

                networkNcellHeaderPres.networkNcellHeader(AUTHORIZATION, 3);
            } else {
                CheckNetworkType.flagForFragment = "News";
                colors = R.color.colorPrimaryDark;
                if (Build.VERSION.SDK_INT >= 21) {
                    getWindow().setStatusBarColor(ContextCompat.getColor(MainActivity.this, colors));
                    getWindow().setNavigationBarColor(ContextCompat.getColor(MainActivity.this, colors));

                }
                Handler handler = new Handler();

                final Runnable r = new Runnable() {
                    public void run() {
                        if (newsFragment == null) {
                            newsFragment = new NewsFragment();
                        }
                        try {
                            getSupportFragmentManager().beginTransaction().replace(R.id.fragment_place, newsFragment).addToBackStack(null).commit();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                };
                handler.postDelayed(r, 300);

            }

        } else {


            CheckNetworkType.flagForFragment = "News";
            colors = R.color.colorPrimaryDark;
            if (Build.VERSION.SDK_INT >= 21) {
                getWindow().setStatusBarColor(ContextCompat.getColor(MainActivity.this, colors));
                getWindow().setNavigationBarColor(ContextCompat.getColor(MainActivity.this, colors));

            }
            Handler handler = new Handler();

            final Runnable r = new Runnable() {
                public void run() {
                    if (newsFragment == null) {
                        newsFragment = new NewsFragment();
                    }
                    try {
                        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_place, newsFragment).addToBackStack(null).commit();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            };
            handler.postDelayed(r, 300);

        }

    }

    /**
     * Opens the cached MoreFragment after 300 ms, setting the same "News" marker in
     * CheckNetworkType.flagForFragment that the news loader uses.
     */
    private void loadMore() {
        CheckNetworkType.flagForFragment = "News";
        colors = R.color.colorPrimaryDark;
        if (Build.VERSION.SDK_INT >= 21) {
            getWindow().setStatusBarColor(ContextCompat.getColor(MainActivity.this, colors));
            getWindow().setNavigationBarColor(ContextCompat.getColor(MainActivity.this, colors));

        }
        Handler handler = new Handler();

        final Runnable r = new Runnable() {
            public void run() {
                if (moreFragment == null) {
                    moreFragment = new MoreFragment();
                }
                try {
                    getSupportFragmentManager().beginTransaction().replace(R.id.fragment_place, moreFragment).addToBackStack(null).commit();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        };
        handler.postDelayed(r, 300);
    }

    /**
     * Builds an upload from every stored PlayDurationChannel: new, unmanaged copies of each
     * channel's id, view time and start and end date pairs, so the payload no longer depends on
     * the open Realm. With no stored rows, an empty list is still sent.
     */
    private void playTimeApi() {

        //send the stored play durations
        RealmResults<PlayDurationChannel> playDurationChannels = RealmRead.findPlayDurationChannelList(realm);

        PlayTime playTime = new PlayTime();

        RealmList<PlayDurationChannel> playDurationChannelRealmList = new RealmList<>();

        if (playDurationChannels.size() > 0) {
            for (PlayDurationChannel playChannel :
                    playDurationChannels) {
                PlayDurationChannel playDurationChannel = new PlayDurationChannel();

                //Set channel ID

                playDurationChannel.setId(playChannel.getId());

                //Set view time

                playDurationChannel.setViewTime(playChannel.getViewTime());

                //Set Date Time

                RealmList<PlayDateTime> playDateTimeRealmList = playChannel.getDateTime();

                RealmList<PlayDateTime> playDateTimes = new RealmList<>();

                for (PlayDateTime dateTime : playDateTimeRealmList) {
                    PlayDateTime playDateTime = new PlayDateTime();
                    playDateTime.setStartDate(dateTime.getStartDate());
                    playDateTime.setEndDate(dateTime.getEndDate());

                    playDateTimes.add(playDateTime);
                }

                playDurationChannel.setDateTime(playDateTimes);


                playDurationChannelRealmList.add(playDurationChannel);

            }
        }


        playTime.setPlaychannel(playDurationChannelRealmList);

        PlayVideo playVideo = new PlayVideo();
        playVideo.setPlayTime(playTime);


        new Gson().toJson(playVideo);

        // The request is sent before the observer is attached; LiveData still hands the latest
        // value to an observer added later, so the row delete in observePlayTimeViewModel still
        // runs.
        PlayTimeViewModel playTimeViewModel = ViewModelProviders.of(this).get(PlayTimeViewModel.class);
        playTimeViewModel.sendPlayTime(AUTHORIZATION, playVideo);
        observePlayTimeViewModel(playTimeViewModel);


    }

    /*Network Ncell Pin Verify package*/
    @Override
    public void onNcellChannelPackagePurchaseConform(Dialog rbalog, String ncellMobileNo, int channelPackageId, String packagePrice, String packageName, String responseCode) {

        // Closes the offer dialog, shows progress and requests an OTP for the number. The price,
        // package name and response code are passed on as the timeSpan, duration and is_subscribed
        // arguments, with from set to "package".
        NcellPhoneNumber ncellPhoneNumber =new NcellPhoneNumber();
        ncellPhoneNumber.setPhone(ncellMobileNo);
        main_progress.setVisibility(View.VISIBLE);
        rbalog.dismiss();

        final NcellLoginWithNumberViewModel ncellLoginWithNumberViewModel = ViewModelProviders.of(this).get(NcellLoginWithNumberViewModel.class);
        ncellLoginWithNumberViewModel.sendNcellPhoneNumberForOTP(ncellPhoneNumber);
        observeNcellLoginWithNumberMainViewModel(ncellLoginWithNumberViewModel,ncellMobileNo,channelPackageId,packagePrice,packageName,responseCode,"package");
        Timber.d("number"+ncellMobileNo);

    }
    /**
     * Handles the OTP request result. A 200 builds a full-screen verify dialog with six
     * one-character fields, a resend link and a verify button; the listed 4xx codes,
     * "SelfErrorCode" and any other code only show the response's error.
     */
    public void observeNcellLoginWithNumberMainViewModel(NcellLoginWithNumberViewModel ncellLoginWithNumberViewModel, final String phone_numbers,int channelId,String timeSpan,String duration,String is_subscribed,String from) {
        ncellLoginWithNumberViewModel.sendNcellPhoneNumberObservable().observe(MainActivity.this, new Observer<NcellPhoneNumberResponse>() {
            @Override
            public void onChanged(@Nullable NcellPhoneNumberResponse ncellPhoneNumberResponse) {
                if (ncellPhoneNumberResponse != null) {
                    if (ncellPhoneNumberResponse.getResponseCode().equalsIgnoreCase("SelfErrorCode")) {
                        Snackbar.make(findViewById(android.R.id.content), ncellPhoneNumberResponse.getError(), Snackbar.LENGTH_SHORT).show();

                    } else if (ncellPhoneNumberResponse.getResponseCode().equalsIgnoreCase("200")) {
                        main_progress.setVisibility(View.GONE);
                        LayoutInflater factory = getLayoutInflater();

                        // The new dialog replaces dialogVerifyNumber, and progressBarVerify is
                        // taken from its layout, so the buy-success observer later works on this
                        // dialog.
                        dialogVerifyNumber =new Dialog(MainActivity.this,android.R.style.Theme_Translucent_NoTitleBar);

                        View mDialogView = factory.inflate(R.layout.ncell_login_verify, null);
                        dialogVerifyNumber.setContentView(mDialogView);

                        TextView staticNumberShow = dialogVerifyNumber.findViewById(R.id.phone_no_static);
                        EditText edit_text_one = dialogVerifyNumber.findViewById(R.id.edit_text_one);
                        EditText edit_text_two = dialogVerifyNumber.findViewById(R.id.edit_text_two);
                        EditText edit_text_three = dialogVerifyNumber.findViewById(R.id.edit_text_three);
                        EditText edit_text_fourth = dialogVerifyNumber.findViewById(R.id.edit_text_fourth);
                        EditText edit_text_fifth = dialogVerifyNumber.findViewById(R.id.edit_text_fifth);
                        EditText edit_text_sixth = dialogVerifyNumber.findViewById(R.id.edit_text_sixth);
                        TextView resend_otp = dialogVerifyNumber.findViewById(R.id.resend_otp);
                        Button login_dbtn_verify_code = dialogVerifyNumber.findViewById(R.id.login_dbtn_verify_code);
                        ImageView verify_cancel = dialogVerifyNumber.findViewById(R.id.verify_cancel);
                        progressBarVerify=dialogVerifyNumber.findViewById(R.id.progress_ncell_verify);
                        verify_cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialogVerifyNumber.dismiss();
                            }
                        });
                        try {
                            Snackbar.make(mDialogView, "Code Send Successfully.", Snackbar.LENGTH_SHORT).show();

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // The fields are listed in input order, and each gets a
                        // LoginActivity.MTextWatcher with its own index and the whole list.
                        ArrayList<EditText> editTextArrayList =new ArrayList<>();
                        editTextArrayList.add(edit_text_one);
                        editTextArrayList.add(edit_text_two);
                        editTextArrayList.add(edit_text_three);
                        editTextArrayList.add(edit_text_fourth);
                        editTextArrayList.add(edit_text_fifth);
                        editTextArrayList.add(edit_text_sixth);
                        editTextFocousNextEditText(editTextArrayList);

                        staticNumberShow.setText("+977 "+phone_numbers);
                        dialogVerifyNumber.show();
                        // Resend closes the current dialog, requests a new OTP for the same number
                        // and registers the observer again with the same purchase arguments, so a
                        // new verify dialog appears on the next 200.
                        resend_otp.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialogVerifyNumber.dismiss();

                                progressBarVerify.setVisibility(View.VISIBLE);
                                NcellPhoneNumber ncellPhoneNumber =new NcellPhoneNumber();
                                ncellPhoneNumber.setPhone(phone_numbers);

                                final NcellLoginWithNumberViewModel ncellLoginWithNumberViewModel = ViewModelProviders.of(MainActivity.this).get(NcellLoginWithNumberViewModel.class);
                                ncellLoginWithNumberViewModel.sendNcellPhoneNumberForOTP(ncellPhoneNumber);

                                observeNcellLoginWithNumberMainViewModel(ncellLoginWithNumberViewModel,phone_numbers,channelId,timeSpan,duration,is_subscribed,from);

                            }
                        });

                        login_dbtn_verify_code.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                                imm.hideSoftInputFromWindow(edit_text_sixth.getWindowToken(), 0);

                                // validateEditText returns true for an empty field, so any empty
                                // box puts the error on the sixth field and stops; otherwise the
                                // six boxes are joined in order, for example 1,2,3,4,5,6 into
                                // "123456".
                                if (validateEditText(edit_text_one) || validateEditText(edit_text_two) || validateEditText(edit_text_three) || validateEditText(edit_text_fourth) || validateEditText(edit_text_fifth) || validateEditText(edit_text_sixth)) {
                                    edit_text_sixth.setError("Please enter your OTP");
                                    progressBarVerify.setVisibility(View.GONE);
                                } else {

                                    StringBuilder stringBuilder =new StringBuilder();
                                    stringBuilder.append(edit_text_one.getText().toString());
                                    stringBuilder.append(edit_text_two.getText().toString());
                                    stringBuilder.append(edit_text_three.getText().toString());
                                    stringBuilder.append(edit_text_fourth.getText().toString());
                                    stringBuilder.append(edit_text_fifth.getText().toString());
                                    stringBuilder.append(edit_text_sixth.getText().toString());

                                    String pinCode =  stringBuilder.toString();

                                    // Only the "package" source sends the purchase: channel id,
                                    // the two package strings, the joined pin, the subscription
                                    // code and the number go to NcellChannelPackageBuyViewModel.
                                    if(from.equalsIgnoreCase("package")){
                                        NcellChannelPackageBuyViewModel ncellChannelPackageBuyViewModel =ViewModelProviders.of(MainActivity.this).get(NcellChannelPackageBuyViewModel.class);
                                        ncellChannelPackageBuyViewModel.sendNcellChannelPackage("Bearer "+user.getToken(),channelId,timeSpan,duration,pinCode,is_subscribed,phone_numbers);
                                        observeNcellPackageBuySuccess(ncellChannelPackageBuyViewModel,mDialogView,is_subscribed);
                                    }

                                }
                            }
                        });
                        Timber.d("show Dialog now");

                    } else if (ncellPhoneNumberResponse.getResponseCode().equalsIgnoreCase("422")
                            || ncellPhoneNumberResponse.getResponseCode().equalsIgnoreCase("401")
                            || ncellPhoneNumberResponse.getResponseCode().equalsIgnoreCase("402")
                            || ncellPhoneNumberResponse.getResponseCode().equalsIgnoreCase("403")
                            || ncellPhoneNumberResponse.getResponseCode().equalsIgnoreCase("404")) {
                        try {
                            Snackbar.make(findViewById(android.R.id.content), ncellPhoneNumberResponse.getError(), Snackbar.LENGTH_SHORT).show();

                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                    } else {
                        try {
                            Snackbar.make(findViewById(android.R.id.content), ncellPhoneNumberResponse.getError(), Snackbar.LENGTH_SHORT).show();

                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                    }



                }
            }
        });
    }

    /**
     * Attaches one watcher per field; indexOf gives each field's position, so the list must not
     * hold the same EditText twice.
     */
    private void editTextFocousNextEditText(ArrayList<EditText> allFiled) {
        for (EditText editText :
                allFiled) {
            editText.addTextChangedListener(new LoginActivity.MTextWatcher(allFiled.indexOf(editText), allFiled));
        }

    }

    /*Validate Otp input*/
    private boolean validateEditText(EditText set_input_one) {
        if (set_input_one.getText().toString().isEmpty()) {
            return true;
        }
        return false;
    }


    /**
     * Handles the purchase result. "SelfErrorCode", the listed 4xx codes and 500 hide the verify
     * progress and show an error on the dialog; 200 closes the dialog, reports success, posts the
     * response on EventBus, and marks the stored data for refresh.
     */
    public void observeNcellPackageBuySuccess(NcellChannelPackageBuyViewModel ncellChannelPackageBuyViewModel, final View mDialogView, final String is_subscribed){
        ncellChannelPackageBuyViewModel.sendNcellChanllePackageSuccessObservable().observe(MainActivity.this, new Observer<NcellPackageSuccessResponse>() {
            @Override
            public void onChanged(@Nullable NcellPackageSuccessResponse ncellPackageSuccessResponse) {
                if (ncellPackageSuccessResponse != null) {
                    if (ncellPackageSuccessResponse.getResponseCode().equalsIgnoreCase("SelfErrorCode")) {
                        progressBarVerify.setVisibility(View.GONE);
                        Snackbar.make(mDialogView, ncellPackageSuccessResponse.getError(), Snackbar.LENGTH_SHORT).show();
                    } else if (ncellPackageSuccessResponse.getResponseCode().equalsIgnoreCase("200")) {
                        dialogVerifyNumber.dismiss();
                        Snackbar.make(findViewById(android.R.id.content), ncellPackageSuccessResponse.getSuccess(), Snackbar.LENGTH_LONG).show();
                        EventBus.getDefault().post(ncellPackageSuccessResponse);
                        // The async transaction sets the Ncell package update flag on VersionCheck
                        // and marks the stored user premium, and also subscribed when
                        // is_subscribed is "1".
                        realm.executeTransactionAsync(new Realm.Transaction() {
                            @Override
                            public void execute(Realm realm) {
                                VersionCheck versionCheck = realm.where(VersionCheck.class).findFirst();
                                versionCheck.setmNcellPackageUpdateCheck(true);
                                realm.insertOrUpdate(versionCheck);

                                user= RealmRead.findUser(realm);
                                user.setPremium(true);
                                if(is_subscribed.equalsIgnoreCase("1")){
                                    user.setSubscribed(true);
                                }
                                realm.insertOrUpdate(user);

                            }
                        });
                        // After 1000 ms MainActivity is started again with CLEAR_TOP; with the
                        // standard launch mode and no SINGLE_TOP flag, the running instance is
                        // finished and rebuilt, so onCreate reads the updated user again.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                Intent goMainActivity = new Intent(MainActivity.this, MainActivity.class);
                                goMainActivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(goMainActivity);
                            }
                        },1000);

                    } else if (ncellPackageSuccessResponse.getResponseCode().equalsIgnoreCase("422")
                            || ncellPackageSuccessResponse.getResponseCode().equalsIgnoreCase("401")
                            || ncellPackageSuccessResponse.getResponseCode().equalsIgnoreCase("402")
                            || ncellPackageSuccessResponse.getResponseCode().equalsIgnoreCase("403")
                            || ncellPackageSuccessResponse.getResponseCode().equalsIgnoreCase("404")) {
                        progressBarVerify.setVisibility(View.GONE);
                        Snackbar.make(mDialogView, ncellPackageSuccessResponse.getError(), Snackbar.LENGTH_LONG).show();
                    } else if (ncellPackageSuccessResponse.getResponseCode().equalsIgnoreCase("500")) {
                        progressBarVerify.setVisibility(View.GONE);
                        Snackbar.make(mDialogView, "Internal Server error", Snackbar.LENGTH_LONG).show();
                    }


                }
            }
        });

    }
    /*Smartcell Pin Verify package*/
    @Override
    public void onSmartCellChannelPackagePurchaseConform(Dialog rbalog, String smartcellMobileNo, int channelPackageId, String packagePrice, String packageName, String responseCode) {

        // Closes the offer dialog and requests an OTP for the SmartCell number, passing the
        // package values on for the verify step. Unlike the Ncell path, main_progress is not shown
        // here.
        SmartCellPhoneNumber smartCellPhoneNumber =new SmartCellPhoneNumber();
        smartCellPhoneNumber.setPhone(smartcellMobileNo);

        rbalog.dismiss();

        final SmartCellLoginWithNumberViewModel smartcellLoginWithNumberViewModel = ViewModelProviders.of(this).get(SmartCellLoginWithNumberViewModel.class);
        smartcellLoginWithNumberViewModel.sendNcellPhoneNumberForOTP(smartCellPhoneNumber);
        observeSmartCellLoginWithNumberMainViewModel(smartcellLoginWithNumberViewModel,smartcellMobileNo,channelPackageId,packagePrice,packageName,responseCode);

    }
    /**
     * SmartCell OTP result: the same dialog building, resend and error handling as the Ncell
     * version, but the verify button always sends the purchase, with no source check.
     */
    private void observeSmartCellLoginWithNumberMainViewModel(SmartCellLoginWithNumberViewModel smartcellLoginWithNumberViewModel, final String smartcellMobileNo, int channelPackageId, final String packagePrice, String packageName, String responseCode) {
        smartcellLoginWithNumberViewModel.sendNcellPhoneNumberObservable().observe(MainActivity.this, new Observer<SmartCellPhoneNumberResponse>() {
            @Override
            public void onChanged(@Nullable SmartCellPhoneNumberResponse smartCellPhoneNumberResponse) {
                if (smartCellPhoneNumberResponse != null) {
                    if (smartCellPhoneNumberResponse.getResponseCode().equalsIgnoreCase("SelfErrorCode")) {
                        Snackbar.make(findViewById(android.R.id.content), smartCellPhoneNumberResponse.getError(), Snackbar.LENGTH_SHORT).show();

                    } else if (smartCellPhoneNumberResponse.getResponseCode().equalsIgnoreCase("200")) {
                        main_progress.setVisibility(View.GONE);
                        LayoutInflater factory = getLayoutInflater();

                        dialogVerifyNumber =new Dialog(MainActivity.this,android.R.style.Theme_Translucent_NoTitleBar);

                        View mDialogView = factory.inflate(R.layout.ncell_login_verify, null);
                        dialogVerifyNumber.setContentView(mDialogView);

                        TextView staticNumberShow = dialogVerifyNumber.findViewById(R.id.phone_no_static);
                        EditText edit_text_one = dialogVerifyNumber.findViewById(R.id.edit_text_one);
                        EditText edit_text_two = dialogVerifyNumber.findViewById(R.id.edit_text_two);
                        EditText edit_text_three = dialogVerifyNumber.findViewById(R.id.edit_text_three);
                        EditText edit_text_fourth = dialogVerifyNumber.findViewById(R.id.edit_text_fourth);
                        EditText edit_text_fifth = dialogVerifyNumber.findViewById(R.id.edit_text_fifth);
                        EditText edit_text_sixth = dialogVerifyNumber.findViewById(R.id.edit_text_sixth);
                        TextView resend_otp = dialogVerifyNumber.findViewById(R.id.resend_otp);
                        Button login_dbtn_verify_code = dialogVerifyNumber.findViewById(R.id.login_dbtn_verify_code);
                        ImageView verify_cancel = dialogVerifyNumber.findViewById(R.id.verify_cancel);
                        progressBarVerify=dialogVerifyNumber.findViewById(R.id.progress_ncell_verify);
                        verify_cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialogVerifyNumber.dismiss();
                            }
                        });
                        try {
                            Snackbar.make(mDialogView, "Code Send Successfully.", Snackbar.LENGTH_SHORT).show();

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        ArrayList<EditText> editTextArrayList =new ArrayList<>();
                        editTextArrayList.add(edit_text_one);
                        editTextArrayList.add(edit_text_two);
                        editTextArrayList.add(edit_text_three);
                        editTextArrayList.add(edit_text_fourth);
                        editTextArrayList.add(edit_text_fifth);
                        editTextArrayList.add(edit_text_sixth);
                        editTextFocousNextEditText(editTextArrayList);

                        staticNumberShow.setText("+977 "+smartcellMobileNo);
                        dialogVerifyNumber.show();
                        resend_otp.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialogVerifyNumber.dismiss();

                                progressBarVerify.setVisibility(View.VISIBLE);
                                SmartCellPhoneNumber smartCellPhoneNumber =new SmartCellPhoneNumber();
                                smartCellPhoneNumber.setPhone(smartcellMobileNo);

                                final SmartCellLoginWithNumberViewModel smartcellLoginWithNumberViewModel = ViewModelProviders.of(MainActivity.this).get(SmartCellLoginWithNumberViewModel.class);
                                smartcellLoginWithNumberViewModel.sendNcellPhoneNumberForOTP(smartCellPhoneNumber);

                                observeSmartCellLoginWithNumberMainViewModel(smartcellLoginWithNumberViewModel,smartcellMobileNo,channelPackageId,packagePrice,packageName,responseCode);

                            }
                        });

                        login_dbtn_verify_code.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                                imm.hideSoftInputFromWindow(edit_text_sixth.getWindowToken(), 0);

                                if (validateEditText(edit_text_one) || validateEditText(edit_text_two) || validateEditText(edit_text_three) || validateEditText(edit_text_fourth) || validateEditText(edit_text_fifth) || validateEditText(edit_text_sixth)) {
                                    edit_text_sixth.setError("Please enter your OTP");
                                    progressBarVerify.setVisibility(View.GONE);
                                } else {

                                    StringBuilder stringBuilder =new StringBuilder();
                                    stringBuilder.append(edit_text_one.getText().toString());
                                    stringBuilder.append(edit_text_two.getText().toString());
                                    stringBuilder.append(edit_text_three.getText().toString());
                                    stringBuilder.append(edit_text_fourth.getText().toString());
                                    stringBuilder.append(edit_text_fifth.getText().toString());
                                    stringBuilder.append(edit_text_sixth.getText().toString());

                                    String pinCode =  stringBuilder.toString();



                                    SmartCellChannelPackageBuyViewModel smartcellChannelPackageBuyViewModel =ViewModelProviders.of(MainActivity.this).get(SmartCellChannelPackageBuyViewModel.class);
                                    // Package id, price, name, joined pin, response code and
                                    // number go to SmartCellChannelPackageBuyViewModel in that
                                    // order.
                                    smartcellChannelPackageBuyViewModel.sendNcellChannelPackage("Bearer "+user.getToken(),channelPackageId,packagePrice,packageName,pinCode,responseCode,smartcellMobileNo);
                                    observeSmartCellPackageBuySuccess(smartcellChannelPackageBuyViewModel,mDialogView,responseCode);

                                }
                            }
                        });
                        Timber.d("show Dialog now");

                    } else if (smartCellPhoneNumberResponse.getResponseCode().equalsIgnoreCase("422")
                            || smartCellPhoneNumberResponse.getResponseCode().equalsIgnoreCase("401")
                            || smartCellPhoneNumberResponse.getResponseCode().equalsIgnoreCase("402")
                            || smartCellPhoneNumberResponse.getResponseCode().equalsIgnoreCase("403")
                            || smartCellPhoneNumberResponse.getResponseCode().equalsIgnoreCase("404")) {
                        try {
                            Snackbar.make(findViewById(android.R.id.content), smartCellPhoneNumberResponse.getError(), Snackbar.LENGTH_SHORT).show();

                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                    } else {
                        try {
                            Snackbar.make(findViewById(android.R.id.content), smartCellPhoneNumberResponse.getError(), Snackbar.LENGTH_SHORT).show();

                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                    }



                }
            }
        });
    }

    /**
     * SmartCell purchase result, handled like the Ncell one: the responseCode argument plays the
     * is_subscribed role, so "1" also marks the user subscribed before MainActivity is rebuilt
     * after 1000 ms.
     */
    private void observeSmartCellPackageBuySuccess(SmartCellChannelPackageBuyViewModel smartcellChannelPackageBuyViewModel, final View mDialogView, final String responseCode) {
        smartcellChannelPackageBuyViewModel.sendNcellChanllePackageSuccessObservable().observe(MainActivity.this, new Observer<NcellPackageSuccessResponse>() {
            @Override
            public void onChanged(@Nullable NcellPackageSuccessResponse ncellPackageSuccessResponse) {
                if (ncellPackageSuccessResponse != null) {
                    if (ncellPackageSuccessResponse.getResponseCode().equalsIgnoreCase("SelfErrorCode")) {
                        progressBarVerify.setVisibility(View.GONE);

                        Snackbar.make(mDialogView, ncellPackageSuccessResponse.getError(), Snackbar.LENGTH_SHORT).show();
                    } else if (ncellPackageSuccessResponse.getResponseCode().equalsIgnoreCase("200")) {
                        dialogVerifyNumber.dismiss();
                        Snackbar.make(findViewById(android.R.id.content), ncellPackageSuccessResponse.getSuccess(), Snackbar.LENGTH_LONG).show();
                        EventBus.getDefault().post(ncellPackageSuccessResponse);

                        realm.executeTransactionAsync(new Realm.Transaction() {
                            @Override
                            public void execute(Realm realm) {
                                VersionCheck versionCheck = realm.where(VersionCheck.class).findFirst();
                                versionCheck.setmNcellPackageUpdateCheck(true);
                                realm.insertOrUpdate(versionCheck);

                                user=RealmRead.findUser(realm);

                                user.setPremium(true);
                                if(responseCode.equalsIgnoreCase("1")){
                                    user.setSubscribed(true);
                                }
                                realm.insertOrUpdate(user);

                            }
                        });
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                Intent goMainActivity = new Intent(MainActivity.this, MainActivity.class);
                                goMainActivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(goMainActivity);
                            }
                        },1000);

                    } else if (ncellPackageSuccessResponse.getResponseCode().equalsIgnoreCase("422")
                            || ncellPackageSuccessResponse.getResponseCode().equalsIgnoreCase("401")
                            || ncellPackageSuccessResponse.getResponseCode().equalsIgnoreCase("402")
                            || ncellPackageSuccessResponse.getResponseCode().equalsIgnoreCase("403")
                            || ncellPackageSuccessResponse.getResponseCode().equalsIgnoreCase("404")) {
                        progressBarVerify.setVisibility(View.GONE);
                        Snackbar.make(mDialogView, ncellPackageSuccessResponse.getError(), Snackbar.LENGTH_LONG).show();
                    } else if (ncellPackageSuccessResponse.getResponseCode().equalsIgnoreCase("500")) {
                        progressBarVerify.setVisibility(View.GONE);
                        Snackbar.make(mDialogView, "Internal Server error", Snackbar.LENGTH_LONG).show();
                    }


                }
            }
        });
    }


}
