/*
 * Completion subscriber for the rewarded video presenter: with a listener set, it builds the end
 * screen, swaps it in for the video and reports the completion event.
 */
package com.facebook.ads.interstitial.view.rewardedvideo;

import com.facebook.ads.interstitial.view.video.events.VideoCompleteEvent;
import com.facebook.ads.interstitial.view.video.events.VideoCompleteSubscriber;

class RewardedVideoCompleteListener extends VideoCompleteSubscriber {
    final RewardedVideoPresenter presenter;

    RewardedVideoCompleteListener(RewardedVideoPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onEvent(VideoCompleteEvent event) {
        // onDestroy clears the listener, so a completion arriving afterwards does nothing and the
        // end screen is never built.
        if(this.presenter.listener != null) {
            this.presenter.endScreen.create();
            this.presenter.showEndScreen();
            this.presenter.listener.sendEventWithData(RewardedVideoEvent.REWARDED_VIDEO_COMPLETE.getName(), event);
        }

    }
}
