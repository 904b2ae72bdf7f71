package com.facebook.ads.b.v;

// True until the video has ended or been skipped.
class al implements com.facebook.ads.OnBackPressedListener {
    final ak a;

    al(ak presenter) {
        this.a = presenter;
    }

    @Override
    public boolean onBackPressed() {
        return !this.a.K;
    }
}
