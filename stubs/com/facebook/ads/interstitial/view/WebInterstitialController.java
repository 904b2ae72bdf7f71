// Stand-in for part of Facebook's Audience Network SDK (not served): the in-app browser of the ads, as the owner of
// its listeners: its toolbar's close finishes the activity (ActivityFinishListener), back presses go back in its web
// view (BackKeyHandler), and the web view's page news move the progress bar and the toolbar (WebViewListener).
// AudienceNetworkActivity does not host it (there is no BROWSER presenter).
package com.facebook.ads.interstitial.view;

import android.widget.ProgressBar;

import com.facebook.ads.AudienceNetworkActivity;
import com.facebook.ads.interstitial.view.browser.BrowserToolbar;
import com.facebook.ads.interstitial.view.browser.BrowserWebView;

public class WebInterstitialController {
    final BrowserToolbar toolbar;
    final ProgressBar progressBar;
    final BrowserWebView webView;
    boolean pageLoading;

    public WebInterstitialController(AudienceNetworkActivity activity) {
        toolbar = new BrowserToolbar(activity, new ActivityFinishListener(this, activity));
        progressBar = new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal);
        webView = new BrowserWebView(activity, new WebViewListener(this));
        activity.a(new BackKeyHandler(this));
    }
}
