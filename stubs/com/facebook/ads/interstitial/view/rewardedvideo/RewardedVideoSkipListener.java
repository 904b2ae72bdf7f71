// Stand-in for part of Facebook's Audience Network SDK (not served): the rewarded video's skip button click: once
// the button allows it, the video skips to its end.
package com.facebook.ads.interstitial.view.rewardedvideo;

import android.view.View;

class RewardedVideoSkipListener implements View.OnClickListener {
    final RewardedVideoPresenter presenter;

    RewardedVideoSkipListener(RewardedVideoPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View view) {
        if (this.presenter.skipButton != null && this.presenter.skipButton.isSkippable() && this.presenter.skipButton.getSkipSeconds() != 0 && this.presenter.videoView != null) {
            this.presenter.videoView.skip();
        }
    }
}
