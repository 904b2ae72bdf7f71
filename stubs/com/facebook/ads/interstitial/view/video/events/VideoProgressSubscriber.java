// Stand-in for part of Facebook's Audience Network SDK (not served): a subscriber to VideoProgressEvents.
package com.facebook.ads.interstitial.view.video.events;

public abstract class VideoProgressSubscriber extends Subscriber<VideoProgressEvent> {
    public VideoProgressSubscriber() {
        super(VideoProgressEvent.class);
    }
}
