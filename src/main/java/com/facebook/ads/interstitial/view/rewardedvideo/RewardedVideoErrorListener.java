package com.facebook.ads.interstitial.view.rewardedvideo;

import com.facebook.ads.interstitial.view.video.events.VideoErrorEvent;
import com.facebook.ads.interstitial.view.video.events.VideoErrorSubscriber;

class RewardedVideoErrorListener extends VideoErrorSubscriber {
    final RewardedVideoPresenter a;

    RewardedVideoErrorListener(RewardedVideoPresenter presenter) {
        this.a = presenter;
    }

    @Override
    public void onEvent(VideoErrorEvent event) {
        if(this.a.D != null) {
            this.a.D.sendEvent(RewardedVideoEvent.REWARDED_VIDEO_ERROR.a());
        }

        this.a.c();
    }
}
