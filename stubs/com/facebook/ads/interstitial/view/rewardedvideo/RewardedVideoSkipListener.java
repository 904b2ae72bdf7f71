// Stand-in for part of Facebook's Audience Network SDK (not served): the rewarded video's skip button click: once
// the button allows it, the video skips to its end. SkipButtonListener is its readable twin.
package com.facebook.ads.interstitial.view.rewardedvideo;

import android.view.View;

class RewardedVideoSkipListener implements View.OnClickListener {
    final RewardedVideoPresenter a;

    RewardedVideoSkipListener(RewardedVideoPresenter presenter) {
        this.a = presenter;
    }

    @Override
    public void onClick(View view) {
        if (this.a.H != null && this.a.H.isSkippable() && this.a.H.getSkipSeconds() != 0 && this.a.C != null) {
            this.a.C.c();
        }
    }
}
