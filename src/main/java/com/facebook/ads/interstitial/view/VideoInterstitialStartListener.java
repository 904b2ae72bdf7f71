package com.facebook.ads.interstitial.view;

import com.facebook.ads.interstitial.view.video.events.VideoStartedEvent;
import com.facebook.ads.interstitial.view.video.events.VideoStartedSubscriber;

class VideoInterstitialStartListener extends VideoStartedSubscriber {
    final VideoInterstitialLayout a;

    VideoInterstitialStartListener(VideoInterstitialLayout host) {
        this.a = host;
    }

    @Override
    public void onEvent(VideoStartedEvent event) {
        if(this.a.getAudienceNetworkListener() != null) {
            this.a.getAudienceNetworkListener().sendEventWithData("videoInterstitalEvent", event);
        }

    }
}
