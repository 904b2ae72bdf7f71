// Stand-in for part of Facebook's Audience Network SDK (not served): what the browser's web view reports.
package com.facebook.ads.interstitial.view.browser;

public interface BrowserViewListener {
    void onProgressChanged(int progress);

    void onPageStarted(String url);

    void onTitleReceived(String title);

    void onPageFinished(String url);
}
