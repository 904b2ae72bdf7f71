package com.facebook.ads.b.v;

import com.facebook.ads.interstitial.view.video.events.VideoErrorEvent;
import com.facebook.ads.interstitial.view.video.events.VideoErrorSubscriber;

class ap extends VideoErrorSubscriber {
    final ak a;

    ap(ak presenter) {
        this.a = presenter;
    }

    @Override
    public void onEvent(VideoErrorEvent event) {
        if(this.a.D != null) {
            this.a.D.sendEvent(com.facebook.ads.b.v.f.b.y.REWARDED_VIDEO_ERROR.a());
        }

        this.a.c();
    }
}
