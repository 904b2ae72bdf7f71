// Stand-in for part of Facebook's Audience Network SDK (not served): a subscriber to VideoStartedEvents.
package com.facebook.ads.interstitial.view.video.events;

public abstract class VideoStartedSubscriber extends Subscriber<VideoStartedEvent> {
    public VideoStartedSubscriber() {
        super(VideoStartedEvent.class);
    }
}
