package com.facebook.ads.b.v;

class ad extends com.facebook.ads.b.v.f.b.i {
    final z a;

    ad(z host) {
        this.a = host;
    }

    @Override
    public void a(com.facebook.ads.b.v.f.b.h event) {
        if(this.a.getAudienceNetworkListener() != null) {
            this.a.getAudienceNetworkListener().sendEventWithData("videoInterstitalEvent", event);
        }

    }
}
