// Stand-in for part of Facebook's Audience Network SDK (not served): the in-app browser of the ads, which
// AudienceNetworkActivity hosts for the view type BROWSER. Its toolbar above its progress bar above its web view fill
// the activity, and the web view loads the URL of the intent's extra "url". The toolbar's close finishes the activity
// (ActivityFinishListener), back presses go back in the web view (BackKeyHandler), and the web view's page news move
// the progress bar and the toolbar (WebViewListener).
package com.facebook.ads.interstitial.view;

import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.facebook.ads.AudienceNetworkActivity;
import com.facebook.ads.interstitial.view.browser.BrowserToolbar;
import com.facebook.ads.interstitial.view.browser.BrowserWebView;

public class WebInterstitialController implements InterstitialAdPresenter {
    final BrowserToolbar toolbar;
    final ProgressBar progressBar;
    final BrowserWebView webView;
    boolean pageLoading;

    public WebInterstitialController(AudienceNetworkActivity activity) {
        toolbar = new BrowserToolbar(activity, new ActivityFinishListener(this, activity));
        progressBar = new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal);
        webView = new BrowserWebView(activity, new WebViewListener(this));
        activity.addOnBackPressedListener(new BackKeyHandler(this));
    }

    @Override
    public void onCreate(Intent intent, Bundle savedInstanceState, AudienceNetworkActivity activity) {
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(toolbar);
        layout.addView(progressBar, new LinearLayout.LayoutParams(-1, -2));
        layout.addView(webView, new LinearLayout.LayoutParams(-1, 0, 1));
        activity.addView(layout);
        webView.loadUrl(intent.getStringExtra("url"));
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
    }

    @Override
    public void onDestroy() {
        webView.destroy();
    }

    @Override
    public void onPause() {
        webView.onPause();
    }

    @Override
    public void onResume() {
        webView.onResume();
    }

    @Override
    public void setListener(AdEventListener listener) {
    }
}
