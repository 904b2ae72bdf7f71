package com.facebook.ads.interstitial.view;

import com.facebook.ads.interstitial.view.video.events.VideoErrorEvent;
import com.facebook.ads.interstitial.view.video.events.VideoErrorSubscriber;

// Forwards the event, then releases the video view and finishes the activity.
class VideoInterstitialErrorListener extends VideoErrorSubscriber {
    final VideoInterstitialLayout a;

    VideoInterstitialErrorListener(VideoInterstitialLayout host) {
        this.a = host;
    }

    @Override
    public void onEvent(VideoErrorEvent event) {
        if(this.a.getAudienceNetworkListener() != null) {
            this.a.getAudienceNetworkListener().sendEventWithData("videoInterstitalEvent", event);
        }

        if(this.a.w_2 != null) {
            this.a.w_2.d();
            this.a.w_2.i();
            this.a.w_2 = null;
        }

        if(this.a.v != null) {
            this.a.v.finish();
        }

    }
}
