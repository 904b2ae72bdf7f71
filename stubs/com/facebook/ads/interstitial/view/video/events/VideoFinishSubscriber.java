// Stand-in for part of Facebook's Audience Network SDK (not served): a subscriber to VideoFinishEvents.
package com.facebook.ads.interstitial.view.video.events;

public abstract class VideoFinishSubscriber extends Subscriber<VideoFinishEvent> {
    public VideoFinishSubscriber() {
        super(VideoFinishEvent.class);
    }
}
