/*
 * Shows the signed-in user's profile and lets the user edit name and phone, or change the
 * password, through two full-screen dialogs. onCreate loads the stored user, builds the bearer
 * token and fills the read-only views. It then hides or wires the edit and password entries
 * according to the login type. Each dialog checks its fields locally, then hands the values to a
 * presenter while a progress bar shows, and the presenter answers through the four view callbacks.
 * On success the new profile or token is written to Realm, and a password change restarts the app
 * at the splash screen.
 */
package com.caltelix.nettv.nettvapp.ott.settings.account;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caltelix.nettv.nettvapp.R;
import com.caltelix.nettv.nettvapp.ott.entity.ChangePassword;
import com.caltelix.nettv.nettvapp.ott.entity.User;
import com.caltelix.nettv.nettvapp.ott.entity.UserSuccess;
import com.caltelix.nettv.nettvapp.ott.realmoperations.RealmRead;
import com.caltelix.nettv.nettvapp.ott.settings.account.change_password.ChangePwdAPIInterface;
import com.caltelix.nettv.nettvapp.ott.settings.account.change_password.ChangePwdPresImpl;
import com.caltelix.nettv.nettvapp.ott.splash.SplashScreenActivity;
import com.caltelix.nettv.nettvapp.ott.utils.LinkConfig;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import io.realm.Realm;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

/**
 * Serves as the view for both the profile-update presenter and the password-change presenter; each
 * reports back through its own pair of callbacks below.
 */
