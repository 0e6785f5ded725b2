/*
 * Runs the login screen and sends the user into the app through one of several routes. The routes
 * are guest skip, separate sign-in and sign-up screens, an ISP picker sheet, Facebook, and two
 * phone-number flows driven by ncellPres and smartcellPres. Facebook login goes from LoginManager
 * to mCallBack, then a Graph "me" request, then facebookPres, whose result comes back to
 * onFinishedGettingFacebookData. Each presenter and OTP success path sets the logged-in flag and
 * user type, saves the user through RealmCreateOrUpdate.addUserInfo into the realm held from
 * onCreate to onDestroy, and calls redirectAfterLogin. MTextWatcher moves focus along a row of
 * one-character input fields.
 */
package com.caltelix.nettv.nettvapp.ott.login;

import android.app.Dialog;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialog;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.AccessToken;
import com.facebook.AccessTokenTracker;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.Profile;
import com.facebook.ProfileTracker;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.firebase.iid.FirebaseInstanceId;
import com.caltelix.nettv.nettvapp.MainActivity;
import com.caltelix.nettv.nettvapp.MainApplication;
import com.caltelix.nettv.nettvapp.R;
import com.caltelix.nettv.nettvapp.common.ShowAlertDialogForLogin;
import com.caltelix.nettv.nettvapp.ott.entity.User;
import com.caltelix.nettv.nettvapp.ott.entity.ncell.NcellOTP;
import com.caltelix.nettv.nettvapp.ott.entity.ncell.NcellPhoneNumber;
import com.caltelix.nettv.nettvapp.ott.entity.ncell.NcellPhoneNumberResponse;
import com.caltelix.nettv.nettvapp.ott.entity.smartcell.SmartCellOTP;
import com.caltelix.nettv.nettvapp.ott.entity.smartcell.SmartCellPhoneNumber;
import com.caltelix.nettv.nettvapp.ott.entity.smartcell.SmartCellPhoneNumberResponse;
import com.caltelix.nettv.nettvapp.ott.login.facebook.FacebookPresImpl;
import com.caltelix.nettv.nettvapp.ott.login.isp.ISPLogin;
import com.caltelix.nettv.nettvapp.ott.login.ncell.NcellPresImpl;
import com.caltelix.nettv.nettvapp.ott.login.normal.NormalLoginActivity;
import com.caltelix.nettv.nettvapp.ott.login.smartcell.SmartcellPresImpl;
import com.caltelix.nettv.nettvapp.ott.ncell.ncelllogin.NcellDialog;
import com.caltelix.nettv.nettvapp.ott.ncell.ncelllogin.NcellIOTPViewModel;
import com.caltelix.nettv.nettvapp.ott.ncell.ncelllogin.NcellLoginWithNumberViewModel;
import com.caltelix.nettv.nettvapp.ott.realmoperations.RealmCreateOrUpdate;
import com.caltelix.nettv.nettvapp.ott.register.SignUpActivity;
import com.caltelix.nettv.nettvapp.ott.settings.WebViewAcitivity;
import com.caltelix.nettv.nettvapp.ott.smartcell.SmartCellDialog;
import com.caltelix.nettv.nettvapp.ott.smartcell.SmartCellLoginWithNumberViewModel;
import com.caltelix.nettv.nettvapp.ott.smartcell.SmartCellOTPViewModel;
import com.caltelix.nettv.nettvapp.ott.splash.SplashScreenActivity;
import com.caltelix.nettv.nettvapp.ott.utils.LinkConfig;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONObject;

import timber.log.Timber;

/**
 * Acts as the view for three presenters and as the listener for both dialog types, so every
 * network result comes back through one of these overridden methods on this activity.
 */
public class LoginActivity extends AppCompatActivity implements LoginAPIInterface.FacebookLoginView, LoginAPIInterface.NcellView, LoginAPIInterface.SmartcellView, NcellDialog.NcellOtpConfirmListener, NcellDialog.NcellPhoneNumberConfirmListener, SmartCellDialog.OtpConfirmListener, SmartCellDialog.PhoneNumberConfirmListener {



