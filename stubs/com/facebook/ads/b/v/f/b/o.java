// Stand-in for part of Facebook's Audience Network SDK (not served): a subscriber to n events, in the obfuscated
// callers' name a.
package com.facebook.ads.b.v.f.b;

import com.facebook.ads.interstitial.view.video.events.Subscriber;

public abstract class o extends Subscriber<n> {
    public o() {
        super(n.class);
    }

    public abstract void a(n event);

    @Override
    public void onEvent(n event) {
        a(event);
    }
}
