/*
 * Error path of the video interstitial layout, working on fields the layout shares with its other
 * subscribers.
 */
package com.facebook.ads.interstitial.view;

import com.facebook.ads.interstitial.view.video.events.VideoErrorEvent;
import com.facebook.ads.interstitial.view.video.events.VideoErrorSubscriber;

// Forwards the event, then releases the video view and finishes the activity.
class VideoInterstitialErrorListener extends VideoErrorSubscriber {
    final VideoInterstitialLayout host;

    VideoInterstitialErrorListener(VideoInterstitialLayout host) {
        this.host = host;
    }

    @Override
    public void onEvent(VideoErrorEvent event) {
        if(this.host.getAudienceNetworkListener() != null) {
            this.host.getAudienceNetworkListener().sendEventWithData("videoInterstitalEvent", event);
        }

        // The player is stopped before release and the field then cleared, so later callbacks that
        // check videoView for null skip it.
        if(this.host.videoView != null) {
            this.host.videoView.stop();
            this.host.videoView.release();
            this.host.videoView = null;
        }

        // Finishing is skipped when the layout holds no activity.
        if(this.host.activity != null) {
            this.host.activity.finish();
        }

    }
}
