/*
 * Shows the registration form and checks it with Saripaar annotations on the bound fields. A
 * register click hides the keyboard and runs the validator, which calls back onValidationSucceeded
 * or onValidationFailed. On success, the full name is split into first and last name and all
 * fields go to the presenter while a progress bar shows and the button is disabled. The presenter
 * later calls onFinishedGettingRegisterData, which opens a dialog leading to the login screen, or
 * onErrorGettingRegisterData, which shows a snackbar and re-enables the button.
 */
package com.caltelix.nettv.nettvapp.ott.register;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.Checked;
import com.mobsandgeeks.saripaar.annotation.ConfirmPassword;
import com.mobsandgeeks.saripaar.annotation.Email;
import com.mobsandgeeks.saripaar.annotation.Length;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.mobsandgeeks.saripaar.annotation.Password;
import com.caltelix.nettv.nettvapp.R;
import com.caltelix.nettv.nettvapp.ott.entity.SignUp;
import com.caltelix.nettv.nettvapp.ott.login.normal.NormalLoginActivity;
import com.caltelix.nettv.nettvapp.ott.settings.WebViewAcitivity;
import com.caltelix.nettv.nettvapp.ott.utils.PrefixEditText;

import java.util.List;

import timber.log.Timber;

public class SignUpActivity extends AppCompatActivity implements Validator.ValidationListener, SignUpAPIInterface.SignUpView {

    /**
     * Created with this activity as its target, so validate() reads the annotated view fields.
     * Those fields are only filled after ButterKnife.bind in onCreate.
     */
    private Validator validator;

    @Email
    @NotEmpty
    @BindView(R.id.email)
    EditText emailAdd;

    @NotEmpty
    @BindView(R.id.fullName)
    EditText fullName;

    @Password(min = 6, message = "Passwords length must be greater than 6.")
    @NotEmpty
    @BindView(R.id.password)
    EditText password;

    @ConfirmPassword
    @NotEmpty
    @BindView(R.id.retypePassword)
    EditText retype_password;


    @BindView(R.id.register_Button)
    Button registerBtn;

    @BindView(R.id.sign_in)
    TextView cancelBtn;
    SignUpPresImpl signUpPres;

    /**
     * Requires the field's text to be exactly 10 characters long, for example "9876543210" passes
     * while "987654321" fails.
     */
    @Length(min = 10, max = 10, message = "Phone number length must be of 10 characters.")
    @NotEmpty
    @BindView(R.id.phone_nos)
    PrefixEditText phoneNo;

    @BindView(R.id.registerProgress)
    ProgressBar registerProgress;

    @BindView(R.id.registration)
    LinearLayout registrationLayout;

    /**
     * Validation fails until this box is ticked. Because a CheckBox is not an EditText, its error
     * appears as a snackbar in onValidationFailed.
     */
    @Checked(message = "You must Agree Terms")
    @BindView(R.id.checkbox_terms)
    CheckBox checkBox;

    @BindView(R.id.ham_menu)
    ImageView ham_menu;