public class UserInfoActivity extends AppCompatActivity implements UserInfoAPIInterface.UserInfoView,
                                                                   ChangePwdAPIInterface.ChangePwdView {
    /**
     * Opened when the activity object is constructed and closed in onDestroy; onCreate reads the
     * user through it.
     */
    Realm realm = Realm.getDefaultInstance();

    @BindView(R.id.profile_image)
    CircleImageView profileImage;
    @BindView(R.id.user_info_back)
    ImageView backImage;
    @BindView(R.id.txt_full_name)
    TextView fullName;
    @BindView(R.id.edt_email)
    TextView emailId;
    @BindView(R.id.edt_phone)
    TextView phoneNo;
    @BindView(R.id.user_name)
    TextView user_name;
    @BindView(R.id.linearLayoutEditProfile)
    LinearLayout linearLayoutEdit;
    @BindView(R.id.linearLayoutChangePassword)
    LinearLayout linearLayoutChangePsd;
    /**
     * Both dialogs are rebuilt on every tap of their entry, and the handlers and callbacks below
     * read whichever one is current.
     */
    Dialog dialog;
    Dialog dialog_password;
    @BindView(R.id.progress_user_info)
    ProgressBar progressBar;
    User user;
    int id;


    /**
     * Assigned when the edit dialog opens and read again in onFinishedGettingUserUpdatedData,
     * which relies on the dialog having been opened first; opening it is the only path that sends
     * the update request.
     */
    EditText edit_dfnames;
    EditText edit_dlnames;
    EditText edit_dphones;
    UserInfoPresImpl userUpdatedPresenter;
    ChangePwdPresImpl changePwdPres;
    /**
     * Static, so every instance of this screen shares it, and it holds the token of whichever
     * instance ran onCreate last; both requests send it as the Authorization header.
     */
    static String AUTHORIZATION;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_info);

        ButterKnife.bind(this);
        user = RealmRead.findUser(realm);
        id = user.getUserId();
        // For a stored token abc the header value becomes "Bearer abc".
        AUTHORIZATION = "Bearer " + user.getToken();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        // Status and navigation bar colours can only be set from API 21 on, hence both version
        // checks.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window paramWindow = this.getWindow();
            paramWindow.setStatusBarColor(ContextCompat.getColor(this,
                    R.color.settings_toolbaar));
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window paramWindow = this.getWindow();
            paramWindow.setNavigationBarColor(ContextCompat.getColor(this,
                    R.color.settings_toolbaar));
        }


        userUpdatedPresenter = new UserInfoPresImpl(this);
        changePwdPres = new ChangePwdPresImpl(this);

        // The profile views are display only; changes go through the edit dialog.
        fullName.setEnabled(false);
        emailId.setEnabled(false);
        phoneNo.setEnabled(false);

        Timber.d("USer Data "+user.getFirstName()+" "+ user.getLastName()+ "email"+user.getUserEmail()+user.getTelephone());

        // An exception while filling the text views is printed and onCreate carries on with the
        // avatar and the entries.
        try {

            emailId.setText(user.getUserEmail());
            phoneNo.setText(user.getTelephone());
            // With a null last name the header shows only the first name, for example "Ram" rather
            // than "Ram null".
            if(user.getLastName() != null){
                user_name.setText(user.getFirstName() + " " + user.getLastName());
            }
            else {
                user_name.setText(user.getFirstName());
            }
            fullName.setText(user.getFirstName() + " " + user.getLastName());
        }

        catch(Exception e){
            e.printStackTrace();
        }

        // An empty avatar URL leaves the layout's default image. Otherwise Picasso first tries its
        // local cache only, so a cached avatar shows without a network request.
        if(!user.getAvatar().equalsIgnoreCase("")){
            Picasso.with(this).load(user.getAvatar())
                    .placeholder(R.drawable.placeholder_profile)
                    .networkPolicy(NetworkPolicy.OFFLINE)
                    .into(profileImage, new com.squareup.picasso.Callback() {
                        @Override
                        public void onSuccess() {

                        }

                        @Override
                        public void onError() {
                            // Not in the offline cache; load it from the network
                            Picasso.with(UserInfoActivity.this).load(user.getAvatar())
                                    .placeholder(R.drawable.placeholder_profile)
                                    .into(profileImage);
                        }
                    });
        }


        backImage.setClickable(true);
        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // ISP logins get no edit entry and no click handler; every other type can open the edit
        // dialog.
        if(user.getUserType().equalsIgnoreCase(LinkConfig.LOGIN_ISP)){
            linearLayoutEdit.setVisibility(View.GONE);
        }
        else {
            linearLayoutEdit.setVisibility(View.VISIBLE);
            linearLayoutEdit.setClickable(true);
            linearLayoutEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // A fresh dialog on each tap, prefilled with the stored values so the user
                    // edits the current profile.
                    dialog = new Dialog(UserInfoActivity.this);
                    dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                            WindowManager.LayoutParams.MATCH_PARENT);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.dialogue_layout);
                    dialog.setTitle("Please enter your detail");
                    dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

                    edit_dfnames = dialog.findViewById(R.id.edit_dfname);

                    edit_dfnames.setText(user.getFirstName());

                    edit_dlnames = dialog.findViewById(R.id.edit_dlname);
                    edit_dlnames.setText(user.getLastName());

                    edit_dphones = dialog.findViewById(R.id.edit_dphone);
                    edit_dphones.setText(user.getTelephone());

                    Button dialogButtonSend = dialog.findViewById(R.id.dbtn_send);


                    ImageView cancel = dialog.findViewById(R.id.cancel_action_edit);
                    dialog.show();

                    // Cancel only closes the dialog; nothing is sent and the stored user is
                    // unchanged.
                    cancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
                            dialog.dismiss();
                        }
                    });

                    dialogButtonSend.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String editDfnames = edit_dfnames.getText().toString();
                            String editDlnames = edit_dlnames.getText().toString();
                            String editDphones = edit_dphones.getText().toString();
                            // Every check runs, so all invalid fields show their error at once
                            // rather than one per tap.
                            boolean cancel=false;
                            View focusView = null;


                            if (TextUtils.isEmpty(editDfnames)) {
                                edit_dfnames.setError(getString(R.string.error_field_required));
                                focusView = edit_dfnames;
                                cancel = true;
                            }


                            if (TextUtils.isEmpty(editDlnames)) {
                                edit_dlnames.setError(getString(R.string.error_field_required));
                                focusView = edit_dlnames;
                                cancel = true;
                            }


                            // The phone must be exactly 10 characters: 9812345678 passes, while
                            // 981234567 fails with the length error.
                            if (TextUtils.isEmpty(editDphones)) {
                                edit_dphones.setError(getString(R.string.error_field_required));
                                focusView = edit_dphones;
                                cancel = true;
                            } else if (!isPhoneValid(editDphones)) {
                                edit_dphones.setError("Phone number length must be of 10 characters.");
                                focusView = edit_dphones;
                                cancel = true;
                            }


                            if (cancel) {
                                // There was an error; focus the last field with an error.
                                focusView.requestFocus();
                            } else {
                                // Show a progress spinner and send the profile update.
                                    dialog.dismiss();
                                    progressBar.setVisibility(View.VISIBLE);
                                    // The values are read again from the fields; they match the
                                    // strings just checked, because no user input can happen in
                                    // between.
                                    userUpdatedPresenter.getUserUpdateData(AUTHORIZATION,
                                            edit_dfnames.getText().toString(),
                                            edit_dlnames.getText().toString(),
                                            edit_dphones.getText().toString());
                                // Hides the keyboard that may still be attached to the dismissed
                                // dialog's fields.
                                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                                imm.hideSoftInputFromWindow(edit_dfnames.getWindowToken(), 0);

                                }
                            // Runs on both paths, so the keyboard also stays hidden while the
                            // dialog remains open with errors.
                            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
                        }

                    });
                }


            });
        }

        // For the four login types listed the password entry is hidden; every other type can open
        // the password dialog.
        if(user.getUserType().equalsIgnoreCase(LinkConfig.LOGIN_FACEBOOK) ||
                user.getUserType().equalsIgnoreCase(LinkConfig.LOGIN_NCELL) ||
                user.getUserType().equalsIgnoreCase(LinkConfig.LOGIN_SMARTCELL)||
                user.getUserType().equalsIgnoreCase(LinkConfig.LOGIN_ISP)
                        ){
            linearLayoutChangePsd.setVisibility(View.GONE);
        }
        else{
            linearLayoutChangePsd.setVisibility(View.VISIBLE);
            linearLayoutChangePsd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Built the same way as the edit dialog, but its fields start empty.
                    dialog_password = new Dialog(UserInfoActivity.this);
                    dialog_password.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                            WindowManager.LayoutParams.MATCH_PARENT);
                    dialog_password.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog_password.setContentView(R.layout.dialogue_changepassword);
                    dialog_password.setTitle("Please enter your password");
                    dialog_password.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

                    edit_oldpsd = dialog_password.findViewById(R.id.edit_opsd);
                    edit_newpsd = dialog_password.findViewById(R.id.edit_npsd);
                    edit_confirmpsd = dialog_password.findViewById(R.id.edit_cnpsd);
                    Button dialogButtonSend = dialog_password.findViewById(R.id.dbtn_send_change);
                    ImageView cancel = dialog_password.findViewById(R.id.cancel_action_change);
                    dialog_password.show();

                    cancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog_password.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
                            dialog_password.dismiss();
                        }
                    });

                    dialogButtonSend.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String oldPsd = edit_oldpsd.getText().toString();
                            String newPsd = edit_newpsd.getText().toString();
                            String confirmPsd = edit_confirmpsd.getText().toString();
                            boolean cancel=false;
                            View focusView = null;


                            if (TextUtils.isEmpty(oldPsd)) {
                                edit_oldpsd.setError(getString(R.string.error_field_required));
                                focusView = edit_oldpsd;
                                cancel = true;
                            }


                            // The new password needs at least 6 characters: abcdef passes, abcde
                            // fails.
                            if (TextUtils.isEmpty(newPsd)) {
                                edit_newpsd.setError(getString(R.string.error_field_required));
                                focusView = edit_newpsd;
                                cancel = true;
                            }else if (!isPasswordValid(newPsd)) {
                                edit_newpsd.setError("Password length must be greater than 6 characters.");
                                focusView = edit_newpsd;
                                cancel = true;
                            }


                            // The confirmation is checked for emptiness, then length, then
                            // equality with the new password, and only the first of these that
                            // fails sets its error.
                            if (TextUtils.isEmpty(confirmPsd)) {
                                edit_confirmpsd.setError(getString(R.string.error_field_required));
                                focusView = edit_confirmpsd;
                                cancel = true;
                            } else if (!isPasswordValid(confirmPsd)) {
                                edit_confirmpsd.setError("Password length must be greater than 6 characters.");
                                focusView = edit_confirmpsd;
                                cancel = true;
                            }

                            else if(!confirmPsd.equals(newPsd)){
                                edit_confirmpsd.setError("Passwords doesn't match.");
                                focusView = edit_confirmpsd;
                                cancel = true;
                            }


                            if (cancel) {
                                // There was an error; focus the last field with an error.
                                focusView.requestFocus();
                            } else {
                                // Show a progress spinner and send the password change.
                                    dialog_password.dismiss();
                                    progressBar.setVisibility(View.VISIBLE);
                                    // All three values are sent, the confirmation included, even
                                    // though equality was already checked here.
                                    changePwdPres.setPasswordData(AUTHORIZATION,
                                            edit_oldpsd.getText().toString(),
                                            edit_newpsd.getText().toString(),
                                            edit_confirmpsd.getText().toString());
                                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                                imm.hideSoftInputFromWindow(edit_confirmpsd.getWindowToken(), 0);

                                }
                            dialog_password.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
                        }

                    });
                }
            });
        }



    }

    /**
     * Updates the on-screen text and the stored user from the edit dialog's fields rather than
     * from the response; only the response message is used, for the snackbar.
     */
    @Override
    public void onFinishedGettingUserUpdatedData(UserSuccess userSuccess) {
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        progressBar.setVisibility(View.GONE);
        Snackbar.make(findViewById(android.R.id.content), userSuccess.getMessage(),Snackbar.LENGTH_SHORT).show();
        runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                // The screen may have been left and its Realm closed while the request ran, so the
                // edit is stored through an instance of its own.
                final Realm store = Realm.getDefaultInstance();
                // The user is fetched again through this instance, because Realm objects are used
                // through the instance they were read from.
                final User target = RealmRead.findUser(store);
                store.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {

                        user_name.setText(edit_dfnames.getText()+" "+edit_dlnames.getText());
                        phoneNo.setText(edit_dphones.getText());
                        fullName.setText(edit_dfnames.getText()+" "+edit_dlnames.getText());

                        target.setFirstName(edit_dfnames.getText().toString());
                        target.setLastName(edit_dlnames.getText().toString());
                        target.setTelephone(edit_dphones.getText().toString());
                        // Writes the changed user; the EventBus post then hands the same object to
                        // any subscriber for User, so other screens can show the new name and
                        // phone.
                        realm.insertOrUpdate(target);
                        EventBus.getDefault().post(target);

                    }
                });
                // Closed only once the transaction has finished, so the write is complete before
                // the instance is released.
                store.close();
            }
        });

    }

    @Override
    public void onErrorGettingUserUpdatedData(String message) {
        // Hides the progress bar and shows the message; the edit dialog was already dismissed, so
        // a retry means opening it again.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        progressBar.setVisibility(View.GONE);
        Snackbar.make(findViewById(android.R.id.content), message,Snackbar.LENGTH_SHORT).show();
    }

    /**
     * Replaces the stored token with the one returned in the response, then relaunches at the
     * splash screen and finishes this screen.
     */
    @Override
    public void onFinishedGettingChangeData(final ChangePassword changePassword) {
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        progressBar.setVisibility(View.GONE);
        Toast.makeText(this, changePassword.getMessage()+" Please wait we are refreshing.....",
                Toast.LENGTH_SHORT).show();
        // The new token must be stored even when the screen was left while the request ran, so
        // it is stored through an instance of its own.
        final Realm store = Realm.getDefaultInstance();
        final User target = RealmRead.findUser(store);
        store.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                target.setToken(changePassword.getToken());

                realm.insertOrUpdate(target);

            }
        });
        store.close();
        // NEW_TASK together with CLEAR_TOP starts the splash screen and closes any activities
        // above an existing instance of it in the task.
        Intent intent = new Intent(this,SplashScreenActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    public void onErrorGettingChangeData(String message) {
        // The password dialog is already dismissed, so after an error the user must reopen it to
        // try again.
        progressBar.setVisibility(View.GONE);
        Snackbar.make(findViewById(android.R.id.content), message,Snackbar.LENGTH_SHORT).show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes only the instance opened with the activity; the callbacks above close their own
        // instances themselves.
        realm.close();
    }

    /**
     * Assigned each time the password dialog is built, and read only by its send handler.
     */
    EditText edit_newpsd;
    EditText edit_oldpsd;
    EditText edit_confirmpsd;
    /**
     * Counts characters, not digits, so any 10-character string passes.
     */
    private boolean isPhoneValid(String phone) {
        return phone.length() == 10;
    }

    /**
     * Length 6 or more is valid, so a 6-character password passes.
     */
    private boolean isPasswordValid(String password) {
        return password.length() >= 6;
    }


}
