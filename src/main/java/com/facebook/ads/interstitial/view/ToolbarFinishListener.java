package com.facebook.ads.interstitial.view;

import com.facebook.ads.AudienceNetworkActivity;

class ToolbarFinishListener implements ToolbarListener {
    final InterstitialLayout b;
    final AudienceNetworkActivity a;

    ToolbarFinishListener(InterstitialLayout view, AudienceNetworkActivity activity) {
        this.b = view;
        this.a = activity;
    }

    @Override
    public void onButtonClicked() {
        this.a.finish();
    }
}
