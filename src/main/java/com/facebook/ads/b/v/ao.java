package com.facebook.ads.b.v;

import com.facebook.ads.interstitial.view.video.events.VideoCompleteEvent;
import com.facebook.ads.interstitial.view.video.events.VideoCompleteSubscriber;

class ao extends VideoCompleteSubscriber {
    final ak a;

    ao(ak presenter) {
        this.a = presenter;
    }

    @Override
    public void onEvent(VideoCompleteEvent event) {
        if(this.a.D != null) {
            this.a.J.d();
            this.a.f();
            this.a.D.sendEventWithData(com.facebook.ads.b.v.f.b.y.REWARDED_VIDEO_COMPLETE.a(), event);
        }

    }
}
