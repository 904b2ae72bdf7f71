package com.facebook.ads.b.v;

class ac extends com.facebook.ads.b.v.f.b.k {
    final z a;

    ac(z host) {
        this.a = host;
    }

    @Override
    public void a(com.facebook.ads.b.v.f.b.j event) {
        if(this.a.getAudienceNetworkListener() != null) {
            this.a.getAudienceNetworkListener().sendEventWithData("videoInterstitalEvent", event);
        }

    }
}
