/*
 * A single web screen: it binds the layout, enables JavaScript, hides the progress spinner once a
 * page finishes loading, and loads the address passed in the intent's "url" extra.
 */
package com.caltelix.nettv.nettvapp.ott;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.caltelix.nettv.nettvapp.R;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * Opens the link of an ad banner, given in the "url" extra.
 */
public class AdsWebViewActivity extends AppCompatActivity {
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.progress_web)
    ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        ButterKnife.bind(this);
        webView.getSettings().setJavaScriptEnabled(true);
        // Setting a WebViewClient keeps link navigation inside this view rather than handing it to
        // another app. onPageFinished also fires for later pages, but the spinner simply stays
        // hidden.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                progressBar.setVisibility(View.GONE);
            }
        });
        // Reads the extra directly, so the caller must put a loadable address under the "url" key.
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
