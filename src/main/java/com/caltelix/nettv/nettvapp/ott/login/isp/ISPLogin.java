/*
 * Login screen for internet service provider accounts. It reads the provider's display name and
 * group id from the launching intent and validates that username and password are non-empty. It
 * then sends them to the Barahi presenter when the group id is "5", and to the ISP presenter
 * otherwise. On success, the returned user is saved to Realm as a logged-in ISP user, and
 * redirectAfterLogin uses the stored login flag to decide whether to open MainActivity. On
 * failure, a Snackbar shows the message. The activity's Realm lives from onCreate until onDestroy.
 */
package com.caltelix.nettv.nettvapp.ott.login.isp;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.firebase.iid.FirebaseInstanceId;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.caltelix.nettv.nettvapp.MainActivity;
import com.caltelix.nettv.nettvapp.R;
import com.caltelix.nettv.nettvapp.ott.entity.User;
import com.caltelix.nettv.nettvapp.ott.login.LoginAPIInterface;
import com.caltelix.nettv.nettvapp.ott.login.LoginActivity;
import com.caltelix.nettv.nettvapp.ott.login.barahi.BarahiPresImpl;
import com.caltelix.nettv.nettvapp.ott.realmoperations.RealmCreateOrUpdate;
import com.caltelix.nettv.nettvapp.ott.realmoperations.RealmRead;
import com.caltelix.nettv.nettvapp.ott.utils.LinkConfig;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.List;

import timber.log.Timber;

