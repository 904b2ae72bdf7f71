// Stand-in for part of Facebook's Audience Network SDK (not served): a subscriber to VideoPausedEvents.
package com.facebook.ads.interstitial.view.video.events;

public abstract class VideoPausedSubscriber extends Subscriber<VideoPausedEvent> {
    public VideoPausedSubscriber() {
        super(VideoPausedEvent.class);
    }
}
