/*
 * Prepared-video subscriber for the rewarded presenter that starts playback as user-started,
 * starts viewability tracking and syncs the full-screen indicator with the video view.
 */
package com.facebook.ads.interstitial.view.rewardedvideo;

import com.facebook.ads.interstitial.view.video.StartReason;
import com.facebook.ads.interstitial.view.video.events.VideoPreparedEvent;
import com.facebook.ads.interstitial.view.video.events.VideoPreparedSubscriber;

class RewardedVideoPrepareListener extends VideoPreparedSubscriber {
    final RewardedVideoPresenter presenter;

    RewardedVideoPrepareListener(RewardedVideoPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onEvent(VideoPreparedEvent event) {
        if(this.presenter.videoView != null) {
            this.presenter.videoView.play(StartReason.USER_STARTED);
            this.presenter.viewabilityChecker.start();
            // The flag is copied before updateFullScreenIndicator, which reads it to show or hide
            // the indicator.
            this.presenter.fullScreen.set(this.presenter.videoView.isFullScreen());
            this.presenter.updateFullScreenIndicator();
        }

    }
}
