/*
 * Shows a coupon offer screen and lets the user redeem a typed coupon. On view creation it reads
 * the stored user from Realm, builds a bearer authorization string and asks the activity-scoped
 * CouponViewModel for the offer, whose LiveData result fills the title and description. The redeem
 * button is wired only after a "200" offer response; it sends the coupon through the same view
 * model and observes the redeem LiveData. A successful redeem opens a full-screen dialog, and its
 * button or the back key flags the stored VersionCheck for channel updates and restarts at the
 * splash screen. The Realm opened in onCreateView is closed in onDestroyView.
 */
package com.caltelix.nettv.nettvapp.ott.coupon;

import android.app.Dialog;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caltelix.nettv.nettvapp.R;
import com.caltelix.nettv.nettvapp.ott.entity.User;
import com.caltelix.nettv.nettvapp.ott.entity.VersionCheck;
import com.caltelix.nettv.nettvapp.ott.entity.coupon.CouponRedeemData;
import com.caltelix.nettv.nettvapp.ott.entity.coupon.CouponResponse;
import com.caltelix.nettv.nettvapp.ott.realmoperations.RealmRead;
import com.caltelix.nettv.nettvapp.ott.splash.SplashScreenActivity;

import io.realm.Realm;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class CouponFragment extends Fragment {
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
    /**
     * Header value of the form "Bearer <token>", built once in onCreateView and reused for the
     * offer fetch and for every redeem request.
     */
    String AUTHORIZATION;
    User user;
    /**
     * Opened in onCreateView and closed in onDestroyView, so goSplashUpadateChannel, which reads
     * and writes through it, must run while the view exists.
     */
    Realm realm;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.coupon_fragment, container, false);
        ButterKnife.bind(this, view);
        realm = Realm.getDefaultInstance();
        user = RealmRead.findUser(realm);
        // The stored user must carry a token here, because both requests send it in the
        // authorization string.
        AUTHORIZATION = "Bearer " + user.getToken();
        // Scoping by getActivity() makes this the same instance that the redeem click looks up,
        // and it survives when the fragment's view is recreated.
        CouponViewModel viewModel = ViewModelProviders.of(getActivity()).get(CouponViewModel.class);
        // Must run before observeCouponViewModel, because couponResponseLiveData() returns the
        // field this sets and is null until then.
        viewModel.setCouponResponseLiveData(AUTHORIZATION);
        observeCouponViewModel(viewModel);
        hamImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        return view;
    }

    private void observeCouponViewModel(CouponViewModel viewModel) {
        viewModel.couponResponseLiveData().observe(this, new Observer<CouponResponse>() {
            @Override
            public void onChanged(@Nullable final CouponResponse couponResponse) {
                if (couponResponse != null) {
                    // The response code is compared as a string. "SelfErrorCode" and "200" get
                    // their own branches, and any other code falls to the guarded snackbar below.
                    if (couponResponse.getResponseCode().equalsIgnoreCase("SelfErrorCode")) {
                        Snackbar.make(getActivity().findViewById(android.R.id.content), couponResponse.getError(), Snackbar.LENGTH_LONG).show();
                    } else if (couponResponse.getResponseCode().equalsIgnoreCase("200")) {
                        titleOffer.setText(couponResponse.getData().getTitle());
                        offerDescription.setText(couponResponse.getData().getDescription());
                        // The listener is attached only after a successful offer load, so before
                        // that a tap on the button does nothing.
                        btnReddemOffer.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Only a fully empty field is rejected; a coupon of spaces is sent
                                // as typed.
                                if (editCoupon.getText().toString().isEmpty()) {
                                    editCoupon.setError("Coupon can't be blank");

                                } else {
                                    CouponViewModel viewModel = ViewModelProviders.of(getActivity()).get(CouponViewModel.class);
                                    // setRedeemCoupon replaces the redeem LiveData, so the
                                    // observer must be attached after this call to see the new
                                    // result.
                                    viewModel.setRedeemCoupon(AUTHORIZATION, editCoupon.getText().toString());
                                    observeRedemCouponViewModel(viewModel);
                                }
                            }
                        });
                    } else {
                        // If showing the message throws, for example because the fragment is
                        // detached and getActivity() returns null, the exception is printed and
                        // dropped.
                        try {
                            Snackbar.make(getActivity().findViewById(android.R.id.content), couponResponse.getError(), Snackbar.LENGTH_LONG).show();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                }
            }

        });
    }

    private void observeRedemCouponViewModel(CouponViewModel viewModel) {

        viewModel.couponRedemLiveData().observe(this, new Observer<CouponRedeemData>() {
            @Override
            public void onChanged(@Nullable final CouponRedeemData couponRedeemData) {
                if (couponRedeemData != null) {
                    if (couponRedeemData.getResponseCode().equalsIgnoreCase("SelfErrorCode")) {
                        Snackbar.make(getActivity().findViewById(android.R.id.content), couponRedeemData.getError(), Snackbar.LENGTH_LONG).show();
                    } else if (couponRedeemData.getResponseCode().equalsIgnoreCase("200")) {
                        // The translucent no-title theme together with the MATCH_PARENT layout
                        // makes the dialog cover the whole screen.
                        final Dialog dialog = new Dialog(getActivity(), android.R.style.Theme_Translucent_NoTitleBar);
                        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.setContentView(R.layout.dialog_redeem_coupon);
                        TextView textView = (TextView) dialog.findViewById(R.id.redeem_description);
                        TextView editText = (TextView) dialog.findViewById(R.id.redeem_expiry_date);
                        Button button = (Button) dialog.findViewById(R.id.btn_go_home_back);
                        textView.setText(couponRedeemData.getData().getSuccess());
                        try {
                            // One formatter first parses with the input pattern, then applyPattern
                            // switches it to day, short month name and year for output. If parsing
                            // fails, the expiry line is left empty and the dialog still shows.
                            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
                            Date date = simpleDateFormat.parse(couponRedeemData.getData().getExpiryDate());
                            simpleDateFormat.applyPattern("dd MMM yyyy");
                            editText.setText("Expiry Date: "+simpleDateFormat.format(date));
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        button.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                goSplashUpadateChannel();
                            }
                        });
                        // Returning true consumes every key event, so while the dialog is up only
                        // back has an effect.
                        dialog.setOnKeyListener(new Dialog.OnKeyListener() {
                            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                                switch (keyCode) {
                                    case KeyEvent.KEYCODE_BACK:
                                        // Back both restarts and dismisses the dialog, while the
                                        // button path only restarts.
                                        goSplashUpadateChannel();
                                        dialog.dismiss();
                                        break;
                                    default:
                                        break;
                                }
                                return true;
                            }
                        });
                        dialog.show();

                    } else {
                        try {
                            Snackbar.make(getActivity().findViewById(android.R.id.content), couponRedeemData.getError(), Snackbar.LENGTH_LONG).show();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                }
            }

        });


    }

    private void goSplashUpadateChannel() {
        // Only the first VersionCheck row is read or changed.
        final VersionCheck versionCheck = realm.where(VersionCheck.class).findFirst();
        // The update flags are set only when a row with a network type exists, but the splash
        // restart below happens either way.
        if (versionCheck != null && versionCheck.getNetworkType() != null) {
            // Changes to a managed Realm object must happen inside a write transaction, which
            // executeTransaction opens and commits.
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    versionCheck.setUpdateChannelData(true);
                    versionCheck.setmChannelPackageUpdateCheck(true);
                    realm.insertOrUpdate(versionCheck);
                }
            });
        }
        Intent intent = new Intent(getActivity(), SplashScreenActivity.class);
        // NEW_TASK with CLEAR_TASK drops the current back stack, so the splash screen starts as
        // the root of a fresh task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        getActivity().startActivity(intent);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The check avoids closing an instance that is already closed or was never opened.
        if (realm != null && !realm.isClosed()) {
            realm.close();
        }
    }
}
