/*
 * Shows one channel package, picked from the parcelled ChannelPackageData by the tab position,
 * with its day/week/month prices, expiry and "Bought" state, and runs the purchase flows for it.
 * onCreateView reads the current User from Realm and wires the three subscribe buttons by user
 * type. Most users get a coupon dialog that calls ChannelPackagePurchasePresImpl. LOGIN_NCELL and
 * LOGIN_SMARTCELL users go through BuyDialog, then a phone-number OTP request through a ViewModel,
 * then an OTP dialog whose confirmation sends the buy request through another ViewModel. The
 * fragment implements each dialog and presenter callback interface, so every step calls back into
 * it, and the fields channelPackageIdPackage and is_subscribe carry state between steps. Each
 * success path updates channelPackage, writes flags in a Realm transaction, posts the response on
 * EventBus and reruns setAndCheckBuyInfo to redraw the buttons.
 */
package com.caltelix.nettv.nettvapp.ott.package_new_design;

import android.app.Activity;
import android.app.Dialog;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caltelix.nettv.nettvapp.MainActivity;
import com.caltelix.nettv.nettvapp.R;
import com.caltelix.nettv.nettvapp.ott.adapter.purchaseitemlist.PackageDialogItemRecyclerAdapter;
import com.caltelix.nettv.nettvapp.ott.coupon.coupon_package.CouponPackageViewModel;
import com.caltelix.nettv.nettvapp.ott.entity.User;
import com.caltelix.nettv.nettvapp.ott.entity.VersionCheck;
import com.caltelix.nettv.nettvapp.ott.entity.coupon.CouponPackageResponse;
import com.caltelix.nettv.nettvapp.ott.entity.ncell.NcellOTP;
import com.caltelix.nettv.nettvapp.ott.entity.ncell.NcellPackageSuccessResponse;
import com.caltelix.nettv.nettvapp.ott.entity.ncell.NcellPhoneNumber;
import com.caltelix.nettv.nettvapp.ott.entity.ncell.NcellPhoneNumberResponse;
import com.caltelix.nettv.nettvapp.ott.entity.payment.ChannelPackage;
import com.caltelix.nettv.nettvapp.ott.entity.payment.ChannelPackageData;
import com.caltelix.nettv.nettvapp.ott.entity.payment.ChannelPackagePurchaseData;
import com.caltelix.nettv.nettvapp.ott.entity.payment.PackagePrice;
import com.caltelix.nettv.nettvapp.ott.entity.smartcell.SmartCellOTP;
import com.caltelix.nettv.nettvapp.ott.entity.smartcell.SmartCellPhoneNumber;
import com.caltelix.nettv.nettvapp.ott.entity.smartcell.SmartCellPhoneNumberResponse;
import com.caltelix.nettv.nettvapp.ott.koseli.KoseliActivity;
import com.caltelix.nettv.nettvapp.ott.ncell.ncelllogin.NcellDialog;
import com.caltelix.nettv.nettvapp.ott.ncell.ncelllogin.NcellLoginWithNumberViewModel;
import com.caltelix.nettv.nettvapp.ott.ncell.ncelllogin.ncellpackage.NcellChannelPackageBuyViewModel;
import com.caltelix.nettv.nettvapp.ott.payment.packagepayment.PackageApiInterface;
import com.caltelix.nettv.nettvapp.ott.payment.packagepayment.purchase.ChannelPackagePurchasePresImpl;
import com.caltelix.nettv.nettvapp.ott.realmoperations.RealmRead;
import com.caltelix.nettv.nettvapp.ott.smartcell.SmartCellDialog;
import com.caltelix.nettv.nettvapp.ott.smartcell.SmartCellLoginWithNumberViewModel;
import com.caltelix.nettv.nettvapp.ott.smartcell.smartcell_package.SmartCellChannelPackageBuyViewModel;
import com.caltelix.nettv.nettvapp.ott.utils.BuyDialog;
import com.caltelix.nettv.nettvapp.ott.utils.CheckNetworkType;
import com.caltelix.nettv.nettvapp.ott.utils.LinkConfig;

import io.realm.Realm;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

