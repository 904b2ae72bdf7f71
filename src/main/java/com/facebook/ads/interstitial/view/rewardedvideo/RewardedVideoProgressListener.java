/*
 * Each progress event reads the presenter's shared video view and info card fader, either of which
 * may be null, so both are checked before use.
 */
package com.facebook.ads.interstitial.view.rewardedvideo;

import com.facebook.ads.interstitial.view.video.events.VideoProgressEvent;
import com.facebook.ads.interstitial.view.video.events.VideoProgressSubscriber;

// Hides the info overlay during the last three seconds of the video.
class RewardedVideoProgressListener extends VideoProgressSubscriber {
    final RewardedVideoPresenter presenter;

    RewardedVideoProgressListener(RewardedVideoPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onEvent(VideoProgressEvent event) {
        // Time left is duration minus position in ms: a 30000 video at 27500 leaves 2500, so the
        // card hides, and the isViewShown check stops later ticks from hiding it again.
        if(this.presenter.videoView != null && this.presenter.infoCardFader != null && this.presenter.videoView.getDuration() - this.presenter.videoView.getCurrentPosition() <= 3000 && this.presenter.infoCardFader.isViewShown()) {
            this.presenter.infoCardFader.hideView();
        }

    }
}
