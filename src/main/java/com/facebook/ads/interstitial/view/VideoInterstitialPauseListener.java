/*
 * Pause subscriber for the video interstitial layout that forwards each pause event under
 * videoInterstitalEvent to the layout's listener, dropping it when no listener is set.
 */
package com.facebook.ads.interstitial.view;

import com.facebook.ads.interstitial.view.video.events.VideoPausedEvent;
import com.facebook.ads.interstitial.view.video.events.VideoPausedSubscriber;

class VideoInterstitialPauseListener extends VideoPausedSubscriber {
    final VideoInterstitialLayout host;

    VideoInterstitialPauseListener(VideoInterstitialLayout host) {
        this.host = host;
    }

    @Override
    public void onEvent(VideoPausedEvent event) {
        if(this.host.getAudienceNetworkListener() != null) {
            this.host.getAudienceNetworkListener().sendEventWithData("videoInterstitalEvent", event);
        }

    }
}
