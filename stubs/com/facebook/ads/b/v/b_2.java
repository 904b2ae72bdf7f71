// Stand-in for part of Facebook's Audience Network SDK (not served): the listener of a presenter (a_2), in the names
// the obfuscated presenters call. It is the twin of AdEventListener, which it joins.
package com.facebook.ads.b.v;

import android.view.View;

import com.facebook.ads.interstitial.events.Event;
import com.facebook.ads.interstitial.view.AdEventListener;

public interface b_2 extends AdEventListener {
    default void a(View view) {
        addView(view);
    }

    default void a(String eventName) {
        sendEvent(eventName);
    }

    default void a(String eventName, Event data) {
        sendEventWithData(eventName, data);
    }
}
