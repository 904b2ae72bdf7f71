package com.facebook.ads.interstitial.view;

import com.facebook.ads.interstitial.view.video.events.VideoErrorEvent;
import com.facebook.ads.interstitial.view.video.events.VideoErrorSubscriber;

class VideoErrorListener2 extends VideoErrorSubscriber {

    final VideoInterstitialController parent;

    VideoErrorListener2(
            final VideoInterstitialController parent
    ) {
        super();
        this.parent = parent;
    }

    @Override
    public void onEvent(VideoErrorEvent event) {
        this.parent.listener.sendEventWithData("videoInterstitalEvent", event);
    }

}
