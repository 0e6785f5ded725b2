/*
 * Shows a payment form in a WebView for the payment method passed in the intent, and sends the
 * stored user's bearer token with the page request. onCreate reads the user from Realm, builds the
 * form URL, and installs a progress listener and a page client that count finished page loads.
 * From the third finished load on, each load asks the balance presenter for fresh data. The
 * presenter reports back to this activity, which posts the result on the default EventBus. The
 * Realm instance opened in onCreate is closed in onDestroy.
 */
package com.caltelix.nettv.nettvapp.ott.payment.topup;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.caltelix.nettv.nettvapp.R;
import com.caltelix.nettv.nettvapp.common.ApiManager;
import com.caltelix.nettv.nettvapp.ott.entity.User;
import com.caltelix.nettv.nettvapp.ott.entity.userbalance.UserBalance;
import com.caltelix.nettv.nettvapp.ott.realmoperations.RealmRead;
import com.caltelix.nettv.nettvapp.ott.userbalance.UserBalanceApiInterface;
import com.caltelix.nettv.nettvapp.ott.userbalance.UserBalancePresImpl;

import io.realm.Realm;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class TopUpActivity extends AppCompatActivity implements UserBalanceApiInterface.UserBalanceView {
    Realm realm;
    WebView paymentWebView;
    String paymentMethod;
    String paymentUrl;
    int id;
    /**
     * Holds "Bearer " plus the stored token, built once in onCreate. It is used both as the
     * WebView request header and as the argument to the balance request.
     */
    String AUTHORIZATION;
    UserBalancePresImpl userBalancePres;
    /**
     * Counts finished page loads over the whole life of the activity and is never reset, so it
     * also controls every balance fetch after the third load.
     */
    int pageCount = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_topup);
        // Passes this activity as the view, so balance results come back through
        // onFinishedGettingUserBalanceData or onErrorGettingUserBalanceData.
        userBalancePres = new UserBalancePresImpl(this);

        realm = Realm.getDefaultInstance();
        // The user's token is needed before any URL or header can be built, so the Realm read has
        // to come first.
        User user = RealmRead.findUser(realm);
        id = user.getUserId();
        paymentMethod = getIntent().getStringExtra("paymentmethod");
        AUTHORIZATION = "Bearer " + user.getToken();
        // The method is appended to the query string without encoding. If the "paymentmethod"
        // extra is missing, Java string concatenation inserts the literal text "null".
        paymentUrl = ApiManager.getBaseUrl() + "api/v3/paymentForm/?payment_method="+paymentMethod;
        paymentWebView = (WebView) findViewById(R.id.webView);
        final ProgressBar paymentProgressBar = (ProgressBar) findViewById(R.id.progress_bar);

        // JavaScript is switched on before loading so the form page can run its scripts.
        paymentWebView.getSettings().setJavaScriptEnabled(true);
        paymentWebView.setWebChromeClient(new WebChromeClient() {
            public void onProgressChanged(WebView view, int progress) {

                // Progress runs from 0 to 100. The bar shows for any value below 100 and hides
                // once a page reports 100.
                if (progress == 100) {
                    paymentProgressBar.setVisibility(View.INVISIBLE);
                } else {
                    paymentProgressBar.setVisibility(View.VISIBLE);
                }
            }
        });
        paymentWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                Snackbar.make(findViewById(android.R.id.content), "Something went wrong. Please try again later!", Snackbar.LENGTH_SHORT).show();
            }
        });

        // The form is requested with the headers from getCustomHeaders, which carry the
        // Authorization value.
        paymentWebView.loadUrl(paymentUrl, getCustomHeaders());
        paymentWebView.setWebViewClient(new WebViewClient() {

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                Snackbar.make(findViewById(android.R.id.content), "Something went wrong. Please try again later!", Snackbar.LENGTH_SHORT).show();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return super.shouldOverrideUrlLoading(view, request);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                pageCount++;
                // The first two finished loads only count. From the third onwards, every load
                // starts a new balance request: loads 1 and 2 do nothing, while loads 3, 4 and 5
                // each fetch the balance.
                if (pageCount>=3){
                    userBalancePres.getUserBalanceData(AUTHORIZATION);
                }

                // Re-enables and shows the WebView after every finished load, whether or not a
                // balance fetch started.
                paymentWebView.setEnabled(true);
                paymentWebView.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Builds a new map on each call with the bearer value and two fixed header entries. loadUrl
     * sends these as extra request headers.
     */
    private Map<String, String> getCustomHeaders() {
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", AUTHORIZATION);
        headers.put("Access-Control-Allow-Headers", "X-Requested-With");
        headers.put("Access-Control-Allow-Origin", "*");
        return headers;
    }
    @Override
    public void onFinishedGettingUserBalanceData(UserBalance userBalance) {
        // Sends the balance to any EventBus subscribers rather than using it in this activity.
        EventBus.getDefault().post(userBalance);
    }

    @Override
    public void onErrorGettingUserBalanceData(String message) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the Realm instance opened in onCreate. The User object read from it is not used
        // after this point.
        realm.close();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
