/*
 * Hosts a WebView and sets it up in onCreate. That setup covers the WebView's settings, a progress
 * bar driven by load progress, and a title taken from the intent or from the page. It then loads
 * the address, and the WebView is destroyed before the activity's own teardown.
 */
package com.example.dpnmt.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.dpnmt.R;
import com.vondear.rxtool.RxDataTool;
import com.vondear.rxui.view.RxTitle;

/**
 * 网页: shows the "URL" extra; the "title" extra, or the page's own title when it is empty. Links stay in the
 * screen, and back goes back through the visited pages first.
 */
public class ActivityWebView extends ActivityBase {

    @BindView(R.id.rx_title)
    RxTitle rxTitle;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.webView)
    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        ButterKnife.bind(this);
        rxTitle.setLeftFinish(this);
        // The title is final so the chrome client's callback can read it later. A null or empty
        // extra lets each page's title replace it.
        final String title = getIntent().getStringExtra("title");
        rxTitle.setTitle(title);

        WebSettings settings = webView.getSettings();
        // Turns on JavaScript and DOM storage. The wide viewport together with overview mode
        // scales a page out to fit the screen width.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // With a plain WebViewClient set, the WebView loads followed links itself instead of
        // handing them to another app.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar.setProgress(newProgress);
                // Progress runs from 0 to 100, and the bar hides only at exactly 100. For example,
                // 80 keeps the bar visible.
                progressBar.setVisibility(newProgress == 100 ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onReceivedTitle(WebView view, String pageTitle) {
                if (RxDataTool.isEmpty(title)) {
                    rxTitle.setTitle(pageTitle);
                }
            }
        });
        webView.loadUrl(getIntent().getStringExtra("URL"));
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // The WebView is destroyed while the activity is still alive, before super tears the
        // activity down.
        webView.destroy();
        super.onDestroy();
    }
}
