package com.facebook.ads.interstitial.view;

import com.facebook.ads.interstitial.view.video.events.VideoCompleteEvent;
import com.facebook.ads.interstitial.view.video.events.VideoCompleteSubscriber;

class VideoInterstitialCompleteListener extends VideoCompleteSubscriber {
    final VideoInterstitialLayout a;

    VideoInterstitialCompleteListener(VideoInterstitialLayout host) {
        this.a = host;
    }

    @Override
    public void onEvent(VideoCompleteEvent event) {
        this.a.s.set(true);
        if(this.a.getAudienceNetworkListener() != null) {
            this.a.getAudienceNetworkListener().sendEventWithData("videoInterstitalEvent", event);
        }

    }
}
