package com.caltelix.nettv.nettvapp.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.design.widget.Snackbar;
import android.view.View;

import com.facebook.AccessToken;
import com.facebook.login.LoginManager;
import com.caltelix.nettv.nettvapp.MainApplication;
import com.caltelix.nettv.nettvapp.ott.entity.LogoutResponse;
import com.caltelix.nettv.nettvapp.ott.login.LoginActivity;
import com.caltelix.nettv.nettvapp.ott.logout.LogoutApiInterface;
import com.caltelix.nettv.nettvapp.ott.logout.LogoutPresImpl;
import com.caltelix.nettv.nettvapp.ott.realmoperations.RealmDelete;

import io.realm.Realm;

import timber.log.Timber;

/**
 * Generic logout implementation
 * here view is used for snackbar , if view is null , we dont show any snackbar and just continue
 */
public class LogoutImplemtation implements LogoutApiInterface.LogoutView {


    String AUTHORIZATION;
    Context context;
    MainApplication mainApplication;
    Realm realm;
    Activity activity;
    View view;

    /**
     * @param context         which activity calls this class
     * @param AUTHORIZATION   auth token
     * @param mainApplication mainApplication
     * @param realm           instance
     * @param activity        which activity calls this class
     * @param view            view where to display snackbar (if null no snackbar)
     */
    public LogoutImplemtation(Context context, String AUTHORIZATION, MainApplication mainApplication, Realm realm, Activity activity, View view) {

        this.AUTHORIZATION = AUTHORIZATION;
        this.context = context;
        this.mainApplication = mainApplication;
        this.realm = realm;
        this.activity = activity;
        this.view = view;
    }

    /**
     * Each call creates a new presenter. The outcome arrives at successfulLogout or logoutError.
     */
    public void logoutUser() {
        new LogoutPresImpl(this).logout(AUTHORIZATION);
    }

    /**
     * Resets the trial count and ends any Facebook session. It then opens login, finishes the
     * caller, and finally wipes the stored login data.
     */
    @Override
    public void successfulLogout(LogoutResponse response) {
        LoginManager loginManager = LoginManager.getInstance();
        AccessToken accessToken = AccessToken.getCurrentAccessToken();
        mainApplication.trialCount = 0;
        if (accessToken != null) {
            Timber.d("accesssToken" + accessToken);
            // Facebook logout runs only when a Facebook token is present.
            loginManager.logOut();
        }
        Intent login = new Intent(context, LoginActivity.class);
        // CLEAR_TOP removes activities above an existing LoginActivity instead of stacking another
        // one.
        login.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(login);
        activity.finish();
        RealmDelete.clearDataLogout(realm);
    }

    @Override
    public void logoutError(String message) {
        // A null view makes Snackbar.make throw. The catch turns that into a logged stack trace,
        // so no snackbar appears, as the class comment says.
        try {
            Snackbar.make(view, message, Snackbar.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
