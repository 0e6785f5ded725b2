/*
 * Shows one channel package, chosen by tab position from the package list passed in the fragment
 * arguments, and lets the user buy it after verifying a phone number. onCreateView reads the
 * package and the stored User from Realm. It fills the price rows and button states through
 * checkAndSetTheView and setAndCheckBuyInfo, then wires the buy buttons to a BuyDialog variant
 * picked by the user type. When the dialog confirms, the fragment asks an activity-scoped view
 * model to send a one-time code and observes the reply; on success it opens a six-box code dialog
 * whose verify button sends the purchase through a second view model. A successful purchase
 * updates the package in memory, posts the response on EventBus, sets update flags in Realm,
 * refreshes the buttons and opens NcellPackageActivity one second later.
 */
package com.caltelix.nettv.nettvapp.ott.ncell.ncelllogin.ncellpackage;

import android.app.Dialog;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caltelix.nettv.nettvapp.R;
import com.caltelix.nettv.nettvapp.ott.entity.User;
import com.caltelix.nettv.nettvapp.ott.entity.VersionCheck;
import com.caltelix.nettv.nettvapp.ott.entity.ncell.ChannelPackagesItem;
import com.caltelix.nettv.nettvapp.ott.entity.ncell.NcellChannelPackage;
import com.caltelix.nettv.nettvapp.ott.entity.ncell.NcellPackageSuccessResponse;
import com.caltelix.nettv.nettvapp.ott.entity.ncell.NcellPhoneNumber;
import com.caltelix.nettv.nettvapp.ott.entity.ncell.NcellPhoneNumberResponse;
import com.caltelix.nettv.nettvapp.ott.entity.payment.ChannelPackagePurchaseData;
import com.caltelix.nettv.nettvapp.ott.entity.smartcell.SmartCellPhoneNumber;
import com.caltelix.nettv.nettvapp.ott.entity.smartcell.SmartCellPhoneNumberResponse;
import com.caltelix.nettv.nettvapp.ott.login.LoginActivity;
import com.caltelix.nettv.nettvapp.ott.ncell.ncelllogin.NcellLoginWithNumberViewModel;
import com.caltelix.nettv.nettvapp.ott.ncell.ncelllogin.NcellPackageActivity;
import com.caltelix.nettv.nettvapp.ott.payment.packagepayment.PackageApiInterface;
import com.caltelix.nettv.nettvapp.ott.realmoperations.RealmRead;
import com.caltelix.nettv.nettvapp.ott.smartcell.SmartCellLoginWithNumberViewModel;
import com.caltelix.nettv.nettvapp.ott.smartcell.smartcell_package.SmartCellChannelPackageBuyViewModel;
import com.caltelix.nettv.nettvapp.ott.utils.BuyDialog;
import com.caltelix.nettv.nettvapp.ott.utils.LinkConfig;

import io.realm.Realm;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

/**
 * Implements three callback roles: the package purchase view callbacks, and the confirm listeners
 * for the two BuyDialog variants; each click sets the instance as the listener on the one dialog
 * variant matching the user type.
 */
