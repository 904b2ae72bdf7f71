// Stand-in for part of Facebook's Audience Network SDK (not served): a subscriber to j events, in the obfuscated
// callers' name a.
package com.facebook.ads.b.v.f.b;

import com.facebook.ads.interstitial.view.video.events.Subscriber;

public abstract class k extends Subscriber<j> {
    public k() {
        super(j.class);
    }

    public abstract void a(j event);

    @Override
    public void onEvent(j event) {
        a(event);
    }
}
