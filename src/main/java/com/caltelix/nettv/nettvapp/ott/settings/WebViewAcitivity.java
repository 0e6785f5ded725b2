/*
 * Loads the address passed in the "url" extra into a WebView, with a progress bar that stays up
 * until loading ends.
 */
package com.caltelix.nettv.nettvapp.ott.settings;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.caltelix.nettv.nettvapp.R;

/**
 * Shows the page given in the "url" extra: terms, privacy, about and news source links.
 */
public class WebViewAcitivity extends AppCompatActivity {
    WebView webView;
    ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        webView = findViewById(R.id.webView);
        progressBar = findViewById(R.id.progress_web);
        // A client must be set to receive onPageFinished; it also keeps link navigation inside
        // this WebView instead of handing it to a browser.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                progressBar.setVisibility(View.GONE);
            }
        });
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
