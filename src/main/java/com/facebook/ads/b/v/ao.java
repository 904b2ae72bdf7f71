package com.facebook.ads.b.v;

import com.facebook.ads.b.v.f.b.b;
import com.facebook.ads.b.v.f.b.c;

class ao extends c {
    final ak a;

    ao(ak presenter) {
        this.a = presenter;
    }

    @Override
    public void a(b event) {
        if(this.a.D != null) {
            this.a.J.d();
            this.a.f();
            this.a.D.sendEventWithData(com.facebook.ads.b.v.f.b.y.REWARDED_VIDEO_COMPLETE.a(), event);
        }

    }
}
