/*
 * Lets the signed-in user top up their balance through the eSewa payment SDK and then has the
 * server verify the payment. onCreate reads the user from Realm to get the user id and the Bearer
 * header. The pay button checks the typed amount, blocks touches and opens the SDK's payment
 * activity. onActivityResult parses the SDK's JSON confirmation and hands the reference id,
 * product id and amount to the verification presenter. The presenter answers through the two view
 * callbacks, which unblock the screen and show a dialog whose OK button leaves the screen.
 */
package com.caltelix.nettv.nettvapp.ott.payment.esewa;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.esewa.android.sdk.payment.ESewaConfiguration;
import com.esewa.android.sdk.payment.ESewaPayment;
import com.esewa.android.sdk.payment.ESewaPaymentActivity;
import com.google.gson.Gson;
import com.caltelix.nettv.nettvapp.R;
import com.caltelix.nettv.nettvapp.ott.entity.User;
import com.caltelix.nettv.nettvapp.ott.entity.esewa.EsewaData;
import com.caltelix.nettv.nettvapp.ott.entity.esewa.EsewaSuccess;
import com.caltelix.nettv.nettvapp.ott.entity.esewa.EsewaVerificationAndBalanceUpdateData;
import com.caltelix.nettv.nettvapp.ott.paymentverification.VerificationApiInterface;
import com.caltelix.nettv.nettvapp.ott.paymentverification.esewaverification.EsewaVerificationPresImpl;
import com.caltelix.nettv.nettvapp.ott.realmoperations.RealmRead;
import com.caltelix.nettv.nettvapp.ott.utils.LinkConfig;

import io.realm.Realm;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

public class EsewaActivity extends AppCompatActivity implements VerificationApiInterface.EsewaVerificationAndBalanceUpdateView {

  @BindView(R.id.pay_btn)
  Button payBtn;

  @BindView(R.id.topup_amount)
  EditText topupAmountET;

  @BindView(R.id.esewa_progress)
  ProgressBar esewaProgress;

  @BindView(R.id.back_esewa)
  RelativeLayout back_esewa;

  /**
   * User id read from Realm in onCreate; it becomes the prefix of productId.
   */
  int id;
  /**
   * Bearer header built once and reused for every verification call, including a retry.
   */
  String AUTHORIZATION;
  String productId;
  String productName;
  EsewaData esewaData;
  EsewaSuccess esewaSuccess;
  /**
   * Kept from the click so that verification, which runs after the SDK returns, sends the same
   * amount that was paid.
   */
  int amount;
  Realm realm;
  /**
   * Stored so that a retry from the error dialog can resend it without parsing the SDK result
   * again.
   */
  String referenceId;
  EsewaVerificationPresImpl esewaVerificationPres;

