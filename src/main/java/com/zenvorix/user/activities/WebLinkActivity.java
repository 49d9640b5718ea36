/*
 * Shows the page whose URL comes in the intent, with JavaScript on and every link kept inside the
 * same WebView. The spinner is hidden once a page finishes loading, or at once when no URL was
 * given. Back steps through the page history before closing the screen.
 */
package com.zenvorix.user.activities;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zenvorix.user.R;

/**
 * Shows the page given as "webURL" in a WebView, under the title given as "webTITLE".
 */
public class WebLinkActivity extends RazrActivity {

    private WebView webView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_link);

        final ProgressBar progressBar = findViewById(R.id.pb_web_link);
        TextView tvTitle = findViewById(R.id.txt_web_link_title);
        // A missing title extra leaves the title empty.
        tvTitle.setText(getIntent().getStringExtra("webTITLE"));
        findViewById(R.id.iv_web_link_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back icon goes through the overridden onBackPressed, so it also walks page
                // history first.
                onBackPressed();
            }
        });

        webView = findViewById(R.id.web_link);
        webView.getSettings().setJavaScriptEnabled(true);
        // Links open inside this WebView, as in Utils.AlertWebView.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the URL here and returning true stops the system from opening the link
                // in another app.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Hidden after the first page finishes and never shown again for later pages.
                progressBar.setVisibility(View.GONE);
            }
        });
        String url = getIntent().getStringExtra("webURL");
        if (url != null && url.length() > 0) {
            webView.loadUrl(url);
        } else {
            // Without a URL no page ever finishes, so the spinner is hidden here instead.
            progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {
        // Back walks the page history first, then closes the screen.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
