/*
 * Relays browser view callbacks to the controller's toolbar and progress bar, using the
 * controller's pageLoading flag, set on page start and cleared on finish, to gate progress
 * updates.
 */
package com.facebook.ads.interstitial.view;

import com.facebook.ads.interstitial.view.browser.BrowserViewListener;

class WebViewListener implements BrowserViewListener {

    final WebInterstitialController parent;

    WebViewListener(
            final WebInterstitialController parent
    ) {
        this.parent = parent;
    }

    @Override
    public void onProgressChanged(int progress) {
        // Ignores progress reported after onPageFinished has set the bar to 100, until the next
        // page starts.
        if (parent.pageLoading) {
            parent.progressBar.setProgress(progress);
        }
    }

    @Override
    public void onPageStarted(String url) {
        parent.pageLoading = true;
        parent.toolbar.setUrl(url);
    }

    @Override
    public void onTitleReceived(String title) {
        parent.toolbar.setTitle(title);
    }

    @Override
    public void onPageFinished(String url) {
        parent.progressBar.setProgress(100);
        parent.pageLoading = false;
    }

}
