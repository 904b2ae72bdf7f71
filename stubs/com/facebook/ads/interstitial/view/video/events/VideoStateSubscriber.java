// Stand-in for part of Facebook's Audience Network SDK (not served): a subscriber to VideoStateEvents.
package com.facebook.ads.interstitial.view.video.events;

public abstract class VideoStateSubscriber extends Subscriber<VideoStateEvent> {
    public VideoStateSubscriber() {
        super(VideoStateEvent.class);
    }
}
