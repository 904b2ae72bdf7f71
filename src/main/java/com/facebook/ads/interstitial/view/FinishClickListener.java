/*
 * Closes the video interstitial when its bound view is clicked, by finishing the activity captured
 * at construction. Neither the clicked view nor the controller affects the outcome.
 */
package com.facebook.ads.interstitial.view;

import android.view.View;

import com.facebook.ads.AudienceNetworkActivity;

class FinishClickListener implements View.OnClickListener {

    final VideoInterstitialController parent;
    final AudienceNetworkActivity activity;

    FinishClickListener(
            final VideoInterstitialController parent,
            final AudienceNetworkActivity activity
    ) {
        this.parent = parent;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }

}
