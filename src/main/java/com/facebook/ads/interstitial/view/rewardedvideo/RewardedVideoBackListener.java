package com.facebook.ads.interstitial.view.rewardedvideo;

import com.facebook.ads.OnBackPressedListener;

// True until the video has ended or been skipped.
class RewardedVideoBackListener implements OnBackPressedListener {
    final RewardedVideoPresenter presenter;

    RewardedVideoBackListener(RewardedVideoPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public boolean onBackPressed() {
        // videoEnded is set in showEndScreen, so this turns false once the end screen appears.
        return !this.presenter.videoEnded;
    }
}
