/*
 * Ends the ad screen when the embedded browser signals a close. The controller and activity are
 * captured at construction, and each onClose call finishes that activity.
 */
package com.facebook.ads.interstitial.view;

import com.facebook.ads.AudienceNetworkActivity;
import com.facebook.ads.interstitial.view.browser.CloseListener;

class ActivityFinishListener implements CloseListener {

    final WebInterstitialController parent;
    final AudienceNetworkActivity activity;

    ActivityFinishListener(
            final WebInterstitialController parent,
            final AudienceNetworkActivity activity
    ) {
        this.parent = parent;
        this.activity = activity;
    }

    @Override
    public void onClose() {
        this.activity.finish();
    }

}