    /**
     * Static so any screen can show the shared login prompt dialog without holding a LoginActivity
     * instance; it only delegates to ShowAlertDialogForLogin.
     */
    public static void redirectLoginDirect(Context context){
        ShowAlertDialogForLogin.showAlertDailog(context);
    }

    /**
     * Created in onCreate and fed by onActivityResult, which lets the Facebook login result reach
     * mCallBack after performFacebookLogin registers it.
     */
    private CallbackManager mCallbackManager;


    @BindView(R.id.sign_up_btn)
    TextView signUpBtn;

    @BindView(R.id.sign_in_txt)
    TextView sign_in_txt;

    @BindView(R.id.login_terms)
    TextView login_terms;

    @BindView(R.id.login_privacy)
    TextView login_privacy;

    @BindView(R.id.skip_login)
    TextView skip_login;

    @BindView(R.id.login_facebook)
    ImageView fbLoginBtn;

    @BindView(R.id.login_ncell)
    ImageView loginNcellBtn;

    @BindView(R.id.login_smartcell)
    ImageView loginSmartcellBtn;

    @BindView(R.id.progress_login)
    ProgressBar progressBar_login;

    @BindView(R.id.login_isp)
    TextView loginWithISp;

    /**
     * Opened in onCreate and closed in onDestroy; the presenter result methods check isClosed
     * first, so a result arriving after the activity is gone writes nothing.
     */
    Realm realm;
    MainApplication mainApplication;
    int keyCount;


