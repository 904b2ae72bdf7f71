package com.facebook.ads.b.v;

class aa implements com.facebook.ads.OnBackPressedListener {
    final z a;

    aa(z host) {
        this.a = host;
    }

    @Override
    public boolean onBackPressed() {
        return !this.a.c_3.isCountdownFinished();
    }
}
