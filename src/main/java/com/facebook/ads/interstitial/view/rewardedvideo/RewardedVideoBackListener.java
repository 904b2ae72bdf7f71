package com.facebook.ads.interstitial.view.rewardedvideo;

// True until the video has ended or been skipped.
class RewardedVideoBackListener implements com.facebook.ads.OnBackPressedListener {
    final RewardedVideoPresenter a;

    RewardedVideoBackListener(RewardedVideoPresenter presenter) {
        this.a = presenter;
    }

    @Override
    public boolean onBackPressed() {
        return !this.a.K;
    }
}
