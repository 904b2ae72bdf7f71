/*
 * Completion subscriber that marks a toolbar's countdown finished when the video ends, then takes
 * the toolbar's progress and completion listeners off the video's event bus.
 */
package com.facebook.ads.interstitial.view;

import com.facebook.ads.interstitial.view.video.events.VideoCompleteEvent;
import com.facebook.ads.interstitial.view.video.events.VideoCompleteSubscriber;

class VideoCompletionListener extends VideoCompleteSubscriber {

    final InterstitialToolbar parent;

    VideoCompletionListener(
            final InterstitialToolbar parent
    ) {
        super();
        this.parent = parent;
    }

    @Override
    public void onEvent(VideoCompleteEvent event) {
        // Returns early when there is nothing to finish, so a repeated completion does no second
        // unregister.
        if (this.parent.videoView == null || this.parent.countdownSeconds == 0 || !this.parent.countdownProgressView.isShown() || this.parent.countdownFinished) {
            return;
        }
        parent.setCountdownFinished(true);
        this.parent.videoView.getEventBus().unregister(this.parent.progressListener, this.parent.completionListener);
    }

}
