/*
 * Toolbar button callback that finishes the activity hosting the interstitial; the stored layout
 * reference is not read here.
 */
package com.facebook.ads.interstitial.view;

import com.facebook.ads.AudienceNetworkActivity;

class ToolbarFinishListener implements ToolbarListener {
    final InterstitialLayout view;
    final AudienceNetworkActivity activity;

    ToolbarFinishListener(InterstitialLayout view, AudienceNetworkActivity activity) {
        this.view = view;
        this.activity = activity;
    }

    @Override
    public void onButtonClicked() {
        this.activity.finish();
    }
}
