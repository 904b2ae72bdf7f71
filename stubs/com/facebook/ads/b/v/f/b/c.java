// Stand-in for part of Facebook's Audience Network SDK (not served): a subscriber to b events, in the obfuscated
// callers' name a.
package com.facebook.ads.b.v.f.b;

import com.facebook.ads.interstitial.view.video.events.Subscriber;

public abstract class c extends Subscriber<b> {
    public c() {
        super(b.class);
    }

    public abstract void a(b event);

    @Override
    public void onEvent(b event) {
        a(event);
    }
}
