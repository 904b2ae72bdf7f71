// Stand-in for part of Facebook's Audience Network SDK (not served): a subscriber to VideoTouchEvents.
package com.facebook.ads.interstitial.view.video.events;

public abstract class VideoTouchSubscriber extends Subscriber<VideoTouchEvent> {
    public VideoTouchSubscriber() {
        super(VideoTouchEvent.class);
    }
}
