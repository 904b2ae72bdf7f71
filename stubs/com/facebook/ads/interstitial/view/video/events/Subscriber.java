// Stand-in for part of Facebook's Audience Network SDK (not served): a subscriber of the video's EventBus, for one
// type of event.
package com.facebook.ads.interstitial.view.video.events;

import com.facebook.ads.interstitial.events.Event;

public abstract class Subscriber<E extends Event> {
    private final Class<E> type;

    protected Subscriber(Class<E> type) {
        this.type = type;
    }

    public abstract void onEvent(E event);

    void deliver(Event event) {
        if (type.isInstance(event))
            onEvent(type.cast(event));
    }
}
