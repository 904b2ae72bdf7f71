package com.facebook.ads.interstitial.view;

import com.facebook.ads.OnBackPressedListener;

class CountdownBackListener implements OnBackPressedListener {
    final VideoInterstitialLayout a;

    CountdownBackListener(VideoInterstitialLayout host) {
        this.a = host;
    }

    @Override
    public boolean onBackPressed() {
        return !this.a.c_3.isCountdownFinished();
    }
}
