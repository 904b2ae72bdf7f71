package com.facebook.ads.b.v;

import com.facebook.ads.b.v.f.b.b;
import com.facebook.ads.b.v.f.b.c;

class ae extends c {
    final z a;

    ae(z host) {
        this.a = host;
    }

    @Override
    public void a(b event) {
        this.a.s.set(true);
        if(this.a.getAudienceNetworkListener() != null) {
            this.a.getAudienceNetworkListener().sendEventWithData("videoInterstitalEvent", event);
        }

    }
}
