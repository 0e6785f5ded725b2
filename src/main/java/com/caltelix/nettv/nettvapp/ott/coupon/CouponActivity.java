/*
 * Shows the current coupon campaign and lets the user type a coupon code and redeem it. On success
 * a full-screen dialog appears that leads back to the splash screen. onCreate reads the stored
 * user from Realm to build the bearer header, asks CouponViewModel for the campaign, and observes
 * the result; the redeem button only gets its handler after a "200" campaign result. The
 * notification badge follows MainApplication.notificationCount, which is kept in step through
 * EventBus posts of the application object. The Realm instance opened in onCreate is reused by
 * goSplashUpadateChannel and closed in onDestroy.
 */
package com.caltelix.nettv.nettvapp.ott.coupon;

import android.app.Dialog;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caltelix.nettv.nettvapp.MainApplication;
import com.caltelix.nettv.nettvapp.R;
import com.caltelix.nettv.nettvapp.ott.entity.User;
import com.caltelix.nettv.nettvapp.ott.entity.VersionCheck;
import com.caltelix.nettv.nettvapp.ott.entity.coupon.CouponRedeemData;
import com.caltelix.nettv.nettvapp.ott.entity.coupon.CouponResponse;
import com.caltelix.nettv.nettvapp.ott.notification.NotificationActivity;
import com.caltelix.nettv.nettvapp.ott.realmoperations.RealmRead;
import com.caltelix.nettv.nettvapp.ott.splash.SplashScreenActivity;
import com.caltelix.nettv.nettvapp.ott.utils.LinkConfig;

