package com.facebook.ads.b.v;

import com.facebook.ads.b.v.f.b.d;
import com.facebook.ads.b.v.f.b.e;

class ap extends e {
    final ak a;

    ap(ak presenter) {
        this.a = presenter;
    }

    @Override
    public void a(d event) {
        if(this.a.D != null) {
            this.a.D.sendEvent(com.facebook.ads.b.v.f.b.y.REWARDED_VIDEO_ERROR.a());
        }

        this.a.c();
    }
}
