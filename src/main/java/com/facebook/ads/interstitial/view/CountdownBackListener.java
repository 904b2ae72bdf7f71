/*
 * Back-press hook for the video interstitial layout that answers true only while its toolbar
 * countdown has not yet finished.
 */
package com.facebook.ads.interstitial.view;

import com.facebook.ads.OnBackPressedListener;

class CountdownBackListener implements OnBackPressedListener {
    final VideoInterstitialLayout host;

    CountdownBackListener(VideoInterstitialLayout host) {
        this.host = host;
    }

    @Override
    public boolean onBackPressed() {
        return !this.host.toolbar.isCountdownFinished();
    }
}
