/*
 * Shows a modal dialog with two buttons: Sign In starts LoginActivity from the given context with
 * a "message" extra, and Cancel only dismisses it.
 */
package com.caltelix.nettv.nettvapp.common;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;

import com.caltelix.nettv.nettvapp.ott.login.LoginActivity;

/**
 * Asks a guest to sign in before a feature that needs an account; Sign In opens the sign-in chooser.
 */
public class ShowAlertDialogForLogin {

    public static void showAlertDailog(final Context context) {
        new AlertDialog.Builder(context)
                .setTitle("Sign in required")
                .setMessage("Please sign in to use this feature.")
                .setPositiveButton("Sign In", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The intent carries no new-task flag, so callers pass an Activity
                        // context. The same context is held by the listener until the button is
                        // tapped.
                        Intent intent = new Intent(context, LoginActivity.class);
                        // LoginActivity reads this extra as the text to show above its options.
                        intent.putExtra("message", "Sign in to continue.");
                        context.startActivity(intent);
                    }
                })
                .setNegativeButton("Cancel", null)
                .show();
    }
}