public class ChannelPackageNewSubFragment extends Fragment implements NcellDialog.NcellOtpPackageConfirmListener,
        NcellDialog.NcellPhoneNumberResendConfirmListener, PackageApiInterface.ChannelPackagePurchaseView, SmartCellDialog.OtpConfirmListenerPackage,
        SmartCellDialog.PhoneNumberResendConfirmListener, BuyDialog.NcellChannelPackagePurchaseConformListener, BuyDialog.SmartCellChannelPackagePurchaseConformListener {

    /**
     * The three subscribe buttons stand for price entries 0, 1 and 2 in their click handlers.
     * setDataForNcellAndNormal and setDataForSmartCell relabel one of them "Bought", disable it
     * and hide the other two.
     */
    @BindView(R.id.subscribe_day_package)
    TextView subscribe_day;
    @BindView(R.id.txt_subscribe_week)
    TextView subscribe_week;
    @BindView(R.id.txt_subscribe_month)
    TextView subscribe_month;
    /**
     * Pack titles above the prices. The LOGIN_SMARTCELL branch of onCreateView renames them
     * "Weekly Pack", "2 Week Pack" and "Monthly Pack".
     */
    @BindView(R.id.text_daily_pack)
    TextView txtDay;
    @BindView(R.id.text_two_week)
    TextView txtWeek;
    @BindView(R.id.text_month_pack)
    TextView txtMonth;
    @BindView(R.id.txt_message_subscribe)
    TextView txtMessageSubscribe;
    /**
     * Shown while a BuyDialog is open and handed to that dialog and to the OTP dialogs.
     * setAndCheckBuyInfo, the cancel button and the phone-number observers hide it again.
     */
    @BindView(R.id.package_progess)
    ProgressBar progressBar;

    /**
     * Opens KoseliActivity. It is hidden on every tab but the first and for LOGIN_NCELL,
     * LOGIN_SMARTCELL and LOGIN_ISP users.
     */
    @BindView(R.id.btn_git)
    Button btnGift;
    @BindView(R.id.btn_view_channel)
    Button btnViewChannel;


    /**
     * Suffix labels after each price, written as " / " + type, or " / " + duration + " " + type
     * when the entry's duration is above 1.
     */
    @BindView(R.id.pg_text_day)
    TextView textDay;
    @BindView(R.id.pg_text_week)
    TextView textWeek;
    @BindView(R.id.pg_text_month)
    TextView textMonth;
    /**
     * Price texts. setSavedAmount fills them from entries 0..2, and the LOGIN_SMARTCELL code fills
     * them from entries 3..5.
     */
    @BindView(R.id.pg_price_day)
    TextView priceDay;
    @BindView(R.id.pg_price_week)
    TextView priceWeek;
    @BindView(R.id.pg_price_month)
    TextView priceMonth;
    /**
     * "Save Rs." plus the saved amount of the week or month entry. The day pack has no saved
     * label.
     */
    @BindView(R.id.pg_save_week)
    TextView pgSaveWeek;
    /**
     * Row of one-time buy options. The LOGIN_NCELL branch hides it when the switch is on, and
     * hides it unless the package is bought and not expired.
     */
    @BindView(R.id.package_buy_day)
    LinearLayout packageBuyDay;
    @BindView(R.id.pg_save_month)
    TextView pgSaveMonth;


    /**
     * Holds the renewal switch. It is made visible only in the LOGIN_NCELL / LOGIN_SMARTCELL
     * branch of onCreateView.
     */
    @BindView(R.id.linear_subscribe)
    LinearLayout linearSubscribe;

    /**
     * Auto-renew switch whose state sets is_subscribe to "1" or "0". setAndCheckBuyInfo sets it
     * from isIs_subscribed for an unexpired bought package. On later calls this can fire the
     * listener that onCreateView attached, if the state changes.
     */
    @BindView(R.id.package_switchButton)
    SwitchCompat packageSwitchButton;
    @BindView(R.id.package_text_renewal)
    TextView txtPackageRenewal;
    @BindView(R.id.package_names)
    TextView package_name;

    @BindView(R.id.package_description)
    TextView package_description;


    /**
     * Formatted expiry time. It is shown inside linearLayoutExpiry only for an unexpired bought
     * package.
     */
    @BindView(R.id.pg_expiry_date)
    TextView expiryDate;
    @BindView(R.id.linear_expiry_date)
    LinearLayout linearLayoutExpiry;
    /**
     * Views inside the current coupon dialog. They are reassigned each time
     * showConfrimDialogNormalPackage builds a dialog, so the coupon observer writes into the
     * newest one.
     */
    TextView dicount_message, saved_packageg_amount, price_modified, textViewPrice;
    /**
     * channelPackageData is the whole parcelled argument. channelPackage is its entry for this
     * tab, and the purchase callbacks update that entry's expiry and purchase-type fields.
     */
    ChannelPackageData channelPackageData;
    ChannelPackage channelPackage;
    int id;
    /**
     * Price checked against the user's balance before a normal purchase. It starts as the chosen
     * entry's price and becomes the discounted price once a coupon is accepted.
     */
    String packagePrice;
    /**
     * Header value "Bearer " + token. The redeem button rebuilds it from the current user's token.
     */
    String AUTHORIZATION;
    /**
     * "1" when the switch is on and "0" when it is off. The click handlers pass it to BuyDialog
     * for LOGIN_NCELL and LOGIN_SMARTCELL buys.
     */
    String is_subscribe;
    /**
     * Package id saved by the BuyDialog confirm and OTP-resend callbacks. The OTP confirm
     * callbacks send it in the buy request, so one of those must run first.
     */
    int channelPackageIdPackage;
    /**
     * Parsed from the stored balance string. A non-numeric string throws NumberFormatException in
     * onCreateView.
     */
    Double balance;
    /**
     * Default Realm opened in onCreateView and fetched again for each coupon dialog. The success
     * callbacks run their transactions on it.
     */
    Realm realm;
    /**
     * Current user. It is read again from Realm in several places, including inside the success
     * transactions, so its token and balance follow the stored row.
     */
    User user;
    int currentTabPos;
    EditText editTextRedeem;
    ProgressBar progess_coupon_package;
    /**
     * Coupon code sent with a normal purchase. "" means no coupon. Each new dialog and each
     * rejected code reset it to "", and an accepted code is stored here.
     */
    String coupon = "";
    /**
     * "day", "week" or "month", set from the chosen position when the coupon dialog opens. It is
     * sent with both the coupon check and the purchase.
     */
    String timeSpan = "";
    BuyDialog buyDialog;
    /**
     * Only the coupon dialog sets this. onFinishedGettingChannelPackagePurchaseData dismisses it,
     * and that callback is reached only through the dialog's confirm button.
     */
    Dialog buyDialogCoupon;
    ChannelPackagePurchasePresImpl channelPackagePurchasePres;
    /**
     * The host activity, cast when a normal purchase succeeds. An activity that does not implement
     * PackageBoughtInterface throws ClassCastException there.
     */
    PackageBoughtInterface packageBoughtInterface;
    PackageDialogItemRecyclerAdapter packageDialogItemRecyclerAdapter;

    /**
     * Builds the view in a fixed order: bind views, pick this tab's package and fill its labels,
     * read the user, then attach handlers for the user type. checkAndSetTheView runs before any
     * switch listener exists, so its setChecked calls on first layout trigger no listener. The
     * bundle must hold "channelpackagedata". A missing "tabPos" falls back to 0, and a position
     * past the package list throws IndexOutOfBoundsException.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.package_offer_new, container, false);

        ButterKnife.bind(this, view);
        // getArguments() returns null if no bundle was set, and this line then throws
        // NullPointerException.
        channelPackageData = getArguments().getParcelable("channelpackagedata");
        currentTabPos = getArguments().getInt("tabPos", 0);
        channelPackage = channelPackageData.getChannelPackage().get(currentTabPos);
        checkAndSetTheView();
        //hide gift button on every tab except the first
        if (currentTabPos != 0)
            btnGift.setVisibility(View.GONE);

        // Realm and the user must be read before the branches below, since each branch tests
        // getUserType and the handlers use the token.
        realm = Realm.getDefaultInstance();
        user = RealmRead.findUser(realm);
        id = user.getUserId();
        AUTHORIZATION = "Bearer " + user.getToken();
        balance = Double.parseDouble(user.getUserBalance());
        //disable koseli for ncell, smartcell and isp users
        if (user.getUserType().equalsIgnoreCase(LinkConfig.LOGIN_NCELL) || user.getUserType().equalsIgnoreCase(LinkConfig.LOGIN_SMARTCELL)
                || user.getUserType().equalsIgnoreCase(LinkConfig.LOGIN_ISP)) {
            btnGift.setVisibility(View.GONE);
        }

        // Whatever the current tab, the intent carries the price list and id of package 0. The
        // cast needs getPackagePrice to return an ArrayList at runtime.
        btnGift.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), KoseliActivity.class);
                intent.putParcelableArrayListExtra("channelpackagedata", (ArrayList<? extends Parcelable>) channelPackageData.getChannelPackage().get(0).getPackagePrice());
                intent.putExtra("pacakge_id", channelPackageData.getChannelPackage().get(0).getPackageId());
                getActivity().startActivity(intent);
            }
        });

        // Users that are neither LOGIN_NCELL nor LOGIN_SMARTCELL get no renewal switch handling.
        // Each button opens the coupon dialog for its price index.
        if (!user.getUserType().equalsIgnoreCase(LinkConfig.LOGIN_NCELL) && !user.getUserType().equalsIgnoreCase(LinkConfig.LOGIN_SMARTCELL)) {
            //set the saved amount
            setSavedAmount();
            subscribe_day.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //0 means day
                    showConfrimDialogNormalPackage(0);
                }
            });
            subscribe_week.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //1 means week
                    showConfrimDialogNormalPackage(1);
                }
            });
            subscribe_month.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //2 means month
                    showConfrimDialogNormalPackage(2);
                }
            });

        } else {
            // Both phone-operator user types share the renewal switch row. The blocks below differ
            // in which price entries they show and in how the buttons react.
            linearSubscribe.setVisibility(View.VISIBLE);
            //if user type is Ncell
            if (user.getUserType().equalsIgnoreCase(LinkConfig.LOGIN_NCELL)) {
                //set the saved save amount
                setSavedAmount();

                // The one-time row stays only for a package that is bought and not expired. Any
                // other purchase type, or an expired package, hides it here.
                if (!channelPackage.getPurchaseType().equalsIgnoreCase("bought") || channelPackage.getExpiry())
                    packageBuyDay.setVisibility(View.GONE);

                //subscribe flag follows the switch button state
                if (packageSwitchButton.isChecked()) {
                    packageBuyDay.setVisibility(View.GONE);
                    is_subscribe = "1";
                } else {
                    is_subscribe = "0";
                }
                // Switching on marks the next buy as a subscription, shows the renewal text and
                // hides the one-time row. Switching off does the reverse. For an unexpired bought
                // package, the buttons are hidden when the package's subscribed flag does not
                // match the new switch state; otherwise setDataForNcellAndNormal labels the bought
                // span. For example, a bought day pack that is not subscribed, with the switch on,
                // hides all three buttons; with the switch off it shows "Bought" on the day
                // button.
                packageSwitchButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                        if (isChecked) {
                            is_subscribe = "1";
                            txtPackageRenewal.setVisibility(View.VISIBLE);
                            packageBuyDay.setVisibility(View.GONE);

                            if (channelPackage != null && channelPackage.getPurchaseType().equalsIgnoreCase("bought") && channelPackage.getExpiry() == false) {

                                if (!channelPackage.isIs_subscribed()) {
                                    subscribe_day.setEnabled(false);
                                    subscribe_week.setVisibility(View.INVISIBLE);
                                    subscribe_month.setVisibility(View.INVISIBLE);
                                    subscribe_day.setVisibility(View.INVISIBLE);

                                } else {
                                    setDataForNcellAndNormal();
                                }

                            }
                        } else {
                            is_subscribe = "0";
                            txtPackageRenewal.setVisibility(View.INVISIBLE);
                            packageBuyDay.setVisibility(View.VISIBLE);

                            if (channelPackage != null && channelPackage.getPurchaseType().equalsIgnoreCase("bought") && channelPackage.getExpiry() == false) {

                                if (channelPackage.isIs_subscribed()) {
                                    subscribe_day.setEnabled(false);
                                    subscribe_week.setVisibility(View.INVISIBLE);
                                    subscribe_month.setVisibility(View.INVISIBLE);
                                    subscribe_day.setVisibility(View.INVISIBLE);
                                } else {
                                    setDataForNcellAndNormal();
                                }
                            }

                        }
                    }
                });
                // The switch state is read at click time, while is_subscribe holds the value from
                // the last listener call or from the initial check above.
                subscribe_day.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //0 means day
                        showConfrimDialogNcellPackage(0, is_subscribe, packageSwitchButton.isChecked());

                    }
                });
                subscribe_week.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //1 means week
                        showConfrimDialogNcellPackage(1, is_subscribe, packageSwitchButton.isChecked());
                    }
                });
                subscribe_month.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //2 means month
                        showConfrimDialogNcellPackage(2, is_subscribe, packageSwitchButton.isChecked());
                    }
                });

            } else if (user.getUserType().equalsIgnoreCase(LinkConfig.LOGIN_SMARTCELL)) {
                //set the value of smartcell pack here
                pgSaveWeek.setText("Save Rs." + channelPackage.getPackagePrice().get(4).getSavedAmount());
                // LOGIN_SMARTCELL packages must hold at least six PackagePrice entries. Entries
                // 3..5 fill the prices first, and get(3..5) throws IndexOutOfBoundsException on a
                // shorter list.
                pgSaveMonth.setText("Save Rs." + channelPackage.getPackagePrice().get(5).getSavedAmount());
                priceDay.setText(channelPackage.getPackagePrice().get(3).getPrice());
                priceWeek.setText(channelPackage.getPackagePrice().get(4).getPrice());
                priceMonth.setText(channelPackage.getPackagePrice().get(5).getPrice());
                // With the switch off a buy is one-time, so the prices are entries 0..2.
                if (!packageSwitchButton.isChecked())
                    setSavedAmount();
                // Entry 4 decides whether the middle label shows its duration. With duration 2 and
                // type "weeks" it reads " / 2 weeks", and with duration 1 it reads " / weeks".
                textDay.setText(" / " + channelPackage.getPackagePrice().get(3).getType());
                if (channelPackage.getPackagePrice().get(4).getDuration() > 1)
                    textWeek.setText(" / " + channelPackage.getPackagePrice().get(4).getDuration() + " " + channelPackage.getPackagePrice().get(4).getType());
                else
                    textWeek.setText(" / " + channelPackage.getPackagePrice().get(4).getType());
                textMonth.setText(" / " + channelPackage.getPackagePrice().get(5).getType());
                // Fixed titles for this user type, in place of whatever the layout holds.
                txtDay.setText("Weekly Pack");
                txtWeek.setText("2 Week Pack");
                txtMonth.setText("Monthly Pack");


                // Mirrors the price set to the switch. On shows entries 3..5 and sets is_subscribe
                // to "1". Off shows entries 0..2 through setSavedAmount and sets "0". For an
                // unexpired bought package, the buttons are hidden when the subscribed flag
                // disagrees with the switch; otherwise setDataForSmartCell labels the bought span.
                packageSwitchButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean bIsSubscribed) {
                        if (bIsSubscribed) {

                            if (channelPackage != null && channelPackage.getPurchaseType().equalsIgnoreCase("bought") && channelPackage.getExpiry() == false) {
                                if (!channelPackage.isIs_subscribed()) {
                                    subscribe_day.setEnabled(false);
                                    subscribe_week.setVisibility(View.INVISIBLE);
                                    subscribe_month.setVisibility(View.INVISIBLE);
                                    subscribe_day.setVisibility(View.INVISIBLE);
                                } else {
                                    setDataForSmartCell();
                                }
                            }
                            // The price texts and labels below are written after the button-state
                            // check, so they change even when the buttons were hidden.
                            is_subscribe = "1";
                            pgSaveWeek.setText("Save Rs." + channelPackage.getPackagePrice().get(4).getSavedAmount());
                            pgSaveMonth.setText("Save Rs." + channelPackage.getPackagePrice().get(5).getSavedAmount());
                            priceDay.setText(channelPackage.getPackagePrice().get(3).getPrice());
                            priceWeek.setText(channelPackage.getPackagePrice().get(4).getPrice());
                            priceMonth.setText(channelPackage.getPackagePrice().get(5).getPrice());
                            textDay.setText(" / " + channelPackage.getPackagePrice().get(3).getType());
                            if (channelPackage.getPackagePrice().get(4).getDuration() > 1)
                                textWeek.setText(" / " + channelPackage.getPackagePrice().get(4).getDuration() + " " + channelPackage.getPackagePrice().get(4).getType());
                            else
                                textWeek.setText(" / " + channelPackage.getPackagePrice().get(4).getType());
                            textMonth.setText(" / " + channelPackage.getPackagePrice().get(5).getType());

                        } else {
                            if (channelPackage != null && channelPackage.getPurchaseType().equalsIgnoreCase("bought") && channelPackage.getExpiry() == false) {
                                if (channelPackage.isIs_subscribed()) {
                                    subscribe_day.setEnabled(false);
                                    subscribe_week.setVisibility(View.INVISIBLE);
                                    subscribe_month.setVisibility(View.INVISIBLE);
                                    subscribe_day.setVisibility(View.INVISIBLE);
                                } else {
                                    setDataForSmartCell();
                                }
                            }

                            is_subscribe = "0";
                            setSavedAmount();

                            // Labels come from entries 0..2 here, matching the prices that
                            // setSavedAmount just wrote.
                            textDay.setText(" / " + channelPackage.getPackagePrice().get(0).getType());
                            if (channelPackage.getPackagePrice().get(1).getDuration() > 1)
                                textWeek.setText(" / " + channelPackage.getPackagePrice().get(1).getDuration() + " " + channelPackage.getPackagePrice().get(1).getType());
                            else
                                textWeek.setText(" / " + channelPackage.getPackagePrice().get(1).getType());
                            textMonth.setText(" / " + channelPackage.getPackagePrice().get(2).getType());

                        }

                    }
                });
                // Sets the first value from the switch, which setAndCheckBuyInfo may already have
                // checked during checkAndSetTheView.
                if (packageSwitchButton.isChecked())
                    is_subscribe = "1";
                else
                    is_subscribe = "0";

                // BuyDialog for this user type gets only the telephone rather than the whole user,
                // together with is_subscribe and the button index.
                subscribe_day.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //0 means day
                        showConfrimDialogSmartCellPackage(0, is_subscribe);

                    }
                });
                subscribe_week.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //1 means week
                        showConfrimDialogSmartCellPackage(1, is_subscribe);
                    }
                });
                subscribe_month.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //2 means month
                        showConfrimDialogSmartCellPackage(2, is_subscribe);
                    }
                });


            }
        }

        //onclick listener for view channels
        btnViewChannel.setOnClickListener(new View.OnClickListener() {
            // Builds a new full-screen dialog and adapter on each click. It lists
            // channelPackage.getChannels() in a 3-column grid, and the close icon dismisses it.
            @Override
            public void onClick(View view) {
                final Dialog viewChannelDialog = new Dialog(getActivity());
                viewChannelDialog.getWindow().setLayout(FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT);
                viewChannelDialog.setContentView(R.layout.dialog_view_channels);

                RecyclerView recyclerView = (RecyclerView) viewChannelDialog.findViewById(R.id.view_recycler_channel);
                ImageView imgClose = (ImageView) viewChannelDialog.findViewById(R.id.image_cross_package);


                recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
                packageDialogItemRecyclerAdapter = new PackageDialogItemRecyclerAdapter(getActivity(), channelPackage.getChannels());
                recyclerView.setAdapter(packageDialogItemRecyclerAdapter);
                imgClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        viewChannelDialog.dismiss();
                    }
                });

                viewChannelDialog.show();
            }
        });

        return view;
    }

    /**
     * Writes the name, description and the suffix labels from entries 0..2, then lets
     * setAndCheckBuyInfo set the buttons, switch and expiry. It needs at least three price
     * entries.
     */
    private void checkAndSetTheView() {
        package_name.setText(channelPackage.getPackageName());
        package_description.setText(channelPackage.getPackageDescription());
        textDay.setText(" / " + channelPackage.getPackagePrice().get(0).getType());
        if (channelPackage.getPackagePrice().get(1).getDuration() > 1)
            textWeek.setText(" / " + channelPackage.getPackagePrice().get(1).getDuration() + " " + channelPackage.getPackagePrice().get(1).getType());
        else
            textWeek.setText(" / " + channelPackage.getPackagePrice().get(1).getType());
        textMonth.setText(" / " + channelPackage.getPackagePrice().get(2).getType());
        setAndCheckBuyInfo();
    }


    /**
     * Success callback from ChannelPackagePurchasePresImpl for a normal purchase. It copies the
     * new expiry flag, date, purchase type and time span into channelPackage before
     * setAndCheckBuyInfo runs at the end, so the redraw shows the bought state. The EventBus post
     * and pacakgebought(true) tell other parts of the app about the purchase.
     */
    @Override
    public void onFinishedGettingChannelPackagePurchaseData(ChannelPackagePurchaseData channelPackagePurchaseData, String strMessage) {
        // The Snackbar shows the response's success text. It hangs from the activity's content
        // view, because the coupon dialog is dismissed just after.
        Snackbar.make(getActivity().findViewById(android.R.id.content), channelPackagePurchaseData.getSuccess(), Snackbar.LENGTH_SHORT).show();
        if (buyDialogCoupon.isShowing()) {
            buyDialogCoupon.dismiss();
        }
        progressBar.setVisibility(View.GONE);
        channelPackage.setExpiry(channelPackagePurchaseData.getExpiryFlag());
        channelPackage.setExpiryDate(channelPackagePurchaseData.getExpiryDate());
        channelPackage.setPurchaseType(channelPackagePurchaseData.getPurchaseType());
        channelPackage.setTime_span(channelPackagePurchaseData.getTime_span());
        user = RealmRead.findUser(realm);
        EventBus.getDefault().post(channelPackagePurchaseData);
        packageBoughtInterface = (PackageBoughtInterface) getActivity();
        packageBoughtInterface.pacakgebought(true);
        // findFirst returns null when no VersionCheck row exists, and
        // setmChannelPackageUpdateCheck would then throw. The user row takes the balance returned
        // by the server and the premium flag.
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                VersionCheck versionCheck = realm.where(VersionCheck.class).findFirst();
                versionCheck.setmChannelPackageUpdateCheck(true);
                realm.insertOrUpdate(versionCheck);
                // Reassigns the field to the user object read inside the transaction, so later
                // token reads use it.
                user = RealmRead.findUser(realm);
                user.setUserBalance(channelPackagePurchaseData.getUserBalance());
                user.setPremium(true);
                realm.insertOrUpdate(user);


            }
        });
        setAndCheckBuyInfo();

    }

    /**
     * Error callback from the presenter. The try keeps a failure to build the Snackbar, such as a
     * null activity after the fragment is detached, from going further.
     */
    @Override
    public void onErrorGettingChannelPackagePurchaseData(String strErrorMsg) {
        try {
            Snackbar.make(getActivity().findViewById(android.R.id.content), strErrorMsg, Snackbar.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Redraws the purchase state. Purchase type "default" shows all three buttons. "bought" and
     * not expired shows the expiry, sets the switch and labels the bought span. Any other purchase
     * type, or an expired package, changes nothing. It runs at first layout and again after each
     * successful purchase.
     */
    private void setAndCheckBuyInfo() {

        progressBar.setVisibility(View.GONE);
        // A local user read from a fresh default Realm instance hides the field here, so only the
        // user type comes from it.
        User user = RealmRead.findUser(Realm.getDefaultInstance());

        if (channelPackage.getPurchaseType().equalsIgnoreCase("default")) {
            subscribe_day.setVisibility(View.VISIBLE);
            subscribe_month.setVisibility(View.VISIBLE);
            subscribe_week.setVisibility(View.VISIBLE);
        }
        //if package is bought
        if (channelPackage.getPurchaseType().equalsIgnoreCase("bought")) {
            //if packages are not expired
            if (channelPackage.getExpiry() == false) {

                //set expiry date
                linearLayoutExpiry.setVisibility(View.VISIBLE);
                // Reads the stored "yyyy-MM-dd HH:mm:ss" text and rewrites it with the same
                // formatter in a 12-hour "hh:mm a, dd MMM yyyy" form. Text that does not parse
                // leaves expiryDate unchanged and only prints the stack trace.
                try {
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    Date dt = simpleDateFormat.parse(channelPackage.getExpiryDate());
                    simpleDateFormat.applyPattern("hh:mm a, dd MMM yyyy");
                    String date1 = simpleDateFormat.format(dt);
                    expiryDate.setText(date1);
                } catch (ParseException p) {
                    p.printStackTrace();
                }

                //if user is not smartcell
                if (!user.getUserType().equalsIgnoreCase(LinkConfig.LOGIN_SMARTCELL)) {
                    if (channelPackage.isIs_subscribed()) {
                        packageSwitchButton.setChecked(true);
                    } else {
                        packageBuyDay.setVisibility(View.VISIBLE);
                        packageSwitchButton.setChecked(false);
                    }
                    // Runs after setChecked, so it has the last word on the buttons even if a
                    // switch listener hid them.
                    setDataForNcellAndNormal();
                } else {
                    // For SmartCell, a subscribed package shows entries 0..2 and an unsubscribed
                    // one shows entries 3..5. The SmartCell block in onCreateView then writes the
                    // entries of the switch's state over these on first layout.
                    if (channelPackage.isIs_subscribed()) {
                        priceDay.setText(channelPackage.getPackagePrice().get(0).getPrice());
                        priceWeek.setText(channelPackage.getPackagePrice().get(1).getPrice());
                        priceMonth.setText(channelPackage.getPackagePrice().get(2).getPrice());
                        packageSwitchButton.setChecked(true);
                    } else {
                        priceDay.setText(channelPackage.getPackagePrice().get(3).getPrice());
                        priceWeek.setText(channelPackage.getPackagePrice().get(4).getPrice());
                        priceMonth.setText(channelPackage.getPackagePrice().get(5).getPrice());
                        packageSwitchButton.setChecked(false);
                    }
                    setDataForSmartCell();
                }
            }
        }

    }

    /**
     * Called by BuyDialog once a LOGIN_NCELL buy is confirmed. It saves the package id for the OTP
     * step, asks the activity-scoped view model to send an OTP to the phone, and starts observing
     * the reply.
     */
    @Override
    public void onNcellChannelPackagePurchaseConform(String strUserPhoneNumber, int nChannePackageIdForChannel,
                                                     String strTimeSpan, String strduration, String is_subscribe) {

        channelPackageIdPackage = nChannePackageIdForChannel;
        NcellPhoneNumber ncellPhoneNumber = new NcellPhoneNumber();
        ncellPhoneNumber.setPhone(strUserPhoneNumber);
        NcellLoginWithNumberViewModel ncellLoginWithNumberViewModel = ViewModelProviders.of(getActivity()).get(NcellLoginWithNumberViewModel.class);
        ncellLoginWithNumberViewModel.sendNcellPhoneNumberForOTP(ncellPhoneNumber);
        observeNcellLoginWithNumberViewModel(ncellLoginWithNumberViewModel, strUserPhoneNumber, nChannePackageIdForChannel, strTimeSpan, strduration, is_subscribe, "package");

    }

    /**
     * Handles the OTP-request reply. "SelfErrorCode" and any code other than "200" show the error
     * text. "200" opens an NcellDialog for the OTP, with this fragment as both confirm and resend
     * listener. A null reply only hides the progress bar.
     */
    private void observeNcellLoginWithNumberViewModel(NcellLoginWithNumberViewModel ncellLoginWithNumberViewModel, String strPhoneNumber,
                                                      int nItemId, String strTimeSpan, String strDuration, String strIsSubscribe,
                                                      String strFlagPackageOrChannel) {
        ncellLoginWithNumberViewModel.sendNcellPhoneNumberObservable().observe(this, new Observer<NcellPhoneNumberResponse>() {
            @Override
            public void onChanged(@Nullable NcellPhoneNumberResponse ncellPhoneNumberResponse) {
                progressBar.setVisibility(View.GONE);
                if (ncellPhoneNumberResponse != null) {
                    if (ncellPhoneNumberResponse.getResponseCode().equalsIgnoreCase("SelfErrorCode")) {
                        Snackbar.make(getActivity().findViewById(R.id.content), ncellPhoneNumberResponse.getError(), Snackbar.LENGTH_SHORT).show();
                    } else if (ncellPhoneNumberResponse.getResponseCode().equalsIgnoreCase("200")) {
                        Timber.d("show Dialog now");
                        // A new dialog per reply. Its OTP confirm leads to
                        // otpConfirmPackageListener, and its resend leads to
                        // onNcellPhoneNumberResendConfirm.
                        NcellDialog ncellDialog1 = new NcellDialog();
                        ncellDialog1.setOnOtpPackageConfirmListner(ChannelPackageNewSubFragment.this);
                        ncellDialog1.setOnNcellPhoneNumberResendConfirmListner(ChannelPackageNewSubFragment.this);
                        ncellDialog1.showOtpDialogPackage(getActivity(), nItemId, strTimeSpan, strDuration, is_subscribe, strPhoneNumber, progressBar);
                    } else {
                        try {
                            Snackbar.make(getActivity().findViewById(R.id.content), ncellPhoneNumberResponse.getError(), Snackbar.LENGTH_SHORT).show();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                }

            }
        });
    }


    /**
     * LOGIN_SMARTCELL counterpart of onNcellChannelPackagePurchaseConform. Here the phone-number
     * view model is scoped to this fragment, not the activity.
     */
    @Override
    public void onSmartCellChannelPackagePurchaseConform(String strUserPhoneNumber, int nChannePackageIdForChannel, String strTimeSpan, String strduration, String is_subscribe) {
        channelPackageIdPackage = nChannePackageIdForChannel;
        SmartCellPhoneNumber smartcellPhoneNumber = new SmartCellPhoneNumber();
        smartcellPhoneNumber.setPhone(strUserPhoneNumber);
        SmartCellLoginWithNumberViewModel smartCellLoginWithNumberViewModel = ViewModelProviders.of(this).get(SmartCellLoginWithNumberViewModel.class);
        smartCellLoginWithNumberViewModel.sendNcellPhoneNumberForOTP(smartcellPhoneNumber);
        observeSmartCellLoginWithNumberViewModel(smartCellLoginWithNumberViewModel, nChannePackageIdForChannel, strUserPhoneNumber, strTimeSpan, strduration, is_subscribe);

    }

    /**
     * "200" opens the SmartCellDialog for the OTP. "SelfErrorCode", "404" and "422" show the
     * error. Any other code, or a null reply, only hides the progress bar.
     */
    private void observeSmartCellLoginWithNumberViewModel(SmartCellLoginWithNumberViewModel smartCellLoginWithNumberViewModel, int nItemId, String userPhoneNumber, String strTimeSpan, String strduration, String is_subscribe) {
        smartCellLoginWithNumberViewModel.sendNcellPhoneNumberObservable().observe(this, new Observer<SmartCellPhoneNumberResponse>() {
            @Override
            public void onChanged(@Nullable SmartCellPhoneNumberResponse smartCellPhoneNumberResponse) {
                progressBar.setVisibility(View.GONE);
                if (smartCellPhoneNumberResponse != null) {
                    if (smartCellPhoneNumberResponse.getResponseCode().equalsIgnoreCase("SelfErrorCode")) {
                        Snackbar.make(getActivity().findViewById(R.id.content), smartCellPhoneNumberResponse.getError(), Snackbar.LENGTH_SHORT).show();
                    } else if (smartCellPhoneNumberResponse.getResponseCode().equalsIgnoreCase("200")) {
                        Timber.d("show Dialog now");
                        //show dialog here
                        SmartCellDialog smartCellDialog = new SmartCellDialog();
                        smartCellDialog.setOnOtpConfirmPackageListner(ChannelPackageNewSubFragment.this);
                        smartCellDialog.setOnPhoneNumberResendConfirmListener(ChannelPackageNewSubFragment.this);
                        smartCellDialog.showOtpDialogPackage(getActivity(), nItemId, strTimeSpan, strduration, is_subscribe, userPhoneNumber, progressBar);
                    } else if (smartCellPhoneNumberResponse.getResponseCode().equalsIgnoreCase("404")
                            || smartCellPhoneNumberResponse.getResponseCode().equalsIgnoreCase("422")) {
                        try {
                            Snackbar.make(getActivity().findViewById(R.id.content), smartCellPhoneNumberResponse.getError(), Snackbar.LENGTH_SHORT).show();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                }
            }
        });
    }


    /**
     * NcellDialog calls this with the entered OTP. It sends the buy request with the user's token
     * and the package id saved earlier, so the confirm or resend callback must have set
     * channelPackageIdPackage first.
     */
    @Override
    public void otpConfirmPackageListener(Dialog dialog, NcellOTP NcellOTP, String strPhoneNumber, String strTimeSpan,
                                          String strduration, String is_subscribed, View diloagView, ProgressBar dialogProgess) {
        String otp = NcellOTP.getCode();
        NcellChannelPackageBuyViewModel ncellChannelPackageBuyViewModel = ViewModelProviders.of(getActivity()).get(NcellChannelPackageBuyViewModel.class);
        ncellChannelPackageBuyViewModel.sendNcellChannelPackage("Bearer " + user.getToken(),
                channelPackageIdPackage, strPhoneNumber, strTimeSpan, otp, is_subscribe, strduration);
        observeNcellPackageSuccess(ncellChannelPackageBuyViewModel, is_subscribe, dialog, diloagView, dialogProgess);

    }

    /**
     * Handles the buy reply. It first clears FLAG_NOT_TOUCHABLE on the dialog window so the dialog
     * takes touches again. On "200" it dismisses the dialog, posts the response, stores the new
     * expiry date and purchase type, saves premium and subscribed flags, redraws, and after 1000
     * ms restarts MainActivity. "SelfErrorCode", "404" and "422" show the error in the dialog.
     */
    private void observeNcellPackageSuccess(NcellChannelPackageBuyViewModel ncellChannelPackageBuyViewModel, String is_subscribed,
                                            Dialog dialog, View diloagView, ProgressBar dialogProgess) {
        ncellChannelPackageBuyViewModel.sendNcellChanllePackageSuccessObservable().observe(this, new Observer<NcellPackageSuccessResponse>() {
            @Override
            public void onChanged(@Nullable NcellPackageSuccessResponse ncellPackageSuccessResponse) {
                dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                if (ncellPackageSuccessResponse != null) {

                    if (ncellPackageSuccessResponse.getResponseCode().equalsIgnoreCase("SelfErrorCode")) {
                        Snackbar.make(diloagView, ncellPackageSuccessResponse.getError(), Snackbar.LENGTH_SHORT).show();
                    } else if (ncellPackageSuccessResponse.getResponseCode().equalsIgnoreCase("200")) {
                        if (dialog.isShowing() && dialog != null)
                            dialog.dismiss();
                        Snackbar.make(getActivity().findViewById(android.R.id.content), ncellPackageSuccessResponse.getSuccess(), Snackbar.LENGTH_SHORT).show();
                        EventBus.getDefault().post(ncellPackageSuccessResponse);

                        // Only the expiry date and purchase type come from the reply. The expiry
                        // flag and time span keep their earlier values, and setAndCheckBuyInfo
                        // reads those.
                        channelPackage.setExpiryDate(ncellPackageSuccessResponse.getExpiryDate());
                        channelPackage.setPurchaseType(ncellPackageSuccessResponse.getPurchaseType());

                        realm.executeTransaction(new Realm.Transaction() {
                            @Override
                            public void execute(Realm realm) {
                                VersionCheck versionCheck = realm.where(VersionCheck.class).findFirst();
                                versionCheck.setmChannelPackageUpdateCheck(true);
                                realm.insertOrUpdate(versionCheck);
                                user = RealmRead.findUser(realm);
                                user.setPremium(true);
                                // is_subscribed here is the value passed to
                                // observeNcellPackageSuccess. "1" also marks the stored user as
                                // subscribed.
                                if (is_subscribed.equalsIgnoreCase("1")) {
                                    user.setSubscribed(true);
                                }
                                realm.insertOrUpdate(user);

                            }
                        });
                        // The restart clears the whole task and starts MainActivity fresh, one
                        // second after the Snackbar appears.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                Intent intent = new Intent(getActivity(), MainActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                                getActivity().startActivity(intent);
                            }
                        }, 1000);

                        // Runs at once, so during that second the screen already shows the bought
                        // state.
                        setAndCheckBuyInfo();

                    } else if (ncellPackageSuccessResponse.getResponseCode().equalsIgnoreCase("404")
                            || ncellPackageSuccessResponse.getResponseCode().equalsIgnoreCase("422")) {
                        try {
                            dialogProgess.setVisibility(View.GONE);
                            Snackbar.make(diloagView, ncellPackageSuccessResponse.getError(), Snackbar.LENGTH_SHORT).show();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                }

                // The activity window's touch block is cleared for every reply, error or success
                // alike, once the branches above are done.
                getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

            }
        });


    }

    /**
     * NcellDialog's resend path repeats the first OTP request. It saves the package id again and
     * attaches another observer to the activity-scoped view model.
     */
    @Override
    public void onNcellPhoneNumberResendConfirm(String strUserPhoneNumber, int nChannePackageIdForChannel, String strTimeSpan,
                                                String strduration, String is_subscribe) {
        channelPackageIdPackage = nChannePackageIdForChannel;
        NcellPhoneNumber ncellPhoneNumber = new NcellPhoneNumber();
        ncellPhoneNumber.setPhone(strUserPhoneNumber);
        NcellLoginWithNumberViewModel ncellLoginWithNumberViewModel = ViewModelProviders.of(getActivity()).get(NcellLoginWithNumberViewModel.class);
        ncellLoginWithNumberViewModel.sendNcellPhoneNumberForOTP(ncellPhoneNumber);
        observeNcellLoginWithNumberViewModel(ncellLoginWithNumberViewModel, strUserPhoneNumber, nChannePackageIdForChannel, strTimeSpan, strduration, is_subscribe, "package");

    }


    /**
     * SmartCellDialog's resend path. The id passed in replaces the saved package id before a new
     * OTP is requested.
     */
    @Override
    public void onPhoneNumberResendConfirmListener(String strUserPhoneNumber, int nItemId, String strTimeSpan, String strduration, String is_subscribe) {
        channelPackageIdPackage = nItemId;
        SmartCellPhoneNumber smartCellPhoneNumber = new SmartCellPhoneNumber();
        smartCellPhoneNumber.setPhone(strUserPhoneNumber);
        SmartCellLoginWithNumberViewModel smartCellLoginWithNumberViewModel = ViewModelProviders.of(this).get(SmartCellLoginWithNumberViewModel.class);
        smartCellLoginWithNumberViewModel.sendNcellPhoneNumberForOTP(smartCellPhoneNumber);
        observeSmartCellLoginWithNumberViewModel(smartCellLoginWithNumberViewModel, nItemId, strUserPhoneNumber, strTimeSpan, strduration, is_subscribe);
    }

    /**
     * SmartCellDialog calls this with the entered OTP. It sends the buy request with the saved
     * package id and the subscribe flag passed in, then observes the reply.
     */
    @Override
    public void onOtpConfirmPackage(Dialog dialog, SmartCellOTP smartCellOTP, String strPhoneNumber, String strTimeSpan, String strduration, String is_subscribed, View diloagView, ProgressBar dialogProgess) {
        String otp = smartCellOTP.getCode();
        SmartCellChannelPackageBuyViewModel smartCellChannelPackageBuyViewModel = ViewModelProviders.of(getActivity()).get(SmartCellChannelPackageBuyViewModel.class);
        smartCellChannelPackageBuyViewModel.sendNcellChannelPackage("Bearer " + user.getToken(),
                channelPackageIdPackage, strPhoneNumber, strTimeSpan, otp, is_subscribed, strduration);
        observeSmartCellPackageSuccess(smartCellChannelPackageBuyViewModel, is_subscribed, dialog, diloagView, dialogProgess);
    }

    /**
     * Same shape as observeNcellPackageSuccess. Here "SelfErrorCode" also hides the dialog's
     * progress bar, every code other than "200" shows the error, and a success opens
     * PackageNewDesignActivity after 1000 ms.
     */
    private void observeSmartCellPackageSuccess(SmartCellChannelPackageBuyViewModel smartCellChannelPackageBuyViewModel, String is_subsribed, Dialog dialog,
                                                View diloagView, ProgressBar dialogProgess) {
        smartCellChannelPackageBuyViewModel.sendNcellChanllePackageSuccessObservable().observe(this, new Observer<NcellPackageSuccessResponse>() {
            @Override
            public void onChanged(@Nullable NcellPackageSuccessResponse ncellPackageSuccessResponse) {
                dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                if (ncellPackageSuccessResponse != null) {
                    if (ncellPackageSuccessResponse.getResponseCode().equalsIgnoreCase("SelfErrorCode")) {
                        dialogProgess.setVisibility(View.GONE);
                        Snackbar.make(diloagView, ncellPackageSuccessResponse.getError(), Snackbar.LENGTH_SHORT).show();
                    } else if (ncellPackageSuccessResponse.getResponseCode().equalsIgnoreCase("200")) {
                        if (dialog.isShowing() && dialog != null)
                            dialog.dismiss();
                        Snackbar.make(getActivity().findViewById(android.R.id.content), ncellPackageSuccessResponse.getSuccess(), Snackbar.LENGTH_SHORT).show();
                        EventBus.getDefault().post(ncellPackageSuccessResponse);
                        channelPackage.setExpiryDate(ncellPackageSuccessResponse.getExpiryDate());
                        channelPackage.setPurchaseType(ncellPackageSuccessResponse.getPurchaseType());

                        realm.executeTransaction(new Realm.Transaction() {
                            @Override
                            public void execute(Realm realm) {
                                VersionCheck versionCheck = realm.where(VersionCheck.class).findFirst();
                                versionCheck.setmChannelPackageUpdateCheck(true);
                                realm.insertOrUpdate(versionCheck);
                                user = RealmRead.findUser(realm);
                                user.setPremium(true);
                                if (is_subsribed.equalsIgnoreCase("1")) {
                                    user.setSubscribed(true);
                                }
                                realm.insertOrUpdate(user);
                            }
                        });
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // No intent flags are set, so the new screen starts on top of the
                                // current task.
                                Intent intent = new Intent(getActivity(), PackageNewDesignActivity.class);
                                getActivity().startActivity(intent);


                            }
                        }, 1000);

                        setAndCheckBuyInfo();

                    } else {
                        try {
                            dialogProgess.setVisibility(View.GONE);
                            Snackbar.make(diloagView, ncellPackageSuccessResponse.getError(), Snackbar.LENGTH_SHORT).show();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                }
                getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            }
        });
    }


    /**
     * Each click builds a new BuyDialog with this fragment as listener. The dialog gets the whole
     * user, the package, the switch state, is_subscribe, the button index and the progress bar
     * shown just above.
     */
    private void showConfrimDialogNcellPackage(int position, String is_subscribe, boolean isChecked) {
        progressBar.setVisibility(View.VISIBLE);
        buyDialog = new BuyDialog();
        buyDialog.setOnNcellChannelPackagePurchaseConformListener(this);
        buyDialog.showNcellConfirmDialogPackage(getActivity(), user, channelPackage, isChecked, is_subscribe, position, progressBar);

    }


    /**
     * The dialog gets the user's telephone instead of the user. Its confirmation comes back
     * through onSmartCellChannelPackagePurchaseConform.
     */
    private void showConfrimDialogSmartCellPackage(int position, String is_subscribe) {
        progressBar.setVisibility(View.VISIBLE);
        buyDialog = new BuyDialog();
        buyDialog.setOnSmartCellChannelPackagePurchaseConformListener(this);
        buyDialog.showSmartCellConfirmDialogPackage(getActivity(), user.getTelephone(), channelPackage, is_subscribe, position, progressBar);
    }


    /**
     * Writes the prices of entries 0..2 and the saved amounts of entries 1 and 2. For example,
     * entry 2 with saved amount 50 shows "Save Rs.50" under the month price.
     */
    private void setSavedAmount() {
        pgSaveWeek.setText("Save Rs." + channelPackage.getPackagePrice().get(1).getSavedAmount());
        pgSaveMonth.setText("Save Rs." + channelPackage.getPackagePrice().get(2).getSavedAmount());
        priceDay.setText(channelPackage.getPackagePrice().get(0).getPrice());
        priceWeek.setText(channelPackage.getPackagePrice().get(1).getPrice());
        priceMonth.setText(channelPackage.getPackagePrice().get(2).getPrice());
    }


    /**
     * For an unexpired bought package, time span "week" marks the first button, "weeks" the second
     * and "month" the third. That matches the Weekly, 2 Week and Monthly titles set for
     * LOGIN_SMARTCELL. Any other time span leaves the buttons unchanged.
     */
    private void setDataForSmartCell() {
        if (channelPackage.getPurchaseType().equalsIgnoreCase("bought") && channelPackage.getExpiry() == false
                && channelPackage.getTime_span().equalsIgnoreCase("week")) {
            subscribe_day.setEnabled(false);
            subscribe_day.setVisibility(View.VISIBLE);
            subscribe_day.setText("Bought");
            subscribe_week.setVisibility(View.INVISIBLE);
            subscribe_month.setVisibility(View.INVISIBLE);
        } else if (channelPackage.getPurchaseType().equalsIgnoreCase("bought") && channelPackage.getExpiry() == false
                && channelPackage.getTime_span().equalsIgnoreCase("weeks")) {
            //week pack
            subscribe_day.setVisibility(View.INVISIBLE);
            subscribe_week.setVisibility(View.VISIBLE);
            subscribe_week.setText("Bought");
            subscribe_week.setEnabled(false);
            subscribe_month.setVisibility(View.INVISIBLE);

        } else if (channelPackage.getPurchaseType().equalsIgnoreCase("bought") && channelPackage.getExpiry() == false
                && channelPackage.getTime_span().equalsIgnoreCase("month")) {
            //month pack
            subscribe_day.setVisibility(View.INVISIBLE);
            subscribe_month.setVisibility(View.VISIBLE);
            subscribe_month.setText("Bought");
            subscribe_month.setEnabled(false);
            subscribe_week.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Same pattern with "day", "week" and "month" for buttons 0, 1 and 2. Case is ignored in each
     * comparison.
     */
    private void setDataForNcellAndNormal() {
        if (channelPackage.getPurchaseType().equalsIgnoreCase("bought") && channelPackage.getExpiry() == false
                && channelPackage.getTime_span().equalsIgnoreCase("day")) {
            //day pack
            subscribe_day.setEnabled(false);
            subscribe_day.setVisibility(View.VISIBLE);
            subscribe_day.setText("Bought");
            subscribe_month.setVisibility(View.INVISIBLE);
            subscribe_week.setVisibility(View.INVISIBLE);
        } else if (channelPackage.getPurchaseType().equalsIgnoreCase("bought") && channelPackage.getExpiry() == false
                && channelPackage.getTime_span().equalsIgnoreCase("week")) {
            //week pack
            subscribe_day.setVisibility(View.INVISIBLE);
            subscribe_week.setVisibility(View.VISIBLE);
            subscribe_week.setText("Bought");
            subscribe_week.setEnabled(false);
            subscribe_month.setVisibility(View.INVISIBLE);
        } else if (channelPackage.getPurchaseType().equalsIgnoreCase("bought") && channelPackage.getExpiry() == false
                && channelPackage.getTime_span().equalsIgnoreCase("month")) {
            //month pack
            subscribe_day.setVisibility(View.INVISIBLE);
            subscribe_month.setVisibility(View.VISIBLE);
            subscribe_month.setText("Bought");
            subscribe_month.setEnabled(false);
            subscribe_week.setVisibility(View.INVISIBLE);
        }
    }


    /**
     * @param position selected pack for normal user: 0 day, 1 week, 2 month
     */
    private void showConfrimDialogNormalPackage(int position) {
        // Builds a new full-screen coupon dialog on every call. It sets packagePrice, timeSpan and
        // coupon for this position before the confirm and redeem handlers read them.
        progressBar.setVisibility(View.GONE);

        // Reads the user again, so the balance check on confirm uses the stored balance after any
        // earlier purchase.
        realm = Realm.getDefaultInstance();
        user = RealmRead.findUser(realm);
        LayoutInflater layoutInflater = getLayoutInflater();
        buyDialogCoupon = new Dialog(getActivity(), android.R.style.Theme);
        buyDialogCoupon.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View mDialogView = layoutInflater.inflate(R.layout.cupon_offer_package_dialog, null);
        buyDialogCoupon.setContentView(mDialogView);
        buyDialogCoupon.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        buyDialogCoupon.getWindow().setLayout(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);
        // The dialog's views are kept in fields because observeCouponPackageViewModel writes into
        // them after the redeem reply arrives.
        editTextRedeem = (EditText) buyDialogCoupon.findViewById(R.id.edit_redeem);
        final Button buttonRedeem = (Button) buyDialogCoupon.findViewById(R.id.reedem_button);
        final TextView packLabel = (TextView) buyDialogCoupon.findViewById(R.id.tx_week_coupon);
        textViewPrice = (TextView) buyDialogCoupon.findViewById(R.id.price_confirm_copuon);
        TextView textViewExpiryDate = (TextView) buyDialogCoupon.findViewById(R.id.expiry_date_confirm);
        TextView textViewPackName = (TextView) buyDialogCoupon.findViewById(R.id.coupon_package_title);
        TextView textViewDescription = (TextView) buyDialogCoupon.findViewById(R.id.confirm_package_description);
        dicount_message = (TextView) buyDialogCoupon.findViewById(R.id.dicount_message);
        price_modified = (TextView) buyDialogCoupon.findViewById(R.id.price_modified);
        saved_packageg_amount = (TextView) buyDialogCoupon.findViewById(R.id.saved_packageg_amount);
        progess_coupon_package = (ProgressBar) buyDialogCoupon.findViewById(R.id.progess_coupon_package);
        final TextView buttonConfirm = (TextView) buyDialogCoupon.findViewById(R.id.copun_confirm);
        TextView textViewCancel = (TextView) buyDialogCoupon.findViewById(R.id.cancel_coupon);

        textViewPackName.setText(channelPackage.getPackageName());
        // Reset on each open, so a discount from an earlier dialog does not carry over.
        packagePrice = channelPackage.getPackagePrice().get(position).getPrice();
        textViewDescription.setText("" + channelPackage.getPackageDescription());

        editTextRedeem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                editTextRedeem.setCursorVisible(true);
            }
        });

        // Only afterTextChanged acts. A non-empty box tints the redeem button with the accent
        // colour, and an empty one turns it back to the faded colour. The other two methods only
        // log.
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start,
                                          int count, int after) {
                Timber.d(charSequence + "start" + start + "count" + count + "after" + after);

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start,
                                      int before, int count) {
                Timber.d(charSequence + "start" + start + "count" + count + "after");

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.toString().length() > 0) {
                    buttonRedeem.setBackgroundColor(getActivity().getResources().getColor(R.color.colorAccent_85));
                } else {
                    buttonRedeem.setBackgroundColor(getActivity().getResources().getColor(R.color.text_white_70));
                }
                Timber.d(editable + "start");
            }
        };
        // Any position other than 0 or 1 is treated as the month pack.
        if (position == 0) {
            packLabel.setText("Daily Pack");
            textViewPrice.setText("" + channelPackage.getPackagePrice().get(0).getPrice());
            textViewExpiryDate.setText("Expires in 1 Day");
            timeSpan = "day";
        } else if (position == 1) {
            textViewPrice.setText("" + channelPackage.getPackagePrice().get(1).getPrice());
            textViewExpiryDate.setText("Expires in 1 Week");
            packLabel.setText("Weekly Pack");
            timeSpan = "week";

        } else {
            textViewPrice.setText("" + channelPackage.getPackagePrice().get(2).getPrice());
            textViewExpiryDate.setText("Expires in 1 Month");
            packLabel.setText("Monthly Pack");
            timeSpan = "month";

        }
        coupon = "";

        //add listener for buy button

        buttonConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Offline shows "No Internet Connection" in the dialog. Online, a balance below
                // packagePrice opens the low-balance dialog; otherwise the presenter is called
                // with the entry's duration, timeSpan, "package" and the coupon. For example, a
                // balance of "100" against a price of "120" is refused, but after a coupon lowers
                // the price to 90 the purchase goes ahead.
                CheckNetworkType checkNetworkType = new CheckNetworkType(getActivity());
                if (checkNetworkType.isOnline()) {
                    // Both strings go through Double.valueOf, so a non-numeric balance or price
                    // throws NumberFormatException.
                    if (Double.valueOf(user.getUserBalance()) < Double.valueOf(packagePrice))
                        BuyDialog.showLowBalanceDialog(getActivity());
                    else {
                        progess_coupon_package.setVisibility(View.VISIBLE);
                        // A new presenter per click, with this fragment as its view, so the reply
                        // lands in onFinishedGettingChannelPackagePurchaseData or
                        // onErrorGettingChannelPackagePurchaseData.
                        channelPackagePurchasePres = new ChannelPackagePurchasePresImpl(ChannelPackageNewSubFragment.this);
                        channelPackagePurchasePres.getChannelPackagePurchaseData(AUTHORIZATION, String.valueOf(channelPackage.getPackageId()),
                                String.valueOf(channelPackage.getPackagePrice().get(position).getDuration()), timeSpan,
                                "package", coupon);
                    }
                } else {

                    try {
                        progess_coupon_package.setVisibility(View.GONE);
                        Snackbar.make(mDialogView, "No Internet Connection", Snackbar.LENGTH_SHORT).show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

            }
        });
        editTextRedeem.addTextChangedListener(textWatcher);


        //onclick listener for redeem button
        buttonRedeem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The keyboard is hidden before the empty check, so it closes even when the code
                // is blank.
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(editTextRedeem.getWindowToken(), 0);
                if (editTextRedeem.getText().toString().length() > 0) {
                    AUTHORIZATION = "Bearer " + user.getToken();
                    progess_coupon_package.setVisibility(View.VISIBLE);
                    // The view model is activity-scoped. Each redeem attaches one more observer to
                    // its LiveData before the reply arrives.
                    CouponPackageViewModel couponPackageViewModel = ViewModelProviders.of(getActivity()).get(CouponPackageViewModel.class);
                    couponPackageViewModel.setCouponResponseLiveData(AUTHORIZATION, editTextRedeem.getText().toString(),
                            channelPackage.getPackageId(), timeSpan, "");
                    observeCouponPackageViewModel(couponPackageViewModel, mDialogView);
                } else {
                    editTextRedeem.setError("Code cann't be blank");
                }

            }
        });

        //onclick listener for cancel button
        textViewCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancelling keeps coupon and packagePrice as they are. The next dialog resets
                // both.
                progressBar.setVisibility(View.GONE);
                buyDialogCoupon.dismiss();

            }
        });
        buyDialogCoupon.show();

    }

    /**
     * Applies a coupon reply. "200" shows the saving, message and discounted price, strikes
     * through the old price, stores the code and clears the box. Any other code clears coupon and
     * shows the error.
     */
    private void observeCouponPackageViewModel(CouponPackageViewModel couponPackageViewModel,
                                               View diloagView) {
        couponPackageViewModel.couponResponseLiveData().observe(this, new Observer<CouponPackageResponse>() {
            @Override
            public void onChanged(@Nullable CouponPackageResponse couponPackageResponse) {
                if (couponPackageResponse.getResponseCode().equalsIgnoreCase("200")) {
                    progess_coupon_package.setVisibility(View.GONE);
                    //set saved amount and message
                    saved_packageg_amount.setVisibility(View.VISIBLE);
                    saved_packageg_amount.setText("Save NRs " + couponPackageResponse.getSavedAmount());
                    dicount_message.setText("" + couponPackageResponse.getMessage());
                    price_modified.setText(" " + couponPackageResponse.getPriceAfterDiscount());
                    // From now on the confirm handler checks the balance against the discounted
                    // price.
                    packagePrice = String.valueOf(couponPackageResponse.getPriceAfterDiscount());
                    //strike the previous price
                    textViewPrice.setPaintFlags(textViewPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    textViewPrice.setTextColor(getResources().getColor(R.color.gray_1));
                    // The code must be read before the box is cleared on the next line. In the
                    // other order, coupon would always be "".
                    coupon = editTextRedeem.getText().toString();
                    // Clearing the box also fires afterTextChanged, which turns the redeem button
                    // back to its faded colour.
                    editTextRedeem.setText("");
                } else {
                    coupon = "";
                    progess_coupon_package.setVisibility(View.GONE);
                    Snackbar.make(diloagView, couponPackageResponse.getError(), Snackbar.LENGTH_SHORT).show();
                }

            }
        });
    }


}
