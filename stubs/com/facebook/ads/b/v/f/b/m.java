// Stand-in for part of Facebook's Audience Network SDK (not served): a subscriber to l events, in the obfuscated
// callers' name a.
package com.facebook.ads.b.v.f.b;

import com.facebook.ads.interstitial.view.video.events.Subscriber;

public abstract class m extends Subscriber<l> {
    public m() {
        super(l.class);
    }

    public abstract void a(l event);

    @Override
    public void onEvent(l event) {
        a(event);
    }
}
