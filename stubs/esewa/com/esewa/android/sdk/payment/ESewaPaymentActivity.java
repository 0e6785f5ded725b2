// Stand-in for the eSewa payment SDK (billing): no payment is taken, so the screen answers RESULT_CANCELED (unpaid)
// at once. Only a test may set paidResult, the proof-of-payment JSON answered with RESULT_OK.
package com.esewa.android.sdk.payment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class ESewaPaymentActivity extends Activity {

    static String paidResult;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (paidResult != null) {
            setResult(RESULT_OK, new Intent().putExtra("com.esewa.android.sdk.paymentConfirmation", paidResult));
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
