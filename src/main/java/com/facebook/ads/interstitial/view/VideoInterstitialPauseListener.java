package com.facebook.ads.interstitial.view;

import com.facebook.ads.interstitial.view.video.events.VideoPausedEvent;
import com.facebook.ads.interstitial.view.video.events.VideoPausedSubscriber;

class VideoInterstitialPauseListener extends VideoPausedSubscriber {
    final VideoInterstitialLayout a;

    VideoInterstitialPauseListener(VideoInterstitialLayout host) {
        this.a = host;
    }

    @Override
    public void onEvent(VideoPausedEvent event) {
        if(this.a.getAudienceNetworkListener() != null) {
            this.a.getAudienceNetworkListener().sendEventWithData("videoInterstitalEvent", event);
        }

    }
}
