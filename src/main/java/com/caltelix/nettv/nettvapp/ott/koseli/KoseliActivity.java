/*
 * Lets the signed-in user gift one of the package price entries passed in by the launching Intent
 * to another account found by username. onCreate fills the spinner and balance, and the send
 * button asks KoseliCheckUserViewModel to look the username up. A 200 reply opens a full-screen
 * confirm dialog where a coupon may be redeemed through CouponPackageViewModel before
 * KoseliSendGiftViewModel sends the gift. The steps share state through fields: the spinner writes
 * positions, time_span and durationNumber, the coupon observer writes coupon and packagePrice, and
 * the confirm button reads them all. Notification counts and the new balance travel over EventBus,
 * so the activity registers in onCreate and unregisters in onDestroy.
 */
package com.caltelix.nettv.nettvapp.ott.koseli;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caltelix.nettv.nettvapp.MainApplication;
import com.caltelix.nettv.nettvapp.R;
import com.caltelix.nettv.nettvapp.ott.coupon.coupon_package.CouponPackageViewModel;
import com.caltelix.nettv.nettvapp.ott.entity.User;
import com.caltelix.nettv.nettvapp.ott.entity.coupon.CouponPackageResponse;
import com.caltelix.nettv.nettvapp.ott.entity.koseli.KoseliData;
import com.caltelix.nettv.nettvapp.ott.entity.koseli.KoseliSentData;
import com.caltelix.nettv.nettvapp.ott.entity.payment.BuySpinnerItem;
import com.caltelix.nettv.nettvapp.ott.entity.payment.PackagePrice;
import com.caltelix.nettv.nettvapp.ott.entity.userbalance.UserBalance;
import com.caltelix.nettv.nettvapp.ott.koseli.checkuser.KoseliCheckUserViewModel;
import com.caltelix.nettv.nettvapp.ott.koseli.sendgift.KoseliSendGiftViewModel;
import com.caltelix.nettv.nettvapp.ott.notification.NotificationActivity;
import com.caltelix.nettv.nettvapp.ott.realmoperations.RealmRead;
import com.caltelix.nettv.nettvapp.ott.utils.BuyDialog;
import com.caltelix.nettv.nettvapp.ott.utils.CheckNetworkType;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

public class KoseliActivity extends AppCompatActivity {
    @BindView(R.id.editText_username)
    EditText editTextUserName;
    @BindView(R.id.spinner_gift)
    Spinner giftSpinner;
    @BindView(R.id.text_price)
    TextView textPrice;
    @BindView(R.id.user_balance_txt)
    TextView userBalance;
    @BindView(R.id.btn_send_gift)
    Button btnSendGift;
    @BindView(R.id.toolbar_common)
    Toolbar toolbar;
    @BindView(R.id.gift_progess)
    ProgressBar progressGiftBar;

