package com.facebook.ads.interstitial.view;

class CountdownBackListener implements com.facebook.ads.OnBackPressedListener {
    final VideoInterstitialLayout a;

    CountdownBackListener(VideoInterstitialLayout host) {
        this.a = host;
    }

    @Override
    public boolean onBackPressed() {
        return !this.a.c_3.isCountdownFinished();
    }
}
