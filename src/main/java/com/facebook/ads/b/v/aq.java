package com.facebook.ads.b.v;

import com.facebook.ads.b.v.f.a.a;

class aq extends com.facebook.ads.interstitial.view.video.events.VideoPreparedSubscriber {
    final ak a_3;

    aq(ak presenter) {
        this.a_3 = presenter;
    }

    @Override
    public void onEvent(com.facebook.ads.interstitial.view.video.events.VideoPreparedEvent event) {
        if(this.a_3.C != null) {
            this.a_3.C.a(a.USER_STARTED);
            this.a_3.s.a();
            this.a_3.A.set(this.a_3.C.h());
            this.a_3.i();
        }

    }
}
