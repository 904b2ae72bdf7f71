package com.facebook.ads.b.v;

class ar extends com.facebook.ads.b.v.f.b.t {
    final ak a;

    ar(ak presenter) {
        this.a = presenter;
    }

    @Override
    public void a(com.facebook.ads.b.v.f.b.s event) {
        this.a.t.a(event.b(), this.a.C, event.a());
    }
}
