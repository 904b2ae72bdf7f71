package com.facebook.ads.b.v;

import com.facebook.ads.b.v.f.a.a;

class aq extends com.facebook.ads.b.v.f.b.m {
    final ak a_3;

    aq(ak presenter) {
        this.a_3 = presenter;
    }

    @Override
    public void a(com.facebook.ads.b.v.f.b.l event) {
        if(this.a_3.C != null) {
            this.a_3.C.a(a.USER_STARTED);
            this.a_3.s.a();
            this.a_3.A.set(this.a_3.C.h());
            this.a_3.i();
        }

    }
}
