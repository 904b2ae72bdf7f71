/*
 * Finishes the controller's activity whenever a video-finish event is delivered, so the
 * interstitial closes when playback reports it is done.
 */
package com.facebook.ads.interstitial.view;

import com.facebook.ads.interstitial.view.video.events.VideoFinishEvent;
import com.facebook.ads.interstitial.view.video.events.VideoFinishSubscriber;

class VideoFinishListener extends VideoFinishSubscriber {

    final VideoInterstitialController parent;

    VideoFinishListener(
            final VideoInterstitialController parent
    ) {
        super();
        this.parent = parent;
    }

    @Override
    public void onEvent(VideoFinishEvent event) {
        // The activity comes from the controller at event time rather than being stored here, so
        // it must be set before the first finish event arrives.
        this.parent.activity.finish();
    }

}
