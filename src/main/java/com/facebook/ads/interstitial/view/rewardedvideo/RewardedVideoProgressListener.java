package com.facebook.ads.interstitial.view.rewardedvideo;

import com.facebook.ads.interstitial.view.video.events.VideoProgressEvent;
import com.facebook.ads.interstitial.view.video.events.VideoProgressSubscriber;

// Hides the info overlay during the last three seconds of the video.
class RewardedVideoProgressListener extends VideoProgressSubscriber {
    final RewardedVideoPresenter a;

    RewardedVideoProgressListener(RewardedVideoPresenter presenter) {
        this.a = presenter;
    }

    @Override
    public void onEvent(VideoProgressEvent event) {
        if(this.a.C != null && this.a.F != null && this.a.C.getDuration() - this.a.C.getCurrentPosition() <= 3000 && this.a.F.a()) {
            this.a.F.b();
        }

    }
}
