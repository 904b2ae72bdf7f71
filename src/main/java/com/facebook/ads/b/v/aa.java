package com.facebook.ads.b.v;

class aa implements com.facebook.ads.o {
    final z a;

    aa(z host) {
        this.a = host;
    }

    @Override
    public boolean a() {
        return !this.a.c_3.a();
    }
}
