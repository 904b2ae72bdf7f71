package com.facebook.ads.interstitial.view;

import com.facebook.ads.interstitial.view.video.events.VideoPreparedEvent;
import com.facebook.ads.interstitial.view.video.events.VideoPreparedSubscriber;

class VideoInterstitialPrepareListener extends VideoPreparedSubscriber {
    final VideoInterstitialLayout a;

    VideoInterstitialPrepareListener(VideoInterstitialLayout host) {
        this.a = host;
    }

    @Override
    public void onEvent(VideoPreparedEvent event) {
        if(this.a.w_2 != null) {
            this.a.t.set(this.a.w_2.h());
            this.a.a();
        }

        if(this.a.getAudienceNetworkListener() != null) {
            this.a.getAudienceNetworkListener().sendEventWithData("videoInterstitalEvent", event);
        }

    }
}