    @BindView(R.id.textTerms)
    TextView textTerms;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_up_form);
        // Fills every @BindView field from the layout just set. Any field use, including the
        // validator, depends on this running first.
        ButterKnife.bind(this);

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        validator = new Validator(this);
        validator.setValidationListener(this);

        // The presenter receives this activity as its view and builds its own data model, so
        // results come back through the SignUpView methods below.
        signUpPres = new SignUpPresImpl(this);

        fullName.setSelected(true);
        emailAdd.setSelected(true);
        phoneNo.setSelected(true);
        password.setSelected(true);
        retype_password.setSelected(true);


        registerBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((InputMethodManager) SignUpActivity.this.getSystemService(Activity.INPUT_METHOD_SERVICE))
                        .hideSoftInputFromWindow(retype_password.getWindowToken(), 0);
                validator.validate();
            }
        });


        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent goto_sign_in_form = new Intent(SignUpActivity.this, NormalLoginActivity.class);

                startActivity(goto_sign_in_form);
                // Finishing removes the form from the back stack, so pressing back on the login
                // screen does not return here.
                finish();


            }
        });

        ham_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // The terms string resource holds HTML markup, which is rendered as styled text rather
        // than shown raw.
        textTerms.setText(Html.fromHtml(getResources().getString(R.string.terms)));

        textTerms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent gototerms = new Intent(SignUpActivity.this, WebViewAcitivity.class);
                gototerms.putExtra("url", "http://streaming-app.example/terms-and-conditions");
                startActivity(gototerms);
            }
        });
    }

    public void onCheckboxClicked(View view) {
        ((CheckBox) view).isChecked();
        view.getId();
    }


    @Override
    public void onFinishedGettingRegisterData(SignUp signUpData) {
        // Success path. It hides the progress and restores the layout's clickability, but leaves
        // the register button disabled because the dialog below leads away from this screen.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        registerProgress.setVisibility(View.GONE);
        registrationLayout.setClickable(true);
        final Dialog dialog = new Dialog(SignUpActivity.this, R.style.AppTheme_WithActionBar);
        dialog.setContentView(R.layout.sucess_email);
        // Not cancellable, so the OK button is the only way out of the dialog.
        dialog.setCancelable(false);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
        // Looked up on the dialog, not the activity, since these views live in the dialog's own
        // layout.
        Button ok =  dialog.findViewById(R.id.btn_ok_reg);
        TextView textView= dialog.findViewById(R.id.txt_message_reg);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                Intent gotomainpage = new Intent(SignUpActivity.this, NormalLoginActivity.class);
                startActivity(gotomainpage);
                finish();
            }
        });

    }

    @Override
    public void onErrorGettingRegisterData(String msg) {
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        registerProgress.setVisibility(View.GONE);
        registrationLayout.setClickable(true);
        // Undoes the disable from onValidationSucceeded, so the user can submit again after an
        // error.
        registerBtn.setEnabled(true);
        Snackbar snackbar = Snackbar
                .make(findViewById(android.R.id.content), msg, Snackbar.LENGTH_SHORT);
        snackbar.show();
    }

    @Override
    public void onValidationSucceeded() {
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        registerProgress.setVisibility(View.VISIBLE);
        // Disabling the button and layout during the request keeps a second tap from sending a
        // duplicate registration.
        registrationLayout.setClickable(false);
        registerBtn.setEnabled(false);

        String name = fullName.getText().toString();
        // Splits at the first space. The first word becomes the first name and the rest the last
        // name. For example, "Jo Ann Lee" sends first "Jo" and last "Ann Lee".
        String[] fullname = name.split(" ", 2);
        // Logs only the number of name parts, 1 or 2.
        Timber.e("Fullname: " + String.valueOf(fullname.length));

        // A single word such as "Jo" gives one part, so the else branch sends it as the first name
        // with an empty last name. A trailing space, as in "Jo ", gives ["Jo", ""] and takes this
        // branch with an empty last name.
        if (fullname.length> 1) {
            if (fullname[1] != null) {
                signUpPres.getSignUpData(fullname[0].toString(), fullname[1].toString(), emailAdd.getText().toString(),
                        phoneNo.getText().toString(), password.getText().toString(),
                        retype_password.getText().toString());
            }
        } else {
            signUpPres.getSignUpData(fullName.getText().toString(), "", emailAdd.getText().toString(),
                    phoneNo.getText().toString(), password.getText().toString(),
                    retype_password.getText().toString());
        }


    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        // Each failed rule is shown on its own view. Text fields get an inline error, and every
        // other view, here the terms checkbox, gets a snackbar.
        for (ValidationError error : errors) {
            View view = error.getView();
            String message = error.getCollatedErrorMessage(this);
            // Display error messages
            if (view instanceof EditText) {
                ((EditText) view).setError(message);
            } else {
                Snackbar
                        .make(findViewById(android.R.id.content), message, Snackbar.LENGTH_SHORT)
                        .show();
            }

        }
    }


}