public class NcellChannelPackageSubFragment extends Fragment implements PackageApiInterface.ChannelPackagePurchaseView,
        BuyDialog.NcellChannelPackagePurchaseConformListener,
        BuyDialog.SmartCellChannelPackagePurchaseConformListener {

    /**
     * Simple class name, used as the tag for every Log call in this class.
     */
    final String TAG = this.getClass().getSimpleName();

    /**
     * The bound views are filled by ButterKnife.bind in onCreateView, so they are null until that
     * call has run and must not be touched before it.
     */
    @BindView(R.id.buy)
    Button buyBtn;
    @BindView(R.id.price1)
    TextView price1;
    @BindView(R.id.price2)
    TextView price2;
    @BindView(R.id.price3)
    TextView price3;
    @BindView(R.id.type1)
    TextView type1;
    @BindView(R.id.type2)
    TextView type2;
    @BindView(R.id.type3)
    TextView type3;
    @BindView(R.id.package_name_tv)
    TextView packageName;
    @BindView(R.id.expiry_date)
    TextView expiryDate;
    @BindView(R.id.expiry_date_ll)
    LinearLayout expiryDateLL;
    @BindView(R.id.upgrade_expired)
    Button upgradeExpiredBtn;
    @BindView(R.id.package_progress)
    ProgressBar package_progress;

    /**
     * Root view of the fragment, kept so the observers can anchor their Snackbars to it long after
     * onCreateView has returned.
     */
    View view;
    /**
     * currentTabPos indexes into the package list from the arguments; id holds the stored user's
     * id.
     */
    int currentTabPos,id;
    /**
     * The one package this fragment shows; purchase callbacks overwrite its expiry date and
     * purchased type so setAndCheckBuyInfo can redraw the buttons from the new values.
     */
    ChannelPackagesItem channelPackage;
    NcellChannelPackage channelPackageData;
    String AUTHORIZATION;

    /**
     * Opened in onCreateView and kept so the purchase callbacks can run write transactions on
     * VersionCheck and User later.
     */
    Realm realm;
    User user;
    /**
     * Recreated on each buy or upgrade click, so each dialog gets a fresh listener registration.
     */
    BuyDialog buyDialog;

    /**
     * Shared between the code-dialog builder and the buy-success observers: the observers dismiss
     * whichever dialog was built last.
     */
    Dialog dialogVerifyNumber;
    /**
     * Reassigned every time a code dialog is built, so the buy observers show or hide the progress
     * bar of the most recent dialog.
     */
    ProgressBar progressBarVerify;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        view = inflater.inflate(R.layout.fragment_channel_sub_package,container,false);
        ButterKnife.bind(this,view);

        //read data and set the ui
        channelPackageData = getArguments().getParcelable("channelpackagedata");
        // Tab position defaults to 0 when the argument is missing, so the first package in the
        // list is shown.
        currentTabPos = getArguments().getInt("tabPos",0);
        Log.d(TAG, "onCreateView: currentTabPos: "+currentTabPos);
        // The position must be within the bounds of getChannelPackages(), otherwise get throws
        // before any view is filled.
        channelPackage = channelPackageData.getChannelPackages().get(currentTabPos);

        // The user lookup must happen before checkAndSetTheView, because both the price labels and
        // the buy flow branch on the user's type.
        realm = Realm.getDefaultInstance();
        user = RealmRead.findUser(realm);
        id = user.getUserId();
        // Bearer token header built from the stored user token; the purchase calls below build the
        // same string again from user.getToken().
        AUTHORIZATION = "Bearer "+user.getToken();

        // Runs only after channelPackage and user are set, since it reads both to choose labels
        // and button visibility.
        checkAndSetTheView();

        // User types other than LinkConfig.LOGIN_SMARTCELL get the BuyDialog variant whose confirm
        // callback is onNcellChannelPackagePurchaseConform; the LOGIN_SMARTCELL type gets the one
        // that calls onSmartCellChannelPackagePurchaseConform.
        if (!user.getUserType().equalsIgnoreCase(LinkConfig.LOGIN_SMARTCELL) ){

            buyBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    buyDialog = new BuyDialog();
                    buyDialog.setOnNcellChannelPackagePurchaseConformListener(NcellChannelPackageSubFragment.this);
                    buyDialog.showNcellChannelPackageBuyDialog(getContext(),channelPackage);
                }
            });

            // The upgrade button opens exactly the same buy dialog for the same package as the buy
            // button.
            upgradeExpiredBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    buyDialog = new BuyDialog();
                    buyDialog.setOnNcellChannelPackagePurchaseConformListener(NcellChannelPackageSubFragment.this);
                    buyDialog.showNcellChannelPackageBuyDialog(getContext(),channelPackage);
                }
            });

        } else {

            // Same wiring as above, but the dialog confirms through
            // onSmartCellChannelPackagePurchaseConform, which starts the verification flow on the
            // SmartCellLoginWithNumberViewModel instead.
            buyBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    buyDialog = new BuyDialog();
                    buyDialog.setOnSmartCellChannelPackagePurchaseConformListener(NcellChannelPackageSubFragment.this);
                    buyDialog.showSmartCellChannelPackageBuyDialog(getContext(),channelPackage);
                }
            });

            upgradeExpiredBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    buyDialog = new BuyDialog();
                    buyDialog.setOnSmartCellChannelPackagePurchaseConformListener(NcellChannelPackageSubFragment.this);
                    buyDialog.showSmartCellChannelPackageBuyDialog(getContext(),channelPackage);
                }
            });
        }

        return view;
    }


    /**
     * Sets the package name, fills the three price rows from the package's price list using labels
     * that depend on the user type, then defers button visibility to setAndCheckBuyInfo.
     */
    private void checkAndSetTheView(){
        packageName.setText(channelPackage.getPackageName());

        // Each row slot is tied to one price type: for these users slot 1 is day, slot 2 is week
        // and slot 3 is month.
        if (!user.getUserType().equalsIgnoreCase(LinkConfig.LOGIN_SMARTCELL)) {

            // Every entry is checked against all three types, so a later entry of the same type
            // overwrites an earlier one. Example: entries day/1/"50", week/1/"" and month/1/"300"
            // show Daily 50 and Monthly 300 and hide the weekly row; a type with no entry leaves
            // its row as the layout defines it.
            for (int i = 0; i < channelPackage.getPackagePrice().size(); i++) {
                if (channelPackage.getPackagePrice().get(i).getType().equalsIgnoreCase("day")) {
                    // A row is shown only when the duration is exactly 1 and the price text is
                    // non-empty; a day entry with duration 7 hides the daily row.
                    if (channelPackage.getPackagePrice().get(i).getDuration() == 1 && !channelPackage.getPackagePrice().get(i).getPrice().equalsIgnoreCase("")) {
                        type1.setText("Daily");
                        price1.setText(channelPackage.getPackagePrice().get(i).getPrice());
                        type1.setVisibility(View.VISIBLE);
                        price1.setVisibility(View.VISIBLE);
                    } else {
                        type1.setVisibility(View.GONE);
                        price1.setVisibility(View.GONE);
                    }
                }
                if (channelPackage.getPackagePrice().get(i).getType().equalsIgnoreCase("week")) {
                    if (channelPackage.getPackagePrice().get(i).getDuration() == 1 && !channelPackage.getPackagePrice().get(i).getPrice().equalsIgnoreCase("")) {
                        type2.setText("Weekly");
                        price2.setText(channelPackage.getPackagePrice().get(i).getPrice());
                        type2.setVisibility(View.VISIBLE);
                        price2.setVisibility(View.VISIBLE);
                    } else {
                        type2.setVisibility(View.GONE);
                        price2.setVisibility(View.GONE);
                    }
                }
                if (channelPackage.getPackagePrice().get(i).getType().equalsIgnoreCase("month")) {
                    if (channelPackage.getPackagePrice().get(i).getDuration() == 1 && !channelPackage.getPackagePrice().get(i).getPrice().equalsIgnoreCase("")) {
                        type3.setText("Monthly");
                        price3.setText(channelPackage.getPackagePrice().get(i).getPrice());
                        type3.setVisibility(View.VISIBLE);
                        price3.setVisibility(View.VISIBLE);
                    } else {
                        type3.setVisibility(View.GONE);
                        price3.setVisibility(View.GONE);
                    }
                }
            }
        } else {

            // For LOGIN_SMARTCELL users the slots mean week with duration 1, "weeks" with duration
            // 2, and month with duration 1; the type strings are compared ignoring case.
            for (int i = 0; i < channelPackage.getPackagePrice().size(); i++) {
                if (channelPackage.getPackagePrice().get(i).getType().equalsIgnoreCase("week")) {
                    if (channelPackage.getPackagePrice().get(i).getDuration() == 1 && !channelPackage.getPackagePrice().get(i).getPrice().equalsIgnoreCase("")) {
                        type1.setText("Weekly Pack");
                        price1.setText(channelPackage.getPackagePrice().get(i).getPrice());
                        type1.setVisibility(View.VISIBLE);
                        price1.setVisibility(View.VISIBLE);
                    } else {
                        type1.setVisibility(View.GONE);
                        price1.setVisibility(View.GONE);
                    }
                }
                // The type string here is the plural "weeks" and needs a duration of exactly 2, so
                // a week entry with duration 2 does not fill this row.
                if (channelPackage.getPackagePrice().get(i).getType().equalsIgnoreCase("weeks")) {
                    if (channelPackage.getPackagePrice().get(i).getDuration() == 2 && !channelPackage.getPackagePrice().get(i).getPrice().equalsIgnoreCase("")) {
                        type2.setText("2 Weeks Pack");
                        price2.setText(channelPackage.getPackagePrice().get(i).getPrice());
                        type2.setVisibility(View.VISIBLE);
                        price2.setVisibility(View.VISIBLE);
                    } else {
                        type2.setVisibility(View.GONE);
                        price2.setVisibility(View.GONE);
                    }
                }
                if (channelPackage.getPackagePrice().get(i).getType().equalsIgnoreCase("month")) {
                    if (channelPackage.getPackagePrice().get(i).getDuration() == 1 && !channelPackage.getPackagePrice().get(i).getPrice().equalsIgnoreCase("")) {
                        type3.setText("Monthly Pack");
                        price3.setText(channelPackage.getPackagePrice().get(i).getPrice());
                        type3.setVisibility(View.VISIBLE);
                        price3.setVisibility(View.VISIBLE);
                    } else {
                        type3.setVisibility(View.GONE);
                        price3.setVisibility(View.GONE);
                    }
                }
            }
        }

        // Called last, so button and expiry visibility are set after the price rows are filled.
        setAndCheckBuyInfo();
    }

    /**
     * Sets the buy button, upgrade button and expiry row from purchasedType and the expiry flag.
     * The three checks are independent ifs; a purchased type other than "default" or "bought"
     * leaves all three views as they were.
     */
    private void setAndCheckBuyInfo() {
        // "default" only makes the buy button visible and does not touch the upgrade button or the
        // expiry row.
        if (channelPackage.getPurchasedType().equalsIgnoreCase("default")) {
            buyBtn.setVisibility(View.VISIBLE);
        }
        // A bought package that has not expired hides both buttons and shows its expiry date
        // instead.
        if (channelPackage.getPurchasedType().equalsIgnoreCase("bought") && !channelPackage.getExpiryFlag()) {
            buyBtn.setVisibility(View.GONE);
            upgradeExpiredBtn.setVisibility(View.GONE);
            expiryDateLL.setVisibility(View.VISIBLE);
            try {

                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date date = simpleDateFormat.parse(channelPackage.getExpiryDate());
                // applyPattern switches the already-used formatter to the display pattern, so
                // parse must happen before this line.
                simpleDateFormat.applyPattern("hh:mm a MMM dd yyyy");
                String finalDate = simpleDateFormat.format(date);
                expiryDate.setText(finalDate);
            } catch (ParseException e) {
                // On a parse failure the trace is printed and the expiry row stays visible with
                // whatever text it held before.
                e.printStackTrace();
            }

        }
        // A bought package whose expiry flag is set can be bought again: the buy button is shown
        // and the expiry row is hidden.
        if (channelPackage.getPurchasedType().equalsIgnoreCase("bought") && channelPackage.getExpiryFlag()) {
            buyBtn.setVisibility(View.VISIBLE);
            expiryDateLL.setVisibility(View.GONE);
            upgradeExpiredBtn.setVisibility(View.GONE);
        }
    }

    /**
     * onPause and onResume only log and call through to the superclass.
     */
    @Override
    public void onPause() {
        Log.d(TAG, "onPause: ");
        super.onPause();
    }

    @Override
    public void onResume() {
        Log.d(TAG, "onResume: ");
        super.onResume();
    }

    /**
     * Purchase-view callback that gets the purchase result and message. It hides the progress bar
     * and restores touch on the window, shows the success text, and updates the package in memory
     * before redrawing.
     */
    @Override
    public void onFinishedGettingChannelPackagePurchaseData(ChannelPackagePurchaseData data,String message) {
        Log.d(TAG, "onFinishedGettingChannelPackagePurchaseData: ");
        package_progress.setVisibility(View.GONE);
        // Clears the not-touchable window flag so the screen takes touches again once the result
        // is in.
        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        Snackbar.make(getActivity().findViewById(android.R.id.content),data.getSuccess(), Snackbar.LENGTH_SHORT).show();
        // Posts the result so any EventBus subscriber can react to the purchase.
        EventBus.getDefault().post(data);
        channelPackage.setExpiryDate(data.getExpiryDate());
        channelPackage.setPurchasedType(data.getPurchaseType());

        // Subscribed packages hide the buy button; unsubscribed packages that have expired show
        // it.
        if(channelPackage.isIs_subscribed()){
            buyBtn.setVisibility(View.GONE);
        } else if(!channelPackage.isIs_subscribed() && channelPackage.getExpiryFlag()){
            buyBtn.setVisibility(View.VISIBLE);

        }

        // Sets the channel package update flag on the first VersionCheck row inside a write
        // transaction; findFirst returns null when no such row exists, so a row must already be
        // stored.
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                VersionCheck versionCheck = realm.where(VersionCheck.class).findFirst();
                versionCheck.setmChannelPackageUpdateCheck(true);
                realm.insertOrUpdate(versionCheck);
            }
        });
        // Runs after the subscription check, so its rules win wherever they apply. Example:
        // subscribed, but bought with the expiry flag set, ends with the buy button visible again.
        setAndCheckBuyInfo();

    }

    /**
     * On failure only the progress bar and the touch block are undone; the message is not shown.
     */
    @Override
    public void onErrorGettingChannelPackagePurchaseData(String message) {
        Log.d(TAG, "onErrorGettingChannelPackagePurchaseData: ");
        package_progress.setVisibility(View.GONE);
        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    }

    /**
     * BuyDialog confirm callback for non-LOGIN_SMARTCELL users: asks the activity-scoped view
     * model to send a code to the given number, then starts observing its reply with the purchase
     * details so they reach the verify step.
     */
    @Override
    public void onNcellChannelPackagePurchaseConform(String phone_numbers, int channelPackageId,String timeSpan, String duration, String is_subscribed) {
        NcellPhoneNumber ncellPhoneNumber = new NcellPhoneNumber();
        ncellPhoneNumber.setPhone(phone_numbers);
        // Scoped to the activity, so every fragment in that activity shares this view model and
        // its reply LiveData.
        NcellLoginWithNumberViewModel ncellLoginWithNumberViewModel =
                ViewModelProviders.of(getActivity()).get(NcellLoginWithNumberViewModel.class);
        ncellLoginWithNumberViewModel.sendNcellPhoneNumberForOTP(ncellPhoneNumber);
        // The literal "package" is the from value that later makes the verify button send the
        // purchase.
        observeNcellLoginWithNumberViewModel(ncellLoginWithNumberViewModel,phone_numbers,channelPackageId,timeSpan,duration,is_subscribed,"package");
        Timber.d("number"+phone_numbers);
    }

    /**
     * Observes the code-request reply for the lifetime of this fragment. A 200 reply builds and
     * shows the six-box code dialog; any other non-null reply shows its error on the fragment
     * view. A null reply only hides the progress bar.
     */
    public void observeNcellLoginWithNumberViewModel(NcellLoginWithNumberViewModel ncellLoginWithNumberViewModel, final String phone_numbers,
                                                     final int channelPackageId, final String timeSpan, final String duration, final String is_subscribed, final String from){
        // Observers registered with this fragment as owner stop receiving updates once the
        // fragment is destroyed.
        ncellLoginWithNumberViewModel.sendNcellPhoneNumberObservable().observe(this, new Observer<NcellPhoneNumberResponse>() {
            @Override
            public void onChanged(@Nullable NcellPhoneNumberResponse response) {
                // Runs before the null check, so the page progress bar is hidden for every reply,
                // null included.
                package_progress.setVisibility(View.GONE);
                if(response!=null){
                    // "SelfErrorCode" is a response code compared as a string, like the HTTP codes
                    // below, and is shown as a Snackbar on the fragment view.
                    if(response.getResponseCode().equalsIgnoreCase("SelfErrorCode")){
                        Snackbar.make(view, response.getError(), Snackbar.LENGTH_SHORT).show();
                    } else if(response.getResponseCode().equalsIgnoreCase("200")){
                        LayoutInflater inflater = getActivity().getLayoutInflater();
                        // A translucent full-screen theme with no title bar, with the code layout
                        // as its content.
                        dialogVerifyNumber = new Dialog(getActivity(),android.R.style.Theme_Translucent_NoTitleBar);
                        View mDialogView = inflater.inflate(R.layout.ncell_login_verify,null);
                        dialogVerifyNumber.setContentView(mDialogView);
                        final TextView phoneNoStatic = dialogVerifyNumber.findViewById(R.id.phone_no_static);

                        final EditText etOne = dialogVerifyNumber.findViewById(R.id.edit_text_one);
                        final EditText etTwo = dialogVerifyNumber.findViewById(R.id.edit_text_two);
                        final EditText etThree = dialogVerifyNumber.findViewById(R.id.edit_text_three);
                        final EditText etFour = dialogVerifyNumber.findViewById(R.id.edit_text_fourth);
                        final EditText etFifth = dialogVerifyNumber.findViewById(R.id.edit_text_fifth);
                        final EditText etSixth =  dialogVerifyNumber.findViewById(R.id.edit_text_sixth);
                        final TextView resendOtp = dialogVerifyNumber.findViewById(R.id.resend_otp);
                        final Button verifyButton = dialogVerifyNumber.findViewById(R.id.login_dbtn_verify_code);
                        ImageView verifyCancel = dialogVerifyNumber.findViewById(R.id.verify_cancel);
                        // Overwrites the shared field so the buy observers later control this
                        // dialog's progress bar.
                        progressBarVerify = dialogVerifyNumber.findViewById(R.id.progress_ncell_verify);

                        // Cancel only dismisses the dialog; no request is cancelled and the fields
                        // keep their values.
                        verifyCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialogVerifyNumber.dismiss();
                            }
                        });
                        // Snackbar.make throws if it cannot find a suitable parent view, so the
                        // call is wrapped and a failure only prints its trace.
                        try {
                            Snackbar.make(mDialogView, "Code Send Successfully.", Snackbar.LENGTH_SHORT).show();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        dialogVerifyNumber.show();

                        // The list order sets the index passed to each watcher: etOne is 0 and
                        // etSixth is 5.
                        ArrayList<EditText> editTextArrayList = new ArrayList<>();
                        editTextArrayList.add(etOne);
                        editTextArrayList.add(etTwo);
                        editTextArrayList.add(etThree);
                        editTextArrayList.add(etFour);
                        editTextArrayList.add(etFifth);
                        editTextArrayList.add(etSixth);
                        editTextFocousNextEditText(editTextArrayList);

                        // Shows the number with a fixed prefix followed by a space; the number
                        // itself is used unchanged.
                        phoneNoStatic.setText("+977 "+phone_numbers);
                        // Resend requests a new code for the same number, clears all six boxes and
                        // puts focus back on the first one.
                        resendOtp.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                progressBarVerify.setVisibility(View.VISIBLE);
                                NcellPhoneNumber ncellPhoneNumber = new NcellPhoneNumber();
                                ncellPhoneNumber.setPhone(phone_numbers);

                                // The reply reaches the observer already registered above, so a
                                // new 200 reply builds and shows another code dialog.
                                ViewModelProviders.of(getActivity()).get(NcellLoginWithNumberViewModel.class).sendNcellPhoneNumberForOTP(ncellPhoneNumber);

                                // Cleared so a stale code cannot be combined with the new one.
                                etOne.getText().clear();
                                etTwo.getText().clear();
                                etThree.getText().clear();
                                etFour.getText().clear();
                                etFifth.getText().clear();
                                etSixth.getText().clear();

                                try{
                                    Snackbar.make(mDialogView, "Code Send Successfully.", Snackbar.LENGTH_SHORT).show();
                                    progressBarVerify.setVisibility(View.GONE);
                                }catch (Exception e){
                                    e.printStackTrace();
                                }
                                etOne.requestFocus();
                            }
                        });

                        verifyButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                //To hide the keyboard
                                View v = etSixth;
                                // Any view in the dialog window gives the right token; etSixth is
                                // used to hide the soft keyboard before validation.
                                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                                progressBarVerify.setVisibility(View.VISIBLE);
                                // validateEditText returns true for an empty field, so this chain
                                // is true when any box is blank; the error is then set on the
                                // sixth box whichever box is empty.
                                if(validateEditText(etOne)|| validateEditText(etTwo)|| validateEditText(etThree)||
                                        validateEditText(etFour)|| validateEditText(etFifth)|| validateEditText(etSixth) ){
                                    etSixth.setError("Please enter your OTP");
                                    progressBarVerify.setVisibility(View.GONE);

                                } else {
                                    // The six box texts are joined in order, so boxes 1 to 6
                                    // holding 1, 2, 3, 4, 5, 6 give the code "123456".
                                    String code = etOne.getText().toString()+etTwo.getText().toString()+etThree.getText().toString()+
                                            etFour.getText().toString()+etFifth.getText().toString()+etSixth.getText().toString();

                                    // The purchase is sent only when from is "package"; for any
                                    // other value the progress bar stays visible and nothing is
                                    // sent.
                                    if(from.equalsIgnoreCase("package")){
                                        NcellChannelPackageBuyViewModel ncellChannelPackageBuyViewModel =
                                                ViewModelProviders.of(getActivity()).get(NcellChannelPackageBuyViewModel.class);
                                        ncellChannelPackageBuyViewModel.sendNcellChannelPackage("Bearer "+user.getToken(),
                                                channelPackageId,timeSpan,duration,code,is_subscribed,phone_numbers);
                                        // Registers the buy-result observer after sending;
                                        // LiveData gives a new active observer the latest value,
                                        // so each later result reaches it.
                                        observeNcellPackageBuySuccess(ncellChannelPackageBuyViewModel,mDialogView,is_subscribed);
                                    }



                                }
                            }
                        });
                        Timber.d("show Dialog now");
                    } else if(response.getResponseCode().equalsIgnoreCase("422") || response.getResponseCode().equalsIgnoreCase("401")
                             || response.getResponseCode().equalsIgnoreCase("402") || response.getResponseCode().equalsIgnoreCase("403")
                                || response.getResponseCode().equalsIgnoreCase("404")){
                        // Error codes 422, 401, 402, 403 and 404 show the server's error text; the
                        // final else does the same for all other codes.
                        try{
                            Snackbar.make(view, response.getError(), Snackbar.LENGTH_SHORT).show();
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    } else{
                        try{
                            Snackbar.make(view, response.getError(), Snackbar.LENGTH_SHORT).show();
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                }
            }
        });
    }

    /**
     * Observes the purchase result with the activity as lifecycle owner, so it keeps receiving
     * results after this fragment's view goes away. Errors are shown on the code dialog; success
     * closes it and updates state.
     */
    public void observeNcellPackageBuySuccess(NcellChannelPackageBuyViewModel ncellChannelPackageBuyViewModel, final View dialogView, final String is_suscribed){
        ncellChannelPackageBuyViewModel.sendNcellChanllePackageSuccessObservable().observe(getActivity(), new Observer<NcellPackageSuccessResponse>() {
            @Override
            public void onChanged(@Nullable NcellPackageSuccessResponse response) {
                if(response!=null){
                    // "SelfErrorCode" stops the dialog progress and shows the error inside the
                    // code dialog, which stays open for another try.
                    if(response.getResponseCode().equalsIgnoreCase("SelfErrorCode")){
                        progressBarVerify.setVisibility(View.GONE);
                        Snackbar.make(dialogView, response.getError(), Snackbar.LENGTH_SHORT).show();
                    } else if(response.getResponseCode().equalsIgnoreCase("200")){
                        // The success text is anchored to the activity content view because the
                        // code dialog is dismissed on the next line.
                        Snackbar.make(getActivity().findViewById(android.R.id.content),response.getSuccess(), Snackbar.LENGTH_LONG).show();
                        dialogVerifyNumber.dismiss();
                        // The reply's expiry date and purchase type replace the package values,
                        // which setAndCheckBuyInfo reads below.
                        channelPackage.setExpiryDate(response.getExpiryDate());
                        channelPackage.setPurchasedType(response.getPurchaseType());
                        // The whole response is posted so EventBus subscribers receive the new
                        // purchase details.
                        EventBus.getDefault().post(response);

                        // Starts NcellPackageActivity one second later on the thread that built
                        // the Handler, passing the user type as the "userType" extra; the Snackbar
                        // and state updates below run first.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                Intent intent = new Intent(getActivity(), NcellPackageActivity.class);
                                intent.putExtra("userType",user.getUserType());
                                getActivity().startActivity(intent);
                            }
                        },1000);

                        // In one write transaction: sets the package update flag on the first
                        // VersionCheck row, marks the user premium and writes both back with
                        // insertOrUpdate.
                        realm.executeTransaction(new Realm.Transaction() {
                            @Override
                            public void execute(Realm realm) {
                                VersionCheck versionCheck = realm.where(VersionCheck.class).findFirst();
                                versionCheck.setmNcellPackageUpdateCheck(true);
                                user.setPremium(true);
                                // Subscribed is set only when the confirm step passed the string
                                // "1"; any other value leaves the subscribed flag unchanged rather
                                // than clearing it.
                                if(is_suscribed.equalsIgnoreCase("1")){
                                    user.setSubscribed(true);
                                }
                                realm.insertOrUpdate(user);
                                realm.insertOrUpdate(versionCheck);
                            }
                        });
                        // Redraws the buttons from the purchase type and expiry date copied in
                        // from the response.
                        setAndCheckBuyInfo();
                    } else if(response.getResponseCode().equalsIgnoreCase("422") || response.getResponseCode().equalsIgnoreCase("401")
                            || response.getResponseCode().equalsIgnoreCase("402") || response.getResponseCode().equalsIgnoreCase("403")
                            || response.getResponseCode().equalsIgnoreCase("404")){
                        progressBarVerify.setVisibility(View.GONE);
                        Snackbar.make(dialogView, response.getError(), Snackbar.LENGTH_LONG).show();
                    }
                    else if(response.getResponseCode().equalsIgnoreCase("500")){
                        // A 500 code shows a fixed message instead of the server text; codes not
                        // listed here leave the dialog and its progress bar as they are.
                        progressBarVerify.setVisibility(View.GONE);
                        Snackbar.make(dialogView, "Internal Server error", Snackbar.LENGTH_LONG).show();
                    }
                }
            }
        });
    }

    /**
     * Returns true when the field is empty, so callers read true as missing input.
     */
    private boolean validateEditText(EditText editText){
        return editText.getText().toString().isEmpty();

    }

    /***********************************************TextWatchers for the edittext are below*******************************************************/

    private void editTextFocousNextEditText(ArrayList<EditText> arrayList){
        // Each box gets one watcher built from its own index and the full list of boxes.
        for (final EditText anArrayList : arrayList) {
            // LoginActivity.MTextWatcher is constructed with the box position and the shared list.
            anArrayList.addTextChangedListener(new LoginActivity.MTextWatcher(arrayList.indexOf(anArrayList), arrayList));
        }
    }

    /**
     * BuyDialog confirm callback for LOGIN_SMARTCELL users: the same flow as the other confirm
     * callback, but through SmartCellLoginWithNumberViewModel and its number type.
     */
    @Override
    public void onSmartCellChannelPackagePurchaseConform(String phone_numbers, int channelPackageId, String timeSpan, String duration, String is_subscribed) {
        SmartCellPhoneNumber smartCellPhoneNumber = new SmartCellPhoneNumber();
        smartCellPhoneNumber.setPhone(phone_numbers);
        SmartCellLoginWithNumberViewModel smartCellLoginWithNumberViewModel =
                ViewModelProviders.of(getActivity()).get(SmartCellLoginWithNumberViewModel.class);
        // Also scoped to the activity, so the reply LiveData is shared by every fragment of that
        // activity.
        smartCellLoginWithNumberViewModel.sendNcellPhoneNumberForOTP(smartCellPhoneNumber);
        observeSmartCellLoginWithNumberViewModel(smartCellLoginWithNumberViewModel,phone_numbers,channelPackageId,timeSpan,duration,is_subscribed,"package");
    }

    /**
     * Same reply handling as observeNcellLoginWithNumberViewModel, but it takes
     * SmartCellPhoneNumberResponse and the verify step always sends the purchase; the from
     * argument is passed in but not read.
     */
    private void observeSmartCellLoginWithNumberViewModel(SmartCellLoginWithNumberViewModel smartCellLoginWithNumberViewModel, final String number,
                                                          final int channelPackageId, final String timeSpan, final String duration, final String is_subscribed, final String from){
        // Owned by this fragment, so updates stop once the fragment is destroyed.
        smartCellLoginWithNumberViewModel.sendNcellPhoneNumberObservable().observe(this, new Observer<SmartCellPhoneNumberResponse>() {
            @Override
            public void onChanged(@Nullable SmartCellPhoneNumberResponse response) {
                package_progress.setVisibility(View.GONE);
                if(response!=null){
                    // Same order of checks as the other observer: "SelfErrorCode", then 200, then
                    // the listed error codes, then everything else.
                    if(response.getResponseCode().equalsIgnoreCase("SelfErrorCode")){
                        Snackbar.make(view, response.getError(), Snackbar.LENGTH_SHORT).show();
                    } else if(response.getResponseCode().equalsIgnoreCase("200")){
                        LayoutInflater inflater = getActivity().getLayoutInflater();
                        // Uses the same layout and view ids as the other code dialog and also
                        // replaces the shared dialogVerifyNumber and progressBarVerify fields.
                        dialogVerifyNumber = new Dialog(getActivity(),android.R.style.Theme_Translucent_NoTitleBar);
                        View mDialogView = inflater.inflate(R.layout.ncell_login_verify,null);
                        dialogVerifyNumber.setContentView(mDialogView);
                        final TextView phoneNoStatic = dialogVerifyNumber.findViewById(R.id.phone_no_static);

                        final EditText etOne = dialogVerifyNumber.findViewById(R.id.edit_text_one);
                        final EditText etTwo = dialogVerifyNumber.findViewById(R.id.edit_text_two);
                        final EditText etThree = dialogVerifyNumber.findViewById(R.id.edit_text_three);
                        final EditText etFour = dialogVerifyNumber.findViewById(R.id.edit_text_fourth);
                        final EditText etFifth = dialogVerifyNumber.findViewById(R.id.edit_text_fifth);
                        final EditText etSixth =  dialogVerifyNumber.findViewById(R.id.edit_text_sixth);
                        final TextView resendOtp = dialogVerifyNumber.findViewById(R.id.resend_otp);
                        final Button verifyButton = dialogVerifyNumber.findViewById(R.id.login_dbtn_verify_code);
                        ImageView verifyCancel = dialogVerifyNumber.findViewById(R.id.verify_cancel);
                        progressBarVerify = dialogVerifyNumber.findViewById(R.id.progress_ncell_verify);

                        verifyCancel.setOnClickListener(new View.OnClickListener() {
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
                        dialogVerifyNumber.show();

                        ArrayList<EditText> editTextArrayList = new ArrayList<>();
                        editTextArrayList.add(etOne);
                        editTextArrayList.add(etTwo);
                        editTextArrayList.add(etThree);
                        editTextArrayList.add(etFour);
                        editTextArrayList.add(etFifth);
                        editTextArrayList.add(etSixth);
                        editTextFocousNextEditText(editTextArrayList);

                        // The number is shown with the same fixed prefix as in the other code
                        // dialog.
                        phoneNoStatic.setText("+977 "+number);
                        resendOtp.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                progressBarVerify.setVisibility(View.VISIBLE);
                                SmartCellPhoneNumber smartCellPhoneNumber = new SmartCellPhoneNumber();
                                smartCellPhoneNumber.setPhone(number);

                                // Resend goes through the SmartCell view model, so its reply
                                // reaches the observer registered in
                                // observeSmartCellLoginWithNumberViewModel.
                                ViewModelProviders.of(getActivity()).get(SmartCellLoginWithNumberViewModel.class).sendNcellPhoneNumberForOTP(smartCellPhoneNumber);

                                etOne.getText().clear();
                                etTwo.getText().clear();
                                etThree.getText().clear();
                                etFour.getText().clear();
                                etFifth.getText().clear();
                                etSixth.getText().clear();

                                try{
                                    Snackbar.make(mDialogView, "Code Send Successfully.", Snackbar.LENGTH_SHORT).show();
                                    progressBarVerify.setVisibility(View.GONE);
                                }catch (Exception e){
                                    e.printStackTrace();
                                }
                                etOne.requestFocus();
                            }
                        });

                        // Hides the keyboard, then checks that all six boxes hold text before
                        // building the code.
                        verifyButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                //To hide the keyboard
                                View v = etSixth;
                                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                                progressBarVerify.setVisibility(View.VISIBLE);
                                if(validateEditText(etOne)|| validateEditText(etTwo)|| validateEditText(etThree)||
                                        validateEditText(etFour)|| validateEditText(etFifth)|| validateEditText(etSixth) ){
                                    etSixth.setError("Please enter your OTP");
                                    progressBarVerify.setVisibility(View.GONE);

                                } else {
                                    // Same join as the other dialog: the six box texts in order
                                    // from box one to box six.
                                    String code = etOne.getText().toString()+etTwo.getText().toString()+etThree.getText().toString()+
                                            etFour.getText().toString()+etFifth.getText().toString()+etSixth.getText().toString();


                                        // No from check on this path: a filled code always sends
                                        // the purchase through
                                        // SmartCellChannelPackageBuyViewModel.
                                        SmartCellChannelPackageBuyViewModel smartCellChannelPackageBuyViewModel =
                                                ViewModelProviders.of(getActivity()).get(SmartCellChannelPackageBuyViewModel.class);
                                        smartCellChannelPackageBuyViewModel.sendNcellChannelPackage("Bearer "+user.getToken(),
                                                channelPackageId,timeSpan,duration,code,is_subscribed,number);
                                        // Registers the SmartCell result observer, which still
                                        // takes NcellPackageSuccessResponse values.
                                        observeSmartCellPackageBuySuccess(smartCellChannelPackageBuyViewModel,mDialogView,is_subscribed);



                                }
                            }
                        });
                        Timber.d("show Dialog now");
                    } else if(response.getResponseCode().equalsIgnoreCase("422") || response.getResponseCode().equalsIgnoreCase("401")
                            || response.getResponseCode().equalsIgnoreCase("402") || response.getResponseCode().equalsIgnoreCase("403")
                            || response.getResponseCode().equalsIgnoreCase("404")){
                        try{
                            Snackbar.make(view, response.getError(), Snackbar.LENGTH_SHORT).show();
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    } else{
                        try{
                            Snackbar.make(view, response.getError(), Snackbar.LENGTH_SHORT).show();
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                }
            }
        });
    }

    /**
     * Same result handling as observeNcellPackageBuySuccess, with the activity as lifecycle owner.
     * On success it sets the channel package update flag instead of the Ncell one and opens
     * NcellPackageActivity with no extras.
     */
    public void observeSmartCellPackageBuySuccess(SmartCellChannelPackageBuyViewModel ncellChannelPackageBuyViewModel, final View dialogView, final String is_suscribed){
        // Results arrive as NcellPackageSuccessResponse, so the response code branches match the
        // other buy observer.
        ncellChannelPackageBuyViewModel.sendNcellChanllePackageSuccessObservable().observe(getActivity(), new Observer<NcellPackageSuccessResponse>() {
            @Override
            public void onChanged(@Nullable NcellPackageSuccessResponse response) {
                if(response!=null){
                    if(response.getResponseCode().equalsIgnoreCase("SelfErrorCode")){
                        progressBarVerify.setVisibility(View.GONE);
                        Snackbar.make(dialogView, response.getError(), Snackbar.LENGTH_SHORT).show();
                    } else if(response.getResponseCode().equalsIgnoreCase("200")){
                        Snackbar.make(getActivity().findViewById(android.R.id.content),response.getSuccess(), Snackbar.LENGTH_LONG).show();
                        dialogVerifyNumber.dismiss();
                        channelPackage.setExpiryDate(response.getExpiryDate());
                        channelPackage.setPurchasedType(response.getPurchaseType());
                        EventBus.getDefault().post(response);

                        // Starts the package activity one second after success; unlike the other
                        // path, no "userType" extra is added.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                Intent intent = new Intent(getActivity(), NcellPackageActivity.class);
                                getActivity().startActivity(intent);
                            }
                        },1000);

                        // Marks the channel package update flag, sets premium on the user and sets
                        // subscribed only when the confirm step passed "1", then writes both rows
                        // back.
                        realm.executeTransaction(new Realm.Transaction() {
                            @Override
                            public void execute(Realm realm) {
                                VersionCheck versionCheck = realm.where(VersionCheck.class).findFirst();
                                versionCheck.setmChannelPackageUpdateCheck(true);
                                user.setPremium(true);
                                if(is_suscribed.equalsIgnoreCase("1")){
                                    user.setSubscribed(true);
                                }
                                realm.insertOrUpdate(user);
                                realm.insertOrUpdate(versionCheck);
                            }
                        });
                        // Redraws the buttons after the response's purchase type and expiry date
                        // are copied into the package.
                        setAndCheckBuyInfo();
                    } else if(response.getResponseCode().equalsIgnoreCase("422") || response.getResponseCode().equalsIgnoreCase("401")
                            || response.getResponseCode().equalsIgnoreCase("402") || response.getResponseCode().equalsIgnoreCase("403")
                            || response.getResponseCode().equalsIgnoreCase("404")){
                        progressBarVerify.setVisibility(View.GONE);
                        Snackbar.make(dialogView, response.getError(), Snackbar.LENGTH_LONG).show();
                    }
                    else if(response.getResponseCode().equalsIgnoreCase("500")){
                        // A 500 code shows a fixed server error message in the dialog and stops
                        // its progress bar.
                        progressBarVerify.setVisibility(View.GONE);
                        Snackbar.make(dialogView, "Internal Server error", Snackbar.LENGTH_LONG).show();
                    }
                }
            }
        });
    }

}
