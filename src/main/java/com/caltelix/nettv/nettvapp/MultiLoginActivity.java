/*
 * A screen offering two choices: sign in again with the stored token, or exit. onCreate reads the
 * stored User from Realm and builds the authorization header from its token. Relogin shows the
 * progress bar and asks AutoLoginPresImpl for fresh user data; the presenter answers through one
 * of the two AutoLoginView callbacks. On success the stored User is updated and the app restarts
 * at the splash screen; on error a Snackbar offers the same request again. Exit clears the stored
 * login data and ends the process.
 */
package com.caltelix.nettv.nettvapp;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caltelix.nettv.nettvapp.ott.entity.User;
import com.caltelix.nettv.nettvapp.ott.realmoperations.RealmDelete;
import com.caltelix.nettv.nettvapp.ott.realmoperations.RealmRead;
import com.caltelix.nettv.nettvapp.ott.splash.SplashScreenActivity;
import com.caltelix.nettv.nettvapp.ott.validatelogin.ValidateLoginApiInterface;
import com.caltelix.nettv.nettvapp.ott.validatelogin.auto.AutoLoginPresImpl;

import io.realm.Realm;

public class MultiLoginActivity extends AppCompatActivity implements ValidateLoginApiInterface.AutoLoginView {

    /**
     * The presenter receives this activity as its view, so its answers arrive in
     * onFinishedGettingAutoLoginData or onErrorGettingAutoLoginData.
     */
    AutoLoginPresImpl autoLoginPres;
    @BindView(R.id.exit_multilogin_text)
    TextView exit_multilogin_text;
    @BindView(R.id.relogin)
    Button relogin;
    @BindView(R.id.exit)
    Button exit;
    @BindView(R.id.multilogin_progress)
    ProgressBar multilogin_progress;
    int id;
    /**
     * Built once in onCreate, so Relogin and every Retry send the token that was stored when the
     * screen opened.
     */
    String AUTHORIZATION;
    Realm realm;
    private MainApplication mainApplication;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_multi_login);
        ButterKnife.bind(this);
        // This Realm instance is used by the exit button handler, so it stays open until onDestroy.
        realm = Realm.getDefaultInstance();
        User user = RealmRead.findUser(realm);
        mainApplication = (MainApplication) getApplicationContext();
        id = user.getUserId();
        // For a token abc this gives "Bearer abc".
        AUTHORIZATION = "Bearer " + user.getToken();
        autoLoginPres = new AutoLoginPresImpl(this);
        // Relogin starts with focus, so it is the selected choice when the screen appears.
        relogin.requestFocus();
        relogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the error callback hides the progress bar again; on success the activity
                // finishes instead.
                multilogin_progress.setVisibility(View.VISIBLE);
                autoLoginPres.getAutoLoginData(AUTHORIZATION, "autoLogin");
            }
        });
        exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The stored data is cleared before System.exit(0), which ends the whole process,
                // so nothing after that call runs.
                RealmDelete.clearDataLogout(realm);
                finish();
                System.exit(0);
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (realm != null && !realm.isClosed()) {
            realm.close();
        }
    }

    /**
     * Copies each field of the returned user onto the stored record with the same userId. One
     * transaction commits them all together.
     */
    @Override
    public void onFinishedGettingAutoLoginData(final User userData) {
        // The answer can arrive after onDestroy closed realm, so this write uses its own instance.
        Realm answerRealm = Realm.getDefaultInstance();
        answerRealm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // The record is matched by the userId in the answer, not by the id field read in
                // onCreate.
                User user = realm.where(User.class).equalTo("userId", userData.getUserId()).findFirst();
                user.setUserEmail(userData.getUserEmail());
                user.setFirstName(userData.getFirstName());
                user.setLastName(userData.getLastName());
                user.setSignupDate(userData.getSignupDate());
                user.setUsername(userData.getUsername());
                user.setNotification(userData.getNotification());
                user.setTelephone(userData.getTelephone());
                user.setCreatedAt(userData.getCreatedAt());
                user.setIsTrial(userData.getIsTrial());
                user.setAvatar(userData.getAvatar());
                user.setUserBalance(userData.getUserBalance());
                user.setPremium(userData.getPremium());
                user.setToken(userData.getToken());
                // executeTransaction runs this block before it returns, so the count is set before
                // the splash screen starts.
                mainApplication.notificationCount = userData.getNotification();
            }
        });
        // Closed straight after the write, because this instance was opened only for it.
        answerRealm.close();

        Intent splash = new Intent(MultiLoginActivity.this, SplashScreenActivity.class);
        // The splash screen starts in a new task and the old back stack is cleared, so Back cannot
        // return here.
        splash.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(splash);
        finish();
    }

    @Override
    public void onErrorGettingAutoLoginData(String message) {
        Snackbar.make(findViewById(android.R.id.content), message, Snackbar.LENGTH_LONG).setAction("Retry", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                multilogin_progress.setVisibility(View.VISIBLE);
                autoLoginPres.getAutoLoginData(AUTHORIZATION, "autoLogin");
            }
        }).show();
        multilogin_progress.setVisibility(View.GONE);
    }


}
