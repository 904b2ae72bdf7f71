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
    public void onProgressChanged(int i) {
        if (parent.pageLoading) {
            parent.progressBar.setProgress(i);
        }
    }

    @Override
    public void onPageStarted(String str) {
        parent.pageLoading = true;
        parent.toolbar.setUrl(str);
    }

    @Override
    public void onTitleReceived(String str) {
        parent.toolbar.setTitle(str);
    }

    @Override
    public void onPageFinished(String str) {
        parent.progressBar.setProgress(100);
        parent.pageLoading = false;
    }

}
