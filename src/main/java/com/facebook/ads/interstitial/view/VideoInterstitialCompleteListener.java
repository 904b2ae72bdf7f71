/*
 * Completion subscriber for the video interstitial layout that sets the layout's shared
 * videoCompleted flag and forwards the event under videoInterstitalEvent when a listener is
 * attached.
 */
package com.facebook.ads.interstitial.view;

import com.facebook.ads.interstitial.view.video.events.VideoCompleteEvent;
import com.facebook.ads.interstitial.view.video.events.VideoCompleteSubscriber;

class VideoInterstitialCompleteListener extends VideoCompleteSubscriber {
    final VideoInterstitialLayout host;

    VideoInterstitialCompleteListener(VideoInterstitialLayout host) {
        this.host = host;
    }

    @Override
    public void onEvent(VideoCompleteEvent event) {
        // The flag is set before the listener check, so completion is recorded even with no
        // listener.
        this.host.videoCompleted.set(true);
        if(this.host.getAudienceNetworkListener() != null) {
            this.host.getAudienceNetworkListener().sendEventWithData("videoInterstitalEvent", event);
        }

    }
}
