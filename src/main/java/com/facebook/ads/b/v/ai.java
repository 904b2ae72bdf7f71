package com.facebook.ads.b.v;

import com.facebook.ads.interstitial.view.ToolbarListener;
import com.facebook.ads.AudienceNetworkActivity;

class ai implements ToolbarListener {
    final ah b;
    final AudienceNetworkActivity a;

    ai(ah view, AudienceNetworkActivity activity) {
        this.b = view;
        this.a = activity;
    }

    @Override
    public void onButtonClicked() {
        this.a.finish();
    }
}