    /**
     * Each presenter is built with this activity as its view and reports back through the matching
     * onFinishedGetting...Data or onErrorGetting...Data method.
     */
    FacebookPresImpl facebookPres;
    NcellPresImpl ncellPres;
    SmartcellPresImpl smartcellPres;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_new);
        // From API 21 the layout draws behind a transparent status bar; older versions keep the
        // default window.
        if (Build.VERSION.SDK_INT >= 21) {
            this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            this.getWindow().setStatusBarColor(Color.TRANSPARENT);
        }

        // Keeps the soft keyboard closed when the screen opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        // Must follow setContentView and come before any listener below, because every @BindView
        // field is null until this call fills it.
        ButterKnife.bind(this);
        realm = Realm.getDefaultInstance();
        mainApplication = (MainApplication) getApplicationContext();

        // Both checks are needed: a launch with no extras or no "message" string shows nothing
        // instead of throwing.
        if(getIntent().getExtras()!=null && getIntent().getExtras().getString("message")!=null){
            String message = getIntent().getExtras().getString("message");
            Snackbar.make(findViewById(android.R.id.content), message, Snackbar.LENGTH_SHORT).show();
        }

        mCallbackManager = CallbackManager.Factory.create();
        // Reacts to nothing on change, but it is still started at the end of onCreate and stopped
        // in onDestroy along with the profile tracker.
        mTokenTracker = new AccessTokenTracker() {
            @Override
            protected void onCurrentAccessTokenChanged(AccessToken oldAccessToken, AccessToken currentAccessToken) {

            }
        };

        // The guest route finishes this screen, records a guest login through SplashScreenActivity
        // using this realm, then starts MainActivity in a cleared new task so back does not lead
        // here.
        skip_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                SplashScreenActivity.loginGuestUser(realm, LoginActivity.this);
                Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            }
        });

        // Fires when the Facebook profile changes, for example after a successful login, and hands
        // the new profile, possibly null, to getUserFacebookInfo.
        mProfileTracker = new ProfileTracker() {
            @Override
            protected void onCurrentProfileChanged(Profile oldProfile, Profile currentProfile) {
                LoginActivity.this.getUserFacebookInfo(currentProfile);

            }
        };

        // Presenters are created after the trackers but before any click handler that uses them.
        facebookPres = new FacebookPresImpl(this);
        ncellPres =new NcellPresImpl(this);
        smartcellPres = new SmartcellPresImpl(this);

        signUpBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), SignUpActivity.class);
                startActivity(intent);
            }
        });

        sign_in_txt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(LoginActivity.this, NormalLoginActivity.class);
                startActivity(intent);
            }
        });

        // The bottom sheet is inflated anew on each tap. Each of the three provider buttons
        // dismisses it and opens ISPLogin with an "isp" name and a "group_id" string extra.
        loginWithISp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final BottomSheetDialog dialog = new BottomSheetDialog(LoginActivity.this);
                dialog.setContentView(R.layout.isp_login_dialouge);
                ImageView wlunk = dialog.findViewById(R.id.btn_wlink);
                ImageView vianet = dialog.findViewById(R.id.btn_Vianet);
                ImageView hons = dialog.findViewById(R.id.btn_HONS);
                wlunk.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent i = new Intent(LoginActivity.this,ISPLogin.class);
                        i.putExtra("isp","Worldlink");
                        i.putExtra("group_id","2");
                        dialog.dismiss();
                        startActivity(i);
                    }
                });
                vianet.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent i = new Intent(LoginActivity.this,ISPLogin.class);
                        i.putExtra("isp","Vianet");
                        i.putExtra("group_id","3");
                        dialog.dismiss();
                        startActivity(i);
                    }
                });
                hons.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent i = new Intent(LoginActivity.this,ISPLogin.class);
                        i.putExtra("isp","Hons");
                        i.putExtra("group_id","4");
                        dialog.dismiss();
                        startActivity(i);
                    }
                });
                // The close icon only dismisses the sheet and starts nothing.
                ImageView cross = dialog.findViewById(R.id.isp_cross);
                cross.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        dialog.dismiss();
                    }
                });
                dialog.setTitle("Please enter your detail");
                Button sendMessage = (Button) dialog.findViewById(R.id.dbtn_send);
                dialog.show();
            }
        });

        // Shows the spinner and sends the push token, device model, OS release and the fixed
        // "android" platform to ncellPres. The spinner is hidden again in
        // onFinishedGettingNcellData or onErrorGettingNcellData.
        loginNcellBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                progressBar_login.setVisibility(View.VISIBLE);
                registrationToken = FirebaseInstanceId.getInstance().getToken();
                // String concatenation turns a null field into the text "null", so the presenter
                // gets a non-null string.
                String manufacturerName = ""+Build.MODEL;
                String osVersion = ""+Build.VERSION.RELEASE;
                ncellPres.getNcellUpdateData(registrationToken,manufacturerName,osVersion,"android");
            }
        });


        // Same sequence as the other phone route, but sent to smartcellPres, whose results arrive
        // in the Smartcell callbacks further down.
        loginSmartcellBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                progressBar_login.setVisibility(View.VISIBLE);
                registrationToken = FirebaseInstanceId.getInstance().getToken();
                String manufacturerName = ""+Build.MODEL;
                String osVersion = ""+Build.VERSION.RELEASE;
                smartcellPres.getSmartcellUpdateData(registrationToken,manufacturerName,osVersion,"android");
            }
        });


        // Terms and privacy both open WebViewAcitivity, passing the page address in the "url"
        // extra.
        login_terms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(LoginActivity.this, WebViewAcitivity.class);
                intent.putExtra("url", "http://streamco.example/terms-and-conditions");
                startActivity(intent);
            }
        });

        login_privacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(LoginActivity.this, WebViewAcitivity.class);
                intent.putExtra("url", "http://streamco.example/privacy-policy");
                startActivity(intent);
            }
        });

        // Starts the Facebook route; the result comes back asynchronously through onActivityResult
        // and mCallBack.
        fbLoginBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                performFacebookLogin();
            }
        });

        // Tracking starts only after both trackers exist; onDestroy stops them in the same order.
        mTokenTracker.startTracking();
        mProfileTracker.startTracking();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        return;
    }

    /**
     * Logging out first drops any cached session, so each tap opens a fresh login. The callback is
     * registered again on each call before the public_profile, email and user_friends read
     * permissions are requested.
     */
    public void performFacebookLogin() {
        Timber.d("Performing facebook login...");
        if (LoginManager.getInstance() != null) {
            LoginManager.getInstance().logOut();
        }
        LoginManager.getInstance().registerCallback(mCallbackManager, mCallBack);
        LoginManager.getInstance().logInWithReadPermissions(LoginActivity.this, Arrays.asList("public_profile", "email", "user_friends"));
    }


    /**
     * Stops both trackers so they no longer call back into a dead activity, then closes the realm.
     * Later presenter results see it closed and return early.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        this.mTokenTracker.stopTracking();
        this.mProfileTracker.stopTracking();
        realm.close();
    }


    /**
     * On success, builds an asynchronous Graph "me" request for the new token. Its onCompleted
     * turns the JSON into a User and passes it to facebookPres. The final result comes back to
     * onFinishedGettingFacebookData or onErrorGettingFacebookData.
     */
    private FacebookCallback<LoginResult> mCallBack = new FacebookCallback<LoginResult>() {
        @Override
        public void onSuccess(LoginResult loginResult) {

            GraphRequest request = GraphRequest.newMeRequest(loginResult.getAccessToken(), new GraphRequest.GraphJSONObjectCallback() {
                @Override
                public void onCompleted(JSONObject object, GraphResponse response) {
                    Timber.d("LogoutResponse: %s", response);
                    try {

                        // The spinner is shown only once the Graph response arrives, not when the
                        // login dialog closes.
                        progressBar_login.setVisibility(View.VISIBLE);

                        // Fetched here, not at click time, so the token sent with the Facebook
                        // data is the current one.
                        registrationToken = FirebaseInstanceId.getInstance().getToken();
                        Timber.e("Refreshed token all: %s", registrationToken);

                        // Kept in a field, although only its id, email, name and avatar are
                        // forwarded below.
                        facebookUser = new User();
                        facebookUser.facebookId = object.getString("id");
                        // The email permission can be declined, so when "email" is absent a
                        // placeholder address is built from the Facebook id. This keeps the
                        // presenter from getting a null email.
                        if (object.has("email")) {
                            facebookUser.userEmail = object.getString("email");
                        } else {
                            facebookUser.userEmail = facebookUser.facebookId + "@streamco.example";
                        }

                        // "id", "name" and the nested picture.data.url are read without checks, so
                        // a missing key throws and is caught below, and the presenter is not
                        // called.
                        facebookUser.name = object.getString("name");
                        facebookUser.avatar = object.getJSONObject("picture").getJSONObject("data").getString("url");

                        // The display name is split on runs of whitespace: the first token becomes
                        // the first name and the rest, joined by single spaces, the last name. For
                        // example, "A B C" gives "A" and "B C", and "A" alone gives "A" and "". A
                        // name with leading whitespace yields an empty first token.
                        String[] splitStr = facebookUser.name.split("\\s+");
                        // For a single-word name the range from 1 to length is empty, so the last
                        // name becomes an empty string.
                        String lastName = TextUtils.join(" ", Arrays.copyOfRange(splitStr, 1, splitStr.length));
                        String manufacturerName = ""+Build.MODEL;
                        String osVersion = ""+Build.VERSION.RELEASE;

                        // The first whitespace-separated token is sent as the first name, with the
                        // Firebase token and device details appended for the server.
                        facebookPres.getFacebookUpdateData(facebookUser.facebookId, splitStr[0], lastName, facebookUser.userEmail, facebookUser.avatar,registrationToken,manufacturerName,osVersion,"android");

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }


            });

            Bundle parameters = new Bundle();
            // Asks for only these fields; picture.type(large) sets the size of the avatar URL read
            // above.
            parameters.putString("fields", "id, name, email, gender, picture.type(large)");
            request.setParameters(parameters);
            // Runs off the main thread; onCompleted is called later, after this method has
            // returned.
            request.executeAsync();

        }

        @Override
        public void onCancel() {

        }

        // A login failure only shows a connection message and prints the stack trace; no spinner
        // was shown at this point.
        @Override
        public void onError(FacebookException exception) {
            Snackbar.make(findViewById(android.R.id.content), "Error Occured Please Check Connection", Snackbar.LENGTH_SHORT).show();
            exception.printStackTrace();

        }
    };
    private AccessTokenTracker mTokenTracker;
    private ProfileTracker mProfileTracker;
    /**
     * Set only by getUserFacebookInfo from the tracked profile, and used only for the welcome
     * message.
     */
    String firstName = "";
    String middleName = "";

    User facebookUser;
    String registrationToken;
    /**
     * A null profile, as after logout, clears middleName but keeps the last firstName. A non-null
     * profile shows a "Welcome" Snackbar with the first name.
     */
    private void getUserFacebookInfo(Profile currentProfile) {
        if (currentProfile != null) {
            firstName = currentProfile.getFirstName();
            middleName = currentProfile.getMiddleName();
            Snackbar.make(findViewById(android.R.id.content), "Welcome " + firstName, Snackbar.LENGTH_SHORT).show();
        } else {
            middleName = "";
        }
    }



    /**
     * Forwarding to mCallbackManager is what lets the Facebook login activity's result reach
     * mCallBack; without it onSuccess and onError would not fire.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        mCallbackManager.onActivityResult(requestCode, resultCode, data);
    }



    /**
     * Used by every successful login path. It opens MainActivity with "position" 0 in a cleared
     * new task, then finishes this activity so back does not return to login.
     */
    public void redirectAfterLogin(){
        Intent intent = new Intent(LoginActivity.this,MainActivity.class);
        intent.putExtra("position",0);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }


    /**
     * Returns early if onDestroy already closed the realm. Otherwise it hides the spinner, marks
     * the user logged in with the dialog flag and Facebook type, saves it, and only then
     * redirects.
     */
    @Override
    public void onFinishedGettingFacebookData(User user) {
        if (realm.isClosed()) return;
        progressBar_login.setVisibility(View.GONE);
        user.setShowDialog(true);
        user.setLoggedin(true);
        user.setUserType(LinkConfig.LOGIN_FACEBOOK);
        RealmCreateOrUpdate.addUserInfo(user,realm);
        redirectAfterLogin();
    }


    /**
     * The presenter's error text is shown as is on the activity's content view.
     */
    @Override
    public void onErrorGettingFacebookData(String error) {
        progressBar_login.setVisibility(View.GONE);
        Snackbar.make(findViewById(android.R.id.content),error,Snackbar.LENGTH_SHORT).show();
    }


    /**
     * Same save-then-redirect sequence as the Facebook result, with the Ncell login type.
     */
    @Override
    public void onFinishedGettingNcellData(User user) {
        if (realm.isClosed()) return;
        progressBar_login.setVisibility(View.GONE);
        user.setShowDialog(true);
        user.setLoggedin(true);
        user.setUserType(LinkConfig.LOGIN_NCELL);
        RealmCreateOrUpdate.addUserInfo(user,realm);
        redirectAfterLogin();
    }

    /**
     * The error is compared as a status string. "409" or "401", in any case, opens the
     * phone-number dialog with this activity as its confirm listener. Any other value only shows a
     * connection message.
     */
    @Override
    public void onErrorGettingNcellData(String error) {
        progressBar_login.setVisibility(View.GONE);
        if(error.equalsIgnoreCase("409")||error.equalsIgnoreCase("401")) {

            NcellDialog ncellDialog = new  NcellDialog();
            ncellDialog.showPhoneNumberDialog(LoginActivity.this);
            ncellDialog.setOnPhoneNumberConfirmListner(LoginActivity.this);

        }else {
            try {
                Snackbar.make(findViewById(android.R.id.content), "Please check your connection", Snackbar.LENGTH_SHORT).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }





    /**
     * ViewModelProviders.of(this) scopes the view model to this activity, so repeated confirms
     * reuse the same instance. The number is sent first, then the response is observed.
     */
    @Override
    public void onPhoneNumberConfirm(NcellPhoneNumber ncellPhoneNumber, ProgressBar progressBar,Dialog dialog) {
        NcellLoginWithNumberViewModel ncellLoginWithNumberViewModel = ViewModelProviders.of(this).get(NcellLoginWithNumberViewModel.class);
        ncellLoginWithNumberViewModel.sendNcellPhoneNumberForOTP(ncellPhoneNumber);
        observeNcellLoginWithNumberViewModel(ncellLoginWithNumberViewModel,dialog,ncellPhoneNumber.getPhone(),progressBar);
    }

    /**
     * Observes the number-submission result with this activity as lifecycle owner. A null response
     * only hides the progress bar.
     */
    public void observeNcellLoginWithNumberViewModel(NcellLoginWithNumberViewModel ncellLoginWithNumberViewModel, Dialog dialogVerifyNumber, String ncell_number, ProgressBar progressBar) {
        ncellLoginWithNumberViewModel.sendNcellPhoneNumberObservable().observe(LoginActivity.this, new Observer<NcellPhoneNumberResponse>() {
            @Override
            public void onChanged(@Nullable NcellPhoneNumberResponse ncellPhoneNumberResponse) {
                progressBar.setVisibility(View.GONE);
                if(ncellPhoneNumberResponse!=null){
                    // For "SelfErrorCode", "200", "404" and "422", the dialog's FLAG_NOT_TOUCHABLE
                    // is cleared so the user can interact with it again. Any other code only hides
                    // the progress bar.
                    if(ncellPhoneNumberResponse.getResponseCode().equalsIgnoreCase("SelfErrorCode")){ // no connection or connectionError
                        dialogVerifyNumber.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                        Snackbar.make(dialogVerifyNumber.findViewById(android.R.id.content),ncellPhoneNumberResponse.getError(),Snackbar.LENGTH_SHORT).show();
                    }else if(ncellPhoneNumberResponse.getResponseCode().equalsIgnoreCase("200")){ // sucess code display dialog
                        Timber.d("show Dialog now");
                        dialogVerifyNumber.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                        // On success a new OTP dialog is opened for the same number and progress
                        // bar. This activity is registered as both its OTP and phone-number
                        // listener, so the confirm calls come back here.
                        NcellDialog ncellDialog = new  NcellDialog();
                        ncellDialog.showOtpDialog(LoginActivity.this,ncell_number,progressBar);
                        ncellDialog.setOnOtpConfirmListner(LoginActivity.this);

                        ncellDialog.setOnPhoneNumberConfirmListner(LoginActivity.this);
                    }else if(ncellPhoneNumberResponse.getResponseCode().equalsIgnoreCase("404")||ncellPhoneNumberResponse.getResponseCode().equalsIgnoreCase("422")){
                        dialogVerifyNumber.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                        try {
                            Snackbar.make(dialogVerifyNumber.findViewById(android.R.id.content), ncellPhoneNumberResponse.getError(), Snackbar.LENGTH_SHORT).show();
                        }catch (Exception  e ){
                            e.printStackTrace();
                        }
                    }
                }

            }
        });
    }




    /**
     * Same view-model pattern as the number step: send the OTP, then observe the resulting User.
     */
    @Override
    public void onOtpConfirm(NcellOTP ncellOTP, ProgressBar progressBar, Dialog dialogEnterOTP) {
        NcellIOTPViewModel ncellIOTPViewModel = ViewModelProviders.of(this).get(NcellIOTPViewModel.class);
        ncellIOTPViewModel.sendNcellOTP(ncellOTP);
        observeNcellOTPViewModel(ncellIOTPViewModel,progressBar,dialogEnterOTP);

    }




    /**
     * On "200" the returned User is marked logged in with the Ncell type, saved and redirected.
     * Unlike the presenter path it gets no setShowDialog call and no realm-closed check.
     * "SelfErrorCode" and "422" show the server error on the OTP dialog.
     */
    private  void observeNcellOTPViewModel(NcellIOTPViewModel ncellIOTPViewModel, ProgressBar progressBarNcell, Dialog dialogEnterPhoneNumber){
        ncellIOTPViewModel.sendNcellOTPObservable().observe(LoginActivity.this, new Observer<User>() {
            @Override
            public void onChanged(@Nullable User userOTPResponse) {
                progressBarNcell.setVisibility(View.GONE);
                if(userOTPResponse.getResponseCode().equalsIgnoreCase("SelfErrorCode")){ // no network
                    try{
                        Snackbar.make(dialogEnterPhoneNumber.findViewById(android.R.id.content),userOTPResponse.getError(),Snackbar.LENGTH_SHORT).show();
                    }catch(Exception e){
                        e.printStackTrace();
                    }
                }else if(userOTPResponse.getResponseCode().equalsIgnoreCase("200")){ // success response
                    userOTPResponse.setLoggedin(true);
                    userOTPResponse.setUserType(LinkConfig.LOGIN_NCELL);
                    RealmCreateOrUpdate.addUserInfo(userOTPResponse,realm);
                    redirectAfterLogin();
                }else if(userOTPResponse.getResponseCode().equalsIgnoreCase("422")){
                    Snackbar.make(dialogEnterPhoneNumber.findViewById(android.R.id.content),userOTPResponse.getError(),Snackbar.LENGTH_SHORT).show();
                }
            }
        });
    }







    /**
     * Mirrors the Ncell success handling with the Smartcell login type; the realm check again
     * makes a result after onDestroy a no-op.
     */
    @Override
    public void onFinishedGettingSmartcellData(User user) {
        if (realm.isClosed()) return;
        user.setShowDialog(true);
        progressBar_login.setVisibility(View.GONE);
        user.setLoggedin(true);
        user.setUserType(LinkConfig.LOGIN_SMARTCELL);
        RealmCreateOrUpdate.addUserInfo(user, realm);
        redirectAfterLogin();
    }

    /**
     * Same rule as the Ncell error: "401" or "409" opens the Smartcell phone-number dialog, and
     * anything else shows a connection message.
     */
    @Override
    public void onErrorGettingSmartcellData(String error) {

        progressBar_login.setVisibility(View.GONE);
        if(error.equalsIgnoreCase("401")||error.equalsIgnoreCase("409")) {
            SmartCellDialog smartCellDialog = new SmartCellDialog();
            smartCellDialog.showPhoneNumberDialog(LoginActivity.this);
            smartCellDialog.setOnPhoneNumberConfirmListner(LoginActivity.this);
        }else {
            try {
                Snackbar.make(findViewById(android.R.id.content), "Please check your connection", Snackbar.LENGTH_SHORT).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The dialog's view v is passed on so later Snackbars attach to it instead of the activity
     * content.
     */
    @Override
    public void onPhoneNumberConfirm(View v, SmartCellPhoneNumber smartCellPhoneNumber, ProgressBar progressBar, Dialog dialog) {
        SmartCellLoginWithNumberViewModel smartCellLoginWithNumberViewModel = ViewModelProviders.of(LoginActivity.this).get(SmartCellLoginWithNumberViewModel.class);
        smartCellLoginWithNumberViewModel.sendNcellPhoneNumberForOTP(smartCellPhoneNumber);
        observeSmartCellLoginWithNumberViewModel(smartCellLoginWithNumberViewModel,v,smartCellPhoneNumber.getPhone(),progressBar);
    }

    /**
     * Like the Ncell observer, but errors are shown on the passed view and no touch flags are
     * cleared. A null response or an unhandled code only hides the progress bar.
     */
    private void observeSmartCellLoginWithNumberViewModel(SmartCellLoginWithNumberViewModel smartCellLoginWithNumberViewModel, View mView, String smartcell_number, ProgressBar progressBar) {
        smartCellLoginWithNumberViewModel.sendNcellPhoneNumberObservable().observe(LoginActivity.this, new Observer<SmartCellPhoneNumberResponse>() {
            @Override
            public void onChanged(@Nullable SmartCellPhoneNumberResponse smartCellPhoneNumberResponse) {
                progressBar.setVisibility(View.GONE);
                if(smartCellPhoneNumberResponse!=null){
                    if(smartCellPhoneNumberResponse.getResponseCode().equalsIgnoreCase("SelfErrorCode")){ // no connection
                        Snackbar.make(mView,smartCellPhoneNumberResponse.getError(),Snackbar.LENGTH_SHORT).show();
                    }else if(smartCellPhoneNumberResponse.getResponseCode().equalsIgnoreCase("200")){ // sucess code display dialog
                        Timber.d("show Dialog now");
                        // A new OTP dialog for the same number, with this activity as both its OTP
                        // and phone-number listener.
                        SmartCellDialog smartCellDialog = new  SmartCellDialog();
                        smartCellDialog.showOtpDialog(LoginActivity.this,smartcell_number,progressBar);
                        smartCellDialog.setOnOtpConfirmListner(LoginActivity.this);
                        smartCellDialog.setOnPhoneNumberConfirmListner(LoginActivity.this);
                    }else if(smartCellPhoneNumberResponse.getResponseCode().equalsIgnoreCase("404")||smartCellPhoneNumberResponse.getResponseCode().equalsIgnoreCase("422")){
                        try {
                            Snackbar.make(mView, smartCellPhoneNumberResponse.getError(), Snackbar.LENGTH_SHORT).show();
                        }catch (Exception  e){
                            e.printStackTrace();
                        }
                    }
                }
            }
        });
    }

    /**
     * Sends the entered OTP through an activity-scoped view model and observes the resulting User.
     */
    @Override
    public void onOtpConfirm(View v, SmartCellOTP smartCellOTP, ProgressBar progressBar, Dialog dialog) {
        SmartCellOTPViewModel smartCellOTPViewModel = ViewModelProviders.of(LoginActivity.this).get(SmartCellOTPViewModel.class);
        smartCellOTPViewModel.sendSmartCellOTP(smartCellOTP);
        observeSmartCellOTPViewModel(smartCellOTPViewModel,progressBar,v);
    }

    /**
     * On "200" the user is marked logged in with the Smartcell type, saved and redirected.
     * "SelfErrorCode" and "422" show the server error on the dialog view, and other codes only
     * hide the progress bar.
     */
    private  void observeSmartCellOTPViewModel(SmartCellOTPViewModel smartCellOTPViewModel, ProgressBar progressBar, View mView){
        smartCellOTPViewModel.sendSmartCellOTPObservable().observe(LoginActivity.this, new Observer<User>() {
            @Override
            public void onChanged(@Nullable User user) {
                progressBar.setVisibility(View.GONE);
                if(user.getResponseCode().equalsIgnoreCase("SelfErrorCode")){ // no network
                    Snackbar.make(mView,user.getError(),Snackbar.LENGTH_SHORT).show();
                }else if(user.getResponseCode().equalsIgnoreCase("200")){ // success response
                    user.setLoggedin(true);
                    user.setUserType(LinkConfig.LOGIN_SMARTCELL);
                    RealmCreateOrUpdate.addUserInfo(user, realm);
                    redirectAfterLogin();
                }else if(user.getResponseCode().equalsIgnoreCase("422")){
                    Snackbar.make(mView,user.getError(),Snackbar.LENGTH_SHORT).show();
                }
            }
        });
    }










    // Moves focus forward when a digit field is filled and back when it is cleared with delete.
    public static class MTextWatcher implements TextWatcher {

        /**
         * Shared by all the watchers of one row; position is this watcher's index in it.
         */
        ArrayList<EditText> etList;
        int position;
        /**
         * Each field in the row should get its own instance with its index and the same list, so
         * neighbours can be found by index.
         */
        public MTextWatcher(int position, ArrayList<EditText> etList){
            this.position = position;
            this.etList = etList;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        /**
         * Forward movement runs on each text change. The delete-key listener for this field is
         * also installed here, so it exists only after the field's text has changed once.
         */
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            Timber.d("start:before:count"+start+","+before+","+count);

            // Skipped for the last field, since position + 1 would be out of range. For a row of
            // 4, only indexes 0 to 2 move forward.
            if(etList.size()-1 > position){
                // Moves on only when the field holds exactly one character; an empty or longer
                // field keeps focus.
                if(etList.get(position).length() == 1){
                    etList.get(position+1).requestFocus();
                }
            }
            // Replaces any earlier key listener on this field, so repeated text changes leave one
            // listener, not a growing chain.
            etList.get(position).setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    if (event.getAction() == KeyEvent.ACTION_DOWN) {
                        switch (keyCode) {
                            case KeyEvent.KEYCODE_DEL:
                                // Only a delete pressed on a field that is empty after trimming
                                // steps back. A field that still has a character is cleared by
                                // normal editing first.
                                if(etList.get(position).getText().toString().trim().equalsIgnoreCase("")) {
                                    if (position != 0) {
                                        // Here the text is empty or whitespace, so its length is
                                        // usually below position + 1. For example, with position 2
                                        // and an empty field, 0 < 3, so focus moves to index 1 and
                                        // that field is cleared.
                                        if (etList.get(position).length() < position + 1) {
                                            etList.get(position - 1).requestFocus();
                                            etList.get(position - 1).setText("");
                                        }

                                    }
                                }
                                // Returning false leaves the key event unconsumed, so the field's
                                // own delete handling still runs.
                                return false;
                        }
                    }
                    return false;
                }
            });
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

}
