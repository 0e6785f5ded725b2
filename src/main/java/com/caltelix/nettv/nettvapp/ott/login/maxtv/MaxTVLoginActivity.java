/*
 * Runs a box-ID login: the entered ID is sent through MaxTVViewModel, and the reply decides
 * whether an existing account is asked for its password or a new account is first sent a one-time
 * code by phone or email. Every request follows the same pattern: a send call on the view model,
 * then observing the LiveData that the send call just stored, so the send must come first. The
 * code dialog reports back through onMaxTVConfirmListner, which either resends the code or
 * verifies it. A verified code opens the password dialog, and a successful login saves the user to
 * the Realm instance held by this activity before moving on to MainActivity.
 */
package com.caltelix.nettv.nettvapp.ott.login.maxtv;

import android.app.Dialog;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.firebase.iid.FirebaseInstanceId;
import com.caltelix.nettv.nettvapp.MainActivity;
import com.caltelix.nettv.nettvapp.R;
import com.caltelix.nettv.nettvapp.ott.entity.User;
import com.caltelix.nettv.nettvapp.ott.entity.maxlogin.MaxBoxIdValidate;
import com.caltelix.nettv.nettvapp.ott.entity.maxlogin.MaxOTPVerify;
import com.caltelix.nettv.nettvapp.ott.entity.ncell.NcellPhoneNumberResponse;
import com.caltelix.nettv.nettvapp.ott.ncell.ncelllogin.NcellDialog;
import com.caltelix.nettv.nettvapp.ott.realmoperations.RealmCreateOrUpdate;
import com.caltelix.nettv.nettvapp.ott.realmoperations.RealmRead;
import com.caltelix.nettv.nettvapp.ott.utils.LinkConfig;

import io.realm.Realm;
import io.realm.RealmResults;

import timber.log.Timber;

public class MaxTVLoginActivity extends AppCompatActivity implements NcellDialog.MaxTVCofirmListener {


