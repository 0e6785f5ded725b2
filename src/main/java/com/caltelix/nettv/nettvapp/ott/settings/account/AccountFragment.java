/*
 * Shows the account settings list and carries out its three actions: opening user info, recharging
 * or unsubscribing, and signing out. onCreate opens Realm, loads the stored User and builds the
 * entry list. onCreateView inserts an unsubscribe entry for subscribed phone-login users and
 * routes taps by list position. Unsubscribing is a chain of steps: a Yes/No confirmation, then a
 * code request through an activity-scoped view model, then an observer that builds a six-field
 * code dialog, then a second observer that persists the result. These methods share the realm,
 * user, arrayList, recharge, dialogVerifyNumber and progressBarVerify fields. Sign-out goes
 * through LogoutPresImpl, which reports back through successfulLogout or logoutError.
 */
package com.caltelix.nettv.nettvapp.ott.settings.account;

import android.app.Activity;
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
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.AccessToken;
import com.facebook.login.LoginManager;
import com.caltelix.nettv.nettvapp.MainApplication;
import com.caltelix.nettv.nettvapp.R;
import com.caltelix.nettv.nettvapp.ott.adapter.settings.AccountArrayAdapapter;
import com.caltelix.nettv.nettvapp.ott.entity.LogoutResponse;
import com.caltelix.nettv.nettvapp.ott.entity.User;
import com.caltelix.nettv.nettvapp.ott.entity.ncell.NcellPhoneNumber;
import com.caltelix.nettv.nettvapp.ott.entity.ncell.NcellPhoneNumberResponse;
import com.caltelix.nettv.nettvapp.ott.entity.smartcell.SmartCellPhoneNumber;
import com.caltelix.nettv.nettvapp.ott.entity.smartcell.SmartCellPhoneNumberResponse;
import com.caltelix.nettv.nettvapp.ott.login.LoginActivity;
import com.caltelix.nettv.nettvapp.ott.logout.LogoutApiInterface;
import com.caltelix.nettv.nettvapp.ott.logout.LogoutPresImpl;
import com.caltelix.nettv.nettvapp.ott.ncell.ncelllogin.NcellLoginWithNumberViewModel;
import com.caltelix.nettv.nettvapp.ott.ncell.ncelllogin.unsubscribe.NcellUnsubscibeViewModel;
import com.caltelix.nettv.nettvapp.ott.realmoperations.RealmDelete;
import com.caltelix.nettv.nettvapp.ott.realmoperations.RealmRead;
import com.caltelix.nettv.nettvapp.ott.smartcell.SmartCellLoginWithNumberViewModel;
import com.caltelix.nettv.nettvapp.ott.smartcell.unsubscribe.SmartCellUnsubscibeViewModel;
import com.caltelix.nettv.nettvapp.ott.utils.CheckNetworkType;
import com.caltelix.nettv.nettvapp.ott.utils.LinkConfig;
import com.caltelix.nettv.nettvapp.ott.utils.RechargeDialog;

import io.realm.Realm;

import java.util.ArrayList;

import timber.log.Timber;

/**
 * Implements LogoutApiInterface.LogoutView so that the LogoutPresImpl built in onCreateView can
 * report the result of the logout call back to this fragment.
 */
public class AccountFragment extends Fragment implements LogoutApiInterface.LogoutView {
    /**
     * Injected by ButterKnife.bind in onCreateView, so it is null until onCreateView has run.
     */
    @BindView(R.id.list_account)
    ListView listAccount;
    /**
     * Shown by logout() while the sign-out request runs and hidden again by logoutError; also
     * injected by ButterKnife in onCreateView.
     */
    @BindView(R.id.account_progress)
    ProgressBar account_progress;
    /**
     * Root of the inflated layout; the code-request observers and the SelfErrorCode branches of
     * the unsubscribe observers use it as the Snackbar anchor.
     */
    View view;
    /**
     * Entries of the list, shared with accountArrayAdapapter; the click handler reads a tap's
     * meaning from its position and from this list's size, so the order of entries matters.
     */
    ArrayList<String> arrayList = new ArrayList<>();
    AccountArrayAdapapter accountArrayAdapapter;
    /**
     * Opened in onCreate and closed in onDestroy; the unsubscribe observers also write through it
     * in a transaction.
     */
    Realm realm;
    User user;
    /**
     * Set to "Unsubscribe Package" in onCreateView when the user is subscribed; after a successful
     * unsubscribe the observers pass it to arrayList.remove to drop that entry.
     */
    String recharge = "";
    LogoutPresImpl logoutPres;
    /**
     * Built once in onCreateView as "Bearer " plus the stored token and passed to the logout
     * presenter.
     */
    private String AUTHORIZATION;
    MainApplication mainApplication;
    /**
     * Holds the code dialog built by the most recent "200" code-request response; each new "200"
     * response replaces it, and cancel, resend and a successful unsubscribe dismiss whichever
     * dialog it holds at that moment.
     */
    Dialog dialogVerifyNumber;
    /**
     * Progress bar inside the current code dialog, kept in a field so that the unsubscribe
     * observers can hide it after a failed attempt.
     */
    ProgressBar progressBarVerify;

