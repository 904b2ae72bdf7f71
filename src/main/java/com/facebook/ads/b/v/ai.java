package com.facebook.ads.b.v;

import com.facebook.ads.AudienceNetworkActivity;

class ai implements r {
    final ah b;
    final AudienceNetworkActivity a;

    ai(ah view, AudienceNetworkActivity activity) {
        this.b = view;
        this.a = activity;
    }

    @Override
    public void a() {
        this.a.finish();
    }
}
