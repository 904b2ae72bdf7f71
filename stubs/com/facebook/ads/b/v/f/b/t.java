// Stand-in for part of Facebook's Audience Network SDK (not served): a subscriber to s events, in the obfuscated
// callers' name a.
package com.facebook.ads.b.v.f.b;

import com.facebook.ads.interstitial.view.video.events.Subscriber;

public abstract class t extends Subscriber<s> {
    public t() {
        super(s.class);
    }

    public abstract void a(s event);

    @Override
    public void onEvent(s event) {
        a(event);
    }
}