    TextView notificationNumber;
    ImageView backKoseli;
    /**
     * Duration of the selected entry kept as text; the confirm button parses it back with
     * Integer.parseInt, so it must hold a whole number before a gift is sent.
     */
    private String durationNumber;
    /**
     * Set from the spinner entry's type, then overwritten by the confirm dialog with a lowercase
     * day, week or month; the coupon check and the send call both read it.
     */
    private String time_span;
    MainApplication mainApplication;
    User user;
    Realm realm;
    /**
     * Replaced in onCreate by the Intent extra; spinner positions and the dialog's posit are
     * indexes into this list.
     */
    List<PackagePrice> channelPackageData = new ArrayList<>();
    /**
     * Header value built as "Bearer " plus the stored user's token, rebuilt each time the dialog
     * opens and each time a coupon is redeemed.
     */
    String AUTHORIZATION;
    Dialog buyDialogCoupon;
    EditText editTextRedeem;
    /**
     * Discounted price from the last accepted coupon; the balance check reads it only while coupon
     * is non-empty.
     */
    String packagePrice;
    TextView price_modified;
    TextView saved_packageg_amount;
    /**
     * Empty means no accepted coupon; the confirm button then checks the balance against the
     * entry's own price and sends an empty coupon field.
     */
    String coupon = "";
    TextView dicount_message;
    ProgressBar progess_coupon_package;
    TextView textViewPrice;
    /**
     * Spinner index handed to the confirm dialog; the starting 2 holds only until the spinner
     * reports its first selection.
     */
    int positions = 2;
    /**
     * Replaced by the "pacakge_id" extra in onCreate, which also falls back to 19; sent with both
     * the coupon check and the gift.
     */
    int package_id = 19;
    private Double totalPriceForChannel;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_koseli);
        ButterKnife.bind(this);
        mainApplication = (MainApplication) getApplicationContext();
        EventBus.getDefault().register(this);
        realm = Realm.getDefaultInstance();
        // The loops below iterate this list, so the launching Intent must supply it under exactly
        // this key.
        channelPackageData = getIntent().getParcelableArrayListExtra("channelpackagedata");
        package_id = getIntent().getExtras().getInt("pacakge_id", 19);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        FrameLayout frameLayout = toolbar.findViewById(R.id.frame_notificaion);
        notificationNumber = toolbar.findViewById(R.id.number_notification);
        backKoseli = toolbar.findViewById(R.id.back_channel);
        backKoseli.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // A count of zero hides the badge; otherwise the count is shown as text.
        if (mainApplication.notificationCount == 0) {
            notificationNumber.setVisibility(View.GONE);
        } else {
            notificationNumber.setText(mainApplication.notificationCount+"");
            notificationNumber.setVisibility(View.VISIBLE);
        }
        frameLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(KoseliActivity.this, NotificationActivity.class);
                // Clearing the count and posting MainApplication lets other subscribers refresh
                // their badges; onMessageEvent here ignores a zero count.
                notificationNumber.setVisibility(View.GONE);
                mainApplication.notificationCount = 0;
                EventBus.getDefault().post(mainApplication);
                startActivity(intent);
            }
        });
        // The Realm user supplies the balance shown now and the token and balance used later by
        // the confirm dialog.
        user = RealmRead.findUser(realm);

        userBalance.setText(user.getUserBalance()+"");

        ArrayList<String> buySpinnerItems = new ArrayList<>();
        // Each label is duration, a space and type, e.g. duration 1 with type "month" gives "1
        // month"; labels keep list order, so a spinner position equals a list index.
        for (PackagePrice item : channelPackageData) {
            BuySpinnerItem obj = new BuySpinnerItem();
            obj.setDuration(item.getDuration() + " " + item.getType());
            buySpinnerItems.add(item.getDuration() + " " + item.getType());
        }
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this,
                R.layout.spinner_item_default, buySpinnerItems);
        dataAdapter.setDropDownViewResource(R.layout.spinner_row_new);
        giftSpinner.setAdapter(dataAdapter);
        int defaultSpinnerPosition = 0;
        // The loop does not break, so the last one-month entry wins; with none, position 0 stays
        // selected.
        for (int i = 0; i < channelPackageData.size(); i++) {
            if (channelPackageData.get(i).getType().equalsIgnoreCase("month") && channelPackageData.get(i).getDuration() == 1) {
                defaultSpinnerPosition = i;
            }
        }
        // Selecting a position makes the listener below run and fill time_span, durationNumber and
        // the price.
        giftSpinner.setSelection(defaultSpinnerPosition);

        giftSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                Timber.e("Buy Position : %s", position);
                positions = position;
                try {
                    // Type and duration are stored before the price is parsed, so they remain set
                    // even when the price text is not a number.
                    time_span = channelPackageData.get(position).getType();
                    durationNumber = String.valueOf(channelPackageData.get(position).getDuration());
                    // Parsed as a Double, so a price of "150" is shown as "NRs 150.0"; a
                    // non-numeric price shows "N/A" instead.
                    totalPriceForChannel = Double.parseDouble(channelPackageData.get(position).getPrice());
                    textPrice.setText("NRs " + String.valueOf(totalPriceForChannel));
                } catch (NumberFormatException e) {
                    textPrice.setText("N/A");
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        btnSendGift.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A blank username is rejected with a field error and focus before any request is
                // made.
                if (TextUtils.isEmpty(editTextUserName.getText().toString())) {
                    editTextUserName.setError(getString(R.string.error_field_required));
                    editTextUserName.requestFocus();
                    return;
                }
                progressGiftBar.setVisibility(View.VISIBLE);
                KoseliCheckUserViewModel viewModel = ViewModelProviders.of(KoseliActivity.this).get(KoseliCheckUserViewModel.class);
                // The lookup is started first, then the reply LiveData is observed; the progress
                // bar is hidden again by the observer.
                viewModel.sendKoseli(editTextUserName.getText().toString());
                observeKoseliUser(viewModel, progressGiftBar);
            }
        });
    }


    private void observeKoseliUser(KoseliCheckUserViewModel viewModel, ProgressBar progressBar) {
        viewModel.sendKoseliObservable().observe(this, new Observer<KoseliData>() {
            @Override
            public void onChanged(@Nullable KoseliData response) {
                progressBar.setVisibility(View.GONE);
                // The response code is compared as text, case-insensitively, against "200".
                if (response.getResponseCode().equalsIgnoreCase("200")) {
                    String name = "";
                    String last = response.getData().getLastName();
                    String userfull = "";
                    try {
                        userfull = response.getData().getFirstName() + " " + response.getData().getLastName();
                        // Joining a null last name would give text such as "Ram null", so only the
                        // first name is used when the last name is null.
                        if (last != null) {
                            name = userfull;
                        } else {
                            name = response.getData().getFirstName();
                        }
                    } catch (Exception e) {
                    }
                    // The spinner index, not the typed username, decides which entry the dialog
                    // offers; the recipient's email is what the send call uses.
                    showConfrimDialogNormalPackage(positions, response.getData().getUserEmail(), name, response.getData().getTelephone());
                } else {
                    try {
                        // Any other code shows the server's error text; a failure while showing it
                        // is only printed.
                        Snackbar.make(findViewById(android.R.id.content), response.getError(), Snackbar.LENGTH_LONG).show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }
        });
    }


    @Override
    protected void onDestroy() {
        // Unregistering stops EventBus from delivering to a destroyed activity; Realm is closed
        // here and reopened by the dialog if it is used again.
        EventBus.getDefault().unregister(this);
        if (realm != null && !realm.isClosed()) {
            realm.close();
        }
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MainApplication mainApplication) {
        // Only a non-zero count changes the badge; a zero count leaves it as it is.
        if (mainApplication.notificationCount != 0) {
            notificationNumber.setVisibility(View.VISIBLE);
            notificationNumber.setText(mainApplication.notificationCount+"");
        }
    }

    /**
     * Builds and shows a full-screen confirm dialog for the looked-up recipient and the entry at
     * posit, wiring coupon redemption, cancel and the final send.
     */
    private void showConfrimDialogNormalPackage(final int posit, final String email, final String username, final String phoneNumber) {
        progressGiftBar.setVisibility(View.GONE);
        // The dialog reads the user from Realm again through the token and balance, so a closed
        // instance is replaced first.
        if (realm == null || realm.isClosed()) {
            realm = Realm.getDefaultInstance();
        }
        AUTHORIZATION = "Bearer " + user.getToken();
        final LayoutInflater inflater = this.getLayoutInflater();
        buyDialogCoupon = new Dialog(this, android.R.style.Theme);
        buyDialogCoupon.requestWindowFeature(Window.FEATURE_NO_TITLE);
        @SuppressLint("InflateParams") final View mDialogView = inflater.inflate(R.layout.dialog_koseli_confirm, null);
        buyDialogCoupon.setContentView(mDialogView);
        buyDialogCoupon.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        buyDialogCoupon.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        editTextRedeem = buyDialogCoupon.findViewById(R.id.edit_redeem);
        final Button buttonRedeem = buyDialogCoupon.findViewById(R.id.reedem_button);
        final TextView packageType = buyDialogCoupon.findViewById(R.id.tx_week_coupon);
        final TextView gift_username = buyDialogCoupon.findViewById(R.id.gift_username);
        final TextView gift_phone = buyDialogCoupon.findViewById(R.id.gift_phone);
        final TextView gift_email = buyDialogCoupon.findViewById(R.id.gift_email);
        // progess_gift and progess_coupon_package are found by the same id, so they are one view
        // shared by the send and coupon steps.
        final ProgressBar progess_gift = buyDialogCoupon.findViewById(R.id.progess_gift);
        textViewPrice = buyDialogCoupon.findViewById(R.id.price_confirm_copuon);
        final TextView expiryDate = buyDialogCoupon.findViewById(R.id.expiry_date_confirm);
        gift_username.setText(username + "");
        gift_phone.setText(phoneNumber + "");
        gift_email.setText(email + "");
        dicount_message = buyDialogCoupon.findViewById(R.id.dicount_message);
        price_modified = buyDialogCoupon.findViewById(R.id.price_modified);
        saved_packageg_amount = buyDialogCoupon.findViewById(R.id.saved_packageg_amount);
        progess_coupon_package = buyDialogCoupon.findViewById(R.id.progess_gift);
        final TextView confirm_coupon = buyDialogCoupon.findViewById(R.id.copun_confirm);
        final TextView cancel_coupon = buyDialogCoupon.findViewById(R.id.cancel_coupon);

        // Tapping the code field shows its cursor.
        editTextRedeem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                editTextRedeem.setCursorVisible(true);
            }
        });
        // The watcher only recolours the redeem button: accent colour while the field has text,
        // faded white when it is empty.
        final TextWatcher redeemCardEditTextWatcher = new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                Timber.d(s + "start" + start + "count" + count + "after" + after);
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Timber.d(s + "start" + start + "count" + count + "after");
            }

            public void afterTextChanged(Editable s) {
                if (s.toString().length() > 0) {
                    buttonRedeem.setBackgroundColor(KoseliActivity.this.getResources().getColor(R.color.colorAccent_85));
                } else {
                    buttonRedeem.setBackgroundColor(KoseliActivity.this.getResources().getColor(R.color.text_white_70));
                }
                Timber.d(s + "start");
            }
        };

        // Label, price and expiry follow the selected entry's type; any type other than day or
        // week is shown as the monthly entry.
        if ("day".equalsIgnoreCase(channelPackageData.get(posit).getType())) {
            packageType.setText("Daily Pack");
            textViewPrice.setText(channelPackageData.get(posit).getPrice() + "");
            expiryDate.setText("Expires in 1 Day");
            time_span = "day";
        } else if ("week".equalsIgnoreCase(channelPackageData.get(posit).getType())) {
            textViewPrice.setText(channelPackageData.get(posit).getPrice() + "");
            expiryDate.setText("Expires in 1 Week");
            packageType.setText("Weekly Pack");
            time_span = "week";
        } else {
            textViewPrice.setText(channelPackageData.get(posit).getPrice() + "");
            expiryDate.setText("Expires in 1 Month");
            packageType.setText("Monthly Pack");
            time_span = "month";
        }
        // Reset on every dialog so a coupon accepted in an earlier dialog is not applied to this
        // one.
        coupon = "";
        confirm_coupon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CheckNetworkType checkNetworkType = new CheckNetworkType(getApplicationContext());
                // Offline taps only show a "No Internet Connection" snackbar inside the dialog.
                if (checkNetworkType.isOnline()) {
                    // Compares the balance with the coupon price when a coupon was accepted.
                    if (Double.valueOf(user.getUserBalance()) < Double.valueOf(coupon.isEmpty() ? channelPackageData.get(posit).getPrice() : packagePrice)) {
                        BuyDialog.showLowBalanceDialog(KoseliActivity.this);
                    } else {
                        progess_gift.setVisibility(View.VISIBLE);
                        KoseliSendGiftViewModel viewModel = ViewModelProviders.of(KoseliActivity.this).get(KoseliSendGiftViewModel.class);
                        // Sends a fixed type of "channel" and is_subscribed 0; Integer.parseInt
                        // fails unless the spinner stored a whole-number duration.
                        viewModel.sendKoseliList(AUTHORIZATION, email, "channel", package_id, time_span, Integer.parseInt(durationNumber), coupon, 0);
                        observeKoseliSendUser(viewModel, progess_gift, mDialogView);
                    }
                } else {
                    try {
                        progess_gift.setVisibility(View.GONE);
                        Snackbar.make(mDialogView, "No Internet Connection", Snackbar.LENGTH_SHORT).show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        editTextRedeem.addTextChangedListener(redeemCardEditTextWatcher);
        buttonRedeem.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The keyboard is hidden before the check so the reply snackbar is visible.
                InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.hideSoftInputFromWindow(editTextRedeem.getWindowToken(), 0);
                if (editTextRedeem.getText().toString().length() > 0) {
                    AUTHORIZATION = "Bearer " + user.getToken();
                    progess_coupon_package.setVisibility(View.VISIBLE);
                    CouponPackageViewModel viewModel = ViewModelProviders.of(KoseliActivity.this).get(CouponPackageViewModel.class);
                    // The coupon is checked against this dialog's package_id and time_span, with
                    // an empty last argument.
                    viewModel.setCouponResponseLiveData(AUTHORIZATION, editTextRedeem.getText().toString(), package_id, time_span, "");
                    observeCouponPackageViewModel(viewModel, mDialogView);
                } else {
                    editTextRedeem.setError("Code cann't be blank");
                }
            }
        });
        cancel_coupon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                buyDialogCoupon.dismiss();
            }
        });
        buyDialogCoupon.show();
    }

    private void observeCouponPackageViewModel(CouponPackageViewModel viewModel, View mDialogView) {
        viewModel.couponResponseLiveData().observe(this, new Observer<CouponPackageResponse>() {
            @Override
            public void onChanged(@Nullable CouponPackageResponse couponPackageResponse) {
                // On success the original price stays visible but struck through, and the
                // discounted price and savings appear beside it.
                if (couponPackageResponse.getResponseCode().equalsIgnoreCase("200")) {
                    progess_coupon_package.setVisibility(View.GONE);
                    saved_packageg_amount.setVisibility(View.VISIBLE);
                    saved_packageg_amount.setText("Save NRs " + couponPackageResponse.getSavedAmount());
                    dicount_message.setText(couponPackageResponse.getMessage() + "");
                    price_modified.setText(" " + couponPackageResponse.getPriceAfterDiscount());
                    // Stored as text because the confirm button parses it with Double.valueOf.
                    packagePrice = String.valueOf(couponPackageResponse.getPriceAfterDiscount());
                    // Bitwise OR adds strike-through while keeping the text view's existing paint
                    // flags.
                    textViewPrice.setPaintFlags(textViewPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    textViewPrice.setTextColor(getResources().getColor(R.color.gray_1));
                    // The code must be read before the next line clears the field; in the reverse
                    // order coupon would always be empty.
                    coupon = editTextRedeem.getText().toString();
                    editTextRedeem.setText("");
                } else {
                    // A rejected code clears coupon so the confirm button falls back to the full
                    // price.
                    coupon = "";
                    progess_coupon_package.setVisibility(View.GONE);
                    Snackbar.make(mDialogView, couponPackageResponse.getError(), Snackbar.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void observeKoseliSendUser(KoseliSendGiftViewModel viewModel, ProgressBar progressBar, View mDialogView) {
        viewModel.sendKoseliListObservable().observe(this, new Observer<KoseliSentData>() {
            @Override
            public void onChanged(@Nullable KoseliSentData data) {
                progressBar.setVisibility(View.GONE);
                if (data.getResponseCode().equalsIgnoreCase("200")) {
                    // The new balance from the reply is posted on EventBus for subscribers; this
                    // activity's own balance text is not changed here.
                    UserBalance userBalance = new UserBalance();
                    userBalance.setUserBalance(data.getUserBalance());
                    EventBus.getDefault().post(userBalance);
                    final Snackbar snackbar = Snackbar.make(mDialogView, data.getSuccess(), Snackbar.LENGTH_LONG);
                    snackbar.show();
                    // The 2000 ms delay leaves the success snackbar on screen before the dialog is
                    // dismissed and the activity is left through onBackPressed.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (buyDialogCoupon.isShowing()) {
                                buyDialogCoupon.dismiss();
                            }
                            onBackPressed();
                        }
                    }, 2000);
                } else {
                    Snackbar.make(mDialogView, data.getError(), Snackbar.LENGTH_LONG).show();
                }
            }
        });
    }
}
