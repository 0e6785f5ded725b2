/*
 * Screen where the user enters a recharge card PIN and submits it for redemption. onCreate reads
 * the stored user token from Realm to build the bearer header, creates RechargeCardPresImpl with
 * this activity as its view, and wires the submit and back buttons. Submitting checks that the
 * trimmed PIN is 14 characters long, starts the request, and locks the input while a progress bar
 * shows. Each of the three result callbacks shows a Snackbar and unlocks the input, and a
 * successful result is also posted on the default EventBus.
 */
package com.caltelix.nettv.nettvapp.ott.payment.rechargecard;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caltelix.nettv.nettvapp.R;
import com.caltelix.nettv.nettvapp.ott.entity.payment.RechargeCardFailureData;
import com.caltelix.nettv.nettvapp.ott.entity.payment.RechargeCardSuccessData;
import com.caltelix.nettv.nettvapp.ott.payment.PaymentApiInterface;
import com.caltelix.nettv.nettvapp.ott.realmoperations.RealmRead;
import com.caltelix.nettv.nettvapp.ott.utils.LinkConfig;

import io.realm.Realm;

import org.greenrobot.eventbus.EventBus;

public class RechargeCardActivity extends AppCompatActivity implements PaymentApiInterface.RechargeCardView {

    final String TAG = getClass().getSimpleName();
    /**
     * Bearer header built once in onCreate from the stored token; later token changes are not seen
     * by this screen.
     */
    String AUTHORIZATION;

    @BindView(R.id.back_rechargecard)
    RelativeLayout back_rechargecard;

    Realm realm;
    RechargeCardPresImpl rechargeCardPres;

    @BindView(R.id.pin_number_et)
    EditText pinNumberET;

    @BindView(R.id.submit_button)
    Button submitBtn;

    @BindView(R.id.progress)
    ProgressBar progress;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge_card);
        ButterKnife.bind(this);

        // Keeps the soft keyboard hidden when the screen opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        // The Realm instance is opened only long enough to read the token, which is copied into a
        // String before close.
        realm = Realm.getDefaultInstance();
        AUTHORIZATION = "Bearer " + RealmRead.findUser(realm).getToken();
        realm.close();

        rechargeCardPres = new RechargeCardPresImpl(this);

        pinNumberET.setSelected(true);

        submitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The keyboard is hidden before validation, so it is out of the way whether the
                // Snackbar or the progress bar appears next.
                InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                inputMethodManager.hideSoftInputFromWindow(pinNumberET.getWindowToken(), 0);

                String pinNumber = pinNumberET.getText().toString().trim();
                // Only the length is checked: "12345678901234" (14 characters) is sent, while 13
                // or 15 characters are rejected; inner spaces or letters are not filtered and
                // count toward the length.
                if (pinNumber.equals("") || pinNumber.length() != 14) {
                    Snackbar.make(findViewById(android.R.id.content), "Invalid Card Number.", Snackbar.LENGTH_SHORT).show();
                } else {
                    rechargeCardPres.getRechargeCardData(AUTHORIZATION, pinNumber, LinkConfig.DEVICE_TYPE);
                    // Disabling the button and field stops a second submit while a request is
                    // pending; every view callback below calls enableViews to undo this.
                    disableViews();
                }
            }
        });

        back_rechargecard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        String pinNumber = pinNumberET.getText().toString().trim();

    }

    private void disableViews() {
        progress.setVisibility(View.VISIBLE);
        submitBtn.setEnabled(false);
        pinNumberET.setEnabled(false);
    }

    private void enableViews() {
        progress.setVisibility(View.GONE);
        submitBtn.setEnabled(true);
        pinNumberET.setEnabled(true);
    }

    @Override
    public void onFinishedGettingRechargeCardData(RechargeCardSuccessData data) {
        Log.d(TAG, "onFinishedGettingRechargeCardData: ");
        Snackbar.make(findViewById(android.R.id.content), data.getMessage(), Snackbar.LENGTH_SHORT).show();
        // Posts the success object to any EventBus subscriber registered elsewhere; the failure
        // and error callbacks post nothing.
        EventBus.getDefault().post(data);
        enableViews();
    }

    @Override
    public void onFinishedGettingRechargeCardData(RechargeCardFailureData data) {
        Log.d(TAG, "onFinishedGettingRechargeCardData: ");
        Snackbar.make(findViewById(android.R.id.content), data.getMessage(), Snackbar.LENGTH_SHORT).show();
        enableViews();
    }

    @Override
    public void onErrorGettingRechargeCardData(String message) {
        Log.d(TAG, "onErrorGettingRechargeCardData: ");
        Snackbar.make(findViewById(android.R.id.content), message, Snackbar.LENGTH_SHORT).show();
        enableViews();
    }
}
