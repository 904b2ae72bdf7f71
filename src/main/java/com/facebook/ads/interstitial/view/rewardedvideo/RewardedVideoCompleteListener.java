package com.facebook.ads.interstitial.view.rewardedvideo;

import com.facebook.ads.interstitial.view.video.events.VideoCompleteEvent;
import com.facebook.ads.interstitial.view.video.events.VideoCompleteSubscriber;

class RewardedVideoCompleteListener extends VideoCompleteSubscriber {
    final RewardedVideoPresenter a;

    RewardedVideoCompleteListener(RewardedVideoPresenter presenter) {
        this.a = presenter;
    }

    @Override
    public void onEvent(VideoCompleteEvent event) {
        if(this.a.D != null) {
            this.a.J.d();
            this.a.f();
            this.a.D.sendEventWithData(RewardedVideoEvent.REWARDED_VIDEO_COMPLETE.a(), event);
        }

    }
}
