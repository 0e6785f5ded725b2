/*
 * Runs the email-and-password sign-in screen and the forgot-password flow that follows it. Login
 * input passes Saripaar validation and then goes to the login presenter. Its success callback
 * marks the returned user as logged in, sets the user type, stores the user in Realm and
 * redirects, all through the Realm instance opened in onCreate and closed in onDestroy. The
 * forgot-password path starts with an email dialog and the forget presenter, then an NcellDialog
 * asks for the emailed code, and ForgetPasswordViewModel checks that code; on a 200 response a
 * new-password dialog submits the reset. The email, dialog and progressBar fields carry state
 * between these steps, so the forget callbacks assume the forget dialog was opened first.
 */
package com.caltelix.nettv.nettvapp.ott.login.normal;

import android.app.Dialog;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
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
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.Email;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.caltelix.nettv.nettvapp.MainActivity;
import com.caltelix.nettv.nettvapp.R;
import com.caltelix.nettv.nettvapp.ott.entity.ForgetPassword;
import com.caltelix.nettv.nettvapp.ott.entity.ResetPassword;
import com.caltelix.nettv.nettvapp.ott.entity.User;
import com.caltelix.nettv.nettvapp.ott.entity.ncell.NcellPhoneNumberResponse;
import com.caltelix.nettv.nettvapp.ott.forget_password.ForgetPasswordViewModel;
import com.caltelix.nettv.nettvapp.ott.login.LoginAPIInterface;
import com.caltelix.nettv.nettvapp.ott.login.LoginActivity;
import com.caltelix.nettv.nettvapp.ott.login.forgetpassword.ForgetPasswordPresImpl;
import com.caltelix.nettv.nettvapp.ott.ncell.ncelllogin.NcellDialog;
import com.caltelix.nettv.nettvapp.ott.realmoperations.RealmCreateOrUpdate;
import com.caltelix.nettv.nettvapp.ott.realmoperations.RealmRead;
import com.caltelix.nettv.nettvapp.ott.register.SignUpActivity;
import com.caltelix.nettv.nettvapp.ott.utils.LinkConfig;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.List;

/**
 * Acts as the validation listener, both presenter views and the reset-code listener, so every
 * result of these flows comes back to this one instance.
 */
public class NormalLoginActivity extends AppCompatActivity implements Validator.ValidationListener, LoginAPIInterface.ForgetPasswordView, LoginAPIInterface.LoginView, NcellDialog.ResetPasswordListener {

