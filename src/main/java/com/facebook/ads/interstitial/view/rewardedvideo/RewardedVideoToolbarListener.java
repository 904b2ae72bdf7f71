package com.facebook.ads.interstitial.view.rewardedvideo;

import com.facebook.ads.interstitial.view.ToolbarListener;

class RewardedVideoToolbarListener implements ToolbarListener {
    final RewardedVideoPresenter a;

    RewardedVideoToolbarListener(RewardedVideoPresenter presenter) {
        this.a = presenter;
    }

    @Override
    public void onButtonClicked() {
        if(!this.a.K && this.a.C != null) {
            this.a.K = true;
            this.a.C.c();
        } else if(this.a.K && this.a.D != null) {
            this.a.D.sendEvent(RewardedVideoEvent.REWARDED_VIDEO_END_ACTIVITY.a());
        }

    }
}
