// Stand-in for part of Facebook's Audience Network SDK (not served): the event the video posts when it is touched:
// a() is the touched view, b() the motion event.
package com.facebook.ads.b.v.f.b;

import android.view.MotionEvent;
import android.view.View;

import com.facebook.ads.interstitial.events.Event;

public class s extends Event {
    private final transient View view;
    private final transient MotionEvent event;

    public s(View view, MotionEvent event) {
        this.view = view;
        this.event = event;
    }

    public View a() {
        return view;
    }

    public MotionEvent b() {
        return event;
    }
}