import io.realm.Realm;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CouponActivity extends AppCompatActivity {

    @BindView(R.id.ham_menu_coupon)
    ImageView hamImage;
    @BindView(R.id.title_offer)
    TextView titleOffer;
    @BindView(R.id.offer_description)
    TextView offerDescription;
    @BindView(R.id.btn_redeem_offer)
    Button btnReddemOffer;
    @BindView(R.id.coupon_edittext)
    EditText editCoupon;
    @BindView(R.id.number_notification)
    TextView notificationNumber;
    @BindView(R.id.frame_notificaion)
    FrameLayout frameNotification;


    /**
     * "Bearer " plus the stored user's token; sent with both the campaign and redeem requests.
     */
    String AUTHORIZATION;
    /**
     * Opened in onCreate, used again when leaving through the redeem dialog, and closed in
     * onDestroy.
     */
    Realm realm;
    User user;

    MainApplication mainApplication;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.coupon_fragment);
        // Must follow setContentView so the bound ids exist in the inflated layout.
        ButterKnife.bind(this);

        mainApplication=(MainApplication) getApplicationContext();

         realm = Realm.getDefaultInstance();
         // Requires a user to be stored in Realm, since its token and user type are read right
         // away without a null check.
         user = RealmRead.findUser(realm);
         AUTHORIZATION = "Bearer " + user.getToken();

         // Guest users get no notification bell at all.
         if(user.getUserType().equalsIgnoreCase(LinkConfig.LOGIN_GUEST)){
             frameNotification.setVisibility(View.GONE);
         }

        // The badge is hidden at zero; otherwise it shows the count, e.g. 3 shows "3".
        if (mainApplication.notificationCount == 0) {
            notificationNumber.setVisibility(View.GONE);
        } else {
            notificationNumber.setText(mainApplication.notificationCount + "");
            notificationNumber.setVisibility(View.VISIBLE);
        }

        // Opening notifications clears both the badge and the shared count, then posts the
        // application object so other EventBus subscribers refresh their badges too.
        frameNotification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent goToNotification = new Intent(CouponActivity.this,NotificationActivity.class);

                notificationNumber.setVisibility(View.GONE);

                mainApplication.notificationCount = 0;
                EventBus.getDefault().post(mainApplication);

                startActivity(goToNotification);
            }
        });

        // Paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);

        // The ViewModel is scoped to this activity; setting the header starts the campaign
        // request, and the observer below receives its result.
        CouponViewModel couponViewModel = ViewModelProviders.of(this).get(CouponViewModel.class);
        couponViewModel.setCouponResponseLiveData(AUTHORIZATION);
        observeCouponViewModel(couponViewModel);



        // The menu icon acts as a back button here.
        hamImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });


    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        if (realm != null && !realm.isClosed()) {
            realm.close();
        }
        super.onDestroy();

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MainApplication onEvent) {
        if (onEvent.notificationCount != 0) {
            notificationNumber.setVisibility(View.VISIBLE);
            notificationNumber.setText(onEvent.notificationCount+"");
        }

    }
    /**
     * Handles three outcomes: "SelfErrorCode" is a local failure with a message set by
     * CouponDataModel, "200" fills the offer text and enables redeeming, and any other code, e.g.
     * "401" or "422", shows the server's error text. A null result is ignored.
     */
    private void observeCouponViewModel(CouponViewModel couponViewModel) {
        couponViewModel.couponResponseLiveData().observe(this, new Observer<CouponResponse>() {
            @Override
            public void onChanged(@Nullable final CouponResponse dataObj) {

                if(dataObj!=null){

                    if(dataObj.getResponseCode().equalsIgnoreCase("SelfErrorCode")){

                        Snackbar.make(findViewById(android.R.id.content), dataObj.getError(), Snackbar.LENGTH_LONG)
                                .show();

                    }else if(dataObj.getResponseCode().equalsIgnoreCase("200")) {

                        titleOffer.setText(dataObj.getData().getTitle());
                        offerDescription.setText(dataObj.getData().getDescription());
                        // Before a successful campaign response the button has no handler, so
                        // tapping it does nothing.
                        btnReddemOffer.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                // Only a zero-length entry is refused locally; a code made of
                                // spaces is still sent.
                                if(editCoupon.getText().toString().isEmpty()){
                                    editCoupon.setError("Coupon can't be blank");
                                }else {
                                    // ViewModelProviders returns the same activity-scoped instance
                                    // created in onCreate.
                                    CouponViewModel couponViewModel = ViewModelProviders.of(CouponActivity.this).get(CouponViewModel.class);
                                    couponViewModel.setRedeemCoupon(AUTHORIZATION, editCoupon.getText().toString());
                                    observeRedemCouponViewModel(couponViewModel);
                                }

                            }
                        });



                    }else {
                        try{

                            Snackbar.make(findViewById(android.R.id.content), dataObj.getError(), Snackbar.LENGTH_LONG)
                                    .show();

                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                }
            }
        });
    }

    /**
     * Uses the same three-way split on responseCode as the campaign observer; on "200" it shows a
     * full-screen dialog with the success text and expiry date.
     */
    private void observeRedemCouponViewModel(CouponViewModel couponViewModel) {
        couponViewModel.couponRedemLiveData().observe(this, new Observer<CouponRedeemData>() {
            @Override
            public void onChanged(@Nullable final CouponRedeemData dataObj) {

                if(dataObj!=null){

                    if(dataObj.getResponseCode().equalsIgnoreCase("SelfErrorCode")){

                        Snackbar.make(findViewById(android.R.id.content), dataObj.getError(), Snackbar.LENGTH_LONG)
                                .show();

                    }else if(dataObj.getResponseCode().equalsIgnoreCase("200")) {


                        // The translucent, title-less theme plus a MATCH_PARENT window makes the
                        // dialog cover the whole screen.
                        final Dialog redeemDialog = new Dialog(CouponActivity.this,android.R.style.Theme_Translucent_NoTitleBar);
                        redeemDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
                        redeemDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        redeemDialog.setContentView(R.layout.dialog_redeem_coupon);

                        TextView redeemDescription = (TextView)redeemDialog.findViewById(R.id.redeem_description);
                        TextView redeemExpiryDate = (TextView)redeemDialog.findViewById(R.id.redeem_expiry_date);
                        Button redeemGoHome = (Button)redeemDialog.findViewById(R.id.btn_go_home_back);

                        redeemDescription.setText(dataObj.getData().getSuccess());

                        try{
                            // The server's expiry text is parsed with "yyyy-MM-dd hh:mm:ss", and
                            // the same formatter is then switched to day, short month name and
                            // year. If parsing fails, the expiry view keeps its layout text.
                            SimpleDateFormat  parserSDF=new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
                            Date date=parserSDF.parse(dataObj.getData().getExpiryDate());

                            parserSDF.applyPattern("dd MMM yyyy");

                            redeemExpiryDate.setText("Expiry Date: "+parserSDF.format(date));
                        }catch (ParseException e){
                            e.printStackTrace();
                        }



                        // Leaving the dialog marks the channel data for refresh and restarts at
                        // the splash screen.
                        redeemGoHome.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                goSplashUpadateChannel();



                            }
                        });
                        // Every key event is consumed, so only Back does anything while the dialog
                        // is open.
                        redeemDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {

                            @Override
                            public boolean onKey(DialogInterface arg0, int keyCode, KeyEvent event) {
                                if (keyCode == KeyEvent.KEYCODE_BACK) {
                                    goSplashUpadateChannel();
                                    redeemDialog.dismiss();
                                }
                                return true; // pretend we've processed it
                            }
                        });
                        redeemDialog.show();

                    }else {
                        try{

                            Snackbar.make(findViewById(android.R.id.content), dataObj.getError(), Snackbar.LENGTH_LONG)
                                    .show();

                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                }
            }
        });
    }

    /**
     * Sets both update flags on the stored VersionCheck, only when one exists and has a network
     * type, so the splash screen refreshes channel and package data. It then starts the splash
     * screen in a fresh task. setFlags sets CLEAR_TASK first and addFlags keeps it, because
     * CLEAR_TASK only takes effect together with NEW_TASK.
     */
    private void goSplashUpadateChannel() {
        final VersionCheck versionCheck = realm.where(VersionCheck.class).findFirst();
        if(versionCheck!= null && versionCheck.getNetworkType() != null){

            // A managed Realm object can only be changed inside a write transaction;
            // executeTransaction runs it synchronously on this thread.
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    versionCheck.setUpdateChannelData(true);
                    versionCheck.setmChannelPackageUpdateCheck(true);// for splash activity intent.
                    realm.insertOrUpdate(versionCheck);
                }
            });

        }
        Intent goToSplashVesionNewChannel = new Intent(CouponActivity.this, SplashScreenActivity.class);
        goToSplashVesionNewChannel.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        goToSplashVesionNewChannel.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(goToSplashVesionNewChannel);
    }

}
