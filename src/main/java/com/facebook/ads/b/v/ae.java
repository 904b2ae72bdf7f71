package com.facebook.ads.b.v;

import com.facebook.ads.interstitial.view.video.events.VideoCompleteEvent;
import com.facebook.ads.interstitial.view.video.events.VideoCompleteSubscriber;

class ae extends VideoCompleteSubscriber {
    final z a;

    ae(z host) {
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
