// Stand-in for part of Facebook's Audience Network SDK (not served): a subscriber to VideoPreparedEvents.
package com.facebook.ads.interstitial.view.video.events;

public abstract class VideoPreparedSubscriber extends Subscriber<VideoPreparedEvent> {
    public VideoPreparedSubscriber() {
        super(VideoPreparedEvent.class);
    }
}
