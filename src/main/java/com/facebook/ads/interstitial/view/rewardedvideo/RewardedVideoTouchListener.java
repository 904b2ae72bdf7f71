package com.facebook.ads.interstitial.view.rewardedvideo;

import com.facebook.ads.interstitial.view.video.events.VideoTouchEvent;
import com.facebook.ads.interstitial.view.video.events.VideoTouchSubscriber;

class RewardedVideoTouchListener extends VideoTouchSubscriber {
    final RewardedVideoPresenter a;

    RewardedVideoTouchListener(RewardedVideoPresenter presenter) {
        this.a = presenter;
    }

    @Override
    public void onEvent(VideoTouchEvent event) {
        this.a.t.a(event.getMotionEvent(), this.a.C, event.getView());
    }
}
