// Stand-in for part of Facebook's Audience Network SDK (not served): a subscriber to VideoErrorEvents.
package com.facebook.ads.interstitial.view.video.events;

public abstract class VideoErrorSubscriber extends Subscriber<VideoErrorEvent> {
    public VideoErrorSubscriber() {
        super(VideoErrorEvent.class);
    }
}
