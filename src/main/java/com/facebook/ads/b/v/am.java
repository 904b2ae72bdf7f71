package com.facebook.ads.b.v;

import com.facebook.ads.interstitial.view.ToolbarListener;

class am implements ToolbarListener {
    final ak a;

    am(ak presenter) {
        this.a = presenter;
    }

    @Override
    public void onButtonClicked() {
        if(!this.a.K && this.a.C != null) {
            this.a.K = true;
            this.a.C.c();
        } else if(this.a.K && this.a.D != null) {
            this.a.D.sendEvent(com.facebook.ads.b.v.f.b.y.REWARDED_VIDEO_END_ACTIVITY.a());
        }

    }
}
