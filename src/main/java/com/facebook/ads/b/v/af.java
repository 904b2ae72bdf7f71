package com.facebook.ads.b.v;

class af extends com.facebook.ads.b.v.f.b.m {
    final z a;

    af(z host) {
        this.a = host;
    }

    @Override
    public void a(com.facebook.ads.b.v.f.b.l event) {
        if(this.a.w_2 != null) {
            this.a.t.set(this.a.w_2.h());
            this.a.a();
        }

        if(this.a.getAudienceNetworkListener() != null) {
            this.a.getAudienceNetworkListener().sendEventWithData("videoInterstitalEvent", event);
        }

    }
}
