// Stand-in for part of Facebook's Audience Network SDK (not served): a subscriber to h events, in the obfuscated
// callers' name a.
package com.facebook.ads.b.v.f.b;

import com.facebook.ads.interstitial.view.video.events.Subscriber;

public abstract class i extends Subscriber<h> {
    public i() {
        super(h.class);
    }

    public abstract void a(h event);

    @Override
    public void onEvent(h event) {
        a(event);
    }
}
