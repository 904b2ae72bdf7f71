/*
 * Drives the toolbar's countdown progress view from video progress events and marks the countdown
 * finished once playback reaches the countdown length.
 */
package com.facebook.ads.interstitial.view;

import com.facebook.ads.interstitial.view.video.events.VideoProgressEvent;
import com.facebook.ads.interstitial.view.video.events.VideoProgressSubscriber;

class VideoProgressListener extends VideoProgressSubscriber {

    final InterstitialToolbar parent;

    VideoProgressListener(
            final InterstitialToolbar parent
    ) {
        super();
        this.parent = parent;
    }

    @Override
    public void onEvent(VideoProgressEvent event) {
        // Skips the update when there is no video, the countdown is zero, or the progress view is
        // not shown.
        if (this.parent.videoView == null || this.parent.countdownSeconds == 0 || !this.parent.countdownProgressView.isShown()) {
            return;
        }

        float countdownDuration;

        // The countdown can't outlast the video: with 5 seconds and a duration of 3000, the limit
        // is min(5000, 3000) = 3000, so position 1500 shows 50.
        countdownDuration = Math.min(this.parent.countdownSeconds * 1000f, this.parent.videoView.getDuration());
        float progress = this.parent.videoView.getCurrentPosition() / countdownDuration;
        parent.countdownProgressView.setProgressWithAnimation(progress * 100.0f);

        if (progress >= 1.0d) {
            parent.setCountdownFinished(true);
            // Once the countdown is done, the parent's progress and completion listeners are
            // detached from the video's event bus.
            parent.videoView.getEventBus().unregister(this.parent.progressListener, this.parent.completionListener);
        }
    }

}
