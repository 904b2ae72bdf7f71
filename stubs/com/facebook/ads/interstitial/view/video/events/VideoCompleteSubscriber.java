// Stand-in for part of Facebook's Audience Network SDK (not served): a subscriber to VideoCompleteEvents.
package com.facebook.ads.interstitial.view.video.events;

public abstract class VideoCompleteSubscriber extends Subscriber<VideoCompleteEvent> {
    public VideoCompleteSubscriber() {
        super(VideoCompleteEvent.class);
    }
}
