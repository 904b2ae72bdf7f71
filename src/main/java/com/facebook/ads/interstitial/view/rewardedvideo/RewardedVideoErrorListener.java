/*
 * Error subscriber for the rewarded video presenter that reports the error name to the listener if
 * one is set, then stops playback and the viewability checker either way.
 */
package com.facebook.ads.interstitial.view.rewardedvideo;

import com.facebook.ads.interstitial.view.video.events.VideoErrorEvent;
import com.facebook.ads.interstitial.view.video.events.VideoErrorSubscriber;

class RewardedVideoErrorListener extends VideoErrorSubscriber {
    final RewardedVideoPresenter presenter;

    RewardedVideoErrorListener(RewardedVideoPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onEvent(VideoErrorEvent event) {
        if(this.presenter.listener != null) {
            this.presenter.listener.sendEvent(RewardedVideoEvent.REWARDED_VIDEO_ERROR.getName());
        }

        this.presenter.stopVideo();
    }
}
