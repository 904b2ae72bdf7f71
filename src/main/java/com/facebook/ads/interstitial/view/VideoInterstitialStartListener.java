/*
 * Start subscriber for the video interstitial layout that forwards each playback start event under
 * videoInterstitalEvent to the layout's listener, or drops it when none is set.
 */
package com.facebook.ads.interstitial.view;

import com.facebook.ads.interstitial.view.video.events.VideoStartedEvent;
import com.facebook.ads.interstitial.view.video.events.VideoStartedSubscriber;

class VideoInterstitialStartListener extends VideoStartedSubscriber {
    final VideoInterstitialLayout host;

    VideoInterstitialStartListener(VideoInterstitialLayout host) {
        this.host = host;
    }

    @Override
    public void onEvent(VideoStartedEvent event) {
        if(this.host.getAudienceNetworkListener() != null) {
            this.host.getAudienceNetworkListener().sendEventWithData("videoInterstitalEvent", event);
        }

    }
}