    public AccountFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This instance stays open for the whole life of the fragment and is closed in onDestroy;
        // the unsubscribe observers and successfulLogout rely on it still being open.
        realm = Realm.getDefaultInstance();
        // Every later step reads this user, so a stored user is expected to exist here; a null
        // result would throw at the user-type check below.
        user = RealmRead.findUser(realm);
        String[] items;
        // Three entries by default; for the LOGIN_NCELL and LOGIN_SMARTCELL user types the
        // recharge entry is left out. For example, an LOGIN_NCELL user gets ["User Info",
        // "Signout"].
        items = new String[]{"User Info", "Recharge Balance", "Signout"};
        if (user.getUserType().equalsIgnoreCase(LinkConfig.LOGIN_NCELL) ||
                user.getUserType().equalsIgnoreCase(LinkConfig.LOGIN_SMARTCELL)) {
            items = new String[]{"User Info", "Signout"};
        }
        // Kept so that successfulLogout can reset trialCount on the application object.
        mainApplication = (MainApplication) getActivity().getApplicationContext();
        // The entries are filled here in onCreate, which runs once per fragment instance, rather
        // than in onCreateView, which can run again for the same instance.
        for (int i = 0; i < items.length; i++) {
            arrayList.add(items[i]);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        realm.close();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Inflated without attaching, as Fragment.onCreateView expects; the returned view is
        // attached by the framework.
        view = inflater.inflate(R.layout.account_fragment_settings, container, false);
        Timber.d("subscribed" + user.isSubscribed());
        // Subscribed users get "Unsubscribe Package" as the middle entry, but only when the list
        // holds exactly two entries, which is the case for the two phone-login user types.
        // Example: a subscribed LOGIN_SMARTCELL user goes from ["User Info", "Signout"] to ["User
        // Info", "Unsubscribe Package", "Signout"]. Once the entry is inserted the size is 3, so a
        // second onCreateView does not insert it again. A subscribed user of another type already
        // has three entries, so only recharge is set.
        if (user.isSubscribed()) {
            recharge = "Unsubscribe Package";
            if (arrayList.size() == 2)
                arrayList.add(1, recharge);
        }

        // Must run after inflate and before listAccount is used, because ButterKnife fills the
        // @BindView fields from this view.
        ButterKnife.bind(this, view);
        // The presenter keeps this fragment as its view and calls successfulLogout or logoutError
        // when the request finishes.
        logoutPres = new LogoutPresImpl(this);
        AUTHORIZATION = "Bearer " + user.getToken();
        CheckNetworkType checkNetworkType = new CheckNetworkType(getActivity());

        // The adapter gets the same arrayList instance, so later changes to the list show up after
        // notifyDataSetChanged.
        accountArrayAdapapter = new AccountArrayAdapapter(getActivity(), arrayList);
        Timber.d("acountArrayAdapter" + accountArrayAdapapter.getItem(0));
        listAccount.setAdapter(accountArrayAdapapter);
        listAccount.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                // Position 0 always opens user info. Position 1 has two meanings: with three
                // entries it is the recharge or unsubscribe entry, and with two entries it falls
                // through to case 2, the sign-out entry.
                switch (i) {
                    case 0:
                        Intent intent = new Intent(getActivity(), UserInfoActivity.class);
                        startActivity(intent);
                        break;
                    case 1:
                        // More than two entries means position 1 is the middle entry. For the
                        // phone-login types that entry is "Unsubscribe Package" and leads to a
                        // confirmation dialog; for any other user it is "Recharge Balance" and
                        // opens the recharge dialog.
                        if (arrayList.size() > 2) {
                            if (user.getUserType().equalsIgnoreCase(LinkConfig.LOGIN_SMARTCELL) ||
                                    user.getUserType().equalsIgnoreCase(LinkConfig.LOGIN_NCELL)) {
                                // LOGIN_NCELL path: after a Yes, a code is requested for the
                                // stored telephone number, and
                                // observeNcellLoginWithNumberViewModel reacts to the response.
                                if (user.getUserType().equalsIgnoreCase(LinkConfig.LOGIN_NCELL)) {
                                    AlertDialog.Builder builder1 = new AlertDialog.Builder(getActivity());
                                    builder1.setMessage("Are you sure you want to unsubscribe your  Ncell Renewal Package?");
                                    builder1.setPositiveButton(
                                            "Yes",
                                            new DialogInterface.OnClickListener() {
                                                public void onClick(
                                                        DialogInterface dialog,
                                                        int id) {
                                                    dialog.dismiss();
                                                    NcellPhoneNumber ncellPhoneNumber = new NcellPhoneNumber();
                                                    ncellPhoneNumber.setPhone(user.getTelephone());
                                                    // ViewModelProviders.of(getActivity()) scopes the
                                                    // view model to the hosting activity, so every tap
                                                    // and resend gets the same instance rather than a
                                                    // new one.
                                                    NcellLoginWithNumberViewModel ncellLoginWithNumberViewModel = ViewModelProviders.of(getActivity()).get(NcellLoginWithNumberViewModel.class);
                                                    ncellLoginWithNumberViewModel.sendNcellPhoneNumberForOTP(ncellPhoneNumber);
                                                    // The observer is registered with this fragment as
                                                    // lifecycle owner, so it only receives updates while
                                                    // the fragment is started, and LiveData hands it the
                                                    // latest value once it becomes active.
                                                    observeNcellLoginWithNumberViewModel(ncellLoginWithNumberViewModel, user.getTelephone());
                                                }
                                            });

                                    builder1.setNegativeButton(
                                            "No",
                                            new DialogInterface.OnClickListener() {
                                                public void onClick(
                                                        DialogInterface dialog,
                                                        int id) {
                                                    dialog.dismiss();
                                                }
                                            });

                                    AlertDialog alertDialog = builder1.create();
                                    // Not cancelable, so the dialog can only be closed with Yes or
                                    // No, not by back press or an outside tap.
                                    alertDialog.setCancelable(false);
                                    alertDialog.show();
                                    // Leaves the switch here, so the case 1 break further down is
                                    // not reached on this path.
                                    break;
                                } else {
                                    // LOGIN_SMARTCELL path, the same as the LOGIN_NCELL path but
                                    // using SmartCellPhoneNumber,
                                    // SmartCellLoginWithNumberViewModel and
                                    // observeSmartCellLoginWithNumberViewModel.
                                    AlertDialog.Builder builder1 = new AlertDialog.Builder(getActivity());
                                    builder1.setMessage("Are you sure you want to unsubscribe your  SmartCell Renewal Package?");
                                    builder1.setPositiveButton(
                                            "Yes",
                                            new DialogInterface.OnClickListener() {
                                                public void onClick(
                                                        DialogInterface dialog,
                                                        int id) {
                                                    dialog.dismiss();
                                                    SmartCellPhoneNumber smartCellPhoneNumber = new SmartCellPhoneNumber();
                                                    smartCellPhoneNumber.setPhone(user.getTelephone());
                                                    SmartCellLoginWithNumberViewModel smartCellLoginWithNumberViewModel = ViewModelProviders.of(getActivity()).get(SmartCellLoginWithNumberViewModel.class);
                                                    smartCellLoginWithNumberViewModel.sendNcellPhoneNumberForOTP(smartCellPhoneNumber);
                                                    observeSmartCellLoginWithNumberViewModel(smartCellLoginWithNumberViewModel, user.getTelephone());
                                                }
                                            });

                                    builder1.setNegativeButton(
                                            "No",
                                            new DialogInterface.OnClickListener() {
                                                public void onClick(
                                                        DialogInterface dialog,
                                                        int id) {
                                                    dialog.dismiss();
                                                }
                                            });

                                    AlertDialog alertDialog = builder1.create();
                                    // As with the other confirmation dialog, only Yes or No closes
                                    // it.
                                    alertDialog.setCancelable(false);
                                    alertDialog.show();
                                }
                            } else {
                                // Reached only for users with three entries who are neither
                                // phone-login type, whose middle entry is "Recharge Balance".
                                RechargeDialog.showRechargeDialog(getActivity());
                            }
                            // Stops the three-entry case from falling into case 2; without this
                            // break, picking recharge or unsubscribe would also sign the user out.
                            break;
                        }
                        // With only two entries the second one is "Signout"
                    case 2:
                        // Reached for position 2 when there are three entries and for position 1
                        // when there are two; in both cases the tapped entry is "Signout".
                        logout();
                        break;
                    default:
                        break;
                }

            }
        });
        return view;
    }

    /**
     * Starts sign-out: it shows the progress bar and blocks touch input on the whole window before
     * calling the presenter, so the user cannot tap anything while the request runs. logoutError
     * lifts the block; successfulLogout finishes the activity instead.
     */
    private void logout() {
        account_progress.setVisibility(View.VISIBLE);
        getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        logoutPres.logout(AUTHORIZATION);
    }

    /**
     * Handles the response to a code request by branching on its response-code string.
     * "SelfErrorCode", the listed 4xx codes and any other code only show getError() in a Snackbar
     * on the fragment root. "200" builds and shows the code-entry dialog and wires its cancel,
     * resend and verify actions. A null emission is ignored. phone_numbers is only shown in the
     * dialog and reused for resend; the unsubscribe call itself uses the stored user's telephone.
     */
    public void observeNcellLoginWithNumberViewModel(NcellLoginWithNumberViewModel ncellLoginWithNumberViewModel, String phone_numbers) {
        ncellLoginWithNumberViewModel.sendNcellPhoneNumberObservable()
                .observe(this, new Observer<NcellPhoneNumberResponse>() {
                    @Override
                    public void onChanged(@Nullable NcellPhoneNumberResponse ncellPhoneNumberResponse) {
                        if (ncellPhoneNumberResponse != null) {
                            if (ncellPhoneNumberResponse.getResponseCode().equalsIgnoreCase("SelfErrorCode")) {
                                Snackbar.make(view, ncellPhoneNumberResponse.getError(), Snackbar.LENGTH_SHORT).show();

                            } else if (ncellPhoneNumberResponse.getResponseCode().equalsIgnoreCase("200")) {
                                LayoutInflater inflater = getActivity().getLayoutInflater();
                                // A new full-screen translucent dialog is built for every "200"
                                // response and stored in dialogVerifyNumber, replacing any earlier
                                // reference.
                                dialogVerifyNumber = new Dialog(getActivity(), android.R.style.Theme_Translucent_NoTitleBar);
                                final View mDialogView = inflater.inflate(R.layout.ncell_login_verify, null);
                                dialogVerifyNumber.setContentView(mDialogView);
                                TextView textViewPhone = dialogVerifyNumber.findViewById(R.id.phone_no_static);

                                final EditText editTextOne = dialogVerifyNumber.findViewById(R.id.edit_text_one);
                                final EditText editTextTwo = dialogVerifyNumber.findViewById(R.id.edit_text_two);
                                final EditText editTextThree = dialogVerifyNumber.findViewById(R.id.edit_text_three);
                                final EditText editTextFourth = dialogVerifyNumber.findViewById(R.id.edit_text_fourth);
                                final EditText editTextFifth = dialogVerifyNumber.findViewById(R.id.edit_text_fifth);
                                final EditText editTextSixth = dialogVerifyNumber.findViewById(R.id.edit_text_sixth);

                                TextView textView = dialogVerifyNumber.findViewById(R.id.resend_otp);
                                Button button = dialogVerifyNumber.findViewById(R.id.login_dbtn_verify_code);
                                ImageView cancelImage = dialogVerifyNumber.findViewById(R.id.verify_cancel);
                                // Stored in the field rather than a local so that
                                // observeNcellUnsubcribeSuccess can hide it on failure.
                                progressBarVerify = dialogVerifyNumber.findViewById(R.id.progress_ncell_verify);


                                cancelImage.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        dialogVerifyNumber.dismiss();
                                    }
                                });
                                // Any exception from showing this Snackbar on the dialog's view is
                                // printed and ignored, so the dialog setup below still runs.
                                try {
                                    Snackbar.make(mDialogView, "Code Send Successfully.", Snackbar.LENGTH_SHORT).show();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                // The order in this list is the order of the digits;
                                // editTextFocousNextEditText gives each field its index in this
                                // list.
                                ArrayList<EditText> editTextArrayList = new ArrayList<>();
                                editTextArrayList.add(editTextOne);
                                editTextArrayList.add(editTextTwo);
                                editTextArrayList.add(editTextThree);
                                editTextArrayList.add(editTextFourth);
                                editTextArrayList.add(editTextFifth);
                                editTextArrayList.add(editTextSixth);
                                editTextFocousNextEditText(editTextArrayList);
                                // Shows the number the code was sent to, with a fixed prefix in
                                // front of it.
                                textViewPhone.setText("+977 " + phone_numbers);
                                dialogVerifyNumber.show();
                                //Code Resend
                                textView.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        dialogVerifyNumber.dismiss();
                                        progressBarVerify.setVisibility(View.VISIBLE);
                                        NcellPhoneNumber ncellPhoneNumber = new NcellPhoneNumber();
                                        ncellPhoneNumber.setPhone(phone_numbers);
                                        NcellLoginWithNumberViewModel ncellLoginWithNumberViewModel = ViewModelProviders.of(getActivity()).get(NcellLoginWithNumberViewModel.class);
                                        ncellLoginWithNumberViewModel.sendNcellPhoneNumberForOTP(ncellPhoneNumber);
                                        observeNcellLoginWithNumberViewModel(ncellLoginWithNumberViewModel, phone_numbers);
                                    }
                                });

                                button.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {


                                        // Hides the soft keyboard using the sixth field's window
                                        // token before the input is checked.
                                        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
                                        imm.hideSoftInputFromWindow(editTextSixth.getWindowToken(), 0);
                                        progressBarVerify.setVisibility(View.VISIBLE);


                                        // validateEditText returns true for an empty field, so any
                                        // empty field blocks the request. Example: five fields
                                        // filled and the sixth empty puts the error on the sixth
                                        // field and hides the progress bar again without sending
                                        // anything.
                                        if (validateEditText(editTextOne) || validateEditText(editTextTwo) || validateEditText(editTextThree) || validateEditText(editTextFourth)
                                                || validateEditText(editTextFifth) || validateEditText(editTextSixth)) {
                                            editTextSixth.setError("Please enter your OTP");
                                            progressBarVerify.setVisibility(View.GONE);
                                        } else {
                                            // The six fields are joined in order with no
                                            // separator; fields holding "4","8","1","5","9","2"
                                            // give "481592".
                                            String verifyCode = editTextOne.getText().toString() + editTextTwo.getText().toString() + editTextThree.getText().toString() +
                                                    editTextFourth.getText().toString() + editTextFifth.getText().toString() + editTextSixth.getText().toString();

                                            // Sends the bearer token, the stored user's telephone
                                            // and the joined code through the activity-scoped
                                            // unsubscribe view model.
                                            NcellUnsubscibeViewModel ncellUnsubscibeViewModel = ViewModelProviders.of(getActivity()).get(NcellUnsubscibeViewModel.class);
                                            ncellUnsubscibeViewModel.unSubscribeNcell("Bearer " + user.getToken(), user.getTelephone(), verifyCode);
                                            // mDialogView is passed as the Snackbar anchor for the
                                            // error branches, so those messages appear inside the
                                            // code dialog rather than under it.
                                            observeNcellUnsubcribeSuccess(ncellUnsubscibeViewModel, mDialogView);
                                        }

                                    }
                                });

                                Timber.d("show Dialog now");

                            } else if (ncellPhoneNumberResponse.getResponseCode().equalsIgnoreCase("422") ||
                                    ncellPhoneNumberResponse.getResponseCode().equalsIgnoreCase("401") ||
                                    ncellPhoneNumberResponse.getResponseCode().equalsIgnoreCase("402") ||
                                    ncellPhoneNumberResponse.getResponseCode().equalsIgnoreCase("403") ||
                                    ncellPhoneNumberResponse.getResponseCode().equalsIgnoreCase("404")) {
                                // Shows the server's error text for 422 and 401 to 404; any
                                // exception from the Snackbar is printed and ignored.
                                try {
                                    Snackbar.make(view, ncellPhoneNumberResponse.getError(), Snackbar.LENGTH_SHORT).show();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                // Any other response code shows the same error Snackbar as the
                                // branch above.
                                try {
                                    Snackbar.make(view, ncellPhoneNumberResponse.getError(), Snackbar.LENGTH_SHORT).show();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                        }
                    }
                });
    }

    /**
     * Handles the result of the unsubscribe request by branching on its response-code string.
     * "200" removes the recharge entry from the list, shows the success text, stores subscribed as
     * false and closes the code dialog. "SelfErrorCode" hides the dialog's progress and shows the
     * error on the fragment root. The listed 4xx codes including 415, and "500", hide the progress
     * and show a message on the view passed in.
     */
    public void observeNcellUnsubcribeSuccess(NcellUnsubscibeViewModel ncellUnsubscibeViewModel, View view) {
        ncellUnsubscibeViewModel.unSubscribeNcellObservable()
                .observe(this, new Observer<NcellPhoneNumberResponse>() {
                    @Override
                    public void onChanged(@Nullable NcellPhoneNumberResponse ncellPhoneNumberResponse) {
                        if (ncellPhoneNumberResponse.getResponseCode().equalsIgnoreCase("SelfErrorCode")) {
                            progressBarVerify.setVisibility(View.GONE);
                            // AccountFragment.this.view is named explicitly because the view
                            // parameter hides the field of the same name; here the fragment root
                            // is the anchor.
                            Snackbar.make(AccountFragment.this.view, ncellPhoneNumberResponse.getError(), Snackbar.LENGTH_SHORT).show();
                        } else if (ncellPhoneNumberResponse.getResponseCode().equalsIgnoreCase("200")) {
                            // Removes the entry by value using the text stored in recharge, so the
                            // list drops "Unsubscribe Package" whatever its position, and the
                            // adapter is refreshed so the list redraws.
                            arrayList.remove(recharge);
                            accountArrayAdapapter.notifyDataSetChanged();
                            Snackbar.make(AccountFragment.this.view, ncellPhoneNumberResponse.getSuccess(), Snackbar.LENGTH_LONG).show();
                            // Realm only accepts writes inside a transaction; executeTransaction
                            // runs this block on the calling thread and commits it before
                            // returning. Because subscribed is now stored as false, a later
                            // onCreateView will not insert the unsubscribe entry again.
                            realm.executeTransaction(new Realm.Transaction() {
                                @Override
                                public void execute(Realm realm) {
                                    user.setSubscribed(false);
                                    realm.insertOrUpdate(user);
                                }
                            });
                            // Closes the code dialog only on success, so after an error the user
                            // can correct the code and submit again.
                            dialogVerifyNumber.dismiss();
                        } else if (ncellPhoneNumberResponse.getResponseCode().equalsIgnoreCase("422") ||
                                ncellPhoneNumberResponse.getResponseCode().equalsIgnoreCase("401") ||
                                ncellPhoneNumberResponse.getResponseCode().equalsIgnoreCase("402") ||
                                ncellPhoneNumberResponse.getResponseCode().equalsIgnoreCase("403") ||
                                ncellPhoneNumberResponse.getResponseCode().equalsIgnoreCase("404") ||
                                ncellPhoneNumberResponse.getResponseCode().equalsIgnoreCase("415")) {
                            // Here the view parameter, the dialog's content view, is the anchor,
                            // so the error shows inside the still-open dialog.
                            progressBarVerify.setVisibility(View.GONE);
                            Snackbar.make(view, ncellPhoneNumberResponse.getError(), Snackbar.LENGTH_LONG).show();

                        } else if (ncellPhoneNumberResponse.getResponseCode().equalsIgnoreCase("500")) {
                            // A "500" response shows a fixed message instead of the server's error
                            // text.
                            progressBarVerify.setVisibility(View.GONE);
                            Snackbar.make(view, "Internal Server error", Snackbar.LENGTH_LONG).show();
                        }
                    }
                });
    }

    /**
     * Attaches a LoginActivity.MTextWatcher to each field, passing that field's position in the
     * list together with the whole list. indexOf returns the position of the first match, which is
     * correct here because the six fields are distinct objects.
     */
    private void editTextFocousNextEditText(final ArrayList<EditText> editTextArrayList) {
        for (EditText editText : editTextArrayList) {
            editText.addTextChangedListener(new LoginActivity.MTextWatcher(editTextArrayList.indexOf(editText), editTextArrayList));
        }
    }

    private void logoutUser() {
    }

    /**
     * Returns true when the field is empty and false when it holds any text, so callers read true
     * as "missing".
     */
    private boolean validateEditText(EditText editText) {
        if (editText.getText().toString().isEmpty())
            return true;
        else return false;
    }

    @Override
    public void successfulLogout(LogoutResponse logoutResponse) {
        // Sign out of Facebook, return to the login screen and clear the stored data
        LoginManager loginManager = LoginManager.getInstance();
        AccessToken accessToken = AccessToken.getCurrentAccessToken();
        // Resets the application-wide trialCount to 0 on every successful logout, whether or not a
        // Facebook SDK session is active.
        mainApplication.trialCount = 0;
        // Only a user with a current Facebook access token gets a Facebook logOut call; other
        // users skip this step.
        if (accessToken != null) {
            Timber.d("accesssToken" + accessToken);
            loginManager.logOut();

        }
        Intent intent = new Intent(getActivity(), LoginActivity.class);
        // FLAG_ACTIVITY_CLEAR_TOP removes the activities above an existing LoginActivity in the
        // task when one is present; finish() below also removes the activity hosting this
        // fragment.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        getActivity().finish();
        // finish() only schedules destruction, so onDestroy has not closed realm yet and this call
        // still has an open instance to clear the stored data.
        RealmDelete.clearDataLogout(realm);

    }

    @Override
    public void logoutError(String message) {
        account_progress.setVisibility(View.GONE);
        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        Snackbar.make(getActivity().findViewById(android.R.id.content), message, Snackbar.LENGTH_SHORT)
                .show();
    }

    //SmartCell
    public void observeSmartCellLoginWithNumberViewModel(SmartCellLoginWithNumberViewModel smartCellLoginWithNumberViewModel, String phone_numbers) {
        // Works the same way as observeNcellLoginWithNumberViewModel, but resend uses
        // SmartCellPhoneNumber and SmartCellLoginWithNumberViewModel and verify uses
        // SmartCellUnsubscibeViewModel. It reuses the ncell_login_verify layout and the same field
        // ids, and stores the dialog and progress bar in the same shared fields, so only the
        // latest dialog from either path is reachable through them.
        smartCellLoginWithNumberViewModel.sendNcellPhoneNumberObservable()
                .observe(this, new Observer<SmartCellPhoneNumberResponse>() {
                    @Override
                    public void onChanged(@Nullable SmartCellPhoneNumberResponse ncellPhoneNumberResponse) {
                        if (ncellPhoneNumberResponse != null) {
                            if (ncellPhoneNumberResponse.getResponseCode().equalsIgnoreCase("SelfErrorCode")) {
                                Snackbar.make(view, ncellPhoneNumberResponse.getError(), Snackbar.LENGTH_SHORT).show();

                            } else if (ncellPhoneNumberResponse.getResponseCode().equalsIgnoreCase("200")) {
                                LayoutInflater inflater = getActivity().getLayoutInflater();
                                // Replaces dialogVerifyNumber, so any earlier dialog is no longer
                                // reachable through the field.
                                dialogVerifyNumber = new Dialog(getActivity(), android.R.style.Theme_Translucent_NoTitleBar);
                                final View mDialogView = inflater.inflate(R.layout.ncell_login_verify, null);
                                dialogVerifyNumber.setContentView(mDialogView);
                                TextView textViewPhone = dialogVerifyNumber.findViewById(R.id.phone_no_static);

                                final EditText editTextOne = dialogVerifyNumber.findViewById(R.id.edit_text_one);
                                final EditText editTextTwo = dialogVerifyNumber.findViewById(R.id.edit_text_two);
                                final EditText editTextThree = dialogVerifyNumber.findViewById(R.id.edit_text_three);
                                final EditText editTextFourth = dialogVerifyNumber.findViewById(R.id.edit_text_fourth);
                                final EditText editTextFifth = dialogVerifyNumber.findViewById(R.id.edit_text_fifth);
                                final EditText editTextSixth = dialogVerifyNumber.findViewById(R.id.edit_text_sixth);

                                TextView textView = dialogVerifyNumber.findViewById(R.id.resend_otp);
                                Button button = dialogVerifyNumber.findViewById(R.id.login_dbtn_verify_code);
                                ImageView cancelImage = dialogVerifyNumber.findViewById(R.id.verify_cancel);
                                // Stored in the shared field so that
                                // observeSmartCellUnsubcribeSuccess can hide it.
                                progressBarVerify = dialogVerifyNumber.findViewById(R.id.progress_ncell_verify);


                                cancelImage.setOnClickListener(new View.OnClickListener() {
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

                                // The list order sets the digit order, as in the other dialog.
                                ArrayList<EditText> editTextArrayList = new ArrayList<>();
                                editTextArrayList.add(editTextOne);
                                editTextArrayList.add(editTextTwo);
                                editTextArrayList.add(editTextThree);
                                editTextArrayList.add(editTextFourth);
                                editTextArrayList.add(editTextFifth);
                                editTextArrayList.add(editTextSixth);
                                editTextFocousNextEditText(editTextArrayList);
                                textViewPhone.setText("+977 " + phone_numbers);
                                dialogVerifyNumber.show();
                                //Code Resend
                                textView.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        dialogVerifyNumber.dismiss();
                                        // Resend closes the current dialog and requests a new code
                                        // for the same number through the SmartCell view model; a
                                        // new "200" response builds a new dialog.
                                        progressBarVerify.setVisibility(View.VISIBLE);
                                        SmartCellPhoneNumber ncellPhoneNumber = new SmartCellPhoneNumber();
                                        ncellPhoneNumber.setPhone(phone_numbers);
                                        SmartCellLoginWithNumberViewModel smartCellLoginWithNumberViewModel = ViewModelProviders.of(getActivity()).get(SmartCellLoginWithNumberViewModel.class);
                                        smartCellLoginWithNumberViewModel.sendNcellPhoneNumberForOTP(ncellPhoneNumber);
                                        observeSmartCellLoginWithNumberViewModel(smartCellLoginWithNumberViewModel, phone_numbers);
                                    }
                                });

                                button.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {


                                        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
                                        imm.hideSoftInputFromWindow(editTextSixth.getWindowToken(), 0);
                                        progressBarVerify.setVisibility(View.VISIBLE);


                                        // Any empty field (validateEditText returns true) stops
                                        // the request and puts the error on the sixth field.
                                        if (validateEditText(editTextOne) || validateEditText(editTextTwo) || validateEditText(editTextThree) || validateEditText(editTextFourth)
                                                || validateEditText(editTextFifth) || validateEditText(editTextSixth)) {
                                            editTextSixth.setError("Please enter your OTP");
                                            progressBarVerify.setVisibility(View.GONE);
                                        } else {
                                            // The six fields are joined in order, for example
                                            // "3","0","7","7","1","6" gives "307716".
                                            String verifyCode = editTextOne.getText().toString() + editTextTwo.getText().toString() + editTextThree.getText().toString() +
                                                    editTextFourth.getText().toString() + editTextFifth.getText().toString() + editTextSixth.getText().toString();

                                            // The result comes back as NcellPhoneNumberResponse,
                                            // the same type the LOGIN_NCELL unsubscribe observer
                                            // handles.
                                            SmartCellUnsubscibeViewModel ncellUnsubscibeViewModel = ViewModelProviders.of(getActivity()).get(SmartCellUnsubscibeViewModel.class);
                                            ncellUnsubscibeViewModel.unSubscribeNcell("Bearer " + user.getToken(), user.getTelephone(), verifyCode);
                                            // The dialog's content view is passed as the anchor
                                            // for the error Snackbars.
                                            observeSmartCellUnsubcribeSuccess(ncellUnsubscibeViewModel, mDialogView);
                                        }

                                    }
                                });

                                Timber.d("show Dialog now");

                            } else if (ncellPhoneNumberResponse.getResponseCode().equalsIgnoreCase("422") ||
                                    ncellPhoneNumberResponse.getResponseCode().equalsIgnoreCase("401") ||
                                    ncellPhoneNumberResponse.getResponseCode().equalsIgnoreCase("402") ||
                                    ncellPhoneNumberResponse.getResponseCode().equalsIgnoreCase("403") ||
                                    ncellPhoneNumberResponse.getResponseCode().equalsIgnoreCase("404")) {
                                // Shows the server's error text for 422 and 401 to 404; any
                                // exception from the Snackbar is printed and ignored.
                                try {
                                    Snackbar.make(view, ncellPhoneNumberResponse.getError(), Snackbar.LENGTH_SHORT).show();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                // Any other response code shows the same error Snackbar as the
                                // branch above.
                                try {
                                    Snackbar.make(view, ncellPhoneNumberResponse.getError(), Snackbar.LENGTH_SHORT).show();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                        }

                    }
                });
    }

    /**
     * Works the same way as observeNcellUnsubcribeSuccess but listens on the SmartCell unsubscribe
     * view model. On "200" it removes the recharge entry, stores subscribed as false through realm
     * and closes the current code dialog; on the listed error codes it hides the progress bar and
     * shows a Snackbar.
     */
    private void observeSmartCellUnsubcribeSuccess(SmartCellUnsubscibeViewModel smartCellUnsubscibeViewModel, View view) {
        smartCellUnsubscibeViewModel.unSubscribeNcellObservable()
                .observe(this, new Observer<NcellPhoneNumberResponse>() {
                    @Override
                    public void onChanged(@Nullable NcellPhoneNumberResponse ncellPhoneNumberResponse) {
                        if (ncellPhoneNumberResponse.getResponseCode().equalsIgnoreCase("SelfErrorCode")) {
                            progressBarVerify.setVisibility(View.GONE);
                            // The explicit AccountFragment.this.view anchors this message on the
                            // fragment root, not on the dialog view passed in.
                            Snackbar.make(AccountFragment.this.view, ncellPhoneNumberResponse.getError(), Snackbar.LENGTH_SHORT).show();
                        } else if (ncellPhoneNumberResponse.getResponseCode().equalsIgnoreCase("200")) {
                            // Removes the entry by its stored text and refreshes the adapter so
                            // the list redraws without it.
                            arrayList.remove(recharge);
                            accountArrayAdapapter.notifyDataSetChanged();
                            Snackbar.make(AccountFragment.this.view, ncellPhoneNumberResponse.getSuccess(), Snackbar.LENGTH_LONG).show();
                            // Realm writes must happen inside a transaction; once this commits,
                            // later screens built from the stored user see subscribed as false.
                            realm.executeTransaction(new Realm.Transaction() {
                                @Override
                                public void execute(Realm realm) {
                                    user.setSubscribed(false);
                                    realm.insertOrUpdate(user);
                                }
                            });
                            // Closes the code dialog only after a successful unsubscribe.
                            dialogVerifyNumber.dismiss();
                        } else if (ncellPhoneNumberResponse.getResponseCode().equalsIgnoreCase("422") ||
                                ncellPhoneNumberResponse.getResponseCode().equalsIgnoreCase("401") ||
                                ncellPhoneNumberResponse.getResponseCode().equalsIgnoreCase("402") ||
                                ncellPhoneNumberResponse.getResponseCode().equalsIgnoreCase("403") ||
                                ncellPhoneNumberResponse.getResponseCode().equalsIgnoreCase("404") ||
                                ncellPhoneNumberResponse.getResponseCode().equalsIgnoreCase("415")) {
                            // Error text is shown on the dialog's content view so that it stays
                            // visible while the dialog is open.
                            progressBarVerify.setVisibility(View.GONE);
                            Snackbar.make(view, ncellPhoneNumberResponse.getError(), Snackbar.LENGTH_LONG).show();

                        } else if (ncellPhoneNumberResponse.getResponseCode().equalsIgnoreCase("500")) {
                            // A "500" response shows a fixed message instead of the server's text.
                            progressBarVerify.setVisibility(View.GONE);
                            Snackbar.make(view, "Internal Server error", Snackbar.LENGTH_LONG).show();
                        }
                    }
                });
    }
}
