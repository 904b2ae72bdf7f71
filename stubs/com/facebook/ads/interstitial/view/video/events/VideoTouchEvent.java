// Stand-in for part of Facebook's Audience Network SDK (not served): the event the video posts when it is touched:
// getView() is the touched view, getMotionEvent() the motion event.
package com.facebook.ads.interstitial.view.video.events;

import android.view.MotionEvent;
import android.view.View;

import com.facebook.ads.interstitial.events.Event;

public class VideoTouchEvent extends Event {
    private final transient View view;
    private final transient MotionEvent event;

    public VideoTouchEvent(View view, MotionEvent event) {
        this.view = view;
        this.event = event;
    }

    public View getView() {
        return view;
    }

    public MotionEvent getMotionEvent() {
        return event;
    }
}
