/*
 * Shows a list dialog of payment choices and starts the activity that matches the index the user
 * picks.
 */
package com.caltelix.nettv.nettvapp.ott.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;

import com.caltelix.nettv.nettvapp.ott.payment.esewa.EsewaActivity;
import com.caltelix.nettv.nettvapp.ott.payment.rechargecard.RechargeCardActivity;
import com.caltelix.nettv.nettvapp.ott.payment.topup.TopUpActivity;

/**
 * The ways to add balance: a recharge card, eSewa, or the web payment form for a method.
 */
public class RechargeDialog {

    public static void showRechargeDialog(final Context context) {
        // The order matters: the click handler branches on the index, so moving or inserting a
        // label changes which activity each one opens.
        final String[] choices = {"Recharge Card", "eSewa", "Debit/Credit Card", "Mobile Banking"};
        new AlertDialog.Builder(context)
                .setTitle("Recharge Balance")
                .setItems(choices, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent;
                        if (which == 0) {
                            intent = new Intent(context, RechargeCardActivity.class);
                        } else if (which == 1) {
                            intent = new Intent(context, EsewaActivity.class);
                        } else {
                            // Indices 2 and 3 both open TopUpActivity and differ only in the
                            // "paymentmethod" extra: 2 sends "card", and 3 (or any higher index)
                            // sends "mobilebanking".
                            intent = new Intent(context, TopUpActivity.class);
                            intent.putExtra("paymentmethod", which == 2 ? "card" : "mobilebanking");
                        }
                        // Started from the context passed in, so the new screen opens on top of
                        // the caller.
                        context.startActivity(intent);
                    }
                })
                .setNegativeButton("Cancel", null)
                .show();
    }
}