    /**
     * Opened in onCreate and closed in onDestroy. The login observer writes the user through it,
     * and redirectAfterLogin reads the user back through it.
     */
    Realm realm;
    /**
     * Set to false in onCreate. redirectAfterLogin declares a local variable with the same name,
     * so this field is not what that method reads.
     */
    boolean isLoggedIn;
    @BindView(R.id.login_max_btn)
    Button maxBtnSubmit;
    @BindView(R.id.ham_back)
    ImageView hamBack;
    @BindView(R.id.edit_maxID)
    EditText editMaxText;
    @BindView(R.id.progess_max_tv)
    ProgressBar progessMaxTv;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_max_tv_login);
        // Fills the @BindView fields through MaxTVLoginActivity_ViewBinding. This must run after
        // setContentView so that the views exist, and before the listeners below use them.
        ButterKnife.bind(this);
        realm = Realm.getDefaultInstance();
        RealmRead.isLoggedIn(realm);
        isLoggedIn = false;

        hamBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MaxTVLoginActivity.this.onBackPressed();
            }
        });
        maxBtnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(editMaxText.getWindowToken(), 0);
                progessMaxTv.setVisibility(View.VISIBLE);
                // ViewModelProviders.of returns the same view model for this activity on every
                // call, so each later step in the flow works on this one instance.
                MaxTVViewModel maxTVViewModel = ViewModelProviders.of(MaxTVLoginActivity.this).get(MaxTVViewModel.class);
                // The send call comes before observeMaxTVlogin because observeMaxID returns the
                // LiveData that this call stores. Before the first send, that field is still null.
                maxTVViewModel.sendMaxBoxid(editMaxText.getText().toString());
                observeMaxTVlogin(maxTVViewModel, progessMaxTv, editMaxText.getText().toString());
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (realm != null) realm.close();
    }

    /**
     * Routes the box-ID reply by its response code, compared as a string ignoring case. "200" goes
     * on to the password or one-time-code step, "499" shows the provider in an alert, and any
     * other code shows the server error in a Snackbar. The progress bar is hidden on each path
     * except the new-account one.
     */
    private void observeMaxTVlogin(MaxTVViewModel maxTVViewModel, ProgressBar progessMaxTv, String boxId) {
        maxTVViewModel.observeMaxID().observe(MaxTVLoginActivity.this, new Observer<MaxBoxIdValidate>() {
            @Override
            public void onChanged(@Nullable MaxBoxIdValidate maxBoxIdValidate) {
                if (maxBoxIdValidate.getResposeCode().equalsIgnoreCase("200")) {
                    progessMaxTv.setVisibility(View.GONE);

                    // An existing account goes straight to the password dialog in non-new mode.
                    // The code "0" is passed as a placeholder, and the box ID is passed so the
                    // password can be submitted together with it.
                    if (!maxBoxIdValidate.isNew()) {
                        MaxTVLoginActivity.this.showPasswordDialog(false, "0", boxId, maxBoxIdValidate.getPhone(), maxBoxIdValidate.getEmail(),
                                maxBoxIdValidate.getOperatorName(), maxBoxIdValidate.getOperatorPhone());
                    } else {
                        // For a new account the progress bar stays visible while the code request
                        // runs. The phone number is used if it is non-null and non-empty;
                        // otherwise the email is used under the same test. For example, phone ""
                        // with a non-empty email sends the code by email. If both fail the test,
                        // no sendOTP call is made.
                        progessMaxTv.setVisibility(View.VISIBLE);
                        MaxTVViewModel maxTVViewModel = ViewModelProviders.of(MaxTVLoginActivity.this).get(MaxTVViewModel.class);

                        if (maxBoxIdValidate.getPhone() != null) {

                            if (!maxBoxIdValidate.getPhone().equalsIgnoreCase(""))
                                maxTVViewModel.sendOTP(maxBoxIdValidate.getPhone(), "phone");
                            else if (maxBoxIdValidate.getEmail() != null && !maxBoxIdValidate.getEmail().equalsIgnoreCase(""))
                                maxTVViewModel.sendOTP(maxBoxIdValidate.getEmail(), "email");

                        } else {

                            if (maxBoxIdValidate.getEmail() != null && !maxBoxIdValidate.getEmail().equalsIgnoreCase(""))
                                maxTVViewModel.sendOTP(maxBoxIdValidate.getEmail(), "email");
                        }


                        // "Phone" is passed as the origin, and null as the previous dialog,
                        // because no earlier dialog is open that would need closing.
                        MaxTVLoginActivity.this.observeMaxTVOTP(maxTVViewModel, progessMaxTv, maxBoxIdValidate.getPhone(), maxBoxIdValidate.getEmail(),
                                maxBoxIdValidate.getOperatorName(), maxBoxIdValidate.getOperatorPhone(), "Phone", null);
                    }


                } else if (maxBoxIdValidate.getResposeCode().equalsIgnoreCase("499")) {
                    progessMaxTv.setVisibility(View.GONE);

                    android.support.v7.app.AlertDialog.Builder alertDialogBuilder = new android.support.v7.app.AlertDialog.Builder(MaxTVLoginActivity.this);
                    alertDialogBuilder.setTitle(maxBoxIdValidate.getError());
                    // The platform line separator puts the provider name and the provider phone on
                    // separate lines of the message.
                    alertDialogBuilder.setMessage("Name : " + maxBoxIdValidate.getProvider().getName() + System.getProperty("line.separator") +
                            "Phone Number: " + maxBoxIdValidate.getProvider().getPhone());
                    alertDialogBuilder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int arg1) {
                            dialog.dismiss();
                        }
                    });

                    // The builder's show() both creates the dialog and displays it. show() is
                    // called a second time only if isShowing reports false.
                    android.support.v7.app.AlertDialog alertDialog = alertDialogBuilder.show();

                    if (!alertDialog.isShowing()) {
                        alertDialog.show();
                    }


                } else {
                    progessMaxTv.setVisibility(View.GONE);
                    // Any exception from building or showing the Snackbar is caught and printed,
                    // so it does not leave the observer callback.
                    try {
                        Snackbar.make(findViewById(android.R.id.content), maxBoxIdValidate.getError(),
                                Snackbar.LENGTH_SHORT).show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }


    /**
     * Hides the progress bar on every reply. On "200" it opens the code dialog with this activity
     * as the confirm listener; on any other code it shows the error. The origin value and email
     * are handed to the dialog and come back later as from and email in onMaxTVConfirmListner.
     */
    private void observeMaxTVOTP(MaxTVViewModel maxTVViewModel, ProgressBar progessMaxTv, String phoneNo, String emailAddress, String operatorName, String operatorPhone,
                                 String from, final Dialog previouDialog) {

        maxTVViewModel.observeMaxOTP().observe(MaxTVLoginActivity.this, new Observer<NcellPhoneNumberResponse>() {
            @Override
            public void onChanged(@Nullable NcellPhoneNumberResponse ncellPhoneNumberResponse) {
                progessMaxTv.setVisibility(View.GONE);
                if (ncellPhoneNumberResponse.getResponseCode().equalsIgnoreCase("200")) {

                    Handler handler = new Handler();
                    // The previous dialog, if one was given, is dismissed 2000 ms after the new
                    // code dialog is opened. With null, nothing is closed.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (previouDialog != null) {
                                if (previouDialog.isShowing()) previouDialog.dismiss();
                            }

                        }
                    }, 2000);

                    NcellDialog ncellDialog = new NcellDialog();
                    ncellDialog.setMaxCOnfirmListner(MaxTVLoginActivity.this);
                    ncellDialog.showOtpDialogMax(MaxTVLoginActivity.this, operatorName, operatorPhone, phoneNo, progessMaxTv, from, emailAddress);
                } else {
                    try {
                        Snackbar.make(findViewById(android.R.id.content), ncellPhoneNumberResponse.getError(), Snackbar.LENGTH_LONG).show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }
        });
    }

    /**
     * The origin decides between resending and verifying. "resend", "resendEmail" or "resendPhone"
     * (ignoring case) sends a fresh code, and any other origin verifies otp. In both cases the
     * email is used when type is "email" and the phone otherwise. For example, from "resendPhone"
     * with type "phone" calls sendOTP(phone, "phone").
     */
    @Override
    public void onMaxTVConfirmListner(ProgressBar progressBar, String email, String phone, String operatorName,
                                      String operatorPhone, int otp, View viewByid, String from, String type, Dialog previousdialog) {


        MaxTVViewModel maxTVViewModel = ViewModelProviders.of(MaxTVLoginActivity.this).get(MaxTVViewModel.class);

        if (from.equalsIgnoreCase("resend") || from.equalsIgnoreCase("resendEmail") || from.equalsIgnoreCase("resendPhone")) {
            if (type.equalsIgnoreCase("email"))
                maxTVViewModel.sendOTP(email, type);
            else
                maxTVViewModel.sendOTP(phone, type);
            // previousdialog is passed on so that the old code dialog closes 2000 ms after the new
            // one appears.
            observeMaxTVOTP(maxTVViewModel, progressBar, phone, email, operatorName, operatorPhone, from , previousdialog);


        } else {


            if (type.equalsIgnoreCase("email"))
                maxTVViewModel.sendOTPVerify(email, otp, type);
            else
                maxTVViewModel.sendOTPVerify(phone, otp, type);
            // viewByid is the view the failure Snackbar anchors to, because the error has to
            // appear over the code dialog.
            observeMAxOTPVerify(maxTVViewModel, progressBar, viewByid, otp);

        }

    }

    private void observeMAxOTPVerify(MaxTVViewModel maxTVViewModel, ProgressBar progessMaxTv, View viewByid, int otp) {

        maxTVViewModel.observeOTPVerify().observe(MaxTVLoginActivity.this, new Observer<MaxOTPVerify>() {
            @Override
            public void onChanged(@Nullable MaxOTPVerify maxOTPVerify) {
                progessMaxTv.setVisibility(View.GONE);


                // On "200", the code returned by the server opens the password dialog in new mode.
                // The box ID, contact and operator arguments are empty strings because new-mode
                // submit uses only the password, this code and the token.
                if (maxOTPVerify.getResponseCode().equalsIgnoreCase("200")) {
                    Timber.d("things to be done after verify code");
                    MaxTVLoginActivity.this.showPasswordDialog(true, maxOTPVerify.getCode(), "", "", "",
                            "", "");
                } else {
                    Snackbar.make(viewByid, maxOTPVerify.getError(), Snackbar.LENGTH_LONG).show();
                }


            }
        });

    }

    /**
     * Builds a full-screen translucent dialog. When isNew is false, the title becomes "Enter
     * Password", the confirm field is hidden and the forgot-password link is shown. On submit, an
     * empty password shows a field error, and in new mode the password and confirm field must
     * match exactly. Otherwise the request is sent, and the reply is observed by observeMAxtLogin.
     */
    private void showPasswordDialog(Boolean isNew, String code, String boxID, String phone, String email, String operatorName, String operatorPhone) {

        final Dialog dialogVerifyNumber = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar);
        View mDialogView = dialogVerifyNumber.getLayoutInflater().inflate(R.layout.dialog_reset_passwor, null);
        dialogVerifyNumber.setContentView(mDialogView);
        final EditText textViewConfrim = mDialogView.findViewById(R.id.edit_conifrm_password);
        final TextView textViewTitle = mDialogView.findViewById(R.id.set_password_title);
        final TextView textViewForgotPassword = mDialogView.findViewById(R.id.forget_password);


        final ProgressBar progressBar = mDialogView.findViewById(R.id.progress_reset);


        final EditText editTextPassword = mDialogView.findViewById(R.id.edit_new_password);
        Button btnSubmit = mDialogView.findViewById(R.id.submit_passwrod);
        RelativeLayout layoutImageBack = mDialogView.findViewById(R.id.linearLayout_back_normal);
        if (!isNew) {
            textViewTitle.setText("Enter Password");
            textViewConfrim.setVisibility(View.GONE);
            textViewForgotPassword.setVisibility(View.VISIBLE);
        }
        textViewForgotPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                progressBar.setVisibility(View.VISIBLE);
                MaxTVViewModel maxTVViewModel = ViewModelProviders.of(MaxTVLoginActivity.this).get(MaxTVViewModel.class);
                // phone and email may be null here. Phone is tried first, and if both are
                // null or empty no OTP request is made.
                if (phone != null && !phone.equalsIgnoreCase("")) maxTVViewModel.sendOTP(phone, "phone");
                else if (email != null && !email.equalsIgnoreCase("")) maxTVViewModel.sendOTP(email, "email");
                // null is passed as the previous dialog, so this password dialog stays open
                // beneath the new code dialog.
                MaxTVLoginActivity.this.observeMaxTVOTP(maxTVViewModel, progressBar, phone, email, operatorName,
                        operatorPhone, "Phone", null);


            }
        });

        layoutImageBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogVerifyNumber.dismiss();
            }
        });
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Only length is checked, so a password made only of spaces passes this test.
                if (editTextPassword.getText().length() > 0) {

                    if (isNew) {
                        // The comparison is case-sensitive, so "Abc" and "abc" do not match.
                        if (!editTextPassword.getText().toString().equals(textViewConfrim.getText().toString())) {
                            Snackbar.make(mDialogView, "Passowrd and confirm password doesnot match", Snackbar.LENGTH_LONG).show();
                            return;
                        }

                    }
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(editTextPassword.getWindowToken(), 0);
                    final String token = FirebaseInstanceId.getInstance().getToken();
                    progressBar.setVisibility(View.VISIBLE);

                    if (isNew) {
                        MaxTVViewModel maxTVViewModel = ViewModelProviders.of(MaxTVLoginActivity.this).get(MaxTVViewModel.class);
                        maxTVViewModel.sendUserData(editTextPassword.getText().toString(), code, token);
                        // Both branches store their result in the same maxUser LiveData, so a
                        // single observer method handles the reply for either one.
                        observeMAxtLogin(maxTVViewModel, progressBar, mDialogView);
                    } else {

                        MaxTVViewModel maxTVViewModel = ViewModelProviders.of(MaxTVLoginActivity.this).get(MaxTVViewModel.class);
                        maxTVViewModel.sendMaxUserData(editTextPassword.getText().toString(), boxID, token);
                        observeMAxtLogin(maxTVViewModel, progressBar, mDialogView);
                    }
                } else {
                    editTextPassword.setError("Password cannot be empty!!");
                }


            }
        });

        dialogVerifyNumber.show();
    }

    private void observeMAxtLogin(MaxTVViewModel maxTVViewModel, ProgressBar progressBar, View view) {

        maxTVViewModel.observeMaxUser().observe(MaxTVLoginActivity.this, new Observer<User>() {
            @Override
            public void onChanged(@Nullable User user) {
                progressBar.setVisibility(View.GONE);
                // The logged-in flag, the dialog flag and the MaxTV user type are set before
                // addUserInfo so that the stored record carries them. redirectAfterLogin then
                // reads the flag back from Realm.
                if (user.getResponseCode().equalsIgnoreCase("200")) {
                    user.setShowDialog(true);
                    user.setLoggedin(true);
                    user.setUserType(LinkConfig.LOGIN_MAXTV);
                    RealmCreateOrUpdate.addUserInfo(user, realm);
                    redirectAfterLogin();
                } else {

                    Snackbar.make(view, user.getError(), Snackbar.LENGTH_LONG).show();
                }

            }
        });

    }

    /**
     * Reads the logged-in users from Realm. Because the loop overwrites isLoggedIn on each pass,
     * the last record's flag decides: flags true then false give false, and the activity stays
     * where it is. An empty result restarts this login activity in a fresh task. A true flag opens
     * MainActivity at position 0 and clears the task, so pressing back cannot return to the login
     * screens.
     */
    private void redirectAfterLogin() {
        RealmResults<User> dbUser = RealmRead.isLoggedIn(realm);
        if (dbUser.size() > 0) {
            boolean isLoggedIn = false;
            for (int i = 0; i < dbUser.size(); i++) {
                isLoggedIn = dbUser.get(i).isLoggedin();
            }
            if (isLoggedIn) {
                Intent intentMain = new Intent(MaxTVLoginActivity.this, MainActivity.class);
                intentMain.putExtra("position", 0);
                intentMain.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intentMain);
                finish();
            }
        } else {
            Intent intentLogin = new Intent(MaxTVLoginActivity.this, MaxTVLoginActivity.class);
            intentLogin.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intentLogin);
            finish();
        }
    }


}
