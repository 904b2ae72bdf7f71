/*
 * Passes every touch on the video to the presenter's touchData along with the raw MotionEvent, the
 * presenter's video view and the view that got the touch, without filtering.
 */
package com.facebook.ads.interstitial.view.rewardedvideo;

import com.facebook.ads.interstitial.view.video.events.VideoTouchEvent;
import com.facebook.ads.interstitial.view.video.events.VideoTouchSubscriber;

class RewardedVideoTouchListener extends VideoTouchSubscriber {
    final RewardedVideoPresenter presenter;

    RewardedVideoTouchListener(RewardedVideoPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onEvent(VideoTouchEvent event) {
        this.presenter.touchData.record(event.getMotionEvent(), this.presenter.videoView, event.getView());
    }
}