  /**
   * Passed to the SDK with every payment; it selects the live environment and uses the merchant
   * credentials from LinkConfig.
   */
  ESewaConfiguration eSewaConfiguration = new ESewaConfiguration()
      .clientId(LinkConfig.ESEWA_MERCHANT_ID)
      .secretKey(LinkConfig.ESEWA_MERCHANT_SECRET_KEY)
      .environment("live");

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_esewa);
    ButterKnife.bind(this);

    // Opened here and closed in onDestroy, so this instance lives as long as the activity.
    realm = Realm.getDefaultInstance();

    // The result is used without a null check, so a user record must already be stored when this
    // screen opens.
    User user = RealmRead.findUser(realm);
    id = user.getUserId();
    AUTHORIZATION = "Bearer " + user.getToken();

    // The presenter gets this activity as its view, so its results arrive in the two callbacks
    // below.
    esewaVerificationPres = new EsewaVerificationPresImpl(EsewaActivity.this);

    payBtn.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {

        // Block touches while the payment is in progress
        esewaProgress.setVisibility(View.VISIBLE);
        // Touches stay blocked until a later path clears the flag: a failed check, a cancel,
        // result code 2, or a verification callback.
        EsewaActivity.this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

        InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.hideSoftInputFromWindow(topupAmountET.getWindowToken(), InputMethodManager.RESULT_UNCHANGED_SHOWN);

        // An empty field only unblocks the screen and shows no message.
        if (!topupAmountET.getText().toString().equals("")) {
          amount = Integer.parseInt(topupAmountET.getText().toString());
          productName = LinkConfig.ESEWA_PRODUCT_NAME;
          // The user id is joined to the configured product id, e.g. user 17 gives "17:" followed
          // by LinkConfig.ESEWA_PRODUCT_ID.
          productId = id+":"+LinkConfig.ESEWA_PRODUCT_ID;

          // The minimum top-up is 50: 49 shows the snackbar and unblocks the screen, while 50
          // opens the SDK.
          if (amount >= 50) {
            ESewaPayment eSewaPayment = new ESewaPayment(String.valueOf(amount), productName, productId, LinkConfig.ESEWA_CALLBACK_URL);
            Intent intent = new Intent(EsewaActivity.this, ESewaPaymentActivity.class);
            intent.putExtra("com.esewa.android.sdk.payment", eSewaPayment);
            intent.putExtra("com.esewa.android.sdk.config", eSewaConfiguration);
            // Request code 200 must match the check in onActivityResult, or the result is ignored.
            startActivityForResult(intent, 200);
          }
          else {
            esewaProgress.setVisibility(View.GONE);
            EsewaActivity.this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            Snackbar.make(findViewById(android.R.id.content), "Amount must be atleast 50", Snackbar.LENGTH_LONG).show();
          }
        } else {
          esewaProgress.setVisibility(View.GONE);
          EsewaActivity.this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }
      }
    });

    back_esewa.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        onBackPressed();
      }
    });
  }

  @Override
  protected void onDestroy() {
    if (realm != null) {
      realm.close();
    }
    super.onDestroy();
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    Timber.d("onActivityResult");
    if (requestCode == 200) {
      if (resultCode == RESULT_OK) {
        // The SDK returns its confirmation as JSON; Gson maps it to EsewaSuccess, whose
        // transaction details hold the reference id.
        String message = data.getStringExtra("com.esewa.android.sdk.paymentConfirmation");
        Timber.d("Proof of Payment:" + message);
        Gson gson = new Gson();
        esewaSuccess = gson.fromJson(message, EsewaSuccess.class);
        referenceId = esewaSuccess.getTransactionDetails().getReferenceId();
        // Touches stay blocked here; one of the verification callbacks clears the flag when the
        // server replies.
        esewaVerificationPres.getEsewaVerificationAndBalanceUpdateData(AUTHORIZATION, productId, String.valueOf(amount), referenceId);
        Snackbar.make(findViewById(android.R.id.content), "Please wait we are verifying the transaction.", Snackbar.LENGTH_LONG).show();
      } else if (resultCode == RESULT_CANCELED) {
        esewaProgress.setVisibility(View.GONE);
        EsewaActivity.this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        Snackbar.make(findViewById(android.R.id.content), "Your transaction has been cancelled.", Snackbar.LENGTH_LONG).show();
      }
      // Result code 2 only logs the SDK message and unblocks the screen, with no message to the
      // user.
      if (resultCode == 2) {
        String message = data.getStringExtra("com.esewa.android.sdk.paymentConfirmation");
        Timber.d("Proof of Payment:" + message);
        esewaProgress.setVisibility(View.GONE);
        EsewaActivity.this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
      }
    }
  }

  @Override
  public void onFinishedEsewaVerificationAndBalanceUpdateData(EsewaVerificationAndBalanceUpdateData esewaVerificationAndBalanceUpdateData) {
    Timber.d("onFinishedEsewaVerificationAndBalanceUpdateData: ");
    esewaProgress.setVisibility(View.GONE);
    EsewaActivity.this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    // The server response is posted on the default EventBus so that subscribers outside this
    // screen get it.
    EventBus.getDefault().post(esewaVerificationAndBalanceUpdateData);

    final Dialog dialog = new Dialog(this);
    dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    dialog.setContentView(R.layout.dialog_topup_verify);
    // The dialog can't be cancelled, so the user must press OK, which closes it and leaves the
    // screen through onBackPressed.
    dialog.setCancelable(false);

    TextView header = (TextView) dialog.findViewById(R.id.topup_header);
    TextView message = (TextView) dialog.findViewById(R.id.topup_message);
    Button okBtn = (Button) dialog.findViewById(R.id.topup_ok);

    header.setText("Esewa Topup");
    message.setText(esewaVerificationAndBalanceUpdateData.getMessage());
    okBtn.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        dialog.dismiss();
        onBackPressed();
      }
    });
    dialog.show();
  }

  @Override
  public void onErrorEsewaVerificationAndBalanceUpdateData(String message) {
    Timber.d("onErrorEsewaVerificationAndBalanceUpdateData: ");
    esewaProgress.setVisibility(View.GONE);
    EsewaActivity.this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

    final Dialog dialog = new Dialog(this);
    dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    dialog.setContentView(R.layout.dialog_topup_verify);
    dialog.setCancelable(false);

    TextView header = (TextView) dialog.findViewById(R.id.topup_header);
    TextView msg = (TextView) dialog.findViewById(R.id.topup_message);
    Button okBtn = (Button) dialog.findViewById(R.id.topup_ok);
    final Button retryBtn = (Button) dialog.findViewById(R.id.topup_retry);

    // The retry button is shown only in this error dialog; the success dialog leaves its
    // visibility unchanged.
    retryBtn.setVisibility(View.VISIBLE);
    header.setText("Esewa Topup");
    msg.setText("Sorry! We couldn't verify your transaction. Please note your transaction ID " +
        "("+esewaSuccess.getTransactionDetails().getReferenceId()+") "+
        "and contact our customer support. Thank You.");
    okBtn.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        dialog.dismiss();
        onBackPressed();
      }
    });
    retryBtn.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // The retry resends the stored header, product id, amount and reference id, so the same
        // transaction is verified again.
        esewaVerificationPres.getEsewaVerificationAndBalanceUpdateData(AUTHORIZATION, productId, String.valueOf(amount), referenceId);
        Snackbar.make(findViewById(android.R.id.content), "Please wait we are verifying the transaction.", Snackbar.LENGTH_LONG).show();
        esewaProgress.setVisibility(View.VISIBLE);
        dialog.dismiss();
      }
    });
    dialog.show();
  }
}
