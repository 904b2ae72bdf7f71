// Stand-in for part of Facebook's Audience Network SDK (not served): the video's event bus.
package com.facebook.ads.interstitial.view.video.events;

import com.facebook.ads.interstitial.events.Event;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class EventBus {
    private final List<Subscriber<?>> subscribers = new ArrayList<>();

    public void register(Subscriber<?>... subscribers) {
        this.subscribers.addAll(Arrays.asList(subscribers));
    }

    public void unregister(Subscriber<?>... subscribers) {
        this.subscribers.removeAll(Arrays.asList(subscribers));
    }

    // Subscribers may unregister while the event is delivered.
    public void post(Event event) {
        for (Subscriber<?> subscriber : new ArrayList<>(subscribers))
            subscriber.deliver(event);
    }
}
