// Stand-in for part of Facebook's Audience Network SDK (not served): a subscriber to d events, in the obfuscated
// callers' name a.
package com.facebook.ads.b.v.f.b;

import com.facebook.ads.interstitial.view.video.events.Subscriber;

public abstract class e extends Subscriber<d> {
    public e() {
        super(d.class);
    }

    public abstract void a(d event);

    @Override
    public void onEvent(d event) {
        a(event);
    }
}
