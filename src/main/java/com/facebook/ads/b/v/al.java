package com.facebook.ads.b.v;

// True until the video has ended or been skipped.
class al implements com.facebook.ads.o {
    final ak a;

    al(ak presenter) {
        this.a = presenter;
    }

    @Override
    public boolean a() {
        return !this.a.K;
    }
}