public class ISPLogin extends AppCompatActivity implements Validator.ValidationListener,
        LoginAPIInterface.BarahiView, LoginAPIInterface.ISPloginView {
    /**
     * Opened in onCreate and closed in onDestroy; both success callbacks return early once it is
     * closed.
     */
    Realm realm;
    Validator validator;
    ISPPresImpl ispPres;
    BarahiPresImpl barahiPres;
    @BindView(R.id.isp_slogon)
    TextView sologonISP;
    /**
     * Read once in onCreate from FirebaseInstanceId, and can be null if no token has been issued
     * yet.
     */
    String firebaseToken;
    @BindView(R.id.isp_edit_userName)
    @NotEmpty
    EditText user_name;
    @BindView(R.id.isp_edit__login_password)
    @NotEmpty
    EditText password;
    @BindView(R.id.login_isp_btn)
    Button isp_send_button;
    @BindView(R.id.isp_login_progress)
    ProgressBar progressBarISP;
    @BindView(R.id.back_image)
    ImageView backImage;
    /**
     * id and AUTHORIZATION are filled only when a stored user is already logged in at creation.
     */
    int id;
    String AUTHORIZATION;
    String group_id;
    boolean isLoggedIn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_isplogin);
        ButterKnife.bind(this);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        realm = Realm.getDefaultInstance();

        // The loop keeps the flag of the last row, so for rows whose flags are [true, false],
        // isLoggedIn ends up false.
        RealmResults<User> user = RealmRead.isLoggedIn(realm);
        isLoggedIn = false;
        if (user.size() > 0) {
            for (int i = 0; i < user.size(); i++) {
                isLoggedIn = user.get(i).isLoggedin();
            }
        }
        if (isLoggedIn) {
            User u = RealmRead.findUser(realm);
            id = u.getUserId();
            AUTHORIZATION = "Bearer " + u.getToken();
        }

        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // The launching intent must carry extras containing "isp" and "group_id"; the isp value
        // prefixes the field hints, so "X" gives "X Username" and "X Password".
        Bundle b = getIntent().getExtras();
        String isp_selected = b.getString("isp");
        group_id = b.getString("group_id");

        user_name.setHint(isp_selected + " Username");
        password.setHint(isp_selected + " Password");

        firebaseToken = FirebaseInstanceId.getInstance().getToken();

        ispPres = new ISPPresImpl(this);
        barahiPres = new BarahiPresImpl(this);

        validator = new Validator(this);
        validator.setValidationListener(this);

        // Hides the keyboard and shows the progress bar before validating; validate() then calls
        // onValidationSucceeded or onValidationFailed, and the failure path hides the bar again.
        isp_send_button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(user_name.getWindowToken(), 0);
                    progressBarISP.setVisibility(View.VISIBLE);
                    validator.validate();
                }
            });
    }

    /**
     * Reads the login flags back from Realm. If rows exist and the last one is logged in, it opens
     * MainActivity at position 0 in a new, cleared task. If rows exist but the last one is not
     * logged in, it does nothing. If no rows exist, it returns to LoginActivity.
     */
    private void redirectAfterLogin(){

        RealmResults<User> user = RealmRead.isLoggedIn(realm);

        Boolean isLoggedIn = false;
        if (user.size() > 0){
            for (int i=0; i<user.size(); i++){
                isLoggedIn = user.get(i).isLoggedin();
            }
            if (isLoggedIn){
                Intent intent = new Intent(ISPLogin.this, MainActivity.class);
                intent.putExtra("position", 0);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK |
                        Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                finish();
            }
        }
        else {
            // Reached only when RealmRead.isLoggedIn returned no rows at all.
            Intent intent = new Intent(ISPLogin.this, LoginActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

            startActivity(intent);
            finish();
        }
    }


    @Override
    public void onValidationSucceeded() {
        // For group "5", the trimmed username and password go to the Barahi presenter. For any
        // other group, the untrimmed values go to the ISP presenter, together with the device
        // model, OS release and "android".
        if (group_id.equals("5")){
            barahiPres.getBarahiData(user_name.getText().toString().trim(), password.getText().toString().trim()
                    , firebaseToken);
        }
        else {
            // Concatenating with "" turns a null field into the text "null" rather than passing
            // null.
            String deviceModel = Build.MODEL+"";
            String osVersion = Build.VERSION.RELEASE + "";

            ispPres.setISPData(user_name.getText().toString(), password.getText().toString(), firebaseToken,
                    group_id,deviceModel, osVersion, "android");
        }
    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        progressBarISP.setVisibility(View.GONE);
        // Each failed field is handled separately: an EditText gets an inline error, and any other
        // view produces a Snackbar.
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
    protected void onDestroy() {
        super.onDestroy();
        // Closing here is what makes the isClosed checks in the callbacks skip replies that arrive
        // after the activity is destroyed.
        realm.close();
    }

    @Override
    public void onFinishGettingISPData(User data) {
        // A reply that arrives after onDestroy is ignored, so Realm and the window are not
        // touched.
        if (realm.isClosed()) return;

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        data.setLoggedin(true);
        data.setUserType(LinkConfig.LOGIN_ISP);

        RealmCreateOrUpdate.addUserInfo(data, realm);

        // Must follow addUserInfo, because redirectAfterLogin reads the login flag back from
        // Realm.
        redirectAfterLogin();

        // Runs after redirectAfterLogin, which may already have called finish().
        progressBarISP.setVisibility(View.INVISIBLE);

        Timber.d("firebase " + data.getFirstName());


    }

    @Override
    public void onErrorGettingISPData(String errorMessage) {
        // No Realm access happens here, so there is no closed-Realm check before updating the UI.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        progressBarISP.setVisibility(View.INVISIBLE);
        Snackbar.make(findViewById(android.R.id.content), errorMessage, Snackbar.LENGTH_SHORT).show();

    }

    @Override
    public void onFinishedGettingBarahiData(User data) {
        if (realm.isClosed()) return;

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        data.setLoggedin(true);
        // Barahi users are stored with the ISP login type, the same as other ISP logins.
        data.setUserType(LinkConfig.LOGIN_ISP);

        RealmCreateOrUpdate.addUserInfo(data, realm);

        redirectAfterLogin();

        progressBarISP.setVisibility(View.INVISIBLE);

        Timber.d("firebase " + data.getFirstName());
    }

    @Override
    public void onErrorGettingBarahiData(String errorMessage) {

        // Mirrors onErrorGettingISPData: it hides the keyboard state and the progress bar, then
        // shows the message.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        progressBarISP.setVisibility(View.INVISIBLE);
        Snackbar.make(findViewById(android.R.id.content), errorMessage, Snackbar.LENGTH_SHORT).show();
    }
}