    /**
     * Holds "Bearer " plus the stored token and is set only when onCreate finds a logged-in user;
     * id is set in the same branch.
     */
    String AUTHORIZATION;
    /**
     * Email typed in the forget dialog, kept as typed rather than trimmed once it passes the
     * check; the resend and reset steps reuse it, so it must be set before the code dialog
     * appears.
     */
    String email = "";
    int id;
    /**
     * Saripaar checks these annotations on validate(): the username must be non-empty and an email
     * address, while the password only has to be non-empty.
     */
    @Email
    @NotEmpty
    @BindView(R.id.edit_userName)
    EditText et_username;
    @NotEmpty
    @BindView(R.id.edit__login_password)
    EditText et_password;
    @BindView(R.id.login_dbtn_send)
    Button loginBtn;
    @BindView(R.id.login_progress)
    ProgressBar loginProgress;
    @BindView(R.id.login_sign_up)
    TextView signup;
    LoginPresImpl loginPres;
    ForgetPasswordPresImpl forgetPasswordPres;
    Validator validator;
    Realm realm;
    String registrationToken;
    boolean isLoggedIn;
    @BindView(R.id.ham_menu)
    ImageView ham_menu;
    /**
     * Replaced by a new Dialog each time the forget link is tapped; the forget-password callbacks
     * show snackbars in, and dismiss, whichever dialog it holds last.
     */
    Dialog dialog;
    /**
     * Spinner inside the current forget dialog, separate from loginProgress on the main layout.
     */
    ProgressBar progressBar;
    @BindView(R.id.txt_forget)
    TextView txt_forget;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_normal_login);
        // Binding must run right after setContentView so the @BindView fields are filled before
        // the listeners below use them.
        ButterKnife.bind(this);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        loginPres = new LoginPresImpl(this);
        realm = Realm.getDefaultInstance();
        // Reads the flag of each stored user in turn, so the loop leaves isLoggedIn equal to the
        // last user's flag: users flagged true then false give false.
        RealmResults<User> userList = RealmRead.isLoggedIn(realm);
        isLoggedIn = false;
        if (userList.size() > 0) {

            for (int i = 0; i < userList.size(); i++) {
                isLoggedIn = userList.get(i).isLoggedin();
            }
        }
        // Only a logged-in user yields the id and the bearer header; otherwise both stay at their
        // defaults, 0 and null.
        if (isLoggedIn) {
            User user = RealmRead.findUser(realm);
            id = user.getUserId();
            AUTHORIZATION = "Bearer " + user.getToken();
        }
        validator = new Validator(this);
        validator.setValidationListener(this);
        et_password.setSelected(true);
        et_username.setSelected(true);
        loginBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.hideSoftInputFromWindow(et_username.getWindowToken(), 0);
                // validate() reports back through onValidationSucceeded or onValidationFailed on
                // this activity.
                validator.validate();

            }
        });
        signup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent signup = new Intent(NormalLoginActivity.this, SignUpActivity.class);
                startActivity(signup);
                // finish() drops this screen, so Back from sign-up does not return here.
                finish();
            }
        });
        ham_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
                Intent intent = new Intent(NormalLoginActivity.this, LoginActivity.class);
                // CLEAR_TOP reuses a LoginActivity already in the task and removes the activities
                // above it, this one included.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            }
        });

        txt_forget.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // A fresh dialog on each tap; the dialog and progressBar fields are reassigned so
                // the later callbacks act on this one.
                dialog = new Dialog(NormalLoginActivity.this, R.style.AppTheme_WithActionBar);
                dialog.setContentView(R.layout.dialog_forget);

                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

                RelativeLayout linearLayout = (RelativeLayout) dialog.findViewById(R.id.linearLayout_back_normal);
                final EditText forget = (EditText) dialog.findViewById(R.id.forget_email);
                Button btn_forget = (Button) dialog.findViewById(R.id.send_email);
                progressBar = (ProgressBar) dialog.findViewById(R.id.registerProgress);


                btn_forget.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        inputManager.hideSoftInputFromWindow(forget.getWindowToken(), 0);

                        // Created on each send; the resend branch of onRestPasswordConfrim reuses
                        // the latest instance.
                        forgetPasswordPres = new ForgetPasswordPresImpl(NormalLoginActivity.this);


                        if (forget.getText().toString().isEmpty()) {


                            forget.setError("Field cannot be empty");

                        } else if (!forget.getText().toString().trim().matches("[a-zA-Z0-9._-]+@[a-zA-Z0-9-]+(\\.+[a-zA-Z0-9-]+)+")) {
                            forget.setError("Please Enter Valid Email");
                        } else {
                            email = forget.getText().toString();
                            // Both progress bars stay visible until one of the two forget
                            // callbacks hides them.
                            loginProgress.setVisibility(View.VISIBLE);

                            forgetPasswordPres.getForgetPasswordUpdateData(forget.getText().toString());
                            progressBar.setVisibility(View.VISIBLE);
                        }
                    }
                });


                linearLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        });


    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closing here is what onFinishedGettingLoginData detects with isClosed.
        if (realm != null) {
            realm.close();
        }
    }

    @Override
    public void onValidationSucceeded() {
        // The Firebase registration token is sent along with the credentials.
        registrationToken = FirebaseInstanceId.getInstance().getToken();
        // Concatenating with "" turns a null model or release into the text "null" rather than
        // passing a null argument.
        String model = "" + Build.MODEL;
        String version = "" + Build.VERSION.RELEASE;

        loginProgress.setVisibility(View.VISIBLE);
        // Username and password are trimmed, and "android" is passed as the last argument; the
        // result arrives in onFinishedGettingLoginData or onErrorGettingLoginData.
        loginPres.getLoginUpdateData(et_username.getText().toString().trim(), et_password.getText().toString().trim(), registrationToken, model, version, "android");
    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        // Each error goes to its EditText as an inline error; any other view gets a short snackbar
        // instead.
        for (ValidationError error : errors) {
            View view = error.getView();
            String message = error.getCollatedErrorMessage(this);

            if (view instanceof EditText) {
                ((EditText) view).setError(message);
            } else {
                Snackbar.make(findViewById(android.R.id.content), message, Snackbar.LENGTH_SHORT).show();
            }
        }
    }



    @Override
    public void onFinishedGettingLoginData(User user) {
        // An answer that arrives after the screen is gone finds the Realm closed; the data model
        // has stored the user already.
        if (realm.isClosed()) return;

        // The flags are set before the write so that the stored copy is the one redirectAfterLogin
        // finds as logged in.
        user.setShowDialog(true);
        user.setLoggedin(true);
        // user group "8" marks an ISP account
        if(user.getUserGroup().equals("8"))
        {
            user.setUserType(LinkConfig.LOGIN_ISP);
        }else
        {
            user.setUserType(LinkConfig.LOGIN_NORMAL);
        }
        RealmCreateOrUpdate.addUserInfo(user, realm);
        // The redirect reads Realm again instead of using this user object.
        redirectAfterLogin();
        loginProgress.setVisibility(View.INVISIBLE);


    }

    @Override
    public void onErrorGettingLoginData(String message) {
        // Shows the presenter's message on the activity root and hides the spinner so the user can
        // try again.
        Snackbar.make(findViewById(android.R.id.content), message, Snackbar.LENGTH_SHORT).show();
        loginProgress.setVisibility(View.INVISIBLE);

    }

    @Override
    public void onFinishedGettingForgetPasswordData(ForgetPassword forgetPassword) {
        // The message goes into the forget dialog's content view, so this needs the dialog that
        // was opened from the forget link.
        Snackbar.make(dialog.findViewById(android.R.id.content), forgetPassword.getMessage(), Snackbar.LENGTH_SHORT).show();
        progressBar.setVisibility(View.GONE);
        loginProgress.setVisibility(View.INVISIBLE);
        // The Runnable is declared before the local NcellDialog, so the dialog it dismisses is the
        // forget dialog field, closed two seconds after the snackbar.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                 dialog.dismiss();
            }
        },2000);

        // The code-entry dialog opens at once and reports back through onRestPasswordConfrim.
        NcellDialog dialog= new NcellDialog();
        dialog.setOnRestPasswordConfirmListner(this);
        dialog.showResetPasswordDialog(this);


        }

    @Override
    public void onErrorGettingForgetPasswordData(String message) {
        // Leaves the forget dialog open so the email can be corrected and sent again.
        progressBar.setVisibility(View.GONE);
        Snackbar.make(dialog.findViewById(android.R.id.content), message, Snackbar.LENGTH_SHORT).show();

        loginProgress.setVisibility(View.INVISIBLE);
    }

    /**
     * Re-reads the stored users and, as in onCreate, uses the last user's flag: true opens
     * MainActivity at position 0, false does nothing, and an empty list goes back to
     * LoginActivity.
     */
    private void redirectAfterLogin() {
        RealmResults<User> userList = RealmRead.isLoggedIn(realm);
        Boolean isLoggedIn = false;
        if (userList.size() > 0) {

            for (int i = 0; i < userList.size(); i++) {
                isLoggedIn = userList.get(i).isLoggedin();
            }
            if (isLoggedIn) {
                Intent main = new Intent(NormalLoginActivity.this, MainActivity.class);
                main.putExtra("position", 0);
                // NEW_TASK with CLEAR_TASK clears the whole back stack, so Back from the main
                // screen cannot return to the login screens.
                main.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

                startActivity(main);
                finish();
            }
        } else {
            Intent intent = new Intent(NormalLoginActivity.this, LoginActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        }


    }


    @Override
    public void onRestPasswordConfrim(final String resetCode, final View view, final Dialog dialogResetCode, String option, final ProgressBar progressBar) {
        // Resend closes the code dialog after five seconds and requests a new code for the stored
        // email; any other option checks the entered code.
        if (option.equalsIgnoreCase("resend")) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    dialogResetCode.dismiss();
                }
            }, 5000);
            forgetPasswordPres.getForgetPasswordUpdateData(email);
        } else {
            // ViewModelProviders returns the activity-scoped instance, so this step and the reset
            // step in the observer share one ForgetPasswordViewModel.
            final ForgetPasswordViewModel vmCheckSubmitCode = ViewModelProviders.of(this).get(ForgetPasswordViewModel.class);

            // The observer is attached after the request starts; LiveData delivers a value that
            // was set in the meantime as soon as it is observed.
            vmCheckSubmitCode.checkCode(email, resetCode);
            observeCodeCheckNumberViewModel(vmCheckSubmitCode, view, dialogResetCode, progressBar);

        }

    }


    private void observeCodeCheckNumberViewModel(ForgetPasswordViewModel vm, View view, Dialog dialogResetCode, ProgressBar progressBar) {
        vm.sendPasswordRestCodeObservable().observe(this, new Observer<ResetPassword>() {

            @Override
            public void onChanged(@Nullable final ResetPassword resetPassword) {
                // Any code other than "200" keeps the code dialog open and shows the server error
                // in it; "200" replaces that dialog with the new-password dialog.
                if (!resetPassword.getResponseCode().equalsIgnoreCase("200")) {

                    Snackbar.make(view, resetPassword.getError(), Snackbar.LENGTH_SHORT).show();

                } else {
                    progressBar.setVisibility(View.VISIBLE);
                    final Dialog dialogReset = new Dialog(NormalLoginActivity.this, R.style.AppTheme_WithActionBar);
                    dialogReset.setContentView(R.layout.dialog_reset_passwor);

                    final EditText editTextReset = (EditText) dialogReset.findViewById(R.id.edit_new_password);
                    final EditText editTextResetConfrim = (EditText) dialogReset.findViewById(R.id.edit_conifrm_password);
                    Button button = (Button) dialogReset.findViewById(R.id.submit_passwrod);
                    RelativeLayout linearLayout=(RelativeLayout)dialogReset.findViewById(R.id.linearLayout_back_normal);

                    button.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            progressBar.setVisibility(View.VISIBLE);
                            dialogReset.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

                            ForgetPasswordViewModel vmChangePassword = ViewModelProviders.of(NormalLoginActivity.this).get(ForgetPasswordViewModel.class);
                            // Sends the code taken from the check response rather than the typed
                            // one, plus both password entries as entered; no match between them is
                            // checked here.
                            vmChangePassword.resetPassword(email, "" + resetPassword.getCode(), editTextReset.getText().toString(), editTextResetConfrim.getText().toString());
                            observeResetSuccessViewModel(vmChangePassword, dialogReset, progressBar);

                        }
                    });
                    dialogReset.show();
                    // The code dialog closes only after the new dialog is shown.
                    dialogResetCode.dismiss();


                    linearLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialogReset.dismiss();
                        }
                    });
                }

            }
        });
    }

    private void observeResetSuccessViewModel(ForgetPasswordViewModel vmChangePassword, final Dialog dialogReset, ProgressBar progressBar) {
        vmChangePassword.resetPasswordRestCodeObservable().observe(this, new Observer<NcellPhoneNumberResponse>() {
            @Override
            public void onChanged(@Nullable NcellPhoneNumberResponse ncellPhoneNumberResponse) {

                // Hides loginProgress on the activity; the passed progressBar is not touched here.
                loginProgress.setVisibility(View.INVISIBLE);
                // Success shows on the activity and closes the reset dialog; failure keeps the
                // dialog open with the error shown inside it.
                if (ncellPhoneNumberResponse.getResponseCode().equalsIgnoreCase("200")){
                    Snackbar.make(findViewById(android.R.id.content),""+ncellPhoneNumberResponse.getSuccess(),Snackbar.LENGTH_LONG).show();
                    dialogReset.dismiss();
                }else
                {
                    Snackbar.make(dialogReset.findViewById(android.R.id.content),""+ncellPhoneNumberResponse.getError(),Snackbar.LENGTH_LONG).show();


                }
            }
        });

    }

}
